// Stand-in for Tray (net.grandcentrix.tray, not served): the app-wide key-value store, kept in
// one SharedPreferences file. As in Tray, every value is stored as a string and parsed by the
// typed getters; a value that does not parse reads as the default.
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.provider.TrayItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TrayAppPreferences {

    private static final String FILE_NAME = "tray_app_preferences";

    private final SharedPreferences preferences;

    public TrayAppPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean put(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return true;
    }

    public boolean put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public String getString(String key, String defaultValue) {
        return preferences.contains(key) ? preferences.getString(key, null) : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        String value = preferences.getString(key, null);
        if (value == null) return defaultValue;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        String value = preferences.getString(key, null);
        if (value == null) return defaultValue;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = preferences.getString(key, null);
        if (value == null) return defaultValue;
        if ("true".equalsIgnoreCase(value)) return true;
        if ("false".equalsIgnoreCase(value)) return false;
        return defaultValue;
    }

    public boolean remove(String key) {
        preferences.edit().remove(key).apply();
        return true;
    }

    public Collection<TrayItem> getAll() {
        List<TrayItem> items = new ArrayList<>();
        for (String key : preferences.getAll().keySet()) {
            // Each item is built from the key alone, so the value, module and timestamps that
            // Tray's TrayItem carries are not available.
            items.add(new TrayItem(key));
        }
        return items;
    }
}
