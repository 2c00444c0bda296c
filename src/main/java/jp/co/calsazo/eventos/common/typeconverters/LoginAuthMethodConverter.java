/*
 * Lets Room keep a list of strings in one text column by writing it as a JSON array with Gson and
 * parsing it back when the row is read.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LoginAuthMethodConverter {

    @TypeConverter
    public String fromAuthMethodsList(List<String> authMethods) {
        Gson gson = new Gson();

        return gson.toJson(authMethods);
    }

    @TypeConverter
    public List<String> toAuthMethodsList(String jsonAuthMethods) {
        Gson gson = new Gson();

        // The anonymous TypeToken subclass keeps the generic element type at runtime, which
        // erasure would otherwise drop.
        Type authMethodListType = new TypeToken<ArrayList<String>>() {}.getType();

        List<String> authMethods = gson.fromJson(jsonAuthMethods, authMethodListType);

        return authMethods;
    }

}
