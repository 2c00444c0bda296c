/*
 * One announcement row keyed by pk_id, with its title, phonetic text, icon and web view URL nested
 * in items.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class StaffAnnouncementEntity {
	public Items items;

	public static class Items {
		public String title;
		public String phonetic;
		public String icon_url;
		public String web_view_url;
	}

	public int pk_id;
	public int staff_announcement_id;
	public int content_id;
}
