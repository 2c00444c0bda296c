/*
 * Handles each queued Intent on the IntentService worker thread by reading its "richPush" extra
 * and running RichPushProcess.mainProcess with the application context and this service.
 */
package biz.quataren.push.android.sdk;

import android.app.IntentService;
import android.content.Intent;

/**
 * <p>
 * リッチプッシュの表示処理スレッド
 */
public class RichPushIntentService extends IntentService {

    /**
     * 処理スレッドを作成する。<br>
     * name は RichPushIntentService になる。
     */
    public RichPushIntentService() {
        super("RichPushIntentService");
    }

    /**
     * 処理スレッドを作成する。
     * @param name 名称
     */
    public RichPushIntentService(String name) {
        super(name);
    }


    @Override
    protected void onHandleIntent(Intent workIntent) {
        // A missing extra gives null, which is passed on unchecked.
        RichPush richPush = (RichPush) workIntent.getSerializableExtra("richPush");

        new RichPushProcess(this.getApplicationContext(),richPush, this).mainProcess();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
