/*
 * Describes one profile form field as defined for a content; answer_method and entry_form_key are
 * kept as strings and parsed to enums on demand. isRequired tells whether the form should mark the
 * field required. checkRequired tells whether a user's PersonalProfileEntity satisfies the field,
 * dispatching to a check per answer method. Both treat disabled, uneditable or hidden fields as
 * non-binding: isRequired returns false and checkRequired returns true.
 */
package jp.co.calsazo.eventos.db.base.entity;

import java.util.ArrayList;
import java.util.List;

public class ProfileShareEntity {
    public int content_id;
    public int share_profile_id;
    public String entry_form_key;

    public enum DefaultEntryFormKey {
        NAME,
        ADDRESS,
        TEL,
        GENDER,
        BIRTHDAY,
        AVATAR,
        MAILADDRESS,
        UNKNOWN
    }

    public enum AnswerMethod {
        NAME,
        ADDRESS,
        TEL,
        GENDER,
        DATE,
        SINGLETEXT,
        TEXT,
        SELECT,
        CHECKBOX,
        AVATAR,
        MAILADDRESS,
        UNKNOWN
    }

    public String label;
    public boolean is_uneditable = false;
    public boolean is_required;
    public boolean is_hidden = false;
    public int priority;
    public boolean is_enabled;
    public String answer_method;
    public Setting setting;
    public List<SelecterItems> selector_items;

    /**
     * Matches the enum names exactly and case-sensitively; null or anything else gives UNKNOWN,
     * and getAnswerMethod follows the same rule.
     */
    public DefaultEntryFormKey getDefaultEntryFormKey() {
        try {
            return DefaultEntryFormKey.valueOf(this.entry_form_key);
        } catch (Exception e) {
            return DefaultEntryFormKey.UNKNOWN;
        }
    }

    public AnswerMethod getAnswerMethod() {
        try {
            return AnswerMethod.valueOf(this.answer_method);
        } catch (Exception e) {
            return AnswerMethod.UNKNOWN;
        }
    }

    /**
     * Returns values in the order of selectedKeys, taking the first item per key and skipping keys
     * with no item. For example, items {a→A, b→B} with keys [b, z, a] give [B, A]. Each selected
     * key must be non-null.
     */
    public List<String> getValues(List<String> selectedKeys) {
        List<String> values = new ArrayList<>();
        for (String selectedKey : selectedKeys) {
            for (SelecterItems items : this.selector_items) {
                if (selectedKey.equals(items.key)) {
                    values.add(items.value);
                    break;
                }
            }
        }
        return values;
    }

    public boolean isRequired() {
        if (!is_enabled || is_uneditable || is_hidden)
            return false;

        // Most methods defer to is_required. ADDRESS and AVATAR ignore it and read their
        // part-level flags, and UNKNOWN falls through to false.
        switch (this.getAnswerMethod()) {
            case SINGLETEXT:
            case TEXT:
            case GENDER:
            case DATE:
            case SELECT:
            case CHECKBOX:
            case TEL:
                return is_required;
            case MAILADDRESS:
                return is_required;
            case NAME:
                return is_required;
            // Required as soon as any one of the four address parts is required.
            case ADDRESS:
                if (setting != null && this.setting.postal_code != null && this.setting.postal_code.is_required) {
                    return true;
                }
                if (setting != null && this.setting.prefecture != null && this.setting.prefecture.is_required) {
                    return true;
                }
                if (setting != null && this.setting.address1 != null && this.setting.address1.is_required) {
                    return true;
                }
                if (setting != null && this.setting.address2 != null && this.setting.address2.is_required) {
                    return true;
                }
                return false;
            case AVATAR:
                if (setting != null && this.setting.nickname != null && this.setting.nickname.is_required) {
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Returns true when the user's data passes. A field the user cannot see or edit always passes,
     * and so does an UNKNOWN answer method.
     */
    public boolean checkRequired(PersonalProfileEntity personalEntity) {
        if (!is_enabled || is_uneditable || is_hidden)
            return true;

        switch (this.getAnswerMethod()) {
            case NAME:
                return checkRequiredName(personalEntity);
            case ADDRESS:
                return checkRequiredAddress(personalEntity);
            case TEL:
            case SINGLETEXT:
            case TEXT:
            case DATE:
                return checkRequiredText(personalEntity);
            case MAILADDRESS:
                return checkRequiredText(personalEntity);
            case GENDER:
            case SELECT:
            case CHECKBOX:
                return checkRequiredSelect(personalEntity);
            case AVATAR:
                return checkRequiredAvatar(personalEntity);
        }
        return true;
    }

    /**
     * First and last name must both be non-empty; the kana pair is checked only when the setting
     * enables use_kana.
     */
    public boolean checkRequiredName(PersonalProfileEntity personalEntity) {
        if (!this.is_required) {
            return true;
        }
        if (personalEntity == null) {
            return false;
        }
        if (personalEntity.getFirstName().isEmpty() || personalEntity.getLastName().isEmpty()) {
            return false;
        }
        if (this.setting == null || !this.setting.use_kana) {
            return true;
        }
        if (personalEntity.getFirstNameKana().isEmpty() || personalEntity.getLastNameKana().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Reads only the part-level required flags, not is_required, so an address with every part
     * optional passes even with a null personal entity.
     */
    public boolean checkRequiredAddress(PersonalProfileEntity personalEntity) {
        if (this.setting != null && this.setting.postal_code != null && this.setting.postal_code.is_required) {
            if (personalEntity == null || personalEntity.getPostalCode().isEmpty()) {
                return false;
            }
        }
        if (this.setting != null && this.setting.prefecture != null && this.setting.prefecture.is_required) {
            if (personalEntity == null || personalEntity.getPrefecture().isEmpty()) {
                return false;
            }
        }
        if (this.setting != null && this.setting.address1 != null && this.setting.address1.is_required) {
            if (personalEntity == null || personalEntity.getAddress1().isEmpty()) {
                return false;
            }
        }
        if (this.setting != null && this.setting.address2 != null && this.setting.address2.is_required) {
            if (personalEntity == null || personalEntity.getAddress2().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null or empty text_value fails only when the field is required.
     */
    public boolean checkRequiredText(PersonalProfileEntity personalEntity) {
        if (!this.is_required) {
            return true;
        }
        if (personalEntity == null || personalEntity.text_value == null || personalEntity.text_value.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Passes when at least one stored key matches a defined item, so keys of removed items do not
     * count; stored [x] with items {a, b} fails.
     */
    public boolean checkRequiredSelect(PersonalProfileEntity personalEntity) {
        if (!this.is_required) {
            return true;
        }
        if (personalEntity == null) {
            return false;
        }
        for (String selectedKey : personalEntity.getSelectedKeyList()) {
            for (SelecterItems items : this.selector_items) {
                if (selectedKey.equals(items.key)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the nickname is enforced; whether an avatar is chosen is not checked here.
     */
    public boolean checkRequiredAvatar(PersonalProfileEntity personalEntity) {
        if (this.setting == null || this.setting.nickname == null || !this.setting.nickname.is_required) {
            return true;
        }
        return personalEntity != null && !personalEntity.getNickname().isEmpty();
    }

    /**
     * One shape serves all answer methods, and each nested detail starts non-null. The top-level
     * place_holder feeds ProfileDataEntity's OtherSetting.
     */
    public static class Setting {
        public String place_holder;
        public boolean use_kana;
        public SettingDetail last_name = new SettingDetail();
        public SettingDetail first_name = new SettingDetail();
        public SettingDetail last_name_kana = new SettingDetail();
        public SettingDetail first_name_kana = new SettingDetail();
        public SettingDetail address1 = new SettingDetail();
        public SettingDetail address2 = new SettingDetail();
        public SettingDetail prefecture = new SettingDetail();
        public SettingDetail postal_code = new SettingDetail();
        public SettingDetail avatar = new SettingDetail();
        public SettingDetail nickname = new SettingDetail();
    }

    public static class SettingDetail {
        public boolean is_required;
        public boolean is_used;
        public String place_holder;
    }

    /**
     * One option of a selection field: key is what PersonalProfileEntity stores, and value is what
     * getValues and ProfileDataEntity return.
     */
    public static class SelecterItems {
        public String key;
        public String value;
    }
}
