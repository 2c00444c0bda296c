/*
 * Holds one menu entry with its list_order and content text.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MenuListEntity {
    public int content_id;
    public int list_order;
    public String content;
}
