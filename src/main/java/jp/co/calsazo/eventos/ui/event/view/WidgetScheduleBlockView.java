/*
 * Shows a schedule widget block listing the schedule entries loaded from ScheduleWorker, as a
 * horizontal RecyclerView of cards or as a vertical stack of ScheduleAddtionalView rows.
 * setModelContent stores the model and delegates to refresh. refresh reloads the entries and hides
 * the whole widget when there are none; otherwise it sets header visibility, clears contentArea
 * and rebuilds with the layout chosen by the display type. Both build methods read the entities
 * field that refresh fills, so they run only after it. Tapping a list row opens that entry's
 * schedule page in modal mode through widgetOnClickLink.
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
import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.model.event.ScheduleWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.ScheduleWidgetCardRecyclerAdapter;

public class WidgetScheduleBlockView extends WidgetBlockView {

    private static final String TAG = WidgetScheduleBlockView.class.getSimpleName();

    private ScheduleWidgetBlockModel model;

    private View contentView;
    private ScheduleWidgetCardRecyclerAdapter adapter;
    /**
     * Filled by refresh and read by both build methods; it stays null until refresh runs with a
     * non-null model.
     */
    private List<ScheduleDetailModel> entities;

    public WidgetScheduleBlockView(Context context) {
        super(context);
    }

    public WidgetScheduleBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetScheduleBlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void setModelContent(ContentBlockModel model) {

        this.model = (ScheduleWidgetBlockModel) model;

        refresh();

    }

    protected void createCardTypeView() {

        this.contentView = View.inflate(getContext(), R.layout.block_recycler_8, contentArea);

        // The adapter receives the same list that refresh loaded, along with the content id.
        this.adapter = new ScheduleWidgetCardRecyclerAdapter(getContext(), model.contentId, this.entities);
        RecyclerView recyclerView = this.contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(this.adapter);

    }

    protected void createListTypeView() {

        this.contentView = View.inflate(getContext(), R.layout.block_additional, contentArea);
        LinearLayout block_additional = this.contentView.findViewById(R.id.block_additional);

        block_additional.removeAllViews();

        // The row visibility flags come from this entity, which is loaded separately from
        // model.widgetEntity, the entity used to choose the layout.
        ScheduleWidgetEntity widgetEntity = new ScheduleWorker().getWidgetByContentId(model.contentId);

        // Only the first row is built without a divider. For example, three entries get false,
        // true, true.
        boolean isDivider = false;
        // The loop variable shadows the model field, so inside the loop model is the schedule
        // entry, and the click handler captures that entry.
        for (final ScheduleDetailModel model : this.entities) {

            ScheduleAddtionalView view = new ScheduleAddtionalView(getContext())
                    .setImageVisible(widgetEntity.image_visible)
                    .setTitleVisible(widgetEntity.title_visible)
                    .setRemainingVisible(widgetEntity.remaining_visible)
                    .setDateVisible(widgetEntity.date_visible)
                    .setRemain(new ScheduleDetailModel.WidgetRemain(model.start, model.end))
                    .setIsDivider(isDivider)
                    .setTitle(model.title)
                    .setDate(model.start.displayDayMiniteString())
                    .setImageUrl(model.imageUrl)
                    .setThemeColorOfTitle(themeColor.background.text)
                    .setThemeColorOfDate(themeColor.background.text)
                    .setThemeColorOfRemaining(themeColor.main.base)
                    .setThemeColorOfRemainingClose(themeColor.background.text)
                    .setThemeColorOfDivider(themeColor.background.text)
                    .setUp();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getContext() instanceof BaseActivity) {

                        // The page is built from the tapped entry itself, not from the block's
                        // content id.
                        SchedulePageInfo pageInfo = new SchedulePageInfo(model);

                        widgetOnClickLink(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
                    }
                }
            });

            block_additional.addView(view);

            isDivider = true;
        }

    }

    @Override
    public void refresh() {
        if (model == null) {
            return;
        }

        this.entities = new ScheduleWorker().getWidgetContents(model.contentId);

        // With no entries the widget is hidden, and contentArea and the header are left as they
        // were.
        if (this.entities.size() == 0) {
            displayWidget(false);
        } else {

            displayWidget(true);

            setIsHeaderVisible(model.widgetEntity.header_visible);

            contentArea.removeAllViews();

            // Clearing contentArea first matters because both build methods inflate into it with
            // attach, which would otherwise stack a new block under the old one.
            if (model.widgetEntity.getDisplayType() == ScheduleWidgetEntity.displayType.Card) {
                createCardTypeView();
            } else {
                createListTypeView();
            }
        }
    }

}
