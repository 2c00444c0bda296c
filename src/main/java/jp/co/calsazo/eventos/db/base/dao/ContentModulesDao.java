/*
 * Declares the queries over content_modules, which pairs a content_id with a module_id. The Impl
 * classes in this package carry them out.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;

/**
 * Which module each content belongs to.
 */
@Dao
public interface ContentModulesDao {
    /**
     * Rows that clash on the table's key are replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ContentModulesEntity... entitys);

    /**
     * Returns null when the content is not registered.
     */
    @Query("SELECT * FROM content_modules WHERE content_id=:content_id")
    ContentModulesEntity getByContentId(int content_id);

    /**
     * Gives an empty list, not null, when no content has the module.
     */
    @Query("SELECT * FROM content_modules WHERE module_id=:module_id")
    List<ContentModulesEntity> getByModuleId(int module_id);

    /**
     * Matches only when the content is stored under exactly this module; otherwise it returns
     * null.
     */
    @Query("SELECT * FROM content_modules WHERE content_id=:content_id AND module_id=:module_id")
    ContentModulesEntity getByContentModuleId(int content_id, int module_id);
}
