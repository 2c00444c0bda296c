/*
 * Declares operations for coupon widget records: bulk insert, delete one, delete all, list all,
 * and fetch a single record by content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CouponWidgetEntity;

public interface CouponWidgetDao {
    void insert(CouponWidgetEntity... couponWidgets);

    void delete(CouponWidgetEntity couponWidget);

    void deleteAll();

    List<CouponWidgetEntity> getAll();

    CouponWidgetEntity getByContentId(int content_id);
}
