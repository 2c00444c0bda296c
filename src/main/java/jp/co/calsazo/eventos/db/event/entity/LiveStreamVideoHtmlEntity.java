/*
 * Pairs a live stream content_id with its video_html text.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class LiveStreamVideoHtmlEntity {
    public int content_id;
    public String video_html;
}
