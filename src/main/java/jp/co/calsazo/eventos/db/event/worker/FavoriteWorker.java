/*
 * Adds, removes and reads favorites in userDb, each keyed by module_id, content_id and detail_id.
 * The id-based insert and delete both start from getEntity, which fills only those three ids, and
 * insert also stamps update_date.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.FavoriteEntity;

public class FavoriteWorker extends BaseWorker {
	private static final String TAG = FavoriteWorker.class.getSimpleName();

	public void insert(final FavoriteEntity entity) {
		userDb.FavoriteDao().insert(entity);
	}

	public void insert(int module_id, int content_id, int detail_id) {
		FavoriteEntity favorite = getEntity(module_id, content_id, detail_id);
		// update_date is the getCurrentJst value divided by 1000 and narrowed to int; integer
		// division drops the remainder, so 1234567 becomes 1234.
		favorite.update_date = (int) (DateUtils.getCurrentJst() / 1000);
		userDb.FavoriteDao().insert(favorite);
	}

	public void delete(int module_id, int content_id, int detail_id) {
		// Only the three ids are set; other fields keep their defaults in the entity handed to the
		// DAO.
		FavoriteEntity favorite = getEntity(module_id, content_id, detail_id);
		userDb.FavoriteDao().delete(favorite);
	}

	private FavoriteEntity getEntity(int module_id, int content_id, int detail_id) {
		FavoriteEntity favorite = new FavoriteEntity();
		favorite.module_id = module_id;
		favorite.content_id = content_id;
		favorite.detail_id = detail_id;
		return favorite;
	}

	public FavoriteEntity getByDetailId(int module_id, int content_id, int detail_id) {
		return userDb.FavoriteDao().getById(module_id, content_id, detail_id);
	}

	public List<FavoriteEntity> getByContentId(int module_id, int content_id) {
		return userDb.FavoriteDao().getByContentId(module_id, content_id);
	}

	public List<FavoriteEntity> getByModuleIds(int[] moduleIds) {
		return userDb.FavoriteDao().getByModuleIds(moduleIds);
	}
}
