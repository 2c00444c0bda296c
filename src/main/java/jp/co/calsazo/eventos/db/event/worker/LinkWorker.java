/*
 * Stores link entities and assembles a LinkModel for one content id, taking its title from
 * ContentsInfo and its link list from LinkDao.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.LinkEntity;
import jp.co.calsazo.eventos.model.LinkModel;

public class LinkWorker extends BaseWorker {
	private static final String TAG = LinkWorker.class.getSimpleName();

	public void insert(LinkEntity... entity) {
		contentsDb.LinkDao().insert(entity);
	}

	/**
	 * A missing ContentsInfo row leaves title unset, and a null link list returns the model
	 * without contents. Otherwise the entities go to JSON with the inherited gson and are parsed
	 * back as LinkModel.Contents by a separate Gson instance built here.
	 */
	public LinkModel getLinkById(int content_id) {
		LinkModel model = new LinkModel(content_id);
		ContentsInfoEntity entity = contentsDb.ContentsInfoDao().getById(content_id);
		if (entity != null)
			model.title = entity.title;
		List<LinkEntity> contents = contentsDb.LinkDao().getByContentId(content_id);
		if (contents == null) {
			return model;
		}
		String json = gson.toJson(contents);
		Type type = new TypeToken<List<LinkModel.Contents>>() {
		}.getType();
		// The entity keeps inside_link as 0/1 and the model as a boolean, hence BooleanDeserializer.
		model.contents = new GsonBuilder().registerTypeAdapter(boolean.class, new BooleanDeserializer()).create().fromJson(json, type);
		return model;
	}
}
