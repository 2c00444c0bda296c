/*
 * Reads and writes personal profile rows through the PersonalProfileDao of portalUserDb, and
 * checks the profile's avatar and nickname against the avatar profile-share definition that a new
 * PortalProfileShareWorker reads. Every query passes its isEntry flag unchanged to the DAO. The
 * avatar path, nickname and registration checks each fetch the profile through
 * getAvatarPersonalProfile, so they all judge the same row that this query picks.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalPersonalProfileWorker extends BaseWorker {
	public void insert(PersonalProfileEntity...personalProfileEntitys) {
		portalUserDb.PersonalProfileDao().insert(personalProfileEntitys);
	}
	
	public List<PersonalProfileEntity> getAll(boolean isEntry) {
		return portalUserDb.PersonalProfileDao().getAll(isEntry);
	}

	public void deleteAll() {
		portalUserDb.PersonalProfileDao().deleteAll();
	}

	/**
	 * Loads the full list only to test its size, so an empty list gives false.
	 */
	public boolean isExist(boolean isEntry) {
		List<PersonalProfileEntity> entitys = getAll(isEntry);
		return entitys.size() != 0;
	}
	
	/**
	 * Returns null when there is no profile or no avatar code. Otherwise the code is used as a
	 * selector item key in the share definition, and a null from that lookup passes straight
	 * through.
	 */
	public String getAvatarImagePath(boolean isEntry) {
		PersonalProfileEntity personalProfileEntity = portalUserDb
				.PersonalProfileDao().getAvatarPersonalProfile(isEntry);
		if (personalProfileEntity == null || personalProfileEntity.getAvatar() == null) {
			return null;
		}
		String avatarCode = personalProfileEntity.getAvatar();
		PortalProfileShareWorker profileShareWorker = new PortalProfileShareWorker();
		return profileShareWorker.getAvatarImagePathBySelectorItemKey(avatarCode);
	}
	
	/**
	 * The nickname is returned only while an avatar share definition exists. A missing profile,
	 * nickname or definition each give null.
	 */
	public String getNickname(boolean isEntry) {
		PersonalProfileEntity personalProfileEntity = portalUserDb
				.PersonalProfileDao().getAvatarPersonalProfile(isEntry);
		if (personalProfileEntity == null || personalProfileEntity.getNickname() == null) {
			return null;
		}
		PortalProfileShareWorker profileShareWorker = new PortalProfileShareWorker();
		ProfileShareEntity profileShareEntity = profileShareWorker
				.getAvatarProfileShareEntity();
		if (profileShareEntity == null) {
			return null;
		}
		return personalProfileEntity.getNickname();
		
	}
	
	/**
	 * With no share definition nothing is asked of the user, so the result is false. Otherwise a
	 * missing profile, a missing avatar while avatars are in use, or a missing nickname each give
	 * true. Example: avatars in use, nickname set, avatar null gives true.
	 */
	public boolean isUnregisteredAvatar(boolean isEntry) {
		PortalProfileShareWorker profileShareWorker = new PortalProfileShareWorker();
		ProfileShareEntity profileShareEntity = profileShareWorker.getAvatarProfileShareEntity();
		if (profileShareEntity == null) {
			return false;
		}
		PersonalProfileEntity personalProfileEntity = portalUserDb.PersonalProfileDao()
				.getAvatarPersonalProfile(isEntry);
		if (personalProfileEntity == null) {
			return true;
		}
		// A null avatar only counts as missing while setting.avatar.is_used is on.
		if (profileShareEntity.setting.avatar.is_used && personalProfileEntity.getAvatar() == null) {
			return true;
		}
		if (personalProfileEntity.getNickname() == null) {
			return true;
		}
		return false;
	}
}
