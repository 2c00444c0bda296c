/*
 * Holds one user's answer to a profile form field, either as free text in text_value or as
 * key/value maps in selector_value. Named getters read fixed keys from selector_value. Each group
 * setter clears the list before appending, so only one group (name, address, avatar or selected
 * keys) is held at a time. The three @Expose fields are the ones Gson includes when it is built to
 * require that annotation.
 */
package jp.co.calsazo.eventos.db.base.entity;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class PersonalProfileEntity {
    public int content_id;
    public boolean is_share;

    @Expose
    public String entry_form_key = "";
    @Expose
    public String text_value = "";
    @Expose
    public List<HashMap<String, String>> selector_value = new ArrayList<>();


    /**
     * Returns the value of the first map whose "key" equals the argument. A missing map and a null
     * value both yield "", so callers can call isEmpty without a null check.
     */
    private String getValue(String key) {
        for (HashMap<String, String> item : this.selector_value) {
            if (!Objects.equals(item.get("key"), key)) {
                continue;
            }
            final String value = item.get("value");
            return value == null ? "" : value;
        }
        return "";
    }

    /**
     * Appends rather than replaces, so callers clear selector_value first; otherwise getValue
     * would resolve duplicates to the earliest entry.
     */
    private void setValue(String key, String value) {
        HashMap<String, String> item = new HashMap<>();
        item.put("key", key);
        item.put("value", value);
        this.selector_value.add(item);
    }

    /**
     * Adds a map holding only "key", the form used for selection lists; getValue on such an entry
     * returns "".
     */
    private void setKey(String key) {
        HashMap<String, String> item = new HashMap<>();
        item.put("key", key);
        this.selector_value.add(item);
    }


    public PersonalProfileEntity(
            int content_id,
            boolean is_share,
            String entryFormKey,
            String textValue
    ) {
        this.content_id = content_id;
        this.is_share = is_share;
        this.entry_form_key = entryFormKey;
        this.text_value = textValue;
    }

    public String getFirstName() {
        return this.getValue("first_name");
    }

    public String getLastName() {
        return this.getValue("last_name");
    }

    public String getFirstNameKana() {
        return this.getValue("first_name_kana");
    }

    public String getLastNameKana() {
        return this.getValue("last_name_kana");
    }

    /**
     * Clearing first drops any earlier address, avatar or selection entries.
     */
    public void setName(String firstName, String lastName, String firstNameKana, String lastNameKana) {
        this.selector_value.clear();
        this.setValue("first_name", firstName);
        this.setValue("last_name", lastName);
        this.setValue("first_name_kana", firstNameKana);
        this.setValue("last_name_kana", lastNameKana);
    }

    public String getPostalCode() {
        return this.getValue("postal_code");
    }

    public String getPrefecture() {
        return this.getValue("prefecture");
    }

    public String getAddress1() {
        return this.getValue("address1");
    }

    public String getAddress2() {
        return this.getValue("address2");
    }

    public void setAddress(String postalCode, String prefecture, String address1, String address2) {
        this.selector_value.clear();
        this.setValue("postal_code", postalCode);
        this.setValue("prefecture", prefecture);
        this.setValue("address1", address1);
        this.setValue("address2", address2);
    }

    public String getAvatar() {
        return this.getValue("avatar");
    }

    public String getNickname() {
        return this.getValue("nickname");
    }

    /**
     * The avatar key is stored as the "value" of the "avatar" entry, which is what
     * ProfileDataEntity's avatar matching reads.
     */
    public void setAvatar(String avatarKey, String nickname) {
        this.selector_value.clear();
        this.setValue("avatar", avatarKey);
        this.setValue("nickname", nickname);
    }

    /**
     * Returns the first non-null key in list order, or "" for an empty list; after setName this
     * would be "first_name".
     */
    public String getSelectedKey() {
        for (HashMap<String, String> item : this.selector_value) {
            String key = item.get("key");
            if (key != null) {
                return key;
            }
        }
        return "";
    }

    /**
     * A null key leaves the list empty, so getSelectedKey then returns "".
     */
    public void setSelectedKey(String key) {
        this.selector_value.clear();
        if (key != null) {
            this.setKey(key);
        }
    }

    public List<String> getSelectedKeyList() {
        List<String> keyList = new ArrayList<>();
        for (HashMap<String, String> item : this.selector_value) {
            String key = item.get("key");
            if (key != null) {
                keyList.add(key);
            }
        }
        return keyList;
    }

    /**
     * A null element in keyList is stored as a map with a null key, and getSelectedKeyList skips
     * it.
     */
    public void setSelectedKeyList(List<String> keyList) {
        this.selector_value.clear();
        for (String key : keyList) {
            this.setKey(key);
        }
    }
}
