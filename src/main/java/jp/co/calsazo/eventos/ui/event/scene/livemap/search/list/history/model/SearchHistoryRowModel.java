package jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.history.model;

import android.view.View;

/**
 * One row of the search history list.
 */
public interface SearchHistoryRowModel {

    /**
     * The row's view.
     */
    View getView();
}
