/*
 * Throttles work on the main thread: the first postExclusive call posts its task and blocks
 * further calls for 1000 ms, after which a delayed runnable reopens the gate. Calls made while
 * blocked are dropped, not queued.
 */
package jp.co.calsazo.eventos.common.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * 1秒間以内に連続した処理呼び出しを破棄するハンドラ
 */
public class ExclusiveHandler {

    // メインスレッドのハンドラ
    private static Handler handler = new Handler(Looper.getMainLooper());

    // 処理中フラグ
    private static boolean isExecuting = false;

    /**
     * 経過時間の間引き処理付きPOST
     */
    public static void postExclusive(final Runnable task) {

        if (isExecuting) {
            return;
        }

        isExecuting = true;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The gate reopens 1000 ms after the accepted call, however long the task itself
                // takes.
                isExecuting = false;
            }
        }, 1000);

        handler.post(task);

    }
}
