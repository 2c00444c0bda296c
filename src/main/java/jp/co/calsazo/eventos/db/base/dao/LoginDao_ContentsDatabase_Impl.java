/*
 * Stores and loads the login settings row of the `login` SQLite table through Room, implementing
 * LoginDao. The constructor builds three reusable statements on the shared RoomDatabase: an
 * upsert, a delete by content_id and a delete of every row. insert, delete and deleteAll each run
 * one of them inside a transaction. get and getByContentId run a SELECT and rebuild at most one
 * LoginEntity from the cursor. Writes flatten the nested Base object and its two ImageObject
 * values into 22 columns beside content_id, and reads reverse that, with the three converter
 * fields turning list and setting values into strings and back.
 */
package jp.co.calsazo.eventos.db.base.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.common.typeconverters.LoginAuthMethodConverter;
import jp.co.calsazo.eventos.common.typeconverters.LoginLockConverter;
import jp.co.calsazo.eventos.common.typeconverters.LoginShareOpenIdConverter;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity.Base;

@SuppressWarnings("unchecked")
public final class LoginDao_ContentsDatabase_Impl implements LoginDao {
  /**
   * Database shared by every statement and query in this class. Each public method first runs
   * Room's check that it is not being called inside a suspending transaction, then opens its own
   * transaction or cursor on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert. Its INSERT OR REPLACE means writing
   * an entity whose content_id conflicts with an existing row replaces that row rather than
   * failing.
   */
  private final EntityInsertionAdapter<LoginEntity> __insertionAdapterOfLoginEntity;

  /**
   * Turns Base.auth_method into the string stored in `auth_method` on write (fromAuthMethodsList)
   * and back on read (toAuthMethodsList). The string format is defined by the converter, not here.
   */
  private final LoginAuthMethodConverter __loginAuthMethodConverter = new LoginAuthMethodConverter();

  /**
   * Turns Base.lock into the `lock` column string with fromLockList and back with toLockList.
   */
  private final LoginLockConverter __loginLockConverter = new LoginLockConverter();

  /**
   * Turns Base.share_open_id_setting into the `share_open_id_setting` column string with from and
   * back with to.
   */
  private final LoginShareOpenIdConverter __loginShareOpenIdConverter = new LoginShareOpenIdConverter();

  /**
   * Delete statement keyed only on content_id, so the other fields of the entity passed to delete
   * play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<LoginEntity> __deletionAdapterOfLoginEntity;

  /**
   * Shared statement for deleteAll. It must be taken with acquire and returned with release around
   * each use so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LoginDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginEntity = new EntityInsertionAdapter<LoginEntity>(__db) {
      @Override
      public String createQuery() {
        // The 23 placeholders follow the column list in order, and bind below fills them by
        // position 1 to 23. Adding or moving a column means changing this list, bind, and the
        // column reads in both get and getByContentId together.
        return "INSERT OR REPLACE INTO `login` (`content_id`,`is_enabled`,`title_text`,`title_type`,`auth_method`,`description`,`auth_division_code`,`is_required_at_startup`,`is_required_registration`,`is_enabled_skip_at_startup`,`bnid_description`,`lock`,`share_open_id_setting`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`,`title_image_file`,`title_image_width`,`title_image_height`,`title_image_mime`,`title_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginEntity value) {
        // content_id is bound first and outside the null check on base, so it is always written
        // even when every other column becomes NULL.
        stmt.bindLong(1, value.content_id);
        // A null base makes columns 2 to 23 all NULL (the else branch at the end). The readers
        // turn such a row back into an entity whose base is null.
        final Base _tmpBase = value.base;
        if (_tmpBase != null) {
          final int _tmp;
          // Booleans are stored as 1 or 0. The readers treat any nonzero value as true, so a
          // stored 1 reads back as true and 0 as false.
          _tmp = _tmpBase.is_enabled ? 1 : 0;
          stmt.bindLong(2, _tmp);
          // Null strings are bound as SQL NULL explicitly rather than handed to bindString, and
          // the readers check isNull before getString, so a null title_text round-trips as null.
          if (_tmpBase.title_text == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpBase.title_text);
          }
          if (_tmpBase.title_type == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpBase.title_type);
          }
          // The converter output may be null, in which case column 5 is NULL and the reader passes
          // null back into toAuthMethodsList.
          final String _tmp_1 = __loginAuthMethodConverter.fromAuthMethodsList(_tmpBase.auth_method);
          if (_tmp_1 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_1);
          }
          if (_tmpBase.description == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpBase.description);
          }
          if (_tmpBase.auth_division_code == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpBase.auth_division_code);
          }
          final int _tmp_2;
          _tmp_2 = _tmpBase.is_required_at_startup ? 1 : 0;
          stmt.bindLong(8, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpBase.is_required_registration ? 1 : 0;
          stmt.bindLong(9, _tmp_3);
          final int _tmp_4;
          _tmp_4 = _tmpBase.is_enabled_skip_at_startup ? 1 : 0;
          stmt.bindLong(10, _tmp_4);
          if (_tmpBase.bnid_description == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpBase.bnid_description);
          }
          final String _tmp_5 = __loginLockConverter.fromLockList(_tmpBase.lock);
          if (_tmp_5 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_5);
          }
          final String _tmp_6 = __loginShareOpenIdConverter.from(_tmpBase.share_open_id_setting);
          if (_tmp_6 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_6);
          }
          // A null image writes NULL into all five image columns 14 to 18, which is exactly the
          // all-NULL pattern the readers use to give back a null image.
          final ImageObject _tmpImage = _tmpBase.image;
          if (_tmpImage != null) {
            if (_tmpImage.file == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpImage.file);
            }
            // width, height and size are bound as numbers without a null check. An image with file
            // and mime null and the numbers all 0 stores 0 in columns 15, 16 and 18, so it reads
            // back as a non-null ImageObject, not as null.
            stmt.bindLong(15, _tmpImage.width);
            stmt.bindLong(16, _tmpImage.height);
            if (_tmpImage.mime == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpImage.mime);
            }
            stmt.bindLong(18, _tmpImage.size);
          } else {
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
          // The title image uses the same layout and null rule as image, shifted to columns 19 to
          // 23.
          final ImageObject _tmpTitle_image = _tmpBase.title_image;
          if (_tmpTitle_image != null) {
            if (_tmpTitle_image.file == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpTitle_image.file);
            }
            stmt.bindLong(20, _tmpTitle_image.width);
            stmt.bindLong(21, _tmpTitle_image.height);
            if (_tmpTitle_image.mime == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpTitle_image.mime);
            }
            stmt.bindLong(23, _tmpTitle_image.size);
          } else {
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
          }
        } else {
          // Columns 2 to 23 are all NULL here, including the boolean columns that would otherwise
          // hold 0 or 1. That matches the all-columns-NULL check the readers use to restore a null
          // base.
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    // Removes at most the rows whose content_id equals the entity's. An entity with no stored row
    // deletes nothing and raises no error.
    this.__deletionAdapterOfLoginEntity = new EntityDeletionOrUpdateAdapter<LoginEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `login` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole `login` table.
        final String _query = "DELETE FROM login";
        return _query;
      }
    };
  }

  @Override
  public void insert(LoginEntity entity) {
    // Runs Room's guard that the caller is not inside a suspending transaction before this
    // blocking write starts.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert does not throw. endTransaction in
    // finally then commits, or rolls back when an exception skipped that call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LoginEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's content_id into the DELETE and runs it. The count of deleted
      // rows it returns is not used here.
      __deletionAdapterOfLoginEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LoginEntity get() {
    // LIMIT 1 with no ORDER BY returns one row, and which row SQLite picks when the table holds
    // several is not fixed by this query. An empty table gives null.
    final String _sql = "SELECT * FROM login LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the shared database with no cancellation signal. The cursor is closed and
    // the statement released in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up by name, and getColumnIndexOrThrow throws if a column is
      // missing, so a table lacking any of the 23 columns fails here before any row is read.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfTitleText = CursorUtil.getColumnIndexOrThrow(_cursor, "title_text");
      final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "title_type");
      final int _cursorIndexOfAuthMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_method");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAuthDivisionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_division_code");
      final int _cursorIndexOfIsRequiredAtStartup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required_at_startup");
      final int _cursorIndexOfIsRequiredRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required_registration");
      final int _cursorIndexOfIsEnabledSkipAtStartup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled_skip_at_startup");
      final int _cursorIndexOfBnidDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "bnid_description");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfShareOpenIdSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "share_open_id_setting");
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfTitleImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_file");
      final int _cursorIndexOfTitleImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_width");
      final int _cursorIndexOfTitleImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_height");
      final int _cursorIndexOfTitleImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_mime");
      final int _cursorIndexOfTitleImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_size");
      final LoginEntity _result;
      // moveToFirst is false when the query matched no row, and the method then returns null
      // instead of an empty entity.
      if(_cursor.moveToFirst()) {
        final Base _tmpBase;
        // base becomes null only when all 22 non-key columns are NULL. A single non-null value,
        // for example is_enabled stored as 0, is enough to build a Base.
        if (_cursor.isNull(_cursorIndexOfIsEnabled) && _cursor.isNull(_cursorIndexOfTitleText) && _cursor.isNull(_cursorIndexOfTitleType) && _cursor.isNull(_cursorIndexOfAuthMethod) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAuthDivisionCode) && _cursor.isNull(_cursorIndexOfIsRequiredAtStartup) && _cursor.isNull(_cursorIndexOfIsRequiredRegistration) && _cursor.isNull(_cursorIndexOfIsEnabledSkipAtStartup) && _cursor.isNull(_cursorIndexOfBnidDescription) && _cursor.isNull(_cursorIndexOfLock) && _cursor.isNull(_cursorIndexOfShareOpenIdSetting) && _cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfTitleImageFile) && _cursor.isNull(_cursorIndexOfTitleImageWidth) && _cursor.isNull(_cursorIndexOfTitleImageHeight) && _cursor.isNull(_cursorIndexOfTitleImageMime) && _cursor.isNull(_cursorIndexOfTitleImageSize)) {
          _tmpBase = null;
        } else {
          final ImageObject _tmpImage;
          // image is null only when all five image columns are NULL. Otherwise an ImageObject is
          // built even if some of its columns are NULL.
          if (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize)) {
            _tmpImage = null;
          } else {
            _tmpImage = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfImageFile)) {
              _tmpImage.file = null;
            } else {
              _tmpImage.file = _cursor.getString(_cursorIndexOfImageFile);
            }
            // The numeric image fields are read with getInt without an isNull check, unlike file
            // and mime.
            _tmpImage.width = _cursor.getInt(_cursorIndexOfImageWidth);
            _tmpImage.height = _cursor.getInt(_cursorIndexOfImageHeight);
            if (_cursor.isNull(_cursorIndexOfImageMime)) {
              _tmpImage.mime = null;
            } else {
              _tmpImage.mime = _cursor.getString(_cursorIndexOfImageMime);
            }
            _tmpImage.size = _cursor.getInt(_cursorIndexOfImageSize);
          }
          final ImageObject _tmpTitle_image;
          // Same all-five-NULL rule as image, applied to the title_image columns.
          if (_cursor.isNull(_cursorIndexOfTitleImageFile) && _cursor.isNull(_cursorIndexOfTitleImageWidth) && _cursor.isNull(_cursorIndexOfTitleImageHeight) && _cursor.isNull(_cursorIndexOfTitleImageMime) && _cursor.isNull(_cursorIndexOfTitleImageSize)) {
            _tmpTitle_image = null;
          } else {
            _tmpTitle_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfTitleImageFile)) {
              _tmpTitle_image.file = null;
            } else {
              _tmpTitle_image.file = _cursor.getString(_cursorIndexOfTitleImageFile);
            }
            _tmpTitle_image.width = _cursor.getInt(_cursorIndexOfTitleImageWidth);
            _tmpTitle_image.height = _cursor.getInt(_cursorIndexOfTitleImageHeight);
            if (_cursor.isNull(_cursorIndexOfTitleImageMime)) {
              _tmpTitle_image.mime = null;
            } else {
              _tmpTitle_image.mime = _cursor.getString(_cursorIndexOfTitleImageMime);
            }
            _tmpTitle_image.size = _cursor.getInt(_cursorIndexOfTitleImageSize);
          }
          // Base is created after both images are read so they can be attached to it at the end of
          // this branch.
          _tmpBase = new Base();
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
          // Nonzero means true: a stored 1 gives true, 0 gives false.
          _tmpBase.is_enabled = _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfTitleText)) {
            _tmpBase.title_text = null;
          } else {
            _tmpBase.title_text = _cursor.getString(_cursorIndexOfTitleText);
          }
          if (_cursor.isNull(_cursorIndexOfTitleType)) {
            _tmpBase.title_type = null;
          } else {
            _tmpBase.title_type = _cursor.getString(_cursorIndexOfTitleType);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAuthMethod)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfAuthMethod);
          }
          // The converter receives null when the column is NULL. What it returns in that case is
          // up to the converter.
          _tmpBase.auth_method = __loginAuthMethodConverter.toAuthMethodsList(_tmp_1);
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpBase.description = null;
          } else {
            _tmpBase.description = _cursor.getString(_cursorIndexOfDescription);
          }
          if (_cursor.isNull(_cursorIndexOfAuthDivisionCode)) {
            _tmpBase.auth_division_code = null;
          } else {
            _tmpBase.auth_division_code = _cursor.getString(_cursorIndexOfAuthDivisionCode);
          }
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequiredAtStartup);
          _tmpBase.is_required_at_startup = _tmp_2 != 0;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsRequiredRegistration);
          _tmpBase.is_required_registration = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsEnabledSkipAtStartup);
          _tmpBase.is_enabled_skip_at_startup = _tmp_4 != 0;
          if (_cursor.isNull(_cursorIndexOfBnidDescription)) {
            _tmpBase.bnid_description = null;
          } else {
            _tmpBase.bnid_description = _cursor.getString(_cursorIndexOfBnidDescription);
          }
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfLock)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfLock);
          }
          // The lock string, or null, goes through the same converter that produced it on write.
          _tmpBase.lock = __loginLockConverter.toLockList(_tmp_5);
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfShareOpenIdSetting)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfShareOpenIdSetting);
          }
          // The share setting string, or null, goes through the same converter that produced it on
          // write.
          _tmpBase.share_open_id_setting = __loginShareOpenIdConverter.to(_tmp_6);
          _tmpBase.image = _tmpImage;
          _tmpBase.title_image = _tmpTitle_image;
        }
        _result = new LoginEntity();
        // content_id is read outside the Base branch, so it is set on every returned entity,
        // including one whose base is null.
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.base = _tmpBase;
      } else {
        _result = null;
      }
      // The finally block closes the cursor and releases the pooled query whether the mapping
      // returns normally or throws.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as get, narrowed by a WHERE on content_id. It returns the first matching row,
   * or null when no row has that id.
   */
  @Override
  public LoginEntity getByContentId(int contentId) {
    final String _sql = "SELECT * FROM login WHERE content_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The one placeholder in the SQL is bound at index 1 to the requested content_id.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    // The guard runs before the query is opened, as in get.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfTitleText = CursorUtil.getColumnIndexOrThrow(_cursor, "title_text");
      final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "title_type");
      final int _cursorIndexOfAuthMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_method");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAuthDivisionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_division_code");
      final int _cursorIndexOfIsRequiredAtStartup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required_at_startup");
      final int _cursorIndexOfIsRequiredRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required_registration");
      final int _cursorIndexOfIsEnabledSkipAtStartup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled_skip_at_startup");
      final int _cursorIndexOfBnidDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "bnid_description");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfShareOpenIdSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "share_open_id_setting");
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfTitleImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_file");
      final int _cursorIndexOfTitleImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_width");
      final int _cursorIndexOfTitleImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_height");
      final int _cursorIndexOfTitleImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_mime");
      final int _cursorIndexOfTitleImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_size");
      final LoginEntity _result;
      if(_cursor.moveToFirst()) {
        final Base _tmpBase;
        // Same rule as in get: base is null only when every non-key column is NULL.
        if (_cursor.isNull(_cursorIndexOfIsEnabled) && _cursor.isNull(_cursorIndexOfTitleText) && _cursor.isNull(_cursorIndexOfTitleType) && _cursor.isNull(_cursorIndexOfAuthMethod) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAuthDivisionCode) && _cursor.isNull(_cursorIndexOfIsRequiredAtStartup) && _cursor.isNull(_cursorIndexOfIsRequiredRegistration) && _cursor.isNull(_cursorIndexOfIsEnabledSkipAtStartup) && _cursor.isNull(_cursorIndexOfBnidDescription) && _cursor.isNull(_cursorIndexOfLock) && _cursor.isNull(_cursorIndexOfShareOpenIdSetting) && _cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfTitleImageFile) && _cursor.isNull(_cursorIndexOfTitleImageWidth) && _cursor.isNull(_cursorIndexOfTitleImageHeight) && _cursor.isNull(_cursorIndexOfTitleImageMime) && _cursor.isNull(_cursorIndexOfTitleImageSize)) {
          _tmpBase = null;
        } else {
          final ImageObject _tmpImage;
          // image is null only when all five image columns are NULL.
          if (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize)) {
            _tmpImage = null;
          } else {
            _tmpImage = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfImageFile)) {
              _tmpImage.file = null;
            } else {
              _tmpImage.file = _cursor.getString(_cursorIndexOfImageFile);
            }
            _tmpImage.width = _cursor.getInt(_cursorIndexOfImageWidth);
            _tmpImage.height = _cursor.getInt(_cursorIndexOfImageHeight);
            if (_cursor.isNull(_cursorIndexOfImageMime)) {
              _tmpImage.mime = null;
            } else {
              _tmpImage.mime = _cursor.getString(_cursorIndexOfImageMime);
            }
            _tmpImage.size = _cursor.getInt(_cursorIndexOfImageSize);
          }
          final ImageObject _tmpTitle_image;
          // title_image is null only when all five title_image columns are NULL.
          if (_cursor.isNull(_cursorIndexOfTitleImageFile) && _cursor.isNull(_cursorIndexOfTitleImageWidth) && _cursor.isNull(_cursorIndexOfTitleImageHeight) && _cursor.isNull(_cursorIndexOfTitleImageMime) && _cursor.isNull(_cursorIndexOfTitleImageSize)) {
            _tmpTitle_image = null;
          } else {
            _tmpTitle_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfTitleImageFile)) {
              _tmpTitle_image.file = null;
            } else {
              _tmpTitle_image.file = _cursor.getString(_cursorIndexOfTitleImageFile);
            }
            _tmpTitle_image.width = _cursor.getInt(_cursorIndexOfTitleImageWidth);
            _tmpTitle_image.height = _cursor.getInt(_cursorIndexOfTitleImageHeight);
            if (_cursor.isNull(_cursorIndexOfTitleImageMime)) {
              _tmpTitle_image.mime = null;
            } else {
              _tmpTitle_image.mime = _cursor.getString(_cursorIndexOfTitleImageMime);
            }
            _tmpTitle_image.size = _cursor.getInt(_cursorIndexOfTitleImageSize);
          }
          _tmpBase = new Base();
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
          _tmpBase.is_enabled = _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfTitleText)) {
            _tmpBase.title_text = null;
          } else {
            _tmpBase.title_text = _cursor.getString(_cursorIndexOfTitleText);
          }
          if (_cursor.isNull(_cursorIndexOfTitleType)) {
            _tmpBase.title_type = null;
          } else {
            _tmpBase.title_type = _cursor.getString(_cursorIndexOfTitleType);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAuthMethod)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfAuthMethod);
          }
          // A NULL column reaches the converter as null, matching the write side.
          _tmpBase.auth_method = __loginAuthMethodConverter.toAuthMethodsList(_tmp_1);
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpBase.description = null;
          } else {
            _tmpBase.description = _cursor.getString(_cursorIndexOfDescription);
          }
          if (_cursor.isNull(_cursorIndexOfAuthDivisionCode)) {
            _tmpBase.auth_division_code = null;
          } else {
            _tmpBase.auth_division_code = _cursor.getString(_cursorIndexOfAuthDivisionCode);
          }
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequiredAtStartup);
          _tmpBase.is_required_at_startup = _tmp_2 != 0;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsRequiredRegistration);
          _tmpBase.is_required_registration = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsEnabledSkipAtStartup);
          _tmpBase.is_enabled_skip_at_startup = _tmp_4 != 0;
          if (_cursor.isNull(_cursorIndexOfBnidDescription)) {
            _tmpBase.bnid_description = null;
          } else {
            _tmpBase.bnid_description = _cursor.getString(_cursorIndexOfBnidDescription);
          }
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfLock)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfLock);
          }
          _tmpBase.lock = __loginLockConverter.toLockList(_tmp_5);
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfShareOpenIdSetting)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfShareOpenIdSetting);
          }
          _tmpBase.share_open_id_setting = __loginShareOpenIdConverter.to(_tmp_6);
          _tmpBase.image = _tmpImage;
          _tmpBase.title_image = _tmpTitle_image;
        }
        _result = new LoginEntity();
        // content_id comes from the row itself, so it equals the requested contentId.
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.base = _tmpBase;
      } else {
        _result = null;
      }
      // The finally block closes the cursor and releases the pooled query even on failure.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: this DAO lists no converters for Room to supply, since it creates its
   * three converter instances itself in the field initializers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
