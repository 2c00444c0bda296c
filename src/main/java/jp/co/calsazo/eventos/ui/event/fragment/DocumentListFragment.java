/*
 * Hosts the document screen: two DocumentTabFragment pages (all documents and downloaded ones) in
 * a non-swipeable pager, a themed search field and a sort dialog, plus a pass that sends stored
 * download logs when the view is built. The search text and the chosen DocumentFilterType live
 * here and are pushed into whichever tab page is current. Typing or the IME search action calls
 * searchKeyWord, and a tab switch calls handleTabSelected, which reloads or searches and then
 * reapplies the sort. onCreate must read PageInfo before onCreateView runs, since contentId drives
 * the title, both tabs' queries and the log requests.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.event.DocumentDownloadLogApi;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.event.entity.DocumentDownloadLogsEntity;
import jp.co.calsazo.eventos.db.event.worker.DocumentWorker;
import jp.co.calsazo.eventos.model.event.DocumentFilterType;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.pager.DocumentPagerAdapter;
import jp.co.calsazo.eventos.ui.event.dialog.FilterDocumentDialog;
import jp.co.calsazo.eventos.ui.event.view.LockableViewPager;

public class DocumentListFragment extends ContentsBaseFragment {
    //-------------------------------
    // Const for Class. Variables.
    //-------------------------------
    private static final String ARGS_KEY_PAGE_INFO = "ARGS_KEY_PAGE_INFO";
    private EditText edtSearch;
    private LockableViewPager viewPager;
    private DocumentPagerAdapter pagerAdapter;
    /**
     * Used by the log-send success callback to update a document's download log once its request
     * succeeds.
     */
    private DocumentWorker documentWorker;
    /**
     * Last sort choice from the filter dialog; null until one is picked, and while null a tab
     * switch applies no sort.
     */
    private DocumentFilterType filterType;

    private PageInfo pageInfo = null;

    /**
     * PageInfo is packed as a Serializable argument, so it is kept with the fragment's arguments
     * and unpacked in onCreate.
     */
    public static DocumentListFragment newInstance(PageInfo pageInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_KEY_PAGE_INFO, pageInfo);

        DocumentListFragment fragment = new DocumentListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        documentWorker = new DocumentWorker();
        // Without this argument pageInfo stays null, and isSourceDigest and contentId keep
        // whatever values the base class holds.
        if (getArguments().getSerializable(ARGS_KEY_PAGE_INFO) != null) {
            pageInfo = (PageInfo) getArguments().getSerializable(ARGS_KEY_PAGE_INFO);
            isSourceDigest = pageInfo.isSourceDigest;
            // The white status bar is applied only when the screen is not shown as a digest
            // source.
            if (!isSourceDigest) setStatusBarColor();
            contentId = pageInfo.contentId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent and then added into the base layout's contentsArea, so the
        // view returned below is the base root, not this layout.
        final View view = inflater.inflate(R.layout.fragment_document_list, null);
        // Focus goes to the root rather than to the search field when the screen opens.
        root.setFocusableInTouchMode(true);
        root.requestFocus();
        contentsArea.addView(view);
        contentsArea.setBackgroundColor(themeColor.background.base);
        initView(view);
        // Runs on every view creation, after the tabs are set up but independently of them.
        checkSendLogToServer();
        return root;
    }

    /**
     * 初期化
     *
     * @param view レイアウト
     */
    private void initView(final View view) {
        attachEventContentInfoTitle(contentId);
        edtSearch = view.findViewById(R.id.edt_input_text_search);

        TabLayout tabLayout = view.findViewById(R.id.tab_document);
        viewPager = view.findViewById(R.id.view_pager_document);
        //スワイプによるページ切り替えを無効にする
        viewPager.setIsScroll(false);
        ImageView btnFilter = view.findViewById(R.id.btn_filter);

        // Pages are added in this order, so pager positions follow it; each tab also receives its
        // position constant and the contentId.
        List<DocumentTabFragment> listTab = new ArrayList<>();
        listTab.add(DocumentTabFragment.newInstance(DocumentPagerAdapter.DOCUMENT_ALL_PAGE, contentId));
        listTab.add(DocumentTabFragment.newInstance(DocumentPagerAdapter.DOCUMENT_DOWNLOADED_PAGE, contentId));

        // The child fragment manager ties the tab fragments' lifecycle to this fragment.
        pagerAdapter = new DocumentPagerAdapter(getActivity(), getChildFragmentManager(), listTab);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        /**
         *　タブの表示を保つ
         */
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The keyboard is hidden before the newly shown tab is refreshed.
                KeyboardUtil.hide(getActivity(), edtSearch);
                handleTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The filter button starts hidden, but its click handler is still attached.
        btnFilter.setVisibility(View.GONE);
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupFilter();
            }
        });

        Drawable searchImage = ContextCompat.getDrawable(getActivity(), R.drawable.icon_document_search);
        // Search and clear icons are tinted with the theme text colour passed through
        // ColorUtil.addAlpha with 0.32, while the filter icon uses the plain text colour.
        searchImage.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.32f), PorterDuff.Mode.SRC_IN);

        Drawable cancelImage = ContextCompat.getDrawable(getActivity(), R.drawable.icon_document_clear_search);
        cancelImage.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.32f), PorterDuff.Mode.SRC_IN);

        // The cast assumes this drawable resource is a shape; its fill is then set to the text
        // colour with 0.08.
        GradientDrawable editDrawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.bg_search_input_document);

        Drawable filterImage = ContextCompat.getDrawable(getActivity(), R.drawable.icon_document_filter);
        filterImage.setColorFilter(themeColor.background.text, PorterDuff.Mode.SRC_IN);


        editDrawable.setColor(ColorUtil.addAlpha(themeColor.background.text, 0.08f));
        edtSearch.setBackground(editDrawable);
        edtSearch.setHintTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
        edtSearch.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
        btnFilter.setImageDrawable(filterImage);
        tabLayout.setBackgroundColor(themeColor.background.base);
        tabLayout.setSelectedTabIndicatorColor(themeColor.main.base);
        tabLayout.setTabTextColors(ColorUtil.addAlpha(themeColor.background.text, 0.5f), themeColor.main.base);
        // At start only the left search icon is shown; the text watcher adds the clear icon on the
        // right.
        edtSearch.setCompoundDrawablesWithIntrinsicBounds(searchImage, null, null, null);

        View tabDivider = view.findViewById(R.id.tab_divider);
        tabDivider.setBackgroundColor(ColorUtil.addAlpha(themeColor.background.text, 0.2f));

        /* イベントリスナ追加 */
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including deleting down to empty, re-queries the current tab, and an
                // empty string still goes to searchDataDocument rather than getDataDocument.
                searchKeyWord(s.toString());
                // The clear icon is present only while there is text, and the touch listener
                // relies on its presence to detect a clear tap.
                if(s.toString().isEmpty()){
                    edtSearch.setCompoundDrawablesWithIntrinsicBounds(searchImage, null, null, null);
                }else{
                    edtSearch.setCompoundDrawablesWithIntrinsicBounds(searchImage, null, cancelImage, null);
                }
            }
        });

        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index into getCompoundDrawables, whose order is left, top, right, bottom.
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if(edtSearch.getCompoundDrawables()[DRAWABLE_RIGHT]!= null) {
                        // A release whose raw x lies within the clear icon's width from the
                        // field's right edge counts as a tap on the icon; e.g. with right 1000 and
                        // icon width 48, an x of 952 or more clears.
                        if(event.getRawX() >= (edtSearch.getRight() - edtSearch.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                            // Clearing the text fires afterTextChanged, which re-runs the search
                            // with an empty string and removes the clear icon.
                            edtSearch.getText().clear();
                            edtSearch.clearFocus();
                            KeyboardUtil.hide(getActivity(), edtSearch);
                            // Consumed, so the EditText does not handle this release itself.
                            return true;
                        }

                    }
                }
                // All other touches fall through to normal EditText handling.
                return false;
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action re-runs the query the watcher already applied for this text,
                // then closes the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyWord(edtSearch.getText().toString());
                    KeyboardUtil.hide(getActivity(), edtSearch);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 入力したキーワードでSearch
     * @param keyWord 入力したキーワード
     */
    private void searchKeyWord(String keyWord) {
        // Applies only to the visible page; the other tab picks up the keyword when it is
        // selected, through handleTabSelected.
        int currentItem = viewPager.getCurrentItem();
        Fragment fragment = pagerAdapter.getFragment(currentItem);
        if (fragment instanceof DocumentTabFragment) {
            DocumentTabFragment documentTabFragment = (DocumentTabFragment) fragment;
            documentTabFragment.searchDataDocument(keyWord);
        }
    }

    /**
     * 選択されたタブのデータを更新
     *
     * @param position 選択されたタブの位置
     */
    private void handleTabSelected(int position) {
        // Refreshes a newly shown tab with the current keyword: empty text reloads everything,
        // otherwise it searches. The sort comes after, because both loads replace the list in
        // query order.
        Fragment fragment = pagerAdapter.getFragment(position);
        if (fragment instanceof DocumentTabFragment) {
            DocumentTabFragment documentTabFragment = (DocumentTabFragment) fragment;
            String keyWord = edtSearch.getText().toString();
            if (keyWord.isEmpty()) {
                ((DocumentTabFragment) fragment).getDataDocument();
            } else {
                documentTabFragment.searchDataDocument(keyWord);
            }
            if (filterType != null) {
                documentTabFragment.filterData(filterType);
            }
        }
    }

    /**
     * ドキュメントのリスト表示順のフィルター選択
     */
    private void showPopupFilter() {
        FilterDocumentDialog filterDocumentDialog = new FilterDocumentDialog();
        // Preselects the previous choice in the dialog.
        if (filterType != null) {
            filterDocumentDialog.setFilterType(filterType);
        }
        filterDocumentDialog.setFilterCallback(type -> {
            // Stored before the null check, so the choice still applies on later tab switches even
            // if the current page is missing now.
            filterType = type;
            int currentItem = viewPager.getCurrentItem();
            Fragment fragment = pagerAdapter.getFragment(currentItem);
            if (fragment == null) {
                return;
            }
            if (fragment instanceof DocumentTabFragment) {
                DocumentTabFragment documentTabFragment = (DocumentTabFragment) fragment;
                documentTabFragment.filterData(type);
            }
        });
        filterDocumentDialog.show(getChildFragmentManager(), "FilterDocumentDialog");
    }

    private void setStatusBarColor() {
        // White bar plus the light flag, so system icons draw dark; setSystemUiVisibility sets the
        // whole flag value at once.
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white, getActivity().getTheme()));
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected int getModuleId() {
        // Fixed module id, the same value DocumentTabFragment returns.
        return 54;
    }

    /**
     * サーバにログを送信
     */
    private void checkSendLogToServer() {
        //ダウンロードログの取得
        final List<DocumentDownloadLogsEntity> downloadLogsEntities = new DocumentWorker().getDocumentDownloadLog(1);
        // With no entries there is no request and no network check.
        if (downloadLogsEntities.isEmpty()) {
            return;
        }
        //ネットが切れていたら、API必要なしなので何もしない
        if (!NetUtils.isConnected(getActivity())) {
            return;
        }
        // One request per log entry, built from contentId and that entry's document_id.
        for (final DocumentDownloadLogsEntity entity : downloadLogsEntities) {
            new DocumentDownloadLogApi(contentId,entity.document_id)
                    .setSuccessListener(new ApiV2Manager.SuccessListener() {
                        @Override
                        public void onSuccess(Object result) {
                            // Only a success updates the stored log for that document; no failure
                            // listener is set here.
                            Log.i("DownloadLog", "Log success");
                            //ログの送信が完了したら、ログを更新
                            documentWorker.updateDownloadLogs(entity.document_id);
                        }
                    })
                    .send();
        }
    }
}
