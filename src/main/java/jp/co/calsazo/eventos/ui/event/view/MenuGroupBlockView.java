/*
 * Content block that renders a titled group of menu rows. init picks the theme from the hosting
 * activity and inflates the group layout. setModel builds one child row per
 * MenuGroupBlockModel.ChildRow under the menu_base container. Each row gets its title, an optional
 * icon and a click handler that asks the inherited listener to show the page named by that row's
 * module and content ids.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.MenuGroupBlockModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class MenuGroupBlockView extends ContentBlockView {
    private static final String TAG = MenuGroupBlockView.class.getSimpleName();

    public MenuGroupBlockView(Context context) {
        super(context);
    }

    public MenuGroupBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuGroupBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // The theme is resolved before inflation; a default ThemeColor remains when the context is
        // not a BaseActivity.
        themeColor = new ThemeColor();
        if (getContext() instanceof BaseActivity) {
            themeColor = ((BaseActivity) getContext()).getThemeColor();
        }
        inflate(getContext(), R.layout.block_menu_group_view, this);
    }

    @Override
    protected void setModel(ContentBlockModel model) {
        if (model != null && model instanceof MenuGroupBlockModel) {
            // One loader is shared by every row built in this call.
            EventFileLoader loader = new EventFileLoader();
            MenuGroupBlockModel menuModel = (MenuGroupBlockModel) model;
            final List<MenuGroupBlockModel.ChildRow> rows = menuModel.rows;
            ThemeColor colors = themeColor;
            TextView sectionTextView = (TextView) findViewById(R.id.menu_section);
            ViewGroup base = (ViewGroup) findViewById(R.id.menu_base);

            sectionTextView.setTextColor(colors.grayText);

            // Only a null title hides the header; an empty string keeps it visible with no text.
            if (menuModel.title != null) {
                sectionTextView.setText(menuModel.title);
            } else {
                sectionTextView.setVisibility(View.GONE);
            }
            // Rows are appended to menu_base without removing earlier children, so each call adds
            // its rows after any already present. A null or empty list adds nothing.
            if (rows != null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                for (final MenuGroupBlockModel.ChildRow row : rows) {
                    // Inflated with attachToRoot false so the parent's layout params apply while
                    // the row is configured. The row is added at the end of the loop body, so
                    // three rows give three children in list order.
                    View childView = inflater.inflate(R.layout.block_menu_child_row_view, base, false);
                    TextView titleView = (TextView) childView.findViewById(R.id.menu_row_title);
                    ImageView iconView = (ImageView) childView.findViewById(R.id.menu_row_icon);
                    View divider = childView.findViewById(R.id.divider);

                    titleView.setTextColor(colors.bodyText);
                    divider.setBackgroundColor(colors.divider);
                    titleView.setText(row.title);
                    if (row.iconUrl != null && row.iconUrl.length() > 0) {
                        loader.loadServiceImage(row.iconUrl, iconView);
                    } else {
                        // GONE removes the icon's space, unlike MenuBlockView, which keeps it.
                        iconView.setVisibility(View.GONE);
                    }
                    childView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // row is final per iteration, so each handler opens its own row's
                                // link rather than the last row's.
                                PageInfo linkPageInfo = new PageInfo(row.module_id,
                                        row.content_id);

                                listener.onClickLink(linkPageInfo, ViewInfo.SHOW_TYPE_VIEW);
                            }
                        }
                    });
                    base.addView(childView);
                }
            }
        }
    }
}
