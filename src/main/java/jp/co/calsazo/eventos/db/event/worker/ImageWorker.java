/*
 * Thin wrapper over ImageDao in contentsDb that stores image entities, lists them all and looks up
 * the String stored for a given image URI.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class ImageWorker extends BaseWorker {
	private static final String TAG = ImageWorker.class.getSimpleName();

	public void insert(ImageEntity... entity) {
		contentsDb.ImageDao().insert(entity);
	}

	public List<ImageEntity> getImage() {
		return contentsDb.ImageDao().getAll();
	}

	public String getImageByUri(String uri) {
		return contentsDb.ImageDao().getByImageUri(uri);
	}
}
