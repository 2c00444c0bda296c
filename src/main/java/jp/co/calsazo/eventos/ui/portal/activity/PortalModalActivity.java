/*
 * Portal variant of BaseModalActivity. It sets only the modal layout and the portal flag, and
 * leaves the rest of creation to the base class.
 */
package jp.co.calsazo.eventos.ui.portal.activity;

import android.os.Bundle;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.ui.base.activity.BaseModalActivity;

/**
 * ポータルのモーダル画面
 * Started by BaseActivity's portal transitions with the portal page to show (a PortalPageInfo,
 * the root module and content ids, or a URL); BaseModalActivity puts it in the container with a
 * close button.
 */
public class PortalModalActivity extends BaseModalActivity {
    private final static String TAG = PortalModalActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseModalActivity reads both before it sets the layout and the page info.
        activityViewId = R.layout.activity_modal;
        isPortal = true;
        super.onCreate(savedInstanceState);
    }
}
