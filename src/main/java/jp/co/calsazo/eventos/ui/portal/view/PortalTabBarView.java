/*
 * Builds the portal tab bar. update creates one PortalTabBarItemView per model and adds it to the
 * tab_item_base container. A tap on an item comes back through onClickTabItem and is forwarded to
 * the PortalTabBarListener. selectTab highlights the tab whose ids match.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.model.portal.PortalTabItemModel;

/**
 * TabBarのクラス
 */

public class PortalTabBarView extends RelativeLayout implements PortalTabBarItemView.PortalTabItemClickListener {

    public interface PortalTabBarListener {
        void onClickTab(PortalTabItemModel item);
    }

    /**
     * Holds the item views in the order update added them, and selectTab walks this list.
     */
    private List<PortalTabBarItemView> tabViews;
    private LinearLayout itemBase;

    private PortalTabBarListener listener;

    public PortalTabBarView(Context context) {
        super(context);
        init();
    }

    public PortalTabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PortalTabBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setTabBarListener(PortalTabBarListener listener) {
        this.listener = listener;
    }

    /**
     * 初期化処理
     */
    private void init() {
        tabViews = new ArrayList<>();
        View.inflate(getContext(), R.layout.view_tab_bar, this);
        // The bar's height uses title_bar_height, whereas each item uses tab_bar_height.
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.title_bar_height)));
        itemBase = (LinearLayout)findViewById(R.id.tab_item_base);
    }

    /**
     * tabItems must be non-null, and its array order becomes the left-to-right order of the tabs.
     */
    public void update(PortalTabItemModel[] tabItems) {
        tabViews.clear();
        for (PortalTabItemModel item : tabItems) {
            PortalTabBarItemView itemView = new PortalTabBarItemView(getContext());
            itemView.update(item);
            // The bar registers itself as each item's listener, so every tap goes through
            // onClickTabItem.
            itemView.setOnTabItemClickListener(this);
            itemBase.addView(itemView);
            tabViews.add(itemView);
        }
    }

    @Override
    public void onClickTabItem(PortalTabItemModel item) {
        if (null != this.listener) {
            listener.onClickTab(item);
        }
    }

    /**
     * A tab matches only when both module_id and content_id are equal. For example, selecting (2,
     * 5) marks the tab with ids (2, 5) and clears all the others, and when nothing matches every
     * tab is cleared. selectItem must be non-null.
     */
    public void selectTab(PortalTabItemModel selectItem) {
        for (PortalTabBarItemView view : tabViews) {
            PortalTabItemModel item = view.getItem();
            if (selectItem.module_id == item.module_id &&
                    selectItem.content_id == item.content_id) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }
}
