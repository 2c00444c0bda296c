/*
 * Abstract event widget that picks a content factory from its display type and rebuilds its
 * content area with it. setModelContent stores the model, switches on getDisplayType to create a
 * card, list or banner factory, feeds it from the abstract hooks (entities, visibility flags,
 * image), clears contentArea, runs the factory's setup and finally calls displayWidget. Link
 * clicks from any factory come back through widgetOnClickLink, which marks the page info with
 * isDigest before forwarding it to the block's listener. refresh replays setModelContent with the
 * stored model.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.enums.PortalEventDisplayType;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.portal.adapter.list.PortalEventWidgetRecyclerAdapter;

/**
 * イベントウィジェット
 * <p>
 * ウィジェットのベースとなる実装
 * イベントのウィジェットを生成するためのクラス
 */
public abstract class PortalWidgetEventBlockView extends PortalWidgetBlockView {

    /**
     * Last model given to setModelContent; refresh replays it, and before the first call refresh
     * does nothing.
     */
    protected ContentBlockModel              model;
    /**
     * Set only on the card path, where the same instance is handed to the card factory; list and
     * banner displays leave any earlier value in place.
     */
    protected PortalEventWidgetRecyclerAdapter adapter;

    // [SECTION] constructor

    public PortalWidgetEventBlockView(Context context) {
        super(context);
    }

    public PortalWidgetEventBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortalWidgetEventBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    // [/SECTION]

    /**
     * イベント情報の更新
     * @param model 更新情報
     */
    @Override
    protected void setModelContent(ContentBlockModel model) {
        this.model = model;

        // Both header flags are turned on for every display type before the content is rebuilt.
        setIsHeaderClick(true);
        setIsHeaderMore(true);

        PortalWidgetContentViewFactory inflater = null;
        // Sends clicks from the factory into widgetOnClickLink, so one method handles links for
        // all display types and subclasses can override it.
        PortalWidgetContentViewFactory.PortalWidgetContentListener listener = new PortalWidgetContentViewFactory.PortalWidgetContentListener() {
            @Override
            public void onClickLink(PortalPageInfo info, int requestCode) {
                widgetOnClickLink(info, requestCode);
            }
        };

        switch (getDisplayType()) {
            case Card:
                inflater = getPortalWidgetEventCardViewFactory(model, listener);
                break;

            case List:
                inflater = getPortalWidgetEventListViewFactory(model, listener);
                break;

            case Banner:
                inflater = getPortalWidgetEventBannerViewFactory(model, listener);
                // Only the banner path installs the default click listener; the card and list
                // paths do not.
                setDefaultOnClickListener();
                break;

            // Any other display type leaves inflater null, so the content area is only cleared and
            // displayWidget still runs.
            default:
                break;
        }

        // Cleared before setup so views from a previous setModelContent call do not stay next to
        // the new content.
        contentArea.removeAllViews();
        if (inflater != null) {
            inflater.setup();
        }

        displayWidget();
    }

    //　表示タイプに応じてFactoryを設定
    protected PortalWidgetContentViewFactory getPortalWidgetEventCardViewFactory(ContentBlockModel model, PortalWidgetContentViewFactory.PortalWidgetContentListener listener){
        // Entities and flags are read from the hooks on every call, so a refresh uses their
        // current values; the description flag is not passed to cards.
        adapter = new PortalEventWidgetRecyclerAdapter(getContext()).setEntities(getEventEntity()).setThumbnailVisible(isThumbnailVisible()).setNameVisible(isNameVisible()).setHoldingPeriodVisible(isHoldingPeriodVisible());
        return new PortalWidgetEventCardViewFactory(getContext(), model,contentArea, listener, adapter);
    }
    protected PortalWidgetContentViewFactory getPortalWidgetEventListViewFactory(ContentBlockModel model, PortalWidgetContentViewFactory.PortalWidgetContentListener listener){
    // The list is the only display that also receives the description flag.
    return new PortalWidgetEventListViewFactory(getContext(),model,contentArea,listener).setEntities(getEventEntity()).setThumbnailVisible(isThumbnailVisible()).setNameVisible(isNameVisible()).setDescriptionVisible(isDescriptionVisible()).setHoldingPeriodVisible(isHoldingPeriodVisible());
    }
    protected PortalWidgetContentViewFactory getPortalWidgetEventBannerViewFactory(ContentBlockModel model, PortalWidgetContentViewFactory.PortalWidgetContentListener listener){
       // The banner uses only getImageObject(); event entities are not read on this path.
       return new PortalWidgetEventBannerViewFactory(getContext(), model, contentArea, listener).setImageObject(getImageObject());
    }
        // [SECTION] event

    /**
     * クリック時のアクション
     * @param info ページ情報
     * @param requestCode ページごとの固有のキー
     */
    @Override
    protected void widgetOnClickLink(PortalPageInfo info, int requestCode) {
        if (listener != null) {
            // The page info is tagged with this block's isDigest before forwarding; with no
            // listener the click is dropped and info is left unchanged.
            info.isSourceDigest = isDigest;
            listener.onClickLink(info, requestCode);
        }
    }
    // [/SECTION]

    // Factory の refresh 処理
    @Override
    public void refresh() {
        // Rebuilds from the stored model, which re-reads every hook, including the display type.
        if (model != null) {
            setModelContent(model);
        }
    }

    protected abstract ImageObject getImageObject();
    protected abstract boolean isThumbnailVisible();
    protected abstract boolean isNameVisible();
    protected abstract boolean isDescriptionVisible();
    protected abstract boolean isHoldingPeriodVisible();

    protected abstract List<PortalEventEntity> getEventEntity();
    protected abstract void displayWidget();

    /**
     * Read once per setModelContent call to choose the factory; changing its result takes effect
     * on the next refresh.
     */
    protected abstract PortalEventDisplayType getDisplayType();
}
