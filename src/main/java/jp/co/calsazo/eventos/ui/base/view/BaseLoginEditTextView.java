/*
 * Compound form field for login screens: a title, a required mark, a RoundEditTextView input and
 * an error row, all inflated from one layout in init, which each constructor calls. setup fills
 * the title and hint, setThemeColor recolours text and icons from the theme with fixed red for the
 * error and required parts, and setErrorText shows or clears the error row. Text access and
 * listeners pass straight to the inner EditText, which is public along with roundEditTextView.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;

public class BaseLoginEditTextView extends LinearLayout {
    /**
     * The same object as roundEditTextView.editText, taken in init.
     */
    public EditText editText;

    protected TextView titleTextView;
    protected TextView requiredTextView;
    public RoundEditTextView roundEditTextView;
    protected LinearLayout errorLayout;
    protected ImageView errorImageView;
    protected TextView errorTextView;
    protected ImageView editImageView;

    public BaseLoginEditTextView(Context context) {
        super(context);
        init();
    }

    public BaseLoginEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseLoginEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_login_edit_text, this);

        titleTextView = (TextView) this.findViewById(R.id.login_edit_title_text_view);
        requiredTextView = (TextView) this.findViewById(R.id.login_edit_required_text_view);
        // The label is built as an asterisk followed by the required string.
        requiredTextView.setText("*" + getContext().getString(R.string.common_required));
        roundEditTextView = (RoundEditTextView) this.findViewById(R.id.login_round_edit_text);
        // Has to follow the lookup of roundEditTextView, since both fields come from it.
        editText = roundEditTextView.editText;
        editImageView = roundEditTextView.editImageView;
        errorImageView = (ImageView) this.findViewById(R.id.login_error_image_view);
        errorTextView = (TextView) this.findViewById(R.id.login_error_text_view);
        errorLayout = (LinearLayout) this.findViewById(R.id.login_error_layout);
        // INVISIBLE rather than GONE keeps the row's space, so showing an error does not shift the
        // layout.
        errorLayout.setVisibility(INVISIBLE);
    }

    public void setup(String title, String hint) {
        titleTextView.setText(title);
        editText.setHint(hint);
    }

    public void setThemeColor(ThemeColor themeColor) {

        // Title, hint and edit icon share the theme text colour, with factors 0.9 for the title
        // and 0.7 for the hint and icon passed to ColorUtil.addAlpha.
        titleTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.9f));
        editText.setHintTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
        editText.setTextColor(themeColor.background.text);
        // SRC_IN tints the icon while keeping its shape.
        editImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.7f), PorterDuff.Mode.SRC_IN);
        errorImageView.setColorFilter(Color.RED);
        errorTextView.setTextColor(Color.RED);
        requiredTextView.setTextColor(Color.RED);
        // The inner field also gets the theme for its own styling.
        roundEditTextView.setThemeColor(themeColor);
    }

    public void setErrorText(String message) {
        // Passing null hides the row and empties its text, with no call to roundEditTextView.
        if (message == null) {
            errorLayout.setVisibility(INVISIBLE);
            errorTextView.setText("");
        } else {
            // The inner field is switched to its error colour before the message is shown.
            roundEditTextView.changeErrorColor();
            errorLayout.setVisibility(VISIBLE);
            errorTextView.setText(message);
        }
    }

    public String getText() {
        // Returns the current input as a String.
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        editText.setOnEditorActionListener(l);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setRequired(boolean visible){
        // GONE removes the mark's space as well, unlike the error row.
        requiredTextView.setVisibility(visible ? VISIBLE : GONE);
    }
}
