/*
 * Shows and hides the soft keyboard and watches whether it is open. The static calls drive
 * InputMethodManager and, for a BaseActivity context, pass the new state to keyboardDisplayLayout.
 * An instance tracks one activity: setKeyboardVisibilityListener attaches a layout listener to the
 * content view's first child and reports changes, and removeKeyboardVisibilityListener detaches it
 * and clears both fields.
 */
package jp.co.calsazo.eventos.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class KeyboardUtil {

    public static void hide(Context context, View view) {
        if (view != null) {
            view.clearFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // This runs even when view is null, so the activity is told the keyboard is hidden on
        // every call.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).keyboardDisplayLayout(false);
        }
    }

    public static void hide(BaseActivity baseActivity) {

        hide(baseActivity, baseActivity.getCurrentFocus());
    }

    public static void initHidden(Activity activity) {

        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void show(final Context context, final EditText edit) {

        // A zero delay still posts, so the keyboard shows on a later pass of the message loop, not
        // synchronously.
        show(context, edit, 0);
    }

    public static void show(final Context context, final EditText edit, int delayMillis) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (context != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
                }

                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).keyboardDisplayLayout(true);
                }

            }
        };

        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread.
        Handler handler = new Handler();
        handler.postDelayed(runnable, delayMillis);
    }


    /**
     * Set by setKeyboardVisibilityListener and cleared by remove; a second set without a remove
     * overwrites these, leaving the earlier listener attached.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;
    private Activity activity;

    public void removeKeyboardVisibilityListener() {

        if (activity != null && onGlobalLayoutListener != null) {
            // Looks up the same first child of the content view that the listener was added to.
            ViewTreeObserver viewTreeObserver = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getViewTreeObserver();
            viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);

            activity = null;
            onGlobalLayoutListener = null;
        }
    }

    public void setKeyboardVisibilityListener(Activity parentActivity, final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {

        activity = parentActivity;
        final View parentView = ((ViewGroup) parentActivity.findViewById(android.R.id.content)).getChildAt(0);

        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final int defaultKeyboardHeightDP = 100;
            // This gives 148 dp, the height gap at which the keyboard counts as open.
            private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + 48;
            private boolean alreadyOpen;
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {

                DisplayMetrics displayMetrics = parentView.getResources().getDisplayMetrics();
                int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, displayMetrics);
                parentView.getWindowVisibleDisplayFrame(rect);
                // Root height minus visible frame height; e.g. a 2000 px root and a 1200 px frame
                // give 800, above the 148 dp threshold of 444 px at density 3.
                int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = heightDiff >= estimatedKeyboardHeight;

                // Only changes are reported; alreadyOpen starts false, so a first layout with the
                // keyboard closed reports nothing.
                if (isShown == alreadyOpen) {
                    return;
                }

                alreadyOpen = isShown;
                onKeyboardVisibilityListener.onVisibilityChanged(isShown);
            }
        };

        parentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}
