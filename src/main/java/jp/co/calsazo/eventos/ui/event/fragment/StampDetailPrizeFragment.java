/*
 * Shows one stamp-rally prize and lets the user exchange vouchers for it. onCreate creates the
 * StampWorker used for local data, and onCreateView nests the prize layout in the inherited
 * contentsArea. onViewCreated reads the content and stamp IDs from the arguments, loads the stamp
 * contents, fills the fields and hides them per the prize display flags, then calls
 * showDetailPrize. showDetailPrize compares the stored voucher_quantity with the required count.
 * The button then either opens a confirm dialog that leads to processExchangeVoucher, or shows how
 * many are still missing. A successful exchange stores the returned quantity through the worker
 * and runs showDetailPrize again.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.event.StampExchangeVoucherApi;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.StampBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.StampContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.StampPrizeDetailEntity;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.model.event.UserStampSummaryModel;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;

public class StampDetailPrizeFragment extends ContentsBaseFragment {
    /**
     * Argument key for the stamp ID; the content ID uses the literal "content_id", as in the other
     * fragments.
     */
    private static final String ARGS_KEY_STAMP_ID = "stamp_id";
    private EventFileLoader fileLoader;
    private RelativeLayout progress;
    private TextView btnExchange;
    private StampContentsEntity stampContentsEntity;
    private StampBaseEntity stampBaseEntity;
    private StampPrizeDetailEntity stampPrizeDetailEntity;
    private StampWorker stampWorker;
    private UserStampSummaryEntity summaryEntity;

    public static StampDetailPrizeFragment newInstance(int content_id, int stampId) {
        StampDetailPrizeFragment fragment = new StampDetailPrizeFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_STAMP_ID, stampId);
        args.putInt("content_id", content_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileLoader = new EventFileLoader();
        stampWorker = new StampWorker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_stamp_detail_prize, null);
        view.setBackgroundColor(this.themeColor.background.base);
        contentsArea.addView(view);
        // processExchangeVoucher shows this overlay while a request runs, and every listener hides
        // it again.
        this.progress = (RelativeLayout) contentsArea.findViewById(R.id.progress);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tv_prize_name = view.findViewById(R.id.tv_prize_name);
        TextView tv_prize_des = view.findViewById(R.id.tv_prize_des);
        TextView tv_ramen_tamachi_time = view.findViewById(R.id.tv_ramen_tamachi_time);
        ImageCenterCropView image_thumb = view.findViewById(R.id.image_thumb);
        btnExchange = view.findViewById(R.id.btn_stamp_exchange);
        TextView tv_voucher_need_stamp = view.findViewById(R.id.tv_voucher_need_stamp);

        // getArguments is used without a null check, so the fragment has to be created through
        // newInstance; a missing key gives 0, and the inherited contentId is overwritten here.
        contentId = getArguments().getInt("content_id", 0);
        int stampId = getArguments().getInt(ARGS_KEY_STAMP_ID, 0);
        stampContentsEntity = stampWorker.getStampContents(contentId, stampId);

        // When no stamp contents are found, no field is filled and showDetailPrize never runs, so
        // the button keeps its layout defaults and gets no click listener.
        if (stampContentsEntity != null) {
            stampPrizeDetailEntity = stampWorker.getStampPrizeDetail(contentId);
            stampBaseEntity = stampWorker.getBaseModel(contentId);
            //帯
            getTitleBar().setTitle(stampContentsEntity.name);
            //説明
            tv_prize_des.setText(stampContentsEntity.description);
            //賞品名
            tv_prize_name.setText(stampContentsEntity.name);
            //画像
            ImageObject imageObject = new ImageObject();
            // With no image file, an empty ImageObject is passed, with file left unset.
            if (stampContentsEntity.image != null && stampContentsEntity.image.file != null) {
                imageObject.file = stampContentsEntity.image.file;
            }
            image_thumb.drawableImageObject(imageObject, 16, 9, false);
            //受け取りに必要なスタンプ数
            StringBuilder stamp_need_exchange = new StringBuilder();
            // Builds the required-count label, e.g. a count of 5 gives "5 " followed by the unit
            // string.
            stamp_need_exchange
                    .append(stampContentsEntity.voucher_need_stamp_number)
                    .append(" ")
                    .append(getString(R.string.stamp_voucher_unit));
            tv_voucher_need_stamp.setText(stamp_need_exchange);
            //期限
            StringBuilder stampEndDateString = new StringBuilder();
            // visible_end_date is parsed from its JSON string form and shown as the expiry label,
            // then ": ", the date, a space and the time.
            EVDate evDate = EVDate.fromJsonString(stampContentsEntity.visible_end_date);
            stampEndDateString
                    .append(getString(R.string.stamp_date_expired))
                    .append(": ")
                    .append(evDate.yearDayString2())
                    .append(" ")
                    .append(evDate.timeString());
            tv_ramen_tamachi_time.setText(stampEndDateString);
            //表示設定
            if (stampPrizeDetailEntity != null) {
                if (!stampPrizeDetailEntity.description_visible) {
                    tv_prize_des.setVisibility(View.GONE);
                }
                if (!stampPrizeDetailEntity.image_visible) {
                    image_thumb.setVisibility(View.GONE);
                }
                if (!stampPrizeDetailEntity.name_visiable) {
                    tv_prize_name.setVisibility(View.GONE);
                }
                if (!stampPrizeDetailEntity.end_date_visible) {
                    tv_ramen_tamachi_time.setVisibility(View.GONE);
                }
                if (!stampPrizeDetailEntity.voucher_need_stamp_number_visible) {
                    tv_voucher_need_stamp.setVisibility(View.GONE);
                }
            }
            showDetailPrize();
            tv_prize_name.setTextColor(themeColor.background.text);
            tv_prize_des.setTextColor(themeColor.background.text);
            // An alpha of 125 out of 255 (about 49%) dims the theme text colour for the expiry
            // line.
            tv_ramen_tamachi_time.setTextColor(Color.argb(125,
                    Color.red(themeColor.background.text),
                    Color.green(themeColor.background.text),
                    Color.blue(themeColor.background.text)));
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_compticket_exchange);
            // SRC_IN keeps the icon's alpha shape but fills it with the theme's main colour.
            drawable.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);
            tv_voucher_need_stamp.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tv_voucher_need_stamp.setTextColor(themeColor.main.base);
        }
    }

    /**
     * Reached only from the confirm dialog that showDetailPrize attaches, which runs only after
     * stampContentsEntity was found non-null.
     */
    private void processExchangeVoucher() {
        progress.setVisibility(View.VISIBLE);
        StampExchangeVoucherApi renderApi = new StampExchangeVoucherApi(stampContentsEntity.content_id
                , stampContentsEntity.stamp_id);
        renderApi.setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object model) {
                progress.setVisibility(View.GONE);
                UserStampSummaryModel userStampSummaryModel = (UserStampSummaryModel) model;
                // Only voucher_quantity from the response is passed on; the response model is cast
                // to UserStampSummaryModel.
                stampWorker.updateUserSummary(stampContentsEntity.content_id, -1, -1, userStampSummaryModel.voucher_quantity);
                // The button is refreshed only when the dialog's button is clicked, and it then
                // shows the lower balance read back from storage.
                displaySimpleDialog(null, getString(R.string.stamp_exchange_done), (dialog, which) -> {
                    showDetailPrize();
                });
            }
        })
                .setFailureListener500(e -> {
                    progress.setVisibility(View.GONE);
                    // Server-error (500) failures prefer the first detailed error message and fall
                    // back to the general message.
                    String message = e.getFirstErrorMessage();
                    if (message != null) {
                        displaySimpleDialog(e.title, message);
                    } else {
                        displaySimpleDialog(e.title, e.message);
                    }
                })
                .setFailureListener(e -> {
                    progress.setVisibility(View.GONE);

                    // For other failures the progress overlay is hidden even when no error object
                    // arrives; a message is shown only when there is one.
                    if (e != null) {
                        displaySimpleDialog(e.title, e.message);
                    }
                })
                .send();
    }

    /**
     * Base settings and the user summary are read again on every call, so the button follows the
     * latest stored balance.
     */
    private void showDetailPrize() {
        stampBaseEntity = stampWorker.getBaseModel(contentId);
        summaryEntity = stampWorker.getUserSummary(contentId);
        //交換可能かどうか
        if (summaryEntity != null && summaryEntity.voucher_quantity >= stampContentsEntity.voucher_need_stamp_number) {
            btnExchange.setText(btnExchange.getContext().getString(R.string.stamp_gift_title));
            btnExchange.setTextColor(themeColor.main.text);
            // The cast requires the drawable resource to inflate as a GradientDrawable (a shape).
            GradientDrawable bg = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.bg_stamp_btn_enable);
            if (bg != null) {
                bg.setColor(themeColor.main.base);
                btnExchange.setBackground(bg);
            }

            // Each call replaces any earlier listener on the button.
            btnExchange.setOnClickListener(view -> {
                // The confirm message comes from the base settings; without them the dialog has no
                // message.
                new AlertDialog.Builder(getActivity())
                        .setMessage(stampBaseEntity != null ? stampBaseEntity.prize_exchange_confirm_message : null)
                        .setPositiveButton(getString(R.string.common_yes), (dialog, which) -> {
                            processExchangeVoucher();
                        })
                        .setNegativeButton(getString(R.string.common_no), null)
                        .create().show();
            });
        } else {
            String remain;
            if (summaryEntity != null) {
                // The remaining count is required minus owned, e.g. 5 - 3 = 2; with no summary the
                // full required count is shown.
                remain = String.format(getContext().getString(R.string.stamp_list_remaining_point)
                        , String.valueOf(stampContentsEntity.voucher_need_stamp_number - summaryEntity.voucher_quantity));
            } else {
                remain = String.format(getContext().getString(R.string.stamp_list_remaining_point)
                        , String.valueOf(stampContentsEntity.voucher_need_stamp_number));
            }
            btnExchange.setText(remain);
            btnExchange.setTextColor(themeColor.main.text);
            GradientDrawable bg = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.bg_stamp_btn_disable);
            if (bg != null) {
                bg.setColor(themeColor.main.subColor);
                btnExchange.setBackground(bg);
            }
        }
    }

    /**
     * モジュールID取得
     */
    @Override
    protected int getModuleId() {
        // Fixed module ID reported to the base class.
        return 50;
    }
}
