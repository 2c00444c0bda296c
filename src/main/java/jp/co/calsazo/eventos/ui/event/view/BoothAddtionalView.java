/*
 * Renders one booth row with an optional image, title and categories. init inflates the row layout
 * into this view and caches its children. The fluent setters for text, colour, image and divider
 * apply at once. The three visibility flags are only stored and take effect when setUp is called,
 * so setUp must come after them. setUp shows one of two title views depending on whether the image
 * is shown, and toggles the spacers to match.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;

public class BoothAddtionalView extends LinearLayout {

    protected View divider;
    protected RoundClipFrameLayout round;
    protected ImageCenterCropView image;
    protected TextView title_1;
    protected TextView title_2;
    protected TextView categories;
    protected LinearLayout layout;
    protected Space space;
    protected Space text_space;
    protected LinearLayout text_area;
    /**
     * Stays false unless the context is a BaseActivity; it is passed along when the image is
     * drawn.
     */
    protected boolean isPortal = false;
    /**
     * These flags default to true and are read only by setUp.
     */
    protected boolean imageVisible = true;
    protected boolean titleVisible = true;
    protected boolean categoryVisible = true;

    public BoothAddtionalView(Context context) {
        super(context);
        init();
    }

    public BoothAddtionalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BoothAddtionalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor calls this. Inflating with this view as root attaches the layout's
     * children here, so the lookups below find them.
     */
    protected void init(){
        View.inflate(getContext(), R.layout.row_additional_booth, this);
        if(getContext() instanceof BaseActivity) {
            isPortal = ((BaseActivity) getContext()).isPortal;
        }
        layout = (LinearLayout) findViewById(R.id.layout);
        text_area = (LinearLayout) findViewById(R.id.text_area);
        round = (RoundClipFrameLayout) findViewById(R.id.round);
        image = (ImageCenterCropView) findViewById(R.id.image);
        title_1 = (TextView)findViewById(R.id.title_1);
        title_2 = (TextView)findViewById(R.id.title_2);
        categories = (TextView)findViewById(R.id.categories);
        space = (Space) findViewById(R.id.space);
        text_space = (Space) findViewById(R.id.text_space);
        divider = findViewById(R.id.divider);

    }
    /**
     * Both title views get the same text because setUp shows only one of them; this keeps either
     * choice filled whatever the image visibility turns out to be.
     */
    public BoothAddtionalView setTitle(String value){
        title_1.setText(value);
        title_2.setText(value);
        title_1.requestLayout();
        title_2.requestLayout();
        return this;
    }

    public BoothAddtionalView setCategories(String value){
        categories.setText(value);
        categories.requestLayout();
        return this;
    }

    /**
     * The URL is wrapped in a new ImageObject with only its file set and drawn by the image view
     * together with isPortal.
     */
    public BoothAddtionalView setImageUrl(String url){
        ImageObject entity = new ImageObject();
        entity.file = url;
        image.drawableImageObject(entity, 16, 9,isPortal);
        return this;
    }

    public BoothAddtionalView setIsDivider(boolean flag){
        if(flag){
            divider.setVisibility(View.VISIBLE);
        }else{
            divider.setVisibility(View.GONE);
        }
        return this;
    }

    public BoothAddtionalView setThemeColorOfTitle(int color){
        title_1.setTextColor(color);
        title_2.setTextColor(color);
        return this;
    }

    public BoothAddtionalView setThemeColorOfCategories(int color){
        categories.setTextColor(color);
        return this;
    }

    public BoothAddtionalView setThemeColorOfDivider(int color){
        divider.setBackgroundColor(color);
        return this;
    }

    public BoothAddtionalView setImageVisible(boolean value){
        imageVisible = value;
        return this;
    }

    public BoothAddtionalView setTitleVisible(boolean value){
        titleVisible = value;
        return this;
    }

    public BoothAddtionalView setCategoryVisible(boolean value){
        categoryVisible = value;
        return this;
    }



    /**
     * Sends the listener to the inner layout instead of registering it on this view itself.
     */
    public void setOnClickListener(OnClickListener listener){
        layout.setOnClickListener(listener);
    }


    /**
     * Example: image and title shown, categories hidden gives round visible, title_2 visible,
     * title_1 and categories gone, space visible, text_space gone, text_area visible.
     */
    public BoothAddtionalView setUp(){
        if(imageVisible) {
            round.setVisibility(View.VISIBLE);
            image.setVisibility(View.VISIBLE);
        }else {
            // Only round is hidden here; image keeps whatever visibility it already had.
            round.setVisibility(View.GONE);
        }

        if(titleVisible) {
            // title_2 is the title used beside the image and title_1 the one used when the image
            // is hidden.
            if (imageVisible) {
                title_1.setVisibility(View.GONE);
                title_2.setVisibility(View.VISIBLE);
            } else {
                title_1.setVisibility(View.VISIBLE);
                title_2.setVisibility(View.GONE);
            }
        }else {
            title_1.setVisibility(View.GONE);
            title_2.setVisibility(View.GONE);
        }
        if(categoryVisible){
            categories.setVisibility(View.VISIBLE);
        }else{
            categories.setVisibility(View.GONE);
        }
        // space separates the image from the text, so it is needed only when the image and at
        // least one text item are both shown.
        if(imageVisible && (titleVisible || categoryVisible)) {
            space.setVisibility(View.VISIBLE);
        }else{
            space.setVisibility(View.GONE);
        }
        // text_space sits between the title and categories, so it shows only when both do.
        if(titleVisible && categoryVisible) {
            text_space.setVisibility(View.VISIBLE);
        }else{
           text_space.setVisibility(View.GONE);
        }
        if(titleVisible || categoryVisible) {
            text_area.setVisibility(View.VISIBLE);
        }else{
            text_area.setVisibility(View.GONE);
        }
        // Redraws and remeasures so that the changed visibilities take effect.
        invalidate();
        requestLayout();
        return this;
    }


}
