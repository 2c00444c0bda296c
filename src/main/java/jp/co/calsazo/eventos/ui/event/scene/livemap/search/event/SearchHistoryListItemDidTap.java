/*
 * Carries the tapped history word from SearchHistoryListAdapter over EventBus; subscribers read it
 * from the public text field.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search.event;

/**
 * Event payload for a tap on a search history row; the search bar takes its text.
 */
public final class SearchHistoryListItemDidTap {
    public String text;

    public SearchHistoryListItemDidTap(String text) {
        this.text = text;
    }
}
