/*
 * Runs the camera QR scan for a stamp card and reports each scan to the server. A non-empty result
 * pauses the scanner and sends the code with the content id through StampScanQRApi. On success the
 * new point counts are written through StampWorker and the scan screen closes. The result then
 * goes either back to the stamp list or to a full-screen StampQRDoneFragment. Every error dialog
 * uses this fragment as its click listener, so closing the dialog restarts the scanner.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.event.StampScanQRApi;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.model.event.UserStampSummaryModel;
import jp.co.calsazo.eventos.page.event.StampPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.QrCodeFragment;

public class StampScanQRCodeFragment extends QrCodeFragment implements DialogInterface.OnClickListener {

    /**
     * Key under which the updated StampPageInfo, already switched to QRCode_Done, is sent back
     * when the scan was opened from the stamp list.
     */
    public static final String KEY_OPEN_SCAN_DONE = "key_open_scan_done";

    private static final String ARGS_KEY_STAMP_PAGE = "stamp_page";

    /**
     * Read from the arguments in initView and reused for the request and for the navigation after
     * success.
     */
    private StampPageInfo stampPageInfo;
    /**
     * Overlay shown while the scan request is in flight and hidden in every listener.
     */
    private RelativeLayout progress;

    public static StampScanQRCodeFragment newInstance(StampPageInfo stampPage) {
        StampScanQRCodeFragment fragment = new StampScanQRCodeFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARGS_KEY_STAMP_PAGE, stampPage);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initView(View view) {

        getTitleBar().setBackButtonVisible(false);

        stampPageInfo = (StampPageInfo) getArguments().getSerializable(ARGS_KEY_STAMP_PAGE);

        getTitleBar().setTitle(getResources().getString(R.string.stamp_scan_qr_title));

        ImageView imgClose = view.findViewById(R.id.button_close);

        progress = view.findViewById(R.id.progress);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        // The root is made focusable and clickable, so touches on it are consumed instead of
        // reaching views behind it.
        view.setFocusableInTouchMode(true);
        view.setClickable(true);
        view.setFocusable(true);
        // The base initView runs last, after the title, close button and progress overlay are set
        // up.
        super.initView(view);
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // A null or empty result shows an error dialog without pausing the scanner; the dialog's
        // click still calls startScanner.
        if (result != null && !result.getText().isEmpty()) {
            // Pausing stops further results from arriving while one request is pending; onClick
            // restarts scanning after a failure.
            barScanner.pause();
            checkUpdateSummary(result.getText());
        } else {
            displaySimpleDialog(null, getResources().getString(R.string.direct_access_qrcode_error_message), this);
        }
    }

    private void checkUpdateSummary(String qrContent) {
        progress.setVisibility(View.VISIBLE);
        new StampScanQRApi(stampPageInfo.contentId, qrContent)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object response) {
                        progress.setVisibility(View.GONE);
                        UserStampSummaryModel model = (UserStampSummaryModel) response;
                        StampWorker stampWorker = new StampWorker();
                        // Counts are stored before navigating, so StampQRDoneFragment reads the
                        // updated summary when it loads it through StampWorker.
                        stampWorker.updateUserSummary(StampScanQRCodeFragment.this.stampPageInfo.contentId,
                                model.current_stamp_point, model.total_stamp_point, model.voucher_quantity );
                        goBack();
                        // The same StampPageInfo object is updated and handed on, carrying the
                        // voucher flag that the done screen returns when it closes.
                        stampPageInfo.isVoucherGet = model.is_voucher_get;
                        stampPageInfo.stampPageType = StampPageInfo.StampPageType.QRCode_Done;
                        if (stampPageInfo.openFromPage == StampPageInfo.StampPageType.Stamp_List) {
                            HashMap<String, Object> dataMap = new HashMap<>();
                            dataMap.put(KEY_OPEN_SCAN_DONE, stampPageInfo);
                            sendFragmentData(dataMap);
                        } else {
                            showFullFragment(StampQRDoneFragment.newInstance(stampPageInfo), true);
                        }
                        // The stamp animation preference is stored as true once a scan succeeds.
                        EVPreference.putStampAnimation(getActivity(), true);
                    }
                })
                .setFailureListener500((e -> {
                    progress.setVisibility(View.GONE);
                    String errMessage = e.getFirstErrorMessage();
                    if (errMessage != null) {
                        displaySimpleDialog(e.title, errMessage, this);
                    } else {
                        displaySimpleDialog(e.title, e.message, this);
                    }
                }))
                .setFailureListener((e -> {
                    progress.setVisibility(View.GONE);
                    // A null error shows no dialog, so onClick is never reached for it.
                    if (e != null) {
                        displaySimpleDialog(e.title, e.message, this);
                    }
                }))
                .send();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        startScanner();
    }

    @Override
    protected int getModuleId() {
        return 50;
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }
}
