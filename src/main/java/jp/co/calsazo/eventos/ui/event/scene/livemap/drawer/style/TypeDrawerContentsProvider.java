/*
 * Shows a category drawer: a tappable title over a list of the given entities. The list is sized
 * to the drawer height minus the category header. The title, type and entity list given at
 * construction are reused by layoutContents, by the TypeDrawerAction registered in setAction, and
 * by the title bar model posted through EventBus when the drawer reaches the top. Leaving the top
 * posts the event that removes that toolbar.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.entity.LiveMapDrawerLayoutEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.TypeDrawerAction;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.adapter.ListDrawerAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEventContext;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model.TopCategoryTitleBarViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * ドロワーの中身担当クラスの1。
 *
 * 種類別ドロワーの中身としてコンテンツを表示する。
 *
 */
public final class TypeDrawerContentsProvider extends DrawerContentsProvider {
    /**
     * タイトル。
     */
    private String title = "";

    /**
     * 表示種類。
     */
    private LiveMapDrawerLayoutEntity.Type type;

    /**
     * 各要素を列挙するリストビュー。
     */
    private ListView listView;

    /**
     * データエンティティ群
     */
    private List<LiveMapDrawerContentViewEntity> entities;

    /**
     * 表示用タイトルビュー。
     */
    private TextView titleView;

    /**
     * 種類別ドロワーの中身を作成する。
     * @param controller ドロワーコントローラ。
     * @param title タイトル。
     * @param type 表示種類。
     * @param entities データエンティティ。
     */
    public TypeDrawerContentsProvider(DrawerController controller, String title,
                                      LiveMapDrawerLayoutEntity.Type type,
                                      List<LiveMapDrawerContentViewEntity> entities) {
        // Stores the title, type and entities unchanged. They are used later, not copied or
        // checked here.
        super(controller);

        this.title = title;

        this.type = type;

        this.entities = entities;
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
                .inflate(R.layout.block_live_map_category_drawer_content_layout, contentArea);

        // タイトルを設定する。
        titleView = layout.findViewById(R.id.list_title);
        // Shows the title given at construction. An empty or null title gives an empty header.
        titleView.setText(title);

        // タイトルをタップできるようにする。
        titleView.setOnClickListener(new View.OnClickListener() {

            // Tapping the title asks the controller to expand the panel through delayPanelState.
            @Override
            public void onClick(View v) {
                // パネルを展開する。
                drawerController.delayPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });

        // リストビューを取得する。
        listView = layout.findViewById(R.id.live_map_default_drawer_list_view);

        // The list is fed the entities passed in, tagged with the controller's contentId.
        ListDrawerAdapter adapter = new ListDrawerAdapter(getDrawerController().getContext(),
                drawerController.getContentId(), entities);

        // リストアダプタを設定する。
        listView.setAdapter(adapter);

        // 区切り線を消す。
        listView.setDivider(null);

        // Registers the list so that list scrolling works together with panel dragging.
        getDrawerController().setScrollableView(listView);
    }

    @Override
    protected void setHeightForContentView(int height) {

        // Skips resizing until layoutContents has stored the list.
        if (listView == null) return;

        // Example: for height 900 and a category header of 100, the list gets 800. The header
        // space comes from heightForAboveSpaceFromBottomOfSearchBar.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)listView.getLayoutParams();

        /** 高さ拡縮。 */
        params.height = height - (int)heightForAboveSpaceFromBottomOfSearchBar();

        listView.setLayoutParams(params);
    }

    /**
     * ドロワーの行動を登録する。
     */
    @Override
    protected void setAction() {
        if (drawerController == null) return;

        // The action keeps the title, type and entities, so the same drawer can be built again
        // from it.
        drawerController.setAction(new TypeDrawerAction(title, type, entities));
    }

    @Override
    protected float heightForAboveSpaceFromBottomOfSearchBar() {
        // The category header height. The same value sizes the list and the minimized drawer.
        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_category_header);
    }

    @Override
    protected float heightForMinimizedDrawer() {
        // The minimum height equals the header height, so the minimized drawer shows just the
        // title.
        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_category_header);
    }

    @Override
    protected float heightForDrawerPeekContents() {
        // The peek height comes from the category dimensions.
        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_category_peek_height);
    }

    @Override
    public void drawerDidReachTop() {
        // The toolbar model carries only the title, not the type or the entities.
        final TopCategoryTitleBarViewModel model = new TopCategoryTitleBarViewModel(title);

        DrawerEventContext eventContext = new DrawerEventContext(model);

        // カテゴリのToolBar表示を要求する。
        EventBus.getDefault().post(new DrawerEvent.OnDrawerDidReachTop(eventContext));
    }

    /**
     * Posts only the leave event. This drawer has no per-item state to refresh.
     */
    @Override
    public void drawerDidLeaveTop() {
        // 上部から離れたことを通知する。
        EventBus.getDefault().post(new DrawerEvent.OnDrawerDidLeaveTop());
    }

    /**
     * true: at the top, the category toolbar is overlaid.
     */
    @Override
    public boolean shouldSHowOverlayToolBar() { return true;}
}
