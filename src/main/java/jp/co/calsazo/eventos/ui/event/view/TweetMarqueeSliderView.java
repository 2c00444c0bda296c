/*
 * Renders one marquee slide for the slider library. It inflates the slide layout and shows the
 * description in white text. When there is no description, it instead shows a progress bar that a
 * Handler hides after about 30 seconds. Taps on the slide forward the stored PageInfo to a
 * TextSliderClickListener.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.page.event.PageInfo;

/**
 * マルキースライダーVIEW
 */
public class TweetMarqueeSliderView extends BaseSliderView {
    /** TAG */
    @SuppressWarnings("unused")
    private static final String TAG = TweetMarqueeSliderView.class.getSimpleName();

    /**
     * タップリスナーインターフェース
     */
    public interface TextSliderClickListener {
        /**
         * スライドタップリスナー
         *
         * @param info 詳細ページ情報
         */
        void onClickSlider(PageInfo info);
    }

    /** コンテキスト */
    private Context context;

    /** 詳細ページ情報 */
    private PageInfo pageInfo;

    /** タップリスナー */
    private TextSliderClickListener listener;

    /**
     * Set only when getView shows a slide without text; the timeout runnable reads this field when
     * it hides the bar.
     */
    private ProgressBar progress;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param pageInfo 詳細ページ情報
     * @param listener タップリスナー
     */
    public TweetMarqueeSliderView(Context context,  PageInfo pageInfo, TextSliderClickListener listener) {
        super(context);

        this.context = context;
        this.pageInfo = pageInfo;
        this.listener = listener;
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.block_tweet_marquee_item, null);
        ImageView target = (ImageView)v.findViewById(R.id.daimajia_slider_image);

        String text = getDescription();
        // A null or empty description selects the loading branch; the fallback feed slide of
        // TweetMarqueeBlockView is created without one.
        if (text != null && !text.equals("")) {
            TextView description = (TextView) v.findViewById(R.id.description);
            description.setText(text);
            description.setTextColor(Color.WHITE);
        } else {
            // プログレス
            progress = (ProgressBar)v.findViewById(R.id.loading_bar);
            progress.setVisibility(View.VISIBLE);

            // 30秒ロードできなかった場合プログレスを消す
            final Handler handler = new Handler();
            // The first run is posted at once with count 1, then each run reposts itself after
            // 3000 ms; at count 11, after ten delays or 30 seconds, the bar is hidden and the loop
            // stops.
            handler.post(new Runnable() {
                int count = 0;

                @Override
                public void run() {
                    count++;
                    if (count > 10) {
                        progress.setVisibility(View.GONE);
                    } else {
                        handler.postDelayed(this, 3000);
                    }
                }
            });
        }

        // The base class binds its events and fills the image target before the click listener
        // below is set, so that listener is the one the view keeps if the base also set one on v.
        bindEventAndShow(v, target);

        // タップイベント
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing when either the listener or the page info is null.
                if (listener != null && pageInfo != null) {
                    listener.onClickSlider(pageInfo);
                }
            }
        });

        return v;
    }
}
