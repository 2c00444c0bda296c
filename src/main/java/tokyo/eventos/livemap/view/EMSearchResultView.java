/*
 * A list of POI search results built from every POI in the venue model, which the adapter filters
 * as setSearchWord changes. A tap adds the POI to the adapter's history and then hands it to the
 * listener. show and hide toggle the view along with the flag that isVisible reports.
 */
package tokyo.eventos.livemap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import tokyo.eventos.livemap.R;
import tokyo.eventos.livemap.adapter.EMSearchResultAdapter;
import tokyo.eventos.livemap.entity.venue.EMVenuePoiEntity;
import tokyo.eventos.livemap.model.EMVenueModel;

// 検索結果View
public class EMSearchResultView extends RelativeLayout {
    private Context context;
    private EMSearchResultAdapter adapter;
    private boolean visible = false;
    private ListView listView;
    private SearchResultListener listener;
    /**
     * Starts empty, and setSearchWord keeps it in step with the adapter's word.
     */
    private String searchWord = "";

    public EMSearchResultView(Context context) {
        this(context, null);
    }

    public EMSearchResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EMSearchResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.view_search_result, this, false);
        addView(layout);

        EMVenueModel poiModel = EMVenueModel.getInstance(context);

        listView = (ListView) findViewById(R.id.search_result_list_view);
        // The adapter receives the model's POI list once, at construction.
        adapter = new EMSearchResultAdapter(context, poiModel.getAllPoiEntities());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // getItem is cast to a POI, so the adapter's item at each position must be a POI
                // entity.
                EMVenuePoiEntity entity = (EMVenuePoiEntity) adapter.getItem(position);

                // 検索履歴に追加
                adapter.addToHistory(entity);

                if (listener != null) {
                    listener.onPoiSelected(entity);
                }
            }
        });
    }

    public void show() {
        setVisibility(VISIBLE);
        visible = true;
    }

    public void hide() {
        setVisibility(GONE);
        visible = false;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setSearchWord(String word) {
        searchWord = word;
        // The adapter applies the word first, so getCount below reflects the filtered results.
        adapter.setSearchWord(word);
        RelativeLayout noDataView = (RelativeLayout) findViewById(R.id.no_data_view);
        // word must be non-null. The no-data view appears only for a non-empty word with zero
        // matches, and an empty word hides it even when the list is empty.
        if (!word.isEmpty() && adapter.getCount() == 0) {
            noDataView.setVisibility(VISIBLE);
        } else {
            noDataView.setVisibility(GONE);
        }
    }

    public void setListener(SearchResultListener listener) {
        this.listener = listener;
    }

    public interface SearchResultListener {
        void onPoiSelected(EMVenuePoiEntity entity);
    }
}
