/*
 * Stores and reads login rows in contentsDb through its LoginDao: one call reads without a key and
 * one reads by content id.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class LoginWorker extends BaseWorker {

    // 登録
    public void insert(LoginEntity entity) {
        contentsDb.LoginDao().insert(entity);
    }

    // 取得
    public LoginEntity get() {
        return contentsDb.LoginDao().get();
    }

    // 取得
    public LoginEntity getByContentId(int contentId) {
        // Unlike get(), this read is narrowed to one content id.
        return contentsDb.LoginDao().getByContentId(contentId);
    }
}
