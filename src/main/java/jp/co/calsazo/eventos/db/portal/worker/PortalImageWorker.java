/*
 * Thin wrappers over portalDb's ImageDao that insert image rows, list all of them, and look one up
 * by its image URI; the lookup returns a String rather than an entity.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalImageWorker extends BaseWorker {

    @SuppressWarnings("unused")
    private static final String TAG = PortalImageWorker.class.getSimpleName();

    /**
     * 登録
     *
     * @param target
     */
    public void insert(ImageEntity... target) {
        portalDb.ImageDao().insert(target);
    }

    /**
     * 取得
     *
     * @return
     */
    public List<ImageEntity> getImage() {
        return portalDb.ImageDao().getAll();
    }

    /**
     * イメージURIからイメージを取得
     * @return
     */
    public String getImageByUri(String image_uri) {
        return portalDb.ImageDao().getByImageUri(image_uri);
    }
}
