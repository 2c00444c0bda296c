/*
 * Modal login screen built on BaseModalActivity. onCreate fixes the layout, reads portal mode from
 * INTENT_KEY_IS_PORTAL and applies the matching portal or event language before calling
 * super.onCreate. The parent sets the layout there and reads the page descriptor using isPortal.
 * The intent to run next is kept in nextIntent. New intents are forwarded to every LoginFragment
 * found at the top level or one child level down.
 */
package jp.co.calsazo.eventos.ui.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.ui.base.fragment.LoginFragment;

/**
 * ログイン用のActivityです。
 *
 */
public class LoginActivity extends BaseModalActivity
{
    /** 次の操作 */
    public Intent nextIntent;

    /**
     * (non-Javadoc)
     * @see android.app.Activity#onNewIntent(Intent)
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Fragments nested deeper than one child level do not receive the intent.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                ((LoginFragment)fragment).onNewIntent(intent);
            }
            for (Fragment childFragment : fragment.getChildFragmentManager().getFragments()) {
                if (childFragment instanceof LoginFragment) {
                    ((LoginFragment)childFragment).onNewIntent(intent);
                }
            }
        }
    }

    /**
     * (non-Javadoc)
     * @see androidx.fragment.app.FragmentActivity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activityViewId = R.layout.activity_login;

        isPortal = getIntent().getBooleanExtra("INTENT_KEY_IS_PORTAL", false);

        if(isPortal){
            EVLanguage.setPortalLanguageConfigurationWithTray(this,
                    EVLanguage.getPortalPrivateLanguageCode(getApplicationContext()));
        }else {
            EVLanguage.setLanguageConfigurationWithTray(this,
                    EVLanguage.getPrivateLanguageCode(getApplicationContext()));
        }

        super.onCreate(savedInstanceState);

        // nextIntent is null when the launching intent carries no EXTRA_INTENT.
        nextIntent = getIntent().getParcelableExtra(Intent.EXTRA_INTENT);
    }


}
