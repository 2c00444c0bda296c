/*
 * Stores a list of strings as a JSON array in one Room column, e.g. ["a","b"], and parses it back
 * with Gson.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class TicketProfileListConverter {

    @TypeConverter
    public String from(List<String> array) {
        return (new Gson()).toJson(array);
    }

    @TypeConverter
    public List<String> to(String json) {
        Gson gson = new Gson();

        // Null or empty input returns null rather than an empty list.
        Type listType = new TypeToken<List<String>>() {}.getType();

        return gson.fromJson(json, listType);
    }

}
