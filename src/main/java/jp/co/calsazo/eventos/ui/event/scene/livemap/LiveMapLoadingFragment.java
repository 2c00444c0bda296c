/*
 * Shows a full-screen loading view while the map tile archives for one content are downloaded,
 * with a done/total counter and a percentage bar. onCreateView sets up the views and then calls
 * download(). download() checks connectivity, builds a downloader and registers one callback for
 * completion and one for progress. On success it sets isLoad, leaves the screen and posts
 * OnLoadingFinish. Cancellation and the dialog's Cancel go through kill(), and any other failure
 * shows a retry dialog that calls download() again.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventModalActivity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.tile.AsycTileZipDownloader;

import org.greenrobot.eventbus.EventBus;

public final class LiveMapLoadingFragment extends ContentsBaseFragment {

  private static String                 TAG = LiveMapLoadingFragment.class.getSimpleName();
  private              ImageView        close;
  private              int              contentId;
  private              TextView         count;
  private              AsycTileZipDownloader   downloader;
  private              ProgressBar      progressbar;

  /**
   * Counter values, passed to the counter string in the order done, total; every call to
   * download() resets both.
   */
  private int downloadMaxCnt = 0;
  private int downloadCnt    = 0;
  /**
   * Set only when the download succeeds; while it is false, onDestroy calls kill() to cancel the
   * download and close the modal activity.
   */
  private boolean isLoad = false;

  /**
   * The content id travels in the arguments bundle under "content_id" and onCreate reads it back,
   * so it survives fragment recreation.
   */
  public static LiveMapLoadingFragment newInstance(int contentId) {
    LiveMapLoadingFragment f = new LiveMapLoadingFragment();
    Bundle a = new Bundle();
    a.putInt("content_id", contentId);
    f.setArguments(a);
    return f;
  }

  @Override
  protected int getModuleId() {
    return 46;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    contentId = getArguments().getInt("content_id");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (! isLoad) kill();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState);
    // Inflated without a parent and then added to contentsArea, which the base fragment provides.
    View contents = inflater.inflate(R.layout.content_live_map_loading, null);
    contentsArea.addView(contents);

    getTitleBar().setVisibility(View.GONE);
    setAdsDisplay(false);

    // initView must run before download(), because download() writes the counter text into the
    // view that initView looks up.
    initView(v);
    download();

    return v;
  }

  protected void  initView(View v) {
    // Consumes every touch on the root view so taps do not reach the views beneath this loading
    // screen.
    v.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });

    close = (ImageView) v.findViewById(R.id.close);
    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View arg0) {
        kill();
      }
    });
    count       = (TextView) v.findViewById(R.id.count);
    progressbar = (ProgressBar) v.findViewById(R.id.progressbar);
    // The bar runs from 0 to 100, matching the percentage the progress callback passes.
    progressbar.setMax(100);
  }

  private String getCountString() {
    String downloadCntStr = getContext().getResources().getString(R.string.live_map_downloading_count);
    return String.format(downloadCntStr, downloadCnt, downloadMaxCnt);
  }

  private void download() {
    LiveMapWorker worker = new LiveMapWorker();
    // The total is one more than the number of floors the worker reports as not yet downloaded;
    // for example, 3 such floors give a counter total of 4.
    downloadMaxCnt = worker.getFloorByNonDownloadContentId(contentId).size() + 1;
    downloadCnt    = 0;
    count.setText(getCountString());

    // When offline, no downloader is created and the retry dialog appears at once; Retry reruns
    // this whole method, including the count reset.
    if (! NetUtils.isConnected(getContext())) {
      errorMessageDialog();
      return;
    }

    // A new downloader is built on each call and replaces the field that kill() cancels.
    downloader = new AsycTileZipDownloader(getContext(), contentId);
    // ダウンロード完了時
    downloader.setOnCallBack(new AsycTileZipDownloader.CallBackTask() {
      @Override
      public void CallBack(boolean isSuccess) {
        super.CallBack(isSuccess);

        if (isSuccess) {
          // isLoad is set before goBack so that a following onDestroy skips kill().
          isLoad = true;
          goBack();
          EventBus.getDefault().post(new LiveMapFragment.Event.OnLoadingFinish());
        } else {
          // A failed result after cancel(true) goes to kill(), not to the retry dialog.
          if (downloader.isCancelled()) {
            // キャンセルした場合
            kill();
          } else {
          // ダウンロード失敗時
            errorMessageDialog();
          }
        }
      }
    });
    // ダウンロード中
    downloader.setOnCallBack(new AsycTileZipDownloader.CallBackProgressTask() {
      @Override
      public void CallBack(int progressCnt, int per) {
        super.CallBack(progressCnt, per);
        // progressCnt replaces the done count, and per sets the bar directly.
        downloadCnt = progressCnt;
        count.setText(getCountString());
        progressbar.setProgress(per);
      }
    });
    downloader.execute();
  }

  /**
   * Cancels any running download with interruption allowed, then finishes the host activity only
   * when it is an EventModalActivity; each step is skipped when its target is null.
   */
  public void kill() {
    if (null != downloader) {
      downloader.cancel(true);
    }
    if (null != getActivity() && getActivity() instanceof EventModalActivity) {
      getActivity().finish();
    }
  }

  public void  errorMessageDialog() {
    // The dialog can't be dismissed, so the user must choose Retry, which calls download() again,
    // or Cancel, which calls kill().
    new AlertDialog.Builder(getContext())
        .setTitle(R.string.common_data_acquisition_failed)
        .setMessage(R.string.common_connection_error_message)
        .setCancelable(false)
        .setPositiveButton(R.string.common_retry, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            download();
          }
        })
        .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // ダウンロードもキャンセルする
            kill();
          }
        })
        .show();
  }
}
