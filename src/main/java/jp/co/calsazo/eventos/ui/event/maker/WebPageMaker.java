/*
 * Renders the web page stored for a content as an HTML body in an in-app web fragment. It is
 * titled with the page's own stored title rather than the content name.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;
import jp.co.calsazo.eventos.db.event.worker.WebPageWorker;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class WebPageMaker {

    /**
     * Shows the content's web page HTML under its title. Returns null when no page is stored.
     */
    public GeneralWebFragment make(int content_id) {
        WebPageEntity entity = new WebPageWorker().getByContentId(content_id);
        // Only a missing row gives null; a row whose HTML or title is null is still handed to the
        // builder.
        if (null == entity) {
            return null;
        }

        return new GeneralWebFragmentBuilder()
                .setContentId(content_id)
                .setHtmlBody(entity.output_html)
                .setContentTitle(entity.title)
                .build();
    }
}
