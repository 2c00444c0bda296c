/*
 * Records that a detail of a content module was viewed, with an int date.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class ViewHistoryEntity {
	public int content_id;
	public int module_id;
	public int update_date;
	public int detail_id;
}
