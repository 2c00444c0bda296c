/*
 * Declares the Room operations for StaffAnnouncementEntity rows in the staff_announcement table:
 * replace-on-conflict insert, deletes, and reads filtered by content_id and optionally by
 * staff_announcement_id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.StaffAnnouncementEntity;

@Dao
public interface StaffAnnouncementDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StaffAnnouncementEntity... staffAnnouncementList);

    @Delete
    void delete(StaffAnnouncementEntity staffAnnouncementEntity);

    @Query("DELETE FROM staff_announcement")
    void deleteAll();

    @Query("SELECT * FROM staff_announcement")
    List<StaffAnnouncementEntity> getAll();

    @Query("SELECT * FROM staff_announcement WHERE content_id=:content_id order by phonetic asc")
    List<StaffAnnouncementEntity> getByContentId(int content_id);

    /**
     * Returns a single entity, so when several rows match only the first in phonetic order is
     * used.
     */
    @Query("SELECT * FROM staff_announcement WHERE content_id=:content_id and staff_announcement_id=:staff_announcement_id order by phonetic asc")
    StaffAnnouncementEntity getByDetailId(int content_id, int staff_announcement_id);
}
