// Stand-in for the Galdelia beacon SDK (not served): logging helper.
package com.galdelia.util;

import android.util.Log;

public final class Util {

    private Util() {
    }

    public static void logD(String tag, String message) {
        Log.d(tag, message);
    }
}
