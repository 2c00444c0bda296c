/*
 * Static wrapper over android.util.Log: every call returns without output unless ENABLED. Messages
 * may be any object and are turned into text with String.valueOf, so null logs as "null".
 */
package jp.co.calsazo.eventos.common.debug;

import android.util.Log;

import jp.co.calsazo.eventos.BuildConfig;

/**
 * デバッグログ
 * Writes to logcat only in builds whose log flavor keeps logs ("withLog") or in debug builds;
 * the release flavor "withoutLog" stays silent.
 */
public class DebugLog {

    /** ログ出力するかどうか */
    private static final boolean ENABLED = BuildConfig.DEBUG || !"withoutLog".equals(BuildConfig.FLAVOR_log);

    private DebugLog() {
    }

    /**
     * デバッグログ
     */
    public static void d(String tag, Object msg) {
        if (ENABLED) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, Object msg, Throwable tr) {
        if (ENABLED) {
            Log.d(tag, String.valueOf(msg), tr);
        }
    }

    /**
     * エラーログ
     */
    public static void e(String tag, Object msg) {
        if (ENABLED) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Object msg, Throwable tr) {
        if (ENABLED) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }
}
