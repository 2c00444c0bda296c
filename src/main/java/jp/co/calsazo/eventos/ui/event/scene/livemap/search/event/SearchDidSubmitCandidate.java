/*
 * Event object that carries the one live-map drawer entity chosen when a search candidate is
 * submitted.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search.event;

import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;

public final class SearchDidSubmitCandidate {
    public LiveMapDrawerContentViewEntity entity;

    public SearchDidSubmitCandidate(LiveMapDrawerContentViewEntity entity) {
        this.entity = entity;
    }
}
