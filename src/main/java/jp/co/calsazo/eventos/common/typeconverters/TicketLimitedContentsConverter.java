/*
 * Maps a list of TicketLimitedEntity.Content to JSON text and back for Room, using static methods;
 * reading a null column gives an empty list.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.TicketLimitedEntity;

public class TicketLimitedContentsConverter {

	@TypeConverter
	public static List<TicketLimitedEntity.Content> to(String json) {
		// Guarding the null column lets callers iterate the result without their own null check.
		if (json == null) {
			return new ArrayList<>();
		}

		Type listType = new TypeToken<ArrayList<TicketLimitedEntity.Content>>() {}.getType();
		Gson gson = new Gson();
		return gson.fromJson(json, listType);
	}

	@TypeConverter
	public static String from(List<TicketLimitedEntity.Content> array) {
		return (new Gson()).toJson(array);
	}

}
