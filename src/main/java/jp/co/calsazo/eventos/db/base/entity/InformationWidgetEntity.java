/*
 * Holds the display switches for a content's information widget, plus how many items it shows.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class InformationWidgetEntity {

    public int content_id;
    public boolean thumbnail_visible;
    public boolean title_visible;
    public boolean sentence_visible;
    public boolean date_visible;
    public int number_of_display;
}
