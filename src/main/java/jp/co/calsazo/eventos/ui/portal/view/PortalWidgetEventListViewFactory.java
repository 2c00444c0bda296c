/*
 * Builds the list form of an event widget from block_portal_event_list, which holds five fixed row
 * slots. The caller passes the events and four visibility flags through chained setters before
 * setup. setupView first hides every slot, then fills one slot per event in order, showing each of
 * thumbnail, name, description and holding period only when its flag is on and, for the texts, the
 * value is non-empty. Tapping a row runs the hosting BaseActivity's login lock check on the
 * block's content id and, if that does not stop it, opens the event.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class PortalWidgetEventListViewFactory extends PortalWidgetContentViewFactory {

    @SuppressWarnings("unused")
    private final static String TAG = PortalWidgetEventListViewFactory.class.getSimpleName();

    /**
     * The six id tables are parallel: index i in each names a view of the same row slot,
     * list_area1 through list_area5, so all must keep the same length and order.
     */
    private static int[] LAYOUT;
    private static int[] IMAGE_VIEW;
    private static int[] IMAGE_LAYOUT;
    private static int[] TITLE_VIEW;
    private static int[] DESC_VIEW;
    private static int[] PERIOD_VIEW;
    /**
     * Number of row slots and the bound of both loops over the tables; raising it needs new ids in
     * every table and in the layout.
     */
    private static int   MAX_ROW;

    static {
        LAYOUT = new int[]{
                R.id.list_area1,
                R.id.list_area2,
                R.id.list_area3,
                R.id.list_area4,
                R.id.list_area5,
        };

        IMAGE_VIEW = new int[]{
                R.id.list_img1,
                R.id.list_img2,
                R.id.list_img3,
                R.id.list_img4,
                R.id.list_img5,
        };

        IMAGE_LAYOUT = new int[]{
                R.id.list_img_layout1,
                R.id.list_img_layout2,
                R.id.list_img_layout3,
                R.id.list_img_layout4,
                R.id.list_img_layout5,
        };

        TITLE_VIEW = new int[]{
                R.id.list_title1,
                R.id.list_title2,
                R.id.list_title3,
                R.id.list_title4,
                R.id.list_title5,
        };

        DESC_VIEW = new int[]{
                R.id.list_desc1,
                R.id.list_desc2,
                R.id.list_desc3,
                R.id.list_desc4,
                R.id.list_desc5,
        };

        PERIOD_VIEW = new int[]{
                R.id.list_holding_period1,
                R.id.list_holding_period2,
                R.id.list_holding_period3,
                R.id.list_holding_period4,
                R.id.list_holding_period5,
        };

        MAX_ROW = 5;
    }

    /**
     * Copied from the model in setupView and read later by the row click handlers for the login
     * lock check.
     */
    private int contentId;
    private boolean thumbnailVisible;
    private boolean nameVisible;
    private boolean descriptionVisible;
    private boolean holdingPeriodVisible;
    /**
     * Events in display order, of which only the first MAX_ROW are shown; it must be set before
     * setup, since setupView calls size() on it.
     */
    private List<PortalEventEntity> entities;


    // [SECTION] setter


    public PortalWidgetEventListViewFactory(Context context, ContentBlockModel model, ViewGroup parent, PortalWidgetContentViewFactory.PortalWidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    public PortalWidgetEventListViewFactory setEntities(List<PortalEventEntity> entities) {
        this.entities = entities;
        return this;
    }

    public PortalWidgetEventListViewFactory setThumbnailVisible(boolean thumbnailVisible) {
        this.thumbnailVisible = thumbnailVisible;
        return this;
    }

    public PortalWidgetEventListViewFactory setNameVisible(boolean nameVisible) {
        this.nameVisible = nameVisible;
        return this;
    }

    public PortalWidgetEventListViewFactory setDescriptionVisible(boolean descriptionVisible) {
        this.descriptionVisible = descriptionVisible;
        return this;
    }

    public PortalWidgetEventListViewFactory setHoldingPeriodVisible(boolean holdingPeriodVisible) {
        this.holdingPeriodVisible = holdingPeriodVisible;
        return this;
    }
    // [/SECTION]

    /**
     * 成形後の調整
     *
     * @param contentView contentView
     */
    @Override
    void setupView(View contentView) {
        // 初期化
        for (int i = 0; i < MAX_ROW; i++) {
            // Every slot starts hidden. With three events only list_area1 to list_area3 are made
            // visible below, and slots four and five stay gone.
            View list_area = contentView.findViewById(LAYOUT[i]);
            list_area.setVisibility(View.GONE);
        }

        // Without a model all rows stay hidden and the dividers are not tinted.
        if (model == null) {
            return;
        }

        // model is dereferenced here, after the null check above.
        contentId = model.contentId;

        LinearLayout layout = contentView.findViewById(R.id.pickup_block_view);
        layout.getDividerDrawable().setColorFilter(themeColor.background.text, PorterDuff.Mode.SRC_ATOP);
        // Alpha 51 of 255 gives the dividers about 20 percent opacity in the theme text color.
        layout.getDividerDrawable().setAlpha(51);

        // The row count comes from entities.size() capped at MAX_ROW, so entities beyond the
        // fifth are not shown; null entities would fail here.
        for (int i = 0; i < entities.size() && i < MAX_ROW; i++) {
            final PortalEventEntity entity = entities.get(i);
            // Copied into a final local so each row's click handler keeps the id of its own event.
            final int event_id = entity.id;
            View list_area = contentView.findViewById(LAYOUT[i]);
            list_area.setVisibility(View.VISIBLE);
            list_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof BaseActivity) {
                        // When checkLoginLock returns true the event is not opened; when the
                        // context is not a BaseActivity the tap does nothing.
                        if (((BaseActivity)context).checkLoginLock(contentId, false)) {
                            return;
                        }
                        ((BaseActivity) context).moveEvent(event_id);
                    }
                }
            });
            View img_layout = contentView.findViewById(IMAGE_LAYOUT[i]);
            ImageConstraintLayoutView imgView = contentView.findViewById(IMAGE_VIEW[i]);
            TextView titleView = contentView.findViewById(TITLE_VIEW[i]);
            TextView descView = contentView.findViewById(DESC_VIEW[i]);
            TextView periodView = contentView.findViewById(PERIOD_VIEW[i]);

            // 画像エリア
            if(thumbnailVisible) {
                img_layout.setVisibility(View.VISIBLE);
                // An event with no information passes null to drawableImageObject rather than
                // reading icon_url from a null object.
                if (entity.information == null) {
                    imgView.drawableImageObject(null, true);
                } else {
                    imgView.drawableImageObject(entity.information.icon_url, true);
                }
            }else {
                img_layout.setVisibility(View.GONE);
            } 
            // イベント名
            if(nameVisible) {
                // A null or empty name hides the title instead of leaving a blank line, even when
                // names are enabled.
                if(StringUtil.nullOrEmpty(entity.getName())) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(entity.getName());
                    titleView.setTextColor(themeColor.background.text);
                }
            }else{
                titleView.setVisibility(View.GONE);
            }
            // 説明文
            if(descriptionVisible) {
                // The description comes from information.explanation; missing information counts
                // as empty text and hides the field.
                String explanation = entity.information != null ? entity.information.explanation : null;
                if(StringUtil.nullOrEmpty(explanation)){
                    descView.setVisibility(View.GONE);
                } else {
                    descView.setVisibility(View.VISIBLE);
                    descView.setText(explanation);
                    // The description and the period use the title's theme text color passed
                    // through ColorUtil.addAlpha, with 0.8 here and 0.5 for the period.
                    descView.setTextColor(ColorUtil.addAlpha(themeColor.background.text,0.8f));
                }
            } else {
                descView.setVisibility(View.GONE);
            }

            // 開催期間
            if(holdingPeriodVisible) {
                // The period is formatted by DateUtils from the start and end; a null or empty
                // result hides the view for that row.
                String holding_period_str = DateUtils.displayPeriod(entity.hold_started_at, entity.hold_ended_at);
                if(StringUtil.nullOrEmpty(holding_period_str)){
                    periodView.setVisibility(View.GONE);
                } else {
                    periodView.setVisibility(View.VISIBLE);
                    periodView.setText(holding_period_str);
                    periodView.setTextColor(ColorUtil.addAlpha(themeColor.background.text,0.5f));
                }
            }else {
                periodView.setVisibility(View.GONE);
            }
        }
    }

    // ウィジットのレイアウトを設定
    @Override
    int getLayoutId() {
        // Must contain every id in the six tables, since setupView looks each one up and uses it
        // without a null check.
        return R.layout.block_portal_event_list;
    }
}
