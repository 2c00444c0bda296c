/*
 * Shows a block of tweet-like text slides in a MarqueeSliderLayout, with an optional icon beside
 * it. setModel reads the block model, looks up the feed URL for its content id through
 * TweetMarqueeWorker, loads or hides the icon, and hands the items to setSlider. setSlider
 * configures the slider once and then replaces its slides on every call. When the model carries no
 * items, a single link slide to the feed page is shown, and the first page change reloads stored
 * items from the worker and rebuilds the slides. Slide taps come back through
 * TextSliderClickListener and go to the block's listener.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;
import jp.co.calsazo.eventos.db.event.worker.TweetMarqueeWorker;
import jp.co.calsazo.eventos.model.event.TweetMarqueeBlockModel;
import jp.co.calsazo.eventos.model.event.TweetMarqueeModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;

/**
 * ツイートマルキー情報ブロック
 */
public class TweetMarqueeBlockView extends ContentBlockView {

    /** タグ */
    @SuppressWarnings("unused")
    private static final String TAG = TweetMarqueeBlockView.class.getSimpleName();

    /** マルキースライダー */
    private MarqueeSliderLayout slider;

    /** フィード取得URL */
    private String feed_url;

    /** データ取得済み判定 */
    private boolean dataLoad = false;

    /** データID */
    private int contentId;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public TweetMarqueeBlockView(Context context) {
        super(context);
    }

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param attrs 属性
     */
    public TweetMarqueeBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param attrs 属性
     * @param defStyle デフォルトスタイル
     */
    public TweetMarqueeBlockView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /** {@inheritDoc} */
    @Override
    protected void init() {
        View.inflate(getContext(), R.layout.block_tweet_marquee_view, this);

        isRepeatMeasure = true;
    }

    /** {@inheritDoc} */
    @Override
    public void setModel(ContentBlockModel model) {
        // Any model that is not a TweetMarqueeBlockModel, null included, is ignored and the view
        // keeps its previous content.
        if (model == null || !(model instanceof TweetMarqueeBlockModel)) {
            return;
        }

        // An empty listener still makes the block clickable, so taps on the block area outside the
        // slides are consumed with no action.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        TweetMarqueeBlockModel marqueeModel = (TweetMarqueeBlockModel)model;
        List<TweetMarqueeBlockModel.TweetMarqueeItem> items = marqueeModel.items;
        contentId = marqueeModel.contentId;

        //　フィードURLを取得
        TweetMarqueeWorker worker = new TweetMarqueeWorker();
        // Kept in a field because setSlider uses it for the fallback slide and getMarqueeItem uses
        // it as the link of every restored item.
        feed_url = worker.getFeedUrlByContentId(contentId);

        // アイコン
        ImageView image = (ImageView)findViewById(R.id.twetter_image);
        // A null icon URL hides the icon; any other value, the empty string included, goes to the
        // loader.
        if (marqueeModel.iconUrl != null) {
            EventFileLoader loader = new EventFileLoader();
            loader.loadServiceImage(marqueeModel.iconUrl, image);
        } else {
            image.setVisibility(View.GONE);
        }

        setSlider(items);
    }

    /**
     * マルキースライダーセット
     *
     * @param itemList 一覧
     */
    protected void setSlider( List<TweetMarqueeBlockModel.TweetMarqueeItem>  itemList) {
        // The slider is configured and its page listener added only on the first call; later
        // calls, including the one from onPageSelected, only rebuild the slides.
        if (slider == null) {
            slider = (MarqueeSliderLayout)findViewById(R.id.tweet_marquee);
            slider.setPresetTransformer(SliderLayout.Transformer.Default);
            slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
            slider.setDuration(getResources().getInteger(R.integer.tweet_marquee_slide_time));
            slider.setBackgroundColor(ApplicationController.getInstance().getResources().getColor(R.color.snsTwitter));

            slider.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int pos) {
                    // データ未取得の場合は保存済みデータから再取得
                    if (!dataLoad) {
                        // Items come from getMarqueeItem, which reads the stored record for
                        // contentId; an empty result leaves the fallback slide in place, so the
                        // next page change tries again.
                        List<TweetMarqueeBlockModel.TweetMarqueeItem> list = getMarqueeItem();
                        if (list.size() > 0) {
                            // Rebuilding with a non-empty list sets dataLoad to true, which stops
                            // further reloads on later page changes.
                            setSlider(list);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int pos) {

                }
            });
        }

        // Old slides are cleared first so each call shows exactly the list passed in.
        slider.removeAllSliders();

        // The fallback slide gets no description, so TweetMarqueeSliderView.getView shows its
        // progress bar instead of text.
        if (itemList == null || itemList.size() == 0) {
            // データが無いときはフィードのページへのリンクを表示
            slider.addSlider(new TweetMarqueeSliderView(ApplicationController.getInstance(), PageInfo.getUrlInstance(true, feed_url), new TextSliderClickListener()) );
        } else {
            // データ取得済み
            dataLoad = true;

            for (TweetMarqueeBlockModel.TweetMarqueeItem item: itemList) {
                TweetMarqueeSliderView slideItem = new TweetMarqueeSliderView(ApplicationController.getInstance(), item.link, new TextSliderClickListener());
                // Newlines are dropped and runs of two or more spaces collapse to one, so "a\nb
                // c" becomes "ab c".
                String text = item.text.replace("\n", "").replaceAll(" {2,}", " ");
                // Every slide gets the same image value and the cleaned text as its description,
                // which getView shows as white text.
                slideItem.image("noimage").description(text).setScaleType(BaseSliderView.ScaleType.Fit);
                slider.addSlider(slideItem);
            }

            // Passes true only for two or more items, for example false for a single tweet.
            slider.setSlideEnable(itemList.size() > 1);
        }

    }

    /**
     * マルキーアイテム
     *
     * @return アイテムList
     */
    protected List<TweetMarqueeBlockModel.TweetMarqueeItem> getMarqueeItem() {
        // Never returns null: with no stored record or no data the list is simply empty.
        List<TweetMarqueeBlockModel.TweetMarqueeItem> itemList = new ArrayList<TweetMarqueeBlockModel.TweetMarqueeItem>();

        TweetMarqueeWorker worker = new TweetMarqueeWorker();
        TweetMarqueeModel model = worker.getById(contentId);
        if (model != null && model.data != null) {
            for (int i = 0; i < model.data.items.size(); i++) {
                String text = model.data.items.get(i).description;
                // Each stored item's description becomes the slide text, and every slide links to
                // the same feed_url page.
                itemList.add(new TweetMarqueeBlockModel.TweetMarqueeItem(text, feed_url, true ));
            }
        }

        return itemList;
    }

    /**
     * タップボタンリスナ
     */
    protected class TextSliderClickListener implements TweetMarqueeSliderView.TextSliderClickListener {
        /** {@inheritDoc} */
        @Override
        public void onClickSlider(PageInfo info) {
            // タップしたらリンク先のページを表示する
            if (listener != null) {
                // Taps coming from this marquee block pass SHOW_TYPE_UNKNOWN.
                listener.onClickLink(info, ViewInfo.SHOW_TYPE_UNKNOWN);
            }
        }
    }
}
