/*
 * Adds the announcement id to the content id, so that the detail page of one announcement can be
 * opened.
 */
package jp.co.calsazo.eventos.page.event;

/**
 * Detail page of one staff announcement (module 34).
 */
public class StaffAnnouncementPageInfo extends PageInfo {

    public int staffAnnouncementId;

    public StaffAnnouncementPageInfo(int contentId, int staffAnnouncementId) {
        super(34, contentId);
        this.staffAnnouncementId = staffAnnouncementId;
    }
}
