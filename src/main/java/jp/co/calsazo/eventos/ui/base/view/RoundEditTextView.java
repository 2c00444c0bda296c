/*
 * A text field with a clear button inside a frame, whose border, text and icon colours follow a
 * ThemeColor and can be switched to a red error look. init inflates the layout, takes the EditText
 * and image view, and wires listeners: every text change restores the normal colours and refreshes
 * the clear button, gaining focus restores the normal colours, and tapping the clear button
 * empties the text and refocuses the field. setThemeColor stores the theme, and both colour
 * methods do nothing until it is set, so an error look lasts until the next edit or focus gain.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;

public class RoundEditTextView extends FrameLayout {
    public RoundEditTextView(@NonNull Context context) {
        super(context);
        init();
    }

    public RoundEditTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundEditTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RoundEditTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Public, and also returned by getEditText; both are assigned once by init.
     */
    public EditText editText;
    public ImageView editImageView;
    /**
     * Null until setThemeColor is called; changeNormalColor and changeErrorColor return early
     * while it is null.
     */
    private ThemeColor themeColor;

    /**
     * Read by updateClearButton and by the padding choice; init sets it to true through
     * setClearButtonEnable.
     */
    private boolean clearButtonEnable;

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_round_edit_text, this, true);

        editText = findViewById(R.id.round_edit_text);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including the clear button's setText with an empty string, replaces an
                // earlier error look with the normal colours.
                changeNormalColor();
                updateClearButton();
            }
        });

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus changes nothing here; the focused and unfocused borders are swapped
                // by the state list background itself.
                if (hasFocus) {
                    changeNormalColor();
                }
            }
        });

        editImageView = findViewById(R.id.round_edit_image_view);
        // Hidden at start, which matches an empty field; setClearButtonEnable at the end of init
        // recomputes it anyway.
        editImageView.setVisibility(View.INVISIBLE);
        editImageView.setImageResource(R.drawable.delete_search_content_icon);
        editImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText triggers afterTextChanged, which hides this button again because the
                // text length is now 0.
                editText.setText("");
                editText.requestFocus();
            }
        });

        // Runs last because it uses editText and editImageView, found above, and it also sets the
        // field's padding.
        setClearButtonEnable(true);
    }

    /**
     * クリアボタンの表示を更新する
     */
    private void updateClearButton(){
        // The button shows only when enabled and the text is non-empty: enabled with "a" gives
        // VISIBLE, enabled with "" or disabled gives INVISIBLE, which keeps the button's layout
        // space.
        if(clearButtonEnable){
            if(editText.getText().length() == 0){
                editImageView.setVisibility(View.INVISIBLE);
            } else {
                editImageView.setVisibility(View.VISIBLE);
            }
        } else {
            editImageView.setVisibility(View.INVISIBLE);
        }
    }

    public void setThemeColor(ThemeColor themeColor){
        this.themeColor = themeColor;
        changeNormalColor();
    }

    /**
     * 通常時の色に変更する
     */
    public void changeNormalColor(){
        // Without a theme no drawable is built, so a field used before setThemeColor keeps the
        // look from its layout.
        if(themeColor == null){
            return;
        }

        //フォーカス時
        Drawable focus = LayoutUtil.getRoundDrawable(Color.TRANSPARENT,
                themeColor.background.text,
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_focused_border_width),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_radius));
        //通常時
        Drawable normal = LayoutUtil.getRoundDrawable(Color.TRANSPARENT, ColorUtil.addAlpha(themeColor.background.text, 0.32f),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_border_width),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_radius));

        // The focused entry must precede the empty catch-all set, so a focused field shows the
        // full-strength border at the focused width and every other state the dimmed one.
        StateListDrawable editTextRipple = new StateListDrawable();
        editTextRipple.addState(new int[] {android.R.attr.state_focused}, focus);
        editTextRipple.addState(new int[]{}, normal);

        editText.setBackground(editTextRipple);

        editText.setTextColor(themeColor.background.text);

        editText.setHintTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.32f));

        // The clear icon is tinted at 0.64 alpha, stronger than the 0.32 used for the hint and the
        // unfocused border.
        editImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.64f));
    }

    /**
     * エラー時の色に変更する
     */
    public void changeErrorColor(){
        if(themeColor == null){
            return;
        }

        Drawable error = LayoutUtil.getRoundDrawable(Color.TRANSPARENT, Color.RED,
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_focused_border_width),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_radius));

        StateListDrawable editTextRipple = new StateListDrawable();
        // A single entry with the empty state set, so the red border shows whether or not the
        // field has focus, until changeNormalColor replaces the background.
        editTextRipple.addState(new int[]{}, error);

        editText.setBackground(editTextRipple);

        editText.setTextColor(Color.RED);

        // Only the border and text turn red; the hint and clear icon keep their theme-derived
        // colours.
        editText.setHintTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.32f));

        editImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.64f));
    }

    /**
     * クリアボタンの有効・無効を設定する
     * @param clearButtonEnable true:有効, false:無効
     */
    public void setClearButtonEnable(boolean clearButtonEnable){
        // Stored before updateClearButton, which reads the field.
        this.clearButtonEnable = clearButtonEnable;
        updateClearButton();

        //クリアボタン有効時は右側にボタン分の余白を取る
        int left = getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_side_padding);
        int right;
        // With the clear button enabled the right padding uses profile_input_button_padding
        // instead of the side padding, making room for the icon; left, top and bottom stay the
        // same either way.
        if(this.clearButtonEnable){
            right = getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_button_padding);
        } else {
            right = getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_side_padding);
        }
        int top = getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_top_bottom_padding);
        int bottom = getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_top_bottom_padding);
        editText.setPadding(left, top, right, bottom);
    }

    /**
     * EditText取得
     * @return 内部のEditText
     */
    public EditText getEditText(){
        return editText;
    }
}
