/*
 * Carries the setting values Gson reads from the API. A field missing from the response keeps its
 * default, such as 300 ms for the animation time.
 */
package tokyo.eventos.livemap.entity.setting;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The livemap setting response: favorite switch, Google Maps style and view animation time.
 */
public class EMSettingEntity {

    /**
     * Stays false when the response omits it, so favorites are off unless enabled.
     */
    @SerializedName("enable_favorite")
    private boolean enableFavorite;

    /** Google Maps style JSON (an array of style rules), kept as JSON. */
    @SerializedName("map_style")
    private JsonElement mapStyle;

    /** Fade animation time in milliseconds. */
    @SerializedName("animation_duration")
    private long animationDuration = 300;

    public boolean isEnableFavorite() {
        return enableFavorite;
    }

    public JsonElement getMapStyle() {
        return mapStyle;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }
}
