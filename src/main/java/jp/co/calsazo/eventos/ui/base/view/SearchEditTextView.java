/*
 * A search bar whose field takes focus only after it is tapped. A click makes the field focusable
 * and requests focus; gaining focus shows the keyboard, and losing it makes the field unfocusable
 * again and hides the keyboard. init also inflates the layout and paints the background with the
 * sub colour of the host BaseActivity's theme, or of a new default ThemeColor when the context is
 * not a BaseActivity.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class SearchEditTextView extends RelativeLayout {

    private AppCompatEditText inputTextSearch;

    public SearchEditTextView(Context context) {
        super(context);
        init();
    }

    public SearchEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Protected and called from every constructor, so an override in a subclass runs before that
     * subclass's own field initialisers.
     */
    protected void init(){
        View.inflate(this.getContext(), R.layout.view_event_search, this);

        // Default theme used when the context is not a BaseActivity, for example a wrapped
        // context.
        ThemeColor themeColor = new ThemeColor();
        if (getContext() instanceof BaseActivity)
            themeColor = ((BaseActivity)getContext()).getThemeColor();
        setBackgroundColor(themeColor.sub.base);

        inputTextSearch = findViewById(R.id.input_text_search);

        inputTextSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Returning the field to unfocusable means focus cannot come back by itself;
                    // only the click listener below re-enables it before calling requestFocus.
                    inputTextSearch.setFocusable(false);
                    inputTextSearch.setFocusableInTouchMode(false);
                    KeyboardUtil.hide(getContext(), inputTextSearch);
                } else {
                    KeyboardUtil.show(getContext(), inputTextSearch);
                }
            }
        });

        inputTextSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set first because requestFocus does not succeed on a view that is
                // not focusable.
                inputTextSearch.setFocusable(true);
                inputTextSearch.setFocusableInTouchMode(true);
                inputTextSearch.requestFocus();
            }
        });
    }

    public AppCompatEditText getEditText(){
        return inputTextSearch;
    }
}
