/*
 * Serializes a list of MatchViewerStreamingVideosEntity.Urls into a JSON array for a Room column
 * and parses it back with Gson.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity;

public class MatchViewUrlsConverter {

	@TypeConverter
	public String from(List<MatchViewerStreamingVideosEntity.Urls> urlsList) {
		Gson gson = new Gson();

		return gson.toJson(urlsList);
	}

	@TypeConverter
	public List<MatchViewerStreamingVideosEntity.Urls> to(String jsonUrls) {
		Gson gson = new Gson();

		// The TypeToken carries the Urls element type, so each JSON object becomes a Urls instance
		// on read.
		Type urlsListType = new TypeToken<List<MatchViewerStreamingVideosEntity.Urls>>() {}.getType();

		return gson.fromJson(jsonUrls, urlsListType);
	}

}
