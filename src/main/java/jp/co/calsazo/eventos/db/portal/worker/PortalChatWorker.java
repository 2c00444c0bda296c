/*
 * Saves and reads chat data sources in the portal database, keyed by content ID, by passing each
 * call straight to its DAO without conversion.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.ChatDataSourceEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

/**
 * ポータルのチャット用Worker : チャットコンテンツのデータソースを扱う
 */
public class PortalChatWorker extends BaseWorker {
    @SuppressWarnings("unused")
    private static final String TAG = PortalChatWorker.class.getSimpleName();

    /**
     * All given entities go to the DAO in a single insert call.
     */
    public void insertDataSource(ChatDataSourceEntity... target) {
        portalDb.ChatDataSourceDao().insert(target);
    }

    /**
     * コンテンツIDからデータソースを取得
     * @return 登録が無い場合はnull
     */
    public ChatDataSourceEntity getDataSourceByContentId(int content_id) {
        return portalDb.ChatDataSourceDao().getByContentId(content_id);
    }
}
