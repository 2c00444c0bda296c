/*
 * Records which file each image URL is saved as, in the `images` table of the RoomDatabase passed
 * to the constructor. The constructor builds an insert adapter, a delete adapter keyed on
 * image_uri and a shared DELETE statement, and each write method wraps its statement in its own
 * transaction on the calling thread. getAll turns every row into an ImageEntity. getByImageUri
 * reads only the filename of the row whose image_uri matches, which is how a saved file is found
 * again from its URL.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageEntity;

/**
 * Room DAO for the images table: each row maps an image_uri to a filename, and image_uri is the
 * key used by delete and lookup.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageDao_ContentsDatabase_Impl implements ImageDao {
  // Database that every statement runs on; all methods block until they finish.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageEntity> __insertionAdapterOfImageEntity;

  // Used only by delete, and built once for all calls.
  private final EntityDeletionOrUpdateAdapter<ImageEntity> __deletionAdapterOfImageEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ImageDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds image_uri to placeholder 1 and filename to placeholder 2, matching the order of the
    // column list.
    this.__insertionAdapterOfImageEntity = new EntityInsertionAdapter<ImageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an entity whose image_uri already exists overwrites that
        // row's filename instead of failing.
        return "INSERT OR REPLACE INTO `images` (`image_uri`,`filename`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageEntity value) {
        // Null fields are bound as SQL NULL, since bindString does not take a null value.
        if (value.image_uri == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.image_uri);
        }
        if (value.filename == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.filename);
        }
      }
    };
    this.__deletionAdapterOfImageEntity = new EntityDeletionOrUpdateAdapter<ImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `images` WHERE `image_uri` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageEntity value) {
        // Only image_uri is bound, so deletion matches on the key alone and the filename field is
        // ignored.
        if (value.image_uri == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.image_uri);
        }
      }
    };
    // One compiled statement is reused across deleteAll calls; it must be acquired and released in
    // pairs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM images";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ImageEntity... entity) {
    // Throws if called from inside a coroutine-based Room transaction, where this blocking call
    // may not run.
    __db.assertNotSuspendingTransaction();
    // All entities in the varargs call are written in one transaction, so either every row lands
    // or none does.
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageEntity.insert(entity);
      // Without setTransactionSuccessful, endTransaction rolls the writes back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ImageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and that number is discarded. Finding no
      // matching row is not an error, and the transaction still commits.
      __deletionAdapterOfImageEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it ends, so the shared
    // statement is never returned while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; the files named in those rows are not touched by this
      // method.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ImageEntity> getAll() {
    final String _sql = "SELECT * FROM images";
    // Acquired query objects are pooled; release in the finally returns this one even when reading
    // fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop, and the lookup throws if the
      // result lacks either column.
      final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "image_uri");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      // The list is sized from the row count; an empty table yields an empty list, never null.
      final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once, including the
      // first.
      while(_cursor.moveToNext()) {
        final ImageEntity _item;
        // Each row gets its own new entity; for example, 3 rows give a list of 3 separate objects.
        _item = new ImageEntity();
        if (_cursor.isNull(_cursorIndexOfImageUri)) {
          _item.image_uri = null;
        } else {
          _item.image_uri = _cursor.getString(_cursorIndexOfImageUri);
        }
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _item.filename = null;
        } else {
          _item.filename = _cursor.getString(_cursorIndexOfFilename);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getByImageUri(final String imageUri) {
    // Only the first row the query returns is read, even if several rows had the same URL.
    final String _sql = "SELECT filename FROM images WHERE image_uri = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null imageUri binds NULL, and "= NULL" matches no row in SQL, so the result is then always
    // null.
    if (imageUri == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, imageUri);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Null is returned both when no row matches and when the stored filename is NULL; callers
      // cannot tell these apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, because the entity has only String fields, which need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
