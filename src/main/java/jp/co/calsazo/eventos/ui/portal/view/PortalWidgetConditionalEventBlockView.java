/*
 * Portal event block that lists events matching a stored condition, configured by a conditional
 * event widget row loaded by contentId. The overrides read display type, field visibility and the
 * banner image from that row, and the event queries pass the widget's own content_id and order
 * type. displayWidget shows the block only when the condition matches at least one event.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventWidgetEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.enums.PortalEventDisplayType;
import jp.co.calsazo.eventos.db.portal.worker.PortalConditionalEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;

public class PortalWidgetConditionalEventBlockView extends PortalWidgetEventBlockView {

    private static final String TAG = PortalWidgetConditionalEventBlockView.class.getSimpleName();
    /**
     * Set in setModelContent before the superclass setup runs; every override below dereferences
     * it.
     */
    PortalConditionalEventWidgetEntity widget;


    public PortalWidgetConditionalEventBlockView(Context context) {
        super(context);
    }

    public PortalWidgetConditionalEventBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortalWidgetConditionalEventBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(ContentBlockModel model) {
        PortalConditionalEventWorker portalConditionalEventWorker = new PortalConditionalEventWorker();
        widget  = portalConditionalEventWorker.getWidgetByContentId(model.contentId);

        super.setModelContent(model);
    }

    @Override
    protected PortalEventDisplayType getDisplayType() {
        return widget.getDisplayType();
    }

    @Override
    protected List<PortalEventEntity> getEventEntity() {
        // Both layouts query by widget.content_id with the widget's order type; List passes
        // number_of_display as the second argument and Card passes 0, and any other display type
        // returns an empty list. For example, number_of_display 5 in List layout gives
        // getConditionalEvent(content_id, 5, order).
        PortalEventWorker worker;

        switch (getDisplayType()) {
            case List:
                worker = new PortalEventWorker();
                return worker.getConditionalEvent(widget.content_id, widget.number_of_display, widget.getOrderType());

            case Card:
                worker =  new PortalEventWorker();
                return worker.getConditionalEvent(widget.content_id, 0, widget.getOrderType());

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
        PortalEventWorker worker ;

        worker =  new PortalEventWorker();
        // Same query with 1 as the second argument, used only to test whether any event matches;
        // an empty result hides the block.
        List<PortalEventEntity> events =  worker.getConditionalEvent(widget.content_id, 1, widget.getOrderType());

        if (events.size() == 0) {
            displayWidget(false);

        } else {
            displayWidget(true);
        }
    }

}
