/*
 * Content block view for a single portal menu row. init inflates the row layout, caches its title,
 * icon and arrow views and colours them from the theme. setModel then fills the title and icon
 * from a PortalMenuBlockModel. setModel uses the views cached by init, so init must have run
 * first.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.portal.PortalMenuBlockModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * ポータルメニューブロックビュー(Menu Model)
 */
public class PortalMenuBlockView extends ContentBlockView {

    private static final String TAG = PortalMenuBlockView.class.getSimpleName();

    /**
     * Assigned in init and null until then.
     */
    ImageView iconView;
    TextView titleView;
    ImageView arrowView;

    public PortalMenuBlockView(Context context) {
        super(context);
    }

    public PortalMenuBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortalMenuBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * レイアウトを設定する
     */
    @Override
    protected void init() {
        View.inflate(getContext(), R.layout.block_menu_row_view, this);

        titleView = (TextView)findViewById(R.id.menu_row_title);
        iconView = (ImageView) findViewById(R.id.menu_row_icon);
        View dividerView = findViewById(R.id.divider);
        arrowView = (ImageView)findViewById(R.id.arrow);

        // Falls back to a default ThemeColor whenever the context is not a BaseActivity.
        themeColor = new ThemeColor();
        if (getContext() instanceof BaseActivity) {
            themeColor = ((BaseActivity) getContext()).getThemeColor();
        }
        // The arrow and divider take the main sub-colour, while the title takes the background
        // text colour.
        arrowView.setColorFilter(themeColor.main.subColor);
        titleView.setTextColor(themeColor.background.text);
        dividerView.setBackgroundColor(themeColor.main.subColor);
    }

    @Override
    protected void setModel(ContentBlockModel modelArg) {
        // Null or any other model type is ignored, leaving the row as it was inflated.
        if (null == modelArg || !(modelArg instanceof PortalMenuBlockModel)) {
            return;
        }

        PortalMenuBlockModel model = (PortalMenuBlockModel)modelArg;
        titleView.setText(model.title);
        if (null != model.iconUrl && model.iconUrl.length() > 0) {
            PortalFileLoader loader = new PortalFileLoader();
            loader.loadServiceImage(model.iconUrl, iconView);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout when there is no
            // icon URL.
            iconView.setVisibility(View.INVISIBLE);
        }
    }
}
