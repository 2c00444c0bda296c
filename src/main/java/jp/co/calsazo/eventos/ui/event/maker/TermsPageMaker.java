/*
 * Builds the web fragment for the terms or privacy text from the single stored terms record. It
 * picks the title and HTML pair that matches the requested page type.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.event.worker.TermsWorker;
import jp.co.calsazo.eventos.page.event.TermsPageInfo;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class TermsPageMaker {

    /**
     * Builds the web fragment for terms of use or the privacy policy from the stored terms record;
     * the close button is always hidden.
     */
    public GeneralWebFragment make(int content_id, TermsPageInfo.TermsPageType type) {

        TermsWorker worker = new TermsWorker();
        // The record is read without the content id, so the same terms come back for every
        // content; content_id only tags the fragment.
        TermsEntity entity = worker.get();
        // Both strings default to empty, so a missing terms record still builds a fragment with a
        // blank title and body.
        String html = "";
        String title = "";
        if (null != entity && null != entity.base) {
            // A type outside the two cases leaves both strings empty. A matched case copies the
            // record fields as they are, so a null field replaces the empty default with null.
            switch (type) {
                case TERMS_OF_USE:
                    title = entity.base.title_terms;
                    html = entity.base.output_html_terms;
                    break;
                case PRIVACY_POLICY:
                    title = entity.base.title_privacy;
                    html = entity.base.output_html_privacy;
                    break;
            }
        }

        GeneralWebFragment fragment = new GeneralWebFragmentBuilder()
                .setContentId(content_id)
                .setHtmlBody(html)
                .setContentTitle(title)
                .setCloseButtonVisiblity(false)
                .build();

        return fragment;
    }
}
