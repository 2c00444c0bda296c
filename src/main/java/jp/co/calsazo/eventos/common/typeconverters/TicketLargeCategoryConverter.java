/*
 * Stores a list of TicketListEntity.TicketLargeCategory as a JSON array in one Room column and
 * turns it back into objects through Gson.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;

public class TicketLargeCategoryConverter {

	@TypeConverter
	public String from(List<TicketListEntity.TicketLargeCategory> list) {
		Gson gson = new Gson();

		return gson.toJson(list);
	}

	@TypeConverter
	public List<TicketListEntity.TicketLargeCategory> to(String jsonArray) {
		Gson gson = new Gson();

		// The TypeToken holds the element type, so Gson creates TicketLargeCategory objects, not
		// maps.
		Type listType = new TypeToken<List<TicketListEntity.TicketLargeCategory>>() {}.getType();

		return gson.fromJson(jsonArray, listType);
	}

}
