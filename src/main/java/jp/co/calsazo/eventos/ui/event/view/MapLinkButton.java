/*
 * A map link button built in code from a theme. The constructor stores the theme before init
 * because init reads it to tint the background with the main base color and the title and arrow
 * with the main text color. update then shows the given contents' title and keeps the contents in
 * the public mapLink field.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.MapLinkModel;

public class MapLinkButton extends RelativeLayout {
    private static final String TAG = MapLinkButton.class.getSimpleName();

    public MapLinkModel.Contents mapLink;

    private TextView titleText;
    private ImageView arrow;
    private ThemeColor themeColor;

    public MapLinkButton(Context context, ThemeColor themeColor) {
        super(context);

        this.themeColor = themeColor;
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_map_link_btn, this);
        // SRC_ATOP tints only the background's drawn pixels, so the drawable keeps its shape.
        findViewById(R.id.map_link).getBackground().setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
        titleText = findViewById(R.id.title_text);
        titleText.setTextColor(themeColor.main.text);
        arrow = findViewById(R.id.arrow);
        arrow.setColorFilter(themeColor.main.text);

        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * コンテンツをアップデート
     */
    public void update(MapLinkModel.Contents mapLink) {
        // A null model is ignored, which leaves the previous title and mapLink in place.
        if (mapLink == null) {
            return;
        }

        this.mapLink = mapLink;
        titleText.setText(mapLink.items.title);
    }
}
