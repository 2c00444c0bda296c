/*
 * Saves a list of TicketEntity.Slot as a JSON array in a Room column and rebuilds the Slot objects
 * from it on read.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.TicketEntity;

public class TicketSlotsConverter {

	@TypeConverter
	public String from(List<TicketEntity.Slot> slots) {
		Gson gson = new Gson();

		return gson.toJson(slots);
	}

	@TypeConverter
	public List<TicketEntity.Slot> to(String jsonSlots) {
		Gson gson = new Gson();

		// Null or empty stored text yields null here.
		Type listType = new TypeToken<List<TicketEntity.Slot>>() {}.getType();

		return gson.fromJson(jsonSlots, listType);
	}

}
