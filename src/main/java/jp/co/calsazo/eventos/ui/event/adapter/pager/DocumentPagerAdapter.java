/*
 * Supplies a two-tab pager from fragments the caller builds in advance, returning them by position
 * instead of creating new ones. Tab titles are chosen by position from string resources.
 */
package jp.co.calsazo.eventos.ui.event.adapter.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.ui.event.fragment.DocumentTabFragment;

/**
 * 資料一覧のタブ。位置 0 が全資料、位置 1 がダウンロード済み資料。
 * ページは呼び出し側が作った DocumentTabFragment をそのまま使う。
 */
public class DocumentPagerAdapter extends FragmentPagerAdapter {

    public static final int DOCUMENT_ALL_PAGE = 0;
    public static final int DOCUMENT_DOWNLOADED_PAGE = 1;

    private Context context;
    private List<DocumentTabFragment> fragments;

    public DocumentPagerAdapter(Context context, FragmentManager fm, List<DocumentTabFragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * 位置のページ（範囲外なら null）
     */
    public Fragment getFragment(int position) {
        // Unlike getItem, a missing list or an out-of-range position returns null instead of
        // throwing.
        if (fragments == null || position < 0 || position >= fragments.size()) {
            return null;
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without a context no resource can be read, so the tabs show an empty title.
        if (context == null) {
            return "";
        }
        // Only position 0 gets the all-documents title; every other position, such as 1, gets the
        // downloaded title.
        return position == DOCUMENT_ALL_PAGE
                ? context.getString(R.string.document_tab_all)
                : context.getString(R.string.document_tab_downloaded);
    }
}
