/*
 * Holds the static helpers shared by the drawer adapters: a dp-to-pixel conversion for views built
 * in code, and the single place where a content tap becomes a DrawerEvent on the default EventBus.
 * The class cannot be instantiated and is visible only inside its package.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.adapter;

import android.content.Context;

import jp.co.calsazo.eventos.common.util.ComponentSizeUtil;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * ドロワーのアダプタ共通処理
 */
final class DrawerViews {

    private DrawerViews() {
    }

    static int dp(Context context, float dp) {
        // The int cast truncates toward zero. For example, a result of 10.75 pixels becomes 10.
        return (int) ComponentSizeUtil.convertDpToPixel(dp, context);
    }

    /**
     * A content row tap: a booth opens the booth drawer, a place the place drawer; other types and
     * contents without a connection do nothing.
     */
    static void postContentTap(LiveMapDrawerContentViewEntity entity, boolean isVisibleOtherMarkers) {
        // Both connection ids must be present. If either is null, no event is posted.
        if (entity.connection_content_id == null || entity.connection_id == null) {
            return;
        }
        switch (entity.getType()) {
            case Booth:
                // isVisibleOtherMarkers is passed through unchanged: the card strip sends false
                // and the list drawer sends true.
                EventBus.getDefault().post(new DrawerEvent.OnBoothTap(entity.connection_content_id, entity.connection_id, entity.live_map_spot_id, entity.name, isVisibleOtherMarkers));
                break;
            case Place:
                EventBus.getDefault().post(new DrawerEvent.OnPlaceTap(entity.connection_content_id, entity.connection_id, entity.live_map_spot_id, entity.name, isVisibleOtherMarkers));
                break;
            default:
                break;
        }
    }

}
