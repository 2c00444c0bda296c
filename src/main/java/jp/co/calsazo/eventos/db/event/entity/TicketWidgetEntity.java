/*
 * Settings for a ticket widget: how many items to show, and flags for the header, price, image and
 * status, with separate flags for the my-ticket views.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class TicketWidgetEntity {
	public int content_id;
	public int number_of_display;
	public boolean header_visible;
	public boolean price_visible;
	public boolean image_visible;
	public boolean status_visible;
	public boolean my_ticket_image_visible;
	public boolean my_ticket_price_visible;
	public boolean my_ticket_status_visible;
}
