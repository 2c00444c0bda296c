/*
 * Inflates a banner row that holds an image inside a card, plus an optional divider. Callers
 * toggle the divider with setIsDivider and pass the image to setLoadImage, which hands it on to
 * ImageConstraintLayoutView.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class SummaryBannerView extends LinearLayout {


    private View divider;
    public ImageConstraintLayoutView imageView;
    private CardView parentLayout;


    public SummaryBannerView(Context context) {
        super(context);
        init();
    }

    public SummaryBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SummaryBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        View.inflate(getContext(), R.layout.row_summary_banner, this);

        imageView = (ImageConstraintLayoutView) findViewById(R.id.image);
        divider = findViewById(R.id.divider);
        parentLayout = findViewById(R.id.parent_layout);
    }

    public void setIsDivider(boolean isDivider) {
        if (isDivider) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(GONE);
        }
    }

    /**
     * When there is no object, or its file is null or empty, the card loses its corner radius,
     * compat padding and elevation so the empty slot shows no card frame. The object, even a null
     * one, is still passed to drawableImageObject. Nothing in this class restores those card
     * settings afterwards.
     */
    public void setLoadImage(ImageObject tmp) {
        if (tmp == null ||tmp.file == null || tmp.file.isEmpty()) {
            parentLayout.setRadius(0f);
            parentLayout.setUseCompatPadding(false);
            parentLayout.setElevation(0);
        }
        imageView.drawableImageObject(tmp, false);
    }
}
