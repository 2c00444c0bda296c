/*
 * Embeds one whole TicketEntity in a Room column as a JSON object and rebuilds it with Gson on
 * read.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.co.calsazo.eventos.db.event.entity.TicketEntity;

public class TicketEntityConverter {

    @TypeConverter
    public String from(TicketEntity ticketEntity) {
        Gson gson = new Gson();

        return gson.toJson(ticketEntity);
    }

    @TypeConverter
    public TicketEntity to(String strTicket) {
        Gson gson = new Gson();

        // TicketEntity is not generic, so this token resolves to the plain class; a null or empty
        // string returns null.
        Type listType = new TypeToken<TicketEntity>() {}.getType();

        return gson.fromJson(strTicket, listType);
    }

}
