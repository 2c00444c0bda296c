/*
 * Portal version of the passcode screen. It fills the base passcode activity's hooks with the
 * portal passcode worker, the portal file loader, the portal flag and the portal's own language
 * setting. On a tap it hashes the typed code with SHA-256 and compares the result with the stored
 * hash. A match saves that hash in preferences and replaces this screen with the portal root; any
 * other input shows the base error message.
 */
package jp.co.calsazo.eventos.ui.portal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.util.PasscodeUtil;
import jp.co.calsazo.eventos.db.base.worker.PasscodeWorkerInterface;
import jp.co.calsazo.eventos.db.portal.worker.PortalPasscodeWorker;
import jp.co.calsazo.eventos.ui.base.activity.BasePasscodeActivity;

public class PortalPasscodeActivity extends BasePasscodeActivity {
    private final static String TAG = PortalPasscodeActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PasscodeWorkerInterface getPasscodeWorker() {
        return new PortalPasscodeWorker();
    }

    @Override
    protected FileLoader getFileloader() {
        return new PortalFileLoader();
    }

    @Override
    protected void settingIsPortal() {
        isPortal = true;
    }

    @Override
    protected void settingLnguageSetting() {
        EVLanguage.setPortalLanguageConfigurationWithTray(this,EVLanguage.getPortalPrivateLanguageCode(getApplicationContext()));
    }

    @Override
    public void onClick(View v) {
        // passcodeEntity is inherited from the base activity and must be loaded before a tap,
        // since its passcode_value is compared directly with the hash.
        String inputHashValue = PasscodeUtil.getSha256(inputCode.getText().toString());

        if (passcodeEntity.passcode_value.equals(inputHashValue)) {
            EVPreference.putPortalPasscode(ApplicationController.getInstance(), inputHashValue);

            Intent intent = new Intent(getApplication(), PortalRootActivity.class);
            startActivity(intent);
            // Finishing removes the passcode screen from the back stack, so going back from the
            // portal root does not return here.
            this.finish();
        } else {
            errorMessage();
        }
    }
}
