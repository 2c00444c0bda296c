/*
 * Defines the Room-backed SQLite database for portal data and hands out its data-access objects.
 * Four tables (browse history, personal profile values, conditional events and inviting events)
 * are created on first open at schema version 3 and checked against the expected layout on later
 * opens. The open helper's callback creates, drops, validates and reports opens in the order the
 * Room open helper drives them, and the invalidation tracker watches the same four tables. Each
 * DAO is built lazily on first request and then shared by every caller of this database instance.
 */
package jp.co.calsazo.eventos.db.portal;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.calsazo.eventos.db.base.dao.PersonalProfileDao;
import jp.co.calsazo.eventos.db.base.dao.PersonalProfileDao_PortalUserDatabase_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalBrowseEventDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalBrowseEventDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalPersonalConditionalEventDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPersonalConditionalEventDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalPersonalInvitingEventDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPersonalInvitingEventDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalUserDatabase_Impl extends PortalUserDatabase {
  // Cached DAO instances; volatile so the unlocked null check in each accessor sees an object that
  // was fully built under the lock by another thread.
  private volatile PortalBrowseEventDao _portalBrowseEventDao;

  private volatile PersonalProfileDao _personalProfileDao;

  private volatile PortalPersonalConditionalEventDao _portalPersonalConditionalEventDao;

  private volatile PortalPersonalInvitingEventDao _portalPersonalInvitingEventDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 3; the two hash strings passed at the end are what the
    // helper compares with the value stored in room_master_table when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_browse_event` (`event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `browse_date` INTEGER NOT NULL)");
        // The primary key spans content_id and entry_form_key, so one content can hold many form
        // keys but each key only once per content.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_profile` (`content_id` INTEGER NOT NULL, `is_share` INTEGER NOT NULL, `entry_form_key` TEXT NOT NULL, `text_value` TEXT, `selector_value` TEXT, PRIMARY KEY(`content_id`, `entry_form_key`))");
        // Each content_id index is separate from the primary keys, so lookups by content_id alone
        // do not scan the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_personal_profile_content_id` ON `personal_profile` (`content_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_conditional_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `event_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_personal_conditional_event_content_id` ON `personal_conditional_event` (`content_id`)");
        // Here id is the primary key without AUTOINCREMENT, unlike personal_conditional_event, so
        // SQLite may reuse the id of a deleted top row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_inviting_event` (`id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_personal_inviting_event_content_id` ON `personal_inviting_event` (`content_id`)");
        // The master table holds a single row whose hash identifies this schema; INSERT OR REPLACE
        // keeps it to one row if creation runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ed148e4b1d4b8ca0dda3ace39af9d38')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The four DROP statements mirror the CREATE statements in createAllTables, so both lists
        // must change together when a table is added or renamed.
        _db.execSQL("DROP TABLE IF EXISTS `portal_browse_event`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_profile`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_conditional_event`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_inviting_event`");
        // Registered callbacks are told only after every table is gone, so they see the emptied
        // database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored before the invalidation tracker is set up, because the
        // tracker runs its setup against this same connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Triggers kept in sync with full-text tables are removed before migration runs so they
        // cannot fire against tables being altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Each table is checked in turn: the expected columns, foreign keys and indices are built by
      // hand and compared with what TableInfo.read finds in the file, and the first mismatch
      // returns a failure naming the table and its entity class, so tables after it are not
      // reported.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPortalBrowseEvent = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type affinity, not-null flag, position in the primary key (0
        // means not part of it), default value and origin; event_id is position 1, the sole key
        // column.
        _columnsPortalBrowseEvent.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalBrowseEvent.put("browse_date", new TableInfo.Column("browse_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalBrowseEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalBrowseEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalBrowseEvent = new TableInfo("portal_browse_event", _columnsPortalBrowseEvent, _foreignKeysPortalBrowseEvent, _indicesPortalBrowseEvent);
        final TableInfo _existingPortalBrowseEvent = TableInfo.read(_db, "portal_browse_event");
        if (!_infoPortalBrowseEvent.equals(_existingPortalBrowseEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_browse_event(jp.co.calsazo.eventos.db.portal.entity.PortalBrowseEventEntity).\n"
                  + " Expected:\n" + _infoPortalBrowseEvent + "\n"
                  + " Found:\n" + _existingPortalBrowseEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsPersonalProfile = new HashMap<String, TableInfo.Column>(5);
        // content_id is key position 1 and entry_form_key position 2, matching the order in
        // PRIMARY KEY(content_id, entry_form_key); swapping them would make validation fail
        // against a file built by createAllTables.
        _columnsPersonalProfile.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalProfile.put("is_share", new TableInfo.Column("is_share", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalProfile.put("entry_form_key", new TableInfo.Column("entry_form_key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // text_value and selector_value carry false for not-null, matching the nullable TEXT
        // columns in the CREATE statement.
        _columnsPersonalProfile.put("text_value", new TableInfo.Column("text_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalProfile.put("selector_value", new TableInfo.Column("selector_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalProfile = new HashSet<TableInfo.Index>(1);
        // The expected index must match the created one in name, uniqueness (false), column list
        // and sort order, or the tables compare unequal.
        _indicesPersonalProfile.add(new TableInfo.Index("index_personal_profile_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoPersonalProfile = new TableInfo("personal_profile", _columnsPersonalProfile, _foreignKeysPersonalProfile, _indicesPersonalProfile);
        final TableInfo _existingPersonalProfile = TableInfo.read(_db, "personal_profile");
        if (!_infoPersonalProfile.equals(_existingPersonalProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_profile(jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity).\n"
                  + " Expected:\n" + _infoPersonalProfile + "\n"
                  + " Found:\n" + _existingPersonalProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsPersonalConditionalEvent = new HashMap<String, TableInfo.Column>(3);
        _columnsPersonalConditionalEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalConditionalEvent.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalConditionalEvent.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalConditionalEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalConditionalEvent = new HashSet<TableInfo.Index>(1);
        _indicesPersonalConditionalEvent.add(new TableInfo.Index("index_personal_conditional_event_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoPersonalConditionalEvent = new TableInfo("personal_conditional_event", _columnsPersonalConditionalEvent, _foreignKeysPersonalConditionalEvent, _indicesPersonalConditionalEvent);
        final TableInfo _existingPersonalConditionalEvent = TableInfo.read(_db, "personal_conditional_event");
        if (!_infoPersonalConditionalEvent.equals(_existingPersonalConditionalEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_conditional_event(jp.co.calsazo.eventos.db.portal.entity.PortalPersonalConditionalEventEntity).\n"
                  + " Expected:\n" + _infoPersonalConditionalEvent + "\n"
                  + " Found:\n" + _existingPersonalConditionalEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsPersonalInvitingEvent = new HashMap<String, TableInfo.Column>(3);
        _columnsPersonalInvitingEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalInvitingEvent.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalInvitingEvent.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalInvitingEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalInvitingEvent = new HashSet<TableInfo.Index>(1);
        _indicesPersonalInvitingEvent.add(new TableInfo.Index("index_personal_inviting_event_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoPersonalInvitingEvent = new TableInfo("personal_inviting_event", _columnsPersonalInvitingEvent, _foreignKeysPersonalInvitingEvent, _indicesPersonalInvitingEvent);
        final TableInfo _existingPersonalInvitingEvent = TableInfo.read(_db, "personal_inviting_event");
        if (!_infoPersonalInvitingEvent.equals(_existingPersonalInvitingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_inviting_event(jp.co.calsazo.eventos.db.portal.entity.PortalPersonalInvitingEventEntity).\n"
                  + " Expected:\n" + _infoPersonalInvitingEvent + "\n"
                  + " Found:\n" + _existingPersonalInvitingEvent);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0ed148e4b1d4b8ca0dda3ace39af9d38", "b58b335c47858f7b51a3b2f01dbf2f36");
    // The SQLite helper is configured with the app context, the file name from the Room
    // configuration and the callback above, and the factory chosen in that configuration builds
    // the concrete helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are mapped, so the tracker watches only the four named tables
    // directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names listed here must match the CREATE statements; a table left out would not
    // notify observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "portal_browse_event","personal_profile","personal_conditional_event","personal_inviting_event");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs writes and a VACUUM, so the main thread is refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All four deletes run in one transaction, so either every table is emptied or none are.
    try {
      super.beginTransaction();
      // DELETE FROM does not reset the AUTOINCREMENT counters kept by SQLite, so new rows in
      // portal_browse_event and personal_conditional_event continue numbering after the old
      // highest id.
      _db.execSQL("DELETE FROM `portal_browse_event`");
      _db.execSQL("DELETE FROM `personal_profile`");
      _db.execSQL("DELETE FROM `personal_conditional_event`");
      _db.execSQL("DELETE FROM `personal_inviting_event`");
      super.setTransactionSuccessful();
    } finally {
      // The cleanup runs in finally so the transaction is always ended, even if a delete throws.
      super.endTransaction();
      // The FULL checkpoint writes WAL contents back into the main file before VACUUM shrinks it;
      // the returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction; if the caller had an outer transaction open,
      // it is still active after endTransaction and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares, so the base
  // class can check that every required converter was supplied when the database was built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PortalBrowseEventDao.class, PortalBrowseEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonalProfileDao.class, PersonalProfileDao_PortalUserDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalPersonalConditionalEventDao.class, PortalPersonalConditionalEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalPersonalInvitingEventDao.class, PortalPersonalInvitingEventDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so the returned set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are supplied; moving from an older schema version relies on
    // migrations or fallback options given when the database is built.
    return Arrays.asList();
  }

  // Double-checked locking: the fast path returns the cached DAO without locking, and the second
  // null check under the lock ensures only one instance is created when several threads race on
  // first use.
  @Override
  public PortalBrowseEventDao PortalBrowseEventDao() {
    if (_portalBrowseEventDao != null) {
      return _portalBrowseEventDao;
    } else {
      synchronized(this) {
        if(_portalBrowseEventDao == null) {
          _portalBrowseEventDao = new PortalBrowseEventDao_Impl(this);
        }
        return _portalBrowseEventDao;
      }
    }
  }

  @Override
  public PersonalProfileDao PersonalProfileDao() {
    if (_personalProfileDao != null) {
      return _personalProfileDao;
    } else {
      synchronized(this) {
        if(_personalProfileDao == null) {
          // The profile DAO interface lives in a shared base package, and this implementation is
          // the one bound to this database's personal_profile table.
          _personalProfileDao = new PersonalProfileDao_PortalUserDatabase_Impl(this);
        }
        return _personalProfileDao;
      }
    }
  }

  @Override
  public PortalPersonalConditionalEventDao PortalPersonalConditionalEventDao() {
    if (_portalPersonalConditionalEventDao != null) {
      return _portalPersonalConditionalEventDao;
    } else {
      // All four accessors lock on the database object itself, so first-time creation of one DAO
      // briefly blocks first-time creation of the others.
      synchronized(this) {
        if(_portalPersonalConditionalEventDao == null) {
          _portalPersonalConditionalEventDao = new PortalPersonalConditionalEventDao_Impl(this);
        }
        return _portalPersonalConditionalEventDao;
      }
    }
  }

  @Override
  public PortalPersonalInvitingEventDao PortalPersonalInvitingEventDao() {
    if (_portalPersonalInvitingEventDao != null) {
      return _portalPersonalInvitingEventDao;
    } else {
      synchronized(this) {
        if(_portalPersonalInvitingEventDao == null) {
          _portalPersonalInvitingEventDao = new PortalPersonalInvitingEventDao_Impl(this);
        }
        return _portalPersonalInvitingEventDao;
      }
    }
  }
}
