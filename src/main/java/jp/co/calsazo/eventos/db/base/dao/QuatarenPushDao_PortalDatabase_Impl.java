/*
 * Implements QuatarenPushDao for the portal database handle given to the constructor. The
 * constructor prepares three reusable statements (the REPLACE insert, the delete by pk_id and the
 * delete-all) that the write methods run inside a transaction. That transaction commits only when
 * no exception occurs. The read methods run a query, map each row into a fresh QuatarenPushEntity
 * and, in finally, close the cursor and release the query.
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

import jp.co.calsazo.eventos.db.base.entity.QuatarenPushEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuatarenPushDao_PortalDatabase_Impl implements QuatarenPushDao {
  // Handle that owns the transactions and statements used here.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuatarenPushEntity> __insertionAdapterOfQuatarenPushEntity;

  private final EntityDeletionOrUpdateAdapter<QuatarenPushEntity> __deletionAdapterOfQuatarenPushEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QuatarenPushDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuatarenPushEntity = new EntityInsertionAdapter<QuatarenPushEntity>(__db) {
      @Override
      public String createQuery() {
        // A pk_id of 0 is sent as NULL by nullif, so SQLite picks a new key; a nonzero pk_id
        // replaces the existing row. Example: 0 adds a row, while 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `quataren_push_cooperation` (`pk_id`,`content_id`,`app_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuatarenPushEntity value) {
        // Positions 1, 2 and 3 match pk_id, content_id and app_id in the column list.
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        // A null app_id is bound as SQL NULL since bindString does not take null.
        if (value.app_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.app_id);
        }
      }
    };
    this.__deletionAdapterOfQuatarenPushEntity = new EntityDeletionOrUpdateAdapter<QuatarenPushEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by pk_id alone; the entity's other fields play no part.
        return "DELETE FROM `quataren_push_cooperation` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuatarenPushEntity value) {
        stmt.bindLong(1, value.pk_id);
      }
    };
    // Compiled once and shared between calls through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM quataren_push_cooperation";
        return _query;
      }
    };
  }

  @Override
  public void insert(QuatarenPushEntity... items) {
    // Throws if a suspending transaction is active on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers every item, so one failing row undoes the whole call.
      __insertionAdapterOfQuatarenPushEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only when setTransactionSuccessful was reached; otherwise the work rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(QuatarenPushEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by pk_id; an absent row is not an error.
      __deletionAdapterOfQuatarenPushEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Released in finally so the shared statement is returned even if the delete fails.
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
  public List<QuatarenPushEntity> getAll() {
    final String _sql = "SELECT * FROM quataren_push_cooperation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name once and throws if the column is absent.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      // Sized from the row count; no rows give an empty list rather than null.
      final List<QuatarenPushEntity> _result = new ArrayList<QuatarenPushEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuatarenPushEntity _item;
        _item = new QuatarenPushEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // A NULL app_id is kept as null.
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _item.app_id = null;
        } else {
          _item.app_id = _cursor.getString(_cursorIndexOfAppId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuatarenPushEntity getOne() {
    // Without ORDER BY, the row chosen when several exist is not fixed.
    final String _sql = "SELECT * FROM quataren_push_cooperation LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final QuatarenPushEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new QuatarenPushEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _result.app_id = null;
        } else {
          _result.app_id = _cursor.getString(_cursorIndexOfAppId);
        }
      } else {
        // An empty table returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuatarenPushEntity getByContentId(int contentId) {
    // When several rows have the same content id, only the first one returned is mapped.
    final String _sql = "SELECT * FROM quataren_push_cooperation WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the content id to the first placeholder; indexes start at 1.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final QuatarenPushEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new QuatarenPushEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _result.app_id = null;
        } else {
          _result.app_id = _cursor.getString(_cursorIndexOfAppId);
        }
      } else {
        // No matching row returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to int or String, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
