/*
 * Builds the error alert shown by ErrorDialogActivity, with its message taken from Error.Type
 * looked up by the error_code argument. Pressing OK closes the dialog, starts EventSplashActivity
 * in a new task from the application context and then kills this process, so the app starts over
 * from the splash screen. When the fragment stops it also finishes the host activity, so no empty
 * activity stays behind.
 */
package jp.co.calsazo.eventos.common.error;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import androidx.fragment.app.DialogFragment;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.ui.event.activity.EventSplashActivity;

public class ErrorDialogFragment extends DialogFragment {

    private static String TAG = ErrorDialogFragment.class.getSimpleName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // getArguments() must be set before the dialog is created; ErrorDialogActivity does this.
        // A code of -1 reaches getType when the chain carried no error_code.
        Error.Type type = Error.Type.getType(getArguments().getInt("error_code"));
        String message = type.getMessage();

        // ダイアログの生成
        return new AlertDialog.Builder(getActivity())
                .setTitle("エラー")
                .setMessage(message)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();

                                Intent intent = new Intent(ApplicationController.getInstance(), EventSplashActivity.class);
                                // Starting an activity from the application context rather than
                                // from an activity needs FLAG_ACTIVITY_NEW_TASK.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ApplicationController.getInstance().startActivity(intent);
                                // The process is killed only after the splash launch is requested,
                                // dropping all in-memory state of the current run.
                                Process.killProcess(Process.myPid());
                            }
                        }
                )
                .create();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Finishes the hosting ErrorDialogActivity whenever the fragment stops, including when it
        // goes to the background.
        getActivity().finish();
    }
}
