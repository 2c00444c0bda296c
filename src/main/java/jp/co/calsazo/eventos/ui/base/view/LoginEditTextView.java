/*
 * Email-address field built on BaseLoginEditTextView. init fills in the label and placeholder
 * through setup, then turns the side image into a clear button that is visible only while the
 * field holds text.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import jp.co.calsazo.eventos.R;

/**
 * ログイン専用のEditTextView
 */
public class LoginEditTextView extends BaseLoginEditTextView {

    public LoginEditTextView(Context context) {
        super(context);
        init();
    }

    public LoginEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setup(getContext().getString(R.string.login_email_address), getContext().getString(R.string.login_email_address_placeholder));

        editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        editText.setTypeface(Typeface.DEFAULT_BOLD);
        //テキストが入ってたらDeleteボタン見せる
        editText.addTextChangedListener(new TextWatcher() {
            // ログインEditTextに入力時の閉じる箇所の調整

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, typing "a" gives length 1 and shows the button; clearing the field
                // gives length 0 and hides it again.
                if(editable.toString().length() == 0){
                    editImageView.setVisibility(INVISIBLE);
                }else{
                    editImageView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

        });

        // Hidden at the start because the watcher reacts only to later changes.
        editImageView.setVisibility(INVISIBLE);
        editImageView.setImageResource(R.drawable.delete_search_content_icon);
        editImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, so the clear button hides itself.
                editText.setText("");
            }
        });
    }
}
