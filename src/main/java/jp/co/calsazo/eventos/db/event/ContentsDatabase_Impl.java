package jp.co.calsazo.eventos.db.event;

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

/**
 * Silences unchecked and cast warnings across the whole class, so new casts added here will not be
 * flagged by the compiler either.
 */
@SuppressWarnings({"unchecked", "cast"})
public final class ContentsDatabase_Impl extends ContentsDatabase {
  // Each DAO field is volatile, so a reference written by one thread is seen by other threads
  // without a lock. volatile covers only the visibility of the reference itself. A
  // check-then-assign across threads still needs its own synchronization, or two threads may each
  // store a different instance.
  private volatile EventDao _eventDao;

  private volatile ForceUpdateDao _forceUpdateDao;

  private volatile TweetMarqueeDao _tweetMarqueeDao;

  private volatile ReportRssDao _reportRssDao;

  private volatile DivisionDao _divisionDao;

  // Some fields hold DAOs from the db.base.dao package rather than db.event.dao, such as this one
  // and the ForceUpdate, Terms, ContentsInfo and Passcode DAOs. Check an import's package before
  // moving or renaming one of these types.
  private volatile LoginDao _loginDao;

  private volatile TermsDao _termsDao;

  private volatile ContentsInfoDao _contentsInfoDao;

  private volatile DigestDao _digestDao;

  private volatile PasscodeDao _passcodeDao;

  private volatile MapLinkDao _mapLinkDao;

  private volatile ScheduleDao _scheduleDao;

  private volatile ScheduleWidgetDao _scheduleWidgetDao;

  private volatile ScheduleWidgetCategoryDao _scheduleWidgetCategoryDao;

  private volatile TicketDao _ticketDao;

  private volatile TicketListDao _ticketListDao;

  private volatile TicketLimitedDao _ticketLimitedDao;

  private volatile TicketWidgetDao _ticketWidgetDao;

  private volatile NumberedTicketDao _numberedTicketDao;

  private volatile GaldeliaDao _galdeliaDao;

  private volatile InformationDao _informationDao;

  private volatile InformationBaseDao _informationBaseDao;

  private volatile InformationWidgetDao _informationWidgetDao;

  private volatile StaffAnnouncementDao _staffAnnouncementDao;

  private volatile QuestionnaireDao _questionnaireDao;

  private volatile QuestionnaireWidgetDao _questionnaireWidgetDao;

  private volatile ThemeColorDao _themeColorDao;

  private volatile SummaryDetailDao _summaryDetailDao;

  private volatile FavoriteContentsDao _favoriteContentsDao;

  private volatile PlaceDao _placeDao;

  private volatile SummaryWidgetDao _summaryWidgetDao;

  private volatile TabDao _tabDao;

  private volatile CategoryDao _categoryDao;

  private volatile MenuDao _menuDao;

  private volatile LinkDao _linkDao;

  private volatile GeneralWebDao _generalWebDao;

  private volatile WebLinkDao _webLinkDao;

  private volatile WebPageWidgetDao _webPageWidgetDao;

  private volatile StampBaseDao _stampBaseDao;

  private volatile StampWidgetDao _stampWidgetDao;

  private volatile StampListDao _stampListDao;

  private volatile StampContentDao _stampContentDao;

  private volatile StampPrizeDetailDao _stampPrizeDetailDao;

  private volatile SnsDao _snsDao;

  private volatile SnsWidgetDao _snsWidgetDao;

  private volatile ProfileShareDao _profileShareDao;

  private volatile CommentaryBaseDao _commentaryBaseDao;

  private volatile CommentaryContentDao _commentaryContentDao;

  private volatile CommentaryChannelDao _commentaryChannelDao;

  private volatile CommentaryProfileDao _commentaryProfileDao;

  private volatile MatchViewerDao _matchViewerDao;

  private volatile LiveStreamDao _liveStreamDao;

  // ImageDao is one of the DAOs imported from the db.base.dao package, next to the event-specific
  // DAOs around it.
  private volatile ImageDao _imageDao;

  private volatile AdvertiseDao _advertiseDao;

  private volatile ContentUpdatedAtDao _contentUpdatedAtDao;

  private volatile NGWordsDao _nGWordsDao;

  private volatile BoothDao _boothDao;

  private volatile BoothCategoryDao _boothCategoryDao;

  private volatile BoothWidgetCategoryDao _boothWidgetCategoryDao;

  private volatile BoothWidgetDao _boothWidgetDao;

  private volatile LiveMapDao _liveMapDao;

  private volatile CouponDao _couponDao;

  private volatile CouponWidgetDao _couponWidgetDao;

  private volatile DocumentBaseDao _documentBaseDao;

  private volatile DocumentContentsDao _documentContentsDao;

  private volatile DocumentWidgetDao _documentWidgetDao;

  private volatile WebLinkWidgetDao _webLinkWidgetDao;

  private volatile WebLinkBaseDao _webLinkBaseDao;

  private volatile WebPageDao _webPageDao;

  private volatile UnitedWebLinkDao _unitedWebLinkDao;

  private volatile UnitedWebLinkBaseDao _unitedWebLinkBaseDao;

  private volatile UnitedWebLinkWidgetDao _unitedWebLinkWidgetDao;

  // ChatDataSourceDao, ContentModulesDao and QuatarenPushDao below are all imported from
  // db.base.dao. Keep their field names in step with the getters that return them.
  private volatile ChatDataSourceDao _chatDataSourceDao;

  private volatile ContentModulesDao _contentModulesDao;

  private volatile QuatarenPushDao _quatarenPushDao;
}
