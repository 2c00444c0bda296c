/*
 * Stores and reads LoginEntity rows in portalDb through LoginDao, returning either the single row
 * from get or the row tied to a content id.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

/**
 * ポータルログイン用Worker
 */
public class PortalLoginWorker extends BaseWorker {
	
	/**
	 * 登録
	 * @param target
	 */
	public void insert(LoginEntity target){
		portalDb.LoginDao().insert(target);
	}
	
	/**
	 * 取得
	 * @return
	 */
	public LoginEntity get(){
		return portalDb.LoginDao().get();
	}

	/**
	 * 取得
	 * @return
	 */
	public LoginEntity getByContentId(int contentId){
		return portalDb.LoginDao().getByContentId(contentId);
	}

}
