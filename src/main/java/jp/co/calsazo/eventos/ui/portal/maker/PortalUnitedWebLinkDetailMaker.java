/*
 * Turns one stored united web link into an in-app web fragment for its URL, with sharing taken
 * from the content's base record.
 */
package jp.co.calsazo.eventos.ui.portal.maker;

import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalUnitedWebLinkWorker;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class PortalUnitedWebLinkDetailMaker {

    /**
     * Opens one link of a portal united web link content in the in-app web view. Returns null when
     * the link is missing or its URL is not a network URL.
     */
    public GeneralWebFragment make(int content_id, int united_web_link_id) {
        PortalUnitedWebLinkWorker worker = new PortalUnitedWebLinkWorker();
        UnitedWebLinkEntity entity = worker.getById(united_web_link_id);
        // Without items there is no URL to open, so null is returned before the base record is
        // read.
        if (null == entity || null == entity.items) {
            return null;
        }

        // Sharing is off when the content has no base record.
        UnitedWebLinkBaseEntity baseEntity = worker.getBaseByContentId(content_id);
        // Sharing needs the base record, its base part and share_enable all present and true.
        boolean isShare = null != baseEntity && null != baseEntity.base && baseEntity.base.share_enable;

        GeneralWebFragment fragment = null;
        // A URL that StringUtil.isNetworkUrl rejects leaves fragment null, so the caller gets null
        // even though the link exists.
        if (StringUtil.isNetworkUrl(entity.items.url)) {
            fragment = new GeneralWebFragmentBuilder()
                    .setContentId(content_id)
                    .setUrl(entity.items.url)
                    .setIsShare(isShare)
                    .build();
        }
        return fragment;
    }
}
