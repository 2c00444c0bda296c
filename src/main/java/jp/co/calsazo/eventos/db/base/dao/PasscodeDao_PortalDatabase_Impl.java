/*
 * Persists and loads passcode screen settings in the `passcode` SQLite table through Room,
 * implementing PasscodeDao. Each write method runs one statement inside its own transaction on the
 * shared RoomDatabase, while getAll reads back only the first row. A PasscodeEntity is flattened
 * into 24 columns. Its scalar fields map one to one, booleans become 0 or 1, and each of its three
 * ImageObject fields spreads over five columns prefixed background_image_, main_image_ or
 * banner_image_. The order of bind indices in the insert adapter must match the column list in its
 * SQL text.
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

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.base.entity.PasscodeEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PasscodeDao_PortalDatabase_Impl implements PasscodeDao {
  // Database that owns the connection and transaction state used by every method below.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE, so a row whose key already exists is overwritten
  // instead of raising a conflict error.
  private final EntityInsertionAdapter<PasscodeEntity> __insertionAdapterOfPasscodeEntity;

  // Deletes by primary key only; every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<PasscodeEntity> __deletionAdapterOfPasscodeEntity;

  // Shared statement that clears the whole table; it is acquired and released around each
  // deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PasscodeDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPasscodeEntity = new EntityInsertionAdapter<PasscodeEntity>(__db) {
      @Override
      public String createQuery() {
        // The key goes through nullif(?, 0), so an entity whose pk_id is 0 is passed to SQLite as
        // a NULL key, while pk_id 7 is written as 7. With OR REPLACE, a matching nonzero key
        // replaces the existing row.
        return "INSERT OR REPLACE INTO `passcode` (`pk_id`,`logged_in_once`,`placeholder`,`description`,`banner_visible`,`banner_link_url`,`banner_link_dialog_visible`,`banner_link_dialog_message`,`passcode_value`,`background_image_file`,`background_image_width`,`background_image_height`,`background_image_mime`,`background_image_size`,`main_image_file`,`main_image_width`,`main_image_height`,`main_image_mime`,`main_image_size`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasscodeEntity value) {
        // Bind indices are 1-based and follow the column order in createQuery; adding a column
        // means shifting every later index here.
        stmt.bindLong(1, value.pk_id);
        final int _tmp;
        // SQLite has no boolean type, so flags are written as 1 for true and 0 for false.
        _tmp = value.logged_in_once ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A null string is bound with bindNull rather than being passed to bindString.
        if (value.placeholder == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.placeholder);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        final int _tmp_1;
        _tmp_1 = value.banner_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.banner_link_url == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.banner_link_url);
        }
        final int _tmp_2;
        _tmp_2 = value.banner_link_dialog_visible ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (value.banner_link_dialog_message == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.banner_link_dialog_message);
        }
        if (value.passcode_value == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.passcode_value);
        }
        // The background image occupies indices 10 to 14 (file, width, height, mime, size); the
        // main image uses 15 to 19 and the banner image 20 to 24, in the same order.
        final ImageObject _tmpBackground_image = value.background_image;
        if (_tmpBackground_image != null) {
          if (_tmpBackground_image.file == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpBackground_image.file);
          }
          // Width, height and size are always bound as numbers, so a present image never leaves
          // all five columns NULL. getAll treats that as the image being present, so it survives a
          // round trip even when file and mime are null.
          stmt.bindLong(11, _tmpBackground_image.width);
          stmt.bindLong(12, _tmpBackground_image.height);
          if (_tmpBackground_image.mime == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpBackground_image.mime);
          }
          stmt.bindLong(14, _tmpBackground_image.size);
        } else {
          // An absent image sets all five of its columns to NULL, which is exactly the state
          // getAll reads back as a null image.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        final ImageObject _tmpMain_image = value.main_image;
        if (_tmpMain_image != null) {
          if (_tmpMain_image.file == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpMain_image.file);
          }
          stmt.bindLong(16, _tmpMain_image.width);
          stmt.bindLong(17, _tmpMain_image.height);
          if (_tmpMain_image.mime == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpMain_image.mime);
          }
          stmt.bindLong(19, _tmpMain_image.size);
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        final ImageObject _tmpBanner_image = value.banner_image;
        if (_tmpBanner_image != null) {
          if (_tmpBanner_image.file == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpBanner_image.file);
          }
          stmt.bindLong(21, _tmpBanner_image.width);
          stmt.bindLong(22, _tmpBanner_image.height);
          if (_tmpBanner_image.mime == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpBanner_image.mime);
          }
          stmt.bindLong(24, _tmpBanner_image.size);
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
      }
    };
    this.__deletionAdapterOfPasscodeEntity = new EntityDeletionOrUpdateAdapter<PasscodeEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on pk_id only; if no row has that key, nothing is deleted and no error is
        // raised.
        return "DELETE FROM `passcode` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasscodeEntity value) {
        // Only the key is bound, matching the single placeholder in the DELETE text.
        stmt.bindLong(1, value.pk_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM passcode";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PasscodeEntity... entities) {
    // Fails fast if called from inside a suspending coroutine transaction, where this blocking
    // call could deadlock.
    __db.assertNotSuspendingTransaction();
    // Running all entities in one transaction means a multi-entity insert writes every row or
    // none, if any bind or insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPasscodeEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached; an exception skips
      // that call, so the transaction rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PasscodeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPasscodeEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in the finally
    // block after it ends, so it is returned even when the delete throws.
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
  public PasscodeEntity getAll() {
    // Despite the method name, ORDER BY pk_id with LIMIT 1 yields at most one row, the one with
    // the smallest key; with rows 3 and 8 present, row 3 is returned.
    final String _sql = "SELECT * FROM passcode order by pk_id limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfLoggedInOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "logged_in_once");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBannerVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_visible");
      final int _cursorIndexOfBannerLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_link_url");
      final int _cursorIndexOfBannerLinkDialogVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_link_dialog_visible");
      final int _cursorIndexOfBannerLinkDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_link_dialog_message");
      final int _cursorIndexOfPasscodeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "passcode_value");
      // The unsuffixed File/Width/Height/Mime/Size indices are the background image columns;
      // suffix _1 is the main image and _2 the banner image.
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_size");
      final int _cursorIndexOfFile_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_file");
      final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_width");
      final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_height");
      final int _cursorIndexOfMime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_mime");
      final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_size");
      final int _cursorIndexOfFile_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfWidth_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfHeight_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfMime_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfSize_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final PasscodeEntity _result;
      // An empty table leaves moveToFirst false, and the method returns null instead of an entity.
      if (_cursor.moveToFirst()) {
        final ImageObject _tmpBackground_image;
        // An image is rebuilt unless all five of its columns are NULL. A row with only
        // background_image_width set still yields an ImageObject, with file and mime null.
        if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpBackground_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpBackground_image.file = null;
          } else {
            _tmpBackground_image.file = _cursor.getString(_cursorIndexOfFile);
          }
          // Width, height and size are read without the null check that file and mime get.
          _tmpBackground_image.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpBackground_image.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpBackground_image.mime = null;
          } else {
            _tmpBackground_image.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpBackground_image.size = _cursor.getInt(_cursorIndexOfSize);
        }  else  {
          _tmpBackground_image = null;
        }
        final ImageObject _tmpMain_image;
        if (! (_cursor.isNull(_cursorIndexOfFile_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfMime_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
          _tmpMain_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile_1)) {
            _tmpMain_image.file = null;
          } else {
            _tmpMain_image.file = _cursor.getString(_cursorIndexOfFile_1);
          }
          _tmpMain_image.width = _cursor.getInt(_cursorIndexOfWidth_1);
          _tmpMain_image.height = _cursor.getInt(_cursorIndexOfHeight_1);
          if (_cursor.isNull(_cursorIndexOfMime_1)) {
            _tmpMain_image.mime = null;
          } else {
            _tmpMain_image.mime = _cursor.getString(_cursorIndexOfMime_1);
          }
          _tmpMain_image.size = _cursor.getInt(_cursorIndexOfSize_1);
        }  else  {
          _tmpMain_image = null;
        }
        final ImageObject _tmpBanner_image;
        if (! (_cursor.isNull(_cursorIndexOfFile_2) && _cursor.isNull(_cursorIndexOfWidth_2) && _cursor.isNull(_cursorIndexOfHeight_2) && _cursor.isNull(_cursorIndexOfMime_2) && _cursor.isNull(_cursorIndexOfSize_2))) {
          _tmpBanner_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile_2)) {
            _tmpBanner_image.file = null;
          } else {
            _tmpBanner_image.file = _cursor.getString(_cursorIndexOfFile_2);
          }
          _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfWidth_2);
          _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfHeight_2);
          if (_cursor.isNull(_cursorIndexOfMime_2)) {
            _tmpBanner_image.mime = null;
          } else {
            _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfMime_2);
          }
          _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfSize_2);
        }  else  {
          _tmpBanner_image = null;
        }
        // The image objects are built first and attached to the new entity after its scalar
        // fields.
        _result = new PasscodeEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLoggedInOnce);
        // Any nonzero stored value reads as true, so a stored 2 also comes back as true.
        _result.logged_in_once = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfPlaceholder)) {
          _result.placeholder = null;
        } else {
          _result.placeholder = _cursor.getString(_cursorIndexOfPlaceholder);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null;
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBannerVisible);
        _result.banner_visible = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfBannerLinkUrl)) {
          _result.banner_link_url = null;
        } else {
          _result.banner_link_url = _cursor.getString(_cursorIndexOfBannerLinkUrl);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBannerLinkDialogVisible);
        _result.banner_link_dialog_visible = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfBannerLinkDialogMessage)) {
          _result.banner_link_dialog_message = null;
        } else {
          _result.banner_link_dialog_message = _cursor.getString(_cursorIndexOfBannerLinkDialogMessage);
        }
        if (_cursor.isNull(_cursorIndexOfPasscodeValue)) {
          _result.passcode_value = null;
        } else {
          _result.passcode_value = _cursor.getString(_cursorIndexOfPasscodeValue);
        }
        _result.background_image = _tmpBackground_image;
        _result.main_image = _tmpMain_image;
        _result.banner_image = _tmpBanner_image;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally returns them even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps to a string, a number, or a boolean
    // stored as an integer.
    return Collections.emptyList();
  }
}
