/*
 * Declares operations on profile share settings: inserting one or more entities, deleting one or
 * all, and reading all, by content id, or the avatar entry.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

/**
 * プロフィール共有設定を操作するDAO
 *
 * @see ProfileShareEntity
 */
public interface ProfileShareDao {

    void insert(ProfileShareEntity... profileShareEntities);

    void delete(ProfileShareEntity profileShareEntity);

    void deleteAll();

    List<ProfileShareEntity> getAll();

    List<ProfileShareEntity> getByContentId(final int contentId);

    ProfileShareEntity getAvatarProfileShareEntity();

}
