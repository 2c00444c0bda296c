// Stand-in for Fast Android Networking (not served): file downloads over HttpURLConnection
// on background threads, with callbacks on the main thread.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

/**
 * In this stub initialize does nothing, unlike Fast Android Networking, which sets up its client
 * there.
 */
public class AndroidNetworking {

    private AndroidNetworking() {
    }

    /** Nothing to set up: downloads use HttpURLConnection directly. */
    public static void initialize(Context context) {
    }

    /** Downloads url into the file fileName inside the directory dirPath. */
    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }

    /** Cancels every running download; cancelled requests call back no more. */
    public static void cancelAll() {
        ANRequest.cancelAllRequests();
    }
}
