/*
 * Content block that renders a single menu row. init inflates the row layout and colours it from
 * the hosting activity's theme. setModel fills the title and icon from a MenuBlockModel and wires
 * a tap to open the linked page through the inherited listener, using the model's module and
 * content ids.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.matrixxun.starry.badgetextview.MaterialBadgeTextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.MenuBlockModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class MenuBlockView extends ContentBlockView {

    private static final String TAG = MenuBlockView.class.getSimpleName();
    ImageView iconView;
    TextView titleView;
    MaterialBadgeTextView badgeView;
    ImageView arrowView;

    public MenuBlockView(Context context) {
        super(context);
    }

    public MenuBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        inflate(getContext(), R.layout.block_menu_row_view, this);
        titleView = (TextView) findViewById(R.id.menu_row_title);
        iconView = (ImageView) findViewById(R.id.menu_row_icon);
        View divider = findViewById(R.id.divider);
        arrowView = (ImageView)findViewById(R.id.arrow);
        arrowView.setColorFilter(themeColor.main.subColor);
        themeColor = new ThemeColor();
        // A default ThemeColor is kept when the context is not a BaseActivity, so the colour
        // lookups below always have an object.
        if (getContext() instanceof BaseActivity) {
            themeColor = ((BaseActivity) getContext()).getThemeColor();
        }
        setBackgroundColor(themeColor.background.base);
        titleView.setTextColor(themeColor.background.text);
        divider.setBackgroundColor(themeColor.main.subColor);
    }

    @Override
    protected void setModel(ContentBlockModel model) {
        // Models of any other type are ignored, leaving the row with its inflated defaults.
        if (model != null && model instanceof MenuBlockModel) {
            titleView.setText(model.title);
            if(model.iconUrl != null && model.iconUrl.length()  > 0) {
                // A fresh EventFileLoader loads the image into iconView.
                new EventFileLoader().loadServiceImage(model.iconUrl, iconView);
            }else {
                // INVISIBLE keeps the icon's space in the row layout when the URL is null or
                // empty.
                iconView.setVisibility(View.INVISIBLE);
            }

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it may be attached after setModel. With
                    // none attached, the tap does nothing.
                    if(listener != null){
                        PageInfo linkPageInfo = new PageInfo(
                                model.moduleId,model.contentId);
                        listener.onClickLink(linkPageInfo, ViewInfo.SHOW_TYPE_VIEW);
                    }
                }
            });
        }
    }
}
