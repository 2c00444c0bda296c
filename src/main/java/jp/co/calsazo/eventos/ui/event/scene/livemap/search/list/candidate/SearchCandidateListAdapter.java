/*
 * Backs the live map's search candidate list. loadItems asks LiveMapWorker for the contents of
 * contentId whose keyword matches the typed text and keeps them in entities, which getCount,
 * getItem and getView read. The caller must call notifyDataSetChanged after each loadItems. A
 * tapped row runs a fixed sequence: it hides the keyboard, stores the typed text as search history
 * and trims the ActionStack, then posts the candidate and a search-back event on the default
 * EventBus.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.candidate;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.ActionStack;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.event.SearchDidSubmitCandidate;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.view.LiveMapSearchListItemView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.search.SearchToolBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 検索候補の一覧。
 * The contents whose keyword matches the text typed so far. A tap works like a search submitted
 * from the keyboard, for that one content: the word is recorded, the drawer stack is trimmed to the
 * top, the candidate is posted and the search lists close.
 */
public final class SearchCandidateListAdapter extends BaseAdapter {

    private final Context context;
    private final ActionStack actionStack;
    private final int contentId;
    private String text;
    /**
     * Never null, because loadItems puts in an empty list for empty text or a null query result.
     * getCount is then 0 instead of throwing.
     */
    private List<LiveMapDrawerContentViewEntity> entities = new ArrayList<>();

    public SearchCandidateListAdapter(Context context, ActionStack actionStack, int contentId, String text) {
        this.context = context;
        this.actionStack = actionStack;
        this.contentId = contentId;
        // Loads in the constructor so the first getCount already reflects the initial text; the
        // text field is assigned inside loadItems.
        loadItems(text);
    }

    /**
     * Reads the candidates for the text; call notifyDataSetChanged afterwards.
     */
    public void loadItems(String text) {
        this.text = text;
        // Null or empty text skips the database query and empties the list, as when the search
        // field is cleared.
        if (text == null || text.isEmpty()) {
            entities = new ArrayList<>();
            return;
        }
        List<LiveMapDrawerContentViewEntity> result = new LiveMapWorker().getKeywordContent(contentId, text);
        entities = result != null ? result : new ArrayList<LiveMapDrawerContentViewEntity>();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public LiveMapDrawerContentViewEntity getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the content's spot id, not the position.
        return entities.get(position).live_map_spot_id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is already a LiveMapSearchListItemView; any other
        // view gets a fresh item view.
        LiveMapSearchListItemView itemView = convertView instanceof LiveMapSearchListItemView
                ? (LiveMapSearchListItemView) convertView
                : new LiveMapSearchListItemView(context);

        final LiveMapDrawerContentViewEntity entity = entities.get(position);
        itemView.setTitle(entity.name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyBoard(v);
                // Records the text field, which is the last string given to loadItems, not the
                // tapped candidate's name.
                new LiveMapWorker().insertSearchHistory(contentId, text);
                if (actionStack != null) {
                    actionStack.eraseLessThanSecondAction();
                }
                // The candidate event goes out before the back event that closes the search lists.
                EventBus.getDefault().post(new SearchDidSubmitCandidate(entity));
                EventBus.getDefault().post(new SearchToolBar.Event.OnSearchBackDidTap());
            }
        });
        return itemView;
    }

    private void closeKeyBoard(View view) {
        // Only an Activity context is used to reach the input method service; with any other
        // context the keyboard is left as it is.
        if (!(context instanceof Activity)) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
