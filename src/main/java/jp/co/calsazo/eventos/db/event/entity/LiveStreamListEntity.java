/*
 * Holds the image and title visibility flags of a live stream list.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class LiveStreamListEntity {
    public int content_id;
    public boolean image_visible;
    public boolean title_visible;
}
