/*
 * Holds one schedule item's display data and text, its event and visibility windows as long
 * timestamps, its place id, and its pickup flag and priority.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class ScheduleContentsEntity {

	public int schedule_id;
	public int content_id;
	public long updated_at;
	public String title;
	public String title_kana;
	public String image_url;
	public String output_html;
	public long start_date;
	public long end_date;
	public String keyword;
	public int pickup_priority;
	public long visible_start_date;
	public long visible_end_date;
	//ルームマスター 紐づき場所コード
	public int place_id;
	public boolean pickup;
}
