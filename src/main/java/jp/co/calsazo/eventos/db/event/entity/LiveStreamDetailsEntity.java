/*
 * Pairs a live stream content_id with its firebase_key text.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class LiveStreamDetailsEntity {
    public int content_id;
    public String firebase_key;
}
