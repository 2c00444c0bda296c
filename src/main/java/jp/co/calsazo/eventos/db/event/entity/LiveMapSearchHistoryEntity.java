/*
 * Keeps one search text for a content along with updated_at; text starts empty, not null.
 */
package jp.co.calsazo.eventos.db.event.entity;

public final class LiveMapSearchHistoryEntity {
    public int content_id;
    public long updated_at;
    public String text = "";
}
