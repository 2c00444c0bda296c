/*
 * Implements SnsDao on a RoomDatabase, storing SnsEntity rows in the sns table with content_id,
 * title and contents columns. The constructor builds an insert adapter, a delete adapter and a
 * shared DELETE-all statement, and the write methods run these inside a transaction on the same
 * database. The read binds content_id into a pooled query, maps the first cursor row field by
 * field, then closes the cursor and releases the query in a finally block.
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

import jp.co.calsazo.eventos.db.event.entity.SnsEntity;

@SuppressWarnings("unchecked")
public final class SnsDao_Impl implements SnsDao {
  /**
   * Database that every adapter, statement and query in this class runs against; the write methods
   * also open and close transactions on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SnsEntity> __insertionAdapterOfSnsEntity;

  private final EntityDeletionOrUpdateAdapter<SnsEntity> __deletionAdapterOfSnsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SnsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSnsEntity = new EntityInsertionAdapter<SnsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing key overwrite that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `sns` (`content_id`,`title`,`contents`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SnsEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.contents == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.contents);
        }
      }
    };
    this.__deletionAdapterOfSnsEntity = new EntityDeletionOrUpdateAdapter<SnsEntity>(__db) {
      @Override
      public String createQuery() {
        // Only content_id is bound, so delete removes the row with the entity's content_id
        // whatever its title or contents hold.
        return "DELETE FROM `sns` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SnsEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sns";
        return _query;
      }
    };
  }

  @Override
  public void insert(SnsEntity... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities in the varargs array share this one transaction. If any of them throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the earlier ones too:
      // insert(a, b, c) failing on b leaves none stored.
      __insertionAdapterOfSnsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SnsEntity snsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSnsEntity.handle(snsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally only after
    // endTransaction, so it is returned for reuse even when the delete throws.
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
  public SnsEntity getByContentId(int content_id) {
    final String _sql = "SELECT * FROM sns WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name; a missing column throws here instead of reading the
      // wrong field.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final SnsEntity _result;
      // Only the first matching row is read; with no match the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new SnsEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps to an int or a String, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
