/*
 * Stores the portal passcode row in portalDb and answers whether portal access is open. isLoggedIn
 * combines that row with the passcode and logged-in flag kept in EVPreference.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.base.entity.PasscodeEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.base.worker.PasscodeWorkerInterface;

/**
 * ポータルパスコード用Worker
 */
public class PortalPasscodeWorker extends BaseWorker implements PasscodeWorkerInterface {
	
	@SuppressWarnings("unused")
	private static final String TAG = PortalPasscodeWorker.class.getSimpleName();

	/**
	 * 登録
	 * @param target
	 */
	public void insert(PasscodeEntity target){
		portalDb.PasscodeDao().insert(target);
	}

	/**
	 * 取得
	 * @return
	 */
	public PasscodeEntity get() {
        // Never returns null: with no stored row it returns a fresh PasscodeEntity, so only
        // isPasscode tells whether a passcode is set.
        PasscodeEntity result = portalDb.PasscodeDao().getAll();
        if (result == null) {
            result = new PasscodeEntity();
        }
		return result;
	}

	/**
	 * Passcodeが有効化
	 * @return
	 */
	public boolean isPasscode() {
        return (portalDb.PasscodeDao().getAll() != null);
	}

    @Override
    public boolean isLoggedIn() {


        PasscodeEntity entity = portalDb.PasscodeDao().getAll();
        if (entity != null) {
            // passcodeの設定あり
            String tmp = EVPreference.getPortalPasscode(ApplicationController.getInstance());
            // Access needs the stored passcode to equal the one saved in preferences, plus either
            // the entity's logged_in_once flag or the portal logged-in preference. A matching
            // passcode alone returns false.
            if (entity.passcode_value.equals(tmp) && (
                    entity.logged_in_once ||
                    EVPreference.getPortalLoggedIn(ApplicationController.getInstance()))) {
                // passcode一致かつログイン済み
                return true;
            } else {
                // passcode不一致または未ログイン
                return false;
            }
        } else {
            // passcodeの設定なし
            return true;
        }
    }

}
