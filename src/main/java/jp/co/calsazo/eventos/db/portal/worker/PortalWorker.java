/*
 * Keeps a portal row and updates its image fields. Each add method loads the stored row, or makes
 * a new one when there is none. It maps the given JSON onto an ImageObject with the inherited
 * gson, sets one field and writes the whole row back through insert, so the row's other fields are
 * kept.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PortalWorker extends BaseWorker {
    private static final String TAG = PortalWorker.class.getSimpleName();

    public void insert(PortalEntity portalEntity) {
        // Every write carries this same portal_id, whatever the caller set.
        portalEntity.portal_id = 243;
        portalDb.PortalDao().insert(portalEntity);
    }

    public PortalEntity get() {
        return portalDb.PortalDao().get();
    }

    public void addEventLoadImage(JSONObject loadImageObj) throws JSONException {
        PortalEntity portalEntity = get();
        if (portalEntity == null) {
            portalEntity = new PortalEntity();
        }
        Type type = new TypeToken<ImageObject>() {
        }.getType();
        portalEntity.event_loading_image = gson.fromJson(loadImageObj.toString(), type);
        insert(portalEntity);
    }

    /**
     * Works like addEventLoadImage but sets logo_image. Because each method reads the current row
     * first, calling both keeps both images.
     */
    public void addLogoImage(JSONObject logoImageObj) throws JSONException {
        PortalEntity portalEntity = get();
        if (portalEntity == null) {
            portalEntity = new PortalEntity();
        }
        Type type = new TypeToken<ImageObject>() {
        }.getType();
        portalEntity.logo_image = gson.fromJson(logoImageObj.toString(), type);
        insert(portalEntity);
    }

}
