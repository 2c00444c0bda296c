/*
 * Finds one staff announcement inside the content's announcement model and opens its web view URL
 * in an in-app web fragment. The title is chosen according to how the screen was opened.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.StaffAnnouncementWorker;
import jp.co.calsazo.eventos.model.event.StaffAnnouncementModel;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class StaffAnnouncementDetailMaker {

    /**
     * Opens the web view URL of one staff announcement. The title is the widget title when opened
     * from the digest, otherwise the content name. Returns null when the announcement or its URL
     * is missing.
     */
    public GeneralWebFragment make(int content_id, int staff_announcement_id, boolean isSourceDigest) {
        // The whole model for the content is loaded and searched here; there is no lookup by
        // announcement id.
        StaffAnnouncementModel model = new StaffAnnouncementWorker().getByContentId(content_id);
        if (null == model || null == model.contents) {
            return null;
        }

        StaffAnnouncementModel.Items items = null;
        // The scan stops at the first matching id, so with duplicate ids the earlier entry wins.
        // No match leaves items null, which ends in a null return below.
        for (StaffAnnouncementModel.Contents content : model.contents) {
            if (content.staff_announcement_id == staff_announcement_id) {
                items = content.items;
                break;
            }
        }
        if (null == items || null == items.web_view_url || items.web_view_url.isEmpty()) {
            return null;
        }

        String title = isSourceDigest ?
                new ContentsInfoWorker().getWidgetTitleById(content_id) :
                new ContentsInfoWorker().getTitleById(content_id);

        return new GeneralWebFragmentBuilder()
                .setContentId(content_id)
                .setUrl(items.web_view_url)
                .setUrlTitle(title)
                .build();
    }
}
