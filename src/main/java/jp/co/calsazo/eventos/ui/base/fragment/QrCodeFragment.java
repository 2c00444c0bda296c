/*
 * Base class for screens that scan a single barcode with the camera through the
 * zxing-android-embedded DecoratedBarcodeView; what to do with a result is left to subclasses.
 * onCreateView adds the scanner layout to contentsArea on the theme background, then asks for
 * camera permission. When permission is granted the scanner starts; otherwise a toast is shown and
 * the activity goes back. The scanner also starts in onResume and pauses in onPause, and each
 * start arms a single decode, so subclasses see at most one barcodeResult per start.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.manager.PermissionRequestManager;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public abstract class QrCodeFragment extends ContentsBaseFragment implements BarcodeCallback {

    private final static String TAG = QrCodeFragment.class.getSimpleName();
    /**
     * The permission set requested in initView and checked again in its result.
     */
    public static final String[] permissions =  new String[] { Manifest.permission.CAMERA };

    protected DecoratedBarcodeView barScanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.content_qrcode, null);
        contentsArea.addView(contentView);
        contentsArea.setBackgroundColor(getThemeColor().background.base);

        // barScanner is looked up in the inflated content view and must be set before initView or
        // onResume call startScanner.
        barScanner = contentView.findViewById(R.id.view_bar_scanner);

        initView(fragmentView);
        return fragmentView;
    }

    protected void initView(View fragmentView) {
        PermissionRequestManager.getInstance().requestPermissions(getActivity(), permissions,
                new PermissionRequestManager.OnRequestPermissionsResultListener() {
                    @Override
                    public void onRequestPermissionsResult(PermissionRequestManager.PermissionsResult permissionsResult) {

                        if (permissionsResult.isGrantedPermissions(permissions)) {
                            startScanner();
                        } else {
                            Toast.makeText(getContext(), R.string.direct_access_qrcode_missing_permissions, Toast.LENGTH_SHORT).show();
                            ((BaseActivity) getContext()).onBackPressed();
                        }
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Starting on every resume restarts scanning when the user returns to the screen after
        // onPause.
        startScanner();
    }

    @Override
    public void onPause() {
        super.onPause();

        barScanner.pause();
    }

    protected void startScanner() {

        // decodeSingle arms one callback to this fragment; the camera settings are applied before
        // resume, so the camera opens with them.
        barScanner.decodeSingle(this);
        barScanner.getBarcodeView().setCameraSettings(createCameraSettings());
        barScanner.resume();

    }

    protected CameraSettings createCameraSettings() {

        CameraSettings settings = new CameraSettings();
        // Turns on the library's automatic torch control; subclasses can override this method to
        // supply other settings.
        settings.setAutoTorchEnabled(true);
        return settings;

    }

    /**
     * Receives the decoded result. Because decodeSingle is used, no further results arrive until
     * startScanner runs again.
     */
    @Override
    public abstract void barcodeResult(BarcodeResult result);

    /**
     * Receives candidate points reported while decoding is in progress.
     */
    @Override
    public abstract void possibleResultPoints(List<ResultPoint> resultPoints);

}
