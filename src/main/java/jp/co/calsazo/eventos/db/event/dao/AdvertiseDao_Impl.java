/*
 * Implements AdvertiseDao against the advertise table using a RoomDatabase and three reusable
 * statement holders built once in the constructor. Each write method asserts it is not inside a
 * suspending transaction, opens a transaction, runs its statement and marks success, so an
 * exception rolls the change back in endTransaction. getAll runs a fresh pooled query, maps only
 * the first cursor row, and returns null when the table is empty.
 */
package jp.co.calsazo.eventos.db.event.dao;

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

import jp.co.calsazo.eventos.db.event.entity.AdvertiseEntity;

@SuppressWarnings("unchecked")
public final class AdvertiseDao_Impl implements AdvertiseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdvertiseEntity> __insertionAdapterOfAdvertiseEntity;

  private final EntityDeletionOrUpdateAdapter<AdvertiseEntity> __deletionAdapterOfAdvertiseEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AdvertiseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdvertiseEntity = new EntityInsertionAdapter<AdvertiseEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting an entity whose key already exists overwrites that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `advertise` (`content_id`,`title`,`enable`,`display_seconds`,`contents`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvertiseEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        final int _tmp;
        // SQLite has no boolean type, so enable is stored as 1 or 0; getAll reverses this with !=
        // 0, so any nonzero stored value reads back as true.
        _tmp = value.enable ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.display_seconds);
        if (value.contents == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.contents);
        }
      }
    };
    this.__deletionAdapterOfAdvertiseEntity = new EntityDeletionOrUpdateAdapter<AdvertiseEntity>(__db) {
      @Override
      public String createQuery() {
        // Only content_id is bound, so delete removes the row with that id whatever the entity's
        // other fields hold.
        return "DELETE FROM `advertise` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvertiseEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM advertise";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AdvertiseEntity... Entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs entities go into one transaction, so if any bind or insert throws, none of
      // them are committed.
      __insertionAdapterOfAdvertiseEntity.insert(Entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AdvertiseEntity Entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdvertiseEntity.handle(Entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so the next
    // deleteAll call can reuse it.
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
  public AdvertiseEntity getAll() {
    final String _sql = "SELECT * FROM advertise";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfDisplaySeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "display_seconds");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final AdvertiseEntity _result;
      // Only the first row is read: with several rows the rest are ignored, and with none the
      // method returns null.
      if(_cursor.moveToFirst()) {
        _result = new AdvertiseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        _result.enable = _tmp != 0;
        _result.display_seconds = _cursor.getInt(_cursorIndexOfDisplaySeconds);
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _result.contents = null;
        } else {
          _result.contents = _cursor.getString(_cursorIndexOfContents);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty list, because every column maps to an int, boolean or String and so needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
