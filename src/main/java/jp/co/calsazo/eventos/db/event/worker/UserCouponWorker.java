/*
 * Tracks coupons the user has used, in userDb, and builds the sync request for them. useCoupon
 * records a use once, and getListContentIds and getListCouponIds group the stored uses by content.
 * getRequestSync packs those groups into a JSON request, and updateSyncCoupon and deleteAll change
 * the stored rows in bulk.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.CouponRequestEntity;
import jp.co.calsazo.eventos.db.event.entity.UserCouponEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserCouponWorker extends BaseWorker {
    private static final String TAG = UserCouponWorker.class.getSimpleName();

    public void insert(UserCouponEntity... items) {
        userDb.UserCouponDao().insert(items);
    }

    public List<UserCouponEntity> getAll() {
        return userDb.UserCouponDao().getAll();
    }

    public UserCouponEntity getById(int couponId) {
        return userDb.UserCouponDao().getById(couponId);
    }

    public void useCoupon(int couponId, int contentId, boolean is_sync_with_server) {
        // Only the first use is recorded: an existing row is left untouched, including its used_at
        // and sync flag.
        UserCouponEntity entity = getById(couponId);
        if (entity == null) {
            entity = new UserCouponEntity();
            entity.coupon_id = couponId;
            entity.content_id = contentId;
            // used_at holds the current time in EVDate's JSON string form.
            entity.used_at = new EVDate().jsonString();
            entity.is_sync_with_server = is_sync_with_server;
            userDb.UserCouponDao().insert(entity);
        }
    }

    public List<Integer> getListContentIds() {
        return userDb.UserCouponDao().getListContentIds();
    }

    public List<CouponRequestEntity.Coupon> getListCouponIds(int content_id) {
        return userDb.UserCouponDao().getListCouponIds(content_id);
    }


    public void updateSyncCoupon() {
        userDb.UserCouponDao().updateSyncDone();
    }

    /**
     * クーポン同期リクエストデータの作成
     */
    public JSONObject getRequestSync() {
        List<Integer> listContenId = getListContentIds();

        JSONObject jParams = new JSONObject();
        try {
            jParams.put("os", "android");
            List<CouponRequestEntity> listRequestEntity = new ArrayList<>();
            // Content ids with no listed coupons are skipped, so no empty groups are sent.
            for (Integer content_id : listContenId) {
                List<CouponRequestEntity.Coupon> couponEntities = getListCouponIds(content_id);

                if (!couponEntities.isEmpty()) {
                    listRequestEntity.add(new CouponRequestEntity(content_id, couponEntities));
                }
            }
            // Null means there is nothing to send; it is also returned on a JSON failure below.
            if (listRequestEntity.isEmpty()) return null;
            // The list is serialized with Gson and parsed back into a JSONArray so it can sit
            // inside the org.json object, giving {"os":"android","coupons":[...]}.
            jParams.putOpt("coupons", new JSONArray(new Gson().toJson(listRequestEntity)));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jParams;
    }

    public void deleteAll() {
        userDb.UserCouponDao().deleteAll();
    }
}
