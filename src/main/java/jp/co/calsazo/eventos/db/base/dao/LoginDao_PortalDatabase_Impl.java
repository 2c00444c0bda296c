/*
 * Stores and reads login-screen settings in the `login` SQLite table through Room, flattening each
 * LoginEntity into 23 columns: `content_id`, the fields of its nested Base, and two ImageObject
 * groups prefixed `image_` and `title_image_`. Writes go through adapters and one shared statement
 * built once in the constructor. Each write runs inside its own transaction on the shared
 * RoomDatabase. Both readers run one `LIMIT 1` query and rebuild the entity with the same
 * cursor-to-object mapping, including the rules that decide when Base or an image comes back null.
 * Three converters turn the auth-method list, the lock list and the share-OpenID setting into
 * strings on write and back into objects on read.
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

/**
 * Implements LoginDao against a single RoomDatabase; every method reaches SQLite through the
 * `__db` field, and the converters below are created per instance rather than passed in.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginDao_PortalDatabase_Impl implements LoginDao {
  // Database handle shared by the adapters, the shared delete statement and both queries; all
  // transactions and cursors come from it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement used by insert.
  private final EntityInsertionAdapter<LoginEntity> __insertionAdapterOfLoginEntity;

  // Binds only the `content_id` of an entity into a DELETE; used by delete.
  private final EntityDeletionOrUpdateAdapter<LoginEntity> __deletionAdapterOfLoginEntity;

  // Holds the table-wide DELETE so deleteAll can reuse one compiled statement; each use must
  // acquire it and release it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Converts the Base auth_method value to a string column on insert and back on read; the same
  // instance serves both directions.
  private final LoginAuthMethodConverter __loginAuthMethodConverter = new LoginAuthMethodConverter();

  // Converts Base.lock to and from the `lock` column text.
  private final LoginLockConverter __loginLockConverter = new LoginLockConverter();

  // Converts Base.share_open_id_setting to and from the `share_open_id_setting` column text.
  private final LoginShareOpenIdConverter __loginShareOpenIdConverter = new LoginShareOpenIdConverter();

  // Only builds the three statement helpers; no SQL runs until one of the DAO methods is called.
  public LoginDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginEntity = new EntityInsertionAdapter<LoginEntity>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict, SQLite deletes the existing row and inserts this one, so inserting an
        // entity whose `content_id` already exists overwrites every column. The order of the 23
        // columns here must match the bind indexes 1 to 23 in bind below.
        return "INSERT OR REPLACE INTO `login` (`content_id`,`is_enabled`,`title_text`,`title_type`,`auth_method`,`description`,`auth_division_code`,`is_required_at_startup`,`is_required_registration`,`is_enabled_skip_at_startup`,`bnid_description`,`lock`,`share_open_id_setting`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`,`title_image_file`,`title_image_width`,`title_image_height`,`title_image_mime`,`title_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginEntity value) {
        // `content_id` is bound first in every case, so a row is written even when the entity has
        // no Base.
        stmt.bindLong(1, value.content_id);
        // Columns 2 to 23 all come from Base. When Base is null, the else branch further down
        // binds NULL to every one of them.
        final LoginEntity.Base _tmpBase = value.base;
        if (_tmpBase != null) {
          final int _tmp;
          // Booleans are stored as integers: true becomes 1 and false becomes 0. The readers map
          // any nonzero value back to true.
          _tmp = _tmpBase.is_enabled ? 1 : 0;
          stmt.bindLong(2, _tmp);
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
          // The list is turned into one string by the converter. A null string from the converter
          // is stored as SQL NULL, not as text.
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
          // The three startup and registration flags follow the same 1/0 encoding as `is_enabled`
          // and take indexes 8, 9 and 10.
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
          // The lock list goes to index 12 and the share-OpenID setting to index 13, each as
          // converter output or NULL.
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
          // The main image fills indexes 14 to 18. A missing image stores NULL in all five
          // columns, which is what makes the readers return a null image later.
          final ImageObject _tmpImage = _tmpBase.image;
          if (_tmpImage != null) {
            if (_tmpImage.file == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpImage.file);
            }
            // Width, height and size are primitive values and are always bound as numbers, so a
            // present image with width 0 is stored as 0, not NULL.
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
          // The title image uses the same five-field layout, one group further along at indexes 19
          // to 23.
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
          // A null Base leaves only `content_id` set. Reading such a row back gives a LoginEntity
          // whose base is null.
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
    this.__deletionAdapterOfLoginEntity = new EntityDeletionOrUpdateAdapter<LoginEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by `content_id`; the other fields of the passed entity have no
        // effect on which row is removed.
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
        // There is no WHERE clause, so this empties the whole `login` table.
        final String _query = "DELETE FROM login";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LoginEntity params) {
    // Fails fast if this blocking call is made while a suspending Room transaction is active,
    // instead of risking a deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginEntity.insert(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LoginEntity params) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE bound with this entity's `content_id`. If no row has that id, nothing is
      // removed and no error is raised.
      __deletionAdapterOfLoginEntity.handle(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and is only given back in finally,
    // after endTransaction, so it is always returned for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count returned here is discarded, so callers cannot tell whether the
      // table held any rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LoginEntity get() {
    // With no ORDER BY, SQLite decides which row comes first when several rows exist. With a
    // single stored row, that row is returned.
    final String _sql = "SELECT * FROM login LIMIT 1";
    // A pooled query object with zero arguments. It goes back to the pool in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the reading below does not depend on the
      // table's column order. A missing column throws here, before any row is read.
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
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfFile_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_file");
      final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_width");
      final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_height");
      final int _cursorIndexOfMime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_mime");
      final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_size");
      // Holds null or the one entity built from the first row; the cursor is read at most once.
      final LoginEntity _result;
      // An empty table gives a null result instead of an exception.
      if(_cursor.moveToFirst()) {
        final LoginEntity.Base _tmpBase;
        // Base becomes null only when all 22 non-key columns are NULL. A single non-null column,
        // such as `title_text` = "Hi" with everything else NULL, builds a Base in which the NULL
        // flags read as false and the NULL strings stay null.
        if (_cursor.isNull(_cursorIndexOfIsEnabled) && _cursor.isNull(_cursorIndexOfTitleText) && _cursor.isNull(_cursorIndexOfTitleType) && _cursor.isNull(_cursorIndexOfAuthMethod) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAuthDivisionCode) && _cursor.isNull(_cursorIndexOfIsRequiredAtStartup) && _cursor.isNull(_cursorIndexOfIsRequiredRegistration) && _cursor.isNull(_cursorIndexOfIsEnabledSkipAtStartup) && _cursor.isNull(_cursorIndexOfBnidDescription) && _cursor.isNull(_cursorIndexOfLock) && _cursor.isNull(_cursorIndexOfShareOpenIdSetting) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfFile_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfMime_1) && _cursor.isNull(_cursorIndexOfSize_1)) {
          _tmpBase = null;
        } else {
          final ImageObject _tmpImage;
          // The image becomes null only when all five `image_` columns are NULL, mirroring how
          // insert stores a missing image.
          if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
            _tmpImage = null;
          } else {
            _tmpImage = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpImage.file = null;
            } else {
              _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
            }
            // getInt returns 0 for a NULL column. An image row with a file name but a NULL width
            // therefore comes back with width 0.
            _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
            _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
            if (_cursor.isNull(_cursorIndexOfMime)) {
              _tmpImage.mime = null;
            } else {
              _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
            }
            _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
          }
          final ImageObject _tmpTitle_image;
          // The title image follows the same all-NULL test, applied to its own five `title_image_`
          // columns.
          if (_cursor.isNull(_cursorIndexOfFile_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfMime_1) && _cursor.isNull(_cursorIndexOfSize_1)) {
            _tmpTitle_image = null;
          } else {
            _tmpTitle_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfFile_1)) {
              _tmpTitle_image.file = null;
            } else {
              _tmpTitle_image.file = _cursor.getString(_cursorIndexOfFile_1);
            }
            _tmpTitle_image.width = _cursor.getInt(_cursorIndexOfWidth_1);
            _tmpTitle_image.height = _cursor.getInt(_cursorIndexOfHeight_1);
            if (_cursor.isNull(_cursorIndexOfMime_1)) {
              _tmpTitle_image.mime = null;
            } else {
              _tmpTitle_image.mime = _cursor.getString(_cursorIndexOfMime_1);
            }
            _tmpTitle_image.size = _cursor.getInt(_cursorIndexOfSize_1);
          }
          // Base is built only after both images are resolved. They are attached at the end, so
          // either one can be null inside a non-null Base.
          _tmpBase = new LoginEntity.Base();
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
          // Any nonzero integer gives true. A NULL column reads as 0, which gives false.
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
          // The converter receives null when the column is NULL, so its handling of null decides
          // what auth_method holds in that case.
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
          // The lock list and the share-OpenID setting are rebuilt by their own converters from
          // the stored text or from null.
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
        // The entity is created whenever a row exists, even if Base turned out null, so callers
        // may get a non-null result with a null base.
        _result = new LoginEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.base = _tmpBase;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in every case, including when a column
      // lookup or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LoginEntity getByContentId(final int contentId) {
    // Same mapping as get, but the row is filtered on `content_id`; LIMIT 1 stops reading after
    // the first match.
    final String _sql = "SELECT * FROM login WHERE content_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound to the single placeholder. Index 1 is the first and only argument.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, exactly as in get, so both methods stay correct if the column
      // order changes.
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
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfFile_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_file");
      final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_width");
      final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_height");
      final int _cursorIndexOfMime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_mime");
      final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_size");
      final LoginEntity _result;
      // No row with this `content_id` gives a null result.
      if(_cursor.moveToFirst()) {
        final LoginEntity.Base _tmpBase;
        // The same all-NULL rule as in get decides whether Base is null for the matched row.
        if (_cursor.isNull(_cursorIndexOfIsEnabled) && _cursor.isNull(_cursorIndexOfTitleText) && _cursor.isNull(_cursorIndexOfTitleType) && _cursor.isNull(_cursorIndexOfAuthMethod) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAuthDivisionCode) && _cursor.isNull(_cursorIndexOfIsRequiredAtStartup) && _cursor.isNull(_cursorIndexOfIsRequiredRegistration) && _cursor.isNull(_cursorIndexOfIsEnabledSkipAtStartup) && _cursor.isNull(_cursorIndexOfBnidDescription) && _cursor.isNull(_cursorIndexOfLock) && _cursor.isNull(_cursorIndexOfShareOpenIdSetting) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfFile_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfMime_1) && _cursor.isNull(_cursorIndexOfSize_1)) {
          _tmpBase = null;
        } else {
          final ImageObject _tmpImage;
          // A null image again requires all five `image_` columns to be NULL; any one value builds
          // an ImageObject with the NULL numbers read as 0.
          if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
            _tmpImage = null;
          } else {
            _tmpImage = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpImage.file = null;
            } else {
              _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
            }
            _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
            _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
            if (_cursor.isNull(_cursorIndexOfMime)) {
              _tmpImage.mime = null;
            } else {
              _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
            }
            _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
          }
          final ImageObject _tmpTitle_image;
          // The title image is rebuilt from its own `title_image_` columns by the same rule.
          if (_cursor.isNull(_cursorIndexOfFile_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfMime_1) && _cursor.isNull(_cursorIndexOfSize_1)) {
            _tmpTitle_image = null;
          } else {
            _tmpTitle_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfFile_1)) {
              _tmpTitle_image.file = null;
            } else {
              _tmpTitle_image.file = _cursor.getString(_cursorIndexOfFile_1);
            }
            _tmpTitle_image.width = _cursor.getInt(_cursorIndexOfWidth_1);
            _tmpTitle_image.height = _cursor.getInt(_cursorIndexOfHeight_1);
            if (_cursor.isNull(_cursorIndexOfMime_1)) {
              _tmpTitle_image.mime = null;
            } else {
              _tmpTitle_image.mime = _cursor.getString(_cursorIndexOfMime_1);
            }
            _tmpTitle_image.size = _cursor.getInt(_cursorIndexOfSize_1);
          }
          _tmpBase = new LoginEntity.Base();
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
          // Flags decode as in get: nonzero gives true, and NULL or 0 gives false.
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
          // The converted columns go through the same three converter instances used on insert, so
          // values round-trip through one shared format.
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
        // A matched row always yields an entity carrying the requested `content_id`, even if its
        // Base is null.
        _result = new LoginEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.base = _tmpBase;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup matches get: the cursor is closed and the statement returned to the pool even on
      // failure.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because none of the converters this class uses must be supplied from
  // outside; it creates all three itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
