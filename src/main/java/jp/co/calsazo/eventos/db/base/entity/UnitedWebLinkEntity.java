/*
 * Holds one united web link: its ID, its content ID, and an Items object with the link's display
 * and behaviour settings; the two constructors create Items and its banner image, so neither
 * starts null.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class UnitedWebLinkEntity {

    /**
     * Indicates the ID of UnitedWeblink.
     */
    public int united_web_link_id;

    /**
     * Indicates the ID of Content.
     */
    public int content_id;

    public Items items;

    public UnitedWebLinkEntity() {
        items = new Items();
    }

    public static class Items {

        public String name;

        public String description;

        public String url;

        public boolean external;

        /**
         * Boxed Integer, so unlike the other numeric fields in these classes it can hold null.
         */
        public Integer priority;

        public boolean visible;

        public boolean external_dialog_visible;

        public String external_dialog_message;

        public boolean browser_back_button_enable;

        public ImageObject banner_image;

        public Items() {
            banner_image = new ImageObject();
        }
    }
}
