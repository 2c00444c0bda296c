/*
 * Declares the Room queries on the coupon table. Inserts replace rows whose key already exists.
 * Coupons can be deleted one at a time or all at once, and looked up by coupon_id. Two reads per
 * content keep only rows with is_visible 1 where either visible_period is 0 or the time lies
 * inside the optional start and end dates.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CouponEntity;

@Dao
public interface CouponDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CouponEntity... coupons);

    @Delete
    void delete(CouponEntity coupon);

    @Query("DELETE FROM coupon")
    void deleteAll();

    @Query("SELECT * FROM coupon")
    List<CouponEntity> getAll();

    /**
     * Uses the same filter as getByContentId but compares against SQLite's CURRENT_TIMESTAMP, not
     * a time from the caller. AND binds tighter than OR, so visible_period = 0 skips both date
     * checks.
     */
    @Query("SELECT count(*) FROM coupon WHERE content_id=:content_id and is_visible = 1 and (visible_period = 0 OR (visible_start_date is null OR (visible_start_date <= CURRENT_TIMESTAMP)) and (visible_end_date is null OR (visible_end_date > CURRENT_TIMESTAMP)))")
    int getCountByContentId(int content_id);

    /**
     * Visible coupons of the content at the time now.
     */
    @Query("SELECT * FROM coupon WHERE content_id=:content_id and is_visible = 1 and (visible_period = 0 OR (visible_start_date is null OR (visible_start_date <= :now)) and (visible_end_date is null OR (visible_end_date > :now))) order by priority asc, coupon_id asc")
    List<CouponEntity> getByContentId(int content_id, String now);

    /**
     * Returns the one row whose coupon_id matches.
     */
    @Query("SELECT * FROM coupon WHERE coupon_id=:coupon_id")
    CouponEntity getById(int coupon_id);
}
