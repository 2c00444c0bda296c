/*
 * Passcode field on BaseLoginEditTextView with a numeric keyboard, bold text and a six-character
 * limit. Its side image stays hidden, and no click listener is attached to it here.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import jp.co.calsazo.eventos.R;

/**
 * ログイン専用のEditTextView
 */
public class LoginPasscodeEditTextView extends BaseLoginEditTextView {


    public LoginPasscodeEditTextView(Context context) {
        super(context);
        init();
    }

    public LoginPasscodeEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginPasscodeEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        setup(getContext().getString(R.string.login_pass_code), getContext().getString(R.string.login_pass_code_placeholder));

        // The decimal flag allows a decimal point in addition to digits.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        editText.setTypeface(Typeface.DEFAULT_BOLD);
        // LengthFilter cuts both typed and pasted input to 6 characters. setFilters replaces any
        // filters set earlier.
        editText.setFilters(new InputFilter[]{new  InputFilter.LengthFilter(6)});

        editImageView.setVisibility(INVISIBLE);
    }
}
