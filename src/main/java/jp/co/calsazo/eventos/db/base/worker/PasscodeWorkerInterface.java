package jp.co.calsazo.eventos.db.base.worker;

import jp.co.calsazo.eventos.db.base.entity.PasscodeEntity;

/**
 * Passcode lock storage, kept by the portal and by each event in their own database.
 */
public interface PasscodeWorkerInterface {

    /**
     * Stores the passcode setting.
     */
    void insert(PasscodeEntity passcodeEntity);

    /**
     * Returns the stored setting, or an empty entity when none is stored.
     */
    PasscodeEntity get();

    /**
     * Whether a passcode lock is set.
     */
    boolean isPasscode();

    /**
     * Whether the stored passcode has been entered, so the lock screen can be skipped.
     */
    boolean isLoggedIn();
}
