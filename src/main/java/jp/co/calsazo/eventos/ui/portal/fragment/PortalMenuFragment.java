/*
 * Shows a portal menu as a list of content blocks: onCreate loads the menu model for the
 * fragment's content id through PortalMenuWorker, and the inherited list machinery later reads the
 * blocks through getContentsBlockModel.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockListFragment;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.portal.worker.PortalMenuWorker;
import jp.co.calsazo.eventos.model.portal.PortalMenuModel;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;

/**
 * ポータル：メニュー
 */
public class PortalMenuFragment extends ContentBlockListFragment {
    @SuppressWarnings({"UnusedDeclaration"})
    private static final String TAG = PortalMenuFragment.class.getSimpleName();

    private PortalMenuModel model;

    /**
     * Puts the id in the arguments under "content_id"; the contentId field read in onCreate is
     * inherited, not set here.
     */
    public static PortalMenuFragment newInstance(int contentId) {
        PortalMenuFragment fragment = new PortalMenuFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
        // Has to run before getContentsBlockModel, which dereferences model without a null check.
        this.model = new PortalMenuWorker().getMenu(contentId);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The title text is cleared to an empty string instead of being taken from the contents
        // info.
        this.getTitleBar().setTitle("");
        this.getTitleBar().setIsDiviver(false);
        this.getTitleBar().applyBackGroundColor();
        view.setBackgroundColor(themeColor.background.base);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getModuleId() {
        return 2;
    }

    @Override
    protected List<ContentBlockModel> getContentsBlockModel() {
        return this.model.contentsList;
    }
}
