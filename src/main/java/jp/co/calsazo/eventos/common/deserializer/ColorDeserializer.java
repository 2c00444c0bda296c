/*
 * Gson deserializer producing an ARGB colour Integer. Numbers pass through as their low 32 bits.
 * Strings are trimmed, given a leading # when they are bare hex of six or eight digits, and parsed
 * with Color.parseColor. Null, a non-primitive or an unparseable value throws JsonParseException,
 * so there is no fallback colour.
 */
package jp.co.calsazo.eventos.common.deserializer;

import android.graphics.Color;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * 色のデシリアライザ
 * Turns a colour code of the content ("#RRGGBB" or "#AARRGGBB", the "#" may be left out) into a
 * colour int; a number is taken as the colour int itself.
 */
public class ColorDeserializer implements JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull() || !json.isJsonPrimitive()) {
            throw new JsonParseException("not a color: " + json);
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            // Read as long and then narrowed, so 4294967295 wraps to -1 with all 32 bits kept.
            return (int) primitive.getAsLong();
        }
        String code = primitive.getAsString().trim();
        // Only bare hex of exactly 6 or 8 digits gets the #; other text, such as a colour name,
        // goes to parseColor unchanged.
        if (!code.startsWith("#") && code.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}")) {
            code = "#" + code;
        }
        try {
            return Color.parseColor(code);
        } catch (IllegalArgumentException e) {
            throw new JsonParseException("not a color: " + code, e);
        }
    }
}
