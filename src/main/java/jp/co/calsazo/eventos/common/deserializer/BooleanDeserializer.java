/*
 * Gson deserializer for Boolean targets that accepts several encodings of a flag. Objects and
 * arrays, and any string outside the listed forms, throw JsonParseException, which ends the parse
 * of the surrounding value instead of yielding a default.
 */
package jp.co.calsazo.eventos.common.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * 真偽値のデシリアライザ
 * Reads flags that the content gives as true/false, as 1/0 or as the strings "true"/"1"/"false"/"0".
 * null reads as false.
 */
public class BooleanDeserializer implements JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return false;
        }
        if (!json.isJsonPrimitive()) {
            throw new JsonParseException("not a boolean: " + json);
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            // Any nonzero number is true, fractions included, e.g. 0.5 gives true while 0 and -0.0
            // give false.
            return primitive.getAsDouble() != 0;
        }
        // Trimmed first and compared without case for the words, so " TRUE " is true, while "yes"
        // falls through to the exception.
        String value = primitive.getAsString().trim();
        if (value.equalsIgnoreCase("true") || value.equals("1")) {
            return true;
        }
        // A blank string, empty after trimming, counts as false.
        if (value.isEmpty() || value.equalsIgnoreCase("false") || value.equals("0")) {
            return false;
        }
        throw new JsonParseException("not a boolean: " + value);
    }
}
