/*
 * Decodes the stored theme colour row, a JSON string in items, into either ThemeColor or
 * ThemeColorCode with Gson. Both readers use the same row and the same snake_case field naming.
 * Only get registers ColorDeserializer for int fields, so colours become ints there, while
 * getThemeColorCode leaves values to Gson's default handling.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.co.calsazo.eventos.common.deserializer.ColorDeserializer;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.module.ThemeColorCode;
import jp.co.calsazo.eventos.db.base.entity.ThemeColorEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class ThemeColorWorker extends BaseWorker {
    private static final String TAG = ThemeColorWorker.class.getSimpleName();

    public void insert(ThemeColorEntity themeColorEntity) {
        contentsDb.ThemeColorDao().insert(themeColorEntity);
    }

    public ThemeColor get() {
        ThemeColorEntity themeColorEntity = contentsDb.ThemeColorDao().get();
        // With no stored row a default-constructed object is returned, never null.
        if (themeColorEntity == null) return new ThemeColor();
        // LOWER_CASE_WITH_UNDERSCORES makes a Java field such as mainColor read the JSON key
        // main_color.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).registerTypeAdapter(int.class, new ColorDeserializer()).create();
        Type type = new TypeToken<ThemeColor>() {
        }.getType();
        return gson.fromJson(themeColorEntity.items, type);
    }

    public ThemeColorCode getThemeColorCode() {
        ThemeColorEntity themeColorEntity = contentsDb.ThemeColorDao().get();
        if (themeColorEntity == null) return new ThemeColorCode();
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        Type type = new TypeToken<ThemeColorCode>() {
        }.getType();
        return gson.fromJson(themeColorEntity.items, type);
    }
}
