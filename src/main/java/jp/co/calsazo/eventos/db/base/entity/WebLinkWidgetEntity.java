/*
 * Flat record of which web link widget parts are visible for one content: name, description,
 * banner and thumbnail.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class WebLinkWidgetEntity {

    public int content_id;

    public boolean name_visible;

    public boolean description_visible;

    public boolean banner_visible;

    public boolean thumbnail_visible;

    public WebLinkWidgetEntity() {
    }
}
