package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

/**
 * Shows one checkbox per selector item for a multiple-choice profile item and copies the checked
 * keys to and from a PersonalProfileEntity. setup adds a box for each item in order and tags it
 * with that item's key. Reading back relies on checkBoxList and entity.selector_items having the
 * same order. validation requires at least one box to be checked when the whole item is required.
 */
public class ProfileInputCheckboxView extends BaseProfileInputView {
    private LinearLayout layout;

    /**
     * Same order as entity.selector_items, which getSelectKeyList uses to map each box to its key.
     */
    private List<ProfileCheckBox> checkBoxList = new ArrayList<>();

    public ProfileInputCheckboxView(Context context) {
        super(context);
        init();
    }

    public ProfileInputCheckboxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputCheckboxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity entity) {
        super.setup(entity);
        for(ProfileShareEntity.SelecterItems item: entity.selector_items) {
            addSelection(item.key, item.value);
        }
    }

    private void addSelection(String id, String title) {
        ProfileCheckBox checkBox = new ProfileCheckBox(getContext());
        // Each box takes the theme colour current at setup time, so the theme must be set before
        // setup.
        checkBox.setThemeColor(getThemeColor());
        checkBox.setText(title);
        // The key is stored as the tag so setPersonalProfileEntity can match stored keys to boxes.
        checkBox.setTag(id);
        layout.addView(checkBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        checkBoxList.add(checkBox);
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        super.setPersonalProfileEntity(personalProfileEntity);
        List<String> keyList = personalProfileEntity.getSelectedKeyList();
        // Only checks boxes whose key is in the stored list; boxes already checked stay checked.
        for (ProfileCheckBox checkBox: checkBoxList) {
            if (keyList.contains(checkBox.getTag())) {
                checkBox.setChecked(true);
            }
        }
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        PersonalProfileEntity personalProfileEntity = super.getPersonalProfileEntity();

        if (personalProfileEntity == null) {
            personalProfileEntity = new PersonalProfileEntity(entity.content_id, true, entity.entry_form_key, "");
        }

        personalProfileEntity.setSelectedKeyList(getSelectKeyList());

        return personalProfileEntity;
    }

    /**
     * Collects the key of each checked box by its position in selector_items, in display order;
     * e.g. with items A, B, C and boxes 0 and 2 checked, the result is [A, C].
     */
    private List<String> getSelectKeyList() {
        List<String> selectedKeyList = new ArrayList<>();
        for(int i = 0; i < checkBoxList.size(); i++) {
            ProfileCheckBox checkBox = checkBoxList.get(i);
            if (checkBox.isChecked()) {
                selectedKeyList.add(entity.selector_items.get(i).key);
            }
        }
        return selectedKeyList;
    }

    @Override
    public boolean validation() {
        // Uses the item-level required flag; with nothing checked an error text is shown, and it
        // is cleared with null once at least one box is checked.
        if (entity.is_required) {
            List<String> selectedKeyList = getSelectKeyList();
            if (selectedKeyList.size() == 0) {
                setErrorText(getContext().getString(R.string.profile_multi_select_error_message));
                return false;
            } else {
                setErrorText(null);
            }
        }
        return true;
    }

}
