/*
 * Forwards chat data source reads and writes to the ChatDataSourceDao of the contentsDb inherited
 * from BaseWorker, adding no logic of its own.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.ChatDataSourceEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

/**
 * チャット用Worker : チャットコンテンツのデータソースを扱う
 */
public class ChatWorker extends BaseWorker {

    private static final String TAG = ChatWorker.class.getSimpleName();

    public void insertDataSource(ChatDataSourceEntity... entities) {
        contentsDb.ChatDataSourceDao().insert(entities);
    }

    /**
     * コンテンツIDからデータソースを取得
     * @return 登録が無い場合はnull
     */
    public ChatDataSourceEntity getDataSourceByContentId(int contentId) {
        return contentsDb.ChatDataSourceDao().getByContentId(contentId);
    }
}
