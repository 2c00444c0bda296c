/*
 * Shows a profile answer as read-only bold text in a bordered box, formatted according to the
 * answer method of the configured entity. The user cannot edit it, so getPersonalProfileEntity
 * hands back the held entity unchanged and validation always passes.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

public class ProfileInputTextConstView extends BaseProfileInputView {
    BorderTextView textView;

    public ProfileInputTextConstView(Context context) {
        super(context);
        init();
    }

    public ProfileInputTextConstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputTextConstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textView = new BorderTextView(getContext());
        // The same padding dimension is used on all four sides; the text is fixed at 14dp bold.
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_text_padding);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        setContentView(textView);
    }

    public enum ProfileTextType {
        SINGLE_LINE,
        MULTI_LINE,
        PHONE
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
        textView.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity profileShareEntity) {
        super.setup(profileShareEntity);
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        super.setPersonalProfileEntity(personalProfileEntity);
        // Answer methods not listed here leave the text as it was.
        switch (entity.getAnswerMethod()) {
            case TEXT:
            case SINGLETEXT:
            case UNKNOWN:
                textView.setText(personalProfileEntity.text_value);
                break;
            case DATE:
                // Dashes become slashes, so a value shaped like yyyy-MM-dd is shown as yyyy/MM/dd.
                textView.setText(personalProfileEntity.text_value.replace("-", "/"));
                break;
            case AVATAR:
                textView.setText(personalProfileEntity.text_value);
                break;
            case SELECT:
            case CHECKBOX:
            case GENDER:
                // Stored keys are turned into display values by the entity and joined with
                // newlines, one per line; for example, values Red and Blue show as "Red\nBlue". An
                // empty selection shows as empty text.
                StringBuilder selectString = new StringBuilder();
                List<String> selectedList = personalProfileEntity.getSelectedKeyList();
                for(String key : entity.getValues(selectedList)) {
                    if (selectString.length() != 0) {
                        selectString.append("\n");
                    }
                    selectString.append(key);
                }
                textView.setText(selectString.toString());
                break;
            case NAME:
            case ADDRESS:
            case TEL:
                textView.setText(personalProfileEntity.text_value);
                break;
        }
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        // Nothing is read back from the view; the entity is returned as held, or freshly built if
        // none is held.
        PersonalProfileEntity personalProfileEntity = super.getPersonalProfileEntity();
        if (personalProfileEntity == null) {
            personalProfileEntity = new PersonalProfileEntity(entity.content_id, true, entity.entry_form_key, "");
        }
        return personalProfileEntity;
    }

    @Override
    public boolean validation() {
        // Always valid, since the user cannot change a displayed answer.
        return true;
    }
}
