/*
 * Stores general web page entities and builds a GeneralWebModel for one content id from the page
 * row and its ContentsInfo title.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity;
import jp.co.calsazo.eventos.db.base.entity.GeneralWebEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.model.GeneralWebModel;

public class GeneralWebWorker extends BaseWorker {
	private static final String TAG = GeneralWebWorker.class.getSimpleName();

	public void insert(GeneralWebEntity... entity) {
		contentsDb.GeneralWebDao().insert(entity);
	}

	/**
	 * Returns null when no page row exists for the id. A missing ContentsInfo row only leaves
	 * contentTitle unset; the HTML comes from the entity's items.body.
	 */
	public GeneralWebModel getById(int content_id) {
		GeneralWebEntity entity = contentsDb.GeneralWebDao().getByContentId(content_id);
		if (entity == null)
			return null;
		GeneralWebModel model = new GeneralWebModel(content_id);
		ContentsInfoEntity contentInfoEntity = contentsDb.ContentsInfoDao().getById(content_id);
		if (contentInfoEntity != null)
			model.contentTitle = contentInfoEntity.title;
		model.generalWebId = entity.general_web_id;
		model.htmlBody = entity.items.body;
		return model;
	}
}
