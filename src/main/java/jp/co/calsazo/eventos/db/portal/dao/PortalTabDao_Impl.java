/*
 * Stores, removes and reads PortalTabEntity rows in the portal_tab table through Room, using the
 * RoomDatabase passed to the constructor. The constructor compiles three reusable statements once:
 * an insert-or-replace, a delete keyed by content_id, and a delete of every row. Each write method
 * asserts it is not inside a suspending transaction, opens a transaction, runs its statement and
 * marks success before ending it, so a failure rolls that call back. getTab runs its own query and
 * returns only the first row by list_order, or null.
 */
package jp.co.calsazo.eventos.db.portal.dao;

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

import jp.co.calsazo.eventos.db.portal.entity.PortalTabEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalTabDao_Impl implements PortalTabDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalTabEntity> __insertionAdapterOfPortalTabEntity;

  private final EntityDeletionOrUpdateAdapter<PortalTabEntity> __deletionAdapterOfPortalTabEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalTabDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalTabEntity = new EntityInsertionAdapter<PortalTabEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 3 used in bind below; a conflicting
        // row is replaced instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `portal_tab` (`content_id`,`content`,`list_order`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalTabEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null content is bound as SQL NULL explicitly rather than passed to bindString.
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
        stmt.bindLong(3, value.list_order);
      }
    };
    // Only content_id is bound, so the other fields of the entity passed to delete have no effect
    // on which row goes.
    this.__deletionAdapterOfPortalTabEntity = new EntityDeletionOrUpdateAdapter<PortalTabEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `portal_tab` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalTabEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    // One compiled statement shared across calls; every acquire must be matched by a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_tab";
        return _query;
      }
    };
  }

  // All given entities are written in one transaction, so an exception part way leaves none of
  // them stored; an empty array commits nothing.
  @Override
  public void insert(final PortalTabEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalTabEntity.insert(entitys);
      // Reached only if the adapter did not throw; without it endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalTabEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A content_id with no matching row deletes nothing and is not an error.
      __deletionAdapterOfPortalTabEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it goes back even when the delete throws.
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
  public PortalTabEntity getTab() {
    // Returns at most one row: the one with the lowest list_order.
    final String _sql = "SELECT * FROM portal_tab ORDER BY list_order ASC LIMIT 1";
    // Zero bind arguments because the SQL has no placeholders; the query object is released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the table lacks the column, instead of reading from index -1.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "list_order");
      final PortalTabEntity _result;
      // An empty table gives no first row, so callers get null and must check for it.
      if(_cursor.moveToFirst()) {
        _result = new PortalTabEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        _result.list_order = _cursor.getInt(_cursorIndexOfListOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
