/*
 * Declares Room access to the user_stamp table: replacing inserts of UserStampSummaryEntity rows,
 * emptying the table, and reading at most one row for a user_id, which is null when no row
 * matches.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;

@Dao
public interface UserStampDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertStamp(UserStampSummaryEntity... items);

    @Query("DELETE FROM user_stamp")
    void deleteAll();

    @Query("Select * FROM user_stamp WHERE user_id = :userId limit 1")
    UserStampSummaryEntity getStampSummaryOfUser(int userId);

}
