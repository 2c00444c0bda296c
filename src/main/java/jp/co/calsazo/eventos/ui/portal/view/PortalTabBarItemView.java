/*
 * Renders one cell of the portal tab bar. It inflates an icon, a selected-state icon and a title,
 * takes an equal share of the bar by layout weight, and reports taps to a
 * PortalTabItemClickListener with the model it currently shows. update loads the model's two icons
 * and resets the cell to the unselected look. setSelected then swaps which icon is visible and
 * recolours the title.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.portal.PortalTabItemModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * TabBarの要素ビュークラス
 */

public class PortalTabBarItemView extends LinearLayout {
    /**
     * Implemented by PortalTabBarView to learn which tab was tapped.
     */
    public interface PortalTabItemClickListener {
        void onClickTabItem(PortalTabItemModel item);
    }

    private Context context;
    private PortalTabItemModel item;

    private ImageView iconImage;
    private ImageView iconSelectImage;
    private TextView titleText;
    private ThemeColor themeColor;

    private String tmpIconUrl = null;

    private PortalTabItemClickListener listener;

    public PortalTabBarItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PortalTabBarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PortalTabBarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初期化処理
     */
    protected void init() {
        View.inflate(getContext(), R.layout.view_tab_bar_item, this);
        iconImage = (ImageView)findViewById(R.id.tab_item_icon);
        iconSelectImage = (ImageView)findViewById(R.id.tab_item_icon_select);
        titleText = (TextView)findViewById(R.id.tab_item_title);

        // A weight of 1 on every tab lets a LinearLayout parent share its width evenly among them;
        // the height comes from the tab_bar_height dimension.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.tab_bar_height));
        layoutParams.weight = 1f;
        setLayoutParams(layoutParams);

        themeColor = new ThemeColor();
        if (getContext() instanceof BaseActivity) {
            themeColor = ((BaseActivity) getContext()).getThemeColor();
        }
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read at tap time, so a tap before update reports null.
                if (null != listener) {
                    listener.onClickTabItem(item);
                }
            }
        });
    }

    /**
     * item must be non-null. Its title is shown as given, and each non-null icon URL is loaded
     * into its own image view.
     */
    public void update(PortalTabItemModel item) {
        this.item = item;
        titleText.setText(item.title);

        if (null != item.normal_icon_url && item.normal_icon_url != null) {
            EventFileLoader loader = new EventFileLoader();
            loader.loadServiceImage(item.normal_icon_url, iconImage);
        }

        if (null != item.select_icon_url && item.select_icon_url != null) {
            EventFileLoader loader = new EventFileLoader();
            loader.loadServiceImage(item.select_icon_url, iconSelectImage);
        }

        // Every update leaves the tab unselected; the owner calls setSelected afterwards to mark
        // the active tab.
        iconSelectImage.setVisibility(GONE);
        iconImage.setVisibility(VISIBLE);
    }

    public PortalTabItemModel getItem() {
        return item;
    }

    /**
     * Does not call super, so View's own selected state stays unchanged; only icon visibility and
     * title colour switch.
     */
    @Override
    public void setSelected(boolean select) {
        if (select) {
            iconSelectImage.setVisibility(VISIBLE);
            iconImage.setVisibility(GONE);
        } else {
            iconSelectImage.setVisibility(GONE);
            iconImage.setVisibility(VISIBLE);
        }

        int color = R.color.tabBarTextColor;
        if (select) color = R.color.tabBarSelectTextColor;
        titleText.setTextColor(getResources().getColor(color));
    }

    public void setOnTabItemClickListener(PortalTabItemClickListener listener) {
        this.listener = listener;
    }
}
