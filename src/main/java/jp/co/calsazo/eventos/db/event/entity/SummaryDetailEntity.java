/*
 * Pairs a summary detail content id with its content string.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class SummaryDetailEntity {

	public int content_id;

	public String content;
}
