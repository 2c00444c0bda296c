/*
 * Holds a questionnaire widget's settings: a layout type kept as a string, plus visibility flags
 * for the header, icon, image, title and date.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class QuestionnaireWidgetEntity {
    public enum displayType{
        Card,

        List,

        Unknown;
    }
    public int content_id;

    public String display_type;

    public boolean date_visible;

    public boolean header_visible;

    public boolean icon_visible;

    public boolean image_visible;

    public boolean title_visible;

    public displayType getDisplayType(){
        try
        {
            // valueOf needs the exact constant name, e.g. "Card"; null, "card" or any other text
            // gives Unknown.
            return displayType.valueOf( display_type );

        } catch( Exception e )
        {
            return displayType.Unknown;
        }
    }
}
