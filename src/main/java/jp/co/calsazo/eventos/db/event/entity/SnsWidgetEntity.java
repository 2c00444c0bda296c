/*
 * Holds only a widget's content id and its header visibility flag.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class SnsWidgetEntity {

	public int content_id;
	public boolean header_visible;
}
