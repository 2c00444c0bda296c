/*
 * Lists the favourite items of one content and opens a filtered list page when one is tapped.
 * initView loads the favourites model from FavoriteContentsWorker and hands its contents to the
 * list adapter, with this fragment as the click listener. onClickFavorite looks up the module of
 * the tapped item's target content. Module 8 opens the booth list page and module 9 the schedule
 * list page, both in favourites mode, and any other module does nothing.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteContentsWorker;
import jp.co.calsazo.eventos.model.event.FavoriteContentsModel;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.FavoriteContentsListAdapter;

public class FavoriteFragment extends ContentsBaseFragment implements FavoriteContentsListAdapter.FavoriteContentsListListener {

    private static String TAG = FavoriteFragment.class.getSimpleName();
    /**
     * Read in onCreate so that onCreateView can use it for the background; it must be set before
     * onCreateView runs.
     */
    protected ThemeColor themeColor;

    /**
     * Loaded in initView and read again on each tap, to build the page title from the favourites
     * title.
     */
    FavoriteContentsModel model;
    FavoriteContentsListAdapter adapter;

    public static FavoriteFragment newInstance(final int contentId) {
        FavoriteFragment fragment = new FavoriteFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeColor = this.getThemeColor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent and then added to contentsArea, so the themed background
        // covers only this layout.
        View v = inflater.inflate(R.layout.content_favorite, null);
        v.setBackgroundColor(themeColor.background.base);
        contentsArea.addView(v);

        initView(ret);

        return ret;
    }

    @Override
    protected int getModuleId() {
        return 13;
    }

    protected void initView(final View v) {

        // contentId is inherited from the base fragment. The returned model is used directly for
        // the title and the adapter.
        model = new FavoriteContentsWorker().getByContentId(contentId);
        getTitleBar().setTitle(model.contentTitle);

        final ListView listView = (ListView) v.findViewById(R.id.content_favorite_list);
        adapter = new FavoriteContentsListAdapter(getActivity(), model.contents, getThemeColor(), this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClickFavorite(final FavoriteContentsModel.Contents contents) {

        // モジュール種別からお気に入り画面の種別を切り替え
        ContentModulesEntity entity = new ContentModulesWorker().getByContentId(contents.items.target_content_id);
        if (entity == null) {
            return;
        }

        PageInfo info = null;

        // Only modules 8 and 9 create a page; for any other module info stays null and the tap
        // does nothing.
        switch(entity.module_id) {
            // ブース
            case 8:
                // The title resource is formatted with the favourites title and the tapped item's
                // title as its two arguments; the schedule case builds its title the same way.
                String boothTitle = getResources().getString(R.string.favorite_list_page_title_android, this.model.contentTitle, contents.items.title);
                info = new BoothPageInfo(BoothPageInfo.BoothListType.FavaritePage, boothTitle);
                break;

            // スケジュール
            case 9:
                String scheduleTitle = getResources().getString(R.string.favorite_list_page_title_android, this.model.contentTitle, contents.items.title);
                info = new SchedulePageInfo(SchedulePageInfo.ScheduleListType.FavaritePage, scheduleTitle);
                break;
        }

        if (info != null) {
            // Both ids point the new page at the tapped item's target content, not at this
            // favourites content.
            info.moduleId           = entity.module_id;
            info.contentId          = contents.items.target_content_id;

            pageChange(info);
        }
    }

}
