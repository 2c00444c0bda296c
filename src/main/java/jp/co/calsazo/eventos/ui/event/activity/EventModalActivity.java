/*
 * Thin event-side modal: it only sets the layout id and the portal flag that the shared modal base
 * reads in its onCreate.
 */
package jp.co.calsazo.eventos.ui.event.activity;

import android.os.Bundle;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.ui.base.activity.BaseModalActivity;

/**
 * イベントのモーダル画面
 * Started by BaseActivity.openContents / openUrlInner / specialTransition with the event page to
 * show (a PageInfo, the root module and content ids, or a URL); BaseModalActivity puts it in the
 * container with a close button. moveSplash from here hands RESULT_CODE_MOVE_SPLASH back to the
 * opener.
 */
public class EventModalActivity extends BaseModalActivity {
    private final static String TAG = EventModalActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseModalActivity reads both before it sets the layout and the page info.
        activityViewId = R.layout.activity_modal;
        // false selects the event side of the shared modal base rather than the portal side.
        isPortal = false;
        super.onCreate(savedInstanceState);
    }
}
