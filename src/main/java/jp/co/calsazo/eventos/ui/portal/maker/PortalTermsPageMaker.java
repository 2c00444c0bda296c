/*
 * Builds the web fragment for a portal terms page. It reads one terms record through
 * PortalTermsWorker, picks the title and HTML body that match the requested page type, and passes
 * them to GeneralWebFragmentBuilder with the close button hidden.
 */
package jp.co.calsazo.eventos.ui.portal.maker;

import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalTermsWorker;
import jp.co.calsazo.eventos.page.portal.PortalTermsPageInfo;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class PortalTermsPageMaker {

    public GeneralWebFragment make(int content_id, PortalTermsPageInfo.TermsPageType type) {

        PortalTermsWorker worker = new PortalTermsWorker();
        TermsEntity entity = worker.get();
        // Empty defaults mean a missing record, a missing base or an unmatched type still yields a
        // fragment, just with a blank title and body.
        String html = "";
        String title = "";
        if (null != entity && null != entity.base) {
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

        // The content id is passed through unchanged, so the fragment stays tied to the caller's
        // content.
        GeneralWebFragment fragment = new GeneralWebFragmentBuilder()
                .setContentId(content_id)
                .setHtmlBody(html)
                .setContentTitle(title)
                .setCloseButtonVisiblity(false)
                .build();

        return fragment;
    }
}
