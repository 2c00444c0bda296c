/*
 * Builds the booth detail drawer. On layout it clears the shared drawer area, inflates the
 * web-view layout, fills the image, title, booth-name tag and category line from the booth and
 * live map workers, renders the booth HTML and records a view history entry. The favorite button
 * takes its state from FavoriteWorker, and a tap flips it and queues a
 * LiveMapUpdateFavoriteHandler on a Handler. The title kept during layout is sent later in the
 * reach-top event, and leaving the top re-reads the favorite state. Heights come from booth
 * dimension resources and are applied in the order the base layout() sets.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style;

import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.db.event.worker.ViewHistoryWorker;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.ui.base.view.GeneralWebView;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.BoothDrawerAction;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEventContext;
import jp.co.calsazo.eventos.ui.event.scene.livemap.handler.LiveMapUpdateFavoriteHandler;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model.TopBoothTitleBarViewModel;

import org.greenrobot.eventbus.EventBus;

import xyz.hanks.library.bang.SmallBangView;

/**
 * ブースドロワーの表示
 */
public final class BoothDrawerContentsProvider extends DrawerContentsProvider {

    // BoothId
    private int boothId = 0;

    // ContentId
    private int contentId = 0;

    // 最上部に出てくる文字列
    private String title;

    // witdget
    private ConstraintLayout contentLayout;

    /**
     * Favorite toggle; it stays null until layoutContents inflates the layout, which is why
     * drawerDidLeaveTop checks it before use.
     */
    private SmallBangView favorite_check;

    private GeneralWebView webView;

    /**
     * Scroll container handed to the controller as the scrollable view; setHeightForContentView
     * makes it one row shorter than the content area.
     */
    private ScrollView scrollView;

    /**
     * コンストラクタ
     *
     * @param contentId
     * @param boothId
     */
    public BoothDrawerContentsProvider(DrawerController drawerController, int contentId, int boothId) {

        super(drawerController);
        this.contentId = contentId;
        this.boothId = boothId;
    }

    @Override
    void layoutContents() {

        ConstraintLayout drawerContainer
                = (ConstraintLayout) getDrawerController().findViewById(R.id.live_map_drawer_content_area);
        if (drawerContainer == null) {

            return;
        }

        // Clears whatever the previous provider inflated, so only this booth's views remain in the
        // shared area.
        drawerContainer.removeAllViews();

        // With a non-null root, inflate attaches the layout to drawerContainer and returns that
        // container, so the lookups below search inside it.
        ConstraintLayout drawerView = (ConstraintLayout) LayoutInflater.from(getDrawerController().getContext()).inflate(
                R.layout.block_live_map_drawer_webview, drawerContainer);

        // コンテンツ領域
        View contentHead = drawerView.findViewById(R.id.live_map_content_header);
        contentHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the header expands the panel fully through the controller's delayed
                // state change.
                drawerController.delayPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });
        // タイトルイメージ画像
        ImageCenterCropView image = (ImageCenterCropView) drawerView.findViewById(R.id.image);
        TextView title = (TextView) drawerView.findViewById(R.id.title); // タイトル
        TextView tag = (TextView) drawerView.findViewById(R.id.tag); // タグ
        TextView detail = (TextView) drawerView.findViewById(R.id.detail); // 詳細

        favorite_check  = drawerView.findViewById(R.id.favorite_check); // お気に入りチェック

        webView = (GeneralWebView)  drawerView.findViewById(R.id.web_view);
        webView.setIsExternal(true);


        scrollView = (ScrollView) drawerView.findViewById(R.id.scroll_view);
        contentLayout = drawerView.findViewById(R.id.live_map_webview_drawer_content_layout);



        // データ取得
        BoothWorker worker = new BoothWorker();
        // Loads the booth's detail model; the title, image URL and HTML all come from this one
        // result.
        BoothDetailModel model = worker.getContentsByBoothId(contentId, boothId);

        // 画像
        if (model.imageUrl != null && !model.imageUrl.isEmpty()) {
            ImageObject imageObj = new ImageObject();
            imageObj.file = model.imageUrl;
            image.drawableImageObject(imageObj, 1, 1, false);
        } else {
            image.drawableImageResource(R.drawable.default_pic_booth, 1, 1);
        }
        // タイトルの値を保持しておく
        this.title = model.title;


        // タイトル
        title.setText(model.title);
        // タグ
        LiveMapWorker liveMapWorker = new LiveMapWorker();
        // The tag text comes from the live map base of the controller's content id, not from the
        // booth record; with no base or an empty booth_name the tag is hidden.
        LiveMapBaseEntity base = liveMapWorker.getBaseByContentId(drawerController.getContentId());
        if (base == null || base.booth_name == null || base.booth_name.isEmpty()) {

            tag.setVisibility(View.GONE);

        } else {

            tag.setText(base.booth_name);
            tag.setVisibility(View.VISIBLE);
        }
        tag.setBackgroundColor(getDrawerController().getContext().getResources().getColor(R.color.liveMapDrawerTagBooth));
        // 詳細
        detail.setText(StringUtil.implode(worker.getCategoryName(boothId, contentId), " / "));

        // The initial state mirrors whether a favorite record exists for this content and booth.
        favorite_check.setSelected(isFavorited());

        // お気に入りボタンクリック
        favorite_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // The new state is the opposite of what is stored, not of the view's selected
                // flag, so each tap toggles against the database.
                final boolean isSelected = !isFavorited();
                v.setSelected(isSelected);

                Handler handler = new Handler();
                // The update is posted to run later on the current looper, so the stored state
                // changes after this click returns; isFavorited and the history insert use the
                // same 8, content id and booth id.
                handler.post(new LiveMapUpdateFavoriteHandler(8, contentId, boothId, model.title, isSelected));

                // The burst animation plays only when a favorite is being added.
                if(isSelected) {

                    final SmallBangView content = (SmallBangView)v;
                    content.likeAnimation();
                }

            }
        });


        // ヒストリ追加
        ViewHistoryWorker viewHistoryWorker = new ViewHistoryWorker();
        // A history record is inserted every time the layout is built, including when the same
        // booth is laid out again.
        viewHistoryWorker.insert(8, contentId, boothId);

        // webViewにセット
        webView.setHtml(model.outputHtml);

        // Lets the sliding panel coordinate dragging with scrolling of the detail content.
        getDrawerController().setScrollableView(scrollView);
    }




    /**
     * 保存されたデータから取得
     *
     * @return
     */
    private boolean isFavorited() {

        FavoriteWorker favoriteWorker = new FavoriteWorker();
        // A non-null record means the booth is favorited.
        return favoriteWorker.getByDetailId(8, contentId, boothId) != null;
    }

    @Override
    protected void setHeightForContentView(int height) {

        // height is the base content area, which already includes
        // heightForAboveSpaceFromBottomOfSearchBar (one row plus 1).
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) contentLayout.getLayoutParams();
        params.height = height;
        contentLayout.setLayoutParams(params);


        ViewGroup.LayoutParams params2 = scrollView.getLayoutParams();
        // The scroll view is one row shorter, leaving room for the header row; for example, height
        // 1861 with a 60 px row gives 1801.
        params2.height = height - (int)drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_content_list_row_height);
        scrollView.setLayoutParams(params2);
    }

    @Override
    protected void setAction() {

        if (drawerController == null) {

            return;
        }

        // layout() calls this first, so the action is pushed before any heights are computed.
        drawerController.setAction(new BoothDrawerAction(contentId, boothId));
    }

    @Override
    protected float heightForAboveSpaceFromBottomOfSearchBar() {

        float height = drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_content_list_row_height);
        // One row height plus one pixel is added to the content area above the bottom of the
        // search bar.
        return height + 1;
    }

    @Override
    protected float heightForMinimizedDrawer() {

        Resources r = drawerController.getContext().getResources();
        // Called from the base constructor to fix the collapsed height, so it relies only on
        // drawerController.
        return r.getDimension(R.dimen.live_map_drawer_booth_minimum_height);
    }

    @Override
    protected float heightForDrawerPeekContents() {

        Resources r = drawerController.getContext().getResources();
        return r.getDimension(R.dimen.live_map_drawer_booth_peek_height);
    }


    @Override
    public void drawerDidReachTop() {

        // Wraps the ids and the title kept by layoutContents in a title bar model and posts it on
        // the default EventBus; title is null if layout has not run.
        TopBoothTitleBarViewModel viewModel = new TopBoothTitleBarViewModel(contentId, boothId, title);
        DrawerEventContext context = new DrawerEventContext(viewModel);
        EventBus.getDefault().post(new DrawerEvent.OnDrawerDidReachTop(context));
    }

    @Override
    public void drawerDidLeaveTop() {

        EventBus.getDefault().post(new DrawerEvent.OnDrawerDidLeaveTop());

        if (favorite_check == null) {

            return;
        }
        // Brings the button back in line with the stored favorite state when the drawer leaves the
        // top.
        favorite_check.setSelected(isFavorited());
    }

    @Override
    public boolean shouldSHowOverlayToolBar() {
        return true;
    }
}
