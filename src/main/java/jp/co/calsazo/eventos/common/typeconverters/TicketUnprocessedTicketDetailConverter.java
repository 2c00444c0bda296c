/*
 * Stores the PersonalUnprocessedTicketEntity.Detail list of a row as one JSON array string and
 * restores it with Gson when Room reads the row.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;

public class TicketUnprocessedTicketDetailConverter {

	@TypeConverter
	public String fromDetails(List<PersonalUnprocessedTicketEntity.Detail> details) {
		Gson gson = new Gson();

		return gson.toJson(details);
	}

	@TypeConverter
	public List<PersonalUnprocessedTicketEntity.Detail> toDetails(String jsonDetails) {
		Gson gson = new Gson();

		// The ArrayList token tells Gson the concrete list class and the Detail element type;
		// without it the elements would come back as maps.
		Type detailListType = new TypeToken<ArrayList<PersonalUnprocessedTicketEntity.Detail>>() {}.getType();

		List<PersonalUnprocessedTicketEntity.Detail> details = gson.fromJson(jsonDetails, detailListType);

		return details;
	}

}
