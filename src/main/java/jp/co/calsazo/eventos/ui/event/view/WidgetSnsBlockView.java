/*
 * Shows an SNS widget block as a horizontal RecyclerView whose adapter is built from the context
 * and content id. The header's visibility comes from the widget entity, and header clicks and the
 * "more" control are turned off. Link taps are forwarded to the listener with the digest flag
 * copied onto the page info, and are ignored when no listener is set.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.model.event.SnsWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.event.adapter.list.SnsWidgetCardRecyclerAdapter;

public class WidgetSnsBlockView extends WidgetBlockView {

    private static final String TAG = WidgetSnsBlockView.class.getSimpleName();

    private SnsWidgetBlockModel model;

    private View contentView;
    private SnsWidgetCardRecyclerAdapter adapter;


    public WidgetSnsBlockView(Context context) {
        super(context);
    }

    public WidgetSnsBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetSnsBlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void setModelContent(ContentBlockModel model) {

        this.model = (SnsWidgetBlockModel) model;

        createCardTypeView();

        setIsHeaderVisible(this.model.widgetEntity.header_visible);

        setIsHeaderClick(false);
        setIsHeaderMore(false);

    }

    /**
     * The layout is inflated attached to contentArea, so the returned view is contentArea itself
     * and recycler_view is looked up inside it.
     */
    protected void createCardTypeView() {

        this.contentView = View.inflate(getContext(), R.layout.block_recycler_16, contentArea);

        this.adapter = new SnsWidgetCardRecyclerAdapter(getContext(), model.contentId);
        RecyclerView recyclerView = this.contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(this.adapter);

    }

    /**
     * pageInfo.isSourceDigest is set from this view's isDigest before the page info is forwarded
     * with the request code unchanged. With no listener, pageInfo is not modified and the tap is
     * dropped.
     */
    @Override
    protected void widgetOnClickLink(PageInfo pageInfo, int requestCode) {
        if (this.listener != null) {
            pageInfo.isSourceDigest = this.isDigest;
            this.listener.onClickLink(pageInfo, requestCode);
        }
    }

}
