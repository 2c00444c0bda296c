/*
 * Round-trips an int array through a JSON array string so Room can keep it in one column; for
 * example {3, 7} is stored as [3,7].
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LoginShareOpenIdConverter {

	@TypeConverter
	public String from(int[] shareOpenId) {
		Gson gson = new Gson();

		return gson.toJson(shareOpenId);
	}

	@TypeConverter
	public int[] to(String shareOpenId) {
		Gson gson = new Gson();

		Type listType = new TypeToken<int[]>() {}.getType();

		return gson.fromJson(shareOpenId, listType);
	}

}
