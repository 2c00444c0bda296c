/*
 * Builds the in-app web fragment for a portal web page content. The page stored for the content id
 * supplies both the HTML body and the title.
 */
package jp.co.calsazo.eventos.ui.portal.maker;

import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebPageWorker;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class PortalWebPageMaker {

    /**
     * Shows the portal content's web page HTML under its title. Returns null when no page is
     * stored.
     */
    public GeneralWebFragment make(int content_id) {
        WebPageEntity entity = new PortalWebPageWorker().getByContentId(content_id);
        if (null == entity) {
            return null;
        }

        // The title comes from the page entity itself, not from the portal contents info.
        return new GeneralWebFragmentBuilder()
                .setContentId(content_id)
                .setHtmlBody(entity.output_html)
                .setContentTitle(entity.title)
                .build();
    }
}
