/*
 * Stamp-rally persistence: inserts for base, contents, widget, prize-detail and list rows go to
 * contentsDb through their DAOs, while the per-content user progress summary is kept in userDb.
 * Readers fetch single rows by content, stamp or reward category id, and prize contents are
 * queried against the current JST time string from DateUtils. updateUserSummary reads the existing
 * summary first, so it can either stamp updated_at on the loaded row or build a new row with
 * content_id and created_at.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.StampBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.StampContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.StampListEntity;
import jp.co.calsazo.eventos.db.event.entity.StampPrizeDetailEntity;
import jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;

public class StampWorker extends BaseWorker {
    private static final String TAG = StampWorker.class.getSimpleName();

    public void insertBase(StampBaseEntity... items) {
        contentsDb.StampBaseDao().insertBase(items);
    }

    public void insertContents(StampContentsEntity... items) {
        contentsDb.StampContentDao().insertContent(items);
    }

    public void insertWidget(StampWidgetEntity... items) {
        contentsDb.StampWidgetDao().insertWidget(items);
    }

    public void insertPrizeDetail(StampPrizeDetailEntity... items) {
        contentsDb.StampPrizeDetailDao().insertPrizeDetail(items);
    }

    public void insertList(StampListEntity... items) {
        contentsDb.StampListDao().insertStampList(items);
    }

    /**
     * A negative point quantity means "leave points alone": both must be zero or more before
     * either is written, while voucher_quantity is written every time. Example: (7, 5, -1, 2) on
     * an existing row keeps its stored points and sets vouchers to 2; on a new row the point
     * fields keep their defaults.
     */
    public void updateUserSummary(int contentId, int current_stamp_point_quantity, int total_stamp_point_quantity, int voucher_quantity) {
        UserStampSummaryEntity userSummary = getUserSummary(contentId);
        if (userSummary != null) {
            userSummary.updated_at = getCurrentTime();
        } else {
            userSummary = new UserStampSummaryEntity();
            userSummary.content_id = contentId;
            userSummary.created_at = getCurrentTime();
        }

        if (current_stamp_point_quantity >= 0 && total_stamp_point_quantity >= 0) {
            userSummary.total_stamp_point_quantity = total_stamp_point_quantity;
            userSummary.current_stamp_point_quantity = current_stamp_point_quantity;
        }
        userSummary.voucher_quantity = voucher_quantity;
        // The same insertStamp call writes both a loaded row and a freshly built one.
        userDb.StampUserDao().insertStamp(userSummary);
    }

    public List<StampContentsEntity> getPrizeContents(int content_id, int reward_category_id) {
        // A category id of -1 or lower picks the DAO overload without a category filter, and 0 or
        // above narrows the query to that category.
        if(reward_category_id > -1){
            return contentsDb.StampContentDao().getAllStampByContentId(content_id, reward_category_id, DateUtils.getCurrentJstString());
        }else{
            return contentsDb.StampContentDao().getAllStampByContentId(content_id, DateUtils.getCurrentJstString());
        }
    }

    public StampContentsEntity getStampContents(int content_id, int stamp_id) {
        return contentsDb.StampContentDao().getContentByStampId(content_id, stamp_id);
    }

    public StampBaseEntity getBaseModel(int content_id) {
        return contentsDb.StampBaseDao().getBaseById(content_id);
    }

    public StampWidgetEntity getWidgetContent(int content_id) {
        return contentsDb.StampWidgetDao().getWidgetByContentId(content_id);
    }

    public StampListEntity getStampList(int reward_category_id) {
        return contentsDb.StampListDao().getStampList(reward_category_id);
    }

    public UserStampSummaryEntity getUserSummary(int content_id) {
        return userDb.StampUserDao().getStampSummaryOfUser(content_id);
    }

    public StampPrizeDetailEntity getStampPrizeDetail(int content_id) {
        return contentsDb.StampPrizeDetailDao().getPrizeDetail(content_id);
    }

    private String getCurrentTime() {
        // Timestamps are year/month/day then 24-hour hours:minutes:seconds, formatted in the
        // device's default time zone, unlike the JST strings used for the prize query.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return sdf.format(new Date());
    }
}
