/*
 * Slider page for the daimajia slider library that inflates its own banner item layout. The base
 * class binds the image set through image(...) into that layout, and taps are forwarded to a
 * TextSliderClickListener with the PageInfo given at construction. When pageInfo is null, the
 * click sound is turned off and taps are ignored.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.page.event.PageInfo;

/**
 * バナースライダーカスタムクラス
 */
public class BannerSliderView extends BaseSliderView {

    private static final String TAG = BannerSliderView.class.getSimpleName();

    private Context context;
    private TextSliderClickListener listener;
    private PageInfo pageInfo;

    public BannerSliderView(Context context, PageInfo pageInfo, TextSliderClickListener listener) {
        super(context);
        this.context = context;
        this.pageInfo = pageInfo;
        this.listener = listener;

    }

    /**
     * リスナー
     */
    public interface TextSliderClickListener {
        void onClickSlider(PageInfo pageInfo);
    }

    @Override
    public View getView() {
        // A fresh view is inflated on each call, so the sound and click setup below is applied
        // each time.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.block_banner_item, null);
        ImageView target = (ImageView) v.findViewById(R.id.daimajia_slider_image);

        // Lets the base class load the configured image into target and attach its own events.
        bindEventAndShow(v, target);

        // The click sound plays only for pages that have a link.
        if (pageInfo == null){
            v.setSoundEffectsEnabled(false);
        } else {
            v.setSoundEffectsEnabled(true);
        }

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are forwarded only when both a listener and a link are present.
                if (listener != null && pageInfo != null)
                    listener.onClickSlider(pageInfo);
            }
        });

        return v;
    }
}
