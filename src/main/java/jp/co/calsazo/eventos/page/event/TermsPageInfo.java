/*
 * Navigation target for module 26 showing the terms of use or the privacy policy; the content id
 * comes from the stored terms record through TermsWorker and stays -1 if none exists.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.event.worker.TermsWorker;

public class TermsPageInfo extends PageInfo {
    public enum TermsPageType {
        TERMS_OF_USE, PRIVACY_POLICY
    }
    public TermsPageType pageType;

    public TermsPageInfo(TermsPageType pageType) {
        super(26);
        TermsWorker worker = new TermsWorker();
        TermsEntity entity = worker.get();
        if(entity != null) {
            this.contentId = entity.content_id;
        }
        this.pageType = pageType;
    }
}
