/*
 * Shows one content's booths as a list, picked by a list type: recently viewed, favorites, one
 * category, all booths, pickup, keyword search or a set of booth categories. newInstance turns a
 * BoothPageInfo into bundle arguments, and onCreate reads them back into fields. Each onResume
 * queries BoothWorker into the shared details list, rebuilds the adapter and reapplies the scroll
 * state that onPause saved. The search button opens BoothSearchFragment with this fragment as its
 * listener; fragmentResultData rewrites the list-type fields from the returned page info and
 * reloads in place. onCreateView must run before updateView, because list and noneText are
 * assigned there.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.comparator.BoothKanaComparator;
import jp.co.calsazo.eventos.common.comparator.BoothNewArrivalComparator;
import jp.co.calsazo.eventos.common.comparator.BoothTitleComparator;
import jp.co.calsazo.eventos.common.comparator.BoothUpdatedAtComparator;
import jp.co.calsazo.eventos.common.handler.UpdateFavoriteHandler;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.model.event.BoothBaseModel;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragmentDataListener;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.BoothListAdapter;
import jp.co.calsazo.eventos.ui.event.view.SearchButton;

public class BoothListFragment extends ContentsBaseFragment implements BaseFragmentDataListener {

    /**
     * Holds one of the ARGS_VALUE_LIST_TYPE_* codes or ARGS_VALUE_INT_NONE; loadData picks its
     * query from it.
     */
    private int listType;
    private int contentId;
    private int divisionId;
    private String pageTitle;
    private String searchText;
    private int categoryId;
    private int[] allCategoryIds;
    /**
     * Groups of category ids for the booth-category list type, passed as they are to
     * getContentsByBoothCategoryIds and stored in the bundle as a Serializable.
     */
    private ArrayList<ArrayList<Integer>> boothCategoryIds;
    private int[] firstIds;

    /**
     * Overwritten from the arguments in onCreate; only the FavaritePage list type sets it to
     * false.
     */
    private boolean isSearchButton = true;

    public static final String ARGS_KEY_LIST_TYPE                  = "ARGS_KEY_LIST_TYPE";                //一覧タイプ(お気に入り・閲覧済み・カテゴリ・カテゴリ全件・キーワード検索）
    public static final String ARGS_KEY_LIST_SEARCH_TEXT           = "ARGS_KEY_LIST_SEARCH_TEXT";         //キーワード検索
    public static final String ARGS_KEY_LIST_CATEGORY_ID           = "ARGS_KEY_LIST_CATEGORY_ID";         //カテゴリID
    public static final String ARGS_KEY_LIST_DIVISION_ID           = "ARGS_KEY_LIST_DIVISION_ID";         //ディビジョンID
    public static final String ARGS_KEY_BOOTH_CATEGORY_IDS         = "ARGS_KEY_BOOTH_CATEGORY_IDS";       //ブースカテゴリID
    public static final String ARGS_KEY_LIST_PAGE_TITLE            = "ARGS_KEY_LIST_PAGE_TITLE";          //ページタイトル(カテゴリ)
    public static final String ARGS_KEY_SEARCH_BUTTON_ENABLE       = "ARGS_KEY_SEARCH_BUTTON_ENABLE";       //検索ボタンの表示非表示

    public static final String ARGS_VALUE_STRING_NONE = "";   //Intent受け渡し用String(No Data)タグ
    /**
     * Written when a page info's list type has no mapping; loadData has no branch for it, so no
     * new rows are loaded.
     */
    public static final int ARGS_VALUE_INT_NONE = -1;                //Intent受け渡し用int(No Data)タグ
    public static final int ARGS_VALUE_LIST_TYPE_HISTORY = 1;        //一覧タイプ(閲覧済み)
    public static final int ARGS_VALUE_LIST_TYPE_FAVORITE = 2;       //一覧タイプ(お気に入り)
    public static final int ARGS_VALUE_LIST_TYPE_CATEGORY = 3;       //一覧タイプ(カテゴリ)
    public static final int ARGS_VALUE_LIST_TYPE_CATEGORY_ALL = 4;   //一覧タイプ(カテゴリ全件)
    public static final int ARGS_VALUE_LIST_TYPE_TEXT_SEARCH = 5;    //一覧タイプ(キーワード)
    public static final int ARGS_VALUE_LIST_TYPE_PICKUP = 6;         //一覧タイプ(ピックアップ)
    public static final int ARGS_VALUE_LIST_TYPE_BOOTH_CATEGORY = 7; //一覧タイプ(ブースカテゴリ)

    /**
     * The same list object is given to every adapter; updateListDetails refills it in place rather
     * than replacing it.
     */
    private List<BoothDetailModel> details;
    private BoothListAdapter adapter;
    private ListView list;
    private TextView noneText;
    /**
     * Scroll position saved in onPause and reapplied in onResume after the new adapter is
     * attached.
     */
    private Parcelable liststate;

    private SearchButton searchBtn;

    /**
     * Starts from the favorites type and lets the switch override it. Only Category, SearchText
     * and BoothCategory add an extra argument, and onCreate reads each one back only for its own
     * type.
     */
    public static BoothListFragment newInstance(BoothPageInfo pageInfo) {
        BoothListFragment fragment = new BoothListFragment();
        Bundle bundle = new Bundle();
        int boothListType = ARGS_VALUE_LIST_TYPE_FAVORITE;
        boolean isSearchButton = true;
        switch (pageInfo.boothListType){
            case History:
                boothListType = ARGS_VALUE_LIST_TYPE_HISTORY;
                break;
            case Favorite:
                boothListType = ARGS_VALUE_LIST_TYPE_FAVORITE;
                break;
            // Shares the favorites query but hides the search button, e.g. a dedicated favorites
            // page.
            case FavaritePage:
                boothListType = ARGS_VALUE_LIST_TYPE_FAVORITE;
                isSearchButton = false;
                break;
            case Category:
                boothListType = ARGS_VALUE_LIST_TYPE_CATEGORY;
                bundle.putInt(ARGS_KEY_LIST_CATEGORY_ID,pageInfo.categoryId);
                break;
            case CategoryAll:
                boothListType = ARGS_VALUE_LIST_TYPE_CATEGORY_ALL;
                break;
            case Pickup:
                boothListType = ARGS_VALUE_LIST_TYPE_PICKUP;
                break;
            case SearchText:
                boothListType = ARGS_VALUE_LIST_TYPE_TEXT_SEARCH;
                bundle.putString(ARGS_KEY_LIST_SEARCH_TEXT,pageInfo.searchText);
                break;
            case BoothCategory:
                boothListType = ARGS_VALUE_LIST_TYPE_BOOTH_CATEGORY;
                bundle.putSerializable(ARGS_KEY_BOOTH_CATEGORY_IDS, pageInfo.boothCategoryIds);
                break;
            default:
                boothListType = ARGS_VALUE_INT_NONE;
                break;
        }
        bundle.putInt(ARGS_KEY_LIST_TYPE, boothListType);
        // Uses the literal key "content_id", which onCreate must read with the same string.
        bundle.putInt("content_id", pageInfo.contentId);
        bundle.putInt(ARGS_KEY_LIST_DIVISION_ID, pageInfo.divisionId);
        bundle.putString(ARGS_KEY_LIST_PAGE_TITLE, pageInfo.pageTitle);
        bundle.putBoolean(ARGS_KEY_SEARCH_BUTTON_ENABLE, isSearchButton);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the arguments set by newInstance; a fragment built another way would have none
        // to read.
        Bundle bundle = getArguments();

        details = new ArrayList<>();
        listType = bundle.getInt(ARGS_KEY_LIST_TYPE);
        contentId  = bundle.getInt("content_id");
        divisionId  = bundle.getInt(ARGS_KEY_LIST_DIVISION_ID);
        pageTitle = bundle.getString(ARGS_KEY_LIST_PAGE_TITLE);
        isSearchButton = bundle.getBoolean(ARGS_KEY_SEARCH_BUTTON_ENABLE);

        switch (listType){
            case ARGS_VALUE_LIST_TYPE_CATEGORY:
                categoryId = bundle.getInt(ARGS_KEY_LIST_CATEGORY_ID);
                break;
            case ARGS_VALUE_LIST_TYPE_TEXT_SEARCH:
                searchText = bundle.getString(ARGS_KEY_LIST_SEARCH_TEXT);
                break;
            case ARGS_VALUE_LIST_TYPE_BOOTH_CATEGORY:
                boothCategoryIds = (ArrayList<ArrayList<Integer>>) bundle.getSerializable(ARGS_KEY_BOOTH_CATEGORY_IDS);
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //親クラスでの処理
        View superView = super.onCreateView(inflater,container,savedInstanceState);

        // The booth layout goes into the parent's contentsArea, while the parent's view (with the
        // search button and empty text) is what gets returned.
        View base = inflater.inflate(R.layout.content_booth_list, null);
        contentsArea.addView(base);
        base.setBackgroundColor(getThemeColor().background.base);

        list = base.findViewById(R.id.booth_list);

        searchBtn = superView.findViewById(R.id.search_btn);

        // The button is looked up before the check so it can be hidden when the arguments disable
        // it.
        if(isSearchButton){
            //検索ボタン
            searchBtn.setVisibility(View.VISIBLE);
            searchBtn = superView.findViewById(R.id.search_btn);
            searchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSearchButton();
                }
            });
            searchBtn.setBackgroundColor(themeColor.main.base);
            searchBtn.setColorFilter(themeColor.main.text);
        } else{
            searchBtn.setVisibility(View.GONE);
        }

        noneText = (TextView)superView.findViewById(R.id.none_text);
        noneText.setTextColor(getThemeColor().background.text);
        return superView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Data is queried again on every resume, so the list reflects database changes made while
        // another page was in front.
        loadData();

        updateView();

        // Applied after updateView has set the new adapter, so the restored scroll position refers
        // to the freshly loaded rows.
        if (liststate != null){
            list.onRestoreInstanceState(liststate);
        }
    }

    /** View更新 */
    protected void updateView() {

        //タイトル設定
        getTitleBar().setTitle(pageTitle);

        //ブースリスト
        adapter = new BoothListAdapter(getActivity(), details, getThemeColor(), new BoothListAdapter.BoothListClickListener() {
            // Opening a booth builds a detail page info from that row and navigates to it.
            public void OnClickDetail(BoothDetailModel detail) {
                BoothPageInfo pageInfo = new BoothPageInfo(detail);
                pageChange(pageInfo);
            }
            public void OnClickFavorite(BoothDetailModel detail,boolean isFavorite) {
                // A Handler created here uses the UI thread's looper, so the favorite update runs
                // after the click callback returns.
                Handler handler = new Handler();
                handler.post(new UpdateFavoriteHandler(getModuleId(), contentId, detail.boothId, detail.title,isFavorite));
            }
        });
        list.setAdapter(adapter);

        // True when details is null or has no rows.
        boolean isEmpty = !(details != null && details.size() != 0);

        // The empty message appears only when divisionId is negative: with divisionId -1 and zero
        // rows noneText shows, but with divisionId 3 and zero rows an empty list stays visible.
        if(divisionId < 0 && isEmpty){
            contentsArea.setBackgroundColor(getThemeColor().background.base);
            list.setVisibility(View.GONE);
            noneText.setVisibility(View.VISIBLE);
        }else{
            contentsArea.setBackgroundColor(getThemeColor().background.base);
            list.setVisibility(View.VISIBLE);
            noneText.setVisibility(View.GONE);
        }
    }

    private void onClickSearchButton(){
        // Passes true for the from-list flag, along with this list's content and division and the
        // inherited isSourceDigest flag.
        BoothSearchFragment searchFragment = BoothSearchFragment.newInstance(true, contentId,divisionId, isSourceDigest);
        // The chosen search comes back through fragmentResultData on this fragment.
        searchFragment.setFragmentDataListener(this);
        showFullFragment(searchFragment, true);
    }

    /**
     * ブースデータを取得する
     */
    private void loadData() {

        BoothWorker boothWorker = new BoothWorker();
        // The base model supplies the sort mode that sortDateBoothList applies.
        BoothBaseModel baseModel = boothWorker.getBaseById(contentId);

        // リスト更新
        List<BoothDetailModel> details = null;
        // History and favorites come back from the database already in DATE order and pickup is
        // left in query order; the other four types are reordered by the content's filter type. A
        // listType matching no case leaves details null.
        switch (listType) {
            case ARGS_VALUE_LIST_TYPE_HISTORY:  //最近見たブース
                //DBからデータ取得
                details = boothWorker.getViewHistoryContentsByDivisionId(divisionId,contentId, jp.co.calsazo.eventos.db.event.worker.BoothWorker.ContentsOrder.DATE);
                break;
            case ARGS_VALUE_LIST_TYPE_FAVORITE: //お気に入りブース
                details = boothWorker.getFavoriteContentsByDivisionId(divisionId,contentId, BoothWorker.ContentsOrder.DATE);
                break;
            case ARGS_VALUE_LIST_TYPE_CATEGORY: //カテゴリー別ブース一覧
                //DBからデータ取得
                details = boothWorker.getContentsByCategoryId(divisionId,contentId, categoryId);
                sortDateBoothList(baseModel, details);
                break;
            case ARGS_VALUE_LIST_TYPE_PICKUP:  //ピックアップブース
                details = boothWorker.getPickupContents(divisionId, contentId);
                break;
            case ARGS_VALUE_LIST_TYPE_CATEGORY_ALL: //ブース一覧
                //DBから全データ取得
                details = boothWorker.getContentsByDivisionId(divisionId,contentId);
                sortDateBoothList(baseModel, details);
                break;
            case ARGS_VALUE_LIST_TYPE_TEXT_SEARCH: //テキスト検索
                details = boothWorker.getContentsByKeyword(divisionId,contentId, searchText);
                sortDateBoothList(baseModel, details);
                break;
            case ARGS_VALUE_LIST_TYPE_BOOTH_CATEGORY:
                details = boothWorker.getContentsByBoothCategoryIds(divisionId,contentId, boothCategoryIds);
                sortDateBoothList(baseModel, details);
                break;
        }

        //リスト更新
        if(details != null){
            updateListDetails(details);
        }
    }

    /** ブースをソートする */
    private void sortDateBoothList(BoothBaseModel base, List<BoothDetailModel> details){
        // Random reshuffles on every load, so the order changes on each resume; any filter type
        // not listed keeps the order the query returned.
        switch (base.getFilterType()) {
            case Random:
                Collections.shuffle(details);
                break;
            case NewArrival:
                Collections.sort(details, new BoothNewArrivalComparator());
                break;
            case UpdateNewArrival:
                Collections.sort(details, new BoothUpdatedAtComparator(false));
                break;
            case WordSoundOrder:
                Collections.sort(details, new BoothTitleComparator());
                break;
            case Kana:
                Collections.sort(details,new BoothKanaComparator());
                break;
            default:
                break;
        }
    }
    /** リスト更新 */
    private void updateListDetails(List<BoothDetailModel> details) {
        // Clearing and refilling keeps the details field pointing at the same list object.
        this.details.clear();
        this.details.addAll(details);
    }

    @Override
    protected int getModuleId() {
        // Same module id that BoothSearchFragment.newInstance stores under ARGS_KEY_MODULE_ID.
        return 8;
    }

    @Override
    public void fragmentResultData(Map<String, ?> data) {
        // Only a BoothPageInfo stored under "FRAGMENT_DATA_KEY" triggers a reload; any other
        // result is ignored.
        if(data != null && data.containsKey("FRAGMENT_DATA_KEY")){
            Object sub = data.get("FRAGMENT_DATA_KEY");
            if(sub != null && sub instanceof  BoothPageInfo){
                BoothPageInfo pageInfo = (BoothPageInfo)sub;
                // Reset first so a list type with no case here, such as FavaritePage, leaves
                // ARGS_VALUE_INT_NONE, and loadData keeps the previous rows.
                listType = ARGS_VALUE_INT_NONE;
                switch (pageInfo.boothListType){
                    case History:
                        listType = ARGS_VALUE_LIST_TYPE_HISTORY;
                        break;
                    case Favorite:
                        listType = ARGS_VALUE_LIST_TYPE_FAVORITE;
                        break;
                    case Category:
                        listType = ARGS_VALUE_LIST_TYPE_CATEGORY;
                        categoryId = pageInfo.categoryId;
                        break;
                    case CategoryAll:
                        listType = ARGS_VALUE_LIST_TYPE_CATEGORY_ALL;
                        allCategoryIds = pageInfo.allCategoryIds;
                        break;
                    case Pickup:
                        listType = ARGS_VALUE_LIST_TYPE_PICKUP;
                        break;
                    case SearchText:
                        listType = ARGS_VALUE_LIST_TYPE_TEXT_SEARCH;
                        searchText = pageInfo.searchText;
                        break;
                    case BoothCategory:
                        listType = ARGS_VALUE_LIST_TYPE_BOOTH_CATEGORY;
                        boothCategoryIds = pageInfo.boothCategoryIds;
                        break;
                }
                // The title always follows the new search, even when the list type was not mapped.
                pageTitle = pageInfo.pageTitle;
                firstIds = null;
                // Reloads and rebuilds immediately, without waiting for the next onResume.
                loadData();
                updateView();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Captured here so that onResume can restore the scroll position after it rebuilds the
        // adapter.
        liststate = list.onSaveInstanceState();
    }
}
