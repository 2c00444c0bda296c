/*
 * Holds a content id with a feed's URL and its XML text.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class ReportRssEntity {

	public int content_id;
	public String xml;
	public String url;
}
