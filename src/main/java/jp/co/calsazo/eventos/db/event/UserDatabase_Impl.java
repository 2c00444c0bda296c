/*
 * Opens, checks and clears a Room-managed SQLite database of per-user event data, and hands out
 * DAOs bound to it. createOpenHelper gives a RoomOpenHelper a delegate that creates, drops and
 * validates sixteen tables. createInvalidationTracker registers the same sixteen names so
 * observers hear about writes, and clearAllTables empties them in one transaction. Fourteen
 * accessors each build their DAO on first call and pass in this database, so every DAO shares one
 * open helper and one tracker. Each table appears in the CREATE, DROP, DELETE, tracker and
 * validation lists, and a schema change must touch all of them together with the version and
 * identity hash, or opening an existing file fails validation.
 */
package jp.co.calsazo.eventos.db.event;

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
import jp.co.calsazo.eventos.db.base.dao.PersonalProfileDao_UserDatabase_Impl;
import jp.co.calsazo.eventos.db.event.dao.DocumentDownloadLogDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentDownloadLogDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.DocumentViewLogDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentViewLogDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.FavoriteDao;
import jp.co.calsazo.eventos.db.event.dao.FavoriteDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.LiveMapFloorDownloadDao;
import jp.co.calsazo.eventos.db.event.dao.LiveMapFloorDownloadDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.LiveMapSearchHistoryDao;
import jp.co.calsazo.eventos.db.event.dao.LiveMapSearchHistoryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.MatchViewerContentsBrowsedDao;
import jp.co.calsazo.eventos.db.event.dao.MatchViewerContentsBrowsedDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.PersonalTicketDao;
import jp.co.calsazo.eventos.db.event.dao.PersonalTicketDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireAnswerDao;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireAnswerDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireAnswerFinishedDao;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireAnswerFinishedDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.SearchHistoryDao;
import jp.co.calsazo.eventos.db.event.dao.SearchHistoryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.UserCouponDao;
import jp.co.calsazo.eventos.db.event.dao.UserCouponDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.UserStampDao;
import jp.co.calsazo.eventos.db.event.dao.UserStampDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.ViewHistoryDao;
import jp.co.calsazo.eventos.db.event.dao.ViewHistoryDao_Impl;

/**
 * Concrete UserDatabase whose abstract DAO getters and schema hooks are filled in here. The
 * database instance itself is the monitor that every DAO accessor below locks on, so code
 * elsewhere that synchronizes on it shares that lock.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Each DAO field starts null and is written at most once, by its accessor, while holding the
  // lock on this instance. Volatile lets a thread that reads a non-null value on the lock-free
  // fast path also see the fully constructed implementation behind it.
  private volatile FavoriteDao _favoriteDao;

  private volatile ViewHistoryDao _viewHistoryDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile UserCouponDao _userCouponDao;

  private volatile QuestionnaireAnswerDao _questionnaireAnswerDao;

  private volatile QuestionnaireAnswerFinishedDao _questionnaireAnswerFinishedDao;

  private volatile LiveMapFloorDownloadDao _liveMapFloorDownloadDao;

  private volatile LiveMapSearchHistoryDao _liveMapSearchHistoryDao;

  private volatile UserStampDao _userStampDao;

  // Unlike its neighbours, this field holds PersonalProfileDao_UserDatabase_Impl, the
  // implementation built for this database class, and the converter map below uses that same class
  // for PersonalProfileDao.
  private volatile PersonalProfileDao _personalProfileDao;

  private volatile PersonalTicketDao _personalTicketDao;

  private volatile MatchViewerContentsBrowsedDao _matchViewerContentsBrowsedDao;

  private volatile DocumentViewLogDao _documentViewLogDao;

  private volatile DocumentDownloadLogDao _documentDownloadLogDao;

  // Builds the SQLite open helper that Room opens lazily. The anonymous delegate carries all
  // schema knowledge: creating tables on a fresh file, dropping them for destructive rebuilds,
  // firing registered callbacks and checking the live schema against the expected one.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 45 passed to the delegate is the schema version RoomOpenHelper compares with the file's
    // stored version to choose between create, migrate or destructive rebuild. The two strings
    // after the delegate are identity hashes checked against room_master_table on open. The first
    // is the same value createAllTables writes there, so the two must change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(45) {
      // Runs on a brand-new file and again after dropAllTables during a destructive rebuild. Every
      // statement uses IF NOT EXISTS, so running it against a file that already holds some of
      // these tables leaves those tables and their rows untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // favorite has a three-column composite key, so a second insert of the same (module_id,
        // content_id, detail_id) triple violates the key unless the DAO uses a conflict strategy.
        // update_date is outside the key and can change freely.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`module_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `detail_id` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, PRIMARY KEY(`module_id`, `content_id`, `detail_id`))");
        // view_history has exactly the same shape and key as favorite but is a separate table, so
        // rows in one never affect the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `view_history` (`module_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `detail_id` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, PRIMARY KEY(`module_id`, `content_id`, `detail_id`))");
        // The key is the pair (module_id, search_text), so the same text searched in two modules
        // gives two rows, while repeating it in one module collides with the existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`module_id` INTEGER NOT NULL, `search_text` TEXT NOT NULL, `update_date` INTEGER NOT NULL, PRIMARY KEY(`module_id`, `search_text`))");
        // used_at is the only nullable column here, so a coupon row can exist before it has a use
        // time. is_sync_with_server is stored as INTEGER, as SQLite has no boolean type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_coupon` (`content_id` INTEGER NOT NULL, `coupon_id` INTEGER NOT NULL, `is_sync_with_server` INTEGER NOT NULL, `used_at` TEXT, PRIMARY KEY(`content_id`, `coupon_id`))");
        // The column names mix snake_case and camelCase (contentId, answerMethod, additionalText).
        // Validation compares names exactly, so renaming one here without also renaming it in the
        // expected columns makes every open fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `questionnaire_answer` (`questionnaire_key` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `answerMethod` TEXT, `answer` TEXT, `additionalText` TEXT, PRIMARY KEY(`questionnaire_key`))");
        // A single-column table whose primary key is the whole row, so it acts as a set of
        // contentId values, each present at most once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `questionnaire_answer_finished` (`contentId` INTEGER NOT NULL, PRIMARY KEY(`contentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_map_floor_download` (`live_map_floor_id` INTEGER NOT NULL, `image_updated_at` TEXT, PRIMARY KEY(`live_map_floor_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_map_search_history` (`content_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `text`))");
        // The key is (content_id, entry_form_key). The extra non-unique index on content_id alone
        // follows straight after and is checked during validation like any column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_profile` (`content_id` INTEGER NOT NULL, `is_share` INTEGER NOT NULL, `entry_form_key` TEXT NOT NULL, `text_value` TEXT, `selector_value` TEXT, PRIMARY KEY(`content_id`, `entry_form_key`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_personal_profile_content_id` ON `personal_profile` (`content_id`)");
        // Has 28 columns with a single-column key on id. The nullable INTEGER columns
        // (selected_checkin_date, canceled_at, checkin_period_start, checkin_period_end) can hold
        // NULL, while NOT NULL integers such as price and cancel_fee must always have a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_ticket` (`id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `ticket_id` INTEGER NOT NULL, `ticket_content_snapshot` TEXT, `code` TEXT, `checkin_key` TEXT, `checkin_user_email` TEXT, `selected_checkin_date` INTEGER, `canceled` INTEGER NOT NULL, `canceled_at` INTEGER, `price` INTEGER NOT NULL, `cancel_key` TEXT, `cancel_fee` INTEGER NOT NULL, `qr_string` TEXT, `checkin_count` INTEGER NOT NULL, `checkin_user_name` TEXT, `ticket_type` TEXT, `lottery_status` TEXT, `charge_code` TEXT, `charge_cancel_key` TEXT, `success_ticket_slot_id` INTEGER NOT NULL, `success_ticket_slot_text_label` TEXT, `success_ticket_slot_label_type` TEXT, `enable_multiple_price` INTEGER NOT NULL, `ticket_multiple_price_id` INTEGER NOT NULL, `ticket_multiple_price_label` TEXT, `checkin_period_start` INTEGER, `checkin_period_end` INTEGER, PRIMARY KEY(`id`))");
        // A non-unique composite index, so many tickets may share one (content_id, ticket_id)
        // pair. Its column order matters to validation, which expects content_id first.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_personal_ticket_content_id_ticket_id` ON `personal_ticket` (`content_id`, `ticket_id`)");
        // id uses AUTOINCREMENT, so SQLite never reuses a deleted id. The unique index created
        // next limits the table to one summary row per content_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_stamp_summaries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `current_stamp_point_quantity` INTEGER NOT NULL, `total_stamp_point_quantity` INTEGER NOT NULL, `voucher_quantity` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT)");
        // Being UNIQUE, this index makes a second row with an existing content_id fail on insert.
        // Validation expects the unique flag, so dropping UNIQUE here alone would break the schema
        // check.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_stamp_summaries_content_id` ON `user_stamp_summaries` (`content_id`)");
        // Keyed only by match_viewer_id. The four NOT NULL *_updated_at integers must each be
        // given a value on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_viewer_contents_browsed` (`match_viewer_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `highlight_video_updated_at` INTEGER NOT NULL, `replay_video_updated_at` INTEGER NOT NULL, `free_play_video_updated_at` INTEGER NOT NULL, `edit_play_video_updated_at` INTEGER NOT NULL, PRIMARY KEY(`match_viewer_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_match_viewer_contents_browsed_content_id` ON `match_viewer_contents_browsed` (`content_id`)");
        // Keyed by ticket_charge_id. The composite index that follows lists content_id before
        // ticket_charge_id, and validation checks that order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_unprocessed_ticket` (`ticket_charge_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `ticket_id` INTEGER NOT NULL, `ticket_content_snapshot` TEXT, `enable_multiple_price` INTEGER NOT NULL, `lottery_status` TEXT, `payment_status` TEXT, `charge_code` TEXT, `charge_cancel_key` TEXT, `payment_limit` INTEGER, `canceled` INTEGER NOT NULL, `enable_extra_slot` INTEGER NOT NULL, `details` TEXT, PRIMARY KEY(`ticket_charge_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_personal_unprocessed_ticket_content_id_ticket_charge_id` ON `personal_unprocessed_ticket` (`content_id`, `ticket_charge_id`)");
        // document_view_logs and document_download_logs below are each keyed by document_id alone,
        // so each document has at most one row per table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_view_logs` (`document_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`document_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_download_logs` (`document_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `created_at` TEXT, `file_download_path` TEXT, PRIMARY KEY(`document_id`))");
        // The column named key is a SQL keyword, so the backquotes around it are required for this
        // statement to parse.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_ticket_profile` (`answer_method` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`answer_method`, `key`))");
        // Holds the schema identity that RoomOpenHelper checks on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is fixed, so running this again replaces the single row instead of adding
        // one. The hash written here must equal the first hash passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f93e7410cb243aa2d496f9a331d662ce')");
      }

      // Runs when a destructive rebuild is chosen and deletes every row of these sixteen tables.
      // room_master_table is not in this list; its row is overwritten when createAllTables runs
      // afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `favorite`");
        _db.execSQL("DROP TABLE IF EXISTS `view_history`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `user_coupon`");
        _db.execSQL("DROP TABLE IF EXISTS `questionnaire_answer`");
        _db.execSQL("DROP TABLE IF EXISTS `questionnaire_answer_finished`");
        _db.execSQL("DROP TABLE IF EXISTS `live_map_floor_download`");
        _db.execSQL("DROP TABLE IF EXISTS `live_map_search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_profile`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_ticket`");
        _db.execSQL("DROP TABLE IF EXISTS `user_stamp_summaries`");
        _db.execSQL("DROP TABLE IF EXISTS `match_viewer_contents_browsed`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_unprocessed_ticket`");
        _db.execSQL("DROP TABLE IF EXISTS `document_view_logs`");
        _db.execSQL("DROP TABLE IF EXISTS `document_download_logs`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_ticket_profile`");
        // mCallbacks is null when no callbacks were registered on the builder, hence the guard.
        // The indexed loop visits callbacks in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks are told about the destructive rebuild only after all tables are gone, so
            // at this point they see an empty schema.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards to registered callbacks. The tables already exist by the time RoomOpenHelper
      // invokes this, so a callback may insert seed rows.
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
        // mDatabase must be set before the tracker and callbacks run, since both work through this
        // handle. A callback that queries through the database would otherwise have none.
        mDatabase = _db;
        // Prepares the invalidation tracker on the opened handle before any callback runs, so
        // writes made by those callbacks are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migrations run. None of the sixteen tables
        // here is an FTS table, so for this schema the call normally finds nothing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because no FTS triggers need to be restored after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds, for each of the sixteen tables in creation order, the expected TableInfo (columns,
      // foreign keys, indices), reads the actual table from the file, and compares them. The first
      // mismatch returns an invalid result naming the table and its entity class, and later tables
      // are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity matches the column count (4 here, 28 for personal_ticket); it only
        // presizes the HashMap and limits nothing. Each Column gets the name, declared type,
        // not-null flag, primary-key position, default value (none) and origin.
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(4);
        // The fourth argument is the column's position in the primary key. For PRIMARY
        // KEY(module_id, content_id, detail_id), module_id is 1, content_id 2 and detail_id 3,
        // matching the CREATE statement order.
        _columnsFavorite.put("module_id", new TableInfo.Column("module_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("detail_id", new TableInfo.Column("detail_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 0 marks a column outside the primary key. true is the NOT NULL flag, which must
        // agree with the CREATE statement.
        _columnsFavorite.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets still take part in the comparison. Adding a foreign key or index to the
        // CREATE statement without adding it here would make the expected and found infos differ.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        // Reads the table's real structure from the open file. If the table is absent, the result
        // has no columns and the comparison below fails.
        final TableInfo _existingFavorite = TableInfo.read(_db, "favorite");
        // A single differing column, nullability, key position or index is enough. For example, a
        // file whose personal_ticket lacks checkin_period_end yields 27 found columns against 28
        // expected, so that table's check returns false.
        if (!_infoFavorite.equals(_existingFavorite)) {
          // The message joins the table name, the entity class, and the expected and found dumps.
          // RoomOpenHelper reports this as the open failure, so the text shows exactly which
          // column or index differs.
          return new RoomOpenHelper.ValidationResult(false, "favorite(jp.co.calsazo.eventos.db.event.entity.FavoriteEntity).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        final HashMap<String, TableInfo.Column> _columnsViewHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsViewHistory.put("module_id", new TableInfo.Column("module_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewHistory.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewHistory.put("detail_id", new TableInfo.Column("detail_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewHistory.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewHistory = new TableInfo("view_history", _columnsViewHistory, _foreignKeysViewHistory, _indicesViewHistory);
        final TableInfo _existingViewHistory = TableInfo.read(_db, "view_history");
        if (!_infoViewHistory.equals(_existingViewHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "view_history(jp.co.calsazo.eventos.db.event.entity.ViewHistoryEntity).\n"
                  + " Expected:\n" + _infoViewHistory + "\n"
                  + " Found:\n" + _existingViewHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchHistory.put("module_id", new TableInfo.Column("module_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("search_text", new TableInfo.Column("search_text", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(jp.co.calsazo.eventos.db.event.entity.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsUserCoupon = new HashMap<String, TableInfo.Column>(4);
        _columnsUserCoupon.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCoupon.put("coupon_id", new TableInfo.Column("coupon_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCoupon.put("is_sync_with_server", new TableInfo.Column("is_sync_with_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false here matches used_at being the one nullable column in the user_coupon CREATE
        // statement.
        _columnsUserCoupon.put("used_at", new TableInfo.Column("used_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCoupon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserCoupon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserCoupon = new TableInfo("user_coupon", _columnsUserCoupon, _foreignKeysUserCoupon, _indicesUserCoupon);
        final TableInfo _existingUserCoupon = TableInfo.read(_db, "user_coupon");
        if (!_infoUserCoupon.equals(_existingUserCoupon)) {
          return new RoomOpenHelper.ValidationResult(false, "user_coupon(jp.co.calsazo.eventos.db.event.entity.UserCouponEntity).\n"
                  + " Expected:\n" + _infoUserCoupon + "\n"
                  + " Found:\n" + _existingUserCoupon);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestionnaireAnswer = new HashMap<String, TableInfo.Column>(5);
        _columnsQuestionnaireAnswer.put("questionnaire_key", new TableInfo.Column("questionnaire_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Both the CREATE statement and this entry spell contentId in camelCase; a renaming must
        // change both together.
        _columnsQuestionnaireAnswer.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireAnswer.put("answerMethod", new TableInfo.Column("answerMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireAnswer.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireAnswer.put("additionalText", new TableInfo.Column("additionalText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionnaireAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionnaireAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionnaireAnswer = new TableInfo("questionnaire_answer", _columnsQuestionnaireAnswer, _foreignKeysQuestionnaireAnswer, _indicesQuestionnaireAnswer);
        final TableInfo _existingQuestionnaireAnswer = TableInfo.read(_db, "questionnaire_answer");
        if (!_infoQuestionnaireAnswer.equals(_existingQuestionnaireAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "questionnaire_answer(jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerEntity).\n"
                  + " Expected:\n" + _infoQuestionnaireAnswer + "\n"
                  + " Found:\n" + _existingQuestionnaireAnswer);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestionnaireAnswerFinished = new HashMap<String, TableInfo.Column>(1);
        // The only column, and the sole primary-key member, hence position 1.
        _columnsQuestionnaireAnswerFinished.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionnaireAnswerFinished = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionnaireAnswerFinished = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionnaireAnswerFinished = new TableInfo("questionnaire_answer_finished", _columnsQuestionnaireAnswerFinished, _foreignKeysQuestionnaireAnswerFinished, _indicesQuestionnaireAnswerFinished);
        final TableInfo _existingQuestionnaireAnswerFinished = TableInfo.read(_db, "questionnaire_answer_finished");
        if (!_infoQuestionnaireAnswerFinished.equals(_existingQuestionnaireAnswerFinished)) {
          return new RoomOpenHelper.ValidationResult(false, "questionnaire_answer_finished(jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerFinishedEntity).\n"
                  + " Expected:\n" + _infoQuestionnaireAnswerFinished + "\n"
                  + " Found:\n" + _existingQuestionnaireAnswerFinished);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveMapFloorDownload = new HashMap<String, TableInfo.Column>(2);
        _columnsLiveMapFloorDownload.put("live_map_floor_id", new TableInfo.Column("live_map_floor_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapFloorDownload.put("image_updated_at", new TableInfo.Column("image_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveMapFloorDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveMapFloorDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveMapFloorDownload = new TableInfo("live_map_floor_download", _columnsLiveMapFloorDownload, _foreignKeysLiveMapFloorDownload, _indicesLiveMapFloorDownload);
        final TableInfo _existingLiveMapFloorDownload = TableInfo.read(_db, "live_map_floor_download");
        if (!_infoLiveMapFloorDownload.equals(_existingLiveMapFloorDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "live_map_floor_download(jp.co.calsazo.eventos.db.event.entity.LiveMapFloorDownloadEntity).\n"
                  + " Expected:\n" + _infoLiveMapFloorDownload + "\n"
                  + " Found:\n" + _existingLiveMapFloorDownload);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveMapSearchHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsLiveMapSearchHistory.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapSearchHistory.put("text", new TableInfo.Column("text", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapSearchHistory.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveMapSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveMapSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveMapSearchHistory = new TableInfo("live_map_search_history", _columnsLiveMapSearchHistory, _foreignKeysLiveMapSearchHistory, _indicesLiveMapSearchHistory);
        final TableInfo _existingLiveMapSearchHistory = TableInfo.read(_db, "live_map_search_history");
        if (!_infoLiveMapSearchHistory.equals(_existingLiveMapSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "live_map_search_history(jp.co.calsazo.eventos.db.event.entity.LiveMapSearchHistoryEntity).\n"
                  + " Expected:\n" + _infoLiveMapSearchHistory + "\n"
                  + " Found:\n" + _existingLiveMapSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsPersonalProfile = new HashMap<String, TableInfo.Column>(5);
        _columnsPersonalProfile.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalProfile.put("is_share", new TableInfo.Column("is_share", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalProfile.put("entry_form_key", new TableInfo.Column("entry_form_key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalProfile.put("text_value", new TableInfo.Column("text_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalProfile.put("selector_value", new TableInfo.Column("selector_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalProfile = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 because personal_profile carries one index.
        final HashSet<TableInfo.Index> _indicesPersonalProfile = new HashSet<TableInfo.Index>(1);
        // The Index arguments are the name, the unique flag (false), the columns and one sort
        // order per column. A name that differs from the CREATE INDEX statement fails validation
        // even if the columns agree.
        _indicesPersonalProfile.add(new TableInfo.Index("index_personal_profile_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoPersonalProfile = new TableInfo("personal_profile", _columnsPersonalProfile, _foreignKeysPersonalProfile, _indicesPersonalProfile);
        final TableInfo _existingPersonalProfile = TableInfo.read(_db, "personal_profile");
        if (!_infoPersonalProfile.equals(_existingPersonalProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_profile(jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity).\n"
                  + " Expected:\n" + _infoPersonalProfile + "\n"
                  + " Found:\n" + _existingPersonalProfile);
        }
        // Capacity 28 equals the 28 puts below, one per column in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPersonalTicket = new HashMap<String, TableInfo.Column>(28);
        // id is the sole primary-key column, so only it has position 1. Every other column of this
        // table uses 0.
        _columnsPersonalTicket.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("ticket_content_snapshot", new TableInfo.Column("ticket_content_snapshot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("checkin_key", new TableInfo.Column("checkin_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("checkin_user_email", new TableInfo.Column("checkin_user_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Not-null false for this and the other nullable INTEGER columns, since those columns lack
        // NOT NULL in the CREATE statement.
        _columnsPersonalTicket.put("selected_checkin_date", new TableInfo.Column("selected_checkin_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("canceled", new TableInfo.Column("canceled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("canceled_at", new TableInfo.Column("canceled_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("cancel_key", new TableInfo.Column("cancel_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("cancel_fee", new TableInfo.Column("cancel_fee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("qr_string", new TableInfo.Column("qr_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("checkin_count", new TableInfo.Column("checkin_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("checkin_user_name", new TableInfo.Column("checkin_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("ticket_type", new TableInfo.Column("ticket_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("lottery_status", new TableInfo.Column("lottery_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("charge_code", new TableInfo.Column("charge_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("charge_cancel_key", new TableInfo.Column("charge_cancel_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("success_ticket_slot_id", new TableInfo.Column("success_ticket_slot_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("success_ticket_slot_text_label", new TableInfo.Column("success_ticket_slot_text_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("success_ticket_slot_label_type", new TableInfo.Column("success_ticket_slot_label_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("enable_multiple_price", new TableInfo.Column("enable_multiple_price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("ticket_multiple_price_id", new TableInfo.Column("ticket_multiple_price_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("ticket_multiple_price_label", new TableInfo.Column("ticket_multiple_price_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("checkin_period_start", new TableInfo.Column("checkin_period_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("checkin_period_end", new TableInfo.Column("checkin_period_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalTicket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalTicket = new HashSet<TableInfo.Index>(1);
        // Two columns and two "ASC" entries. The lists pair up by index, so content_id and
        // ticket_id are each ascending, in that order.
        _indicesPersonalTicket.add(new TableInfo.Index("index_personal_ticket_content_id_ticket_id", false, Arrays.asList("content_id", "ticket_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPersonalTicket = new TableInfo("personal_ticket", _columnsPersonalTicket, _foreignKeysPersonalTicket, _indicesPersonalTicket);
        final TableInfo _existingPersonalTicket = TableInfo.read(_db, "personal_ticket");
        if (!_infoPersonalTicket.equals(_existingPersonalTicket)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_ticket(jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity).\n"
                  + " Expected:\n" + _infoPersonalTicket + "\n"
                  + " Found:\n" + _existingPersonalTicket);
        }
        final HashMap<String, TableInfo.Column> _columnsUserStampSummaries = new HashMap<String, TableInfo.Column>(7);
        // The AUTOINCREMENT key still reads back as an INTEGER not-null primary-key column at
        // position 1.
        _columnsUserStampSummaries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStampSummaries.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStampSummaries.put("current_stamp_point_quantity", new TableInfo.Column("current_stamp_point_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStampSummaries.put("total_stamp_point_quantity", new TableInfo.Column("total_stamp_point_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStampSummaries.put("voucher_quantity", new TableInfo.Column("voucher_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStampSummaries.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStampSummaries.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserStampSummaries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserStampSummaries = new HashSet<TableInfo.Index>(1);
        // true marks this index unique, matching CREATE UNIQUE INDEX. If the file's index lacked
        // uniqueness, the comparison would fail.
        _indicesUserStampSummaries.add(new TableInfo.Index("index_user_stamp_summaries_content_id", true, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoUserStampSummaries = new TableInfo("user_stamp_summaries", _columnsUserStampSummaries, _foreignKeysUserStampSummaries, _indicesUserStampSummaries);
        final TableInfo _existingUserStampSummaries = TableInfo.read(_db, "user_stamp_summaries");
        if (!_infoUserStampSummaries.equals(_existingUserStampSummaries)) {
          return new RoomOpenHelper.ValidationResult(false, "user_stamp_summaries(jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity).\n"
                  + " Expected:\n" + _infoUserStampSummaries + "\n"
                  + " Found:\n" + _existingUserStampSummaries);
        }
        // match_viewer_id is the only key column. content_id, though indexed, is not part of the
        // key.
        final HashMap<String, TableInfo.Column> _columnsMatchViewerContentsBrowsed = new HashMap<String, TableInfo.Column>(6);
        _columnsMatchViewerContentsBrowsed.put("match_viewer_id", new TableInfo.Column("match_viewer_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContentsBrowsed.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContentsBrowsed.put("highlight_video_updated_at", new TableInfo.Column("highlight_video_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContentsBrowsed.put("replay_video_updated_at", new TableInfo.Column("replay_video_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContentsBrowsed.put("free_play_video_updated_at", new TableInfo.Column("free_play_video_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContentsBrowsed.put("edit_play_video_updated_at", new TableInfo.Column("edit_play_video_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchViewerContentsBrowsed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchViewerContentsBrowsed = new HashSet<TableInfo.Index>(1);
        _indicesMatchViewerContentsBrowsed.add(new TableInfo.Index("index_match_viewer_contents_browsed_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoMatchViewerContentsBrowsed = new TableInfo("match_viewer_contents_browsed", _columnsMatchViewerContentsBrowsed, _foreignKeysMatchViewerContentsBrowsed, _indicesMatchViewerContentsBrowsed);
        final TableInfo _existingMatchViewerContentsBrowsed = TableInfo.read(_db, "match_viewer_contents_browsed");
        if (!_infoMatchViewerContentsBrowsed.equals(_existingMatchViewerContentsBrowsed)) {
          return new RoomOpenHelper.ValidationResult(false, "match_viewer_contents_browsed(jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsBrowsedEntity).\n"
                  + " Expected:\n" + _infoMatchViewerContentsBrowsed + "\n"
                  + " Found:\n" + _existingMatchViewerContentsBrowsed);
        }
        // Capacity 13 matches the thirteen columns of personal_unprocessed_ticket.
        final HashMap<String, TableInfo.Column> _columnsPersonalUnprocessedTicket = new HashMap<String, TableInfo.Column>(13);
        _columnsPersonalUnprocessedTicket.put("ticket_charge_id", new TableInfo.Column("ticket_charge_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("ticket_content_snapshot", new TableInfo.Column("ticket_content_snapshot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("enable_multiple_price", new TableInfo.Column("enable_multiple_price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("lottery_status", new TableInfo.Column("lottery_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("payment_status", new TableInfo.Column("payment_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("charge_code", new TableInfo.Column("charge_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("charge_cancel_key", new TableInfo.Column("charge_cancel_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("payment_limit", new TableInfo.Column("payment_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("canceled", new TableInfo.Column("canceled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("enable_extra_slot", new TableInfo.Column("enable_extra_slot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalUnprocessedTicket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalUnprocessedTicket = new HashSet<TableInfo.Index>(1);
        // The column order here (content_id, then ticket_charge_id) must equal that in the CREATE
        // INDEX statement.
        _indicesPersonalUnprocessedTicket.add(new TableInfo.Index("index_personal_unprocessed_ticket_content_id_ticket_charge_id", false, Arrays.asList("content_id", "ticket_charge_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPersonalUnprocessedTicket = new TableInfo("personal_unprocessed_ticket", _columnsPersonalUnprocessedTicket, _foreignKeysPersonalUnprocessedTicket, _indicesPersonalUnprocessedTicket);
        final TableInfo _existingPersonalUnprocessedTicket = TableInfo.read(_db, "personal_unprocessed_ticket");
        if (!_infoPersonalUnprocessedTicket.equals(_existingPersonalUnprocessedTicket)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_unprocessed_ticket(jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity).\n"
                  + " Expected:\n" + _infoPersonalUnprocessedTicket + "\n"
                  + " Found:\n" + _existingPersonalUnprocessedTicket);
        }
        final HashMap<String, TableInfo.Column> _columnsDocumentViewLogs = new HashMap<String, TableInfo.Column>(3);
        // document_id is the sole key, so the table keeps one log row per document.
        _columnsDocumentViewLogs.put("document_id", new TableInfo.Column("document_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentViewLogs.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentViewLogs.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentViewLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentViewLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentViewLogs = new TableInfo("document_view_logs", _columnsDocumentViewLogs, _foreignKeysDocumentViewLogs, _indicesDocumentViewLogs);
        final TableInfo _existingDocumentViewLogs = TableInfo.read(_db, "document_view_logs");
        if (!_infoDocumentViewLogs.equals(_existingDocumentViewLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "document_view_logs(jp.co.calsazo.eventos.db.event.entity.DocumentViewLogsEntity).\n"
                  + " Expected:\n" + _infoDocumentViewLogs + "\n"
                  + " Found:\n" + _existingDocumentViewLogs);
        }
        final HashMap<String, TableInfo.Column> _columnsDocumentDownloadLogs = new HashMap<String, TableInfo.Column>(4);
        _columnsDocumentDownloadLogs.put("document_id", new TableInfo.Column("document_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // status is NOT NULL INTEGER, so every download log row must carry a status value.
        _columnsDocumentDownloadLogs.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentDownloadLogs.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentDownloadLogs.put("file_download_path", new TableInfo.Column("file_download_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentDownloadLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentDownloadLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentDownloadLogs = new TableInfo("document_download_logs", _columnsDocumentDownloadLogs, _foreignKeysDocumentDownloadLogs, _indicesDocumentDownloadLogs);
        final TableInfo _existingDocumentDownloadLogs = TableInfo.read(_db, "document_download_logs");
        if (!_infoDocumentDownloadLogs.equals(_existingDocumentDownloadLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "document_download_logs(jp.co.calsazo.eventos.db.event.entity.DocumentDownloadLogsEntity).\n"
                  + " Expected:\n" + _infoDocumentDownloadLogs + "\n"
                  + " Found:\n" + _existingDocumentDownloadLogs);
        }
        final HashMap<String, TableInfo.Column> _columnsPersonalTicketProfile = new HashMap<String, TableInfo.Column>(3);
        // Two TEXT key columns: answer_method at position 1 and key at position 2.
        _columnsPersonalTicketProfile.put("answer_method", new TableInfo.Column("answer_method", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicketProfile.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicketProfile.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalTicketProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalTicketProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalTicketProfile = new TableInfo("personal_ticket_profile", _columnsPersonalTicketProfile, _foreignKeysPersonalTicketProfile, _indicesPersonalTicketProfile);
        final TableInfo _existingPersonalTicketProfile = TableInfo.read(_db, "personal_ticket_profile");
        if (!_infoPersonalTicketProfile.equals(_existingPersonalTicketProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_ticket_profile(jp.co.calsazo.eventos.db.event.entity.PersonalTicketProfileEntity).\n"
                  + " Expected:\n" + _infoPersonalTicketProfile + "\n"
                  + " Found:\n" + _existingPersonalTicketProfile);
        }
        // Reached only when all sixteen tables matched, so RoomOpenHelper may continue opening the
        // file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f93e7410cb243aa2d496f9a331d662ce", "cc4374e34239a7e0ef189e8a25f6052e");
    // Wraps the helper configuration around the callback above. The file name comes from the Room
    // builder's configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the SQLite implementation used is whatever
    // the builder selected. The callback is attached to whichever helper it returns.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches the sixteen table names so queries observing them can be rerun after
  // writes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no FTS shadow tables and no database views map to underlying tables in
    // this schema.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Each name must match a CREATE TABLE name exactly. A table created above but left out here
    // would still accept writes, but observers of it would never be notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite","view_history","search_history","user_coupon","questionnaire_answer","questionnaire_answer_finished","live_map_floor_download","live_map_search_history","personal_profile","personal_ticket","user_stamp_summaries","match_viewer_contents_browsed","personal_unprocessed_ticket","document_view_logs","document_download_logs","personal_ticket_profile");
  }

  // Deletes every row from all sixteen tables but keeps the tables, indexes and schema version.
  @Override
  public void clearAllTables() {
    // Room rejects calls from the main thread here unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through super.beginTransaction rather than _db directly lets the tracker see the
      // transaction. If the caller already had one open, these deletes nest inside it.
      super.beginTransaction();
      // No foreign keys link these tables, so the delete order is free and no delete can be
      // refused by a constraint.
      _db.execSQL("DELETE FROM `favorite`");
      _db.execSQL("DELETE FROM `view_history`");
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `user_coupon`");
      _db.execSQL("DELETE FROM `questionnaire_answer`");
      _db.execSQL("DELETE FROM `questionnaire_answer_finished`");
      _db.execSQL("DELETE FROM `live_map_floor_download`");
      _db.execSQL("DELETE FROM `live_map_search_history`");
      _db.execSQL("DELETE FROM `personal_profile`");
      _db.execSQL("DELETE FROM `personal_ticket`");
      _db.execSQL("DELETE FROM `user_stamp_summaries`");
      _db.execSQL("DELETE FROM `match_viewer_contents_browsed`");
      _db.execSQL("DELETE FROM `personal_unprocessed_ticket`");
      _db.execSQL("DELETE FROM `document_view_logs`");
      _db.execSQL("DELETE FROM `document_download_logs`");
      _db.execSQL("DELETE FROM `personal_ticket_profile`");
      // Only reached if all sixteen deletes succeeded. An exception earlier skips it, so
      // endTransaction rolls back and the tables keep their rows.
      super.setTransactionSuccessful();
    } finally {
      // Commits when marked successful and rolls back otherwise. For a nested call, it leaves the
      // caller's outer transaction open.
      super.endTransaction();
      // Runs inside finally, so even after a failed delete. A full WAL checkpoint copies the log
      // into the main file, and the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When clearAllTables was called within an outer
      // transaction, that transaction is still open here, so compaction is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares, so Room can
  // check that they were provided to the builder. The map has fourteen entries, one per DAO
  // accessor.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ViewHistoryDao.class, ViewHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserCouponDao.class, UserCouponDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionnaireAnswerDao.class, QuestionnaireAnswerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionnaireAnswerFinishedDao.class, QuestionnaireAnswerFinishedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveMapFloorDownloadDao.class, LiveMapFloorDownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveMapSearchHistoryDao.class, LiveMapSearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserStampDao.class, UserStampDao_Impl.getRequiredConverters());
    // Uses PersonalProfileDao_UserDatabase_Impl, the same class the PersonalProfileDao accessor
    // instantiates.
    _typeConvertersMap.put(PersonalProfileDao.class, PersonalProfileDao_UserDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonalTicketDao.class, PersonalTicketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchViewerContentsBrowsedDao.class, MatchViewerContentsBrowsedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentViewLogDao.class, DocumentViewLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentDownloadLogDao.class, DocumentDownloadLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty mutable set: this database declares no auto-migration specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list for any spec map, so only migrations supplied to the builder can move a
  // file between versions.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy construction: the unlocked read serves every call after the first. If two
  // threads arrive while the field is null, both block on the lock; the first builds
  // FavoriteDao_Impl, and the second then sees the field set and returns that same instance.
  @Override
  public FavoriteDao FavoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  // Uses the same once-only construction and shares the monitor on this database with every other
  // accessor, so first-time construction of different DAOs runs one at a time.
  @Override
  public ViewHistoryDao ViewHistoryDao() {
    if (_viewHistoryDao != null) {
      return _viewHistoryDao;
    } else {
      synchronized(this) {
        if(_viewHistoryDao == null) {
          _viewHistoryDao = new ViewHistoryDao_Impl(this);
        }
        return _viewHistoryDao;
      }
    }
  }

  // The inner null check is what stops a second SearchHistoryDao_Impl from being built when two
  // threads both passed the outer check.
  @Override
  public SearchHistoryDao SearchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  // Every UserCouponDao_Impl returned from here is the same object for the life of this database
  // instance.
  @Override
  public UserCouponDao UserCouponDao() {
    if (_userCouponDao != null) {
      return _userCouponDao;
    } else {
      synchronized(this) {
        if(_userCouponDao == null) {
          _userCouponDao = new UserCouponDao_Impl(this);
        }
        return _userCouponDao;
      }
    }
  }

  // The instance is stored before the lock is released, so any later unlocked read sees the
  // completed object through the volatile field.
  @Override
  public QuestionnaireAnswerDao QuestionnaireAnswerDao() {
    if (_questionnaireAnswerDao != null) {
      return _questionnaireAnswerDao;
    } else {
      synchronized(this) {
        if(_questionnaireAnswerDao == null) {
          _questionnaireAnswerDao = new QuestionnaireAnswerDao_Impl(this);
        }
        return _questionnaireAnswerDao;
      }
    }
  }

  // Built with this database, so the DAO's queries run through the same open helper, transactions
  // and invalidation tracker as every other DAO here.
  @Override
  public QuestionnaireAnswerFinishedDao QuestionnaireAnswerFinishedDao() {
    if (_questionnaireAnswerFinishedDao != null) {
      return _questionnaireAnswerFinishedDao;
    } else {
      synchronized(this) {
        if(_questionnaireAnswerFinishedDao == null) {
          _questionnaireAnswerFinishedDao = new QuestionnaireAnswerFinishedDao_Impl(this);
        }
        return _questionnaireAnswerFinishedDao;
      }
    }
  }

  // Same pattern; the implementation is created on first request rather than when the database is
  // constructed.
  @Override
  public LiveMapFloorDownloadDao LiveMapFloorDownloadDao() {
    if (_liveMapFloorDownloadDao != null) {
      return _liveMapFloorDownloadDao;
    } else {
      synchronized(this) {
        if(_liveMapFloorDownloadDao == null) {
          _liveMapFloorDownloadDao = new LiveMapFloorDownloadDao_Impl(this);
        }
        return _liveMapFloorDownloadDao;
      }
    }
  }

  // Returns the single LiveMapSearchHistoryDao_Impl for this database, building it under the lock
  // if none exists yet.
  @Override
  public LiveMapSearchHistoryDao LiveMapSearchHistoryDao() {
    if (_liveMapSearchHistoryDao != null) {
      return _liveMapSearchHistoryDao;
    } else {
      synchronized(this) {
        if(_liveMapSearchHistoryDao == null) {
          _liveMapSearchHistoryDao = new LiveMapSearchHistoryDao_Impl(this);
        }
        return _liveMapSearchHistoryDao;
      }
    }
  }

  // The accessor is named StampUserDao, yet it fills and returns _userStampDao, holding a
  // UserStampDao_Impl.
  @Override
  public UserStampDao StampUserDao() {
    if (_userStampDao != null) {
      return _userStampDao;
    } else {
      synchronized(this) {
        if(_userStampDao == null) {
          _userStampDao = new UserStampDao_Impl(this);
        }
        return _userStampDao;
      }
    }
  }

  // Builds PersonalProfileDao_UserDatabase_Impl, the same class listed for PersonalProfileDao in
  // the converter map.
  @Override
  public PersonalProfileDao PersonalProfileDao() {
    if (_personalProfileDao != null) {
      return _personalProfileDao;
    } else {
      synchronized(this) {
        if(_personalProfileDao == null) {
          _personalProfileDao = new PersonalProfileDao_UserDatabase_Impl(this);
        }
        return _personalProfileDao;
      }
    }
  }

  // The returned PersonalTicketDao_Impl is cached in _personalTicketDao, so repeat calls skip both
  // construction and locking.
  @Override
  public PersonalTicketDao PersonalTicketDao() {
    if (_personalTicketDao != null) {
      return _personalTicketDao;
    } else {
      synchronized(this) {
        if(_personalTicketDao == null) {
          _personalTicketDao = new PersonalTicketDao_Impl(this);
        }
        return _personalTicketDao;
      }
    }
  }

  // Once-only construction; only the very first callers ever contend for the lock.
  @Override
  public MatchViewerContentsBrowsedDao MatchViewerContentsBrowsedDao() {
    if (_matchViewerContentsBrowsedDao != null) {
      return _matchViewerContentsBrowsedDao;
    } else {
      synchronized(this) {
        if(_matchViewerContentsBrowsedDao == null) {
          _matchViewerContentsBrowsedDao = new MatchViewerContentsBrowsedDao_Impl(this);
        }
        return _matchViewerContentsBrowsedDao;
      }
    }
  }

  // Stores the DocumentViewLogDao_Impl so every later caller shares one instance bound to this
  // database.
  @Override
  public DocumentViewLogDao DocumentViewLogDao() {
    if (_documentViewLogDao != null) {
      return _documentViewLogDao;
    } else {
      synchronized(this) {
        if(_documentViewLogDao == null) {
          _documentViewLogDao = new DocumentViewLogDao_Impl(this);
        }
        return _documentViewLogDao;
      }
    }
  }

  // The accessor is named DocumentDownloadLogsDao, in the plural, while the field and
  // implementation are DocumentDownloadLogDao and DocumentDownloadLogDao_Impl.
  @Override
  public DocumentDownloadLogDao DocumentDownloadLogsDao() {
    if (_documentDownloadLogDao != null) {
      return _documentDownloadLogDao;
    } else {
      synchronized(this) {
        if(_documentDownloadLogDao == null) {
          _documentDownloadLogDao = new DocumentDownloadLogDao_Impl(this);
        }
        return _documentDownloadLogDao;
      }
    }
  }
}
