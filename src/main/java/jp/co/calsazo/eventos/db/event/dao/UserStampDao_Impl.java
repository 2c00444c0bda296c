/*
 * Runs the user_stamp_summaries table operations of UserStampDao through Room. The constructor
 * builds an insert adapter and a shared delete statement once, and insertStamp and deleteAll reuse
 * them, each inside its own transaction. getStampSummaryOfUser runs a one-parameter query and maps
 * at most the first matching row into an entity. Each of the three DAO methods first asserts that
 * it is not running inside a suspending transaction.
 */
package jp.co.calsazo.eventos.db.event.dao;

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

import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserStampDao_Impl implements UserStampDao {
  // Database that every transaction, statement and cursor in this class goes through.
  private final RoomDatabase __db;

  // Compiled insert for UserStampSummaryEntity rows, built once and used by insertStamp.
  private final EntityInsertionAdapter<UserStampSummaryEntity> __insertionAdapterOfUserStampSummaryEntity;

  // Reusable DELETE statement that deleteAll must acquire and release around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserStampDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserStampSummaryEntity = new EntityInsertionAdapter<UserStampSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL so the database can assign the key, while a
        // nonzero id such as 5 targets row 5. INSERT OR REPLACE then overwrites any row whose key
        // clashes.
        return "INSERT OR REPLACE INTO `user_stamp_summaries` (`id`,`content_id`,`current_stamp_point_quantity`,`total_stamp_point_quantity`,`voucher_quantity`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserStampSummaryEntity value) {
        // Bind positions 1 to 7 must match the column order in the INSERT text above.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.current_stamp_point_quantity);
        stmt.bindLong(4, value.total_stamp_point_quantity);
        stmt.bindLong(5, value.voucher_quantity);
        // The nullable strings are bound as NULL explicitly, because Android's bindString rejects
        // a null value.
        if (value.created_at == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.updated_at);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_stamp_summaries";
        return _query;
      }
    };
  }

  @Override
  public void insertStamp(UserStampSummaryEntity... stamps) {
    __db.assertNotSuspendingTransaction();
    // All stamps in the varargs share one transaction, so if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserStampSummaryEntity.insert(stamps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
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
  public UserStampSummaryEntity getStampSummaryOfUser(int content_id) {
    final String _sql = "SELECT * FROM user_stamp_summaries WHERE content_id=? ";
    // Takes a pooled query with one bind slot, which is filled with content_id below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if the SELECT * result lacks a column this mapping
      // needs.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCurrentStampPointQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "current_stamp_point_quantity");
      final int _cursorIndexOfTotalStampPointQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "total_stamp_point_quantity");
      final int _cursorIndexOfVoucherQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_quantity");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final UserStampSummaryEntity _result;
      // Only the first row is read, so extra rows with the same content_id are ignored, and when
      // nothing matches the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new UserStampSummaryEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.current_stamp_point_quantity = _cursor.getInt(_cursorIndexOfCurrentStampPointQuantity);
        _result.total_stamp_point_quantity = _cursor.getInt(_cursorIndexOfTotalStampPointQuantity);
        _result.voucher_quantity = _cursor.getInt(_cursorIndexOfVoucherQuantity);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updated_at = null;
        } else {
          _result.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both whether or not the
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
