/*
 * Builds one slide of an advertisement banner carousel. getView inflates the item layout, paints
 * it with the theme's top background colour and loads the banner image from a service image URL
 * built from the banner id. It also looks up the progress overlay, which onEnd hides, so onEnd
 * relies on getView having run first.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.module.ThemeColor;

public class AdvertiseSliderView extends BaseSliderView implements BaseSliderView.ImageLoadListener {
	private static final String TAG = AdvertiseSliderView.class.getSimpleName();
	public int advertisementId;
	private int retry_cnt = 0;

	private Context context;
	private ImageView target;
    private RelativeLayout progress;
    private String url;
    private ThemeColor themeColor;
	public AdvertiseSliderView(Context context, ThemeColor themeColor, String bannerId) {
		super(context);
		this.context = context;
        this.url = bannerId;
        this.themeColor = themeColor;
	}

    @Override
	public View getView() {
		View v = LayoutInflater.from(getContext()).inflate(R.layout.block_advertise_item,null);
		ImageView target = (ImageView)v.findViewById(R.id.daimajia_slider_image);

        v.setBackgroundColor(themeColor.topBgColor);
		target.setScaleType(ImageView.ScaleType.CENTER_CROP);
        progress = (RelativeLayout) v.findViewById(R.id.progress);
        if(null!=url){
            // The local url shadows the field: the field holds the banner id given to the
            // constructor, and this one holds the full address built from it. A null id skips
            // loading and leaves the image empty.
            String url= URLBuilder.getServiceImageUrl(this.url);
            new EventFileLoader().loadImage(url, target);

        }

		// The image view is passed as null because the image is already being loaded by
		// EventFileLoader above.
		bindEventAndShow(v, null);
		return v;
	}

    @Override
    public void onStart(BaseSliderView target) {
    }

    @Override
    public void onEnd(boolean result, BaseSliderView target) {
		progress.setVisibility(View.GONE);
	}

}
