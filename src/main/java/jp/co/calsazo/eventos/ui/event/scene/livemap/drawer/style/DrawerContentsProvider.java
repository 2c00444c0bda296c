/*
 * Base for the live map drawer contents; it holds the panel geometry shared by every style.
 * layout() runs its steps in a fixed order: the subclass action, then the height computation from
 * screen, status bar and toolbar sizes plus subclass dimensions, then the subclass view inflation,
 * the content height assignment and finally an EventBus bottom-offset event. The computed range,
 * anchor ratio and minimum height are exposed through getters. clean() empties the shared content
 * area and posts the leave-top event.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.ComponentSizeUtil;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * ドロワーのコンテンツ提供者
 */
public abstract class DrawerContentsProvider {

    final DrawerController drawerController;
    private float heightForContentArea = 0;
    private float drawerRangeHeight = 0;
    private final float minimumDrawerHeight;
    private float anchorOffsetRatio = 0;
    private float toolBarBottomOffsetRatio = 0.0f;
    private final float drawerHandleHeight;

    DrawerContentsProvider(DrawerController drawerController) {

        this.drawerController = drawerController;
        drawerHandleHeight = drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_handle_height);
        // heightForMinimizedDrawer runs inside this constructor, before subclass fields are
        // initialized, so implementations may use only drawerController.
        minimumDrawerHeight = drawerHandleHeight + heightForMinimizedDrawer();
    }

    DrawerController getDrawerController() {

        return drawerController;
    }

    public void clean() {

        ConstraintLayout drawerContainer = (ConstraintLayout) drawerController.findViewById(R.id.live_map_drawer_content_area);
        // With no container, nothing is cleared and no leave-top event is posted.
        if (drawerContainer == null) {

            return;
        }

        drawerContainer.removeAllViews();
        // Detaches the scrollable view from the panel once its views are removed.
        drawerController.setScrollableView(null);

        EventBus.getDefault().post(new DrawerEvent.OnDrawerDidLeaveTop());
    }

    protected abstract float heightForAboveSpaceFromBottomOfSearchBar();

    protected abstract float heightForMinimizedDrawer();

    protected abstract float heightForDrawerPeekContents();

    abstract void layoutContents();

    /**
     * 高さを設定する
     * DrawerContentsProviderで共通の処理
     */
    private void setHeight() {

        // 検索バー下部からの高さを加算
        heightForContentArea = ComponentSizeUtil.getScreenHeight()
                               - ComponentSizeUtil.getStatusBarHeight((Activity) drawerController.getContext())
                               - drawerController.getContext().getResources().getDimension(R.dimen.live_map_tool_bar_height)
                               + heightForAboveSpaceFromBottomOfSearchBar();

        // ドロワーはいま段一つ見部分がある。
        // それもあわせた高さを設定し、それの展開された高さとする。
        float drawerNormalHeight= heightForContentArea + drawerHandleHeight;

        // Caps the drawer layout at the fully expanded height.
        ConstraintLayout layout = (ConstraintLayout) drawerController.findViewById(R.id.live_map_drawer_layout);
        layout.setMaxHeight((int)(drawerNormalHeight));

        drawerController.setPanelHeight((int) minimumDrawerHeight);
        // The range is the travel between collapsed and expanded; for example, screen 2000, status
        // bar 50, toolbar 150 and above-space 0 give a content area of 1800, plus a 30 px handle
        // gives 1830, and with a minimum of 130 the range is 1700.
        drawerRangeHeight = drawerNormalHeight - minimumDrawerHeight;

        // The anchor is the peek height as a fraction of the range; a 340 px peek over 1700 gives
        // 0.2.
        anchorOffsetRatio = heightForDrawerPeekContents() / drawerRangeHeight;
        drawerController.setAnchorPoint(anchorOffsetRatio);


        // A fixed value, independent of the computed heights.
        toolBarBottomOffsetRatio = 0.99f;

        // The drawer opens at the anchor, showing the peek contents.
        drawerController.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);

    }

    protected abstract void setHeightForContentView(int height);

    abstract void setAction();

    public void layout() {

        setAction();
        // Must run before setHeightForContentView, which uses the heightForContentArea computed
        // here.
        setHeight();

        layoutContents();
        setHeightForContentView((int) heightForContentArea);
        // Reports the anchored drawer height, minimum plus peek, as the new bottom offset.
        EventBus.getDefault().post(new DrawerEvent.OnUpdateBottomOffset((int)(minimumDrawerHeight + heightForDrawerPeekContents())));
    }

    /**
     * This getter and those below return 0 until layout() has run setHeight; the minimum height is
     * set in the constructor.
     */
    public float getDrawerRangeHeight() {

        return drawerRangeHeight;
    }

    public float getMinimumDrawerHeight() {

        return minimumDrawerHeight;
    }

    public float getAnchorOffsetRatio() {

        return anchorOffsetRatio;
    }

    public float getToolBarBottomOffsetRatio() {

        return toolBarBottomOffsetRatio;
    }

    public abstract void drawerDidReachTop();

    public abstract void drawerDidLeaveTop();

    public abstract boolean shouldSHowOverlayToolBar();

}
