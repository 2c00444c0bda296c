/*
 * Stores one search text with its module id and an int update date.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class SearchHistoryEntity {
	public String search_text;
	public int module_id;
	public int update_date;
}
