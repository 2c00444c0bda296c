/*
 * Callback for document row clicks; sharing defaults to doing nothing.
 */
package jp.co.calsazo.eventos.ui.event.dialog;

public interface DocumentClickCallback {

    void itemClicked(int rowID, boolean isFavorite);

    default void shareData(int rowId) {

    }
}
