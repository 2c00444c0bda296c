/*
 * Title row of the search history list. It keeps a context and the title text, and makes a
 * LiveMapSearchListTitleView showing that title whenever the adapter asks for its view.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.history.model;

import android.content.Context;
import android.view.View;

import jp.co.calsazo.eventos.ui.event.scene.livemap.search.view.LiveMapSearchListTitleView;

/**
 * Section title row of the search history list.
 */
public final class SearchHistoryTitleRowModel implements SearchHistoryRowModel {

    private Context context;
    private String title;

    public SearchHistoryTitleRowModel(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    @Override
    public View getView() {
        // Makes a new view on every call, so the row never hands out the same view twice.
        LiveMapSearchListTitleView titleView = new LiveMapSearchListTitleView(context);
        titleView.setTitle(title);
        return titleView;
    }
}
