/*
 * Keeps a counter that each resume raises and each pause lowers, so it stays above zero while any
 * activity is resumed, and records the activity that resumed last. Only the resume, pause and
 * destroy callbacks change state. The counter and the remembered activity are read together by
 * isActivityForeground.
 */
package jp.co.calsazo.eventos.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * アクティビティのライフサイクル監視
 * Counts the resumed activities and remembers the last one, for ApplicationController's
 * isForeground and isActivityForeground.
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /** 表示中のアクティビティ数 */
    private int resumed;

    /** 最後に表示されたアクティビティ */
    private Activity currentActivity;

    /**
     * アプリが前面にあるかどうか
     */
    public boolean isForeground() {
        return resumed > 0;
    }

    /**
     * 指定のアクティビティが前面にあるかどうか
     */
    public boolean isActivityForeground(Activity activity) {
        return activity != null && activity == currentActivity && resumed > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Keeps the count from going below zero if a pause arrives without a matching resume.
        if (resumed > 0) {
            resumed--;
        }
        // When A pauses before B resumes, the count drops to 0 and A is forgotten; B's resume then
        // records B.
        if (activity == currentActivity && resumed == 0) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Also drops the reference on destroy, so this object does not hold on to a finished
        // activity.
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }
}
