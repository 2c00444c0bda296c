/*
 * Renders a widget header with an optional icon, title, subtitle, detail arrow and bottom divider.
 * The chained setters only record text or flags; setUp must be called afterwards to apply colors
 * and the visibility, padding and divider settings. init chooses a portal or event image loader
 * from the hosting BaseActivity, and that loader fetches the icon.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class WidgetHeaderBlockView extends ConstraintLayout {

    protected ConstraintLayout widget_header;
    protected ImageView widget_header_icon;
    protected TextView widget_header_title;
    protected TextView widget_header_sub_title;
    protected RelativeLayout widget_detail_btn;
    protected ImageView widget_detail_btnl;
    protected View widget_header_bottom_border;

    /**
     * Defaults show the arrow, padding and divider and hide the icon. setUp reads these flags.
     */
    protected boolean isPortal = false;
    protected boolean isIcon = false;
    protected boolean isPadding = true;
    protected boolean isDivider = true;
    protected boolean isArrowVisible = true;

    protected FileLoader loader;
    protected ThemeColor themeColor = new ThemeColor();

    public WidgetHeaderBlockView(Context context) {
        super(context);
        init();
    }

    public WidgetHeaderBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WidgetHeaderBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * init runs from the superclass constructor, so a subclass override executes before the
     * subclass's own field initializers have run. A non-BaseActivity context keeps isPortal false
     * and the default ThemeColor, and so gets the EventFileLoader.
     */
    protected void init() {
        inflate(getContext(), R.layout.block_widget_header, this);

        if (getContext() instanceof BaseActivity) {
            isPortal = ((BaseActivity)getContext()).isPortal;
            themeColor = ((BaseActivity)getContext()).getThemeColor();
        }
        if (isPortal) {
            loader = new PortalFileLoader();
        } else {
            loader = new EventFileLoader();
        }

        widget_header = findViewById(R.id.widget_header);
        widget_header_icon = findViewById(R.id.widget_header_icon);
        widget_header_title = findViewById(R.id.widget_header_title);
        widget_header_sub_title = findViewById(R.id.widget_header_sub_title);
        widget_detail_btn = findViewById(R.id.widget_detail_btn);
        widget_detail_btnl = findViewById(R.id.widget_detail_btnl);
        widget_header_bottom_border = findViewById(R.id.widget_header_bottom_border);
    }

    public WidgetHeaderBlockView setTitle(String title) {
        widget_header_title.setText(title);
        widget_header_title.requestLayout();
        return this;
    }

    public WidgetHeaderBlockView setSubTitle(String subTitle) {
        widget_header_sub_title.setText(subTitle);
        widget_header_sub_title.requestLayout();
        return this;
    }

    /**
     * A null or empty URL changes nothing. Once a valid URL is set, isIcon stays true, because
     * nothing in this class resets it.
     */
    public WidgetHeaderBlockView setIconUrl(String url) {
        if(url != null && !url.isEmpty()) {
            loader.loadServiceImage(url, widget_header_icon);
            isIcon = true;
        }
        return this;
    }

    public WidgetHeaderBlockView setIsArrowVisible(boolean value) {
        isArrowVisible = value;
        return this;
    }

    public WidgetHeaderBlockView setIsPadding(boolean value) {
        isPadding = value;
        return this;
    }

    public WidgetHeaderBlockView setIsDivider(boolean value) {
        isDivider = value;
        return this;
    }

    /**
     * Every color comes from the background palette, and the divider is filled with the text
     * color. The setting steps only read the flags, so setters called after setUp have no effect
     * until setUp runs again.
     */
    public WidgetHeaderBlockView setUp() {
        setBackgroundColor(themeColor.background.base);
        widget_header_title.setTextColor(themeColor.background.text);
        widget_header_sub_title.setTextColor(themeColor.background.text);
        widget_detail_btnl.setColorFilter(themeColor.background.text);
        widget_header_bottom_border.setBackgroundColor(themeColor.background.text);

        // アイコン
        settingIcon();
        // 詳細ボタン
        settingArrowVisible();
        // padding
        settingPadding();
        // divider
        settingDivider();
        invalidate();
        requestLayout();
        return this;
    }

    protected void settingIcon() {
        if (isIcon) {
            widget_header_icon.setVisibility(VISIBLE);
        } else {
            widget_header_icon.setVisibility(GONE);
        }
    }
    protected void settingArrowVisible() {
        if (isArrowVisible) {
            widget_detail_btn.setVisibility(VISIBLE);
        } else {
            widget_detail_btn.setVisibility(GONE);
        }
    }
    /**
     * Padding is only ever cleared. A later setUp with isPadding true does not restore the
     * layout's original padding.
     */
    protected void settingPadding() {
        if (! isPadding) {
            widget_header.setPaddingRelative(0, 0, 0, 0);
        }
    }
    /**
     * The divider is only ever hidden, never made visible again, mirroring settingPadding.
     */
    protected void settingDivider() {
        if (! isDivider) {
            widget_header_bottom_border.setVisibility(GONE);
        }
    }
}
