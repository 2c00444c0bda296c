/*
 * Pairs a summary widget content id with its content string.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class SummaryWidgetEntity {

	public int content_id;

	public String content;
}
