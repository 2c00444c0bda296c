/*
 * Builds an in-app web fragment for the numbered ticket URL stored for a content. It pairs the URL
 * with a title taken from content info according to how the screen was opened.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import jp.co.calsazo.eventos.db.event.entity.NumberedTicketEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.NumberedTicketWorker;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class NumberedTicketMaker {

    /**
     * Opens the numbered ticket page of the content. The title is the widget title when opened
     * from the digest, otherwise the content name. Returns null when no URL is stored.
     */
    public GeneralWebFragment make(int content_id, boolean isSourceDigest) {
        NumberedTicketEntity entity = new NumberedTicketWorker().getByContentId(content_id);
        // An empty string counts as no URL, so the caller gets null rather than a web view with
        // nothing to load.
        if (null == entity || null == entity.url || entity.url.isEmpty()) {
            return null;
        }

        String title = isSourceDigest ?
                new ContentsInfoWorker().getWidgetTitleById(content_id) :
                new ContentsInfoWorker().getTitleById(content_id);

        return new GeneralWebFragmentBuilder()
                .setContentId(content_id)
                .setUrl(entity.url)
                .setUrlTitle(title)
                .build();
    }
}
