/*
 * Declares access to user_coupon rows, each pairing a content_id and coupon_id with a used_at
 * string and an is_sync_with_server flag. getListContentIds and getListCouponIds select only rows
 * whose flag is 0, and updateSyncDone sets the flag to 1 on every row. Inserts replace conflicting
 * rows.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CouponRequestEntity;
import jp.co.calsazo.eventos.db.event.entity.UserCouponEntity;

@Dao
public interface UserCouponDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(UserCouponEntity... items);

    @Delete
    public void delete(UserCouponEntity item);

    /**
     * No WHERE clause, so this sets the flag on every row in the table, including rows inserted
     * after the last read.
     */
    @Query("UPDATE user_coupon set is_sync_with_server = 1")
    public void updateSyncDone();


    @Query("DELETE FROM user_coupon")
    public void deleteAll();

    @Query("SELECT * FROM user_coupon")
    public List<UserCouponEntity> getAll();

    @Query("SELECT * FROM user_coupon WHERE coupon_id=:couponId")
    public UserCouponEntity getById(int couponId);

    @Query("SELECT DISTINCT content_id FROM user_coupon WHERE is_sync_with_server = 0")
    public List<Integer> getListContentIds();

    /**
     * Only coupon_id and used_at are selected, and they are passed to the Coupon constructor in
     * that order.
     */
    @Query("SELECT coupon_id, used_at FROM user_coupon WHERE " +
            " content_id=:contentId AND is_sync_with_server = 0")
    public List<CouponRequestEntity.Coupon> getListCouponIds(int contentId);

}
