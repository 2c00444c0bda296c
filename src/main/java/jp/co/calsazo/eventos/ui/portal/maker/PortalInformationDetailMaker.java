/*
 * Builds the in-app web fragment for one portal information entry. The body is the entry's stored
 * HTML, and the title comes from the content's list settings or from the portal contents info.
 */
package jp.co.calsazo.eventos.ui.portal.maker;

import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalInformationWorker;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class PortalInformationDetailMaker {

    /**
     * Shows one portal information's HTML. The title is the list title of the content, or, when
     * that is not set, the widget title (opened from the digest) or the content name. Returns null
     * when the information is not stored.
     */
    public GeneralWebFragment make(int content_id, int information_id, boolean isSourceDigest) {
        PortalInformationWorker worker = new PortalInformationWorker();
        InformationEntity entity = worker.getById(information_id);
        if (null == entity) {
            return null;
        }

        String title;
        InformationBaseEntity baseEntity = worker.getBaseByContentId(content_id);
        // Falls back when the base record, its list or the list title is missing, or when the
        // title is empty. isSourceDigest then picks the widget title over the content name.
        if (baseEntity == null || baseEntity.list == null || baseEntity.list.title == null || baseEntity.list.title.isEmpty()) {
            title = isSourceDigest ?
                    new PortalContentsInfoWorker().getWidgetTitleById(content_id) :
                    new PortalContentsInfoWorker().getTitleById(content_id);
        } else {
            title = baseEntity.list.title;
        }

        // The fragment gets the stored HTML, not a URL, together with the content id and the
        // chosen title.
        return new GeneralWebFragmentBuilder()
                .setContentId(content_id)
                .setHtmlBody(entity.output_html)
                .setContentTitle(title)
                .build();
    }
}
