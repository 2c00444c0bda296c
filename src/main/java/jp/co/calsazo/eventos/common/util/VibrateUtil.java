/*
 * Gives the device one short vibration. It does nothing when there is no context or no vibrator,
 * and it picks the vibrate call that the running platform level supports.
 */
package jp.co.calsazo.eventos.common.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * バイブレーション
 */
public class VibrateUtil {

    /** 短い振動の長さ（ミリ秒） */
    private static final long SHORT_VIBRATE_MS = 200;

    /**
     * The private constructor keeps this holder of static helpers from being instantiated.
     */
    private VibrateUtil() {
    }

    /**
     * 短く振動させます（入力エラーの通知など）。
     */
    public static void shortVibrate(Context context) {
        // A null context ends the call quietly instead of throwing.
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // VibrationEffect exists only from API 26 (O), so older devices use the plain millisecond
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(SHORT_VIBRATE_MS, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(SHORT_VIBRATE_MS);
        }
    }
}
