/*
 * Builds one equally weighted cell of a tab bar with a normal icon, a selected icon, a title and a
 * badge. update binds a TabItemModel, loads both icons and resets the cell to the unselected look.
 * setSelected swaps the icons and the title color, and a click forwards the bound model to the
 * registered TabItemClickListener. Colors come from the hosting BaseActivity's ThemeColor when
 * there is one.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.matrixxun.starry.badgetextview.MaterialBadgeTextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.event.worker.ChatWorker;
import jp.co.calsazo.eventos.db.event.worker.MenuWorker;
import jp.co.calsazo.eventos.model.event.TabItemModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class TabBarItemView extends LinearLayout {

    private ImageView iconImage;
    private ImageView iconSelectImage;
    private TextView titleText;
    private MaterialBadgeTextView badgeView;

    public interface TabItemClickListener {
        public void onClickTabItem(TabItemModel item);
    }
    private TabItemClickListener listener;

    private TabItemModel item;
    private ThemeColor themeColor;

    private Context context;

    private String tmpIconUrl = null;

    public TabBarItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TabBarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabBarItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        View.inflate(getContext(), R.layout.view_tab_bar_item, this);
        iconImage = (ImageView) findViewById(R.id.tab_item_icon);
        iconSelectImage = (ImageView) findViewById(R.id.tab_item_icon_select);
        titleText = (TextView) findViewById(R.id.tab_item_title);
        badgeView = (MaterialBadgeTextView) findViewById(R.id.badge);
        // The cell is full width, tab_bar_height tall and has weight 1, so cells added to one
        // LinearLayout split its space equally. The params are set here, before addView, which
        // then keeps them.
        LayoutParams param = new LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.tab_bar_height));
        param.weight = 1;
        setLayoutParams(param);
        // A default ThemeColor covers contexts that are not a BaseActivity, and the chosen theme
        // is fixed at construction.
        themeColor = new ThemeColor();
        if (getContext() instanceof BaseActivity) {
            themeColor = ((BaseActivity) getContext()).getThemeColor();
        }

        setClickable(true);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before update passes a null item to the listener, since item is only set
                // there.
                if (listener != null) {
                    listener.onClickTabItem(item);
                }
            }
        });

        setBackgroundColor(themeColor.tab.base);
    }

    /**
     * item must be non-null. A null icon URL skips loading, so the previous icon stays in place.
     * Both icons are reset to the unselected state whatever the earlier selection was.
     */
    public void update(TabItemModel item) {
        this.item = item;
        titleText.setText(item.title);

        //通常アイコン
        if (item.normal_icon_url != null) {
            new EventFileLoader().loadServiceImage(item.normal_icon_url, iconImage);
        }

        //選択時アイコン
        if (item.select_icon_url != null) {
            new EventFileLoader().loadServiceImage(item.select_icon_url, iconSelectImage);
        }

        //初期非選択状態
        iconSelectImage.setVisibility(View.GONE);
        iconImage.setVisibility(View.VISIBLE);

        // module_id 43 triggers a ChatWorker lookup by content_id and module_id 2 a MenuWorker
        // lookup; any other id does neither.
        if (item.module_id == 43) {
            //チャットの場合
            new ChatWorker().getDataSourceByContentId(item.content_id);
        } else if (item.module_id == 2) {
            new MenuWorker().getChatDataSourceInMenu(item.content_id);
        }
    }

    public TabItemModel getItem() {
        return item;
    }

    /**
     * When selected, the cell shows the select icon with tab.subColor text; when unselected, it
     * shows the normal icon with tab.text.
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            iconSelectImage.setVisibility(View.VISIBLE);
            iconImage.setVisibility(View.GONE);
        } else {
            iconSelectImage.setVisibility(View.GONE);
            iconImage.setVisibility(View.VISIBLE);
        }

        int textColor = selected ? themeColor.tab.subColor : themeColor.tab.text;
        titleText.setTextColor(textColor);
    }

    public void setOnTabItemClickListener(TabItemClickListener listener) {
        this.listener = listener;
    }
}
