/*
 * Pairs a schedule content id with one content string used for search.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class ScheduleSearchEntity {

	public int content_id;
	public String content;
}
