/*
 * Shows a modal network-error alert on an activity, with a retry button wired to the caller's
 * listener and a cancel button that only dismisses it.
 */
package tokyo.eventos.livemap.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import tokyo.eventos.livemap.R;

/**
 * Dialogs of the livemap module.
 */
public class EMDialogUtils {

    /**
     * Tells that the network request failed; the retry button runs the listener, cancel just closes.
     * Nothing is shown when the activity is gone.
     */
    public static void showNetworkErrorDialog(Activity activity, DialogInterface.OnClickListener retryListener) {
        // Skipping here avoids showing a dialog over an activity that is closing; the caller then
        // gets no retry callback at all.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // setCancelable(false) means back or an outside touch cannot close the alert, so only the
        // two buttons end it.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.common_connection_error_subtitle)
                .setMessage(R.string.common_connection_error_message)
                .setPositiveButton(R.string.common_retry, retryListener)
                .setNegativeButton(R.string.dialog_cancel_button, null)
                .setCancelable(false)
                .show();
    }
}
