/*
 * Builds one MapLinkDivisionFragment per division from the shared content ID and that division's
 * id, with the division's name as the tab title. A null division list yields no pages.
 */
package jp.co.calsazo.eventos.ui.event.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import jp.co.calsazo.eventos.model.event.DivisionModel;
import jp.co.calsazo.eventos.ui.event.fragment.MapLinkDivisionFragment;

/**
 * マップリンクのタブ。1 部署 1 ページで、各ページはその部署のマップリンクボタンを並べる
 * MapLinkDivisionFragment。タブ名は部署名。
 */
public class MapLinkPagerAdapter extends FragmentPagerAdapter {

    private int contentId;
    private List<DivisionModel> divisions;

    public MapLinkPagerAdapter(FragmentManager fm, int contentId, List<DivisionModel> divisions) {
        super(fm);
        this.contentId = contentId;
        this.divisions = divisions;
    }

    @Override
    public Fragment getItem(int position) {
        // Pages receive only the content ID and the division id, not the division object.
        return MapLinkDivisionFragment.newInstance(contentId, divisions.get(position).id);
    }

    @Override
    public int getCount() {
        return divisions != null ? divisions.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Tab order and titles follow the order of the list.
        return divisions.get(position).name;
    }
}
