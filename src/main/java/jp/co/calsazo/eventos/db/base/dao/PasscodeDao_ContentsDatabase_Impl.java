/*
 * Maps PasscodeEntity objects to and from the `passcode` SQLite table through Room, implementing
 * the PasscodeDao operations. Every write runs inside its own transaction on the shared
 * RoomDatabase, and every operation first asserts that no suspending transaction is active on the
 * calling thread. Insert and single-row delete use entity adapters built once in the constructor.
 * Delete-all uses a pooled shared statement. The read builds at most one entity from the row with
 * the lowest pk_id, and turns each image's five flat columns back into a nested ImageObject or
 * null.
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

/**
 * Each of the three ImageObject fields (background, main, banner) is stored as five flat columns,
 * file, width, height, mime and size. Writes and reads must keep those column groups in the same
 * positions and order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PasscodeDao_ContentsDatabase_Impl implements PasscodeDao {
  // Database that every adapter and statement here is bound to, and that owns the transactions
  // opened by each write method.
  private final RoomDatabase __db;

  // Reused by insert(); its SQL lists 24 columns whose order must match the bind indexes below.
  private final EntityInsertionAdapter<PasscodeEntity> __insertionAdapterOfPasscodeEntity;

  // Reused by delete(); matches rows only by pk_id, so the other fields of the passed entity are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<PasscodeEntity> __deletionAdapterOfPasscodeEntity;

  // Pooled statement for deleteAll(), which must be acquired and then released after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PasscodeDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPasscodeEntity = new EntityInsertionAdapter<PasscodeEntity>(__db) {
      @Override
      public String createQuery() {
        // Because the key is bound through nullif(?, 0), an entity with pk_id 0 sends NULL as the
        // key rather than 0. With OR REPLACE, a nonzero pk_id that matches an existing row
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `passcode` (`pk_id`,`logged_in_once`,`placeholder`,`description`,`banner_visible`,`banner_link_url`,`banner_link_dialog_visible`,`banner_link_dialog_message`,`passcode_value`,`background_image_file`,`background_image_width`,`background_image_height`,`background_image_mime`,`background_image_size`,`main_image_file`,`main_image_width`,`main_image_height`,`main_image_mime`,`main_image_size`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasscodeEntity value) {
        // Index 1 is the key. Indexes 2 to 24 follow the column list above one for one.
        stmt.bindLong(1, value.pk_id);
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0. getAll() reverses this
        // with != 0.
        _tmp = value.logged_in_once ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // String columns bind SQL NULL for a null field, because bindString would not accept null.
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
        // A null image writes NULL to all five of its columns (10 to 14). A non-null image always
        // writes width, height and size as numbers, even when file and mime are null.
        final ImageObject _tmpBackground_image = value.background_image;
        if (_tmpBackground_image != null) {
          if (_tmpBackground_image.file == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpBackground_image.file);
          }
          stmt.bindLong(11, _tmpBackground_image.width);
          stmt.bindLong(12, _tmpBackground_image.height);
          if (_tmpBackground_image.mime == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpBackground_image.mime);
          }
          stmt.bindLong(14, _tmpBackground_image.size);
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // Same five-column scheme as the background image, shifted to indexes 15 to 19.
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
        // Same scheme again at indexes 20 to 24, the last placeholders in the INSERT.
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
        // Only the key is bound. An entity whose pk_id matches no row deletes nothing and raises
        // no error.
        return "DELETE FROM `passcode` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasscodeEntity value) {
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
  public void insert(final PasscodeEntity... entitys) {
    // Room rejects a blocking call made while a suspending transaction is open on this thread. The
    // check runs before the transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities in the varargs array go in one transaction, so a failure part-way rolls back
      // the whole batch. An empty array commits nothing.
      __insertionAdapterOfPasscodeEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after an exception. Without setTransactionSuccessful having been
      // reached, the work is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PasscodeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds and runs the DELETE for this one entity inside the transaction opened just
      // above.
      __deletionAdapterOfPasscodeEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction, and released only after endTransaction in
    // the finally block. This keeps the pooled statement from being handed out twice or leaked
    // when the update throws.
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
    // Despite the method name, LIMIT 1 with ORDER BY pk_id returns at most the single row with the
    // smallest key. For example, with rows 3 and 7 it returns row 3.
    final String _sql = "SELECT * FROM passcode order by pk_id limit 1";
    // The 0 is the bound-argument count, because this SQL has no placeholders. The query object is
    // returned to Room's pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal. The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name, and getColumnIndexOrThrow throws if the table lacks a
      // column. A schema mismatch therefore fails here, before any row is read.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfLoggedInOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "logged_in_once");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBannerVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_visible");
      final int _cursorIndexOfBannerLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_link_url");
      final int _cursorIndexOfBannerLinkDialogVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_link_dialog_visible");
      final int _cursorIndexOfBannerLinkDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_link_dialog_message");
      final int _cursorIndexOfPasscodeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "passcode_value");
      final int _cursorIndexOfBackgroundImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_file");
      final int _cursorIndexOfBackgroundImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_width");
      final int _cursorIndexOfBackgroundImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_height");
      final int _cursorIndexOfBackgroundImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_mime");
      final int _cursorIndexOfBackgroundImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_size");
      final int _cursorIndexOfMainImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_file");
      final int _cursorIndexOfMainImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_width");
      final int _cursorIndexOfMainImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_height");
      final int _cursorIndexOfMainImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_mime");
      final int _cursorIndexOfMainImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_size");
      final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final PasscodeEntity _result;
      // moveToFirst() is false on an empty table, which leads to the null return rather than an
      // empty entity.
      if (_cursor.moveToFirst()) {
        _result = new PasscodeEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLoggedInOnce);
        // Any nonzero stored value reads as true, not only 1.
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
        // The ImageObject is built only when at least one of its five columns is non-null, so an
        // image written as null reads back as null. If only some columns are NULL, the missing
        // number fields read as 0 from Android's SQLite cursor, and the missing strings read as
        // null.
        if (!(_cursor.isNull(_cursorIndexOfBackgroundImageFile) && _cursor.isNull(_cursorIndexOfBackgroundImageWidth) && _cursor.isNull(_cursorIndexOfBackgroundImageHeight) && _cursor.isNull(_cursorIndexOfBackgroundImageMime) && _cursor.isNull(_cursorIndexOfBackgroundImageSize))) {
          _result.background_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfBackgroundImageFile)) {
            _result.background_image.file = null;
          } else {
            _result.background_image.file = _cursor.getString(_cursorIndexOfBackgroundImageFile);
          }
          // Width and height are read without a NULL check, unlike file and mime, which are
          // checked just above and below.
          _result.background_image.width = _cursor.getInt(_cursorIndexOfBackgroundImageWidth);
          _result.background_image.height = _cursor.getInt(_cursorIndexOfBackgroundImageHeight);
          if (_cursor.isNull(_cursorIndexOfBackgroundImageMime)) {
            _result.background_image.mime = null;
          } else {
            _result.background_image.mime = _cursor.getString(_cursorIndexOfBackgroundImageMime);
          }
          _result.background_image.size = _cursor.getInt(_cursorIndexOfBackgroundImageSize);
        } else {
          _result.background_image = null;
        }
        // Same all-NULL test and rebuild as the background image, applied to the main image
        // columns.
        if (!(_cursor.isNull(_cursorIndexOfMainImageFile) && _cursor.isNull(_cursorIndexOfMainImageWidth) && _cursor.isNull(_cursorIndexOfMainImageHeight) && _cursor.isNull(_cursorIndexOfMainImageMime) && _cursor.isNull(_cursorIndexOfMainImageSize))) {
          _result.main_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfMainImageFile)) {
            _result.main_image.file = null;
          } else {
            _result.main_image.file = _cursor.getString(_cursorIndexOfMainImageFile);
          }
          _result.main_image.width = _cursor.getInt(_cursorIndexOfMainImageWidth);
          _result.main_image.height = _cursor.getInt(_cursorIndexOfMainImageHeight);
          if (_cursor.isNull(_cursorIndexOfMainImageMime)) {
            _result.main_image.mime = null;
          } else {
            _result.main_image.mime = _cursor.getString(_cursorIndexOfMainImageMime);
          }
          _result.main_image.size = _cursor.getInt(_cursorIndexOfMainImageSize);
        } else {
          _result.main_image = null;
        }
        // Same rule for the banner image columns, the last group in the table row.
        if (!(_cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
          _result.banner_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfBannerImageFile)) {
            _result.banner_image.file = null;
          } else {
            _result.banner_image.file = _cursor.getString(_cursorIndexOfBannerImageFile);
          }
          _result.banner_image.width = _cursor.getInt(_cursorIndexOfBannerImageWidth);
          _result.banner_image.height = _cursor.getInt(_cursorIndexOfBannerImageHeight);
          if (_cursor.isNull(_cursorIndexOfBannerImageMime)) {
            _result.banner_image.mime = null;
          } else {
            _result.banner_image.mime = _cursor.getString(_cursorIndexOfBannerImageMime);
          }
          _result.banner_image.size = _cursor.getInt(_cursorIndexOfBannerImageSize);
        } else {
          _result.banner_image = null;
        }
      } else {
        // Callers must handle null, which is what an empty `passcode` table produces.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the success path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here maps directly to a primitive, a String or a
  // flattened ImageObject field, with no custom type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
