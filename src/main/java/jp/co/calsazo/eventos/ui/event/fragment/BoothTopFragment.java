/*
 * Booth top screen built on abstractDivisionTopFragment; this class supplies the division list,
 * the pager adapter and a search button on the layout the superclass inflates. loadDivisionData
 * looks up the booth base settings for the content ID and resolves their division IDs.
 * getFragmentPagerAdapter turns those divisions into one BoothTopDivisionFragment tab each. The
 * search button opens BoothSearchFragment for whichever division tab is showing when it is tapped.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.DivisionWorker;
import jp.co.calsazo.eventos.model.event.BoothBaseModel;
import jp.co.calsazo.eventos.model.event.DivisionModel;
import jp.co.calsazo.eventos.ui.event.view.SearchButton;

/**
 * ブースのトップ。部署ごとのタブに BoothTopDivisionFragment を並べ、
 * 検索ボタンで表示中の部署を対象に BoothSearchFragment を開く。
 */
public class BoothTopFragment extends abstractDivisionTopFragment {

    private static final String TAG = BoothTopFragment.class.getSimpleName();

    public static BoothTopFragment newInstance(int contentId) {
        BoothTopFragment fragment = new BoothTopFragment();
        fragment.setArguments(createArgs(contentId));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass builds the root view, so search_btn is found only if that layout contains
        // it; the null check below covers the case where it does not.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // 検索ボタン
        SearchButton searchBtn = rootView.findViewById(R.id.search_btn);
        if (searchBtn != null) {
            searchBtn.setVisibility(View.VISIBLE);
            // The background and the icon tint use the theme's main base and text colours, so the
            // icon stays readable on the button.
            searchBtn.setBackgroundColor(themeColor.main.base);
            searchBtn.setColorFilter(themeColor.main.text);
            searchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The division is read at tap time, not when the button is set up, so
                    // switching tabs changes the search scope; the source-digest flag is passed
                    // on.
                    BoothSearchFragment searchFragment = BoothSearchFragment.newInstance(false, contentId, getCurrentDivisionId(), isSourceDigest);
                    showFullFragment(searchFragment, true);
                }
            });
        }
        return rootView;
    }

    @Override
    protected void loadDivisionData() {
        BoothBaseModel baseModel = new BoothWorker().getBaseById(this.contentId);
        // 部署の指定がなければ divisions は null のまま（部署なしの1ページになる）
        if (baseModel != null && baseModel.divisionIds != null) {
            // Divisions keep the order getDivisionByIds returns, and that order becomes the tab
            // order.
            this.divisions = new DivisionWorker().getDivisionByIds(baseModel.divisionIds);
        }
    }

    @Override
    public FragmentPagerAdapter getFragmentPagerAdapter(FragmentManager fragmentManager, int contentId, String moduleName, List<DivisionModel> divisions) {
        // The module name argument becomes each page's content title.
        return new BoothTopPagerAdapter(fragmentManager, contentId, moduleName, divisions, isSourceDigest);
    }

    @Override
    protected int getModuleId() {
        return 8;
    }

    /**
     * 部署1つにつき1ページ。タブ名は部署名
     */
    private static class BoothTopPagerAdapter extends FragmentPagerAdapter {
        private final int contentId;
        private final String contentTitle;
        private final List<DivisionModel> divisions;
        private final boolean isSourceDigest;

        BoothTopPagerAdapter(FragmentManager fm, int contentId, String contentTitle, List<DivisionModel> divisions, boolean isSourceDigest) {
            super(fm);
            this.contentId = contentId;
            this.contentTitle = contentTitle;
            this.divisions = divisions;
            this.isSourceDigest = isSourceDigest;
        }

        @Override
        public Fragment getItem(int position) {
            // Every page gets the same content ID, title and flag and differs only in the division
            // id.
            return BoothTopDivisionFragment.newInstance(contentId, divisions.get(position).id, contentTitle, isSourceDigest);
        }

        @Override
        public int getCount() {
            return divisions.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return divisions.get(position).name;
        }
    }
}
