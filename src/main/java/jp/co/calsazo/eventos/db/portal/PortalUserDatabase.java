/*
 * Declares the Room database for per-user portal data, exposing DAOs for personal profiles,
 * browsed events and personal conditional and inviting events, which Room implements.
 */
package jp.co.calsazo.eventos.db.portal;

import androidx.room.RoomDatabase;

import jp.co.calsazo.eventos.db.base.dao.PersonalProfileDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalBrowseEventDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPersonalConditionalEventDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPersonalInvitingEventDao;

public abstract class PortalUserDatabase extends RoomDatabase {
  /**
   * Plain mutable field on the database object, not a table column.
   */
  public int eventId;

  public abstract PersonalProfileDao PersonalProfileDao();
  public abstract PortalBrowseEventDao PortalBrowseEventDao();
  public abstract PortalPersonalConditionalEventDao PortalPersonalConditionalEventDao();
  public abstract PortalPersonalInvitingEventDao PortalPersonalInvitingEventDao();
}
