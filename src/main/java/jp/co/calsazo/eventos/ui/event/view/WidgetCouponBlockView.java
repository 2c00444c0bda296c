/*
 * Shows a widget block of coupons for the model's content id, either as a horizontal card list or
 * as a vertical stack of rows, chosen by the widget entity's display type. setModelContent builds
 * the layout immediately and sets whether the header is visible. It also turns off the header
 * click and the "more" affordance when the display limit already covers every coupon. refresh
 * clears the content area and rebuilds the same layout from current data. Tapping a row opens that
 * coupon's page through widgetOnClickLink.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.db.event.entity.CouponEntity;
import jp.co.calsazo.eventos.db.event.entity.CouponWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.model.event.CouponWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.CouponPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.CouponWidgetCardRecyclerAdapter;

public class WidgetCouponBlockView extends WidgetBlockView {
    private static final String TAG = WidgetCouponBlockView.class.getSimpleName();

    private CouponWidgetBlockModel model;
    private CouponWidgetCardRecyclerAdapter adapter;
    private View contentView;

    public WidgetCouponBlockView(Context context) {
        super(context);
    }

    public WidgetCouponBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetCouponBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(ContentBlockModel model) {
        this.model = (CouponWidgetBlockModel)model;
        // Unlike refresh, this path does not clear contentArea before inflating.
        if (this.model.widgetEntity.getDisplayType() == CouponWidgetEntity.displayType.Card) {
            createCardTypeView();
        } else {
            createListTypeView();
        }
        setIsHeaderVisible(this.model.widgetEntity.header_visible);


        // When the limit is at least the total coupon count, there is nothing more to show: with a
        // limit of 5 and 3 coupons, the click and "more" are turned off; with a limit of 2 and 3
        // coupons, they are left as they were.
        if (this.model.widgetEntity.number_of_display >= new CouponWorker().getCountByContentId(model.contentId)) {
            setIsHeaderClick(false);
            setIsHeaderMore(false);
        }
    }

    protected void createCardTypeView() {
        contentView = View.inflate(getContext(), R.layout.block_recycler_8, contentArea);
        // The card adapter gets only the content id, so it loads its own coupons.
        this.adapter = new CouponWidgetCardRecyclerAdapter(getContext(), model.contentId);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    protected void createListTypeView() {
        // With contentArea as the root, the layout is attached to it and contentArea is returned.
        contentView = View.inflate(getContext(), R.layout.block_additional, contentArea);
        LinearLayout linearLayout = contentView.findViewById(R.id.block_additional);
        linearLayout.removeAllViews();

        CouponWidgetEntity widget = new CouponWorker().getWidgetByContentId(model.contentId);
        List<CouponEntity> contents = new CouponWorker().getWidgetContents(model.contentId);
        boolean isDisplayDate = widget.image_visible ? true : widget.icon_visible ? true : false;

        // False only for the first row and true afterwards, so every row except the first is given
        // a divider.
        boolean isFirst = false;
        for (final CouponEntity entity : contents) {

            StringBuilder sb = new StringBuilder();
            // The start date is included only when the image is hidden, while the end date always
            // follows " - ": with the image hidden the text is "start - end", and with it shown
            // the text is " - end".
            if (!widget.image_visible) {
                sb.append(EVDate.fromJsonString(entity.items.visible_start_date).displayDayMiniteString());
            }
            sb.append(" - ").append(EVDate.fromJsonString(entity.items.visible_end_date).displayDayMiniteString());
            CouponAddtionalView listView = new CouponAddtionalView(getContext())
                    .setImageVisible(widget.image_visible)
                    .setTitleVisible(widget.title_visible)
                    .setDateVisible(widget.date_visible)
                    .setIconVisible(widget.icon_visible)
                    .setIsDivider(isFirst)

                    .setBeforeImageUrl(entity.items.before_use_image)
                    .setAfterImageUrl(entity.items.after_use_image)
                    .setTitle(entity.items.coupon_name)
                    .setDate(sb.toString())
                    .setUsed(entity.is_used)
                    .setVisiblePeriod(entity.items.visible_period)

                    .setThemeColorOfTitle(themeColor.background.text)
                    .setThemeColorOfDate(themeColor.background.text)
                    .setThemeColorOfIconBase(themeColor.main.base)
                    .setThemeColorOfIcon(themeColor.main.text)
                    .setThemeColorOfDivider(themeColor.background.text)

                    .setUp();
            listView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing unless the view sits in a BaseActivity.
                    if (getContext() instanceof BaseActivity) {
                        // The coupon page is identified by both the widget's content id and this
                        // coupon's id.
                        CouponPageInfo info = new CouponPageInfo(model.contentId, entity.coupon_id);

                        widgetOnClickLink(info, ViewInfo.SHOW_TYPE_MODAL);
                    }
                }
            });
            linearLayout.addView(listView);

            isFirst = true;
        }
    }

    @Override
    public void refresh() {
        // Before setModelContent has run there is no model, so nothing is rebuilt.
        if (this.model == null) {
            return;
        }

        // Inflating adds to contentArea again, so the previous views are cleared first.
        contentArea.removeAllViews();
        if (this.model.widgetEntity.getDisplayType() == CouponWidgetEntity.displayType.Card) {
            createCardTypeView();
        } else {
            createListTypeView();
        }
    }
}
