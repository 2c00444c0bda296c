/*
 * Wraps the ProfileShareDao of portalDb. It stores and lists profile-share definitions, reports
 * whether any of them is shown or required, and maps an avatar selector key to its image value
 * using the single avatar definition that the DAO returns.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalProfileShareWorker extends BaseWorker {

	public void insert(ProfileShareEntity... profileShareEntity) {
		portalDb.ProfileShareDao().insert(profileShareEntity);
	}

	public List<ProfileShareEntity> getAll() {
		return portalDb.ProfileShareDao().getAll();
	}
	
	/**
	 * Returns true as soon as one definition is both enabled and not hidden; an empty table gives
	 * false.
	 */
	public boolean isExist() {
        for (ProfileShareEntity entity : getAll()) {
            if (entity.is_enabled && !entity.is_hidden) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if any definition reports isRequired(); an empty table gives false.
     */
    public boolean isRequired() {
        for (ProfileShareEntity entity : getAll()) {
            if (entity.isRequired()) {
                return true;
            }
        }
        return false;
    }
	
	/**
	 * Returns null when there is no avatar definition, when avatars are not used, or when no
	 * selector item key matches.
	 */
	public String getAvatarImagePathBySelectorItemKey(String selectorItemKey) {
		ProfileShareEntity entity = portalDb.ProfileShareDao()
				.getAvatarProfileShareEntity();
		if (entity == null) {
			return null;
		}
		if (!entity.setting.avatar.is_used) {
			return null;
		}
		List<ProfileShareEntity.SelecterItems> selecterItemsList = entity.selector_items;
		String avatarUrl = null;
		for (ProfileShareEntity.SelecterItems selecterItems : selecterItemsList) {
			if (selecterItems.key.equals(selectorItemKey)) {
				avatarUrl = selecterItems.value;
				// Stops at the first match, so the earliest item wins when keys repeat.
				break;
			}
		}
		return avatarUrl;
	}
	
	public ProfileShareEntity getAvatarProfileShareEntity() {
		return portalDb.ProfileShareDao().getAvatarProfileShareEntity();
	}
}
