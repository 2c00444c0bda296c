/*
 * Gson deserializer for Long time fields. Strings are trimmed and handed to EVDate.fromJsonString,
 * and the date's getTime gives the result. A null from that method means the text was not
 * understood and becomes a JsonParseException, as do objects and arrays.
 */
package jp.co.calsazo.eventos.common.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

import jp.co.calsazo.eventos.common.module.EVDate;

/**
 * 日時のデシリアライザ
 * Reads a date-time of the API ("yyyy-MM-dd HH:mm:ss", as EVDate.fromJsonString) into epoch
 * milliseconds; a number is taken as epoch milliseconds already. null or an empty string gives null.
 */
public class DateLongDeserializer implements JsonDeserializer<Long> {

    @Override
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (!json.isJsonPrimitive()) {
            throw new JsonParseException("not a date: " + json);
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        // Numbers are returned with no unit conversion; a fractional value is truncated by
        // getAsLong, e.g. 1.5 gives 1.
        if (primitive.isNumber()) {
            return primitive.getAsLong();
        }
        String value = primitive.getAsString().trim();
        // A blank string counts as no date, like null, rather than as an error.
        if (value.isEmpty()) {
            return null;
        }
        EVDate date = EVDate.fromJsonString(value);
        if (date == null) {
            throw new JsonParseException("not a date: " + value);
        }
        return date.getTime();
    }
}
