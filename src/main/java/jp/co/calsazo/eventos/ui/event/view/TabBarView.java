/*
 * Holds a row of TabBarItemView cells and relays their clicks to one TabBarListener. update builds
 * a cell for each TabItemModel and registers this view as each cell's click listener, so
 * onClickTabItem forwards the tapped model outward. selectTab then marks the matching cell as
 * selected.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.TabItemModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class TabBarView extends RelativeLayout implements TabBarItemView.TabItemClickListener {


    public interface TabBarListener {
        public void onClickTab(TabItemModel item);
    }
    private TabBarListener listener;

    private LinearLayout itemBase;

    private ThemeColor themeColor;

    private List<TabBarItemView> tabViews;

    public TabBarView(Context context) {
        super(context);
        init();
    }

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setTabBarListener(TabBarListener listener) {
        this.listener = listener;
    }

    /**
     * tabViews is created first so update and selectTab always find a list. The bar is full width
     * and title_bar_height tall.
     */
    private void init() {
        tabViews = new ArrayList<>();
        View.inflate(getContext(), R.layout.view_tab_bar, this);
        LayoutParams param = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.title_bar_height));
        setLayoutParams(param);
        themeColor = new ThemeColor();
        if (getContext() instanceof BaseActivity) {
            themeColor = ((BaseActivity) getContext()).getThemeColor();
        }
        itemBase = (LinearLayout) findViewById(R.id.tab_item_base);
    }

    /**
     * tabItems must be non-null. tabViews is emptied before cells are added, so selectTab only
     * sees cells from the latest call. Cells are appended to itemBase in array order.
     */
    public void update(TabItemModel[] tabItems) {
        tabViews.clear();
        for (TabItemModel item : tabItems) {
            TabBarItemView itemView = new TabBarItemView(getContext());
            itemView.update(item);
            itemView.setOnTabItemClickListener(this);
            itemBase.addView(itemView);
            tabViews.add(itemView);
        }
    }

    @Override
    public void onClickTabItem(TabItemModel item) {
        if (listener != null) {
            listener.onClickTab(item);
        }
    }

    /**
     * A cell is selected when both its module_id and content_id equal currentItem's and deselected
     * otherwise, so every matching cell ends up selected. currentItem must be non-null.
     */
    public void selectTab(TabItemModel currentItem) {
        for (TabBarItemView view : tabViews) {
            TabItemModel item = view.getItem();
            if (
                    (currentItem.module_id == item.module_id) &&
                            (currentItem.content_id == item.content_id)
            ) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }
}
