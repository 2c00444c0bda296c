/*
 * Holds a place keyed by place_id, with its display HTML and nested name.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class PlaceEntity {

	public int place_id;
	public int priority;
	public int content_id;
	public String output_html;


	public Items items;

	public static class Items {
		public String name;
	}
}
