/*
 * Lets the user pick one option from a fixed list through a ProfileSingleSelectionView and stores
 * it as an option key. setup copies the display values of selector_items into the picker in list
 * order. Positions are then turned back into keys by index: a stored key becomes a picker index
 * when loading, and the picked index becomes a key when saving.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

public class ProfileInputSelectView extends BaseProfileInputView {
    ProfileSingleSelectionView singleSelectionView;

    public ProfileInputSelectView(Context context) {
        super(context);
        init();
    }

    public ProfileInputSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        singleSelectionView = new ProfileSingleSelectionView(getContext());
        setContentView(singleSelectionView);
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
        singleSelectionView.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity profileShareEntity) {
        super.setup(profileShareEntity);
        setPlaceholder(profileShareEntity.setting.place_holder);
        List<String> list = new ArrayList<>();
        // The display list keeps the order of selector_items, so picker index i always means
        // selector_items[i]; both entity methods below depend on this.
        for(ProfileShareEntity.SelecterItems item : profileShareEntity.selector_items) {
            list.add(item.value);
        }
        // A null title makes the picker dialog open without a heading.
        setSelecter(null, list.toArray(new String[0]));
    }

    private void setSelecter(String title, String[] list) {
        singleSelectionView.setStringList(title, list);
    }

    private void setPlaceholder(String placeholder) {
        singleSelectionView.setPlaceholder(placeholder);
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        super.setPersonalProfileEntity(personalProfileEntity);

        // Only the first stored key is used. For example, keys [b, c] against items with keys [a,
        // b, c] select index 1. A key matching no item leaves the selection unchanged.
        List<String> selectedList = personalProfileEntity.getSelectedKeyList();
        if (selectedList.size() > 0) {
            String key = selectedList.get(0);
            for(int i = 0; i < entity.selector_items.size(); i++) {
                if (key.equals(entity.selector_items.get(i).key)) {
                    singleSelectionView.setSelectIndex(i);
                    break;
                }
            }
        }
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        PersonalProfileEntity personalProfileEntity = super.getPersonalProfileEntity();
        if (personalProfileEntity == null) {
            personalProfileEntity = new PersonalProfileEntity(entity.content_id, true, entity.entry_form_key, "");
        }
        // NOT_SELECT (-1) or any index outside the items gives a null key, which is what is stored
        // when nothing has been chosen.
        int index = singleSelectionView.getSelectedIndex();
        String key = null;
        if (index >= 0 && index < entity.selector_items.size()) {
            key = entity.selector_items.get(index).key;
        }
        personalProfileEntity.setSelectedKey(key);
        return personalProfileEntity;
    }

    @Override
    public boolean validation() {
        if (entity.is_required) {
            // -1 is NOT_SELECT, the picker's value before any choice is confirmed.
            if (singleSelectionView.getSelectedIndex() == -1) {
                singleSelectionView.changeErrorColor();
                return false;
            } else {
                singleSelectionView.changeNormalColor();
            }
        }
        return true;
    }
}
