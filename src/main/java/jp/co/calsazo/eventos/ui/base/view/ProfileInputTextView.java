/*
 * Edits a single free-text profile answer in one RoundEditTextView. setType switches the box
 * between a one-line, phone and multi-line layout. setup fills the placeholder,
 * setPersonalProfileEntity loads text_value, and getPersonalProfileEntity writes the typed text
 * back into it.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

public class ProfileInputTextView extends BaseProfileInputView {
    RoundEditTextView editTextView;

    public ProfileInputTextView(Context context) {
        super(context);
        init();
    }

    public ProfileInputTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        editTextView = new RoundEditTextView(getContext());
        setContentView(editTextView);

        // A one-element focus order, so this box takes part in the base class's focus handling
        // like the boxes of other input views.
        setFocusOrder(new EditText[] {
                editTextView.getEditText()
        });
    }

    public enum ProfileTextType {
        SINGLE_LINE,
        MULTI_LINE,
        PHONE
    }

    /**
     * setup does not call this, so the caller must pick the type; before any call the box keeps
     * the RoundEditTextView defaults. Each case sets the line count, gravity and clear button
     * together.
     */
    public void setType(ProfileTextType type) {
        switch (type) {
            case SINGLE_LINE:
                editTextView.getEditText().setSingleLine(true);
                editTextView.getEditText().setMinLines(1);
                editTextView.getEditText().setGravity(Gravity.CENTER_VERTICAL);
                editTextView.setClearButtonEnable(true);
                break;
            case PHONE:
                editTextView.getEditText().setSingleLine(true);
                editTextView.getEditText().setMinLines(1);
                editTextView.getEditText().setGravity(Gravity.CENTER_VERTICAL);
                // Only PHONE changes the input type, to bring up a phone-number keypad;
                // SINGLE_LINE leaves the input type as it was.
                editTextView.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
                editTextView.setClearButtonEnable(true);
                break;
            case MULTI_LINE:
                editTextView.getEditText().setSingleLine(false);
                // MULTI_LINE starts at four lines tall, with text anchored to the top and no clear
                // button.
                editTextView.getEditText().setMinLines(4);
                editTextView.getEditText().setGravity(Gravity.TOP);
                editTextView.setClearButtonEnable(false);
                break;
        }
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
        editTextView.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity profileShareEntity) {
        super.setup(profileShareEntity);
        setPlaceholder(profileShareEntity.setting.place_holder);
    }

    public void setPlaceholder(String placeholder) {
        editTextView.getEditText().setHint(placeholder);
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        super.setPersonalProfileEntity(personalProfileEntity);
        // Loads text_value as stored, with no formatting.
        editTextView.getEditText().setText(personalProfileEntity.text_value);
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        PersonalProfileEntity personalProfileEntity = super.getPersonalProfileEntity();
        if (personalProfileEntity == null) {
            personalProfileEntity = new PersonalProfileEntity(entity.content_id, true, entity.entry_form_key, "");
        }
        // Overwrites text_value with whatever is in the box, including an empty string when the
        // box is empty.
        personalProfileEntity.text_value = editTextView.getEditText().getText().toString();
        return personalProfileEntity;
    }

    @Override
    public boolean validation() {
        // Only required fields are checked; an empty box turns red and fails, and a filled one
        // gets its normal border back.
        if (entity.is_required) {
            if (editTextView.getEditText().getText().toString().isEmpty()) {
                editTextView.changeErrorColor();
                return false;
            } else {
                editTextView.changeNormalColor();
            }
        }
        return true;
    }
}
