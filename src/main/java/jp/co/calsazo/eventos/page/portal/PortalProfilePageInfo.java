/*
 * Portal page descriptor for profile registration with module id 16; contentId comes from the
 * first stored profile-share record and stays -1 when the worker returns null or an empty list.
 */
package jp.co.calsazo.eventos.page.portal;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalProfileShareWorker;

public class PortalProfilePageInfo extends PortalPageInfo {
    public boolean isInit = false; //プロフィール登録が初期値か

    public PortalProfilePageInfo(boolean isInit)
    {
        super(16);
        this.isInit = isInit;

        List<ProfileShareEntity> list = new PortalProfileShareWorker().getAll();
        if(list != null && list.size() > 0) {
            ProfileShareEntity entity = list.get(0);
            this.contentId = entity.content_id;
        }
    }
}
