/*
 * Handler that can be paused: handleMessage either processes a message or, while paused, asks the
 * subclass whether to keep a copy. resume replays the kept copies through sendMessage, so they
 * come back through handleMessage behind messages already queued. pause, resume and handleMessage
 * all lock the handler, so the flag and the buffer change under one lock.
 */
package jp.co.calsazo.eventos.common.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 一時停止できるハンドラ
 * While paused, messages that storeMessage accepts are kept and handed to processMessage in
 * their order on resume; the others are dropped. Runs on the main thread.
 */
public abstract class PauseHandler extends Handler {

    /** 一時停止中に溜めたメッセージ */
    private final List<Message> messageQueueBuffer = new ArrayList<>();

    /** 一時停止中かどうか */
    private boolean paused;

    /**
     * Bound to the main looper whatever thread creates it, so processMessage always runs on the
     * main thread.
     */
    public PauseHandler() {
        super(Looper.getMainLooper());
    }

    /**
     * 再開: 溜めたメッセージを送り直します。
     */
    public final synchronized void resume() {
        paused = false;
        // Sent oldest first; if pause is called again before they are handled, handleMessage
        // buffers them again.
        while (!messageQueueBuffer.isEmpty()) {
            final Message msg = messageQueueBuffer.remove(0);
            sendMessage(msg);
        }
    }

    /**
     * 一時停止
     */
    public final synchronized void pause() {
        paused = true;
    }

    /**
     * 一時停止中のメッセージを溜めるかどうか
     *
     * @return true で溜める
     */
    protected abstract boolean storeMessage(Message message);

    /**
     * メッセージ処理（一時停止していない時だけ呼ばれます）
     */
    protected abstract void processMessage(Message message);

    @Override
    public final synchronized void handleMessage(Message msg) {
        if (paused) {
            if (storeMessage(msg)) {
                // A copy is kept because the looper recycles the original Message once
                // handleMessage returns.
                Message msgCopy = new Message();
                msgCopy.copyFrom(msg);
                messageQueueBuffer.add(msgCopy);
            }
        } else {
            processMessage(msg);
        }
    }
}
