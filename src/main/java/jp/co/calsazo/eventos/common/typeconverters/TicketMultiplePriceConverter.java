/*
 * Persists a list of TicketEntity.MultiplePrice as a JSON array string for Room and restores the
 * objects with Gson.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.TicketEntity;

public class TicketMultiplePriceConverter {

    @TypeConverter
    public String from(List<TicketEntity.MultiplePrice> list) {
        Gson gson = new Gson();

        return gson.toJson(list);
    }

    @TypeConverter
    public List<TicketEntity.MultiplePrice> to(String json) {
        Gson gson = new Gson();

        // Carrying the element type here makes Gson build MultiplePrice objects; null or empty
        // text returns null.
        Type listType = new TypeToken<List<TicketEntity.MultiplePrice>>() {}.getType();

        return gson.fromJson(json, listType);
    }

}
