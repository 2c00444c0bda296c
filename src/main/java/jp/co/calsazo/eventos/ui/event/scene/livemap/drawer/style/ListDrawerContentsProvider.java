/*
 * Shows the default list of drawer entries with no header. The entity list given to the
 * constructor feeds both the ListDrawerAdapter and the ListDrawerAction. No space is added above
 * the search bar, so the list takes the whole content area height. It borrows the booth minimum
 * and peek dimensions, does nothing on reach-top or leave-top, and requests no overlay toolbar.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style;

import android.view.LayoutInflater;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.ListDrawerAction;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.adapter.ListDrawerAdapter;

/**
 * ドロワーのコンテンツ提供者
 *
 */
public final class ListDrawerContentsProvider extends DrawerContentsProvider {

    // listView
    private ListView listView;

    private List<LiveMapDrawerContentViewEntity> entities;

    public ListDrawerContentsProvider(DrawerController drawerController, List<LiveMapDrawerContentViewEntity> entities) {
        super(drawerController);
        this.entities = entities;
    }

    /**
     * コンテンツの実装
     *
     */
    @Override
    void layoutContents() {

        ConstraintLayout drawerContainer = (ConstraintLayout) getDrawerController().findViewById(R.id.live_map_drawer_content_area);
        if (drawerContainer == null) {

            return;
        }

        drawerContainer.removeAllViews();

        // With a non-null root, inflate attaches to drawerContainer and returns it, so the list
        // lookup searches the new content.
        ConstraintLayout inflateResult = (ConstraintLayout) LayoutInflater.from(
                getDrawerController().getContext()).inflate(R.layout.block_live_map_default_drawer_content_layout,
                drawerContainer
        );

        listView = (ListView) inflateResult.findViewById(R.id.live_map_default_drawer_list_view);
        // The adapter combines the controller's content id with the constructor's entity list.
        ListDrawerAdapter adapter = new ListDrawerAdapter(getDrawerController().getContext(), drawerController.getContentId(), entities);
        listView.setAdapter(adapter);
        listView.setDivider(null);

        // Registers the list so the panel can coordinate dragging with list scrolling.
        getDrawerController().setScrollableView(listView);
    }

    @Override
    protected void setHeightForContentView(int height) {

        // listView is null if layoutContents returned early because the container was missing.
        if(listView == null){

            return;
        }

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) listView.getLayoutParams();
        // The height equals the content area exactly, because this provider adds no space above
        // the search bar.
        params.height = height;
        listView.setLayoutParams(params);
    }

    @Override
    protected void setAction() {

        if (drawerController == null) {

            return;
        }

        drawerController.setAction(new ListDrawerAction(entities));
    }

    @Override
    protected float heightForAboveSpaceFromBottomOfSearchBar() {

        // Zero keeps the content area at screen height minus status bar and toolbar.
        return 0;
    }

    @Override
    protected float heightForMinimizedDrawer() {

        // Reuses the booth dimension; the base constructor calls this, so it relies only on
        // drawerController.
        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_booth_minimum_height);
    }

    @Override
    protected float heightForDrawerPeekContents() {

        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_booth_peek_height);
    }

    @Override
    public void drawerDidReachTop() {

    }

    @Override
    public void drawerDidLeaveTop() {

    }

    @Override
    public boolean shouldSHowOverlayToolBar() {
        // Unlike the booth and category providers, it requests no overlay toolbar, in line with
        // its empty reach-top and leave-top callbacks.
        return false;
    }
}
