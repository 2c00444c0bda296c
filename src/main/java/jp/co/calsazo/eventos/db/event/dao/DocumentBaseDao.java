/*
 * Declares replace-on-conflict inserts, a full clear and a lookup by content_id for document_base
 * rows, which Room turns into code run on the database.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.DocumentBaseEntity;

@Dao
public interface DocumentBaseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBase(DocumentBaseEntity... base);

    @Query("DELETE FROM document_base")
    void deleteAllBase();

    @Query("SELECT * FROM document_base WHERE content_id=:contentId")
    DocumentBaseEntity getBaseById(int contentId);

}
