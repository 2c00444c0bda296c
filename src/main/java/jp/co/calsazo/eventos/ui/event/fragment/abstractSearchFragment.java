/*
 * Arguments are read once in onCreate. Every onCreateView empties types and tagList, calls the
 * subclass's loadLayoutData to refill them and the booth-category fields, and only then builds the
 * keyword, type, tag and filter areas, so all data must be ready when loadLayoutData returns. Each
 * tap goes through one getPageInfo overload into sendResult, which treats a null PageInfo as doing
 * nothing. The filter's selection lives on the BoothCategoryEntity objects themselves, in their
 * checked flags.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.db.event.entity.BoothCategoryEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.model.event.SearchTagListCategoryModel;
import jp.co.calsazo.eventos.model.event.SearchTagListModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.view.TitleBar;
import jp.co.calsazo.eventos.ui.event.adapter.list.BoothCategoryAdapter;
import jp.co.calsazo.eventos.ui.event.view.SearchTypeView;

/**
 * 検索画面の基底クラス（全画面で開く）。
 * キーワード検索、種別の行（最近見た・お気に入り・ピックアップ）、カテゴリのタグ、
 * ブースカテゴリの絞り込みを並べる。中身はサブクラスの loadLayoutData が
 * types / tagList / boothCategory* に詰める。
 * 選択結果は getPageInfo で作ったページ情報にして、
 * 一覧から開かれた時（isFromList）は呼び出し元へ "FRAGMENT_DATA_KEY" で返し、
 * それ以外は一覧ページへ遷移する。どちらの場合も検索画面は閉じる。
 */
public abstract class abstractSearchFragment extends BaseFragment {

    private static final String TAG = abstractSearchFragment.class.getSimpleName();

    /**
     * This is the key of the single entry in the map passed to sendFragmentData; its value is the
     * PageInfo.
     */
    public static final String FRAGMENT_DATA_KEY = "FRAGMENT_DATA_KEY";

    /**
     * 種別の行。type は 1:最近見た 2:お気に入り 3:ピックアップ
     */
    public static class SearchType {
        public int type;
        public String title;
        /**
         * count decides whether a row is clickable: a row with count 0 is shown but takes no taps.
         */
        public int count;

        public SearchType(int type, String title, int count) {
            this.type = type;
            this.title = title;
            this.count = count;
        }
    }

    /**
     * Filled from arguments with literal keys; a missing key gives false or -1.
     */
    protected boolean isFromList;
    protected int moduleId;
    protected int contentId;
    protected int divisionId;
    protected boolean isSourceDigest;
    protected String contentTitle;

    /** 種別の行 */
    protected List<SearchType> types = new ArrayList<>();
    /** タグ（Title はセクション見出し） */
    protected List<SearchTagListModel> tagList = new ArrayList<>();

    /** ブースカテゴリ絞り込み。タイトルが null なら絞り込みエリアは出さない */
    protected String boothCategoryTitle;
    protected boolean isOpenSearchFilterArea = false;
    /**
     * The checked flags on these entities hold the filter's selection; setupFilterArea clears
     * them, and getSelectedBoothCategoryIds reads them back.
     */
    protected List<BoothCategoryEntity> boothCategoryEntities;

    private ThemeColor themeColor;
    private EditText keywordEdit;
    private TextView resultNoneText;
    private BoothCategoryAdapter boothCategoryAdapter;
    private Button filterSearchButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            isFromList = args.getBoolean("ARGS_KEY_FROM_LIST", false);
            moduleId = args.getInt("ARGS_KEY_MODULE_ID", -1);
            contentId = args.getInt("ARGS_KEY_CONTENT_ID", -1);
            divisionId = args.getInt("ARGS_KEY_DIVISION_ID", -1);
            isSourceDigest = args.getBoolean("ARGS_KEY_SOURCE_DIGEST", false);
        }
        contentTitle = new ContentsInfoWorker().getTitleById(contentId);
        // Falls back to a default ThemeColor, so the views below never read a null theme.
        themeColor = getThemeColor() != null ? getThemeColor() : new ThemeColor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        view.setBackgroundColor(themeColor.background.base);
        // 下の画面へタップを通さない
        view.setClickable(true);

        // Only a close button shows on the title bar; it goes back through onClickCloseButton.
        TitleBar titleBar = view.findViewById(R.id.title_bar);
        setTitleBar(titleBar);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(contentTitle);
        titleBar.setBackButtonVisible(false);
        titleBar.setCloseButtonVisible(true);

        // Cleared before loadLayoutData so that recreating the view does not append a second copy
        // of the entries; the booth-category fields are not reset here.
        types.clear();
        tagList.clear();
        loadLayoutData();

        // Setup runs after loadLayoutData because each area reads the data that call filled in.
        setupKeywordArea(view);
        setupTypeArea(inflater, (LinearLayout) view.findViewById(R.id.search_type_area));
        setupTagArea(inflater, (LinearLayout) view.findViewById(R.id.search_tag_area));
        setupFilterArea(view);

        return view;
    }

    /** キーワード入力 */
    private void setupKeywordArea(View view) {
        keywordEdit = view.findViewById(R.id.search_keyword_edit);
        keywordEdit.setTextColor(themeColor.background.text);
        resultNoneText = view.findViewById(R.id.search_result_none);
        resultNoneText.setText(getResultNoneStringId());
        resultNoneText.setTextColor(themeColor.background.text);
        resultNoneText.setVisibility(View.GONE);

        keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search and Done IME actions and a hardware Enter press (its down event only)
                // trigger the search; any other action returns false and is left to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Input is trimmed, so text of spaces only counts as empty and is ignored.
                    searchKeyword(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    private void searchKeyword(String keyword) {
        if (keyword.isEmpty()) {
            return;
        }
        // 結果が無ければその旨を出して画面に留まる
        if (!isThereTextSearchResult(keyword)) {
            // Asks the subclass's isThereTextSearchResult; the no-result text stays until a later
            // search finds something.
            resultNoneText.setVisibility(View.VISIBLE);
            return;
        }
        resultNoneText.setVisibility(View.GONE);
        // The keyboard is hidden before the result is sent and the screen closes.
        KeyboardUtil.hide(getContext(), keywordEdit);
        sendResult(getPageInfo(keyword));
    }

    /** 種別の行 */
    private void setupTypeArea(LayoutInflater inflater, LinearLayout area) {
        area.removeAllViews();
        for (final SearchType type : types) {
            SearchTypeView typeView = new SearchTypeView(getContext(), themeColor);
            typeView.update(type);
            // 0件の種別は開かない
            if (type.count > 0) {
                // Only rows with a positive count get a listener.
                typeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendResult(getPageInfo(type));
                    }
                });
            }
            area.addView(typeView);
        }
        // The whole area is hidden when the subclass supplies no types.
        area.setVisibility(types.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /** タグ。見出しごとに折り返しのタグ群を作る */
    private void setupTagArea(LayoutInflater inflater, LinearLayout area) {
        area.removeAllViews();
        // Holds the current tag group; null means the next tag starts a new group.
        FlexboxLayout flexbox = null;
        for (final SearchTagListModel tag : tagList) {
            // Example: [Title A, t1, t2, Title B, t3] gives heading A, a box with t1 and t2,
            // heading B, then a box with t3; tags before any Title go into a box at the top.
            if (tag.type == SearchTagListModel.Type.Title) {
                TextView title = (TextView) inflater.inflate(R.layout.row_search_tag_title, area, false);
                title.setText(tag.title);
                title.setTextColor(themeColor.background.text);
                area.addView(title);
                // Resetting here makes the tags after this heading go into a new box.
                flexbox = null;
                continue;
            }
            if (flexbox == null) {
                flexbox = (FlexboxLayout) inflater.inflate(R.layout.view_search_tag_flexbox, area, false);
                area.addView(flexbox);
            }
            TextView tagView = (TextView) inflater.inflate(R.layout.row_search_tag, flexbox, false);
            // Tags with isAll set show the common "all" string; category tags read title through
            // the SearchTagListCategoryModel type.
            String name = tag.isAll ? getString(R.string.common_all)
                    : (tag instanceof SearchTagListCategoryModel ? ((SearchTagListCategoryModel) tag).title : tag.title);
            // The tag count is appended using the common_count_brackets format.
            tagView.setText(name + getString(R.string.common_count_brackets, tag.count));
            tagView.setTextColor(themeColor.main.text);
            tagView.setBackgroundColor(themeColor.main.base);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendResult(getPageInfo(tag));
                }
            });
            flexbox.addView(tagView);
        }
        area.setVisibility(tagList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /** ブースカテゴリの絞り込み */
    private void setupFilterArea(View view) {
        View filterArea = view.findViewById(R.id.search_filter_area);
        // Without a title or with no categories the area is hidden, and filterSearchButton and
        // boothCategoryAdapter stay unassigned.
        if (boothCategoryTitle == null || boothCategoryEntities == null || boothCategoryEntities.size() == 0) {
            filterArea.setVisibility(View.GONE);
            return;
        }
        filterArea.setVisibility(View.VISIBLE);

        TextView filterTitle = view.findViewById(R.id.search_filter_title);
        filterTitle.setText(boothCategoryTitle);
        filterTitle.setTextColor(themeColor.background.text);

        final LinearLayout filterList = view.findViewById(R.id.search_filter_list);
        filterSearchButton = view.findViewById(R.id.search_filter_button);
        filterSearchButton.setBackgroundColor(themeColor.main.base);
        filterSearchButton.setTextColor(themeColor.main.text);

        // 前回の選択は残さない
        for (BoothCategoryEntity e : boothCategoryEntities) {
            e.setChecked(false);
        }
        boothCategoryAdapter = new BoothCategoryAdapter(isOpenSearchFilterArea, getContext(), themeColor, boothCategoryEntities);
        // Whenever the adapter reports a data change, every filter row is rebuilt into the
        // LinearLayout.
        boothCategoryAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                fillFilterList(filterList);
            }
        });
        boothCategoryAdapter.setOnCheckChangedListener(new BoothCategoryAdapter.OnCheckChangedListener() {
            @Override
            public void OnCheckChanged() {
                // Each check change re-evaluates whether the button is enabled.
                updateFilterButton();
            }
        });
        fillFilterList(filterList);
        updateFilterButton();

        filterSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection is ignored; updateFilterButton also disables the button in
                // that state.
                ArrayList<ArrayList<Integer>> ids = getSelectedBoothCategoryIds();
                if (ids.size() > 0) {
                    sendResult(getPageInfo(boothCategoryTitle, ids));
                }
            }
        });
    }

    private void fillFilterList(LinearLayout filterList) {
        filterList.removeAllViews();
        for (int i = 0; i < boothCategoryAdapter.getCount(); i++) {
            // Old rows are removed first, and each row is requested from the adapter with no view
            // to reuse.
            filterList.addView(boothCategoryAdapter.getView(i, null, filterList));
        }
    }

    private void updateFilterButton() {
        // Enabled as soon as one category at any depth is checked; when disabled the button is
        // drawn at half alpha.
        boolean enabled = getSelectedBoothCategoryIds().size() > 0;
        filterSearchButton.setEnabled(enabled);
        filterSearchButton.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * 選んだブースカテゴリID。最上位カテゴリごとに、その下で選ばれた ID を1つのリストにする
     * （リスト同士は AND、リスト内は OR で絞り込む）。
     */
    protected ArrayList<ArrayList<Integer>> getSelectedBoothCategoryIds() {
        // Example: root A with checked children 3 and 4, root B with nothing checked, and root C
        // itself checked with id 7 give [[3, 4], [7]]; a root with nothing checked adds no list.
        ArrayList<ArrayList<Integer>> result = new ArrayList<>();
        if (boothCategoryEntities == null) {
            return result;
        }
        for (BoothCategoryEntity root : boothCategoryEntities) {
            ArrayList<Integer> ids = new ArrayList<>();
            collectChecked(root, ids);
            if (ids.size() > 0) {
                result.add(ids);
            }
        }
        return result;
    }

    private void collectChecked(BoothCategoryEntity entity, ArrayList<Integer> ids) {
        // The walk is depth-first with the parent before its children, so a checked parent's id
        // comes before its checked descendants' ids in the same list.
        if (entity.checked) {
            ids.add(entity.id);
        }
        if (entity.categories != null) {
            for (BoothCategoryEntity child : entity.categories) {
                collectChecked(child, ids);
            }
        }
    }

    /**
     * 検索結果を渡して検索画面を閉じる
     */
    protected void sendResult(PageInfo pageInfo) {
        // A null PageInfo from getPageInfo means the tap does nothing and the search screen stays
        // open.
        if (pageInfo == null) {
            return;
        }
        if (isFromList) {
            // When opened from a list, the data is sent first and the screen then closes;
            // otherwise the screen closes first and pageChange then opens the result.
            Map<String, Object> data = new HashMap<>();
            data.put(FRAGMENT_DATA_KEY, pageInfo);
            sendFragmentData(data);
            goBack();
        } else {
            goBack();
            pageChange(pageInfo);
        }
    }

    /** 閉じるボタンはアクティビティではなく検索画面を閉じる */
    @Override
    public void onClickCloseButton() {
        goBack();
    }

    /** 種別の行の遷移先 */
    protected abstract PageInfo getPageInfo(SearchType searchType);

    /** タグの遷移先 */
    protected abstract PageInfo getPageInfo(SearchTagListModel tagListModel);

    /** ブースカテゴリ絞り込みの遷移先 */
    protected abstract PageInfo getPageInfo(String title, ArrayList<ArrayList<Integer>> selectCategoryIds);

    /** キーワード検索の遷移先 */
    protected abstract PageInfo getPageInfo(String keyword);

    /** types / tagList / ブースカテゴリを詰める */
    protected abstract void loadLayoutData();

    /** キーワードの検索結果があるか */
    abstract boolean isThereTextSearchResult(String keyword);

    /** 結果なしの文言 */
    protected abstract int getResultNoneStringId();
}
