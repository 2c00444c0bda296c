/*
 * Holds one content's web page: title, body, output HTML and an image that the constructor
 * creates, so it starts non-null.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class WebPageEntity {

    /**
     * Indicates the ID of Content.
     */
    public int content_id;

    public String title;

    public String body;

    public ImageObject image;

    public String output_html;

    public WebPageEntity() {
        image = new ImageObject();
    }
}
