/*
 * Holds one content item's id, title and contents as text.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class SnsEntity {

	public int content_id;
	public String title;
	public String contents;
}
