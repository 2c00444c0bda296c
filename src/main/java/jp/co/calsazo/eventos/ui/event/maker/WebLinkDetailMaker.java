/*
 * Opens the web link of a content in an in-app web fragment. The share flag comes from the base
 * record, and the URL and CSS overwrite settings come from the first link row.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import java.util.List;

import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.WebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.event.worker.WebLinkWorker;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class WebLinkDetailMaker {

    /**
     * Opens the content's web link in the in-app web view. Returns null when the base record or
     * the link is missing, or the URL is not a network URL.
     */
    public GeneralWebFragment make(int content_id) {
        WebLinkWorker worker = new WebLinkWorker();
        WebLinkBaseEntity baseEntity = worker.getBaseByContentId(content_id);
        List<WebLinkEntity> entities = worker.getByContentId(content_id);

        // Both the base row and at least one link row are needed. If either is missing, the result
        // is null before any URL is checked.
        if (null == entities || entities.size() <= 0 || null == baseEntity) {
            return null;
        }

        // Only the first link row is used.
        WebLinkEntity entity = entities.get(0);
        GeneralWebFragment fragment = null;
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
