/*
 * Declares Room's access to the search_history table: upserting entries, deleting them per
 * module_id or all at once, and listing one module's entries with the newest first.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.SearchHistoryEntity;

@Dao
public interface SearchHistoryDao {
    /**
     * On a key conflict the existing row is replaced rather than the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(SearchHistoryEntity... histories);

    @Query("DELETE FROM search_history WHERE module_id=:id")
    public void deleteByModuleId(int id);

    @Query("DELETE FROM search_history")
    public void deleteAll();

    @Query("SELECT * FROM search_history WHERE module_id=:id ORDER BY update_date DESC")
    public List<SearchHistoryEntity> getByModuleId(int id);
}
