/*
 * Shows the live streams for a content id in one of three layouts chosen by the widget entity's
 * display type: horizontal cards in a RecyclerView, a vertical list of row views with dividers, or
 * a single banner image. setModelContent sets the order: initData loads the contents and wraps
 * each one in a LiveStreamModel, initView builds the layout from that list, and refresh asks each
 * model to refresh. When a model reports a changed stream, the card adapter or the matching list
 * rows are updated. onResume and onHiddenChanged set the flags that gate refresh, and onDestroy
 * destroys and drops the models.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveStreamWorker;
import jp.co.calsazo.eventos.model.event.LiveStreamModel;
import jp.co.calsazo.eventos.model.event.LiveStreamWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.LiveStreamPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;
import jp.co.calsazo.eventos.ui.event.adapter.list.LiveStreamWidgetCardRecyclerAdapter;

public class WidgetLiveStreamBlockView extends WidgetBlockView {
    /**
     * Set by setModelContent; refresh and the builders read its widgetEntity, so setModelContent
     * must run before them.
     */
    private LiveStreamWidgetBlockModel model;

    /**
     * Non-null only in card mode, which is how the stream change listener tells card mode from the
     * other modes.
     */
    private LiveStreamWidgetCardRecyclerAdapter adapter;

    private TextView liveTextView;

    private List<LiveStreamModel> modelList = new ArrayList<>();
    /**
     * Filled only in list mode, where the change listener searches it by live_stream_id.
     */
    private List<LiveStreamRowView> rowViews = new ArrayList<>();

    private boolean isHidden = false;
    /**
     * Starts true so that the refresh at the end of setModelContent actually runs.
     */
    private boolean isResumed = true;

    public WidgetLiveStreamBlockView(Context context) {
        super(context);
    }

    public WidgetLiveStreamBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetLiveStreamBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(ContentBlockModel model){
        super.isRepeatMeasure = true;
        this.model = (LiveStreamWidgetBlockModel) model;
        // initData must come first, because initView decides what to build, or whether to hide the
        // widget, from the size of modelList.
        initData();
        initView();
        refresh();
    }

    private void initData() {
        LiveStreamWorker db = new LiveStreamWorker();
        // number_of_display is passed to the worker query, so the row count is fixed there; every
        // returned entity gets its own model, in query order.
        List<LiveStreamContentsEntity> contentsEntityList = db.getContentsByContentId(model.contentId, model.widgetEntity.number_of_display);
        LiveStreamModel.OnChangedStreamListener onChangedStreamListener = new LiveStreamModel.OnChangedStreamListener() {
            @Override
            public void onChangedStream(LiveStreamModel liveStreamModel) {
                if (adapter != null) {
                    // The adapter was given this same modelList, so a model's index in the list is
                    // its adapter position.
                    adapter.notifyItemChanged(modelList.indexOf(liveStreamModel));
                } else {
                    for (LiveStreamRowView rowView : rowViews) {
                        // In banner mode there is neither an adapter nor any row views, so a
                        // stream change updates nothing.
                        if (liveStreamModel.contentsEntity.live_stream_id == rowView.getEntity().live_stream_id) {
                            rowView.update(liveStreamModel.streamEntity);
                        }
                    }
                }
            }
        };

        for (LiveStreamContentsEntity contentsEntity : contentsEntityList) {
            LiveStreamModel liveStreamModel = new LiveStreamModel(getContext(), contentsEntity);
            liveStreamModel.setOnChangedStreamListener(onChangedStreamListener);
            modelList.add(liveStreamModel);
        }
    }

    public void onResume() {
        isResumed = true;
        refresh();
    }

    public void onHiddenChanged(boolean hidden) {
        isHidden = hidden;
        refresh();
    }

    /**
     * Lifecycle OnDestroy方法
     */
    public void onDestroy() {
        if (modelList == null) return;

        // Every model is destroyed before the list is cleared, so a later refresh finds an empty
        // list and does nothing.
        for (LiveStreamModel liveStreamModel : modelList) {
            liveStreamModel.destroy();
        }
        modelList.clear();
    }

    @Override
    public void refresh() {
        // Refreshing happens only while resumed and not hidden; onResume and onHiddenChanged call
        // back in here once the state changes.
        if (modelList == null || !isResumed || isHidden) return;

        // The banner shows only a static image, so its models are never refreshed.
        if (model.widgetEntity.getDisplayType() == LiveStreamWidgetEntity.DisplayType.Banner) {
            // 更新しない
        } else {
            for (LiveStreamModel liveStreamModel : modelList) {
                liveStreamModel.refresh();
            }
        }
    }

    private void initView() {
        // With no streams the widget is hidden before any layout is inflated.
        if (modelList.size() == 0) {
            displayWidget(false);
        } else {
            switch (model.widgetEntity.getDisplayType()) {

                case Card:
                    createCardTypeView();
                    break;

                case List:
                    createListTypeView();
                    break;

                case Banner:
                    createBannerTypeView();
                    break;

                // An unknown display type also hides the widget.
                default:
                    displayWidget(false);
                    return;
            }
        }
    }

    /**
     * カードタイプのView
     */
    private void createCardTypeView() {
        // Inflating into contentArea returns contentArea, so the recycler view lookup below
        // searches within it.
        View contentView = View.inflate(getContext(), R.layout.block_recycler_8, contentArea);

        // The adapter shares modelList, which keeps its positions in step with the change
        // listener's indexOf.
        adapter = new LiveStreamWidgetCardRecyclerAdapter(
                getContext(), themeColor, modelList, model.widgetEntity.title_visible, model.widgetEntity.image_visible);
        adapter.setOnClickListener(new LiveStreamWidgetCardRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(LiveStreamModel liveStreamModel) {
                if(getContext() instanceof BaseActivity){
                    LiveStreamPageInfo info = new LiveStreamPageInfo(model.contentId, liveStreamModel.contentsEntity.live_stream_id);
                    widgetOnClickLink(info, ViewInfo.SHOW_TYPE_MODAL);
                }
            }
        });

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        // Cards scroll horizontally in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * リストタイプのView
     */
    private void createListTypeView() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ShapeDrawable divider = new ShapeDrawable();
        divider.getPaint().setColor(ColorUtil.addAlpha(themeColor.background.text, 0.2f));
        divider.setIntrinsicHeight(getResources().getDimensionPixelSize(R.dimen.live_stream_widget_divider_height));
        linearLayout.setDividerDrawable(divider);
        linearLayout.setDividerPadding(getResources().getDimensionPixelSize(R.dimen.live_stream_widget_divider_padding));
        // SHOW_DIVIDER_MIDDLE draws dividers only between rows; for example, three streams get two
        // dividers.
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        for (final LiveStreamModel liveStreamModel : modelList) {
            LiveStreamListRowView rowView = new LiveStreamListRowView(getContext());
            rowView.setThemeColor(themeColor);
            rowView.setVisible(model.widgetEntity.title_visible, model.widgetEntity.image_visible);
            rowView.setEntity(liveStreamModel.contentsEntity);
            // Each row starts from the model's current stream state; later changes arrive through
            // the change listener.
            rowView.update(liveStreamModel.streamEntity);
            rowView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getContext() instanceof BaseActivity){
                        LiveStreamPageInfo info = new LiveStreamPageInfo(model.contentId, liveStreamModel.contentsEntity.live_stream_id);
                        widgetOnClickLink(info, ViewInfo.SHOW_TYPE_MODAL);
                    }
                }
            });
            linearLayout.addView(rowView);
            rowViews.add(rowView);
        }

        // The list is added at full width and at the height of its content.
        contentArea.addView(linearLayout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * バナータイプのView
     */
    private void createBannerTypeView() {
        View bannerView = View.inflate(getContext(), R.layout.block_live_stream_banner, contentArea);

        ImageConstraintLayoutView imageView = bannerView.findViewById(R.id.image);
        imageView.drawableImageObject(model.widgetEntity.image, false);

        liveTextView = bannerView.findViewById(R.id.live);
        // The live label starts hidden, and nothing in this class shows it again.
        liveTextView.setVisibility(View.GONE);

        bannerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A banner tap is forwarded to this block view's own click handling rather than
                // opening a stream page.
                performClick();
            }
        });
    }
}
