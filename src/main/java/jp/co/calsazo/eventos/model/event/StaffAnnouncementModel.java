/*
 * Data holder for a staff-announcement module: a content_id and a list of Contents. Each entry
 * pairs an id with Items that give an icon URL, a title and a web view URL.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

public class StaffAnnouncementModel extends ModuleModel {
    private static final String TAG = StaffAnnouncementModel.class.getSimpleName();

    public int content_id;
    public List<Contents> contents;

    public StaffAnnouncementModel() {
        super(34);
    }

    public StaffAnnouncementModel(int id) {
        super(34, id);
    }

    public class Contents {
        public int staff_announcement_id;
        public Items items;
    }

    public class Items {
        public String icon_url;
        public String title;
        public String web_view_url;
    }

}
