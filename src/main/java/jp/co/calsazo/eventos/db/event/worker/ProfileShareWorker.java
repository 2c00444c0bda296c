/*
 * Wraps the profile-share DAO of the contents database, storing entries and answering questions
 * about the whole stored set: whether any entry is shown, whether any is required, and which
 * avatar image matches a selector key.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

/**
 * jp.co.calsazo.eventos.db.event.worker
 * <p>
 * プロフィールシェア用
 */
public class ProfileShareWorker extends BaseWorker {
    public void insert(ProfileShareEntity... profileShareEntity) {
        this.contentsDb.ProfileShareDao().insert(profileShareEntity);
    }

    public List<ProfileShareEntity> getAll() {
        return this.contentsDb.ProfileShareDao().getAll();
    }

    /**
     * True as soon as one entry is enabled and not hidden; an empty table gives false.
     */
    public boolean isExist() {
        List<ProfileShareEntity> list = getAll();
        for (ProfileShareEntity ref : list) {
            if (ref.is_enabled && !ref.is_hidden) return true;
        }
        return false;
    }

    public boolean isRequired() {
        List<ProfileShareEntity> list = getAll();
        for (ProfileShareEntity ref : list) {
            if (ref.isRequired()) return true;
        }
        return false;
    }

    /**
     * Returns null when there is no avatar entry, when its avatar setting is not in use, or when
     * no selector item has the given key; otherwise returns the value of the first item whose key
     * matches.
     */
    public String getAvatarImagePathBySelectorItemKey(String selectorItemKey) {
        ProfileShareEntity avaterItem = getAvatarProfileShareEntity();
        if (avaterItem == null || !avaterItem.setting.avatar.is_used) return null;
        for (ProfileShareEntity.SelecterItems selectorItems : avaterItem.selector_items) {
            if (selectorItems.key.equals(selectorItemKey)) {
                return  selectorItems.value;
            }
        }
        return null;
    }

    public ProfileShareEntity getAvatarProfileShareEntity() {
        return this.contentsDb.ProfileShareDao().getAvatarProfileShareEntity();
    }
}
