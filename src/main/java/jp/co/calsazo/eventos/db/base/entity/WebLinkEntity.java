/*
 * Holds one web link: its ID, its content ID, and an Items object with text, URL, external-link
 * dialog settings, a CSS flag with override text and a banner image; both constructors create
 * their nested object, so Items and banner_image start non-null.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class WebLinkEntity {

    /**
     * Indicates the ID of WebLink.
     */
    public int web_link_id;

    /**
     * Indicates the ID of Content.
     */
    public int content_id;

    public Items items;

    public WebLinkEntity() {
        items = new Items();
    }

    public static class Items {

        public String name;

        public String description;

        public String url;

        public boolean external;

        public boolean external_dialog_visible;

        public String external_dialog_message;

        public boolean browser_back_button_enable;

        public boolean css_flag;

        public String css_over_write;

        public ImageObject banner_image;

        public Items() {
            banner_image = new ImageObject();
        }
    }
}
