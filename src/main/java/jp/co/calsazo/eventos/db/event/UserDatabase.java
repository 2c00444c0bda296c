/*
 * Declares a Room database type that groups per-user records (search history, view history,
 * favorites, document view and download logs, coupons, stamps, tickets, live-map data and
 * questionnaire answers) behind one DAO getter each. Callers get a concrete instance and fetch
 * DAOs from it, and those DAOs share that instance's connection and transactions.
 */
package jp.co.calsazo.eventos.db.event;

import androidx.room.RoomDatabase;

import jp.co.calsazo.eventos.db.base.dao.PersonalProfileDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentDownloadLogDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentViewLogDao;
import jp.co.calsazo.eventos.db.event.dao.FavoriteDao;
import jp.co.calsazo.eventos.db.event.dao.LiveMapFloorDownloadDao;
import jp.co.calsazo.eventos.db.event.dao.LiveMapSearchHistoryDao;
import jp.co.calsazo.eventos.db.event.dao.MatchViewerContentsBrowsedDao;
import jp.co.calsazo.eventos.db.event.dao.PersonalTicketDao;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireAnswerDao;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireAnswerFinishedDao;
import jp.co.calsazo.eventos.db.event.dao.SearchHistoryDao;
import jp.co.calsazo.eventos.db.event.dao.UserCouponDao;
import jp.co.calsazo.eventos.db.event.dao.UserStampDao;
import jp.co.calsazo.eventos.db.event.dao.ViewHistoryDao;

public abstract class UserDatabase extends RoomDatabase {

    /**
     * Ordinary public field, not a table column: the code holding the instance sets and reads it
     * directly.
     */
    public int eventId;

    public abstract SearchHistoryDao SearchHistoryDao();

    public abstract PersonalProfileDao PersonalProfileDao();

    public abstract ViewHistoryDao ViewHistoryDao();

    public abstract FavoriteDao FavoriteDao();

    public abstract DocumentViewLogDao DocumentViewLogDao();

    /**
     * The getter name ends in Logs while the type is DocumentDownloadLogDao, so callers must use
     * this exact spelling.
     */
    public abstract DocumentDownloadLogDao DocumentDownloadLogsDao();

    public abstract MatchViewerContentsBrowsedDao MatchViewerContentsBrowsedDao();

    public abstract UserCouponDao UserCouponDao();

    /**
     * Named StampUserDao though it returns UserStampDao; both names are used as they stand.
     */
    public abstract UserStampDao StampUserDao();

    public abstract LiveMapSearchHistoryDao LiveMapSearchHistoryDao();

    public abstract PersonalTicketDao PersonalTicketDao();

    public abstract LiveMapFloorDownloadDao LiveMapFloorDownloadDao();

    public abstract QuestionnaireAnswerDao QuestionnaireAnswerDao();

    public abstract QuestionnaireAnswerFinishedDao QuestionnaireAnswerFinishedDao();
}
