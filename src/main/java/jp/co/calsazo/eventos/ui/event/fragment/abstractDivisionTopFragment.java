/*
 * Base for top screens that show one page per division in a tabbed pager. onCreate caches the
 * content title as moduleName. onCreateView calls the subclass's loadDivisionData, substitutes a
 * single DIVISION_ID_NONE page when that yields nothing, then asks getFragmentPagerAdapter for the
 * pages and binds the tabs to them. getCurrentDivisionId maps the pager's current position back
 * into divisions, so the adapter's pages must follow that list's order.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.model.event.DivisionModel;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

/**
 * 部署（ディビジョン）ごとにタブを並べるトップ画面の基底クラス。
 * サブクラスは loadDivisionData で divisions を読み込み、getFragmentPagerAdapter でタブの中身を返す。
 * 部署がなければ部署指定なし（ID -1）の1ページだけを出し、タブは隠す。タブが1つの時もタブは隠す。
 */
public abstract class abstractDivisionTopFragment extends ContentsBaseFragment {

    private static final String TAG = abstractDivisionTopFragment.class.getSimpleName();

    /** 部署指定なし */
    public static final int DIVISION_ID_NONE = -1;

    /** タブに並べる部署。loadDivisionData で設定する */
    protected List<DivisionModel> divisions;

    /** コンテンツのタイトル（タブの中の一覧タイトルに使う） */
    protected String moduleName;

    protected ViewPager divisionViewPager;
    protected TabLayout divisionTabLayout;
    protected FragmentPagerAdapter divisionPagerAdapter;

    /**
     * 引数の生成
     *
     * @param contentId コンテンツID
     * @return 引数
     */
    protected static Bundle createArgs(int contentId) {
        Bundle args = new Bundle();
        // Holds only the content id, under ARGS_KEY_CONTENT_ID.
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up once per fragment creation; it is used as the fallback page title and is
        // passed to the adapter.
        moduleName = new ContentsInfoWorker().getTitleById(contentId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        View base = inflater.inflate(R.layout.content_division_top, null);
        contentsArea.addView(base, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        base.setBackgroundColor(getThemeColor().background.base);

        attachEventContentInfoTitle(contentId);

        divisionTabLayout = base.findViewById(R.id.division_tab_layout);
        divisionViewPager = base.findViewById(R.id.division_view_pager);

        // loadDivisionData runs on every view creation, and whatever divisions holds afterwards is
        // used; a null or empty list becomes one page with id DIVISION_ID_NONE and title
        // moduleName.
        loadDivisionData();
        if (divisions == null || divisions.size() == 0) {
            // 部署なし：全体を1ページで表示
            divisions = new ArrayList<>();
            divisions.add(new DivisionModel(DIVISION_ID_NONE, moduleName));
        }

        // The adapter always receives at least one division.
        divisionPagerAdapter = getFragmentPagerAdapter(getChildFragmentManager(), contentId, moduleName, divisions);
        divisionViewPager.setAdapter(divisionPagerAdapter);
        // Keeps one page on each side of the current page alive.
        divisionViewPager.setOffscreenPageLimit(1);
        divisionTabLayout.setupWithViewPager(divisionViewPager);

        divisionTabLayout.setBackgroundColor(getThemeColor().background.base);
        divisionTabLayout.setSelectedTabIndicatorColor(getThemeColor().main.base);
        divisionTabLayout.setTabTextColors(ColorUtil.addAlpha(getThemeColor().background.text, 0.5f), getThemeColor().main.base);
        // Tabs show only with two or more divisions, so the single fallback page never shows them.
        divisionTabLayout.setVisibility(divisions.size() > 1 ? View.VISIBLE : View.GONE);

        return rootView;
    }

    /**
     * 表示中のタブの部署ID
     */
    protected int getCurrentDivisionId() {
        // Returns DIVISION_ID_NONE when onCreateView has not yet set up the pager.
        if (divisions == null || divisions.size() == 0 || divisionViewPager == null) {
            return DIVISION_ID_NONE;
        }
        // Example: with division ids [5, 9] and the second tab showing, getCurrentItem is 1 and
        // the result is 9.
        return divisions.get(divisionViewPager.getCurrentItem()).id;
    }

    /**
     * divisions を読み込む
     */
    protected abstract void loadDivisionData();

    /**
     * 部署タブの中身
     *
     * @param fragmentManager フラグメントマネージャ
     * @param contentId       コンテンツID
     * @param moduleName      コンテンツのタイトル
     * @param divisions       部署（1件以上）
     * @return アダプタ
     */
    public abstract FragmentPagerAdapter getFragmentPagerAdapter(FragmentManager fragmentManager, int contentId, String moduleName, List<DivisionModel> divisions);
}
