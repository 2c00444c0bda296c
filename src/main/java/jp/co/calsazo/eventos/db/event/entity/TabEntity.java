/*
 * Holds a tab's content id, its list_order position and its content string.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class TabEntity {
	public int content_id;
	public int list_order;
	public String content;
}
