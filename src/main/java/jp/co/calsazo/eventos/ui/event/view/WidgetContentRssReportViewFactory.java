/*
 * Shows up to six thumbnail images from the report RSS feed stored for the content id, and each
 * thumbnail opens its item's link when tapped. setupView first hides every slot, then draws from
 * the stored feed if there is one. When the time since the last fetch exceeds the configured
 * interval, it also requests the feed and redraws if the returned XML differs from the stored XML.
 * processDisplay reads the items from the worker, fills the slots in order and hides the slots it
 * did not use.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.event.ReportRssApi;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.event.entity.ReportRssEntity;
import jp.co.calsazo.eventos.db.event.worker.ReportRssWorker;
import jp.co.calsazo.eventos.model.event.ReportRssWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.RssModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;

public class WidgetContentRssReportViewFactory extends WidgetContentViewFactory {
    /**
     * Matches the six image ids in getImageViewByNum; a larger value without more ids makes that
     * method return null for the extra slots.
     */
    private static final int SETTING_MAX_IMAGE_COUNT = 6;

    private int contentId;
    private View contentView;
    public WidgetContentRssReportViewFactory(Context context, ReportRssWidgetBlockModel model, ViewGroup parent, WidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.block_widget_content_report_rss;
    }

    @Override
    protected void setupView(final View inner) {
        contentView = inner;

        this.contentId = this.model.contentId;
        // 前回の取得からの経過を取る
        long diff = EVPreference.diffReportRssAcquisitionTime(context);
        // Hides all six slots up front so nothing shows when no stored feed exists.
        clearDisplay(0);

        ReportRssWorker worker = new ReportRssWorker();
        // Read before the request is sent, so onSuccess compares the new XML with the state as it
        // was at setup time.
        final ReportRssEntity entity = worker.getEntityById(contentId);

        // 一定間隔を超えていたら取得する
        if (diff > context.getResources().getInteger(R.integer.report_rss_renew)) {
            // 取得を行う
            new ReportRssApi(this.contentId, new ReportRssApi.ReportRssApiListener() {
                @Override
                public void onSuccess(String xml) {
                    // 既存の情報と比較して更新があれば行う
                    if (entity != null && (entity.xml == null || !entity.xml.equals(xml))) {
                        processDisplay();
                    }
                }
                @Override
                public void onFailed() {

                }
            }).send();
        }

        // The stored feed is drawn whether or not a fetch was started above, so cached images
        // appear without waiting for the request.
        if (entity != null && entity.xml != null) {
            processDisplay();
        }

    }

    /**
     * Maps slot numbers 0 to 5 to the six image views; any other index returns null.
     */
    private ImageView getImageViewByNum(int index) {
        switch (index) {
            case 0:
                return contentView.findViewById(R.id.block_report_rss_image1);
            case 1:
                return contentView.findViewById(R.id.block_report_rss_image2);
            case 2:
                return contentView.findViewById(R.id.block_report_rss_image3);
            case 3:
                return contentView.findViewById(R.id.block_report_rss_image4);
            case 4:
                return contentView.findViewById(R.id.block_report_rss_image5);
            case 5:
                return contentView.findViewById(R.id.block_report_rss_image6);
            default:
                return null;
        }
    }

    /**
     * Hides the slots from start up to the last one: clearDisplay(0) hides all six, and
     * clearDisplay(6) hides none.
     */
    private void clearDisplay(int start) {
        for (int i = start; i < SETTING_MAX_IMAGE_COUNT; i++) {
            ImageView view = getImageViewByNum(i);
            view.setVisibility(View.GONE);
        }
    }

    private void processDisplay() {
        ReportRssWorker worker = new ReportRssWorker();
        List<RssModel> models = worker.getById(contentId);

        int count = 0;
        for (final RssModel model : models) {
            // Items without an image are skipped and use no slot; for items [no image, A, B], A
            // fills slot 0, B fills slot 1, and slots 2 to 5 are hidden.
            if (model.imageUrl == null) {
                continue;
            }
            ImageView view = getImageViewByNum(count);
            // Captured per item, so each thumbnail opens its own link as a modal URL page.
            final String targetlink = model.link;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        PageInfo info = PageInfo.getUrlInstance(true, targetlink);
                        listener.onClickLink(info, ViewInfo.SHOW_TYPE_MODAL);
                    }
                }
            });
            view.setVisibility(View.VISIBLE);
            Glide.with(context).load(model.imageUrl).into(view);

            count++;
            // Stops after the sixth filled slot even when more items have images.
            if (count >= SETTING_MAX_IMAGE_COUNT) {
                break;
            }
        }

        clearDisplay(count);
    }
}
