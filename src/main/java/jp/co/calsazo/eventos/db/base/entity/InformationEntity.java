/*
 * Holds one information item of a content; the Long date fields may be null, while main_image
 * starts as an empty ImageObject rather than null.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class InformationEntity {

    public int content_id;
    public int information_id;
    public String title;
    public Long created_at;
    public Long display_date;
    public boolean public_period;
    public Long public_start;
    public Long public_end;
    public ImageObject main_image = new ImageObject();
    public String content;
    public String output_html;
}
