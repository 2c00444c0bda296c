/*
 * Shows a labelled row of genre chips laid out by a FlexboxLayout, with an optional divider.
 * setGenre rebuilds the chips from a genre list and tints their text and background with one theme
 * color. The label can be renamed, shrunk or hidden independently of the chips.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.model.event.SummaryDetailModel;

public class SummaryGenreView extends LinearLayout {


    FlexboxLayout flexboxLayout;
    TextView tvLabel;
    View divider;

    public SummaryGenreView(Context context) {
        super(context);
        init();
    }

    public SummaryGenreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SummaryGenreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        View.inflate(getContext(), R.layout.row_summary_genre, this);
        divider = findViewById(R.id.divider);
        tvLabel = (TextView) findViewById(R.id.tv_summary_label);
        flexboxLayout = (FlexboxLayout) findViewById(R.id.flex_box_layout);
        // Passing a null listener still marks the view clickable, because View.setOnClickListener
        // does that, so taps on the row are consumed here without any action.
        setOnClickListener(null);
    }

    public SummaryGenreView setLabel(String label) {
        tvLabel.setText(label);
        tvLabel.requestLayout();
        return this;
    }

    /**
     * With the label gone, the chips are aligned to the start of the flex box.
     */
    public void hideLabel() {
        tvLabel.setVisibility(View.GONE);
        flexboxLayout.setJustifyContent(JustifyContent.FLEX_START);
    }

    public void setGenre(List<SummaryDetailModel.Genre> genres, int themeColor, boolean isMore) {
        // Existing chips are removed before the null check, so a null list clears the row and
        // repeated calls never stack chips.
        flexboxLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (genres == null) {
            return;
        }
        int count = 0;
        for (SummaryDetailModel.Genre genre : genres) {
            LinearLayout item = (LinearLayout) inflater.inflate(R.layout.single_genre_layout, flexboxLayout, false);
            TextView tv = item.findViewById(R.id.genre);
            tv.setText(genre.name);
            tv.setTypeface(null, Typeface.BOLD);
            // Text uses the theme color at alpha 0xb2 out of 255, about 70 percent opacity, and
            // the chip background uses alpha 25, about 10 percent.
            tv.setTextColor(ColorStateList.valueOf(themeColor).withAlpha(0xb2));
            GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(tv.getContext(), R.drawable.bg_genre_item);
            if (background != null) {
                background.setColor(ColorStateList.valueOf(themeColor).withAlpha(25));
                tv.setBackground(background);
            }
            //マージンの設定
            LayoutParams layoutParams = (LayoutParams)tv.getLayoutParams();
            // LayoutParams here is LinearLayout.LayoutParams, so the cast relies on the text view
            // sitting directly inside a LinearLayout in single_genre_layout. The margins are 24
            // pixels on the right and 16 at the bottom.
            layoutParams.setMargins(0, 0, 24, 16);
            tv.setLayoutParams(layoutParams);

            tv.invalidate();
            tv.requestLayout();
            flexboxLayout.addView(item);
            // Without isMore the loop stops after the fifth chip: seven genres give five chips,
            // while isMore set to true shows all seven.
            if (!isMore) {
                //ジャンルは５個までしか表示しない
                count++;
                if (count == 5) {
                    break;
                }
            }
        }
    }

    /**
     * setTextSize with a bare number uses scaled pixel units, so the label becomes 10sp.
     */
    public void setLabelTextSize() {
        tvLabel.setTextSize(10);
    }

    public void setIsDivider(boolean isDivider) {
        if (isDivider) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(GONE);
        }
    }
}
