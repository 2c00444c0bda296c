/*
 * Renders a portal block of pick-up events, built on PortalWidgetEventBlockView. setModelContent
 * fetches the pick-up widget settings for the block's content id. The overridden getters answer
 * the display type, the visibility flags, the banner image and the event list from that record, so
 * setModelContent must run before them.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPickupWidgetEntity;
import jp.co.calsazo.eventos.db.portal.entity.enums.PortalEventDisplayType;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPickupWorker;

public class PortalWidgetPickUpEventBlockView extends PortalWidgetEventBlockView {
    private static final String TAG = PortalWidgetPickUpEventBlockView.class.getSimpleName();

    /**
     * Pick-up widget settings; null until setModelContent loads them, and every getter below
     * dereferences it.
     */
    PortalPickupWidgetEntity widget;

    /**
     * コンストラクタ
     *
     * @param context
     */
    public PortalWidgetPickUpEventBlockView(Context context) {
        super(context);
    }

    /**
     * コンストラクタ
     *
     * @param context
     * @param attrs
     */
    public PortalWidgetPickUpEventBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * コンストラクタ
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public PortalWidgetPickUpEventBlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void setModelContent(ContentBlockModel model) {
        PortalPickupWorker worker = new PortalPickupWorker();
        // Assigned before delegating, so anything the superclass calls during setup sees this
        // block's settings instead of a null widget.
        widget = worker.getWidgetByContentId(model.contentId);
        super.setModelContent(model);
    }

    @Override
    protected PortalEventDisplayType getDisplayType() {
        return widget.getDisplayType();
    }

    @Override
    protected List<PortalEventEntity> getEventEntity() {
        PortalEventWorker worker;
        List<PortalEventEntity> list;

        // Card uses the worker overload that takes only the content id; List also passes
        // number_of_display. Any other display type yields an empty list without touching the
        // worker.
        switch (getDisplayType()) {
            case Card:
                worker = new PortalEventWorker();
                list = worker.getPickUpEvents(widget.content_id);
                break;
            case List:
                worker = new PortalEventWorker();
                list = worker.getPickUpEvents(widget.content_id , widget.number_of_display);
                break;
            default:
                list = new ArrayList<>();
                break;
        }
        return list;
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
        final PortalEventWorker worker = new PortalEventWorker();
        // Visibility comes from a count query keyed on model.contentId rather than
        // widget.content_id. A count of zero hides the widget.
        if (worker.getCountPickUpEvents(model.contentId) > 0) {
            displayWidget(true);
        } else {
            displayWidget(false);
        }
    }
}
