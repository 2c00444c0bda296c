/*
 * Links a schedule widget content id to one category id, keyed by pk_id.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class ScheduleWidgetCategoryEntity {

	public int pk_id;
	public int content_id;
	public int category_id;
}
