/*
 * Tabbed map link screen with one tab per division. loadDivisionData reads the map link base
 * record for the content id and resolves its division ids into DivisionModel objects.
 * getFragmentPagerAdapter then passes those divisions to a MapLinkPagerAdapter, and getModuleId
 * reports module id 36.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import jp.co.calsazo.eventos.db.event.worker.DivisionWorker;
import jp.co.calsazo.eventos.db.event.worker.MapLinkWorker;
import jp.co.calsazo.eventos.model.event.DivisionModel;
import jp.co.calsazo.eventos.model.event.MapLinkModel;
import jp.co.calsazo.eventos.ui.event.adapter.pager.MapLinkPagerAdapter;

public class MapLinkFragment extends abstractDivisionTopFragment {

    private static String TAG = MapLinkFragment.class.getSimpleName();

    private MapLinkModel model;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private MapLinkPagerAdapter adapter;

    public static MapLinkFragment newInstance(int contentId) {
        MapLinkFragment fragment = new MapLinkFragment();
        Bundle args = createArgs(contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadDivisionData() {
        // The base record must be loaded first, since the division ids are taken from it.
        this.model = new MapLinkWorker().getBase(this.contentId);
        this.divisions = new DivisionWorker().getDivisionByIds(this.model.base.division_ids);
    }

    @Override
    public FragmentPagerAdapter getFragmentPagerAdapter(FragmentManager fragmentManager, int contentId, String moduleName, List<DivisionModel> divisions) {
        // The adapter is built on getChildFragmentManager() rather than the fragmentManager
        // argument, so the tab pages belong to this fragment.
        return new MapLinkPagerAdapter(getChildFragmentManager(), contentId, divisions);
    }

    @Override
    protected int getModuleId() {
        return 36;
    }

}
