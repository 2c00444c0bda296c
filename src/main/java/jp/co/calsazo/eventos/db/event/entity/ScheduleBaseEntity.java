/*
 * Pairs a schedule content id with its content kept as one string.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class ScheduleBaseEntity {


	public int content_id;
	public String content;

}
