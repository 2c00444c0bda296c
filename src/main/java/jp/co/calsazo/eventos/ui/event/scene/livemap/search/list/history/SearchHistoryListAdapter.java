/*
 * Builds the live map's search history list once, in the constructor. loadItems reads the stored
 * words for contentId, sorts them newest first and turns them into row models: a title row at
 * position 0, then one item row per word. getView takes each row's view from its model, and only
 * item rows get a click listener that posts the word as SearchHistoryListItemDidTap. loadItems is
 * private and runs only from the constructor, so later history writes appear only in a new
 * adapter.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSearchHistoryEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.event.SearchHistoryListItemDidTap;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.history.model.SearchHistoryItemRowModel;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.history.model.SearchHistoryRowModel;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.history.model.SearchHistoryTitleRowModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 検索履歴の一覧。
 * A title row, then the words searched for this content, newest first; a tap on a word puts it
 * into the search bar. The list is read once, when the adapter is made.
 */
public final class SearchHistoryListAdapter extends BaseAdapter {

    private final Context context;
    private final int contentId;
    /**
     * Position 0 holds the title row whenever the list is not empty.
     */
    private final List<SearchHistoryRowModel> rowModels = new ArrayList<>();

    public SearchHistoryListAdapter(Context context, int contentId) {
        this.context = context;
        this.contentId = contentId;
        loadItems();
    }

    private void loadItems() {
        rowModels.clear();

        List<LiveMapSearchHistoryEntity> entities = new LiveMapWorker().getSearchHistoryByContentId(contentId);
        // With no history even the title row is left out, so getCount is 0 and the list shows
        // nothing.
        if (entities == null || entities.isEmpty()) {
            return;
        }
        // Sorts a copy, leaving the list returned by the worker in its own order.
        List<LiveMapSearchHistoryEntity> sorted = new ArrayList<>(entities);
        Collections.sort(sorted, new Comparator<LiveMapSearchHistoryEntity>() {
            @Override
            public int compare(LiveMapSearchHistoryEntity o1, LiveMapSearchHistoryEntity o2) {
                // The arguments are swapped to give descending order, so updated_at values 100,
                // 300, 200 come out as 300, 200, 100.
                return Long.compare(o2.updated_at, o1.updated_at);
            }
        });

        rowModels.add(new SearchHistoryTitleRowModel(context, context.getString(R.string.common_view_history)));
        for (LiveMapSearchHistoryEntity entity : sorted) {
            rowModels.add(new SearchHistoryItemRowModel(context, entity));
        }
    }

    @Override
    public int getCount() {
        return rowModels.size();
    }

    @Override
    public SearchHistoryRowModel getItem(int position) {
        return rowModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, and it stays stable because the rows never change after
        // construction.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Disables the title row, so the ListView does not treat it as a clickable, selectable
        // item.
        return rowModels.get(position) instanceof SearchHistoryItemRowModel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchHistoryRowModel rowModel = rowModels.get(position);
        // convertView is not used; each call returns whatever view the row model supplies.
        View view = rowModel.getView();
        if (rowModel instanceof SearchHistoryItemRowModel) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast always succeeds because this listener is attached only inside the
                    // instanceof check above.
                    EventBus.getDefault().post(new SearchHistoryListItemDidTap(((SearchHistoryItemRowModel) rowModel).getEntity().text));
                }
            });
        }
        return view;
    }
}
