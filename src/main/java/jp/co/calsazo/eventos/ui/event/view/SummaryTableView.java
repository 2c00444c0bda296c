/*
 * Renders one table-style summary row, showing either a label and value or an image in a card,
 * plus a divider that callers toggle. It follows the same flow as SummaryNormalView, but the
 * per-key styling differs. event_name gets vertical padding, hold_period gets a dimmed bold style,
 * and tel, address and url are made bold as well as tinted.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class SummaryTableView extends LinearLayout {


    private View divider;
    private FrameLayout frameImage;
    private CardView parentLayout;
    private ImageConstraintLayoutView imageView;
    private TextView tvLabel;
    public TextView tvValue;

    public SummaryTableView(Context context) {
        super(context);
        init();
    }

    public SummaryTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SummaryTableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        View.inflate(getContext(), R.layout.row_summary_table, this);
        divider = findViewById(R.id.divider);
        tvLabel = findViewById(R.id.tv_summary_label);
        tvValue = findViewById(R.id.tv_summary_value);
        imageView = findViewById(R.id.image);
        frameImage = findViewById(R.id.frame_image);
        parentLayout = findViewById(R.id.parent_layout);
    }

    /**
     * Hides the image frame and fills both texts; returns this so setClickAndLine or the color
     * setters can be chained.
     */
    public SummaryTableView setData(String label, String value) {
        frameImage.setVisibility(View.GONE);
        tvLabel.setText(label);
        tvValue.setText(value);
        tvLabel.requestLayout();
        tvValue.requestLayout();
        return this;
    }

    /**
     * Label and value stay hidden after this call, because setData does not make them visible
     * again. A missing or empty file flattens the card, and the object is still passed to
     * drawableImageObject.
     */
    public void loadImage(ImageObject tmp) {
        //画像表示時はラベルと値を非表示にする。
        tvLabel.setVisibility(View.GONE);
        tvValue.setVisibility(View.GONE);
        frameImage.setVisibility(View.VISIBLE);
        if (tmp == null || tmp.file == null || tmp.file.isEmpty()) {
            parentLayout.setRadius(0f);
            parentLayout.setUseCompatPadding(false);
            parentLayout.setElevation(0);
        }
        imageView.drawableImageObject(tmp, false);
    }

    /**
     * key must be non-null since equals is called on it. Keys are matched exactly and
     * independently, so an unknown key leaves the row unchanged.
     */
    public void setClickAndLine(String key, int themeColor) {
        if (key.equals("event_name")) {
            tvLabel.setVisibility(GONE);
            tvValue.setTextSize(18);
            // 48 pixels above and below set the title apart, and requestLayout makes the new
            // padding and size take effect.
            tvValue.setPadding(0, 48, 0, 48);
            tvValue.setTypeface(null, Typeface.BOLD);
            tvValue.requestLayout();
        }
        if (key.equals("hold_period")) {
            tvValue.setTypeface(null, Typeface.BOLD);
            // Alpha 0.7 dims the period text to 70 percent opacity, shown at 14sp.
            tvValue.setAlpha(0.7f);
            tvValue.setTextSize(14);
        }
        if (key.equals("tel")) {
            tvValue.setTypeface(null, Typeface.BOLD);
            tvValue.setTextColor(themeColor);
            tvValue.setOnClickListener(view -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number comes from the value text at tap time. If no app handles ACTION_DIAL,
                // the exception is swallowed and the tap does nothing.
                intent.setData(Uri.parse("tel:" + tvValue.getText().toString()));
                // Dialer opened with the displayed text.
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 対応するアプリがない場合は何もしない
                }
            });
        }
        if (key.equals("address")) {
            tvValue.setTypeface(null, Typeface.BOLD);
            tvValue.setTextColor(themeColor);
            tvValue.setOnClickListener(view -> {
                // The displayed address becomes the query of a geo URI and is sent only to the
                // Google Maps package. Any exception while starting it shows a long toast instead.
                String map = "geo:0,0?q=" + tvValue.getText().toString();
                Uri uri = Uri.parse(map);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.google.android.apps.maps");
                try {
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Please install a maps application!", Toast.LENGTH_LONG).show();
                }
            });
        }
        // url gets only styling, an underline and the theme color, with no click listener attached
        // here.
        if (key.equals("url")) {
            tvValue.setTypeface(null, Typeface.BOLD);
            tvValue.setPaintFlags(tvValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvValue.setTextColor(themeColor);
        }
    }

    public void setIsDivider(boolean isDivider) {
        if (isDivider) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(GONE);
        }
    }

    public void setThemeColorDivider(int themeColor) {}

    /**
     * Tints label and value alike, overriding any per-key color set earlier by setClickAndLine.
     */
    public void setThemeColorValue(int themeColor) {
        tvValue.setTextColor(themeColor);
        tvLabel.setTextColor(themeColor);
    }

}
