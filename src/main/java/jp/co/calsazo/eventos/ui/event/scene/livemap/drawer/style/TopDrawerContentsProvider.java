/*
 * Fills the default top drawer with a divider-less ListView. A TopDrawerAdapter feeds it models
 * built from the controller's contentId. The list is registered as the controller's scrollable
 * view and resized directly to the drawer height. This drawer reserves no header space, registers
 * a TopDrawerAction and posts no events at the top.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style;

import android.view.LayoutInflater;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.TopDrawerAction;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.adapter.TopDrawerAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.model.DrawerListViewModel;

/**
 * ドロワーの中身担当クラスの1。
 *
 * トップドロワーの中身としてコンテンツを表示する。
 *
 */
public final class TopDrawerContentsProvider extends DrawerContentsProvider {
    /**
     * コンテンツ各項目を列挙するリストビュー。
     */
    private ListView listView;

    /**
     * トップドロワーの中身を初期化する。
     * @param controller ドロワーコントローラ。
     */
    public TopDrawerContentsProvider(DrawerController controller) {
        // Needs only the controller. Everything shown comes from the controller's contentId when
        // the layout is built.
        super(controller);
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
        final ConstraintLayout layout = (ConstraintLayout)LayoutInflater.from(getDrawerController().getContext())
                .inflate(R.layout.block_live_map_default_drawer_content_layout, contentArea);

        // layout is contentArea itself, because inflate with a parent attaches to it and returns
        // that parent. The lookup therefore finds the list that was just added.
        listView = layout.findViewById(R.id.live_map_default_drawer_list_view);

        // The list models are rebuilt from the contentId on every layout. The adapter also gets
        // the controller, unlike the one in the type drawer.
        TopDrawerAdapter adapter = new TopDrawerAdapter(drawerController, getDrawerController().getContext(),
                getDrawerController().getContentId(), DrawerListViewModel.createDrawerListViewModels(getDrawerController().getContentId()));

        // リストアダプタを設定する。
        listView.setAdapter(adapter);

        // 区切り線を消す。
        listView.setDivider(null);

        // Registers the list so that list scrolling and panel dragging can work together.
        getDrawerController().setScrollableView(listView);
    }

    @Override
    protected void setHeightForContentView(int height) {
        // Skips resizing when layoutContents has not stored the list yet, or returned early
        // because the content area was missing.
        if (listView == null) return;

        // With no header space reserved, the list takes the full height it is given.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)listView.getLayoutParams();

        /** 高さ拡縮。 */
        params.height = height;

        listView.setLayoutParams(params);
    }

    /**
     * ドロワーの行動を登録する。
     */
    @Override
    protected void setAction() {
        // The registered action carries no arguments. The top drawer needs no ids to be restored.
        if (drawerController == null) return;

        drawerController.setAction(new TopDrawerAction());
    }

    /**
     * Minimum and peek heights come from the default drawer dimensions.
     */
    @Override
    protected float heightForMinimizedDrawer() {
        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_default_minimum_height);
    }

    @Override
    protected float heightForDrawerPeekContents() {
        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_default_peek_height);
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
    protected float heightForAboveSpaceFromBottomOfSearchBar() {
        // 0 means the list starts directly under the search bar.
        return 0f;
    }

    @Override
    public boolean shouldSHowOverlayToolBar() {
        // false: the top drawer keeps the regular toolbar.
        return false;
    }
}
