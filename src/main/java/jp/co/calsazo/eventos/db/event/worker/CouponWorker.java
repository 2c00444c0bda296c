/*
 * Stores coupons and coupon widget settings, and reads coupons into a CouponModel. Each read
 * fetches CouponEntity rows and marks each one used or unused by looking up its coupon_id in the
 * user database's UserCouponDao. It then converts the list into CouponModel.Contents through a
 * Gson round trip (serialize to JSON, parse back), so fields carry over by matching JSON names.
 * getByContentId and getWidgetContents filter rows using the current JST time string.
 * getWidgetContents also caps the list at the widget's number_of_display.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.CouponEntity;
import jp.co.calsazo.eventos.db.event.entity.CouponWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.UserCouponEntity;
import jp.co.calsazo.eventos.model.LinkModel;
import jp.co.calsazo.eventos.model.event.CouponModel;

/**
 * CouponWorkerクラス : クーポン情報に対して行う処理のクラス
 */
public class CouponWorker extends BaseWorker {

    private static final String TAG = CouponWorker.class.getSimpleName();

    /**
     * コンテンツ情報のインサート
     * @param coupon クーポン
     */
    public void insert(CouponEntity... coupon) {
        contentsDb.CouponDao().insert(coupon);
    }

    /**
     * クーポン情報取得（全件）
     * @return クーポン情報モデル
     */
    public CouponModel getAll() {
        CouponModel model = new CouponModel();

        List<CouponEntity> couponList = contentsDb.CouponDao().getAll();
        // When the DAO returns null, contents is left as the new CouponModel set it.
        if (couponList != null) {
            //使用済みのチェック
            couponList = setIsUsed(couponList);

            // JSONデータからコンテンツモデルに変換
            String json = gson.toJson(couponList);
            // The anonymous TypeToken subclass lets Gson know the list's element type at runtime;
            // List.class alone would lose it.
            Type digestListType = new TypeToken<List<CouponModel.Contents>>() {
            }.getType();

            model.contents = gson.fromJson(json, digestListType);
        }

        return model;
    }

    /**
     * クーポン情報取得（コンテンツIDと現在時刻から）
     * @param contentId コンテンツID
     * @return クーポン情報モデル
     */
    public CouponModel getByContentId(int contentId) {
        CouponModel model = new CouponModel(contentId);

        // コンテンツ名をタイトルとして格納
        model.contentTitle = contentsDb.ContentsInfoDao().getTitleById(contentId);

        // The current JST time string is passed to the query together with the content ID.
        List<CouponEntity> couponList = contentsDb.CouponDao().getByContentId(contentId, DateUtils.getCurrentJstString());
        if (couponList != null) {
            //使用済みのチェック
            couponList = setIsUsed(couponList);

            // JSONデータからコンテンツモデルに変換
            String json = gson.toJson(couponList);
            Type digestListType = new TypeToken<List<CouponModel.Contents>>() {
            }.getType();

            model.contents = gson.fromJson(json, digestListType);
        }

        return model;
    }

    /**
     * コンテンツのIDチェック
     * @param couponId クーポンID
     * @return 存在有無
     */
    public boolean isContentById(int couponId) {
        CouponEntity entity = contentsDb.CouponDao().getById(couponId);
        return entity != null;
    }

    /**
     * クーポン情報取得
     * @param couponId クーポンID
     * @return クーポンモデル
     */
    public CouponModel getById(int couponId) {
        CouponModel model = new CouponModel();

        CouponEntity coupon = contentsDb.CouponDao().getById(couponId);
        if (coupon != null) {
            // クーポン名をコンテンツ名とする
            model.contentTitle = coupon.items.coupon_name;

            // 詰め替え
            List<CouponEntity> couponList = new ArrayList<>();
            // Wrapped in a one-element list so the same setIsUsed and Gson conversion used by the
            // list readers apply here too.
            couponList.add(coupon);

            //使用済のチェック
            couponList = setIsUsed(couponList);

            // JSONデータからコンテンツモデルに変換
            String json = gson.toJson(couponList);
            Type digestListType = new TypeToken<List<CouponModel.Contents>>() {
            }.getType();

            model.contents = gson.fromJson(json, digestListType);
        }

        return model;
    }

    /**
     * クーポンが使われているか否かをセットする
     * @param couponList クーポン一覧
     * @return クーポンの使用データのセットされたクーポン一覧
     */
    protected List<CouponEntity> setIsUsed(List<CouponEntity> couponList) {

        // DBからクーポンの使用有無を判別しクーポン一覧にセット
        for (int i = 0; i < couponList.size(); i++) {
            // One user-database query per coupon, so the cost grows with the size of the list.
            UserCouponEntity userCouponEntity = userDb.UserCouponDao().getById(couponList.get(i).coupon_id);

            // 使用したクーポンのフラグを立てる　使用したクーポンはリストに含まれている
            couponList.get(i).is_used = userCouponEntity != null;
        }

        return couponList;
    }

    /**
     * ウイジェットのインサート
     * @param coupon クーポン
     */
    public void insertWidget(CouponWidgetEntity... coupon) {
        contentsDb.CouponWidgetDao().insert(coupon);
    }

    /**
     * ウイジェット情報取得
     * @param contentId コンテンツID
     * @return ウイジェット情報
     */
    public CouponWidgetEntity getWidgetByContentId(int contentId) {
        return contentsDb.CouponWidgetDao().getByContentId(contentId);
    }

    /**
     * コンテンツIDに紐づくクーポンの数
     * @param contentId コンテンツID
     * @return 件数
     */
    public int getCountByContentId(int contentId) {
        return contentsDb.CouponDao().getCountByContentId(contentId);
    }

    /**
     * ウイジェット設定の表示数に従ったクーポンデータのリストを返す
     * @param contentId コンテンツID
     * @return ウェジットの設定数に従ったクーポンデータリスト
     */
    public List<CouponEntity> getWidgetContents(int contentId) {
        CouponWidgetEntity couponWidgetEntity = getWidgetByContentId(contentId);

        // A missing widget setting, or a display count of zero or less, returns an empty list
        // without querying coupons.
        if (couponWidgetEntity == null || couponWidgetEntity.number_of_display <= 0) {
            return new ArrayList<>();
        }

        List<CouponEntity> couponEntityList = contentsDb.CouponDao().getByContentId(contentId, DateUtils.getCurrentJstString());

        if (couponEntityList == null || couponEntityList.size() ==0) {
            return new ArrayList<>();
        }

        // Example: with number_of_display 5 and 3 coupons this takes subList(0, 3); with
        // number_of_display 2 and 3 coupons it takes subList(0, 2). The sublist is a view of the
        // DAO's list, and setIsUsed marks only those entries.
        return setIsUsed(couponEntityList.subList(0, couponWidgetEntity.number_of_display > couponEntityList.size() ? couponEntityList.size() : couponWidgetEntity.number_of_display));
    }
}
