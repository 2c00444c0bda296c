/*
 * Turns a web-link content id into a web fragment. It fetches the link's base settings and its
 * link rows through PortalWebLinkWorker, takes the first row, and builds a fragment that loads
 * that row's URL with the base's share flag and the row's CSS override.
 */
package jp.co.calsazo.eventos.ui.portal.maker;

import java.util.List;

import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.WebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebLinkWorker;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class PortalWebLinkDetailMaker {

    public GeneralWebFragment make(int content_id) {
        PortalWebLinkWorker worker = new PortalWebLinkWorker();
        WebLinkBaseEntity baseEntity = worker.getBaseByContentId(content_id);
        List<WebLinkEntity> entities = worker.getByContentId(content_id);

        // Returns null when either lookup comes back empty, so callers must handle getting no
        // fragment.
        if (null == entities || entities.size() <= 0 || null == baseEntity) {
            return null;
        }

        WebLinkEntity entity = entities.get(0);
        GeneralWebFragment fragment = null;
        // A URL that StringUtil.isNetworkUrl rejects also leaves the result null, even though both
        // lookups succeeded.
        if (StringUtil.isNetworkUrl(entity.items.url)) {
            fragment = new GeneralWebFragmentBuilder()
                    .setContentId(content_id)
                    .setUrl(entity.items.url)
                    .setIsShare(baseEntity.share_enable)
                    .setCssOverWrite(entity.items.css_over_write, entity.items.css_flag)
                    .build();
        }
        return fragment;
    }
}
