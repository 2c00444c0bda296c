/*
 * Keeps the list of POIs shown for the current search state. setSearchWord and addToHistory both
 * end in update, which rebuilds results and refreshes the list. An empty word gives the saved
 * history resolved against the POI list, and any other word gives a substring search. The history
 * is stored as one comma-joined string of POI ids and is read again on every update.
 */
package tokyo.eventos.livemap.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tokyo.eventos.livemap.entity.venue.EMVenuePoiEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueTagEntity;

/**
 * Search over the POIs. With a search word: the POIs whose name, booth or tag names contain it
 * (ignoring case). Without one: the search history, latest first (kept in shared preferences by
 * POI id, at most HISTORY_MAX).
 */
public class EMSearchResultAdapter extends BaseAdapter {

    private static final String PREFERENCES_NAME = "tokyo.eventos.livemap.search";
    private static final String KEY_HISTORY = "history";
    private static final int HISTORY_MAX = 20;

    private final Context context;
    private final List<EMVenuePoiEntity> pois;
    /**
     * update replaces this list whole and never edits it in place, so getView always reads a
     * complete list.
     */
    private List<EMVenuePoiEntity> results = new ArrayList<>();
    private String searchWord = "";

    public EMSearchResultAdapter(Context context, ArrayList<EMVenuePoiEntity> pois) {
        this.context = context;
        this.pois = pois != null ? pois : new ArrayList<EMVenuePoiEntity>();
        // Called at once so that a new adapter already shows the history.
        update();
    }

    public void setSearchWord(String word) {
        this.searchWord = word != null ? word : "";
        update();
    }

    /**
     * Puts the POI at the top of the history (once).
     */
    public void addToHistory(EMVenuePoiEntity entity) {
        List<String> ids = historyIds();
        String id = String.valueOf(entity.getId());
        // Removing the id first keeps each one only once. For example, history "5,3,8" plus POI 3
        // becomes "3,5,8".
        ids.remove(id);
        ids.add(0, id);
        // Trims from the end, so with 20 ids already stored, adding a new one drops the oldest.
        while (ids.size() > HISTORY_MAX) {
            ids.remove(ids.size() - 1);
        }
        // apply writes to disk in the background, but SharedPreferences updates its in-memory copy
        // at once. The historyIds call inside update below therefore already sees the new list.
        preferences().edit().putString(KEY_HISTORY, TextUtils.join(",", ids)).apply();
        update();
    }

    private void update() {
        List<EMVenuePoiEntity> list = new ArrayList<>();
        if (searchWord.isEmpty()) {
            for (String id : historyIds()) {
                // Ids with no matching POI in the current list are skipped, but they stay in the
                // stored history.
                EMVenuePoiEntity poi = findPoi(id);
                if (poi != null) {
                    list.add(poi);
                }
            }
        } else {
            // The word is lowercased once here with Locale.ROOT, the same locale contains uses for
            // each text. Case folding therefore does not depend on the device language.
            String word = searchWord.toLowerCase(Locale.ROOT);
            for (EMVenuePoiEntity poi : pois) {
                if (matches(poi, word)) {
                    list.add(poi);
                }
            }
        }
        results = list;
        notifyDataSetChanged();
    }

    private static boolean matches(EMVenuePoiEntity poi, String word) {
        if (contains(poi.getName(), word) || contains(poi.getBooth(), word)) {
            return true;
        }
        // getTags is iterated directly, so it must not return null.
        for (EMVenueTagEntity tag : poi.getTags()) {
            if (contains(tag.getName(), word)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(String text, String word) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(word);
    }

    private EMVenuePoiEntity findPoi(String id) {
        for (EMVenuePoiEntity poi : pois) {
            // Ids are compared as strings, the same form they are stored in.
            if (String.valueOf(poi.getId()).equals(id)) {
                return poi;
            }
        }
        return null;
    }

    private List<String> historyIds() {
        String saved = preferences().getString(KEY_HISTORY, "");
        List<String> ids = new ArrayList<>();
        if (!saved.isEmpty()) {
            for (String id : saved.split(",")) {
                ids.add(id);
            }
        }
        return ids;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the POI id rather than the position, so an id stays with its POI when the
        // results change.
        return results.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = EMListRows.textRow(context, convertView);
        EMVenuePoiEntity poi = results.get(position);
        String booth = poi.getBooth();
        // For example, booth "A-12" and name "Cafe" show as "A-12  Cafe". A missing or empty booth
        // shows only the name.
        row.setText(booth != null && !booth.isEmpty() ? booth + "  " + poi.getName() : poi.getName());
        return row;
    }
}
