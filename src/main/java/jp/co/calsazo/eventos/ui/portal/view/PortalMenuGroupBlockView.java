/*
 * Content block view for a titled group of portal menu rows. init chooses the theme and inflates
 * the group layout. setModel reads a PortalMenuGroupBlockModel, sets or hides the section heading,
 * and inflates one child row per model row into the menu_base container. A tap on a row builds a
 * PortalPageInfo from that row's module and content ids and passes it to the inherited listener
 * with ViewInfo.SHOW_TYPE_VIEW.
 */
package jp.co.calsazo.eventos.ui.portal.view;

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
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.model.portal.PortalMenuGroupBlockModel;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * ポータルメニューブロックビュー(Menu Model)
 */
public class PortalMenuGroupBlockView extends ContentBlockView {

    private static final String TAG = PortalMenuGroupBlockView.class.getSimpleName();

    public PortalMenuGroupBlockView(Context context) {
        super(context);
    }

    public PortalMenuGroupBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortalMenuGroupBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * レイアウトを設定する
     */
    @Override
    protected void init() {
        // The theme is chosen before inflation and kept in the inherited themeColor field, where
        // setModel reads it.
        themeColor = new ThemeColor();
        if (getContext() instanceof BaseActivity) {
            themeColor = ((BaseActivity) getContext()).getThemeColor();
        }

        View.inflate(getContext(), R.layout.block_menu_group_view, this);
    }

    @Override
    protected void setModel(ContentBlockModel modelArg) {
        if (null == modelArg || !(modelArg instanceof PortalMenuGroupBlockModel)) {
            return;
        }

        // A single loader instance serves the icon of every row.
        EventFileLoader loader = new EventFileLoader();
        PortalMenuGroupBlockModel model = (PortalMenuGroupBlockModel)modelArg;
        final List<PortalMenuGroupBlockModel.ChildRow> rows = model.rows;
        final ThemeColor theme = themeColor;
        TextView sectionText = (TextView)findViewById(R.id.menu_section);
        ViewGroup menuBase = (ViewGroup)findViewById(R.id.menu_base);

        sectionText.setTextColor(theme.grayText);
        if (null != model.title) {
            sectionText.setText(model.title);
        } else {
            // Only a null title hides the heading; an empty string is still set and shown.
            sectionText.setVisibility(View.GONE);
        }

        if (null != rows) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (final PortalMenuGroupBlockModel.ChildRow row : rows) {
                // Passing menuBase as the parent with attachToRoot false gives the row the
                // container's layout params; addView at the end of the loop attaches it.
                View rowView = inflater.inflate(R.layout.block_menu_child_row_view, menuBase, false);
                TextView titleText = (TextView) rowView.findViewById(R.id.menu_row_title);
                ImageView iconImage = (ImageView) rowView.findViewById(R.id.menu_row_icon);
                View divider = rowView.findViewById(R.id.divider);

                titleText.setTextColor(theme.bodyText);
                divider.setBackgroundColor(theme.divider);

                titleText.setText(row.title);
                // A null or empty icon URL removes the icon with GONE, so the title takes over its
                // space.
                if (null != row.iconUrl && row.iconUrl.length() > 0) {
                    loader.loadServiceImage(row.iconUrl, iconImage);
                } else {
                    iconImage.setVisibility(View.GONE);
                }

                rowView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read when the row is tapped, not when it is built, so a
                        // listener set after setModel still receives the click.
                        if (null != listener) {
                            // Example: a row with module_id 3 and content_id 12 produces
                            // PortalPageInfo(3, 12).
                            PortalPageInfo pageInfo = new PortalPageInfo(row.module_id, row.content_id);
                            listener.onClickLink(pageInfo, ViewInfo.SHOW_TYPE_VIEW);
                        }
                    }
                });

                menuBase.addView(rowView);
            }
        }
    }
}
