/*
 * Shows a stamp card for one event content: the user's stamp total, the voucher count, a grid of
 * stamp images and a list of prizes that can be exchanged for vouchers. The content id comes from
 * the fragment arguments. Prize and base data are read from StampWorker, then showDataUI binds
 * them to the views. The QR scan flow runs in child fragments that report back through
 * fragmentResultData, which can show the "stamp received" popup and re-render the card. Voucher
 * exchange calls the API, writes the new voucher quantity through StampWorker and then reloads all
 * data.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.event.StampExchangeVoucherApi;
import jp.co.calsazo.eventos.common.animation.ScaleAnimation;
import jp.co.calsazo.eventos.db.event.entity.StampBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.StampContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.model.event.UserStampSummaryModel;
import jp.co.calsazo.eventos.page.event.StampPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragmentDataListener;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.StampImageAdapter;
import jp.co.calsazo.eventos.ui.event.adapter.list.StampPrizeFullAdapter;

public class StampListPrizeFragment extends ContentsBaseFragment implements BaseFragmentDataListener {

    /**
     * View references are bound in onCreateView, so they are only valid between view creation and
     * destruction.
     */
    private RecyclerView recyclerViewStamp;
    private TextView tvTotalMyStamp;
    private TextView tvStampUnitName;
    private TextView tvVoucherExchange;
    private TextView tvVoucherName;
    private ImageView btnOpenScanStamp;

    /**
     * This worker is the data source for the prize list, base settings and user summary that fill
     * the screen.
     */
    private StampWorker stampWorker = new StampWorker();
    /**
     * Prize rows from the worker; showDataUI and the adapter callbacks read it, and
     * resetDataListPrize replaces it after an exchange.
     */
    private List<StampContentsEntity> stampContentPrize;
    /**
     * May be null when the worker has no base record; each use below checks for null first.
     */
    private StampBaseEntity stampBaseEntity;

    private RecyclerView rcvPrize;
    private TextView labelHeaderPrize;

    private RelativeLayout progress;
    private NestedScrollView nestedScrollView;



    /**
     * This argument decides whether the received-stamp popup opens as soon as the view is ready.
     */
    private static final String ARGS_KEY_SHOW_POPUP_RECEIVE_STAMP = "args_key_show_popup";
    /**
     * Stays 0 when the arguments carry no id; onViewCreated only loads data and wires the scan
     * button for positive ids.
     */
    int contentId = 0;

    /**
     * Builds the fragment through an arguments Bundle, so the id and popup flag are restored with
     * the fragment. For example, newInstance(12, true) loads content 12 and shows the popup at
     * once.
     */
    public static StampListPrizeFragment newInstance(int contentId, boolean showPopupReceiveStamp) {
        StampListPrizeFragment fragment = new StampListPrizeFragment();
        final Bundle arguments = new Bundle();
        arguments.putInt("content_id", contentId);
        arguments.putBoolean(ARGS_KEY_SHOW_POPUP_RECEIVE_STAMP, showPopupReceiveStamp);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getModuleId() {
        return 50;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The layout is inflated without a parent and then added to contentsArea, which the base
        // class's onCreateView set up.
        View contentView = inflater.inflate(R.layout.fragment_stamp_list_prize, null);
        contentsArea.addView(contentView);
        contentView.setBackgroundColor(getThemeColor().main.base);

        tvTotalMyStamp = contentsArea.findViewById(R.id.tv_total_my_stamp);
        tvStampUnitName = contentsArea.findViewById(R.id.tv_stamp_unit_name);
        tvVoucherExchange = contentsArea.findViewById(R.id.tv_number_voucher_exchange);
        tvVoucherName = contentsArea.findViewById(R.id.tv_voucher_name);

        TextView tvVoucherLabel = contentsArea.findViewById(R.id.tv_label_voucher);
        TextView labelStep1 = contentsArea.findViewById(R.id.tv_label_1);
        TextView labelStep2 = contentsArea.findViewById(R.id.tv_label_2);
        ImageView imgVoucher = contentView.findViewById(R.id.img_voucher);

        contentView.findViewById(R.id.view_center).setBackgroundColor(themeColor.main.base);

        btnOpenScanStamp = contentsArea.findViewById(R.id.btn_open_scan_stamp);

        recyclerViewStamp = contentsArea.findViewById(R.id.recycler_stamp);
        nestedScrollView = contentsArea.findViewById(R.id.nested_scroll_view);
        progress = contentsArea.findViewById(R.id.progress);

        labelHeaderPrize = contentView.findViewById(R.id.label_header_prize);
        labelHeaderPrize.setTextColor(themeColor.main.text);

        LinearLayout containerStamp = contentsArea.findViewById(R.id.container_stamp);
        LinearLayout containerInfo = contentsArea.findViewById(R.id.container_info);

        // The cast needs the container's background to be a GradientDrawable, which lets its fill
        // be recoloured from the theme.
        GradientDrawable background = (GradientDrawable) containerStamp.getBackground();
        background.setColor(themeColor.background.base);
        containerStamp.setBackground(background);

        background = (GradientDrawable) containerInfo.getBackground();
        // Alpha 225 out of 255 makes the info panel about 88% opaque, so the content behind it
        // shows through a little.
        background.setColor(ColorStateList.valueOf(themeColor.background.base).withAlpha(225));
        containerInfo.setBackground(background);

        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.icon_qrcode);
        // SRC_IN keeps the icon's shape and alpha but replaces its colour with the theme's main
        // colour; the scan icon, shadow and voucher icon are tinted the same way.
        d.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);
        btnOpenScanStamp.setImageDrawable(d);

        FrameLayout containerBtnScan = contentsArea.findViewById(R.id.container_btn_scan);

        d = ContextCompat.getDrawable(getContext(), R.drawable.icon_pic_shadow);
        d.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);
        containerBtnScan.setBackground(d);
        tvVoucherExchange.setTextColor(themeColor.main.base);
        tvVoucherName.setTextColor(themeColor.main.base);
        tvVoucherLabel.setTextColor(themeColor.main.base);

        d = ContextCompat.getDrawable(getContext(), R.drawable.icon_compticket_colored_42);
        d.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);
        imgVoucher.setImageDrawable(d);

        tvTotalMyStamp.setTextColor(themeColor.main.base);
        tvStampUnitName.setTextColor(themeColor.main.base);

        labelStep1.setBackgroundColor(themeColor.main.base);
        labelStep2.setTextColor(themeColor.main.base);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The default of 0 means a missing argument counts as "no content", which skips all
        // loading below.
        contentId = getArguments().getInt("content_id", 0);
        if(contentId > 0){
            attachEventContentInfoTitle(contentId);
            stampContentPrize = stampWorker.getPrizeContents(contentId, -1);
            // Both fields must be set before showDataUI runs, because it reads them to build the
            // adapters.
            stampBaseEntity = stampWorker.getBaseModel(contentId);
            showDataUI();

            btnOpenScanStamp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The scan screen is opened only when hosted by a BaseActivity. Registering
                    // this fragment as listener routes the scan result back to fragmentResultData.
                    if (getContext() instanceof BaseActivity) {
                        StampPageInfo stampPageInfo = new StampPageInfo(contentId);
                        stampPageInfo.openFromPage = StampPageInfo.StampPageType.Stamp_List;
                        StampScanQRCodeFragment fragment = StampScanQRCodeFragment.newInstance(stampPageInfo);
                        fragment.setFragmentDataListener(StampListPrizeFragment.this);
                        showFullFragment(fragment, true);
                    }
                }
            });

            boolean shouldOpenPopupReceiveStamp = getArguments().getBoolean(ARGS_KEY_SHOW_POPUP_RECEIVE_STAMP, false);
            if(shouldOpenPopupReceiveStamp){
                showPopupGotStamp();
            }
        }
    }

    /**
     * Re-reads the user summary each time it runs but reuses the prize list and base entity
     * already held in the fields. It then rebuilds both adapters, so a later call fully replaces
     * what an earlier one bound.
     */
    private void showDataUI() {
        UserStampSummaryEntity userStampSummaryEntity = stampWorker.getUserSummary(contentId);
        // Lays the stamp images out in five columns; for example, 12 stamps fill two full rows and
        // two cells of a third.
        recyclerViewStamp.setLayoutManager(new GridLayoutManager(getContext(), 5));
        if(stampBaseEntity != null){
            recyclerViewStamp.setAdapter(new StampImageAdapter(stampBaseEntity, userStampSummaryEntity, themeColor));
            tvVoucherName.setText(stampBaseEntity.voucher_name);
            tvStampUnitName.setText(stampBaseEntity.stamp_unit_name);
        }

        // Without a summary the two counters keep the text they already show.
        if(userStampSummaryEntity != null){
            tvTotalMyStamp.setText(String.valueOf(userStampSummaryEntity.total_stamp_point_quantity));
            tvVoucherExchange.setText(String.valueOf(userStampSummaryEntity.voucher_quantity));
        }

        rcvPrize = contentsArea.findViewById(R.id.recycler_prize);
        // Turning off nested scrolling lets the outer NestedScrollView do all the scrolling, so
        // the prize list moves with the rest of the page.
        rcvPrize.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rcvPrize.setLayoutManager(linearLayoutManager);

        // Falls back to the argument contentId when there is no base entity to supply content_id.
        StampPrizeFullAdapter prizeFullAdapter = new StampPrizeFullAdapter(getActivity(), stampContentPrize, stampBaseEntity != null ? stampBaseEntity.content_id : contentId, userStampSummaryEntity, new StampPrizeFullAdapter.IPrizeClick() {
            @Override
            public void openPrizeExchange(final int position) {

                // The exchange runs only after the user confirms. The message comes from the base
                // entity; when that is absent the message is null.
                AlertDialog alert = new AlertDialog.Builder(getActivity())
                        .setMessage(stampBaseEntity != null ? stampBaseEntity.prize_exchange_confirm_message : null)
                        .setPositiveButton(getString(R.string.common_yes), (dialogInterface, i) -> {
                            // The position given by the adapter indexes straight into
                            // stampContentPrize, so the adapter and this list must hold the same
                            // rows in the same order.
                            processExchangeVoucher(stampContentPrize.get(position));
                        }).setNegativeButton(getString(R.string.common_no), null)
                        .create();
                alert.show();
            }

            @Override
            public void openPrizeDetail(int position) {
                StampPageInfo stampPageInfo = new StampPageInfo(contentId);
                stampPageInfo.stampPageType = StampPageInfo.StampPageType.Detail_Prize;
                // The detail page is found by the tapped prize's stamp_id under the same content
                // id.
                stampPageInfo.stampId = stampContentPrize.get(position).stamp_id;
                pageChange(stampPageInfo);
            }
        });

        rcvPrize.setAdapter(prizeFullAdapter);

        // The header hides when there are no prizes, whether the list is null or empty.
        if(stampContentPrize == null || stampContentPrize.isEmpty()) {
            labelHeaderPrize.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress overlay while the exchange request is in flight; each of the three
     * listeners hides it again.
     */
    private void processExchangeVoucher(final StampContentsEntity stampContentModel) {
        progress.setVisibility(View.VISIBLE);
        StampExchangeVoucherApi api = new StampExchangeVoucherApi(stampContentModel.content_id, stampContentModel.stamp_id);
        api.setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object object) {
                        progress.setVisibility(View.GONE);
                        UserStampSummaryModel stampSummaryModel = (UserStampSummaryModel) object;
                        // A new StampWorker is created here rather than reusing the field. Only
                        // the voucher quantity taken from the server reply is passed; the two
                        // middle arguments are -1.
                        StampWorker stampWorker = new StampWorker();
                        stampWorker.updateUserSummary(stampContentModel.content_id, -1, -1, stampSummaryModel.voucher_quantity);
                        displaySimpleDialog(null, getString(R.string.stamp_exchange_done), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Data is reloaded only after the user closes the success dialog,
                                // so the list refreshes once the message has been read.
                                resetDataListPrize();
                            }
                        });

                    }
                }).setFailureListener500(e -> {
                    progress.setVisibility(View.GONE);

                    // For this failure path the first detailed error message is shown when there
                    // is one; otherwise the exception's general message is used.
                    String errorMessage = e.getFirstErrorMessage();
                    if(errorMessage != null) {
                        displaySimpleDialog(e.title, errorMessage);
                    } else {
                        displaySimpleDialog(e.title, e.message);
                    }
                }).setFailureListener(e -> {
                    progress.setVisibility(View.GONE);

                    // For other failures a dialog appears only when an error object is supplied;
                    // with null just the progress overlay is hidden.
                    if(e != null) {
                        displaySimpleDialog(e.title, e.message);
                    }
                }).send();
    }

    /**
     * Re-reads the prize list and base entity from the worker, then re-renders, so the counts
     * written after an exchange appear on screen.
     */
    private void resetDataListPrize(){
        stampContentPrize = stampWorker.getPrizeContents(contentId, -1);
        stampBaseEntity = stampWorker.getBaseModel(contentId);
        showDataUI();
    }

    // region FragmentDataListener
    @Override
    public void fragmentResultData(Map<String, ?> resultData) {
        if(resultData == null) {
            return;
        }

        // When a scan finishes, the result page opens with this fragment as its listener, so that
        // page's own result also comes back here.
        if(resultData.containsKey("key_open_scan_done")) {
            StampPageInfo stampPageInfo = (StampPageInfo) resultData.get("key_open_scan_done");
            StampQRDoneFragment fragment = StampQRDoneFragment.newInstance(stampPageInfo);
            fragment.setFragmentDataListener(StampListPrizeFragment.this);
            showFullFragment(fragment, true);
        }
        else if (resultData.containsKey("key_open_popup_stamp")) {
            // The value is cast to boolean, so the sender must put a Boolean under this key; a
            // null value skips the popup.
            Object object = resultData.get("key_open_popup_stamp");
            if(object != null){
                if((boolean)object){
                    showPopupGotStamp();
                }
            }
            // Scrolls back to the top and re-renders so the updated stamp total is visible. The
            // prize list and base entity are not reloaded here.
            nestedScrollView.scrollTo(0, 0);
            showDataUI();
        }
    }
    // endregion FragmentDataListener

    private void showPopupGotStamp() {
        // A full-screen, title-less dialog with a transparent window background, so only the
        // layout's own shapes show. Touching outside it does not close it.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_stamp_receive);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null){
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        RelativeLayout viewAnimation = dialog.findViewById(R.id.view_animation);
        final ImageView btnClose = dialog.findViewById(R.id.btn_close);
        final TextView tvAdded = dialog.findViewById(R.id.tv_voucher_added);
        final TextView tvVoucherName = dialog.findViewById(R.id.tv_voucher_name_get);
        final ImageView imgStamp = dialog.findViewById(R.id.img_stamp);

        tvVoucherName.setTextColor(themeColor.main.base);

        // Alpha 125 out of 255 draws the "added" text in the background text colour at about half
        // opacity.
        tvAdded.setTextColor(Color.argb(125,
                Color.red(this.themeColor.background.text),
                Color.green(this.themeColor.background.text),
                Color.blue(this.themeColor.background.text)));

        // The null checks skip recolouring when the close button or animation area has no
        // background.
        GradientDrawable gradientDrawable = (GradientDrawable) btnClose.getBackground();
        if (gradientDrawable != null) {
            gradientDrawable.setColor(themeColor.main.base);
            btnClose.setBackground(gradientDrawable);
        }

        gradientDrawable = (GradientDrawable) viewAnimation.getBackground();
        if (gradientDrawable != null) {
            gradientDrawable.setColor(themeColor.background.base);
            viewAnimation.setBackground(gradientDrawable);
        }

        if(stampBaseEntity != null){
            // With the name "Ticket" this reads "Ticket+1"; without a base entity the layout's
            // text stays.
            tvAdded.setText(stampBaseEntity.voucher_name + "+1");
        }

        // Delays the animations by 600 ms after show() so they play once the dialog is on screen.
        // The Handler posts to the looper of the thread creating it, here the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout containerColor = dialog.findViewById(R.id.container_color);
                containerColor.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_stamp_bg_animation));

                ScaleAnimation scaleAnimation = new ScaleAnimation();
                scaleAnimation.initValueAnimation();
                scaleAnimation.initAnimation(containerColor);

                // Both views are enlarged just before their ScaleAnimation starts: the colour
                // container to 1.4 times and the stamp image to 5 times.
                containerColor.setScaleX(1.4f);
                containerColor.setScaleY(1.4f);
                scaleAnimation.startAnimation();

                Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.icon_compticket_colored_126);
                d.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);
                imgStamp.setImageDrawable(d);

                ScaleAnimation scaleAnimationStamp = new ScaleAnimation();
                scaleAnimationStamp.initAnimation(imgStamp);

                imgStamp.setScaleX(5.0f);
                imgStamp.setScaleY(5.0f);
                scaleAnimationStamp.startAnimation();

                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                // set duration and fill
                alphaAnimation.setDuration(400);

                // With fill-after the stamp stays fully opaque once the 400 ms fade-in from
                // transparent ends, instead of snapping back.
                alphaAnimation.setFillAfter(true);
                imgStamp.startAnimation(alphaAnimation);
            }
        }, 600);

        // Closing only dismisses the dialog; the card behind it is not refreshed here.
        btnClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

}
