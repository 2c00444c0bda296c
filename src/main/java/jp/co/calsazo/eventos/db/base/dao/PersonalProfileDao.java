/*
 * Declares personal profile data operations: bulk insert; deletes by entity, by content id, or of
 * all rows; and lookups by content id, of all rows, or of single name, avatar and mail-address
 * profiles, each filtered by an editable flag.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;

public interface PersonalProfileDao {
    void insert(PersonalProfileEntity... entities);

    void delete(PersonalProfileEntity entity);

    void deleteAll();

    void deleteByContentId(int contentId);

    List<PersonalProfileEntity> getByContentId(int contentId, boolean editable);

    List<PersonalProfileEntity> getAll(boolean editable);

    PersonalProfileEntity getNamePersonalProfile(boolean editable);

    PersonalProfileEntity getAvatarPersonalProfile(boolean editable);

    PersonalProfileEntity getMailAddressPersonalProfile(boolean editable);
}
