/*
 * Holds a numbered ticket url with its content_id and pk_id.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class NumberedTicketEntity {
    public int content_id;
    public int pk_id;
    public String url;
}
