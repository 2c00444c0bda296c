/*
 * Implements PasscodeWorkerInterface over the passcode entity that PasscodeDao.getAll() returns
 * from contentsDb. Whether that entity exists decides isPasscode, and isLoggedIn combines it with
 * the passcode and logged-in flag held in EVPreference.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.base.entity.PasscodeEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.base.worker.PasscodeWorkerInterface;

/**
 * イベント毎のパスコード管理に関わるテーブルの操作
 */
public class PasscodeWorker extends BaseWorker implements PasscodeWorkerInterface {
    private static final String TAG = PasscodeWorker.class.getSimpleName();

    /**
     * 取得したパスコードをDBに保存
     * @param passcodeEntity
     */
    @Override
    public void insert(PasscodeEntity passcodeEntity) {
        contentsDb.PasscodeDao().insert(passcodeEntity);
    }

    /**
     * パスコードを取得
     * @return
     */
    @Override
    public PasscodeEntity get() {
        // When no row exists a new empty entity is returned instead of null; it is not written to
        // the database.
        PasscodeEntity entity = contentsDb.PasscodeDao().getAll();
        if (entity == null) {
            entity = new PasscodeEntity();
        }
        return entity;
    }

    /**
     * パスコードを設定しているか
     * @return
     */
    @Override
    public boolean isPasscode() {
        PasscodeEntity entity = contentsDb.PasscodeDao().getAll();
        if (entity != null) {
            return true;
        }
        return false;
    }

    /**
     * パスコードの値を照合して、アプリの初期画面を判定する
     * @return
     */
    @Override
    public boolean isLoggedIn() {
        PasscodeEntity entity = contentsDb.PasscodeDao().getAll();
        // No stored passcode means there is nothing to check, so the user is treated as logged in.
        if (entity == null) {
            return true;
        }
        String prefPasscodeValue = EVPreference.getPasscode(ApplicationController.getInstance());
        // The stored value must match the preference value and then one of the two login flags
        // must hold; e.g. matching values with logged_in_once false and the preference login flag
        // false give false.
        if (entity.passcode_value.equals(prefPasscodeValue)) {
            // 一度ログイン済みの場合は合格とする
            if (entity.logged_in_once) {
                return true;
            }
            // ログイン済みの場合は合格とする
            if (EVPreference.getLoggedIn(ApplicationController.getInstance())) {
                return true;
            }
        }
        return false;
    }
}
