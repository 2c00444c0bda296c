/*
 * Renders one summary row either as a label and value pair or as an image inside a card. setData
 * fills the texts and hides the image frame. loadImage and loadMainImage hide the texts and show
 * the frame. setClickAndLine styles the value and attaches tap actions according to a field key.
 * The visibility changes only go one way: setData hides the frame but does not make hidden texts
 * visible again.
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

public class SummaryNormalView extends LinearLayout {

    public ImageConstraintLayoutView imageView;
    private FrameLayout frameImage;
    private CardView parentLayout;
    public TextView tvLabel;
    public TextView tvValue;

    public SummaryNormalView(Context context) {
        super(context);
        init();
    }

    public SummaryNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SummaryNormalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        View.inflate(getContext(), R.layout.row_summary_normal, this);
        tvLabel = (TextView) findViewById(R.id.tv_summary_label);
        tvValue = (TextView) findViewById(R.id.tv_summary_value);
        imageView = (ImageConstraintLayoutView) findViewById(R.id.image);
        frameImage = (FrameLayout) findViewById(R.id.frame_image);
        parentLayout = (CardView) findViewById(R.id.parent_layout);
    }

    /**
     * Returns this so styling calls can be chained after the texts are filled.
     */
    public SummaryNormalView setData(String label, String value) {
        frameImage.setVisibility(View.GONE);
        tvLabel.setText(label);
        tvValue.setText(value);
        tvLabel.requestLayout();
        tvValue.requestLayout();
        return this;
    }

    /**
     * 画像ロード
     */
    public void loadImage(ImageObject tmp) {
        //画像表示時はラベルと値を非表示にする。
        tvLabel.setVisibility(View.GONE);
        tvValue.setVisibility(View.GONE);
        frameImage.setVisibility(View.VISIBLE);
        // A missing or empty file flattens the card so no frame is drawn around an empty image;
        // the object is passed on either way.
        if (tmp == null || tmp.file == null || tmp.file.isEmpty()) {
            parentLayout.setRadius(0f);
            parentLayout.setUseCompatPadding(false);
            parentLayout.setElevation(0);
        }
        imageView.drawableImageObject(tmp, false);
    }

    /**
     * Unlike loadImage, this flattens the card regardless of the image and gives the frame 48
     * pixels of bottom padding beneath the picture.
     */
    public void loadMainImage(ImageObject tmp) {
        //画像表示時はラベルと値を非表示にする。
        tvLabel.setVisibility(View.GONE);
        tvValue.setVisibility(View.GONE);
        frameImage.setVisibility(View.VISIBLE);
        parentLayout.setRadius(0f);
        parentLayout.setUseCompatPadding(false);
        parentLayout.setElevation(0);
        frameImage.setPadding(0,0,0,48);
        imageView.drawableImageObject(tmp, false);
    }

    /**
     * キーに応じて表示とタップ時の動作を設定する
     */
    public void setClickAndLine(String key, int themeColor) {
        // key must be non-null because equals is called on it. Each key is checked in its own if
        // and matched exactly, and an unknown key changes nothing.
        if (key.equals("event_name")) {
            tvLabel.setVisibility(View.GONE);
            tvValue.setTextSize(18);
            tvValue.setAlpha(1);
            tvValue.setTypeface(null, Typeface.BOLD);
        }
        if (key.equals("description")) {
            tvLabel.setVisibility(View.GONE);
        }
        if (key.equals("tel")) {
            tvValue.setTextColor(themeColor);
            tvValue.setOnClickListener(view -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is read from the value text when the view is tapped, not when the
                // listener is set, so a later setData changes what is dialed. ACTION_DIAL only
                // opens the dialer and does not place the call.
                intent.setData(Uri.parse("tel:" + tvValue.getText().toString()));
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 対応するアプリがない場合は何もしない
                }
            });
        }
        if (key.equals("address")) {
            tvValue.setTextColor(themeColor);
            tvValue.setOnClickListener(view -> {
                // The value text becomes the query of a geo URI centred at 0,0, and the intent is
                // restricted to the Google Maps package. If starting it throws, a toast asks the
                // user to install a maps app.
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
        // For url only the look changes: the text is underlined and theme-colored, and no tap
        // action is set here.
        if (key.equals("url")) {
            tvValue.setPaintFlags(tvValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvValue.setTextColor(themeColor);
        }
    }

    public void setThemeColorValue(int themeColor) {
        tvValue.setTextColor(themeColor);
        tvLabel.setTextColor(themeColor);
    }

}
