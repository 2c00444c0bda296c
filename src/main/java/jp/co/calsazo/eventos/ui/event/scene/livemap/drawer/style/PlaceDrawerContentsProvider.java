/*
 * Builds the place-detail drawer. layoutContents loads the place named by placeId through
 * PlaceWorker, then fills the drawer with a header (name and favorite toggle) over a scrollable
 * web view of the place's HTML. The favorite toggle reads its state from FavoriteWorker and saves
 * changes by posting a LiveMapUpdateFavoriteHandler. setHeightForContentView resizes the views
 * that layoutContents stored, so layoutContents must have found them first. drawerDidReachTop and
 * drawerDidLeaveTop post EventBus events that ask for the place title bar to be shown or removed.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.db.event.worker.PlaceWorker;
import jp.co.calsazo.eventos.model.event.PlaceModel;
import jp.co.calsazo.eventos.ui.base.view.GeneralWebView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.PlaceDrawerAction;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEventContext;
import jp.co.calsazo.eventos.ui.event.scene.livemap.handler.LiveMapUpdateFavoriteHandler;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model.TopPlaceTitleBarViewModel;

import org.greenrobot.eventbus.EventBus;

import xyz.hanks.library.bang.SmallBangView;

/**
 * ドロワーの中身担当クラスの1。
 *
 * 施設詳細ドロワーの中身としてコンテンツを表示する。
 *
 * 施設を表示するとき。
 * ブロックtoolBarを重ねる。
 */
public final class PlaceDrawerContentsProvider extends DrawerContentsProvider{
    /** お気に入りボタン */
    private SmallBangView favorite_check;
    /** ページ表示ビュー */
    private GeneralWebView webView;

    /**
     * レイアウト。
     */
    private ConstraintLayout contentLayout;

    /**
     * Scroll area below the header, handed to the controller as its scrollable view. Its height is
     * the drawer height minus the header.
     */
    private ScrollView scrollView;

    /**
     * Place name cached by layoutContents so that drawerDidReachTop can build the title bar
     * without querying again. It stays null until layoutContents has run.
     */
    private String name;

    /**
     * Place to show. Together with contentId and the fixed 32, it keys both the PlaceWorker lookup
     * and the favorite record.
     */
    private int placeId = 0;

    /**
     * Content the place belongs to. It is passed on to the favorite lookup, the favorite update,
     * the drawer action and the title bar model.
     */
    private int contentId = 0;

    /**
     * 施設詳細ドロワーの中身を作成する。
     * @param controller ドロワーコントローラ。
     * @param contentId このドロワーで表示している情報を含むコンテント。
     * @param placeId 表示する施設ID。
     */
    public PlaceDrawerContentsProvider(DrawerController controller, int contentId, int placeId) {
        // The base class keeps the controller. The other methods reach it through drawerController
        // or getDrawerController().
        super(controller);

        this.contentId = contentId;

        this.placeId = placeId;
    }

    /**
     * ドロワーのコンテンツを配置する。
     *
     */
    @Override
    void layoutContents() {
        // レイアウト設置するViewを取得する。
        final ConstraintLayout contentArea = getDrawerController().findViewById(R.id.live_map_drawer_content_area);

        // Viewがnullの場合は処理終了
        if (contentArea == null) return;

        // 中を全削除して初期化
        contentArea.removeAllViews();

        // 枠となるレイアウトをインフレータする。
        final ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(getDrawerController().getContext())
                .inflate(R.layout.block_live_map_drawer_place_webview, contentArea);

        // ヘッダー領域をタップできるようにする。
        layout.findViewById(R.id.live_map_content_header).setOnClickListener(new View.OnClickListener() {

            // Tapping the header asks the controller to expand the panel. The request goes through
            // delayPanelState, not an immediate state change.
            @Override
            public void onClick(View v) {
                // パネルを展開する。
                drawerController.delayPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });

        {
            // タイトル
            final TextView titleView = layout.findViewById(R.id.title);

            final TextView detailView = layout.findViewById(R.id.detail);

            favorite_check = layout.findViewById(R.id.favorite_check);

            webView = layout.findViewById(R.id.web_view);

            webView.setIsExternal(true);

            scrollView = layout.findViewById(R.id.scroll_view);

            // コンテントの外枠。
            contentLayout = layout.findViewById(R.id.live_map_webview_drawer_content_layout);

            // Reads the place from the database on every layout. Its name and outputHtml fill the
            // title and the web view.
            final PlaceModel model = new PlaceWorker().getPlaceById(placeId);

            // Kept in a field as well as shown, because drawerDidReachTop needs the name later.
            name = model.name;

            titleView.setText(name);

            // お気に入りの状態を表示する。
            favorite_check.setSelected(isFavorited());

            // ボタンが押されたときにイベントを取得する。
            favorite_check.setOnClickListener(new View.OnClickListener() {
                /**
                 * クリックされたときの処理。
                 *
                 * @param v クリックされたView.
                 */
                @Override
                public void onClick(View v) {
                    // お気に入り状態を登録、削除する。
                    boolean isFavorite = !isFavorited();

                    // The new state is the inverse of what is stored now, read fresh rather than
                    // taken from the view. The button is updated at once, before the stored
                    // favorite changes.
                    v.setSelected(isFavorite);

                    // 施設お気に入り更新ハンドラを発行する。
                    Runnable runnable = new LiveMapUpdateFavoriteHandler(32,
                            contentId, placeId, model.name, isFavorite);

                    // The update is posted to this thread's looper, not run inline, so the stored
                    // favorite changes after this click handler returns.
                    new Handler().post(runnable);

                    // Like の場合アニメーションする。
                    if (true == isFavorite) {
                        ((SmallBangView) v).likeAnimation();
                    }
                }
            });

            // 表示する内容を設定する。
            webView.setHtml(model.outputHtml);

            // Hands the scroll view to the controller so that scrolling inside it works with panel
            // dragging.
            getDrawerController().setScrollableView(scrollView);
        }
    }

    /**
     * お気に入り済みか返す。
     * @return お気に入り登録済みならtrue.
     */
    private boolean isFavorited(){
        // 既にお気に入り登録済みならtrue.
        return null != new FavoriteWorker().getByDetailId(32,
                contentId, placeId);
    }

    /**
     * Example: for height 800 and a header dimension of 120, the outer layout gets 800 and the
     * scroll view gets 680. Both views must be non-null, so layoutContents must have run.
     */
    @Override
    protected void setHeightForContentView(int height) {

        // The cast holds because contentLayout sits inside a ConstraintLayout in the inflated
        // layout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)contentLayout.getLayoutParams();

        /** 高さ拡縮。 */
        params.height = height;

        contentLayout.setLayoutParams(params);

        // The scroll view is sized separately so that the header keeps its fixed height and only
        // the content area shrinks or grows.
        ViewGroup.LayoutParams params1 = scrollView.getLayoutParams();

        /** 高さ拡縮。ヘッダー分を除く。 */
        params1.height = height - (int)drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_place_header);

        scrollView.setLayoutParams(params1);
    }

    /**
     * ドロワーの行動を登録する。
     */
    @Override
    protected void setAction() {
        // With no controller there is nowhere to register an action, so the method returns.
        if (drawerController == null) return;

        // Registers an action built from contentId and placeId, so the place can be identified
        // again later.
        drawerController.setAction(new PlaceDrawerAction(contentId, placeId));
    }

    /**
     * Returns the place header height plus one pixel.
     */
    @Override
    protected float heightForAboveSpaceFromBottomOfSearchBar() {
        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_place_header) + 1f;
    }

    /**
     * The minimum height and the peek height share the stage dimensions, not place-specific ones.
     */
    @Override
    protected float heightForMinimizedDrawer() {
        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_stage_minimum_height);
    }

    @Override
    protected float heightForDrawerPeekContents() {
        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_stage_peek_height);
    }

    /**
     * Builds the title bar from the cached name and ids, then posts a request to show the place
     * toolbar.
     */
    @Override
    public void drawerDidReachTop() {
        // name is null here if layoutContents never ran or returned early.
        final TopPlaceTitleBarViewModel model = new TopPlaceTitleBarViewModel(contentId, placeId, name);

        DrawerEventContext eventContext = new DrawerEventContext(model);

        // 施設のToolBar表示を要求する。
        EventBus.getDefault().post(new DrawerEvent.OnDrawerDidReachTop(eventContext));
    }

    /**
     * Tells listeners the drawer left the top, then re-reads the stored favorite so the button
     * matches the database.
     */
    @Override
    public void drawerDidLeaveTop() {
        // 上部から離れたことを通知する。
        EventBus.getDefault().post(new DrawerEvent.OnDrawerDidLeaveTop());

        // favorite_check is null until layoutContents has found it.
        if (favorite_check == null) return;

        favorite_check.setSelected(isFavorited());
    }

    /**
     * true: this drawer asks for the overlay toolbar at the top.
     */
    @Override
    public boolean shouldSHowOverlayToolBar() { return true;}
}
