/*
 * Keeps one stored content-update timestamp string. insert clears the table and then writes the
 * new value, and get reads it back, giving "" when nothing is stored. isDifference compares a
 * freshly received value against the stored one.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.ContentUpdatedAtEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

/**
 * 更新日時Workerクラス
 */
public class ContentUpdatedAtWorker extends BaseWorker {

    private static final String TAG = ContentUpdatedAtWorker.class.getSimpleName();

    /**
     * ContentUpdatedAt情報の挿入
     * @param content_updated_at コンテンツ更新日時
     */
    public void insert(String content_updated_at)  {
        // 既存のデータを削除
        contentsDb.ContentUpdatedAtDao().deleteAll();

        // Because deleteAll runs first, each call replaces the previous value instead of adding a
        // second row.
        ContentUpdatedAtEntity contentUpdatedAtEntity = new ContentUpdatedAtEntity();
        contentUpdatedAtEntity.content_updated_at = content_updated_at;

        contentsDb.ContentUpdatedAtDao().insert(contentUpdatedAtEntity);
    }

    /**
     * ContentUpdatedAt情報の取得 コンテンツ更新日時
     */
    public String get() {
        // Starts as an empty string, so a missing row yields "" instead of null.
        String content_updated_at = "";

        ContentUpdatedAtEntity contentUpdatedAtEntity = contentsDb.ContentUpdatedAtDao().get();
        if (contentUpdatedAtEntity != null) {
            content_updated_at = contentUpdatedAtEntity.content_updated_at;
        }

        return content_updated_at;
    }

    /**
     * コンテンツ更新日時が前回取得日時と比較して異なるならtrue
     * @param content_updated_at コンテンツ更新日時
     */
    public boolean isDifference(String content_updated_at) {
        String curContentUpdatedAt = get();
        // The argument must not be null, since equals is called on it. With nothing stored, any
        // non-empty argument counts as different.
        if (content_updated_at.equals(curContentUpdatedAt)) {
            return false;
        }
        return true;
    }
}
