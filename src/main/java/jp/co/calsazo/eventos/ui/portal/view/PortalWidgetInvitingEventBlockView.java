/*
 * Renders a portal block of events the user is invited to, built on PortalWidgetEventBlockView.
 * setModelContent loads the widget settings for the block's content id into the widget field. The
 * overridden getters then answer the display type, the visibility flags, the banner image and the
 * event list from that record. Those getters read widget without a null check, so setModelContent
 * must run before any of them.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventWidgetEntity;
import jp.co.calsazo.eventos.db.portal.entity.enums.PortalEventDisplayType;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalInvitingEventWorker;

public class PortalWidgetInvitingEventBlockView extends PortalWidgetEventBlockView {
    private static final String TAG = PortalWidgetInvitingEventBlockView.class.getSimpleName();

    /**
     * Widget settings for the current block; null until setModelContent assigns it.
     */
    PortalInvitingEventWidgetEntity widget;

    /**
     * コンストラクタ
     *
     * @param context
     */
    public PortalWidgetInvitingEventBlockView(Context context) {
        super(context);
    }

    /**
     * コンストラクタ
     *
     * @param context
     * @param attrs
     */
    public PortalWidgetInvitingEventBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * コンストラクタ
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public PortalWidgetInvitingEventBlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void setModelContent(ContentBlockModel model) {
        PortalInvitingEventWorker worker = new PortalInvitingEventWorker();
        // The settings are loaded before delegating, so anything the superclass calls during setup
        // reads this block's settings rather than a stale or null widget.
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

        // Card queries the worker with a count argument of 0, and List with the widget's
        // number_of_display. Any other display type gets an empty list without a query.
        switch (getDisplayType()) {
            case Card:
                worker = new PortalEventWorker();
                list = worker.getInvitingEvent(widget.content_id, 0, widget.getOrderType());
                break;
            case List:
                worker = new PortalEventWorker();
                list = worker.getInvitingEvent(widget.content_id, widget.number_of_display, widget.getOrderType());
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
        PortalEventWorker worker = new PortalEventWorker();
        // Queries with a count argument of 1 only to learn whether any inviting event exists; the
        // widget is shown when the list is non-empty and hidden when it is empty.
        List<PortalEventEntity> list = worker.getInvitingEvent(widget.content_id, 1, widget.getOrderType());
        if (list.size() == 0) {
            displayWidget(false);
        } else {
            displayWidget(true);
        }
    }
}
