/*
 * Reads favorite-contents rows from contentsDb and returns them wrapped in a
 * FavoriteContentsModel. Each read converts the entity list to FavoriteContentsModel.Contents by
 * serializing it to JSON with the inherited gson and parsing it back with a TypeToken, so values
 * carry over by matching field names. getByContentId and getById also fill contentTitle from
 * ContentsInfoDao, while getAll leaves it unset.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.FavoriteContentsEntity;
import jp.co.calsazo.eventos.model.event.FavoriteContentsModel;

public class FavoriteContentsWorker extends BaseWorker {
	private static final String TAG = FavoriteContentsWorker.class.getSimpleName();

	public void insert(FavoriteContentsEntity... entity) {
		contentsDb.FavoriteContentsDao().insert(entity);
	}

	public FavoriteContentsModel getAll() {
		FavoriteContentsModel model = new FavoriteContentsModel();
		List<FavoriteContentsEntity> list = contentsDb.FavoriteContentsDao().getAll();
		// When the DAO returns null, contents keeps whatever the model's constructor set.
		if (list != null) {
			String json = gson.toJson(list);
			Type type = new TypeToken<List<FavoriteContentsModel.Contents>>() {
			}.getType();
			model.contents = gson.fromJson(json, type);
		}
		return model;
	}

	public FavoriteContentsModel getByContentId(int content_id) {
		FavoriteContentsModel model = new FavoriteContentsModel(content_id);
		// The title is looked up even when there are no favorite rows for this content.
		model.contentTitle = contentsDb.ContentsInfoDao().getTitleById(content_id);
		List<FavoriteContentsEntity> list = contentsDb.FavoriteContentsDao().getByContentId(content_id);
		if (list != null) {
			String json = gson.toJson(list);
			Type type = new TypeToken<List<FavoriteContentsModel.Contents>>() {
			}.getType();
			model.contents = gson.fromJson(json, type);
		}
		return model;
	}

	public FavoriteContentsModel getById(int id) {
		FavoriteContentsModel model = new FavoriteContentsModel();
		FavoriteContentsEntity entity = contentsDb.FavoriteContentsDao().getById(id);
		if (entity != null) {
			model.contentTitle = contentsDb.ContentsInfoDao().getTitleById(entity.content_id);
			// The single entity is wrapped in a list so the same list conversion as the other
			// reads applies; an unknown id returns an empty model with no title.
			List<FavoriteContentsEntity> list = new ArrayList<>();
			list.add(entity);
			String json = gson.toJson(list);
			Type type = new TypeToken<List<FavoriteContentsModel.Contents>>() {
			}.getType();
			model.contents = gson.fromJson(json, type);
		}
		return model;
	}
}
