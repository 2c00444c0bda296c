/*
 * Base for splash screens that also enforce mandatory updates; subclasses supply view setup,
 * content refresh, failure reporting, restart and the move to the root activity. forceUpdate reads
 * the update record from the portal or the event worker, depending on whether this is a
 * PortalSplashActivity. When a record exists, it shows a dialog that keeps coming back: cancelling
 * shows it again, and after the store URL is opened it is shown again as well. splashHandler wraps
 * startRootActivity as a Runnable, and setDebugText binds the debug text view once the layout is
 * set.
 */
package jp.co.calsazo.eventos.ui.base.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.IntentChecker;
import jp.co.calsazo.eventos.db.base.entity.ForceUpdateEntity;
import jp.co.calsazo.eventos.db.event.worker.ForceUpdateWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalForceUpdateWorker;
import jp.co.calsazo.eventos.ui.portal.activity.PortalSplashActivity;

/**
 * スプラッシュのアクティビティです。
 */
public abstract class BaseSplashActivity extends Activity {

    /** 無通信で表示を続ける最低表示時間 msec */
    protected static final long MIN_DISPLAY_TIME = 3000;

    private static final String TAG = BaseSplashActivity.class.getSimpleName();

    protected ViewGroup progress; //起動中に代替となるプログレス・テキスト類を管理
    protected TextView debugText; //デバッグ用のテキスト表示
    protected String debugBaseText = ""; //ベースとなるテキスト文字列
    protected long startTime; //アクティビティの起動された時間記憶

    /**
     * 画面を初期化します。
     */
    protected abstract void initView();

    /**
     * 強制アップデート通知
     */
    public void forceUpdate() {

        ForceUpdateEntity entity;
        // PortalSplashActivity reads the portal store; every other subclass reads the event store.
        if(this instanceof PortalSplashActivity){
            entity =  new PortalForceUpdateWorker().get();
        }else{
            entity = new ForceUpdateWorker().get();
        }

        // 強制アップデート情報がなければ終了
        if (entity == null) {
            return;
        }

        // アップデートしないと使えない旨のダイアログ表示
        new AlertDialog.Builder(this)
                .setMessage(entity.messages)
                .setPositiveButton(
                        R.string.force_update_dialog_positive_button_caption,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void  onClick(DialogInterface dialog, int which) {
                                // entity is assigned exactly once on each branch, so it is
                                // effectively final and can be used inside this listener.
                                startWebView(entity.android_store_url);
                            }
                        })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Builds a new dialog from the callback each time, so cancelling
                        // repeatedly does not deepen the call stack.
                        forceUpdate(); // 表示し続ける
                    }
                })
                .create()
                .show();
    }

    /**
     * URLを開く
     * @param url
     */
    protected void startWebView(String url) {

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The store is launched only when IntentChecker.existActivity accepts the intent;
        // otherwise, or when startActivity throws, the fallback dialog below is shown.
        if(IntentChecker.existActivity(this,intent)) {
            try {
                // ブラウザを起動してストアへ飛ばす。
                // その後元のActivityをforceUpdate()で処理する。
                this.startActivity(intent);
                forceUpdate();
                return;
            } catch (Exception e) {
            }
        }

        // 開けない可能性の表示
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.force_update_dialog_failed_to_open_title))
                .setMessage(getString(R.string.force_update_dialog_failed_to_open_message))

                .create()
                .show();
    }

    /**
     * デバッグ用のテキスト表示初期化。内部からメソッド呼び出しをさせてください。
     */
    protected void setDebugText(){
        // findViewById returns null until the content view holding debug_text is set, so call this
        // after setContentView.
        debugText = findViewById(R.id.debug_text);
    }

    /**
     * デバッグ用のテキスト表示上部の常駐表示。何もしません。
     * @param text
     */
    protected void debugTextBase(String text){
    }

    /**
     * デバッグ用のテキスト表示下部の一時表示。何もしません。
     * @param text
     */
    protected void debugTextSub(String text) {
    }

    /**
     * 表示内容を更新します。
     */
    protected abstract void updateContents();

    /**
     * データ更新失敗を通知します。
     */
    protected abstract void dataUpdateFail();

    /**
     * 最低表示時間を過ぎたのでスプラッシュを終了します。
     */
    protected abstract void startRootActivity();

    /**
     * スプラッシュを終了してルートのActivityを開始するRunnableです。
     */
    public class splashHandler implements Runnable {
        @Override
        public void run() {
            startRootActivity();
        }
    }

    /**
     * ログイン状況が変わった場合に再起動を行う
     */
    protected abstract void restart();
}
