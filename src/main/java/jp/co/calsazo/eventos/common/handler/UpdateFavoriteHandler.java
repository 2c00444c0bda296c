/*
 * A Runnable that applies one favorite change. run() inserts or deletes the local favorite row
 * keyed by module, content and detail ids, then sends the matching store or delete API call with
 * only the content and detail ids. Afterwards it posts DrawerEvent.OnDrawerFavoriteChange on the
 * default EventBus so subscribers can refresh.
 */
package jp.co.calsazo.eventos.common.handler;

import jp.co.calsazo.eventos.api.event.FavoriteDeleteApi;
import jp.co.calsazo.eventos.api.event.FavoriteStoreApi;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;

public class UpdateFavoriteHandler implements Runnable {

    private int moduleId;

    private int contentId;

    private int detailId;

    private String title;

    /**
     * true adds the favorite and false removes it; this picks both the database action and the API
     * call.
     */
    private boolean favorite;

    public UpdateFavoriteHandler(int moduleId, int contentId, int detailId, String title, boolean favorite) {
        this.moduleId = moduleId;
        this.contentId = contentId;
        this.detailId = detailId;
        this.title = title;
        this.favorite = favorite;
    }

    @Override
    public void run() {
        // データベース更新
        FavoriteWorker worker = new FavoriteWorker();
        if (favorite) {
            worker.insert(moduleId, contentId, detailId);

            // お気に入り登録APIを送信
            new FavoriteStoreApi(contentId, detailId, title).send();
        } else {
            worker.delete(moduleId, contentId, detailId);

            // お気に入り削除APIを送信
            new FavoriteDeleteApi(contentId, detailId).send();
        }

        // Posted in both branches, after the local change and the API send call.
        EventBus.getDefault().post(new DrawerEvent.OnDrawerFavoriteChange());
    }
}
