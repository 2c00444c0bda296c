/*
 * Builds an in-app web fragment that renders one stored information's HTML body. The record is
 * looked up by its own id, and the title comes from the content's base record, with content-info
 * lookups as the fallback.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.InformationWorker;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class InformationDetailMaker {

    /**
     * Shows one information's HTML. The title is the list title of the content, or, when that is
     * not set, the widget title (opened from the digest) or the content name, as on the list
     * screen. Returns null when the information is not stored.
     */
    public GeneralWebFragment make(int content_id, int information_id, boolean isSourceDigest) {
        // One worker serves both lookups: the information row by its id and the base row by
        // content id.
        InformationWorker worker = new InformationWorker();
        InformationEntity entity = worker.getById(information_id);
        if (null == entity) {
            return null;
        }

        String title;
        InformationBaseEntity baseEntity = worker.getBaseByContentId(content_id);
        // Any gap in the chain falls to the content-info lookup: no base row, no list block, or a
        // null or empty title. For example, a list title of "" on a non-digest open uses
        // getTitleById.
        if (baseEntity == null || baseEntity.list == null || baseEntity.list.title == null || baseEntity.list.title.isEmpty()) {
            title = isSourceDigest ?
                    new ContentsInfoWorker().getWidgetTitleById(content_id) :
                    new ContentsInfoWorker().getTitleById(content_id);
        } else {
            title = baseEntity.list.title;
        }

        return new GeneralWebFragmentBuilder()
                .setContentId(content_id)
                .setHtmlBody(entity.output_html)
                .setContentTitle(title)
                .build();
    }
}
