/*
 * Merges a field's form definition (ProfileShareEntity) with the user's stored answer
 * (PersonalProfileEntity) into one object per field. The constructor copies key, type, label,
 * priority and the required flag, then picks a Setting subclass by answer method. NAME, ADDRESS
 * and AVATAR get dedicated layouts; every other method, UNKNOWN included, gets OtherSetting. Each
 * definition selector item becomes a SelectorItem flagged with whether the user chose it. A null
 * personalEntity leaves every user value at its empty default.
 */
package jp.co.calsazo.eventos.db.base.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfileDataEntity {

    /**
     * A no-arg instance has empty strings, priority 0, required false and no setting until
     * createUserIdEntity sets one.
     */
    private String key = "";
    private String type = "";
    private String label = "";
    private Integer priority = 0;
    private Boolean required = false;
    private Setting setting = null;
    private List<SelectorItem> selector_items = new ArrayList<>();


    public ProfileDataEntity() {
    }

    /**
     * shareEntity, its setting and its selector_items must be non-null, since every branch and the
     * loop dereference them.
     */
    public ProfileDataEntity(ProfileShareEntity shareEntity, PersonalProfileEntity personalEntity) {

        this.key = shareEntity.entry_form_key;
        this.type = shareEntity.answer_method;
        this.label = shareEntity.label;
        this.priority = shareEntity.priority;
        this.required = shareEntity.is_required;
        // getAnswerMethod maps a null or unknown answer_method to UNKNOWN, so the switch always
        // reaches a branch and setting ends non-null.
        ProfileShareEntity.AnswerMethod answer_method = shareEntity.getAnswerMethod();
        switch (answer_method) {
            case NAME:
                this.setting = new NameSetting(shareEntity.setting, personalEntity);
                break;
            case ADDRESS:
                this.setting = new AddressSetting(shareEntity.setting, personalEntity);
                break;
            case AVATAR:
                this.setting = new AvatarSetting(shareEntity, personalEntity);
                break;
            default:
                this.setting = new OtherSetting(shareEntity, personalEntity);
                break;
        }
        // Each item also receives the answer method, so SelectorItem knows whether to match avatar
        // entries by value or by key.
        for (ProfileShareEntity.SelecterItems items : shareEntity.selector_items) {
            this.selector_items.add(new SelectorItem(items, personalEntity, shareEntity.getAnswerMethod()));
        }
    }
    /**
     * Mutates and returns this rather than a new instance. The type becomes "ID" and the setting
     * is replaced, while key, label and selector items stay as they were.
     */
    public ProfileDataEntity createUserIdEntity(int accountId) {
        this.type = "ID";
        this.setting = new UserIdSetting(accountId);
        return this;
    }



    /**
     * Empty base type, so the setting field can hold any layout below; the subclasses are inner
     * classes and keep a reference to the outer entity.
     */
    class Setting {
    }

    class NameSetting extends Setting {

        private Item last_name = new Item();
        private Item first_name = new Item();
        private Item last_name_kana = new Item();
        private Item first_name_kana = new Item();
        private Boolean use_kana;

        /**
         * Copies the use_kana flag and the placeholders for all four name parts, whose details
         * must be non-null. User values are filled only when a personal entity exists, and come
         * back as "" for parts never saved.
         */
        public NameSetting(ProfileShareEntity.Setting shareSetting, PersonalProfileEntity personalEntity) {
            super();
            this.use_kana = shareSetting.use_kana;
            this.last_name.place_holder = shareSetting.last_name.place_holder;
            this.first_name.place_holder = shareSetting.first_name.place_holder;
            this.last_name_kana.place_holder = shareSetting.last_name_kana.place_holder;
            this.first_name_kana.place_holder = shareSetting.first_name_kana.place_holder;
            if (personalEntity != null) {
                this.last_name.user_value = personalEntity.getLastName();
                this.first_name.user_value = personalEntity.getFirstName();
                this.last_name_kana.user_value = personalEntity.getLastNameKana();
                this.first_name_kana.user_value = personalEntity.getFirstNameKana();
            }
        }

        private class Item {
            public String place_holder = "";
            public String user_value = "";
        }
    }

    class AddressSetting extends Setting {

        private Item postal_code = new Item();
        private Item prefecture = new Item();
        private Item address1 = new Item();
        private Item address2 = new Item();

        /**
         * Each address part takes its own required flag from the definition, independent of the
         * field-level required copied by the outer constructor.
         */
        public AddressSetting(ProfileShareEntity.Setting shareSetting, PersonalProfileEntity personalEntity) {
            super();
            this.postal_code.required = shareSetting.postal_code.is_required;
            this.postal_code.place_holder = shareSetting.postal_code.place_holder;
            this.prefecture.required = shareSetting.prefecture.is_required;
            this.prefecture.place_holder = shareSetting.prefecture.place_holder;
            this.address1.required = shareSetting.address1.is_required;
            this.address1.place_holder = shareSetting.address1.place_holder;
            this.address2.required = shareSetting.address2.is_required;
            this.address2.place_holder = shareSetting.address2.place_holder;
            if (personalEntity != null) {
                this.postal_code.user_value = personalEntity.getPostalCode();
                this.prefecture.user_value = personalEntity.getPrefecture();
                this.address1.user_value = personalEntity.getAddress1();
                this.address2.user_value = personalEntity.getAddress2();
            }
        }

        private class Item {
            public Boolean required = false;
            public String place_holder = "";
            public String user_value = "";
        }
    }

    class AvatarSetting extends Setting {

        private Avatar avatar = new Avatar();
        private Nickname nickname = new Nickname();

        public AvatarSetting(ProfileShareEntity shareEntity, PersonalProfileEntity personalEntity) {
            super();
            this.avatar.used = shareEntity.setting.avatar.is_used;
            this.nickname.required = shareEntity.setting.nickname.is_required;
            this.nickname.place_holder = shareEntity.setting.nickname.place_holder;
            if (personalEntity != null) {
                // The stored avatar is a key and is resolved to the matching item's value; for
                // example, stored "a2" with items {a1→x, a2→y} gives "y".
                this.avatar.user_value = getAvatarImagePath(shareEntity.selector_items, personalEntity);
                this.nickname.user_value = personalEntity.getNickname();
            }
        }
        /**
         * Returns the value of the first item whose key equals the stored avatar key, or "" if
         * none matches; each item key must be non-null because equals is called on it.
         */
        private String getAvatarImagePath(List<ProfileShareEntity.SelecterItems> selecterItems, PersonalProfileEntity personalEntity) {
            for (ProfileShareEntity.SelecterItems item : selecterItems) {
                if (item.key.equals(personalEntity.getAvatar())) {
                    return item.value;
                }
            }
            return "";
        }
        private class Avatar {
            public Boolean used = false;
            public String user_value = "";
        }
        private class Nickname {
            public Boolean required = false;
            public String place_holder = "";
            public String user_value = "";
        }
    }

    class OtherSetting extends Setting {

        public String place_holder = "";
        public String user_value = "";

        public OtherSetting(ProfileShareEntity shareEntity, PersonalProfileEntity personalEntity) {
            super();
            this.place_holder = shareEntity.setting.place_holder;
            if (personalEntity != null) {
                // Selection-based methods show the values of the chosen items, while every other
                // method, UNKNOWN included, shows the raw text_value.
                switch (shareEntity.getAnswerMethod()) {
                    case SELECT:
                    case CHECKBOX:
                    case GENDER:
                        this.user_value = buildUserValue(shareEntity.selector_items, personalEntity.selector_value);
                        break;
                    default:
                        this.user_value = personalEntity.text_value;
                        break;
                }
            }
        }

        /**
         * Keeps the user's selection order, skips keys no longer defined, and joins the rest with
         * newlines. For example, with items {m→Male, f→Female}, selections [f, m] give
         * "Female\nMale" and [m, x] give "Male".
         */
        private String buildUserValue(List<ProfileShareEntity.SelecterItems> selecterItems, List<HashMap<String, String>> userSelectedItems) {
            List<String> values = new ArrayList<>();
            for (HashMap<String, String> selectedItem : userSelectedItems) {
                String key = selectedItem.get("key");
                ProfileShareEntity.SelecterItems items = findSelectorItemByKey(selecterItems, key);
                if (items != null) {
                    values.add(items.value);
                }
            }
            return TextUtils.join("\n", values);
        }

        /**
         * Linear search that returns the first item with an equal key, or null; a null key matches
         * nothing.
         */
        private ProfileShareEntity.SelecterItems findSelectorItemByKey(List<ProfileShareEntity.SelecterItems> selecterItems, String key) {
            for (ProfileShareEntity.SelecterItems items : selecterItems) {
                if (items.key.equals(key)) {
                    return items;
                }
            }
            return null;
        }
    }

    class UserIdSetting extends Setting {
        public String place_holder = "";
        public String user_value = "";
        public UserIdSetting(int accountId) {
            super();
            // Negative ids leave user_value as "", so 42 becomes "42" while -1 shows nothing;
            // place_holder is never set and stays "".
            if (accountId >= 0) {
                this.user_value = String.valueOf(accountId);
            }
        }
    }

    class SelectorItem {

        private String key = "";
        private String value = "";
        private Boolean user_value = false;

        /**
         * user_value is true when the user's stored selections include this item's key, and stays
         * false when there is no personal entity.
         */
        public SelectorItem(ProfileShareEntity.SelecterItems item, PersonalProfileEntity personalEntity, ProfileShareEntity.AnswerMethod answerMethod) {
            this.key = item.key;
            this.value = item.value;
            if (personalEntity != null) {
                this.user_value = contains(personalEntity.selector_value, item.key, answerMethod.equals(ProfileShareEntity.AnswerMethod.AVATAR));
            }
        }

        // Avatar selections are stored under "value", all others under "key"
        private Boolean contains(List<HashMap<String, String>> selecterItems, String selectedKey, Boolean isAvatarItem) {
            Boolean isContains = false;
            // A null item key can never count as selected, so it returns false before scanning.
            if (selectedKey == null) {
                return isContains;
            }
            for (HashMap<String, String> item : selecterItems) {
                // setAvatar stores "avatar" as the key of every avatar entry, so for avatar items
                // only the value can match a specific item key.
                String searchKey = item.get(isAvatarItem ? "value" : "key");
                if (selectedKey.equals(searchKey)) {
                    return true;
                }
            }
            return isContains;
        }
    }
}
