/*
 * Shows the SNS pages set up for one content as tabs over a ViewPager, with one page per network
 * URL. newInstance puts the content id, and optionally a URL to preselect, into the arguments, and
 * onCreate reads that URL into selectUrl. onCreateView loads the SnsModel through SnsWorker and
 * flattens it into tab items with createTabItems. It then hands those items to SnsPagerAdapter and
 * jumps to the tab whose URL matches selectUrl. The tab bar is shown only when there is more than
 * one tab.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.event.worker.SnsWorker;
import jp.co.calsazo.eventos.model.event.SnsModel;
import jp.co.calsazo.eventos.page.event.SnsPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.pager.SnsPagerAdapter;

/**
 * SNS。表示設定のある Twitter / Facebook / Instagram をタブに並べ、各タブでページを WebView 表示する。
 * SnsPageInfo 付きで開かれた時（ウィジェットのカードから）は、その URL のタブを選んで開く。
 */
public class SnsFragment extends ContentsBaseFragment {

    private static final String TAG = SnsFragment.class.getSimpleName();

    /**
     * Argument key for the URL to preselect; it is absent when the fragment is opened without an
     * SnsPageInfo, so selectUrl stays null and the first tab is shown.
     */
    private static final String ARGS_KEY_SELECT_URL = "ARGS_KEY_SELECT_URL";

    /** SnsPagerAdapter が色分けに使うタブ名 */
    public static final String TAB_TITLE_TWITTER = "twitter";
    public static final String TAB_TITLE_FACEBOOK = "facebook";
    public static final String TAB_TITLE_INSTAGRAM = "Instagram";

    /**
     * Read once in onCreate and used only by onCreateView to choose the starting page.
     */
    private String selectUrl;

    public static SnsFragment newInstance(int contentId) {
        SnsFragment fragment = new SnsFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds on the one-argument factory, which always sets a Bundle, so getArguments() is
     * non-null here; a null pageInfo gives the same fragment as newInstance(contentId).
     */
    public static SnsFragment newInstance(int contentId, SnsPageInfo pageInfo) {
        SnsFragment fragment = newInstance(contentId);
        if (pageInfo != null) {
            fragment.getArguments().putString(ARGS_KEY_SELECT_URL, pageInfo.url);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectUrl = getArguments().getString(ARGS_KEY_SELECT_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with no parent and then added to the base class's contentsArea with explicit
        // match-parent params, because a null root drops the layout params from the XML.
        View base = inflater.inflate(R.layout.content_sns, null);
        contentsArea.addView(base, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        base.setBackgroundColor(getThemeColor().background.base);

        attachEventContentInfoTitle(contentId);

        TabLayout tabLayout = base.findViewById(R.id.sns_tab_layout);
        ViewPager viewPager = base.findViewById(R.id.sns_view_pager);

        tabLayout.setBackgroundColor(getThemeColor().background.base);
        tabLayout.setSelectedTabIndicatorColor(getThemeColor().main.base);
        // Unselected tabs use the background text colour at half alpha, and the selected tab uses
        // the main colour, the same colour as the indicator.
        tabLayout.setTabTextColors(ColorUtil.addAlpha(getThemeColor().background.text, 0.5f), getThemeColor().main.base);

        // The worker's result may be null; createTabItems turns that into an empty list, which
        // gives no pages and a hidden tab bar.
        List<SnsModel.TabItem> items = createTabItems(new SnsWorker().getByContentId(contentId));

        SnsPagerAdapter adapter = new SnsPagerAdapter(getChildFragmentManager(), contentId, items, base, tabLayout, adsDisplay);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so it must come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // タブが1つならタブは出さない
        tabLayout.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);

        // The first item whose URL equals selectUrl exactly wins; with tabs [twitter, facebook]
        // and selectUrl equal to the facebook URL, the pager jumps to index 1 without animation,
        // and with no match it stays on page 0.
        if (selectUrl != null) {
            for (int i = 0; i < items.size(); i++) {
                if (selectUrl.equals(items.get(i).url)) {
                    viewPager.setCurrentItem(i, false);
                    break;
                }
            }
        }
        return rootView;
    }

    /**
     * 表示設定のある SNS をタブにする（コンテンツ順、各コンテンツ内は Twitter, Facebook, Instagram の順）
     */
    private List<SnsModel.TabItem> createTabItems(SnsModel model) {
        List<SnsModel.TabItem> items = new ArrayList<>();
        // A null model or null contents yields an empty list instead of throwing.
        if (model == null || model.contents == null) {
            return items;
        }
        for (SnsModel.Contents content : model.contents) {
            // Contents with no items add no tabs.
            SnsModel.Item item = content.items;
            if (item == null) {
                continue;
            }
            // A network gets a tab only when its visible flag is set and its URL is non-empty; a
            // visible Twitter entry with url "" is skipped. Each content can add its own tabs, so
            // the same title can appear more than once.
            if (item.twitter_is_visibled && item.twitter_url != null && !item.twitter_url.isEmpty()) {
                items.add(createTabItem(model, TAB_TITLE_TWITTER, item.twitter_url));
            }
            if (item.facebook_is_visibled && item.facebook_url != null && !item.facebook_url.isEmpty()) {
                items.add(createTabItem(model, TAB_TITLE_FACEBOOK, item.facebook_url));
            }
            if (item.instagram_is_visibled && item.instagram_url != null && !item.instagram_url.isEmpty()) {
                items.add(createTabItem(model, TAB_TITLE_INSTAGRAM, item.instagram_url));
            }
        }
        return items;
    }

    private static SnsModel.TabItem createTabItem(SnsModel model, String title, String url) {
        // TabItem is an inner class of SnsModel, so it needs an enclosing instance, which is the
        // loaded model.
        SnsModel.TabItem tabItem = model.new TabItem();
        tabItem.title = title;
        tabItem.url = url;
        return tabItem;
    }

    @Override
    protected int getModuleId() {
        return 16;
    }
}
