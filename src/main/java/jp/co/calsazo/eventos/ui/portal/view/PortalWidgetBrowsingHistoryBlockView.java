/*
 * Portal event block that shows the user's event browsing history, with its settings taken from a
 * browsing history widget row. setModelContent loads that row by contentId before delegating to
 * the superclass, and every override here reads from it: display type, which fields show, the
 * banner image and the event list. displayWidget decides visibility from whether any history
 * exists.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryWidgetEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.enums.PortalEventDisplayType;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventBrowsingHistoryWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;

public class PortalWidgetBrowsingHistoryBlockView extends PortalWidgetEventBlockView {

    private static final String TAG = PortalWidgetBrowsingHistoryBlockView.class.getSimpleName();
    /**
     * Loaded in setModelContent; it is null until then, and the overrides below dereference it.
     */
    PortalEventBrowsingHistoryWidgetEntity widget;


    public PortalWidgetBrowsingHistoryBlockView(Context context) {
        super(context);
    }

    public PortalWidgetBrowsingHistoryBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortalWidgetBrowsingHistoryBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(ContentBlockModel model) {
        PortalEventBrowsingHistoryWorker portalEventBrowsingHistoryWorker = new PortalEventBrowsingHistoryWorker();
        // Set ahead of super.setModelContent so widget is available to any override that the
        // superclass setup calls.
        widget = portalEventBrowsingHistoryWorker.getWidgetByContentId(model.contentId);

        super.setModelContent(model);
    }

    @Override
    protected PortalEventDisplayType getDisplayType() {
        return widget.getDisplayType();
    }

    @Override
    protected List<PortalEventEntity> getEventEntity() {
        // The List layout asks for widget.number_of_display entries, the Card layout passes 0
        // instead, and any other display type yields an empty list.
        switch (getDisplayType()) {
            case List:
                PortalEventWorker worker = new PortalEventWorker();
                return worker.getEventBrowsingHistory(widget.number_of_display);

            case Card:
                worker = new PortalEventWorker();
                return worker.getEventBrowsingHistory(0);

            default:
                return  new ArrayList<>();
        }
    }

    @Override
    protected boolean isThumbnailVisible() {
        return widget.thumbnail_visible;
    }

    @Override
    protected boolean isNameVisible() {
        return widget.name_visible;
    }

    @Override
    protected boolean isDescriptionVisible() {
        return widget.description_visible;
    }

    @Override
    protected boolean isHoldingPeriodVisible() {
        return widget.holding_period_visible;
    }

    @Override
    protected ImageObject getImageObject() {
        return widget.banner_image;
    }

    @Override
    protected void displayWidget() {
        PortalEventWorker worker = new PortalEventWorker();
        // Queries with argument 1 only to test for history: an empty result hides the block and
        // anything else shows it. This check ignores the display type.
        List<PortalEventEntity> events = worker.getEventBrowsingHistory(1);

        if (events.size() == 0) {
            displayWidget(false);

        } else {
            displayWidget(true);
        }
    }

}
