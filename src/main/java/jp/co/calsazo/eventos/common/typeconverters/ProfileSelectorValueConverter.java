/*
 * Keeps a list of string-to-string maps in one Room column as a JSON array of objects, e.g.
 * [{"a":"1"},{"b":"2"}], and restores it through Gson.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfileSelectorValueConverter {

	@TypeConverter
	public String fromSelectorValueList(List<HashMap<String, String>> selectorValueList) {
		Gson gson = new Gson();

		return gson.toJson(selectorValueList);
	}

	@TypeConverter
	public List<HashMap<String, String>> toSelectorValueList(String jsonSelectorValues) {
		Gson gson = new Gson();

		// The nested TypeToken makes Gson build a HashMap for each element, matching the declared
		// return type.
		Type selectorValueListType = new TypeToken<ArrayList<HashMap<String, String>>>() {}.getType();

		List<HashMap<String, String>> selectorValues = gson.fromJson(jsonSelectorValues, selectorValueListType);

		return selectorValues;
	}

}
