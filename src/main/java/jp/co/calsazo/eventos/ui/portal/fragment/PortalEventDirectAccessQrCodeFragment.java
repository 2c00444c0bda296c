/*
 * Scans QR codes and uses the decoded text to open a portal event directly. Each scan result
 * pauses the scanner, and non-empty text is sent to PortalEventAccessQrCodeApi with the screen
 * locked. A success moves to the returned event and closes this screen, while every failure path,
 * like an empty scan, shows a dialog. Because this fragment is that dialog's click listener,
 * dismissing it calls startScanner, so scanning stays paused from a result until the user answers.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.portal.PortalEventAccessQrCodeApi;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.QrCodeFragment;

/**
 * ＜PF側＞イベントトップページ QRコードダイレクトアクセス フラグメント
 */

public class PortalEventDirectAccessQrCodeFragment extends QrCodeFragment
    implements DialogInterface.OnClickListener {

  private static final String TAG = PortalEventDirectAccessQrCodeFragment.class.getSimpleName();

  public static PortalEventDirectAccessQrCodeFragment newInstance(int contentId) {
    PortalEventDirectAccessQrCodeFragment fragment = new PortalEventDirectAccessQrCodeFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("content_id", contentId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected void initView(View view) {
    //TODO タイトル
    getTitleBar().setTitle(getResources().getString(R.string.direct_access_qrcode_title));
    super.initView(view);
  }

  /**
   * Left empty: candidate points seen during scanning are ignored, and only finished results in
   * barcodeResult are acted on.
   */
  @Override public void possibleResultPoints(List<ResultPoint> resultPoints) {
  }

  @Override public void barcodeResult(BarcodeResult result) {

    // 読み取りを一時的に停止する
    barScanner.pause();

    if(result!=null && !result.getText().isEmpty()) {
      // スクリーンをロック
      setScreenLock(true);

      PortalEventAccessQrCodeApi api = new PortalEventAccessQrCodeApi(result.getText());
      api.setSuccessListener(apiResult -> {
        // スクリーンのロックを解除
        setScreenLock(false);
        // The success payload is cast to PortalEventEntity, and only its id is used for
        // navigation.
        moveEvent(((PortalEventEntity) apiResult).id);
        // The callback can arrive after the fragment has detached, when getContext returns null,
        // so closing the screen is skipped then.
        if(getContext() != null){
          //結果を受け取った後、QRコードダイレクトアクセス画面を閉じる
          ((BaseActivity)getContext()).onBackPressed();
        }
      });

      api.setFailureListener422(error -> {
        // スクリーンのロックを解除
        setScreenLock(false);
        // A 422 prefers the message for the qr_code field and falls back to the general error
        // message when there is none.
        String message = error.getFirstErrorMessage("qr_code");
        if (message != null) {
          displaySimpleDialog(error.title, message, this);
        } else {
          displaySimpleDialog(error.title, error.message, this);
        }
      });

      api.setFailureListener(error -> {
        // スクリーンのロックを解除
        setScreenLock(false);
        displaySimpleDialog(error.title, error.message, this);
      });

      api.send();
    } else {
      displaySimpleDialog(null, //TODO:タイトル
          getResources().getString(R.string.direct_access_qrcode_error_message), this);
    }
  }

  /**
   * ダイアログがタップされた時のハンドラ
   *
   * @param dialog 対象ダイアログ
   * @param which タップされたボタン
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    // 読み取りを再開する
    startScanner();
  }

  @Override protected int getModuleId() {
    return 19;
  }
}
