/*
 * Declares Room access to the tweet_marquee table: replacing inserts and deletes of any number of
 * entities, emptying the table, and a lookup by content_id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.TweetMarqueeEntity;

@Dao
public interface TweetMarqueeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(TweetMarqueeEntity... items);

    @Delete
    public void delete(TweetMarqueeEntity... items);

    @Query("DELETE FROM tweet_marquee")
    public void deleteAll();

    /**
     * Returns null when no row matches; the query has no limit, so if several rows match only the
     * first is mapped.
     */
    @Query("SELECT * FROM tweet_marquee  WHERE content_id = :contentId")
    public TweetMarqueeEntity getById(int contentId);
}
