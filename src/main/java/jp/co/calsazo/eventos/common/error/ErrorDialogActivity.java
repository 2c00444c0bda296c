/*
 * Hosts ErrorDialogFragment: it moves error_code from its launch intent (-1 if absent) into the
 * fragment's arguments and shows the fragment with tag alert_dialog. The fragment finishes this
 * activity when it stops.
 */
package jp.co.calsazo.eventos.common.error;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class ErrorDialogActivity extends FragmentActivity {

    private static String TAG = ErrorDialogActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        final ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("error_code", intent.getIntExtra("error_code", -1));
        dialogFragment.setArguments(bundle);

        dialogFragment.show(getSupportFragmentManager(), "alert_dialog");
    }
}
