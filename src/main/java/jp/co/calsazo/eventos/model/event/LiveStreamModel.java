/*
 * Pairs a live stream's stored contents entity with a LiveStreamFireBaseDB connection opened for
 * its content_id and live_stream_id, and caches the latest LiveStreamEntity that connection
 * delivers. The constructor opens the connection and registers the update callback through
 * refresh(). Each non-null update replaces streamEntity and is passed on to the model's own
 * listener, if one is set. destroy() drops that listener and closes the connection; refresh() must
 * not be called afterwards, because fireBaseDB is then null.
 */
package jp.co.calsazo.eventos.model.event;

import android.content.Context;

import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamFireBaseDB;

/**
 * LiveStream情報を保持するモデルクラス<br/>
 * {@link jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity}と{@link jp.co.calsazo.eventos.db.event.firebase.LiveStreamFireBaseDB}から取得した{@link jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity}を合わせ持っている
 */
public class LiveStreamModel {

    public LiveStreamContentsEntity contentsEntity;
    public LiveStreamFireBaseDB fireBaseDB;
    public LiveStreamEntity streamEntity;
    /**
     * Read when each update arrives, so a listener set after construction still gets later
     * updates.
     */
    private OnChangedStreamListener onChangedStreamListener;

    public LiveStreamModel(Context context, LiveStreamContentsEntity contentsEntity) {
        this.contentsEntity = contentsEntity;
        // contentsEntity must be non-null; its two ids choose the stream this connection follows.
        fireBaseDB = new LiveStreamFireBaseDB(context, contentsEntity.content_id, contentsEntity.live_stream_id);
        refresh();
    }

    /**
     * FireBaseからのLiveStreamEntityの変更リスナーを設定し、LiveStreamEntityをFireBaseの最新のものに更新する
     */
    public void refresh() {
        fireBaseDB.setOnSingleChangedStreamListener(new LiveStreamFireBaseDB.OnChangedStreamListener() {
            @Override
            public void onChangedStream(LiveStreamEntity entity) {
                // A null update is ignored, so streamEntity keeps its previous value and stays
                // null until the first non-null delivery.
                if (entity != null) {
                    streamEntity = entity;
                    if (onChangedStreamListener != null) {
                        onChangedStreamListener.onChangedStream(LiveStreamModel.this);
                    }
                }
            }
        });
    }

    /**
     * インスタンスを破棄する<br/>
     * LiveStreamEntityの変更リスナーの破棄、FireBaseとの接続を解除する
     */
    public void destroy() {
        onChangedStreamListener = null;
        // The null check makes a second destroy() call do nothing.
        if (fireBaseDB != null) {
            fireBaseDB.destroy();
            fireBaseDB = null;
        }
    }

    public void setOnChangedStreamListener(OnChangedStreamListener onChangedStreamListener) {
        this.onChangedStreamListener = onChangedStreamListener;
    }

    public interface OnChangedStreamListener {
        void onChangedStream(LiveStreamModel model);
    }
}
