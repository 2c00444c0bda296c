/*
 * Keeps the force-update record in contentsDb and answers whether an update is forced.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.ForceUpdateEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class ForceUpdateWorker extends BaseWorker {
	private static final String TAG = ForceUpdateWorker.class.getSimpleName();

	/**
	 * Clears all rows before inserting when a record already exists, so at most one record remains
	 * after this call.
	 */
	public void insert(ForceUpdateEntity entity) {
		ForceUpdateEntity e = get();
		if (e != null) {
			delete();
		}
		contentsDb.ForceUpdateDao().insert(entity);
	}

	public ForceUpdateEntity get() {
		return contentsDb.ForceUpdateDao().get();
	}

	public void delete() {
		contentsDb.ForceUpdateDao().deleteAll();
	}

	/**
	 * False when no record is stored; otherwise true only when android_version_id is greater than
	 * the fixed threshold 211, so 212 forces and 211 does not.
	 */
	public boolean isForceUpdate() {
		ForceUpdateEntity forceUpdate = get();
		if(forceUpdate == null) return false;
		return forceUpdate.android_version_id > Integer.valueOf("211").intValue();
	}
}
