/*
 * Shows a content block of short text items, either as one static TextView when the model holds a
 * single item or as an auto-advancing slider of text pages when it holds more. setModel picks the
 * mode, takes background and text colours from the theme according to the digest flag, and routes
 * taps to the block's listener. The height of either view is measured from its text with a
 * TextPaint across the full screen width, capped at a configured line count, and cached in
 * sliderHeight. For the slider, the longest item text is measured so that every page fits.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;
import jp.co.calsazo.eventos.model.event.MarqueeBlockModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;

public class MarqueeBlockView extends ContentBlockView {
    @SuppressWarnings("unused")
	private static final String TAG = MarqueeBlockView.class.getSimpleName();

    private MarqueeSliderLayout slider;
    /**
     * -1 means not yet computed. Both setModel and setSliderView compute it only while it is still
     * -1, so a value from an earlier model or from setSliderHeight is reused as it is.
     */
    private int sliderHeight = -1;

    /**
     * Longest non-empty text among the visible items added so far. It is never reset, so it
     * carries over between setModel calls.
     */
    private String description;
    public MarqueeBlockView(Context context) {
        super(context);
    }

    public MarqueeBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        inflate(getContext(), R.layout.block_marquee_view, this);
        isRepeatMeasure = true;
    }

    @Override
    protected void setModel(ContentBlockModel model) {
        // A model of any other type leaves the view unchanged.
        if (model != null && model instanceof MarqueeBlockModel) {
            final MarqueeBlockModel marqueeBlockModel = (MarqueeBlockModel) model;

            final List<MarqueeBlockModel.MarqueeItem> items = marqueeBlockModel.items;
            // An absent or empty item list hides the whole block, and nothing else is bound.
            if (items == null || items.size() == 0) {
                setVisibility(View.GONE);
                return;
            }
            if (slider == null) {
                slider = (MarqueeSliderLayout) findViewById(R.id.marquee);
            }

            // Digest blocks use the base background palette and other blocks use the sub palette;
            // the text colours below follow the same choice.
            if (marqueeBlockModel.is_digest) {
                setBackgroundColor(themeColor.background.base);
            } else {
                setBackgroundColor(themeColor.sub.base);
            }

            final TextView oneMarqueeView = (TextView)findViewById(R.id.one_marquee);

            // With two or more items the slider is used. Items flagged invisible or with empty
            // text get no page, so the slider can end up with fewer pages than items.
            if (items.size() > 1) {
                oneMarqueeView.setVisibility(View.GONE);
                slider.setVisibility(View.VISIBLE);
                // The block-level listener does nothing here because taps are handled by each
                // page's own listener.
                setOnClickListener(new OnClickListener() {
                    public void onClick(View v){};
                });

                for (final MarqueeBlockModel.MarqueeItem item : items) {
                    if (!item.is_visible) continue;

                    if (item.text != null && item.text.length() != 0){
	                    // The item's link becomes the page's PageInfo; a tap reaches the block
	                    // listener only when both are non-null.
	                    MarqueeSliderView textSliderView =
	                            new MarqueeSliderView(ApplicationController.getInstance(),
	                            		item.link,themeColor,marqueeBlockModel.is_digest,
	                                    new MarqueeSliderView.TextSliderClickListener() {
	                                        @Override
	                                        public void onClickSlider(PageInfo pageInfo) {
	                                            if(listener != null && pageInfo != null){
	                                                // SHOW_TYPE_UNKNOWN is passed through to the listener
	                                                // as it stands.
	                                                listener.onClickLink(pageInfo, ViewInfo.SHOW_TYPE_UNKNOWN);
	                                            }
	                                        }
	                                    });
	                    // Keep the longest text so the slider height fits every item
	                    if (description == null){
	                        description = item.text;
	                    } else {
	                        if (description.length() < item.text.length()){
	                            description = item.text;
	                        }
	                    }

	                    // The description is the page text that MarqueeSliderView.getView reads
	                    // back through getDescription.
	                    textSliderView
	                            .image("noimage")
	                            .description(item.text)
	                            .setScaleType(BaseSliderView.ScaleType.Fit);
	                    slider.addSlider(textSliderView);
                    }
                }

                // This runs after every page is added, so description already holds the longest
                // text when the height is first computed.
                setSliderView(slider);

            } else {

                oneMarqueeView.setVisibility(View.VISIBLE);
                slider.setVisibility(View.GONE);

                // With exactly one item, that item is shown even if its is_visible flag is false.
                final MarqueeBlockModel.MarqueeItem item = items.get(0);
                oneMarqueeView.setText(item.text);
                if(sliderHeight == -1){
                	sliderHeight = calcSliderHeight(item.text);
                }
                RelativeLayout.LayoutParams  paramsForSlider = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, sliderHeight);
                oneMarqueeView.setLayoutParams(paramsForSlider);

                if (marqueeBlockModel.is_digest) {
                    oneMarqueeView.setTextColor(themeColor.background.text);
                } else {
                    oneMarqueeView.setTextColor(themeColor.sub.text);
                }
                setOnClickListener(new OnClickListener() {
                    public void onClick(View v){
                        // A tap anywhere on the block opens the item's link only when a listener
                        // and a link are both present.
                        if(listener != null && item.link != null){
                            listener.onClickLink(item.link, ViewInfo.SHOW_TYPE_UNKNOWN);
                        }
                    };
                });
            }
        }
    }

	/**
	 * Measures at the marquee font size against the display width, not the view's own width. Null
	 * text is measured as a single space, giving one line.
	 */
	protected int calcSliderHeight(String description){
		int textSize = (int) getContext().getResources().getDimension(R.dimen.marquee_font_size);
		int width = getContext().getResources().getDisplayMetrics().widthPixels;
		if(description == null){
			return getHeightOfMultiLineText(" ", textSize, width);
		}
		return getHeightOfMultiLineText(description, textSize, width);
	}

    /**
     * Applies the cached height, the default transformer, a hidden page indicator and the
     * configured slide duration.
     */
    protected void setSliderView(SliderLayout sliderLayout){
    	if(sliderHeight == -1){
    		sliderHeight = calcSliderHeight(description);
    	}
        RelativeLayout.LayoutParams  paramsForSlider = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, sliderHeight);
        sliderLayout.setLayoutParams(paramsForSlider);
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);

        sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        sliderLayout.setDuration(getResources().getInteger(R.integer.marquee_slide_time));
    }

    /**
     * Counts wrapped lines, stopping at MAX_LINE, and takes the line height from the bounds of
     * "Yy". The result is count*(h+11) plus half a line height for each extra line. For example,
     * with h=30 and 3 lines: 3*41 + 2*30*0.5 = 153. An empty string runs no loop, so count is 0
     * and the height is 0.
     */
    protected int getHeightOfMultiLineText(String text, int textSize, int width){
		TextPaint textPaint = new TextPaint();
		textPaint.setTextSize(textSize);
		int count = 0;
		int index = 0;
		int MAX_LINE = getResources().getInteger(R.integer.marquee_line_count);
		while(index < text.length() && count <= MAX_LINE-1){
			// breakText returns how many characters fit in the width. If it returns 0, index stays
			// put, but count still rises, so the loop ends at MAX_LINE.
			index += textPaint.breakText(text, index, text.length(), true, width, null);
			++count;
		}
		Rect rect = new Rect();
		String testString = "Yy";
		textPaint.getTextBounds(testString, 0, testString.length(), rect);

		double margin = Math.max(0, (count-1)*rect.height()* 0.5);

		return (int)Math.floor(count*(rect.height() + 11) + margin);
	}

	/**
	 * A height set here before setModel replaces the computed one, because computation runs only
	 * at -1.
	 */
	public void setSliderHeight(int height){
		sliderHeight = height;
	}

	public int getSliderHeight(){
		return sliderHeight;
	}
}
