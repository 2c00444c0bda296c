/*
 * Converts between a JSON array string and an ArrayList of strings for Room, using static methods,
 * and reads a null column as an empty list.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class StringItemsConverter {


    @TypeConverter
    public static ArrayList<String> fromString(String value) {
        // A null column yields an empty list instead of null.
        if (value == null) {
            return new ArrayList<>();
        }

        Type listType = new TypeToken<ArrayList<String>>() {}.getType();

        Gson gson = new Gson();

        return gson.fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayList(ArrayList<String> list) {
        Gson gson = new Gson();

        return gson.toJson(list);
    }

}
