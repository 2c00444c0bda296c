/*
 * Declares the Room operations on `images`: a replacing bulk insert, deletion of one entity or of
 * all rows, a full listing, and a lookup of the stored file name by URL.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageEntity;

/**
 * Images of the contents: each row maps an image URL to the file it is saved as.
 */
@Dao
public interface ImageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ImageEntity... entity);

    /**
     * Matches on image_uri only, so an entity with an unknown URL deletes nothing.
     */
    @Delete
    void delete(ImageEntity entity);

    @Query("DELETE FROM images")
    void deleteAll();

    @Query("SELECT * FROM images")
    List<ImageEntity> getAll();

    /**
     * Returns the file name stored for the URL, or null when the URL is unknown.
     */
    @Query("SELECT filename FROM images WHERE image_uri = :imageUri")
    String getByImageUri(String imageUri);
}
