/*
 * Flat record of a united web link widget's display settings for one content: a display count and
 * five visibility flags.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class UnitedWebLinkWidgetEntity {

    public int content_id;

    public int number_of_display;

    public boolean panel_visible;

    public boolean name_visible;

    public boolean description_visible;

    public boolean banner_visible;

    public boolean thumbnail_visible;

    public UnitedWebLinkWidgetEntity() {
    }
}
