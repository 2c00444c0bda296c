/*
 * Holds a schedule widget's settings: display and filter types kept as strings, the number of
 * items to display, and visibility flags. getDisplayType and getFilterType parse those strings
 * into enums and return Unknown when the text does not match.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class ScheduleWidgetEntity {

	public enum displayType{
		Card,

		List,

		Unknown;
	}

	public enum filterType{
		Pickup,

		History,

		Favorite,

		Category,

		Random,

		NewArrival,

		Unknown;
	}

	public int content_id;

	public String display_type;

	public int number_of_display;

	public boolean image_visible;

	public boolean title_visible;

	public boolean date_visible;

	public boolean remaining_visible;

	public displayType getDisplayType(){
		try
		{
			return displayType.valueOf( display_type );

		} catch( Exception e )
		{
			return displayType.Unknown;
		}
	}


	public filterType getFilterType(){
		try
		{
			// filter_type, declared below, must match a constant name exactly, e.g. "NewArrival";
			// null or other text gives Unknown.
			return filterType.valueOf( filter_type );

		} catch( Exception e )
		{
			return filterType.Unknown;
		}

	}

	// 画像のみ表示かどうか
	public boolean isImageOnly(){

		// The widget is image-only when the image is shown and the title, date and remaining count
		// are all hidden; header_visible is not checked.
		if(image_visible && !title_visible && !date_visible && !remaining_visible) {

			return true;
		}

		return false;
	}

	public String filter_type;

	public boolean header_visible;
}
