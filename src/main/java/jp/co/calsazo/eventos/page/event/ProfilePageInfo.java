/*
 * Navigation target for module 45 whose content id comes from the first stored profile-share
 * record; with no records contentId stays -1, and isInit is kept as given.
 */
package jp.co.calsazo.eventos.page.event;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;

public class ProfilePageInfo extends PageInfo {

    public boolean isInit;

    public ProfilePageInfo(boolean isInit) {
        super(45);
        this.isInit = isInit;

        // contentIdを取得する
        ProfileShareWorker worker = new ProfileShareWorker();
        List<ProfileShareEntity> list = worker.getAll();
        if (list != null && list.size() > 0) {
            ProfileShareEntity entity = list.get(0);
            this.contentId = entity.content_id;
        }
    }
}
