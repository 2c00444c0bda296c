/*
 * Provides the search drawer's sizes to the drawer framework. It adds no views, registers no
 * action and ignores the top-of-drawer callbacks. Only the minimum and peek heights come from
 * search-specific dimensions, and the overlay toolbar is turned off.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;

/**
 * ドロワーの中身担当クラスの1。
 *
 * 検索ドロワーの中身としてコンテンツを表示する。
 *
 *
 */
public final class SearchDrawerContentsProvider extends DrawerContentsProvider{

    private String searchText;

    /**
     * 検索ドロワーの状態を作成する。
     * @param controller ドロワーコントローラ
     * @param text 検索テキスト。
     */
    public SearchDrawerContentsProvider(DrawerController controller, String text) {
        // Stores the controller in the base class. The search text is kept only in a field.
        super(controller);

        searchText = text;
    }

    /**
     * ドロワーのコンテンツを配置する。
     *
     */
    @Override
    void layoutContents() {
    }

    @Override
    protected void setHeightForContentView(int height) {

    }

    /**
     * ドロワーの行動を登録する。
     */
    @Override
    protected void setAction() {
        // Returns without registering any action, whether or not the controller is set.
        if (drawerController == null) return;
    }

    @Override
    protected float heightForAboveSpaceFromBottomOfSearchBar() {
        // No header space is reserved above the content.
        return 0f;
    }

    @Override
    protected float heightForMinimizedDrawer() {
        // Reads the minimum height from the search resources. It needs a non-null controller.
        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_search_minimum_height);
    }

    @Override
    protected float heightForDrawerPeekContents() {
        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_search_peek_height);
    }

    @Override
    public void drawerDidReachTop() {
        // 一番上に行ったときは特に何もしない。
    }

    @Override
    public void drawerDidLeaveTop() {
        // 上部でない場合は特に何もしない。
    }

    @Override
    public boolean shouldSHowOverlayToolBar() {
        // false: the search drawer never asks for the overlay toolbar.
        return false;
    }
}
