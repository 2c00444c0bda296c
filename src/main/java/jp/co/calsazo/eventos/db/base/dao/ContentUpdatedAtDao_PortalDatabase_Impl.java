/*
 * Stores and reads back one text timestamp for the contents in the `content_updated_at` table of
 * the RoomDatabase passed to the constructor. The constructor prepares an insert adapter and a
 * shared delete statement once, and insert, deleteAll and get then run them on the calling thread.
 * Each write runs in its own transaction. get reads at most one row, so a caller that wants a
 * single value clears the table with deleteAll before calling insert.
 */
package jp.co.calsazo.eventos.db.base.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ContentUpdatedAtEntity;

/**
 * Room DAO over `content_updated_at`: the update time of the stored contents, kept as text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentUpdatedAtDao_PortalDatabase_Impl implements ContentUpdatedAtDao {
  // Database that every statement runs against; all methods block the calling thread.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContentUpdatedAtEntity> __insertionAdapterOfContentUpdatedAtEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ContentUpdatedAtDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Turns an entity into the one-column INSERT OR REPLACE; the replace part only acts when the
    // value clashes with a key or unique constraint on the table.
    this.__insertionAdapterOfContentUpdatedAtEntity = new EntityInsertionAdapter<ContentUpdatedAtEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `content_updated_at` (`content_updated_at`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentUpdatedAtEntity value) {
        // A null timestamp is written as SQL NULL, because bindString does not take null.
        if (value.content_updated_at == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.content_updated_at);
        }
      }
    };
    // Compiled once and reused by every deleteAll call through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM content_updated_at";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ContentUpdatedAtEntity entity) {
    // Throws if called from within a coroutine-based Room transaction, where this blocking call
    // may not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentUpdatedAtEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public ContentUpdatedAtEntity get() {
    // When there are several rows and no ORDER BY, SQLite decides which row LIMIT 1 returns.
    final String _sql = "SELECT * FROM content_updated_at LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "content_updated_at");
      final ContentUpdatedAtEntity _result;
      // An empty table gives null rather than an entity. A stored NULL gives an entity whose field
      // is null.
      if(_cursor.moveToFirst()) {
        _result = new ContentUpdatedAtEntity();
        if (_cursor.isNull(_cursorIndexOfContentUpdatedAt)) {
          _result.content_updated_at = null;
        } else {
          _result.content_updated_at = _cursor.getString(_cursorIndexOfContentUpdatedAt);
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

  // No type converters are needed, because the only field is a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
