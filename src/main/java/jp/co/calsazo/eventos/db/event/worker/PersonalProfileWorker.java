/*
 * Reads and writes personal profile rows in userDb, passing isTemp through to each DAO query. The
 * avatar image path and the nickname also depend on ProfileShareWorker: the avatar key is mapped
 * to an image path there, and a nickname is returned only while an avatar profile share entity
 * exists. isUnregisteredAvatar combines both lookups, and the name and mail getters return an
 * empty string when no row is found.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;
import java.util.Locale;

import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

/**
 * お客様データのパーソナルプロフィールに関するテーブルの操作
 */
public class PersonalProfileWorker extends BaseWorker {

    public void insert(PersonalProfileEntity... entities) {
        userDb.PersonalProfileDao().insert(entities);
    }

    public List<PersonalProfileEntity> getAll(boolean isTemp) {
        return userDb.PersonalProfileDao().getAll(isTemp);
    }

    public void deleteAll() {
        userDb.PersonalProfileDao().deleteAll();
    }

    /**
     * パーソナルプロフィールが存在するかを判定する
     * @param isTemp
     * @return
     */
    public boolean isExist(boolean isTemp) {
        // Existence is judged by loading every matching row and checking the list size.
        List<PersonalProfileEntity> list = getAll(isTemp);
        if (list.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * アバター画像の画像パスを取得する
     * @param isTemp
     * @return
     */
    public String getAvatarImagePath(boolean isTemp) {
        PersonalProfileEntity avatarItem = userDb.PersonalProfileDao().getAvatarPersonalProfile(isTemp);
        if (avatarItem == null) {
            return null;
        }
        if (avatarItem.getAvatar() == null) {
            return null;
        }
        // The stored avatar value is a selector item key, which ProfileShareWorker turns into an
        // image path.
        String avatarKey = avatarItem.getAvatar();
        ProfileShareWorker profileShareWorker = new ProfileShareWorker();
        return profileShareWorker.getAvatarImagePathBySelectorItemKey(avatarKey);
    }

    /**
     * Nicknameを取得する
     * @param isTemp
     * @return
     */
    public String getNickname(boolean isTemp) {
        PersonalProfileEntity entity = userDb.PersonalProfileDao().getAvatarPersonalProfile(isTemp);
        if (entity == null) {
            return null;
        }
        if (entity.getNickname() == null) {
            return null;
        }
        // Even with a nickname on the profile row, null is returned when no avatar profile share
        // entity exists.
        ProfileShareWorker shareWorker = new ProfileShareWorker();
        ProfileShareEntity shareEntity = shareWorker.getAvatarProfileShareEntity();
        if (shareEntity == null) {
            return null;
        }
        return entity.getNickname();
    }

    /**
     * アバター選択時にアバターの登録が必要かを判定する
     * @param isTemp
     * @return
     */
    public boolean isUnregisteredAvatar(boolean isTemp) {
        // With no avatar profile share entity nothing needs registering, so false is returned;
        // otherwise a missing avatar image (only when avatars are used) or a missing nickname
        // means registration is needed, e.g. is_used false with nickname present gives false.
        ProfileShareWorker shareWorker = new ProfileShareWorker();
        ProfileShareEntity shareEntity = shareWorker.getAvatarProfileShareEntity();
        if (shareEntity == null) {
            return false;
        }
        if (shareEntity.setting.avatar.is_used) {
            if (getAvatarImagePath(isTemp) == null) {
                return true;
            }
        }
        if (getNickname(isTemp) == null) {
            return true;
        }

        return false;
    }

    /**
     * 氏名を取得する
     * @param isTemp
     * @return
     */
    public String getName(boolean isTemp) {
        // An empty string, not null, is returned when there is no name row.
        String result = "";
        PersonalProfileEntity entity = userDb.PersonalProfileDao().getNamePersonalProfile(isTemp);
        if (entity == null) {
            return result;
        }
        String firstName = entity.getFirstName();
        String lastName = entity.getLastName();
        String blank = "";
        // The space is inserted only when both parts are non-empty, e.g. first "F" with empty last
        // gives "F".
        if (!firstName.isEmpty() && !lastName.isEmpty()) {
            blank = " ";
        }

        // English locales put the first name first and others put the last name first, e.g. first
        // "F" and last "L" give "F L" or "L F".
        if (Locale.getDefault().getLanguage() == Locale.ENGLISH.getLanguage()) {
            result = firstName + blank + lastName;
        } else {
            result = lastName + blank + firstName;
        }

        return result;
    }

    /**
     * メールアドレスを取得する
     * @param isTemp
     * @return
     */
    public String getMailAddress(boolean isTemp) {
        // An empty string is returned when no mail row exists; otherwise text_value is returned as
        // stored.
        PersonalProfileEntity entity = userDb.PersonalProfileDao().getMailAddressPersonalProfile(isTemp);
        if (entity == null) {
            return "";
        }
        return entity.text_value;
    }
}
