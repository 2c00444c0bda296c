/*
 * Builds one tab per SNS entry in items, each a fragment given the entry's url and the shared ads
 * flag, and titled with the entry's title. Whenever the pager settles on a page, setPrimaryItem
 * recolors the tab_border view inside contentView to match that entry's title.
 */
package jp.co.calsazo.eventos.ui.event.adapter.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.model.event.SnsModel;
import jp.co.calsazo.eventos.ui.event.fragment.SnsTabFragment;

public class SnsPagerAdapter extends FragmentPagerAdapter {

    private static final String TAG = SnsPagerAdapter.class.getSimpleName();

    private int contentId;

    private List<SnsModel.TabItem> items;

    private View contentView;

    private TabLayout tabLayout;

    private boolean adsDisplay;

    public SnsPagerAdapter(FragmentManager fm, int id, List<SnsModel.TabItem> list,
                           View view, TabLayout layout, boolean display) {
        super(fm);
        contentId = id;
        items = list;
        contentView = view;
        tabLayout = layout;
        adsDisplay = display;
    }

    @Override
    public Fragment getItem(int index) {
        SnsModel.TabItem item = items.get(index);
        return SnsTabFragment.newInstance(item.url, adsDisplay);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = contentView.findViewById(R.id.tab_border);
        // Titles outside the three cases keep this default, and the match is case-sensitive: for
        // example "Twitter" or "instagram" both fall through to it.
        int color = R.color.snsTwitter;
        switch (items.get(position).title) {
            case "twitter":
                color = R.color.snsTwitter;
                break;
            case "facebook":
                color = R.color.snsFacebook;
                break;
            case "Instagram":
                color = R.color.snsInstagramEnd;
                break;
        }
        // With only one tab the border is not recolored and keeps its layout background.
        if (items.size() > 1) {
            view.setBackgroundResource(color);
        }

        // The base call must stay, so the adapter still updates which fragment is the primary one.
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        // タブの数を返す
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        SnsModel.TabItem item = items.get(position);
        return item.title;
    }

    public Fragment findFragmentByPosition(ViewPager viewPager, int position) {
        return (Fragment) instantiateItem(viewPager, position);
    }

}
