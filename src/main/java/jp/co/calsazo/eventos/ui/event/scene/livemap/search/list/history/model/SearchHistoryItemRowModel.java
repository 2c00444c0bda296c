/*
 * Row model for one search-history entry. It keeps a context and the history entity, builds a
 * LiveMapSearchListItemView titled with the entry's text whenever a view is requested, and exposes
 * the entity to callers.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.history.model;

import android.content.Context;
import android.view.View;

import jp.co.calsazo.eventos.db.event.entity.LiveMapSearchHistoryEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.view.LiveMapSearchListItemView;

public final class SearchHistoryItemRowModel implements SearchHistoryRowModel {

    private Context context;
    private LiveMapSearchHistoryEntity entity;

    public SearchHistoryItemRowModel(Context context, LiveMapSearchHistoryEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public View getView() {

        // A new view is built on every call and nothing is cached.
        LiveMapSearchListItemView itemView = new LiveMapSearchListItemView(context);
        itemView.setTitle(entity.text);

        return itemView;
    }

    public LiveMapSearchHistoryEntity getEntity() {
        return entity;
    }
}
