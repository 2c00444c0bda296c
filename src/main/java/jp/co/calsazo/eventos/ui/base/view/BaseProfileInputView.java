/*
 * Builds the common frame for one profile form field: a title, a required marker, an error line
 * and a content area that subclasses fill through setContentView. The constructors inflate the
 * base layout and cache its child views, so every other method depends on init having run first.
 * setup stores the field definition and shows the required marker only for a required, editable,
 * visible field. Subclasses chain their EditTexts with setFocusOrder, and setNextView then links
 * the last of them to the next field so the keyboard's Next action walks from field to field;
 * whether the input is valid is left to each subclass's validation.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

/**
 * 自己所有情報フォームの基底クラス
 */
public abstract class BaseProfileInputView extends ConstraintLayout {

    /**
     * Field definition stored by setup; it is public, so other classes can read it directly.
     */
    public ProfileShareEntity entity;
    protected PersonalProfileEntity personalProfileEntity;

    private ConstraintLayout containerInput;
    private TextView titleTextView;
    private TextView requiredTextView;
    private TextView errorTextView;
    private FrameLayout contentLayout;
    /**
     * Set only by setFocusOrder; stays null when a subclass registers no text inputs, which
     * setFocus and setNextView both check.
     */
    private EditText firstEditText;
    private EditText lastEditText;
    /**
     * Field that receives focus after this one; null ends the focus chain.
     */
    private BaseProfileInputView nextView;
    private ThemeColor themeColor;

    public BaseProfileInputView(Context context) {
        super(context);
        init();
    }

    public BaseProfileInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseProfileInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初期化
     */
    private void init() {
        // レイアウト展開
        LayoutInflater.from(getContext()).inflate(R.layout.view_profile_input_base, this, true);
        // These lookups work because inflate was called with attachToRoot true, making the
        // layout's views children of this view.
        containerInput = findViewById(R.id.container_profile_input);
        titleTextView = findViewById(R.id.profile_title_text_view);
        requiredTextView = findViewById(R.id.profile_required_text_view);
        errorTextView = findViewById(R.id.profile_error_text_view);
        contentLayout = findViewById(R.id.profile_content_layout);
        // 必須テキスト設定
        requiredTextView.setText("*" + getContext().getString(R.string.common_required));
    }

    public void setThemeColor(ThemeColor themeColor) {
        this.themeColor = themeColor;
        setBackgroundColor(themeColor.background.base);
        titleTextView.setTextColor(themeColor.background.text);
        // Only the background and the title follow the theme; the required marker stays red under
        // every theme.
        requiredTextView.setTextColor(Color.RED);
    }

    public ThemeColor getThemeColor() {
        return this.themeColor;
    }

    /**
     * フォームインフォメーションセットアップ
     */
    public void setup(ProfileShareEntity entity) {
        this.entity = entity;
        // The marker shows only when all three conditions hold, e.g. a required field that is
        // uneditable gets no marker.
        setHeader(entity.label, entity.is_required && !entity.is_uneditable && !entity.is_hidden);
    }

    /**
     * 自己所有情報のセット
     */
    public void setPersonalProfileEntity(PersonalProfileEntity entity) {
        this.personalProfileEntity = entity;
    }

    public PersonalProfileEntity getPersonalProfileEntity() {
        return this.personalProfileEntity;
    }

    /**
     * Header表示制御
     */
    protected void setHeadervisibility(int visibility) {
        titleTextView.setVisibility(visibility);
        requiredTextView.setVisibility(visibility);
    }

    /**
     * Headerインフォメーションセットアップ
     *
     * @param title 見出し文字列
     */
    protected void setHeader(String title, boolean isRequired) {
        // INVISIBLE rather than GONE keeps the marker's space, so the title's position is the same
        // whether or not the field is required.
        titleTextView.setText(title);
        // 必須の場合は表示、それ以外は非表示扱い
        requiredTextView.setVisibility(isRequired ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * エラーテキストの設定
     */
    public void setErrorText(final String errorText) {
        // Null clears the text and collapses the error line with GONE; any non-null string, even
        // an empty one, makes the line visible.
        if (errorText == null) {
            errorTextView.setText("");
            errorTextView.setVisibility(View.GONE);
        } else {
            errorTextView.setText(errorText);
            errorTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * コンテンツ部分にViewをセットする
     */
    protected void setContentView(View view) {
        // Each call adds another child to the FrameLayout rather than replacing the previous one,
        // filling the width and wrapping the height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.addView(view, params);
    }

    /**
     * Gives every field except the last a Next action that focuses the following field, e.g. for
     * [a, b, c] a moves to b, b moves to c, and c gets Done. A null or empty array changes
     * nothing, leaving the first and last fields as before.
     */
    protected void setFocusOrder(EditText[] editTexts) {
        if (editTexts != null && editTexts.length != 0) {
            EditText prevFocus = null;
            for (final EditText editText : editTexts) {
                if (prevFocus != null) {
                    prevFocus.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    prevFocus.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                                // Each listener captures its own loop value, so it focuses the
                                // field that came right after the one it is attached to.
                                editText.requestFocus();
                                return true;
                            }
                            return false;
                        }
                    });
                }
                prevFocus = editText;
            }
            this.firstEditText = editTexts[0];
            this.lastEditText = editTexts[editTexts.length - 1];
            // The last field ends on Done until setNextView replaces it, so setFocusOrder must run
            // before setNextView or the link to the next field is skipped.
            this.lastEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }

    public void setNextView(BaseProfileInputView nextView) {
        this.nextView = nextView;

        // The link is made only when this field has a last input and the next field has a first
        // input; nextView is still stored either way, so setFocus can pass focus on through fields
        // without inputs.
        if (nextView != null && nextView.firstEditText != null && lastEditText != null) {
            lastEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            lastEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        nextFocus();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * A field without inputs forwards to its nextView, so focus skips along the chain until a
     * field with an input or the end of the chain.
     */
    public void setFocus() {
        if (firstEditText == null) {
            nextFocus();
        } else {
            firstEditText.requestFocus();
        }
    }

    /**
     * Does nothing when no next field is set.
     */
    protected void nextFocus() {
        if (nextView != null) {
            nextView.setFocus();
        }
    }

    public abstract boolean validation();

    /**
     * 入力エリアの左右のpaddingを除去する
     */
    public BaseProfileInputView removePadding() {
        // Only the left and right padding become zero; top and bottom are kept. Returning this
        // lets the call be chained.
        containerInput.setPadding(0, containerInput.getPaddingTop(), 0, containerInput.getPaddingBottom());
        invalidate();

        return this;
    }

    public boolean getIsMailDeliverEnable() {
        return true;
    }
}
