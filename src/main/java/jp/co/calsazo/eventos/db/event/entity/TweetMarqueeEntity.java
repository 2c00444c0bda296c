/*
 * Plain data holder for one content's hashtag feed: its tag, feed URL, data, status and quantity.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class TweetMarqueeEntity {
    public int content_id;
    public String hash_tag;
    public String data;
    public String feed_url;
    public String status;
    public int quantity;
}
