/*
 * Shows a person's name as four text boxes: two for the name and two for its kana reading, which
 * can be hidden. The layout supplies the boxes by position (left and right). The
 * getFirstName/LastName/KanaFirstName/KanaLastName getters map first and last name onto those
 * positions according to isEnglish, and every read and write goes through them. Placeholders, kana
 * visibility and the required check come from the ProfileShareEntity given to setup. Typed values
 * go back into a PersonalProfileEntity through setName.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import java.util.Locale;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

public class ProfileInputNameView extends BaseProfileInputView {
    /**
     * Boxes are named by screen position, not meaning; whether the left one holds the first or the
     * last name is decided only by the getters below.
     */
    private RoundEditTextView leftNameEditTextView;
    private RoundEditTextView rightNameEditTextView;
    private RoundEditTextView kanaLeftNameEditTextView;
    private RoundEditTextView kanaRightNameEditTextView;
    /**
     * Set once in init and never changed afterwards, so the box mapping stays fixed for the life
     * of the view.
     */
    private boolean isEnglish = false;

    public ProfileInputNameView(Context context) {
        super(context);
        init();
    }

    public ProfileInputNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_profile_input_name, null, false);
        setContentView(view);
        leftNameEditTextView = findViewById(R.id.profile_left_name_edit_text);
        rightNameEditTextView = findViewById(R.id.profile_right_name_edit_text);
        kanaLeftNameEditTextView = findViewById(R.id.profile_kana_left_name_edit_text);
        kanaRightNameEditTextView = findViewById(R.id.profile_kana_right_name_edit_text);
        // Focus moves by screen position, left box then right, then the two kana boxes, whatever
        // isEnglish maps them to.
        setFocusOrder(new EditText[] {
                leftNameEditTextView.getEditText(),
                rightNameEditTextView.getEditText(),
                kanaLeftNameEditTextView.getEditText(),
                kanaRightNameEditTextView.getEditText()
        });
        String lang = Locale.getDefault().getLanguage();
        if (lang == Locale.ENGLISH.getLanguage()) {
            isEnglish = true;
        }
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
        leftNameEditTextView.setThemeColor(themeColor);
        rightNameEditTextView.setThemeColor(themeColor);
        kanaLeftNameEditTextView.setThemeColor(themeColor);
        kanaRightNameEditTextView.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity profileShareEntity) {
        super.setup(profileShareEntity);
        // Placeholders are given in first/last order and pass through the getters, so each hint
        // lands in the box that will hold that part of the name.
        setPlaceholder(profileShareEntity.setting.first_name.place_holder
                , profileShareEntity.setting.last_name.place_holder
                , profileShareEntity.setting.first_name_kana.place_holder
                , profileShareEntity.setting.last_name_kana.place_holder);
        // With kana off, the two kana boxes are hidden, and validation also skips them because it
        // checks the same use_kana setting.
        setUseKana(profileShareEntity.setting.use_kana);
    }

    private void setPlaceholder(String firstName, String lastName, String kanaFirstName, String kanaLastName) {
        getFirstNameEditTextView().getEditText().setHint(firstName);
        getLastNameEditTextView().getEditText().setHint(lastName);
        getKanaFirstNameEditTextView().getEditText().setHint(kanaFirstName);
        getKanaLastNameEditTextView().getEditText().setHint(kanaLastName);
    }

    /**
     * Uses the same getter routing as setPersonalProfileEntity, so callers pass values in
     * first/last order whatever the layout.
     */
    public void setData(String firstName, String lastName, String kanaFirstName, String kanaLastName) {
        getFirstNameEditTextView().getEditText().setText(firstName);
        getLastNameEditTextView().getEditText().setText(lastName);
        getKanaFirstNameEditTextView().getEditText().setText(kanaFirstName);
        getKanaLastNameEditTextView().getEditText().setText(kanaLastName);
    }

    /**
     * フリガナ表示・非表示
     * @param useKana
     */
    private void setUseKana(boolean useKana) {
        // GONE removes the boxes from layout, not just from view, so the form closes up when kana
        // is off.
        kanaLeftNameEditTextView.setVisibility(useKana ? VISIBLE : GONE);
        kanaRightNameEditTextView.setVisibility(useKana ? VISIBLE : GONE);
    }

    /**
     * When isEnglish is false, the first name goes in the right box and the last name in the left,
     * giving family-name-first order on screen.
     */
    private RoundEditTextView getFirstNameEditTextView() {
        return isEnglish ? leftNameEditTextView : rightNameEditTextView;
    }

    private RoundEditTextView getLastNameEditTextView() {
        return isEnglish ? rightNameEditTextView : leftNameEditTextView;
    }

    private RoundEditTextView getKanaFirstNameEditTextView() {
        return isEnglish ? kanaLeftNameEditTextView : kanaRightNameEditTextView;
    }

    private RoundEditTextView getKanaLastNameEditTextView() {
        return isEnglish ? kanaRightNameEditTextView : kanaLeftNameEditTextView;
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        super.setPersonalProfileEntity(personalProfileEntity);
        getFirstNameEditTextView().getEditText().setText(personalProfileEntity.getFirstName());
        getLastNameEditTextView().getEditText().setText(personalProfileEntity.getLastName());
        getKanaFirstNameEditTextView().getEditText().setText(personalProfileEntity.getFirstNameKana());
        getKanaLastNameEditTextView().getEditText().setText(personalProfileEntity.getLastNameKana());
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        // Reuses the entity held by the base class if there is one; otherwise a new one is built
        // from the configured entity's content_id and entry_form_key.
        PersonalProfileEntity personalProfileEntity = super.getPersonalProfileEntity();
        if (personalProfileEntity == null) {
            personalProfileEntity = new PersonalProfileEntity(entity.content_id, true, entity.entry_form_key, "");
        }
        // Arguments go in first, last, kana first, kana last order, read through the getters so
        // layout position never leaks into the stored data.
        personalProfileEntity.setName(getFirstNameEditTextView().getEditText().getText().toString(),
                getLastNameEditTextView().getEditText().getText().toString(),
                getKanaFirstNameEditTextView().getEditText().getText().toString(),
                getKanaLastNameEditTextView().getEditText().getText().toString());
        return personalProfileEntity;
    }

    @Override
    public boolean validation() {
        // There is no early return, so one call marks every empty box in red, not just the first
        // one found.
        boolean valid = true;
        // A field that is not required always passes and leaves the box colours unchanged.
        if (entity.is_required) {
            if (getFirstNameEditTextView().getEditText().getText().toString().isEmpty()) {
                getFirstNameEditTextView().changeErrorColor();
                valid = false;
            } else {
                getFirstNameEditTextView().changeNormalColor();
            }

            if (getLastNameEditTextView().getEditText().getText().toString().isEmpty()) {
                getLastNameEditTextView().changeErrorColor();
                valid = false;
            } else {
                getLastNameEditTextView().changeNormalColor();
            }

            // Kana boxes are only checked when kana is in use; hidden boxes can never fail.
            if (entity.setting.use_kana) {
                if (getKanaFirstNameEditTextView().getEditText().getText().toString().isEmpty()) {
                    getKanaFirstNameEditTextView().changeErrorColor();
                    valid = false;
                } else {
                    getKanaFirstNameEditTextView().changeNormalColor();
                }

                if (getKanaLastNameEditTextView().getEditText().getText().toString().isEmpty()) {
                    getKanaLastNameEditTextView().changeErrorColor();
                    valid = false;
                } else {
                    getKanaLastNameEditTextView().changeNormalColor();
                }
            }
        }

        return valid;
    }
}
