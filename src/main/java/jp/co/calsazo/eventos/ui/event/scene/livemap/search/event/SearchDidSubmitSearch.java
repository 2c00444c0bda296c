/*
 * Event object that carries the list of live-map drawer entities produced when a search is
 * submitted.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search.event;

import java.util.List;

import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;

public final class SearchDidSubmitSearch {
    public List<LiveMapDrawerContentViewEntity> entities;

    public SearchDidSubmitSearch(List<LiveMapDrawerContentViewEntity> entities) {
        this.entities = entities;
    }
}
