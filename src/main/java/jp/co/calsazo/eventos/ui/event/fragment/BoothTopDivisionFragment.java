/*
 * Shows a booth top page for one content and division, grouped into sections in the order the
 * content's layout settings list them. onCreate reads the ids and flags from the arguments, and
 * onCreateView inflates the list and posts LoadDataHandler. That handler calls loadData, which
 * fills baseModel, optionEntity, details and tagList from the database, and then updateView, which
 * flattens those fields into header, booth, category and footer rows for BoothTopListAdapter.
 * updateView reads what loadData leaves behind, so it must run after it. Taps on rows become
 * BoothPageInfo objects passed to pageChange, and the list's scroll state saved in onPause is
 * restored after each rebuild.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.comparator.BoothKanaComparator;
import jp.co.calsazo.eventos.common.comparator.BoothNewArrivalComparator;
import jp.co.calsazo.eventos.common.comparator.BoothTitleComparator;
import jp.co.calsazo.eventos.common.comparator.BoothUpdatedAtComparator;
import jp.co.calsazo.eventos.common.handler.UpdateFavoriteHandler;
import jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.CategoryWorker;
import jp.co.calsazo.eventos.model.event.BoothBaseModel;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.model.event.BoothListItemModel;
import jp.co.calsazo.eventos.model.event.LayoutModel;
import jp.co.calsazo.eventos.model.event.SearchTagListCategoryModel;
import jp.co.calsazo.eventos.model.event.SearchTagListModel;
import jp.co.calsazo.eventos.model.event.TagCountModel;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.BoothTopListAdapter;

/**
 * Fragment for one division's booth top list; every field below is filled by onCreate or loadData
 * and read by later calls.
 */
public class BoothTopDivisionFragment extends BaseFragment {

    /**
     * The ARGS_KEY_* constants are the bundle keys shared by newInstance, which writes them, and
     * onCreate, which reads them back.
     */
    private static final String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";
    private final static int RESULT_ROW_MAX = 15;
    private int contentId;

    private static final String ARGS_KEY_DIVISION_ID = "ARGS_KEY_DIVISION_ID";
    private int divisionId;

    private static final String ARGS_KEY_CONTENT_TITLE = "ARGS_KEY_CONTENT_TITLE";
    private String contentTitle;

    private static final String ARGS_KEY_SOURCE_DIGEST = "ARGS_KEY_SOURCE_DIGEST";
    /**
     * Not used by this class's own logic; it is copied unchanged into every BoothPageInfo built by
     * the click listener.
     */
    private boolean isSourceDigest = false;

    /**
     * Filled only while loadData handles a Category layout: a summary row for all categories
     * first, then one SearchTagListCategoryModel per category. It stays null when no Category
     * layout is enabled.
     */
    private List<SearchTagListModel> tagList;

    /** ブースコンテンツの設定を保持 */
    private BoothBaseModel baseModel;
    private BoothOptionEntity optionEntity;
    /**
     * A LinkedHashMap keeps insertion order, so sections appear in the order of baseModel.layouts.
     * The key for a Category layout maps to a null list, because its rows come from tagList
     * instead.
     */
    private Map<LayoutModel, List<BoothDetailModel>> details;

    private ListView list;
    /**
     * Scroll position of the list, captured in onPause and reapplied by LoadDataHandler once the
     * adapter has been rebuilt.
     */
    private Parcelable liststate;

    private final static int RESULT_DETAIL_ROW_MAX = 15;

    /**
     * インスタンスを取得
     * @param contentId コンテンツID
     * @param divisionId 部門ID
     * @return インスタンス
     */
    public static BoothTopDivisionFragment newInstance(int contentId, int divisionId, String contentTitle, boolean isSourceDigest) {
        // Packs every value into the arguments bundle, which Android keeps across fragment
        // recreation; the bundle is read back in onCreate.
        final BoothTopDivisionFragment fragment = new BoothTopDivisionFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        args.putInt(ARGS_KEY_DIVISION_ID, divisionId);
        args.putString(ARGS_KEY_CONTENT_TITLE, contentTitle);
        args.putBoolean(ARGS_KEY_SOURCE_DIGEST, isSourceDigest);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // A key missing from the bundle gives -1 here. If there is no bundle at all, the ids
            // keep the field default of 0 and the title stays null.
            contentId = args.getInt(ARGS_KEY_CONTENT_ID, -1);
            divisionId = args.getInt(ARGS_KEY_DIVISION_ID, -1);
            contentTitle = args.getString(ARGS_KEY_CONTENT_TITLE);
            isSourceDigest = args.getBoolean(ARGS_KEY_SOURCE_DIGEST, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the layout parameters on the XML root element are not
        // applied.
        final View v = inflater.inflate(R.layout.content_booth_top_division, null);

        list = (ListView) v.findViewById(R.id.booth_top_division_list);

        // データ読み込みと表示更新は後で実行する
        Handler handler = new Handler();
        // Loading runs later as a message on this thread's looper, so onCreateView returns first
        // and the list field is already set when updateView fills it.
        handler.post(new LoadDataHandler());

        return v;
    }

    /**
     * Fetches the content settings and, for each enabled layout, the booths that belong to it. It
     * replaces details and tagList on every call, so a rebuilt view never shows rows left over
     * from an earlier load.
     */
    private void loadData() {
        final BoothWorker worker = new BoothWorker();

        baseModel = worker.getBaseById(contentId);
        optionEntity = worker.getOptionByContentId(contentId);

        details = new LinkedHashMap<>();
        // Layouts turned off in the content settings produce no entry in details, so their section
        // never appears.
        for (LayoutModel lo : baseModel.layouts) {
            if (!lo.enable) {
                continue;
            }
            List<BoothDetailModel> d = null;
            switch (lo.type) {
                case History:
                    d = worker.getViewHistoryContentsByDivisionId(divisionId, contentId, BoothWorker.ContentsOrder.DATE);
                    break;
                case Favorite:
                    d = worker.getFavoriteContentsByDivisionId(divisionId, contentId, BoothWorker.ContentsOrder.DATE);
                    break;
                case Pickup:
                    d = worker.getPickupContents(divisionId, contentId);
                    break;
                case Category:
                    tagList = new ArrayList<>();
                    // This count covers every category in the division. When it is 0, tagList
                    // stays empty and the Category section renders no rows.
                    int count = new CategoryWorker().getAllCountByIds(divisionId, contentId);

                    if(count > 0){
                        // The summary row carries the total count with a null name; tagListSetting
                        // turns it into the "all booths" header.
                        tagList.add(new SearchTagListModel(SearchTagListModel.Type.Category,
                                null, count, true));

                        // Rows for each category are added only when the content lists category
                        // ids and the option does not set use_booth_category.
                        if(baseModel.categoryIds != null && !optionEntity.use_booth_category) {
                            List<TagCountModel> nameAndCount = new CategoryWorker().getCountByIds(divisionId, contentId, baseModel.categoryIds);

                            if (nameAndCount != null && nameAndCount.size() > 0) {
                                for (TagCountModel tc : nameAndCount) {
                                    tagList.add(new SearchTagListCategoryModel(tc.id, tc.name, tc.count));
                                }
                            }
                        }
                    }
                break;
                default:
                    // Any other layout type skips details.put, so it gets no section.
                    continue;
            }

            if(d != null && d.size() > 0 && lo.type == LayoutModel.Type.Category) {
                if(lo.randomize){
                    Collections.shuffle(d);
                }else {
                    sortDateBoothList(d);
                }
            }

            details.put(lo, d);
        }
    }

    /**
     * Builds the flat row list from details and tagList and installs a new adapter on the list. It
     * must run after loadData, because it dereferences details and baseModel.
     */
    public void updateView() {
        List<BoothListItemModel> list = new ArrayList<>();
        for (LayoutModel lo : details.keySet()) {
            final List<BoothDetailModel> d = details.get(lo);

            if(lo.type == LayoutModel.Type.Category){
                // Category sections ignore d and append the rows built from tagList, in that
                // section's layout position.
                list = this.tagListSetting(list, lo);
                continue;
            }

            if (d.size() == 0) {
                continue;
            }

            final int size2 = d.size();
            // A numberOfDisplay of -1 means no cap; otherwise the smaller value wins. For example,
            // numberOfDisplay 5 with 12 booths shows 5 rows, and numberOfDisplay 20 with 12 booths
            // shows all 12.
            final int size = baseModel.numberOfDisplay == -1 || baseModel.numberOfDisplay > size2 ? size2 : baseModel.numberOfDisplay;

            // The section header is given the full list size, not the capped one, so it can report
            // the total count.
            list.add(new BoothListItemModel(lo, d.size()));

            for (int i = 0; i < size; i++) {
                list.add(new BoothListItemModel(d.get(i)));
            }
        }

        if (list.size() > 0) {
            // The footer is added only when at least one row exists, so an empty page stays fully
            // empty.
            list.add(new BoothListItemModel(BoothListItemModel.ItemType.Footer));
        }
        final BoothTopListAdapter adapter = new BoothTopListAdapter(getActivity(),
                list, getThemeColor(), baseModel, optionEntity, new BoothTopListAdapter.BoothTopListClickListener() {
            @Override
            public void OnClickSearchType(LayoutModel layoutModel) {

                final String pageTitle =
                        getString(R.string.common_search_type_page_title, contentTitle, layoutModel.title);

                BoothPageInfo nextPageInfo;
                switch (layoutModel.type) {
                    case History:
                        nextPageInfo = new BoothPageInfo(BoothPageInfo.BoothListType.History, pageTitle);
                        break;
                    case Favorite:
                        nextPageInfo = new BoothPageInfo(BoothPageInfo.BoothListType.Favorite, pageTitle);
                        break;
                    case Pickup:
                        nextPageInfo = new BoothPageInfo(BoothPageInfo.BoothListType.Pickup, pageTitle);
                        break;
                    default:
                        // Layout types not matched above open the full booth list, titled with the
                        // bare layout title rather than the combined page title.
                        nextPageInfo = new BoothPageInfo(BoothPageInfo.BoothListType.All, layoutModel.title);
                        break;
                }
                nextPageInfo.contentId = contentId;
                nextPageInfo.divisionId = divisionId;
                nextPageInfo.isSourceDigest = isSourceDigest;
                pageChange(nextPageInfo);
            }

            @Override
            public void OnClickDetail(BoothDetailModel detailModel) {
                BoothPageInfo pageInfo = new BoothPageInfo(BoothPageInfo.BoothPageType.Detail);
                pageInfo.contentId = contentId;
                pageInfo.boothId = detailModel.boothId;
                pageInfo.isSourceDigest = isSourceDigest;
                pageChange(pageInfo);
            }

            @Override
            public void OnClickCategoryAll() {
                BoothPageInfo pageInfo = new BoothPageInfo(BoothPageInfo.BoothPageType.List);
                pageInfo.contentId = contentId;
                pageInfo.divisionId = divisionId;
                pageInfo.boothListType = BoothPageInfo.BoothListType.CategoryAll;
                final String pageTitle =
                        getString(R.string.common_search_type_page_title, contentTitle,
                                getResources().getString(R.string.common_all));
                pageInfo.pageTitle = pageTitle;
                pageInfo.isSourceDigest = isSourceDigest;
                pageChange(pageInfo);
            }

            @Override
            public void OnClickCategory(String categoryName, int categoryId) {
                BoothPageInfo pageInfo = new BoothPageInfo(BoothPageInfo.BoothPageType.List);
                pageInfo.contentId = contentId;
                pageInfo.divisionId = divisionId;
                pageInfo.boothListType = BoothPageInfo.BoothListType.Category;
                pageInfo.categoryId = categoryId;
                pageInfo.pageTitle = categoryName;
                pageInfo.isSourceDigest = isSourceDigest;
                pageChange(pageInfo);
            }

            @Override
            public void OnClickFavorite(BoothDetailModel targetModel, boolean isFavorite) {
                Handler handler = new Handler();
                // The favorite change is posted to the current thread's looper rather than run
                // inside the click callback.
                handler.post(new UpdateFavoriteHandler(8, contentId, targetModel.boothId, targetModel.title, isFavorite));
            }
        });
        // Each call installs a fresh adapter, and that resets the scroll position, which is why
        // LoadDataHandler restores liststate afterwards.
        this.list.setAdapter(adapter);
    }

    /**
     * Appends the Category section to the given list and returns that same list. Each category
     * entry gets a header plus its own booths, while the summary entry gets a header plus every
     * booth in the division. Booth rows are shuffled when lo.randomize is set and ordered by the
     * content's filter type otherwise, then capped by detailAdd.
     */
    private List<BoothListItemModel> tagListSetting(List<BoothListItemModel> list, LayoutModel lo){
        if(this.tagList != null) {
            final BoothWorker worker = new BoothWorker();
            for (SearchTagListModel item : tagList) {
                if (item instanceof SearchTagListCategoryModel) {
                    SearchTagListCategoryModel tmpModel = (SearchTagListCategoryModel) item;
                    list.add(new BoothListItemModel(tmpModel));

                    List<BoothDetailModel> d = worker.getContentsByCategoryId(divisionId, contentId, tmpModel.categoryId);
                    if(lo.randomize){
                        Collections.shuffle(d);
                    }else {
                        sortDateBoothList(d);
                    }
                    list = detailAdd(list, d);
                }
                else {
                    list.add(new BoothListItemModel(item));

                    // Only the summary row, with type Category, loads booths; other non-category
                    // entries add just their header row.
                    if (item.type == SearchTagListModel.Type.Category) {
                        List<BoothDetailModel> d = worker.getContentsByDivisionId(divisionId, contentId);
                        if(lo.randomize){
                            Collections.shuffle(d);
                        }else {
                            sortDateBoothList(d);
                        }
                        list = detailAdd(list, d);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Reorders the list in place according to the content's filter type.
     */
    private void sortDateBoothList(List<BoothDetailModel> b) {
        switch (baseModel.getFilterType()) {
            case Random:
                Collections.shuffle(b);
                break;
            case NewArrival:
                Collections.sort(b, new BoothNewArrivalComparator());
                break;
            case UpdateNewArrival:
                Collections.sort(b, new BoothUpdatedAtComparator(false));
                break;
            case WordSoundOrder:
                Collections.sort(b, new BoothTitleComparator());
                break;
            case Kana:
                Collections.sort(b, new BoothKanaComparator());
                break;
            // Filter types not listed above leave the order as the worker returned it.
            default:
        }
    }

    /**
     * Appends at most numberOfDisplay booths from d to list, where -1 means all, and returns the
     * same list object.
     */
    private List<BoothListItemModel> detailAdd(List<BoothListItemModel> list, List<BoothDetailModel> d){
        final int size2 = d.size();
        // 表示件数の上限で切り詰める
        final int size = baseModel.numberOfDisplay == -1 || baseModel.numberOfDisplay > size2 ? size2 : baseModel.numberOfDisplay;

        if(size > 0) {
            for (int i = 0; i < size; i++) {
                list.add(new BoothListItemModel(d.get(i)));
            }
        }
        return list;
    }

    @Override
    public void onPause(){
        super.onPause();
        // Saved here so the position survives a view rebuild; onCreateView dereferences list only
        // after onPause has stored this.
        liststate = list.onSaveInstanceState();
    }

    /**
     * Runs after onCreateView returns: it loads the data, rebuilds the rows, then reapplies any
     * saved scroll state. The restore must come after setAdapter, or the new adapter would discard
     * it.
     */
    private class LoadDataHandler implements Runnable {
        @Override
        public void run() {
            loadData();
            updateView();
            // Null on the first display, because onPause has not run yet, so nothing is restored
            // then.
            if(liststate != null){
                list.onRestoreInstanceState(liststate);
            }
        }
    }
}
