/*
 * Renders a banner content block from a BannerBlockModel. It hides itself when the model is
 * missing, of another type or has no items; otherwise it sizes itself to the tallest banner scaled
 * to screen width. With two or more items it fills a SliderLayout with one BannerSliderView per
 * item and starts auto sliding; with one item it loads that image into a plain ImageView. Images
 * come through a portal or event file loader chosen from the host BaseActivity, and taps on linked
 * banners go to the inherited block listener.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.io.File;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.AsyncImageFileLoader;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;
import jp.co.calsazo.eventos.model.BannerBlockModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * バナーblock
 */
public class BannerBlockView extends ContentBlockView {

    private static final String TAG = BannerBlockView.class.getSimpleName();

    /**
     * -1 means not yet computed; once set, later setModel calls reuse it instead of measuring the
     * new items.
     */
    private float sliderHeight = -1;

    public BannerBlockView(Context context) {
        super(context);
    }

    public BannerBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        View.inflate(getContext(), R.layout.block_banner_view, this);
        isRepeatMeasure = true;
    }

    @Override
    protected void setModel(ContentBlockModel model) {

        // Hiding the block covers both a null model and one of another type.
        if (!(model != null && model instanceof BannerBlockModel)) {
            setVisibility(GONE);
            return;
        }

        List<BannerBlockModel.BannerItem> items = ((BannerBlockModel) model).items;
        if (items == null || items.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setBackgroundColor(themeColor.background.base);

        // Clears any click listener on the block itself, so only the slider pages or the banner
        // image react to taps.
        setOnClickListener(null);

        // 画面幅に合わせた各バナーの高さのうち最大のものをスライダーの高さとする
        if (sliderHeight == -1) {
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < items.size(); i++) {
                // Multiplies before dividing so integer math keeps precision: a 750x300 banner on
                // a 1080 px wide screen gives 300 * 1080 / 750 = 432.
                int height = items.get(i).height * width / items.get(i).width;
                if (sliderHeight < height) {
                    sliderHeight = (float) height;
                }
            }
        }
        // The float height is cast to int for the layout params; the AbsListView params match a
        // list parent.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) sliderHeight));

        FileLoader fileLoader;
        // The context is cast to BaseActivity, so this view has to live in one or the cast fails.
        if (((BaseActivity) getContext()).isPortal) {
            fileLoader = new PortalFileLoader();
        } else {
            // イベントの画像処理
            fileLoader = new EventFileLoader();
        }

        if (items.size() > 1) {
            SliderLayout bannerSliderLayout = (SliderLayout) this.findViewById(R.id.banner);

            // 既存のスライダーを削除
            bannerSliderLayout.removeAllSliders();

            for (final BannerBlockModel.BannerItem item : items) {

                // スライダーオブジェクト
                BannerSliderView sliderView = new BannerSliderView(ApplicationController.getInstance(), item.link, new BannerSliderView.TextSliderClickListener() {
                    @Override
                    public void onClickSlider(PageInfo pageInfo) {
                        if (listener != null) {
                            // SHOW_TYPE_UNKNOWN is passed to the link listener as it stands.
                            listener.onClickLink(pageInfo, ViewInfo.SHOW_TYPE_UNKNOWN);
                        }
                    }
                });

                String url = URLBuilder.getServiceImageUrl(item.imageUrl);
                File localFile = fileLoader.targetFile(url);
                // When no cached file exists, a background download into localFile starts and the
                // slider is pointed at the remote url; if image(url) throws IllegalStateException,
                // the local file is used instead.
                if (!localFile.exists()) {
                    AsyncImageFileLoader asyncTask = new AsyncImageFileLoader(url, localFile);
                    asyncTask.execute();
                    try {
                        sliderView.image(url);
                    } catch (IllegalStateException ex) {
                        sliderView.image(localFile);
                    }
                } else if (sliderView.getUrl() != null) {
                    sliderView.image(url);
                } else {
                    sliderView.image(localFile);
                }

                // CenterCrop fills the fixed slider height without stretching the image.
                sliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);

                bannerSliderLayout.addSlider(sliderView);
            }

            bannerSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
            bannerSliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
            // Auto slide interval comes from a resource.
            bannerSliderLayout.setDuration(getResources().getInteger(R.integer.banner_slide_time));

            bannerSliderLayout.setVisibility(VISIBLE);

        } else {
            final ImageView image = (ImageView) this.findViewById(R.id.banner_image);
            final BannerBlockModel.BannerItem item = items.get(0);

            // The single banner is loaded by the file loader straight into the ImageView.
            fileLoader.loadServiceImage(item.imageUrl, image);
            if (item.link != null) {
                final PageInfo pageInfo = item.link;
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClickLink(pageInfo, ViewInfo.SHOW_TYPE_UNKNOWN);
                        }

                    }
                });
            } else {
                // Clearing the listener keeps a reused view from opening the link of an earlier
                // banner.
                image.setOnClickListener(null);
            }

            image.setVisibility(VISIBLE);
        }
    }


    /**
     * Setting a value before setModel skips the height calculation; setting -1 makes the next
     * setModel recompute it.
     */
    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public float getSliderHeight() {
        return sliderHeight;
    }
}
