/*
 * Pairs a map link content_id with its raw content text.
 */
package jp.co.calsazo.eventos.db.event.entity;

/**
 * 地図リンクのコンテンツID
 */
public class MapLinkBaseEntity {
    public int content_id;
    public String content;
}
