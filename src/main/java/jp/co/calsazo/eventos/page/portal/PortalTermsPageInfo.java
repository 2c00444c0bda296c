/*
 * Portal page descriptor with module id 21 for the terms of use or privacy policy page; contentId
 * comes from the stored terms record when present, otherwise it stays -1.
 */
package jp.co.calsazo.eventos.page.portal;

import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalTermsWorker;

public class PortalTermsPageInfo extends PortalPageInfo {
    public enum TermsPageType{
        TERMS_OF_USE,
        PRIVACY_POLICY
    }//利用規約・プライバシーポリシーのページです。
    public TermsPageType pageType; //ページのタイプを識別

    public PortalTermsPageInfo(TermsPageType pageType)
    {
        super(21);

        TermsEntity entity = new PortalTermsWorker().get();
        if (entity != null) {
            this.contentId = entity.content_id;
        }

        this.pageType = pageType;
    }

}
