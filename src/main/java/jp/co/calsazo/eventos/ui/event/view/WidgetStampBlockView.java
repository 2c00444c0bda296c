/*
 * Shows a stamp-card widget block. Each time a model is set or refresh runs, StampWorker loads the
 * base stamp record, the user's summary, the widget settings and the prize list for the model's
 * contentId. The widget is hidden when no base record is found; otherwise the layout is built or
 * updated. initLayoutStamp inflates, themes and wires the views only on its first call: prize taps
 * open the prize detail, the list button opens the stamp page, and the scan button opens the QR
 * scanner. Every call re-applies the visibility flags, rebuilds the stamp grid adapter, refills
 * the shared prize list and writes the counts. refresh must run first, because the layout reads
 * the fields it fills.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.StampBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.StampContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.model.event.StampWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.StampPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.StartSnapHelper;
import jp.co.calsazo.eventos.ui.event.adapter.list.StampImageAdapter;
import jp.co.calsazo.eventos.ui.event.adapter.list.StampPrizeAdapter;
import jp.co.calsazo.eventos.ui.event.fragment.StampScanQRCodeFragment;

public class WidgetStampBlockView extends WidgetBlockView {

    private static final String TAG = WidgetStampBlockView.class.getSimpleName();
    /**
     * Single worker used by refresh for all four reads, each keyed by the model's contentId.
     */
    private StampWorker stampWorker = new StampWorker();
    /**
     * Root of the stamp block, looked up once when the layout is first inflated.
     */
    LinearLayout containerStamp;
    private RecyclerView rcvPrize;
    private StampBaseEntity stampBaseEntity;
    private StampWidgetBlockModel stampWidgetBlockModel;
    private View contentView;
    private UserStampSummaryEntity summaryEntity;
    private StampImageAdapter imageAdapter;
    private TextView tvTotalMyStamp;
    private TextView tvVoucherExchange;
    private TextView tvVoucherName;
    private TextView tvStampUnitName;
    /**
     * Prize rows from the latest refresh, possibly null; prizeItems holds the entries the adapter
     * actually shows.
     */
    private List<StampContentsEntity> stampContentPrize;
    /**
     * Final so that the prize adapter, created once, keeps pointing at the same list across
     * refreshes.
     */
    private final List<StampContentsEntity> prizeItems = new ArrayList<>();
    private RecyclerView recyclerViewStamp;


    public WidgetStampBlockView(Context context) {
        super(context);
    }

    public WidgetStampBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetStampBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(ContentBlockModel contentBlockModel) {
        // The cast requires the block model to be a StampWidgetBlockModel; any other type throws
        // ClassCastException.
        stampWidgetBlockModel = (StampWidgetBlockModel) contentBlockModel;
        refresh();
    }

    /**
     * Builds the views on the first call and updates their data on every call; expects refresh to
     * have set stampBaseEntity, summaryEntity and stampContentPrize.
     */
    protected void initLayoutStamp() {

        // Inflation, theming and click wiring happen only once, so repeated refreshes neither
        // stack layouts into contentArea nor re-register listeners.
        if (contentView == null) {
            contentView = View.inflate(getContext(), R.layout.block_stamp, contentArea);

            containerStamp = contentView.findViewById(R.id.block_stamp);
            recyclerViewStamp = contentView.findViewById(R.id.recycler_stamp);
            // Stamp images are laid out five per row.
            recyclerViewStamp.setLayoutManager(new GridLayoutManager(getContext(), 5));
            recyclerViewStamp.setHasFixedSize(true);
            rcvPrize = contentView.findViewById(R.id.recycler_prize);
            // Removes any fling listener before the snap helper below is attached, since that
            // helper installs its own.
            rcvPrize.setOnFlingListener(null);
            rcvPrize.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            new StartSnapHelper().attachToRecyclerView(rcvPrize);
            // The adapter holds prizeItems, which is refilled from stampContentPrize on every
            // refresh before notifyDataSetChanged below.
            rcvPrize.setAdapter(new StampPrizeAdapter(getContext(), stampBaseEntity.content_id, prizeItems, new StampPrizeAdapter.IPrizeClick() {
                @Override
                public void openPrizeDetail(int position) {
                    // content_id is read when the tap happens, so it reflects the entity loaded by
                    // the latest refresh.
                    StampPageInfo pageInfo = new StampPageInfo(stampBaseEntity.content_id);
                    pageInfo.stampPageType = StampPageInfo.StampPageType.Detail_Prize;
                    // Position comes from the adapter, so it is read against the adapter's list.
                    pageInfo.stampId = prizeItems.get(position).stamp_id;
                    widgetOnClickLink(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
                }
            }));

            LinearLayout btnOpenScanStamp = contentView.findViewById(R.id.btn_open_scan_stamp);
            tvTotalMyStamp = contentView.findViewById(R.id.tv_total_my_stamp);
            tvStampUnitName = contentView.findViewById(R.id.tv_stamp_unit_name);
            tvVoucherExchange = contentView.findViewById(R.id.tv_number_voucher_exchange);
            tvVoucherName = contentView.findViewById(R.id.tv_number_voucher_name);
            TextView btnOpenList = contentView.findViewById(R.id.btn_open_list);
            TextView labelHeaderPrize     = contentView.findViewById(R.id.label_header_prize);
            TextView lineBelowHeader     = contentView.findViewById(R.id.line_below_header);
            ImageView imgVoucher    = contentView.findViewById(R.id.img_voucher);
            TextView tvLabelVoucher = contentView.findViewById(R.id.tv_label_voucher);
            TextView labelDot = contentView.findViewById(R.id.label_dot);
            TextView labelTotal = contentView.findViewById(R.id.label_total);
            ImageView imgQrOpenScan = contentView.findViewById(R.id.img_qr_open_scan);
            TextView tvLabelOpenScan = contentView.findViewById(R.id.tv_label_open_scan);

            labelHeaderPrize.setTextColor(themeColor.background.text);

            btnOpenList.setTextColor(themeColor.main.base);
            // The cast requires the button background to be a GradientDrawable; the stroke is 4
            // pixels wide in the theme's main color.
            GradientDrawable borderBtnOpenList = (GradientDrawable) btnOpenList.getBackground();
            borderBtnOpenList.setStroke(4, themeColor.main.base);
            btnOpenList.setBackground(borderBtnOpenList);
            btnOpenList.setTextColor(themeColor.main.base);

            GradientDrawable bgBtnOpenScan = (GradientDrawable) btnOpenScanStamp.getBackground();
            bgBtnOpenScan.setColor(themeColor.main.base);
            btnOpenScanStamp.setBackground(bgBtnOpenScan);
            tvLabelOpenScan.setTextColor(themeColor.main.text);
            // SRC_IN keeps only the icon's shape and fills it with the main text color; the
            // voucher icon below is tinted the same way.
            Drawable bgQr = ContextCompat.getDrawable(getContext(), R.drawable.icon_qrcode_white);
            bgQr.setColorFilter(themeColor.main.text, PorterDuff.Mode.SRC_IN);
            imgQrOpenScan.setImageDrawable(bgQr);

            tvTotalMyStamp.setTextColor(themeColor.main.base);
            tvStampUnitName.setTextColor(themeColor.main.base);
            tvVoucherExchange.setTextColor(themeColor.main.base);
            tvVoucherName.setTextColor(themeColor.main.base);
            tvLabelVoucher.setTextColor(themeColor.main.base);
            labelDot.setBackgroundColor(themeColor.main.base);
            labelTotal.setTextColor(themeColor.main.base);
            Drawable bgVoucher = ContextCompat.getDrawable(getContext(), R.drawable.icon_compticket_colored_42);
            bgVoucher.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);
            imgVoucher.setImageDrawable(bgVoucher);

            btnOpenList.setOnClickListener(v -> {
                StampPageInfo pageInfo = new StampPageInfo(stampBaseEntity.content_id);
                pageInfo.isSourceDigest = true;
                widgetOnClickLink(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
            });
            btnOpenScanStamp.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The scanner opens only when the host is a BaseActivity and a listener is
                    // set; otherwise the tap does nothing.
                    if (getContext() instanceof BaseActivity) {
                        StampPageInfo stampPageInfo = new StampPageInfo(stampBaseEntity.content_id);
                        stampPageInfo.openFromPage = StampPageInfo.StampPageType.QRCode;
                        if (listener != null) {
                            listener.openFragmentAnimate(StampScanQRCodeFragment.newInstance(stampPageInfo), true);
                        }
                    }
                }
            });

            // This check runs only on the first build, so the prize header, divider and list
            // button follow the prize list as it was loaded then.
            if (stampContentPrize == null || stampContentPrize.isEmpty()) {
                labelHeaderPrize.setVisibility(View.GONE);
                lineBelowHeader.setVisibility(View.GONE);
                btnOpenList.setVisibility(View.GONE);
            }
        }

        // These flags are applied on every call but only ever hide their views.
        if (!stampWidgetBlockModel.widgetEntity.stamp_image_visible) {
            recyclerViewStamp.setVisibility(GONE);
        }

        if (!stampWidgetBlockModel.widgetEntity.stamp_count_visiable) {
            contentView.findViewById(R.id.container_count).setVisibility(GONE);
        }

        // A new grid adapter is built on each call from the current entity and summary instead of
        // updating the previous one.
        imageAdapter = new StampImageAdapter(stampBaseEntity, summaryEntity, themeColor);
        recyclerViewStamp.setAdapter(imageAdapter);
        imageAdapter.notifyData();
        recyclerViewStamp.smoothScrollToPosition(0);

        // The adapter's own list is refilled in place and then notified; a null prize list leaves
        // it empty.
        prizeItems.clear();
        if (stampContentPrize != null) {
            prizeItems.addAll(stampContentPrize);
        }
        rcvPrize.getAdapter().notifyDataSetChanged();
        // The cast matches the LinearLayoutManager installed when the layout was built.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rcvPrize.getLayoutManager();
        if (layoutManager != null) {
            // Keep the prize list at the first visible item
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            // Example: if item 2 was first visible and five prizes are now loaded, the list
            // scrolls to 2; if only two prizes remain, no scroll happens.
            if (firstVisible >= 0 && firstVisible < stampContentPrize.size()) {
                rcvPrize.smoothScrollToPosition(firstVisible);
            }
        } else {
            rcvPrize.smoothScrollToPosition(0);

        }
        if (stampBaseEntity != null) {
            tvVoucherName.setText(stampBaseEntity.voucher_name);
            tvStampUnitName.setText(stampBaseEntity.stamp_unit_name);
        }

        if (summaryEntity != null) {
            // Both counts are shown as plain decimal text.
            tvTotalMyStamp.setText(String.valueOf(summaryEntity.total_stamp_point_quantity));
            tvVoucherExchange.setText(String.valueOf(summaryEntity.voucher_quantity));

            // Forces a redraw and a new measure pass so the changed texts get their new widths;
            // re-setting the layout params also requests layout.
            contentView.invalidate();
            contentView.requestLayout();
            tvTotalMyStamp.setLayoutParams(tvTotalMyStamp.getLayoutParams());
            tvVoucherExchange.setLayoutParams(tvVoucherExchange.getLayoutParams());
        }
    }

    @Override
    public void refresh() {
        // The widget entity read here replaces the one held on the model, so the settings used
        // below are always freshly loaded.
        stampBaseEntity = stampWorker.getBaseModel(stampWidgetBlockModel.contentId);
        summaryEntity = stampWorker.getUserSummary(stampWidgetBlockModel.contentId);
        stampWidgetBlockModel.widgetEntity = stampWorker.getWidgetContent(stampWidgetBlockModel.contentId);

        // Only a found base record shows the widget; otherwise it is hidden and the existing views
        // are left untouched.
        if (stampBaseEntity != null && stampWidgetBlockModel != null) {
            // The widget's number_of_display setting is passed to the prize query together with
            // the content id.
            stampContentPrize = stampWorker.getPrizeContents(stampWidgetBlockModel.contentId, stampWidgetBlockModel.widgetEntity.number_of_display);
            displayWidget(true);
            setIsHeaderVisible(true);
            initLayoutStamp();
        } else {
            displayWidget(false);
        }
    }
}
