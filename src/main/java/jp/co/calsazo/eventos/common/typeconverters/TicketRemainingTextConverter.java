/*
 * Turns a list of TicketEntity.RemainingTextList into JSON text for Room and back into objects
 * through Gson.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.TicketEntity;

public class TicketRemainingTextConverter {

	@TypeConverter
	public String from(List<TicketEntity.RemainingTextList> remainingTextList) {
		Gson gson = new Gson();

		return gson.toJson(remainingTextList);
	}

	@TypeConverter
	public List<TicketEntity.RemainingTextList> to(String jsonRemainingText) {
		Gson gson = new Gson();

		// The TypeToken keeps RemainingTextList as the element type, so elements come back as that
		// class instead of maps.
		Type listType = new TypeToken<List<TicketEntity.RemainingTextList>>() {}.getType();

		return gson.fromJson(jsonRemainingText, listType);
	}

}
