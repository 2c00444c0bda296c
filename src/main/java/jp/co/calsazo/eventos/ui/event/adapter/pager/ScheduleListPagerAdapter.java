/*
 * Pages through schedule days: one list fragment per entry in dayIds, titled with that day's
 * weekday string. Created fragments are cached by the day's yearDayString. updateIds swaps the
 * list and empties the cache, and getItemPosition returns POSITION_NONE so the pager rebuilds
 * every page after notifyDataSetChanged; together these mean new fragments are built from the new
 * ids.
 */
package jp.co.calsazo.eventos.ui.event.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.eventos.model.event.ScheduleDayIdsModel;
import jp.co.calsazo.eventos.ui.event.fragment.ScheduleListDayFragment;

public class ScheduleListPagerAdapter extends FragmentStatePagerAdapter {

    private int contentId;

    private List<ScheduleDayIdsModel> dayIds;

    /**
     * Keyed by yearDayString, so two entries on the same day share one fragment, which holds the
     * first entry's schedule ids.
     */
    private HashMap<String, Fragment> fragmentMap;

    public ScheduleListPagerAdapter(FragmentManager fm, int contentId, List<ScheduleDayIdsModel> ids) {
        super(fm);
        this.contentId = contentId;
        dayIds = ids;

        fragmentMap = new HashMap<>();
    }

    /**
     * The caller must call notifyDataSetChanged after this so the pager drops its old pages and
     * asks getItem again.
     */
    public void updateIds(List<ScheduleDayIdsModel> ids) {
        dayIds = ids;
        fragmentMap.clear();
    }

    @Override
    public Fragment getItem(int index) {
        ScheduleDayIdsModel ids = dayIds.get(index);
        Fragment fragment;
        if (fragmentMap.containsKey(ids.day.yearDayString())) {
            fragment = fragmentMap.get(ids.day.yearDayString());
        } else {
            fragment = ScheduleListDayFragment.newInstance(contentId, ids.scheduleIds);
            fragmentMap.put(ids.day.yearDayString(), fragment);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // タブの数を返す
        return dayIds.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        ScheduleDayIdsModel ids = dayIds.get(position);
        return ids.day.dayWeekString();
    }

    /**
     * instantiateItem gives back the fragment the pager already holds for this position, or builds
     * one through getItem.
     */
    public Fragment findFragmentByPosition(ViewPager viewPager, int position) {
        return (Fragment) instantiateItem(viewPager, position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
