/*
 * Declares an abstract androidx Room database for event contents that exposes one no-argument
 * getter per DAO and carries a mutable event ID. It extends RoomDatabase and has no method bodies,
 * so a concrete subclass supplies every getter; callers take a DAO from a database instance and
 * run their queries through it. Each getter has exactly the name of the DAO type it returns, which
 * Java allows because method and type names live in separate namespaces, so calls read as
 * db.TicketDao(). The DAO types come from two packages: shared ones from db.base.dao and
 * event-specific ones from db.event.dao.
 */
package jp.co.calsazo.eventos.db.event;

import androidx.room.RoomDatabase;

import jp.co.calsazo.eventos.db.base.dao.QuatarenPushDao;
import jp.co.calsazo.eventos.db.base.dao.ChatDataSourceDao;
import jp.co.calsazo.eventos.db.base.dao.ContentModulesDao;
import jp.co.calsazo.eventos.db.base.dao.ContentUpdatedAtDao;
import jp.co.calsazo.eventos.db.base.dao.ContentsInfoDao;
import jp.co.calsazo.eventos.db.base.dao.ForceUpdateDao;
import jp.co.calsazo.eventos.db.base.dao.ImageDao;
import jp.co.calsazo.eventos.db.base.dao.InformationBaseDao;
import jp.co.calsazo.eventos.db.base.dao.InformationDao;
import jp.co.calsazo.eventos.db.base.dao.InformationWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.LoginDao;
import jp.co.calsazo.eventos.db.base.dao.PasscodeDao;
import jp.co.calsazo.eventos.db.base.dao.ProfileShareDao;
import jp.co.calsazo.eventos.db.base.dao.TermsDao;
import jp.co.calsazo.eventos.db.base.dao.ThemeColorDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkBaseDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.WebLinkBaseDao;
import jp.co.calsazo.eventos.db.base.dao.WebLinkDao;
import jp.co.calsazo.eventos.db.base.dao.WebLinkWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.WebPageDao;
import jp.co.calsazo.eventos.db.base.dao.WebPageWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.AdvertiseDao;
import jp.co.calsazo.eventos.db.event.dao.GaldeliaDao;
import jp.co.calsazo.eventos.db.event.dao.BoothCategoryDao;
import jp.co.calsazo.eventos.db.event.dao.BoothDao;
import jp.co.calsazo.eventos.db.event.dao.BoothWidgetCategoryDao;
import jp.co.calsazo.eventos.db.event.dao.BoothWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.CategoryDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryBaseDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryChannelDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryContentDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryProfileDao;
import jp.co.calsazo.eventos.db.event.dao.CouponDao;
import jp.co.calsazo.eventos.db.event.dao.CouponWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.DigestDao;
import jp.co.calsazo.eventos.db.event.dao.DivisionDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentBaseDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentContentsDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.EventDao;
import jp.co.calsazo.eventos.db.event.dao.FavoriteContentsDao;
import jp.co.calsazo.eventos.db.event.dao.GeneralWebDao;
import jp.co.calsazo.eventos.db.event.dao.LinkDao;
import jp.co.calsazo.eventos.db.event.dao.LiveMapDao;
import jp.co.calsazo.eventos.db.event.dao.LiveStreamDao;
import jp.co.calsazo.eventos.db.event.dao.MapLinkDao;
import jp.co.calsazo.eventos.db.event.dao.MatchViewerDao;
import jp.co.calsazo.eventos.db.event.dao.MenuDao;
import jp.co.calsazo.eventos.db.event.dao.NGWordsDao;
import jp.co.calsazo.eventos.db.event.dao.NumberedTicketDao;
import jp.co.calsazo.eventos.db.event.dao.PlaceDao;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireDao;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.ReportRssDao;
import jp.co.calsazo.eventos.db.event.dao.ScheduleDao;
import jp.co.calsazo.eventos.db.event.dao.ScheduleWidgetCategoryDao;
import jp.co.calsazo.eventos.db.event.dao.ScheduleWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.SnsDao;
import jp.co.calsazo.eventos.db.event.dao.SnsWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.StaffAnnouncementDao;
import jp.co.calsazo.eventos.db.event.dao.StampBaseDao;
import jp.co.calsazo.eventos.db.event.dao.StampContentDao;
import jp.co.calsazo.eventos.db.event.dao.StampListDao;
import jp.co.calsazo.eventos.db.event.dao.StampPrizeDetailDao;
import jp.co.calsazo.eventos.db.event.dao.StampWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.SummaryDetailDao;
import jp.co.calsazo.eventos.db.event.dao.SummaryWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.TabDao;
import jp.co.calsazo.eventos.db.event.dao.TicketDao;
import jp.co.calsazo.eventos.db.event.dao.TicketLimitedDao;
import jp.co.calsazo.eventos.db.event.dao.TicketListDao;
import jp.co.calsazo.eventos.db.event.dao.TicketWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.TweetMarqueeDao;

public abstract class ContentsDatabase extends RoomDatabase {
    private static final String TAG = ContentsDatabase.class.getSimpleName();
    /**
     * Public and non-final, and nothing in this class sets it, so it holds 0 until a caller
     * assigns it; it is an instance field, so each database object keeps its own value.
     */
    public int eventId;

    /**
     * Returns a db.base.dao type, like the united web link, web page and web link getters that
     * follow the menu and tab ones.
     */
    public abstract ContentsInfoDao ContentsInfoDao();

    /**
     * MenuDao and TabDao come from db.event.dao, unlike the base-package getters around them.
     */
    public abstract MenuDao MenuDao();

    public abstract TabDao TabDao();

    /**
     * Three getters for the united web link family; their names match UnitedWebLinkEntity,
     * UnitedWebLinkBaseEntity and UnitedWebLinkWidgetEntity in the base entity package.
     */
    public abstract UnitedWebLinkDao UnitedWebLinkDao();

    public abstract UnitedWebLinkBaseDao UnitedWebLinkBaseDao();

    public abstract UnitedWebLinkWidgetDao UnitedWebLinkWidgetDao();

    /**
     * Web page getters, named like WebPageEntity and WebPageWidgetEntity; this family has no base
     * DAO here.
     */
    public abstract WebPageDao WebPageDao();

    public abstract WebPageWidgetDao WebPageWidgetDao();

    /**
     * Web link getters, declared in item, widget, base order rather than the united family's
     * base-then-widget order; the order of abstract getters carries no meaning.
     */
    public abstract WebLinkDao WebLinkDao();

    public abstract WebLinkWidgetDao WebLinkWidgetDao();

    public abstract WebLinkBaseDao WebLinkBaseDao();

    /**
     * TweetMarqueeDao, EventDao and PlaceDao are from db.event.dao; the image, content modules and
     * content-updated-at getters after them return db.base.dao types.
     */
    public abstract TweetMarqueeDao TweetMarqueeDao();

    public abstract EventDao EventDao();

    public abstract PlaceDao PlaceDao();

    public abstract ImageDao ImageDao();

    public abstract ContentModulesDao ContentModulesDao();

    public abstract ContentUpdatedAtDao ContentUpdatedAtDao();

    /**
     * Five ticket-related getters, all returning db.event.dao types.
     */
    public abstract TicketDao TicketDao();

    public abstract TicketWidgetDao TicketWidgetDao();

    public abstract TicketListDao TicketListDao();

    public abstract TicketLimitedDao TicketLimitedDao();

    public abstract NumberedTicketDao NumberedTicketDao();

    public abstract SnsDao SnsDao();

    public abstract SnsWidgetDao SnsWidgetDao();

    /**
     * Information getters come from db.base.dao, whereas the document getters that follow come
     * from db.event.dao despite the same item, widget, base naming.
     */
    public abstract InformationDao InformationDao();

    public abstract InformationWidgetDao InformationWidgetDao();

    public abstract InformationBaseDao InformationBaseDao();

    public abstract DocumentContentsDao DocumentContentsDao();

    public abstract DocumentWidgetDao DocumentWidgetDao();

    public abstract DocumentBaseDao DocumentBaseDao();

    /**
     * Digest through Division all return db.event.dao types.
     */
    public abstract DigestDao DigestDao();

    public abstract NGWordsDao NGWordsDao();

    public abstract ReportRssDao ReportRssDao();

    public abstract SummaryWidgetDao SummaryWidgetDao();

    public abstract SummaryDetailDao SummaryDetailDao();

    public abstract MapLinkDao MapLinkDao();

    public abstract MatchViewerDao MatchViewerDao();

    public abstract LiveMapDao LiveMapDao();

    public abstract CommentaryContentDao CommentaryContentDao();

    public abstract CommentaryBaseDao CommentaryBaseDao();

    public abstract DivisionDao DivisionDao();

    /**
     * QuatarenPushDao and ChatDataSourceDao are base-package DAOs placed among event ones; the
     * import list, not the position here, decides which package a type comes from.
     */
    public abstract QuatarenPushDao QuatarenPushDao();

    public abstract ChatDataSourceDao ChatDataSourceDao();

    public abstract LiveStreamDao LiveStreamDao();

    /**
     * Booth getters (four) and schedule getters (three) all return db.event.dao types; only the
     * booth family has a category DAO outside its widget.
     */
    public abstract BoothDao BoothDao();

    public abstract BoothCategoryDao BoothCategoryDao();

    public abstract BoothWidgetDao BoothWidgetDao();

    public abstract BoothWidgetCategoryDao BoothWidgetCategoryDao();

    public abstract ScheduleDao ScheduleDao();

    public abstract ScheduleWidgetDao ScheduleWidgetDao();

    public abstract ScheduleWidgetCategoryDao ScheduleWidgetCategoryDao();

    public abstract FavoriteContentsDao FavoriteContentsDao();

    /**
     * LoginDao and ProfileShareDao are base-package types; CategoryDao between them is from
     * db.event.dao.
     */
    public abstract LoginDao LoginDao();

    public abstract CategoryDao CategoryDao();

    public abstract ProfileShareDao ProfileShareDao();

    /**
     * Commentary channel and profile getters sit apart from the commentary content and base
     * getters above; all four return db.event.dao types.
     */
    public abstract CommentaryChannelDao CommentaryChannelDao();

    public abstract CommentaryProfileDao CommentaryProfileDao();

    public abstract GeneralWebDao GeneralWebDao();

    public abstract LinkDao LinkDao();

    public abstract QuestionnaireDao QuestionnaireDao();

    public abstract QuestionnaireWidgetDao QuestionnaireWidgetDao();

    public abstract StaffAnnouncementDao StaffAnnouncementDao();

    public abstract AdvertiseDao AdvertiseDao();

    /**
     * Five stamp getters, all from db.event.dao, declared widget first and base last.
     */
    public abstract StampWidgetDao StampWidgetDao();

    public abstract StampListDao StampListDao();

    public abstract StampContentDao StampContentDao();

    public abstract StampPrizeDetailDao StampPrizeDetailDao();

    public abstract StampBaseDao StampBaseDao();

    /**
     * The two coupon getters and GaldeliaDao return db.event.dao types.
     */
    public abstract CouponDao CouponDao();

    public abstract CouponWidgetDao CouponWidgetDao();

    public abstract GaldeliaDao GaldeliaDao();

    /**
     * The last four getters all return db.base.dao types; a new DAO needs both an import and an
     * abstract getter here before callers can reach it from a database instance.
     */
    public abstract ForceUpdateDao ForceUpdateDao();

    public abstract ThemeColorDao ThemeColorDao();

    public abstract PasscodeDao PasscodeDao();

    public abstract TermsDao TermsDao();
}
