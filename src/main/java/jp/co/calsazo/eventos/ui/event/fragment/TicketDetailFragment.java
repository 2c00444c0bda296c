/*
 * Shows the details of one owned ticket, loaded again from the local database each time the view
 * is drawn. The arguments carry the content id, the personal ticket id and its type. onCreateView
 * only builds the container, while updateView fills it; updateView runs on every resume and on
 * each OnUpdateEventPersonal event. For a purchased ticket it shows the QR code, the code, a
 * detail list and maybe a cancel button, and for a lottery entry it shows the entry and maybe
 * payment and cancel buttons. A cancel goes confirmCancel, then cancel, then one of two cancel
 * APIs, then refreshAccountData, which goes back on success or redraws on failure.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.TicketCancelApi;
import jp.co.calsazo.eventos.api.event.TicketChargeCancelApi;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.page.event.EVWebPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.view.TicketDetailListView;
import jp.co.calsazo.eventos.ui.event.view.TicketLotteryDetailView;

/**
 * 所持チケット1枚の詳細。
 * 購入済みチケットは QR コード・コード・利用期間・価格などを出し、キャンセル期間内なら予約解除できる。
 * 抽選申込は申込内容（TicketLotteryDetailView）を出し、未払いなら支払いページへ進める。
 * 予約解除は課金用の解除キーがあれば課金用、なければ非課金用の API を使い、済んだら所持チケットを取り直して戻る。
 */
public class TicketDetailFragment extends ContentsBaseFragment {

    private static final String TAG = TicketDetailFragment.class.getSimpleName();

    private static final String ARGS_KEY_PERSONAL_TICKET_ID = "ARGS_KEY_PERSONAL_TICKET_ID";
    private static final String ARGS_KEY_PERSONAL_TICKET_TYPE = "ARGS_KEY_PERSONAL_TICKET_TYPE";

    /**
     * Set in onCreate; it is -1 when the argument is missing.
     */
    private int personalTicketId;
    /**
     * Together with personalTicketId it picks the record in PersonalTicketWorker.getById; it stays
     * Unknown when there are no arguments.
     */
    private PersonalTicket.Type personalTicketType = PersonalTicket.Type.Unknown;
    /**
     * The inflated container; it is null until onCreateView runs, which makes updateView do
     * nothing.
     */
    private View base;

    public static TicketDetailFragment newInstance(int contentId, int personalTicketId, PersonalTicket.Type personalTicketType) {
        TicketDetailFragment fragment = new TicketDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        args.putInt(ARGS_KEY_PERSONAL_TICKET_ID, personalTicketId);
        // Stored by enum name, with null turned into Unknown, so onCreate's valueOf always gets
        // the name of a real constant.
        args.putString(ARGS_KEY_PERSONAL_TICKET_TYPE, personalTicketType != null ? personalTicketType.name() : PersonalTicket.Type.Unknown.name());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            personalTicketId = args.getInt(ARGS_KEY_PERSONAL_TICKET_ID, -1);
            // valueOf needs an exact constant name; a missing key falls back to the name of
            // Unknown.
            personalTicketType = PersonalTicket.Type.valueOf(args.getString(ARGS_KEY_PERSONAL_TICKET_TYPE, PersonalTicket.Type.Unknown.name()));
        }
        // Registration lasts from onCreate to onDestroy, longer than the view, so events can
        // arrive when there is no view; updateView checks for that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        base = inflater.inflate(R.layout.content_ticket_detail, null);
        contentsArea.addView(base, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        base.setBackgroundColor(getThemeColor().background.base);
        attachEventContentInfoTitle(contentId);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing on every resume picks up changes made while the fragment was paused.
        updateView();
    }

    private void updateView() {
        // There is nothing to draw into before onCreateView or after detachment.
        if (base == null || getContext() == null) {
            return;
        }
        // Null when the ticket is no longer held locally, which leads to the empty branch below.
        PersonalTicket ticket = new PersonalTicketWorker().getById(personalTicketId, personalTicketType);

        TextView title = base.findViewById(R.id.ticket_detail_title);
        TextView status = base.findViewById(R.id.ticket_detail_status);
        ImageView qr = base.findViewById(R.id.ticket_detail_qr);
        TextView code = base.findViewById(R.id.ticket_detail_code);
        TicketDetailListView detailList = base.findViewById(R.id.ticket_detail_list);
        TicketLotteryDetailView lotteryDetail = base.findViewById(R.id.ticket_detail_lottery);
        Button paymentButton = base.findViewById(R.id.ticket_detail_payment_button);
        Button cancelButton = base.findViewById(R.id.ticket_detail_cancel_button);
        TextView emptyText = base.findViewById(R.id.ticket_detail_empty);

        int textColor = getThemeColor().background.text;
        title.setTextColor(textColor);
        status.setTextColor(getThemeColor().main.base);
        code.setTextColor(textColor);
        emptyText.setTextColor(textColor);
        styleButton(paymentButton);
        styleButton(cancelButton);

        // All optional parts are hidden first because updateView runs again and again; each branch
        // shows only what applies, so a ticket that can no longer be cancelled loses its button on
        // the next redraw.
        qr.setVisibility(View.GONE);
        code.setVisibility(View.GONE);
        detailList.setVisibility(View.GONE);
        lotteryDetail.setVisibility(View.GONE);
        paymentButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);

        // 所持していない（解除済み・別アカウントなど）
        if (ticket == null) {
            // Clears any title and status left from an earlier draw.
            title.setText(null);
            status.setText(null);
            emptyText.setText(R.string.ticket_myticket_empty);
            emptyText.setVisibility(View.VISIBLE);
            return;
        }
        emptyText.setVisibility(View.GONE);

        TicketEntity snapshot = ticket.getSnapshot();
        title.setText(snapshot != null ? snapshot.title : null);
        status.setText(ticket.getStatus().toString(getContext(), true));

        if (ticket instanceof PersonalTicketEntity) {
            final PersonalTicketEntity entity = (PersonalTicketEntity) ticket;
            if (entity.qr_string != null && !entity.qr_string.isEmpty()) {
                // createQrBitmap returns null when encoding fails, and the QR view then stays
                // hidden.
                Bitmap bitmap = createQrBitmap(entity.qr_string);
                if (bitmap != null) {
                    qr.setImageBitmap(bitmap);
                    qr.setVisibility(View.VISIBLE);
                }
            }
            // Only null is checked, so an empty code still shows an empty text.
            if (entity.code != null) {
                code.setText(entity.code);
                code.setVisibility(View.VISIBLE);
            }
            detailList.setThemeColor(getThemeColor());
            detailList.setData(entity.code, entity.getCheckinPeriodString(), entity.getPriceString(getContext()),
                    entity.checkin_user_name, entity.getSlotLabel(), snapshot != null ? snapshot.my_ticket_description : null);
            detailList.setVisibility(View.VISIBLE);

            // Cancelling a purchased ticket needs both a snapshot and isCancelable().
            if (snapshot != null && entity.isCancelable()) {
                cancelButton.setText(R.string.common_cancel);
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A non-empty charge_cancel_key picks the charge API and cancel_key is
                        // ignored; otherwise only cancel_key is passed. For example,
                        // charge_cancel_key "" counts as absent and sends cancel_key to the
                        // non-charge API.
                        boolean isCharge = entity.charge_cancel_key != null && !entity.charge_cancel_key.isEmpty();
                        confirmCancel(isCharge ? entity.charge_cancel_key : null, isCharge ? null : entity.cancel_key);
                    }
                });
            }
        } else if (ticket instanceof PersonalUnprocessedTicketEntity) {
            final PersonalUnprocessedTicketEntity entity = (PersonalUnprocessedTicketEntity) ticket;
            lotteryDetail.setThemeColor(getThemeColor());
            lotteryDetail.setData(entity);
            lotteryDetail.setVisibility(View.VISIBLE);

            // Payment is offered only for an Unpaid entry that has a charge_code.
            if (entity.getStatus() == PersonalTicket.Status.Unpaid && entity.charge_code != null) {
                paymentButton.setText(R.string.ticket_payment_button);
                paymentButton.setVisibility(View.VISIBLE);
                paymentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPayment(entity);
                    }
                });
            }
            // Lottery entries can be cancelled only with a non-empty charge key; they never use
            // the non-charge API.
            if (!entity.canceled && entity.charge_cancel_key != null && !entity.charge_cancel_key.isEmpty()) {
                cancelButton.setText(R.string.common_cancel);
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmCancel(entity.charge_cancel_key, null);
                    }
                });
            }
        }
    }

    private void styleButton(Button button) {
        button.setBackgroundColor(getThemeColor().main.base);
        button.setTextColor(getThemeColor().main.text);
    }

    private Bitmap createQrBitmap(String text) {
        try {
            // The QR code is a square half the screen width; a 1080 px wide screen gives a 540×540
            // bitmap. Any encoding exception gives null instead of an error.
            int size = getResources().getDisplayMetrics().widthPixels / 2;
            return new BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, size, size);
        } catch (Exception e) {
            return null;
        }
    }

    /** 支払いページ（Web）を開く */
    private void openPayment(PersonalUnprocessedTicketEntity entity) {
        // The template's placeholders are filled in this order: a fixed value, the current event
        // id, the ticket id, the charge code and the language code, so the order must match the
        // template. The page title is empty when there is no snapshot.
        String url = String.format(URLBuilder.WEB_EVENT_TICKET_PAYMENT_URL, "243",
                TrayPreference.getCurrentEventId(getContext()), entity.ticket_id, entity.charge_code,
                EVLanguage.getLanguageConfigurationWithTray(getContext()).code);
        pageChange(new EVWebPageInfo(47, contentId, url, entity.getSnapshot() != null ? entity.getSnapshot().title : ""));
    }

    /**
     * 予約解除の確認。chargeCancelKey があれば課金用、なければ cancelKey で非課金用の解除
     */
    private void confirmCancel(final String chargeCancelKey, final String cancelKey) {
        // The cancel runs only from the positive button; passing null for the other listener means
        // closing does nothing.
        displaySimpleDialog(getString(R.string.common_cancel), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancel(chargeCancelKey, cancelKey);
            }
        }, null);
    }

    /**
     * Callers pass exactly one non-null key; chargeCancelKey decides which API is used, and the
     * full-screen progress stays up until either listener runs.
     */
    private void cancel(String chargeCancelKey, String cancelKey) {
        setFullScreenProgressVisible(true);
        ApiV2Manager.SuccessListener success = new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object data) {
                setFullScreenProgressVisible(false);
                // After a successful cancel, the account data is fetched again so that local
                // ticket data is brought up to date before leaving.
                refreshAccountData();
            }
        };
        ApiV2Manager.FailureListener failure = new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                // The progress is hidden in every case, but the error dialog is shown only while
                // the fragment is still attached.
                if (isAdded()) {
                    // With no error object, a generic connection message is shown with no title.
                    displaySimpleDialog(error != null ? error.title : null, error != null ? error.message : getString(R.string.common_connection_error_message));
                }
            }
        };
        if (chargeCancelKey != null) {
            new TicketChargeCancelApi(chargeCancelKey).setSuccessListener(success).setFailureListener(failure).send();
        } else {
            new TicketCancelApi(cancelKey).setSuccessListener(success).setFailureListener(failure).send();
        }
    }

    /** 所持チケットを取り直して一覧へ戻る */
    private void refreshAccountData() {
        // Callbacks can arrive after detachment, and LoginAccount needs a context.
        if (getContext() == null) {
            return;
        }
        // On success the fragment leaves with goBack; on failure it redraws from whatever is
        // stored locally; reLogin is passed on to the base class.
        LoginAccount.getInstance(getContext(), false).getAccountData(new LoginAccount.GetAccountDataListener() {
            @Override
            public void onSuccess() {
                goBack();
            }

            @Override
            public void onFailure() {
                updateView();
            }

            @Override
            public void reLogin() {
                TicketDetailFragment.this.reLogin();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void on(LoginAccount.OnUpdateEventPersonal eventPersonal) {
        updateView();
    }

    @Override
    protected int getModuleId() {
        return 47;
    }
}
