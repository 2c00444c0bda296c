/*
 * Wraps an AlertDialog in a DialogFragment so that a title, a message and up to two buttons
 * survive recreation. Callers pick one of the setUpDialog overloads before showing the dialog;
 * each overload passes null for the parts it omits. onCreateDialog adds only the non-null parts.
 * The four texts go through the saved state bundle under matching keys.
 */
package jp.co.calsazo.eventos.ui.event.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * シンプルなダイアログ
 */
public class IDTSimpleDialog extends DialogFragment {

    /**
     * The texts are kept in the saved instance state; the listeners are held only in memory and
     * are not restored when the dialog is recreated.
     */
    private String title;

    private String message;

    private String positiveButtonLabel;

    private DialogInterface.OnClickListener positiveListener;

    private String negativeButtonLabel;

    private DialogInterface.OnClickListener negativeListener;

    private DialogInterface.OnCancelListener cancelListener;

    /**
     * ダイアログ設定
     */
    public void setUpDialog(String title, String message,
                            String positiveButtonLabel, DialogInterface.OnClickListener positiveListener,
                            String negativeButtonLabel, DialogInterface.OnClickListener negativeListener,
                            DialogInterface.OnCancelListener cancelListener) {
        // All seven fields are overwritten, so a second call replaces the whole setup instead of
        // merging with it.
        this.title = title;
        this.message = message;
        this.positiveButtonLabel = positiveButtonLabel;
        this. positiveListener = positiveListener;
        this.negativeButtonLabel = negativeButtonLabel;
        this. negativeListener = negativeListener;
        this.cancelListener = cancelListener;
    }

    /**
     * ダイアログ設定
     */
    public void setUpDialog(String title, String message,
                            String positiveButtonLabel, DialogInterface.OnClickListener positiveListener,
                            DialogInterface.OnCancelListener cancelListener) {
        // The negative label is null, so onCreateDialog never adds a negative button.
        setUpDialog(title, message, positiveButtonLabel, positiveListener, null, null, cancelListener);
    }

    /**
     * ダイアログ設定
     */
    public void setUpDialog(String title, String message,
                            String positiveButtonLabel, DialogInterface.OnClickListener positiveListener) {
        // Positive button only, with no cancel callback.
        setUpDialog(title, message, positiveButtonLabel, positiveListener, null, null, null);
    }

    /**
     * ダイアログ設定
     */
    public void setUpDialog(String title, String message) {
        // With no labels no button is added, so the dialog can only be cancelled.
        setUpDialog(title, message, null, null, null, null, null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On recreation the texts come from the bundle while the listeners are whatever this
        // instance holds. For example, a recreated positive button shows its label with a null
        // listener, and AlertDialog then just dismisses on a click.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            positiveButtonLabel = savedInstanceState.getString("positiveButtonLabel");
            negativeButtonLabel = savedInstanceState.getString("negativeButtonLabel");
        }
        // getActivity supplies the context for the builder, so the fragment must be attached at
        // this point.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        // A button appears only when its label is non-null; a listener passed with a null label is
        // ignored.
        if (positiveButtonLabel != null) {
            builder.setPositiveButton(positiveButtonLabel, positiveListener);
        }
        if (negativeButtonLabel != null) {
            builder.setNegativeButton(negativeButtonLabel, negativeListener);
        }

        return builder.create();
    }

    /**
     * These keys must match the ones read in onCreateDialog. A null string is stored and read back
     * as null, so omitted parts stay omitted.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putString("positiveButtonLabel", positiveButtonLabel);
        outState.putString("negativeButtonLabel", negativeButtonLabel);
    }

    /**
     * Called only when the dialog is cancelled, for example with back; button clicks dismiss the
     * dialog without reaching this.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

}
