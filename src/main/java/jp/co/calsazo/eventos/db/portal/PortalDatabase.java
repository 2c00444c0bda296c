/*
 * Declares the Room database for portal contents as a set of abstract DAO accessors that Room
 * implements when the database is built. It gathers DAOs from the shared base package, such as
 * ForceUpdateDao and ImageDao, together with portal-specific ones from db.portal.dao, such as
 * PortalTabDao and PortalMenuDao, so callers reach all of these tables through one database
 * instance. PersonalProfileDao and the personal event DAOs are declared in PortalUserDatabase, not
 * here.
 */
package jp.co.calsazo.eventos.db.portal;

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
import jp.co.calsazo.eventos.db.portal.dao.PortalConditionalEventListDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalConditionalEventWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalDigestDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventBrowsingHistoryListDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventBrowsingHistoryWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventSearchListDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventSearchSettingDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventSearchWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalInvitingEventListDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalInvitingEventWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalMenuDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPickupBaseDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPickupDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPickupWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalTabDao;

/**
 * Abstract because Room generates the concrete subclass; each accessor is named exactly like its
 * DAO type, so callers write calls such as database.ImageDao().
 */
public abstract class PortalDatabase extends RoomDatabase {

  /**
   * Accessors take no parameters, and Room returns the DAO implementation belonging to this
   * database instance.
   */
  public abstract QuatarenPushDao QuatarenPushDao();

  public abstract ChatDataSourceDao ChatDataSourceDao();

  public abstract ContentModulesDao ContentModulesDao();

  public abstract ContentUpdatedAtDao ContentUpdatedAtDao();

  public abstract ContentsInfoDao ContentsInfoDao();

  /**
   * ForceUpdateDao and ImageDao come from the shared base dao package, like the other accessors
   * whose names lack the Portal prefix.
   */
  public abstract ForceUpdateDao ForceUpdateDao();

  public abstract ImageDao ImageDao();

  public abstract InformationBaseDao InformationBaseDao();

  public abstract InformationDao InformationDao();

  public abstract InformationWidgetDao InformationWidgetDao();

  public abstract LoginDao LoginDao();

  public abstract PasscodeDao PasscodeDao();

  /**
   * The Portal accessors that follow are grouped by feature, several as List and Widget pairs,
   * such as event search, conditional events and inviting events.
   */
  public abstract PortalDao PortalDao();

  public abstract PortalDigestDao PortalDigestDao();

  public abstract PortalEventBrowsingHistoryListDao PortalEventBrowsingHistoryListDao();

  public abstract PortalEventBrowsingHistoryWidgetDao PortalEventBrowsingHistoryWidgetDao();

  public abstract PortalEventDao PortalEventDao();

  public abstract PortalEventSearchListDao PortalEventSearchListDao();

  public abstract PortalEventSearchSettingDao PortalEventSearchSettingDao();

  public abstract PortalEventSearchWidgetDao PortalEventSearchWidgetDao();

  public abstract PortalConditionalEventListDao PortalConditionalEventListDao();

  public abstract PortalConditionalEventWidgetDao PortalConditionalEventWidgetDao();

  public abstract PortalInvitingEventListDao PortalInvitingEventListDao();

  public abstract PortalInvitingEventWidgetDao PortalInvitingEventWidgetDao();

  public abstract PortalMenuDao PortalMenuDao();

  /**
   * The pickup feature has a Base, a plain and a Widget DAO, the same three-part split used below
   * for united web links and web links.
   */
  public abstract PortalPickupBaseDao PortalPickupBaseDao();

  public abstract PortalPickupDao PortalPickupDao();

  public abstract PortalPickupWidgetDao PortalPickupWidgetDao();

  public abstract PortalTabDao PortalTabDao();

  public abstract ProfileShareDao ProfileShareDao();

  public abstract TermsDao TermsDao();

  public abstract ThemeColorDao ThemeColorDao();

  public abstract UnitedWebLinkBaseDao UnitedWebLinkBaseDao();

  public abstract UnitedWebLinkDao UnitedWebLinkDao();

  public abstract UnitedWebLinkWidgetDao UnitedWebLinkWidgetDao();

  public abstract WebLinkBaseDao WebLinkBaseDao();

  public abstract WebLinkDao WebLinkDao();

  public abstract WebLinkWidgetDao WebLinkWidgetDao();

  public abstract WebPageDao WebPageDao();

  public abstract WebPageWidgetDao WebPageWidgetDao();
}
