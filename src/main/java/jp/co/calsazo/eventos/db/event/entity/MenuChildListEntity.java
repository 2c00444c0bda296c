/*
 * Holds one child menu entry with its parent_id, order and content text.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MenuChildListEntity {
    public int content_id;
    public int parent_id;
    public int list_order;
    public String content;
}
