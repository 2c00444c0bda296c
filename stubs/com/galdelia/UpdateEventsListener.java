// Stand-in for the Galdelia beacon SDK (not served): progress and end of an event update;
// onFinished gets an exception whose code is 0 when the update ended normally.
package com.galdelia;

public interface UpdateEventsListener {

    void onProgress(int num, int max);

    void onFinished(JBCPException e);
}
