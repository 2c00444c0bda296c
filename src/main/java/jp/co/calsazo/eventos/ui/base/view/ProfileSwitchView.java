/*
 * A two-option radio switch. init inflates a layout into this view and keeps references to its
 * radio group and its two buttons, and every other method reads or changes those buttons. init
 * applies no theme colours: setThemeColor gives each button its own state-dependent background and
 * text colour, both derived from one ThemeColor. getSelected and setSelect translate between the
 * checked flags of the two buttons and ProfileSwitchSelect, where SELECT_NON means neither button
 * is checked.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;

public class ProfileSwitchView extends ConstraintLayout {

    /**
     * 選択項目
     */
    public enum ProfileSwitchSelect{
        /** 未選択 */
        SELECT_NON,
        /** 左項目が選択された */
        SELECT_LEFT,
        /** 右項目が選択された */
        SELECT_RIGHT,
    }

    /**
     * Set once by init from the inflated layout; every public method dereferences them, so they
     * hold the layout's views from construction on.
     */
    RadioGroup radioGroup;
    RadioButton leftRadioButton;
    RadioButton rightRadioButton;

    public ProfileSwitchView(Context context) {
        super(context);
        init();
    }

    public ProfileSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // attachToRoot is true, so the layout's children become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_profile_switch, this, true);
        radioGroup = findViewById(R.id.profile_radio_group);
        leftRadioButton = findViewById(R.id.profile_left_radio_button);
        rightRadioButton = findViewById(R.id.profile_right_radio_button);
    }

    public void setThemeColor(ThemeColor themeColor){
        // Each call builds a new drawable and colour list, so the two buttons do not share one
        // StateListDrawable instance.
        leftRadioButton.setBackground(createRadioButtonDrawable(themeColor));
        leftRadioButton.setTextColor(createRadioButtonColor(themeColor));
        rightRadioButton.setBackground(createRadioButtonDrawable(themeColor));
        rightRadioButton.setTextColor(createRadioButtonColor(themeColor));
    }

    /**
     * 各項目のテキストを設定する
     * @param leftText  左項目のテキスト
     * @param rightText 右項目のテキスト
     */
    public void setText(String leftText, String rightText){
        leftRadioButton.setText(leftText);
        rightRadioButton.setText(rightText);
    }

    /**
     * 現在の選択状況を取得する
     * @return 現在選択されている項目
     */
    public ProfileSwitchSelect getSelected(){
        // The left button is checked first, so if both were checked the result is SELECT_LEFT;
        // with neither checked the default SELECT_NON is returned.
        ProfileSwitchSelect result = ProfileSwitchSelect.SELECT_NON;

        if (leftRadioButton.isChecked()){
            result = ProfileSwitchSelect.SELECT_LEFT;
        } else if(rightRadioButton.isChecked()){
            result = ProfileSwitchSelect.SELECT_RIGHT;
        }

        return result;
    }

    /**
     * 選択状態を設定する
     * @param select 設定したい状態
     */
    public void setSelect(ProfileSwitchSelect select){
        // Every case sets both buttons, so the pair ends in exactly the requested state whatever
        // was checked before; switching on a null select throws NullPointerException.
        switch(select){
            case SELECT_NON:
                leftRadioButton.setChecked(false);
                rightRadioButton.setChecked(false);
                break;
            case SELECT_LEFT:
                leftRadioButton.setChecked(true);
                rightRadioButton.setChecked(false);
                break;
            case SELECT_RIGHT:
                leftRadioButton.setChecked(false);
                rightRadioButton.setChecked(true);
                break;
        }
    }

    /**
     * ラジオボタン用Drawable作成
     */
    private Drawable createRadioButtonDrawable(ThemeColor themeColor){
        //選択時
        Drawable radioButtonFocus = LayoutUtil.getRoundDrawable(Color.TRANSPARENT,
                themeColor.main.base,
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_focused_border_width),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_radius));
        //未選択時
        Drawable radioButtonNormal = LayoutUtil.getRoundDrawable(Color.TRANSPARENT, ColorUtil.addAlpha(themeColor.background.text, 0.32f),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_border_width),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_radius));

        // Checked buttons get a border in the theme's main base colour at the focused border
        // width; all others get the dimmed background text colour at the normal width.
        StateListDrawable result = new StateListDrawable();
        // Order matters: a StateListDrawable uses the first entry whose states match, and the
        // empty set added next matches every state, so the checked entry must come first.
        result.addState(new int[] {android.R.attr.state_checked}, radioButtonFocus);
        result.addState(new int[]{}, radioButtonNormal);

        return result;
    }

    /**
     * ラジオボタンのテキスト色作成
     */
    private ColorStateList createRadioButtonColor(ThemeColor themeColor){
        // Same first-match rule as the drawable: checked text uses main.base, otherwise the
        // background text colour passed through ColorUtil.addAlpha with 0.32, the same colours as
        // the two borders.
        return new ColorStateList(
                new int[][] {
                        new int[] {android.R.attr.state_checked},
                        new int[] {}
                },
                new int[] {
                        themeColor.main.base,
                        ColorUtil.addAlpha(themeColor.background.text, 0.32f)
                }
        );
    }
}
