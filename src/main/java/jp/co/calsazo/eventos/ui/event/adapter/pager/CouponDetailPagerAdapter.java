/*
 * Pages through coupon images, one fragment per URL, in the order the list was given. Each page is
 * a CouponImageFragment that receives its URL through its argument Bundle and draws it into a
 * full-size ImageView via EventFileLoader.
 */
package jp.co.calsazo.eventos.ui.event.adapter.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import jp.co.calsazo.eventos.common.EventFileLoader;

/**
 * クーポン詳細の画像ページ。1ページ1画像で、並びは渡された URL の順
 * （未使用なら [使用前, 使用後]、使用済みなら [使用後]）。
 */
public class CouponDetailPagerAdapter extends FragmentPagerAdapter {

    private List<String> urls;

    public CouponDetailPagerAdapter(FragmentManager fm, List<String> urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // each page is built once per position.
        return CouponImageFragment.newInstance(urls.get(position));
    }

    @Override
    public int getCount() {
        return urls != null ? urls.size() : 0;
    }

    /**
     * クーポン画像1枚を表示するページ
     */
    public static class CouponImageFragment extends Fragment {

        private static final String ARGS_KEY_URL = "ARGS_KEY_URL";

        public static CouponImageFragment newInstance(String url) {
            CouponImageFragment fragment = new CouponImageFragment();
            Bundle args = new Bundle();
            // Keeping the URL in the arguments lets the system rebuild the page with the same
            // image after the fragment is recreated.
            args.putString(ARGS_KEY_URL, url);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(inflater.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // FIT_CENTER with adjusted bounds scales the whole image to fit the page without
            // cropping.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setAdjustViewBounds(true);
            String url = getArguments() != null ? getArguments().getString(ARGS_KEY_URL) : null;
            // A null or empty URL leaves the page as an empty ImageView.
            if (url != null && !url.isEmpty()) {
                new EventFileLoader().loadServiceImage(url, imageView);
            }
            return imageView;
        }
    }
}
