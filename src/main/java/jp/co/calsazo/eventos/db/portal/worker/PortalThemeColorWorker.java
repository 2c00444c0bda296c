/*
 * Reads the stored theme color items JSON and maps it in one of two ways. ThemeColor gets its int
 * fields decoded by ColorDeserializer, while ThemeColorCode uses Gson's default handling so that
 * hex codes stay as they are. Both use lowercase-with-underscores naming, so a camelCase field
 * reads the matching snake_case key.
 */
package jp.co.calsazo.eventos.db.portal.worker;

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

public class PortalThemeColorWorker extends BaseWorker {

    private static final String TAG = PortalThemeColorWorker.class.getSimpleName();

    public void insert(ThemeColorEntity themeColorEntity) {
        portalDb.ThemeColorDao().insert(themeColorEntity);
    }


    /**
     * With no stored row this returns a default ThemeColor rather than null, so callers always get
     * an object here.
     */
    public ThemeColor get() {
        ThemeColorEntity themeColorEntity = portalDb.ThemeColorDao().get();
        if (themeColorEntity == null) {
            return new ThemeColor();
        }

        Gson themeColorGson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(int.class, new ColorDeserializer())
                .create();
        Type themeColorType = new TypeToken<ThemeColor>() {
        }.getType();
        return themeColorGson.fromJson(themeColorEntity.items, themeColorType);
    }


    /**
     * カラーコードを16進数のまま扱う場合こっち
     *
     * @return themeColorCode
     */
    public ThemeColorCode getThemeColorCode() {
        ThemeColorEntity themeColorEntity = portalDb.ThemeColorDao().get();
        // As in get(), a missing row gives a default object rather than null.
        if (themeColorEntity == null) {
            return new ThemeColorCode();
        }
        // No ColorDeserializer is registered here, so color values are mapped without any
        // conversion.
        Gson themeColorCodeGson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
        Type themeColorCodeType = new TypeToken<ThemeColorCode>() {
        }.getType();
        return themeColorCodeGson.fromJson(themeColorEntity.items, themeColorCodeType);
    }

}
