/*
 * Declares Room access to division rows and their division_ref links, with reads ordered by
 * sort_index.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.DivisionEntity;
import jp.co.calsazo.eventos.db.event.entity.DivisionRefEntity;

@Dao
public interface DivisionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DivisionEntity... divisions);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRef(DivisionRefEntity... divisionRefs);

    @Query("SELECT * FROM divisions WHERE division_id=:id")
    DivisionEntity getByDivisionId(int id);

    /**
     * sort_index順にソート
     */
    @Query("SELECT * FROM divisions WHERE division_id IN(:ids) ORDER BY sort_index ASC")
    List<DivisionEntity> getByDivisionIds(int[] ids);

    @Query("SELECT * FROM divisions ORDER BY sort_index ASC")
    List<DivisionEntity> getAll();

    /**
     * Both filters must match; parameters bind by name, so their order in the signature does not
     * matter.
     */
    @Query("SELECT * FROM division_ref " +
            "WHERE parent_division_id=:parentDivisionId " +
            "AND division_id=:divisionId")
    List<DivisionRefEntity> getRef(int divisionId, int parentDivisionId);

    @Delete
    void delete(DivisionEntity division);

    /**
     * Clears only divisions; division_ref rows stay until deleteAllRef is called.
     */
    @Query("DELETE FROM divisions")
    void deleteAll();

    @Query("DELETE FROM division_ref")
    void deleteAllRef();
}
