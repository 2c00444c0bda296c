/*
 * Builds a summary widget block from a list of SummaryDetailModel items that SummaryWorker loads
 * for the model's contentId. refresh loads the list and either hides the widget when it is null or
 * rebuilds the whole layout. Each rebuild discards the previous views and adds one child view per
 * item, in list order. The view type depends on the item: a banner display type gives a banner
 * view; otherwise the type string picks an image, genre or label/value table view. Table rows of
 * type url open their value in an external activity when tapped.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.worker.SummaryWorker;
import jp.co.calsazo.eventos.model.event.SummaryDetailModel;
import jp.co.calsazo.eventos.model.event.SummaryWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;

public class WidgetSummaryBlockView extends WidgetBlockView {

    private static final String TAG = WidgetSummaryBlockView.class.getSimpleName();

    private SummaryWorker summaryWorker = new SummaryWorker();
    private SummaryWidgetBlockModel summaryWidgetBlockModel;
    private View contentView;
    /**
     * Items from the latest refresh; null means no content, and the widget is hidden.
     */
    private List<SummaryDetailModel> arrWidgetItem;

    public WidgetSummaryBlockView(Context context) {
        super(context);
    }

    public WidgetSummaryBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetSummaryBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(ContentBlockModel contentBlockModel) {
        // The cast requires a SummaryWidgetBlockModel; refresh then loads the items and builds the
        // views.
        summaryWidgetBlockModel = (SummaryWidgetBlockModel) contentBlockModel;
        refresh();
    }

    protected void initSummaryWidget() {
        // Each call inflates block_summary into contentArea again, so the previous views are
        // cleared first.
        contentArea.removeAllViews();
        contentView = View.inflate(getContext(), R.layout.block_summary, contentArea);
        LinearLayout containerSummary = contentView.findViewById(R.id.ll_summary);
        containerSummary.removeAllViews();
        for (int i = 0; i < arrWidgetItem.size(); i++) {
            SummaryDetailModel detailModel = arrWidgetItem.get(i);
            // Every item except the last gets a divider: with three items, indices 0 and 1 get one
            // and index 2 does not.
            boolean isDivider = i < arrWidgetItem.size() - 1;
            // The banner display type is checked before the type string. Banners never draw a
            // divider, and a tap opens a PageInfo built from 53 and this contentId as a modal.
            if (detailModel.getDisplayType() == SummaryDetailModel.displayType.banner) {
                SummaryBannerView bannerView = new SummaryBannerView(getContext());
                bannerView.setLoadImage(detailModel.image);
                bannerView.setIsDivider(false);
                bannerView.setOnClickListener(view -> {
                    widgetOnClickLink(new PageInfo(53, summaryWidgetBlockModel.contentId), ViewInfo.SHOW_TYPE_MODAL);

                });
                containerSummary.addView(bannerView);
            } else if (detailModel.type.equals("image") || detailModel.type.equals("main_image")) {
                SummaryBannerView bannerView = new SummaryBannerView(getContext());
                bannerView.setLoadImage(detailModel.image);
                bannerView.setIsDivider(isDivider);
                bannerView.setOnClickListener(null);
                containerSummary.addView(bannerView);
            } else if (detailModel.type.equals("genre")) {
                SummaryGenreView genreView = new SummaryGenreView(getContext());
                genreView.setLabel(detailModel.label);
                genreView.setGenre(detailModel.genres, themeColor.background.text, false);
                genreView.setLabelTextSize();
                containerSummary.addView(genreView);
            } else {
                // hold_period rows overwrite the item's value with getHoldTime() before it is
                // shown, so the stored model item is changed.
                if (detailModel.type.equals("hold_period"))
                    detailModel.value = detailModel.getHoldTime();

                SummaryTableView summarytableView = new SummaryTableView(getContext());
                summarytableView.setOnClickListener(null);
                summarytableView.setData(detailModel.label, detailModel.value);
                summarytableView.setIsDivider(isDivider);
                summarytableView.setThemeColorDivider(themeColor.background.text);
                summarytableView.setThemeColorValue(themeColor.background.text);
                summarytableView.setClickAndLine(detailModel.type, themeColor.main.base);
                if (detailModel.type.equals("url")) {
                    // Only url rows make the value text tappable, and the tap opens that same
                    // value as a link.
                    summarytableView.tvValue.setOnClickListener(v -> openLink(detailModel.value));
                }
                containerSummary.addView(summarytableView);
            }
        }
    }

    /**
     * Sends an ACTION_VIEW intent for the parsed link; when no activity can handle it, the
     * exception is logged and nothing else happens.
     */
    private void openLink(String link) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(link));
        try {
            getContext().startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No activity found to open link", e);
        }
    }

    @Override
    public void refresh() {
        // An empty list still shows the widget and its header, but with no rows.
        arrWidgetItem = summaryWorker.getWidgetContent(summaryWidgetBlockModel.contentId);
        if (arrWidgetItem != null) {
            displayWidget(true);
            setIsHeaderVisible(true);
            initSummaryWidget();
        } else {
            displayWidget(false);
        }
    }
}
