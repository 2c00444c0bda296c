/*
 * Holds the attention banner fields as Gson reads them and converts the text values into Android
 * values. getStyle maps the style name to a Typeface constant. getColor and Background.getColor
 * parse color strings through parseColor, each with its own default.
 */
package tokyo.eventos.livemap.entity.venue;

import android.graphics.Color;
import android.graphics.Typeface;

import com.google.gson.annotations.SerializedName;

/**
 * The attention banner of a venue: message with its text style, color, size and background.
 */
public class EMVenueAttentionEntity {

    @SerializedName("message")
    private String message;

    /** "normal", "bold", "italic" or "bold_italic". */
    @SerializedName("style")
    private String style;

    /** Text color as "#RRGGBB" or "#AARRGGBB". */
    @SerializedName("color")
    private String color;

    /** Text size in sp. */
    @SerializedName("size")
    private float size = 14f;

    @SerializedName("background")
    private Background background;

    public String getMessage() {
        return message;
    }

    /**
     * The Typeface style constant for the style name (Typeface.NORMAL for an unknown name).
     */
    public int getStyle() {
        // The match is exact and case-sensitive, so "Bold" gives Typeface.NORMAL.
        if ("bold".equals(style)) {
            return Typeface.BOLD;
        } else if ("italic".equals(style)) {
            return Typeface.ITALIC;
        } else if ("bold_italic".equals(style)) {
            return Typeface.BOLD_ITALIC;
        }
        return Typeface.NORMAL;
    }

    /**
     * Gives black when the color is missing or cannot be parsed.
     */
    public int getColor() {
        return EMVenueAttentionEntity.parseColor(color, Color.BLACK);
    }

    public float getSize() {
        return size;
    }

    public Background getBackground() {
        // Returns a new empty Background on each call when none was sent. Callers never get null
        // and see a transparent color.
        return background != null ? background : new Background();
    }

    /**
     * Shared by the banner and its background so both fall back the same way on a missing or
     * unparseable value.
     */
    static int parseColor(String color, int defaultColor) {
        if (color == null || color.isEmpty()) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    public static class Background {

        @SerializedName("color")
        private String color;

        public int getColor() {
            return EMVenueAttentionEntity.parseColor(color, Color.TRANSPARENT);
        }
    }
}
