/*
 * Builds one page of the marquee slider: it inflates the item layout, shows the description in the
 * theme's text colour for digest or non-digest blocks, and passes taps with its PageInfo to a
 * TextSliderClickListener.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.page.event.PageInfo;

public class MarqueeSliderView extends BaseSliderView{
	private static final String TAG = MarqueeSliderView.class.getSimpleName();
	private PageInfo pageInfo;
	private ThemeColor themeColor;
	private boolean isDigest;
    private Context context;


	private TextSliderClickListener listener;
    public MarqueeSliderView(Context context,PageInfo pageInfo,ThemeColor themeColor,boolean is_digest,TextSliderClickListener listener){
    	super(context);
    	this.context = context;
    	this.pageInfo = pageInfo;
    	this.themeColor = themeColor;
    	this.isDigest = is_digest;
    	this.listener = listener;
    }
    @Override
    public View getView() {

        // Inflated without a parent; the slider attaches the returned view.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.block_marquee_item, null);
        ImageView target = (ImageView)v.findViewById(R.id.daimajia_slider_image);
        TextView des = (TextView)v.findViewById(R.id.description);
        des.setText(getDescription());
        if (isDigest) {
            des.setTextColor(themeColor.background.text);
        } else {
            des.setTextColor(themeColor.sub.text);
        }
        des.setBackgroundColor(Color.TRANSPARENT);

        bindEventAndShow(v, target);

        // Tap sound is on only when the page carries a PageInfo, which is the only case in which a
        // tap can reach the listener.
        if(pageInfo == null){
            v.setSoundEffectsEnabled(false);
        }else{
            v.setSoundEffectsEnabled(true);
        }
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on pages without a PageInfo, or with no listener, are silently dropped.
                if(listener != null && pageInfo != null){
                    listener.onClickSlider(pageInfo);
                }
            }
        });

        return v;
    }

    public interface TextSliderClickListener {
        public void onClickSlider(PageInfo pageInfo);
    }
}
