/*
 * Flat record of whether a web page widget shows its image and title.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class WebPageWidgetEntity {

    public int content_id;

    public boolean image_visible;

    public boolean title_visible;

    public WebPageWidgetEntity() {
    }
}
