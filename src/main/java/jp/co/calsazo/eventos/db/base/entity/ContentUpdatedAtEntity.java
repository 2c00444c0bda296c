/*
 * Holds a single content update timestamp, kept as an unparsed string.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class ContentUpdatedAtEntity {
    public String content_updated_at;
}
