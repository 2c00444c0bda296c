/*
 * Shows a content block list for a menu content. The menu model is loaded in onCreate and its
 * contentsList feeds the list. initView sets the title from the stored content info and applies
 * the theme background.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockListFragment;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.MenuWorker;
import jp.co.calsazo.eventos.model.event.MenuModel;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;

public class MenuFragment extends ContentBlockListFragment {
    private static final String TAG = MenuFragment.class.getSimpleName();

    private MenuModel model;

    public static MenuFragment newInstance(int contentId) {
        MenuFragment fragment = new MenuFragment();
        Bundle arg = new Bundle();
        arg.putInt("content_id", contentId);

        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);

        MenuWorker worker = new MenuWorker();
        // Loaded in onCreate so the model exists before the list asks for its blocks;
        // getContentsBlockModel reads model without a null check.
        model = worker.getMenu(contentId);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // タイトルセット
        ContentsInfoWorker infoWorker = new ContentsInfoWorker();
        // The title is the stored title for contentId, looked up each time the view is built.
        getTitleBar().setTitle(infoWorker.getTitleById(contentId));

        view.setBackgroundColor(getThemeColor().background.base);
    }

    @Override
    protected List<ContentBlockModel> getContentsBlockModel() {
        return model.contentsList;
    }

    @Override
    protected int getModuleId() {
        return 2;
    }

}
