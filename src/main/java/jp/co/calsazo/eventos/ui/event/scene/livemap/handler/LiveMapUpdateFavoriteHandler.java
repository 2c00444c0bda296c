/*
 * Runs the shared favourite update from the parent handler, then posts
 * DrawerEvent.OnDrawerFavoriteChange on the default EventBus, so drawer subscribers only hear of
 * the change after super.run() has returned.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.handler;

import jp.co.calsazo.eventos.common.handler.UpdateFavoriteHandler;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;

public class LiveMapUpdateFavoriteHandler extends UpdateFavoriteHandler {
    public LiveMapUpdateFavoriteHandler(int event_id, int content_id, int model_id, String model_type, boolean to_be_favorite) {
        super(event_id, content_id, model_id, model_type, to_be_favorite);
    }

    @Override
    public void run() {
        super.run();

        // ドロワーに送信
        EventBus.getDefault().post(new DrawerEvent.OnDrawerFavoriteChange());
    }
}
