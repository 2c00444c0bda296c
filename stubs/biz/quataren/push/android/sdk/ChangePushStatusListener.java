// Stand-in for the QuataRen Push SDK (not served): result of changePushReceiveStatus, on the
// main thread.
package biz.quataren.push.android.sdk;

public interface ChangePushStatusListener {

    void changeStatusFailed(boolean isEnabled);

    void changeStatusSucceeded(boolean isEnabled);
}
