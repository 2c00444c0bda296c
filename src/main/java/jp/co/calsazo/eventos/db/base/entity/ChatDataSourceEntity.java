/*
 * Plain public-field record that pairs a content id with a string key.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class ChatDataSourceEntity {

    public int content_id;
    public String key;
}
