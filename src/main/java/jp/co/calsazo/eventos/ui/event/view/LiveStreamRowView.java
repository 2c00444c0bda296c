/*
 * Contract for a live stream row: bind stored contents with setEntity, read them back with
 * getEntity, and apply real-time state with update.
 */
package jp.co.calsazo.eventos.ui.event.view;

import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity;

public interface LiveStreamRowView {
    public void setEntity(LiveStreamContentsEntity entity);
    public LiveStreamContentsEntity getEntity();
    public void update(LiveStreamEntity entity);
}
