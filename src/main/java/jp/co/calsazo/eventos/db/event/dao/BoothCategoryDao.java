/*
 * Declares Room access to booth categories and their booth links: REPLACE-style inserts for both
 * tables and three reads filtered by content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.BoothCategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothCategoryRefEntity;

@Dao
public interface BoothCategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BoothCategoryEntity... entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRef(BoothCategoryRefEntity... entity);

    /**
     * Passing null for parentId makes the OR branch true, so every category of the content is
     * returned; a non-null value restricts the result to that parent.
     */
    @Query("SELECT * FROM booth_category WHERE content_id = :contentId AND (:parentId IS NULL OR parent_id = :parentId)")
    List<BoothCategoryEntity> getByContentIdAndParentId(int contentId, Integer parentId);

    @Query("SELECT * FROM booth_category WHERE content_id = :contentId AND parent_id IS NULL")
    List<BoothCategoryEntity> getRootByContentId(int contentId);

    /**
     * The join keeps categories that link to booth id through booth_category_ref and whose
     * parent_id equals that same id.
     */
    @Query("SELECT c.* FROM booth_category AS c INNER JOIN booth_category_ref AS r " +
            "ON c.content_id = r.content_id AND c.booth_category_id = r.booth_category_id " +
            "WHERE c.content_id = :contentId AND r.booth_id = :id AND c.parent_id = :id")
    List<BoothCategoryEntity> getCategoryById(int contentId, int id);
}
