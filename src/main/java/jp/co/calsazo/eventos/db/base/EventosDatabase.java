/*
 * Keeps one cached Room handle per database kind in static fields (portal contents, event
 * contents, per-event user data and portal user data) and reopens a handle when the key it was
 * built for changes. File names are composed from the current event id read from TrayPreference, a
 * language code from EVLanguage and a caller-supplied contents name, so the same inputs reach the
 * same file. The get...Object methods return whatever is cached, possibly null, without building
 * anything. The reset and delete methods null the cache so that the next get... call reopens the
 * database. The cached builders allow queries on the main thread.
 */
package jp.co.calsazo.eventos.db.base;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import java.util.List;
import java.util.Objects;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.event.ContentsDatabase;
import jp.co.calsazo.eventos.db.event.EventosMigration;
import jp.co.calsazo.eventos.db.event.UserDatabase;
import jp.co.calsazo.eventos.db.portal.PortalDatabase;
import jp.co.calsazo.eventos.db.portal.PortalEventosMigration;
import jp.co.calsazo.eventos.db.portal.PortalUserDatabase;

/**
 * Room の DB の参照、 初期化設定を行う。
 */
public class EventosDatabase {

  /**
   * Log tag used by the deletion messages.
   */
  public static final String TAG = EventosDatabase.class.getSimpleName();
  /**
   * Suffix of the per-event user DB; getUserDatabasePath prefixes the event id, so event 12 gives
   * 12_user_db.sqlite.
   */
  private static final String USER_DB_NAME = "user_db.sqlite";
  /**
   * Single portal user DB file, not keyed by event or language.
   */
  private static final String PORTAL_USER_DB_NAME = "portal_user_db.sqlite";

  /**
   * Cached portal contents DB, valid only for the name held in PortalDBName.
   */
  private static PortalDatabase portalDb;

  // 現在開いているポータルDB名
  private static String PortalDBName;

  public static PortalDatabase getPortalDatabaseObject() {
    return portalDb;
  }

  /**
   * Returns the cached handle, or rebuilds it when none is cached or contentsDBName differs from
   * the last name. The language code is read only at build time and is not part of the cache key,
   * so a language change alone does not reopen the database until a reset or a different name.
   */
  public static PortalDatabase getPortalDatabase(String contentsDBName) {
    // DB名が異なる場合は再生成する
    if (portalDb == null || !Objects.equals(PortalDBName, contentsDBName)) {
      // DB名を記録する
      PortalDBName = contentsDBName;

      // Example: name c.db with language code en gives portal_en_c.db.
      String databasePath = getPortalDatabasePath(contentsDBName, EVLanguage.getPortalPrivateLanguageCode(ApplicationController.getInstance()));

      // With destructive fallback, a schema version that has no migration path drops and recreates
      // the tables instead of failing, so the stored contents are lost.
      portalDb = Room.databaseBuilder(ApplicationController.getInstance(),
          PortalDatabase.class, databasePath)
          .fallbackToDestructiveMigration()
          .allowMainThreadQueries()
          .build();
    }
    return portalDb;
  }

  private static ContentsDatabase contentsDb;

  // 現在開いているコンテンツDB名
  private static String DBName;

  public static ContentsDatabase getContentsDatabaseObject() {
    return contentsDb;
  }

  /**
   * The cache key is the current event id plus the contents name, and a change in either opens a
   * new handle. The event id is stored on the handle after the build so the next call can compare
   * it.
   */
  public static ContentsDatabase getContentsDatabase(String contentsDBName) {

    int eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());
    // イベントもDB名も同じ場合は更新不要
    if (contentsDb == null || contentsDb.eventId != eventId || !Objects.equals(DBName, contentsDBName)) {
      // DB名を記録する
      DBName = contentsDBName;

      // Example: event 12, language code en and name c.db give 12_en_c.db.
      String databasePath = getContentDatabasePath(eventId, contentsDBName, EVLanguage.getPrivateLanguageCode(ApplicationController.getInstance()));

      contentsDb = Room.databaseBuilder(ApplicationController.getInstance(),
          ContentsDatabase.class, databasePath)
          .fallbackToDestructiveMigration()
          .allowMainThreadQueries()
          .build();

      // イベントIDを記録する
      contentsDb.eventId = eventId;
    }

    return contentsDb;
  }

  private static UserDatabase userDb;

  /**
   * Per-event user DB keyed only by the current event id. Unlike the contents DBs it registers the
   * EventosMigration migrations and has no destructive fallback, so a schema change with no
   * matching migration makes Room throw on open.
   */
  public static UserDatabase getUserDatabase() {
    int eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());
    // 設定が同じ場合は新規作成する必要ないのでそのまま返す
    if (userDb == null || userDb.eventId != eventId) {
      // ユーザデータベースのパスを取得する
      String databasePath = getUserDatabasePath(eventId);
      RoomDatabase.Builder<UserDatabase> userDbBuilder = Room.databaseBuilder(ApplicationController.getInstance(),
          UserDatabase.class, databasePath);
      List<Migration> migrations = EventosMigration.createUserDatabaseMigration();
      // The size check only skips the loop; an empty list would add nothing either way.
      if (migrations.size() > 0) {
        for (Migration migration : migrations) {
          userDbBuilder.addMigrations(migration);
        }
      }
      userDb = userDbBuilder.allowMainThreadQueries()
          .build();
      // イベントIDを記録する
      userDb.eventId = eventId;
    }

    return userDb;
  }

  public static UserDatabase getUserDatabaseObject() {
    return userDb;
  }

  /**
   * Deletes the current event's user DB file and drops the cache. When deleteDatabase returns
   * false, for example because no file exists, only the log line is skipped.
   */
  public static void deleteUserDatabaseObject() {
    int eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());

    String path = getUserDatabasePath(eventId);

    // 各イベントのユーザデータベースを削除する
    if (ApplicationController.getInstance().deleteDatabase(path)) {
      DebugLog.d(TAG, path + " user DB is deleted!");
    }
    userDb = null;
  }

  private static PortalUserDatabase portalUserDb;

  /**
   * Built once and kept until deletePortalUserDatabaseObject or resetPortalDatabaseObject clears
   * it. It is not keyed by event or language.
   */
  public static PortalUserDatabase getPortalUserDatabase() {
    // 生成済みの場合はそのまま返す
    if (portalUserDb == null) {
      // ユーザーデータベースを生成する
      RoomDatabase.Builder<PortalUserDatabase> userDbBuilder =
          Room.databaseBuilder(ApplicationController.getInstance(), PortalUserDatabase.class, PORTAL_USER_DB_NAME);
      List<Migration> migrations = PortalEventosMigration.createUserDatabaseMigration();
      if (migrations.size() > 0) {
        for (Migration migration : migrations) {
          userDbBuilder.addMigrations(migration);
        }
      }
      portalUserDb = userDbBuilder.allowMainThreadQueries().build();
    }

    return portalUserDb;
  }

  public static PortalUserDatabase getPortalUserDatabaseObject() {
    return portalUserDb;
  }

  public static void deletePortalUserDatabaseObject() {
    // ユーザーデータベースを削除する
    if (ApplicationController.getInstance().deleteDatabase(PORTAL_USER_DB_NAME)) {
      DebugLog.d(TAG, PORTAL_USER_DB_NAME + " portal user DB is deleted!");
    }
    portalUserDb = null;
  }


  /**
   * Drops both portal handles without deleting any file, so the next getters rebuild from the
   * current name and language.
   */
  public static void resetPortalDatabaseObject() {
    // オブジェクト初期化してnullにしておく
    portalDb = null;
    portalUserDb = null;
  }

  /**
   * Drops both event handles without deleting any file, so the next getters reopen for the current
   * event id.
   */
  public static void resetEventDatabaseObject() {
    // オブジェクト初期化してnullにしておく
    contentsDb = null;
    userDb = null;
  }

  /**
   * Deletes the language-specific contents file for the given event id, which may not be the
   * current one, and clears the cached contents handle in every case.
   */
  public static void deleteContentsDatabase(int eventId, String contentsDBName) {
    // イベント情報データベースを削除する
    if (ApplicationController.getInstance().deleteDatabase(
        getContentDatabasePath(eventId, contentsDBName, EVLanguage.getPrivateLanguageCode(ApplicationController.getInstance())))) {
      DebugLog.d(TAG, getContentDatabasePath(eventId, contentsDBName) + " Content DB is deleted!");
    }
    contentsDb = null;
  }

  /**
   * Deletes the portal contents file for the current portal language and clears the cached portal
   * handle in every case.
   */
  public static void deletePortalContentsDatabase(String contentsDBName) {
    // イベント情報データベースを削除する
    if (ApplicationController.getInstance().deleteDatabase(
        getPortalDatabasePath(contentsDBName, EVLanguage.getPortalPrivateLanguageCode(ApplicationController.getInstance())))) {
      DebugLog.d(TAG, contentsDBName + " Content DB is deleted!");
    }
    portalDb = null;
  }

  /**
   * イベントコンテンツデータベースのパスを取得する。
   */
  private static String getContentDatabasePath(int eventId, String contentsDBName) {
    // Name without the language segment, used here only in the deletion log.
    return eventId + "_" + contentsDBName;
  }

  private static String getContentDatabasePath(int eventId, String contentsDBName, String languageCode) {
    return eventId + "_" + languageCode + "_" + contentsDBName;
  }

  /**
   * ポータルコンテンツデータベースのパスを取得する。
   */
  private static String getPortalDatabasePath(String contentsDBName, String languageCode) {
    return "portal_" + languageCode + "_" + contentsDBName;
  }

  /**
   * コンテンツDBを開けない場合は削除し、記録しているDB名をクリアする。
   */
  public static void deletionDueDifferenceContentDatabase(String contentsDBName) {

    // An empty name means no contents DB is recorded, so there is nothing to probe.
    if (contentsDBName.isEmpty()) {
      return;
    }
    int eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());
    // A current event id of -1 stops the probe before any path is formed.
    if (eventId == -1) {
      return;
    }
    String databasePath = getContentDatabasePath(eventId, contentsDBName, EVLanguage.getPrivateLanguageCode(ApplicationController.getInstance()));

    try {
      ContentsDatabase contentsDatabase = Room.databaseBuilder(
          ApplicationController.getInstance(),
          ContentsDatabase.class,
          databasePath)
          .build();
      // Opening a writable connection makes Room create or validate the schema. This builder has
      // no fallback and no migrations, so a version or schema mismatch, or an unreadable file,
      // throws and lands in the catch.
      contentsDatabase.getOpenHelper().getWritableDatabase();
    } catch (Exception e) {
      DebugLog.d(TAG, "データベースを削除する");
      // Deletes the file and clears the cached handle, then blanks both recorded names so that
      // none still points at the deleted file.
      deleteContentsDatabase(eventId, contentsDBName);
      EVPreference.putCurrentDatabaseName(ApplicationController.getInstance(), "");
      EVPreference.putOldDatabaseName(ApplicationController.getInstance(), "");
    }
  }

  /**
   * ユーザデータベースのパスを取得する。
   */
  private static String getUserDatabasePath(int eventId) {
    return eventId + "_" + USER_DB_NAME;
  }
}
