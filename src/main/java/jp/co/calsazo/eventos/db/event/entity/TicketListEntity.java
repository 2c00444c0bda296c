/*
 * Groups a content's tickets under large categories, each with a title and image, and finds a
 * category by its id.
 */
package jp.co.calsazo.eventos.db.event.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class TicketListEntity {
	public int content_id;
	public String title;
	public List<TicketLargeCategory> ticket_large_categories = new ArrayList<>();
	public boolean checkin_period_visible = true;
	public String my_ticket_title;

	/**
	 * Returns the first category whose id matches, or null; TicketEntity's unset id of -1 finds
	 * nothing unless a category carries that id.
	 */
	public TicketLargeCategory getTicketLargeCategory(int category_id){
		for(TicketLargeCategory category : ticket_large_categories){
			if(category.ticket_large_category_id == category_id){
				return category;
			}
		}
		return null;
	}

	static public class TicketLargeCategory {
		// チケットカテゴリーID
		public int ticket_large_category_id;
		// タイトル
		public String title;
		public ImageObject image = new ImageObject();
	}
}
