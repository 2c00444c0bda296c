/*
 * Password field on BaseLoginEditTextView. Its side image toggles the text between masked and
 * visible, and swaps the eye icon to match.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import jp.co.calsazo.eventos.R;

/**
 * ログイン専用のEditTextView
 */
public class LoginPasswordEditTextView extends BaseLoginEditTextView {

    public LoginPasswordEditTextView(Context context) {
        super(context);
        init();
    }

    public LoginPasswordEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginPasswordEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        setup(getContext().getString(R.string.login_password), getContext().getString(R.string.login_password_placeholder));

        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        editText.setTypeface(Typeface.DEFAULT_BOLD);
        editImageView.setImageResource(R.drawable.icon_password_eye_off);

        editImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is saved before the input type changes and restored afterwards, so
                // the cursor stays where the user left it.
                int sls = editText.getSelectionStart();
                int sle = editText.getSelectionEnd();
                // Only this exact masked type counts as masked; any other value switches back to
                // masked. Starting masked, the first click shows the text with eye_on, and the
                // next click masks it again with eye_off.
                if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    // The bold typeface is reapplied after each type change, because setInputType
                    // can switch password fields to a monospace face.
                    editText.setTypeface(Typeface.DEFAULT_BOLD);
                    editImageView.setImageResource(R.drawable.icon_password_eye_on);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    editText.setTypeface(Typeface.DEFAULT_BOLD);
                    editImageView.setImageResource(R.drawable.icon_password_eye_off);
                }
                editText.setSelection(sls, sle);
            }
        });
    }

}
