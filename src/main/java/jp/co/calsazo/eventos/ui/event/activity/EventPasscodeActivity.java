/*
 * Event side of the passcode screen. The base activity runs the screen and calls the overridden
 * hooks to get the event passcode worker, the file loader, the portal flag and the language.
 * onClick checks the entered code against passcodeEntity, using the inputCode field; both are
 * inherited from the base.
 */
package jp.co.calsazo.eventos.ui.event.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.util.PasscodeUtil;
import jp.co.calsazo.eventos.db.base.worker.PasscodeWorkerInterface;
import jp.co.calsazo.eventos.db.event.worker.PasscodeWorker;
import jp.co.calsazo.eventos.ui.base.activity.BasePasscodeActivity;

/**
 * Passcode screen for an event, using the event worker, file loader and language settings; the
 * right code opens the event root, a wrong one is refused.
 */
public class EventPasscodeActivity extends BasePasscodeActivity {
    private final static String TAG = EventPasscodeActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PasscodeWorkerInterface getPasscodeWorker() {
        // Returns a new worker on every call; the base decides when and how often to ask for one.
        return new PasscodeWorker();
    }

    @Override
    protected FileLoader getFileloader() {
        return new EventFileLoader();
    }

    @Override
    protected void settingIsPortal() {
        isPortal = false;
    }

    @Override
    protected void settingLnguageSetting() {
        // Applies the code from getPrivateLanguageCode to this screen's configuration.
        EVLanguage.setLanguageConfigurationWithTray(this, EVLanguage.getPrivateLanguageCode(getApplicationContext()));
    }

    @Override
    public void onClick(View v) {
        // The typed code is hashed with SHA-256 and compared against the stored hash, so the plain
        // code is never compared or saved.
        String inputHashValue = PasscodeUtil.getSha256(inputCode.getText().toString());

        // On a match the hash is saved so the passcode is remembered, the event root is opened,
        // and this screen is closed so Back cannot return to it.
        if (passcodeEntity.passcode_value.equals(inputHashValue)) {
            EVPreference.putPasscode(ApplicationController.getInstance(), inputHashValue);

            // The root is started from the application context rather than from this activity.
            Intent intent = new Intent(getApplication(), EventRootActivity.class);
            startActivity(intent);
            this.finish();
        } else {
            // On a mismatch nothing is saved and the screen stays open for another try.
            errorMessage();
        }
    }
}
