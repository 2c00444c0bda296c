/*
 * Provides data access for the schedule_widget_category table on top of Room's RoomDatabase: it
 * inserts rows, deletes one row by pk_id, clears the table, and reads either all rows or the rows
 * for one content_id. Each write opens its own transaction on the shared __db, marks it successful
 * and ends it in finally. Because of that pattern, an exception partway through a varargs insert
 * skips the success mark and endTransaction rolls the whole batch back. Each read binds its
 * arguments into a pooled RoomSQLiteQuery and copies cursor columns into fresh
 * ScheduleWidgetCategoryEntity objects. Every read closes the cursor and releases the query in
 * finally.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetCategoryEntity;

public final class ScheduleWidgetCategoryDao_Impl implements ScheduleWidgetCategoryDao {
  /**
   * Database that owns the connection, the transactions and the statement pools used by every
   * adapter and method below.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and reuses it for each entity in a varargs batch.
   */
  private final EntityInsertionAdapter<ScheduleWidgetCategoryEntity> __insertionAdapterOfScheduleWidgetCategoryEntity;

  /**
   * Matches rows on pk_id alone, so content_id and category_id of the passed entity play no part
   * in which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<ScheduleWidgetCategoryEntity> __deletionAdapterOfScheduleWidgetCategoryEntity;

  /**
   * Pooled DELETE statement for deleteAll, acquired before each use and released afterwards so the
   * compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScheduleWidgetCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleWidgetCategoryEntity = new EntityInsertionAdapter<ScheduleWidgetCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a pk_id of 0 into NULL, so SQLite assigns a fresh rowid; an entity
        // left at its default of 0 is therefore always inserted as a new row, and a pk_id that is
        // already stored aborts the insert.
        return "INSERT OR ABORT INTO `schedule_widget_category` (`pk_id`,`content_id`,`category_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleWidgetCategoryEntity value) {
        // An entity with pk_id 0 binds 0 here, which nullif in the query turns into NULL.
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.category_id);
      }
    };
    // Used by delete; it binds only pk_id, and a pk_id that matches no row deletes nothing without
    // raising an error.
    this.__deletionAdapterOfScheduleWidgetCategoryEntity = new EntityDeletionOrUpdateAdapter<ScheduleWidgetCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `schedule_widget_category` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleWidgetCategoryEntity value) {
        stmt.bindLong(1, value.pk_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule_widget_category";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ScheduleWidgetCategoryEntity... categories) {
    // Fails fast when the current thread holds a suspending transaction, where this blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in this one transaction; if any insert aborts on an existing pk_id,
      // setTransactionSuccessful is skipped and the earlier rows of the batch roll back too.
      __insertionAdapterOfScheduleWidgetCategoryEntity.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScheduleWidgetCategoryEntity category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's pk_id and runs the DELETE, removing at most the one row with
      // that key.
      __deletionAdapterOfScheduleWidgetCategoryEntity.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the pool even when the delete throws.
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
  public List<ScheduleWidgetCategoryEntity> getAll() {
    final String _sql = "SELECT * FROM schedule_widget_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads the cursor directly instead of copying it, and passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so a missing column throws
      // here instead of yielding wrong values.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<ScheduleWidgetCategoryEntity> _result = new ArrayList<ScheduleWidgetCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleWidgetCategoryEntity _item;
        _item = new ScheduleWidgetCategoryEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.category_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleWidgetCategoryEntity> getByContentId(final int id) {
    // Several category rows can share one content_id, and all of them are returned; no match
    // yields an empty list.
    final String _sql = "SELECT * FROM schedule_widget_category WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final List<ScheduleWidgetCategoryEntity> _result = new ArrayList<ScheduleWidgetCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleWidgetCategoryEntity _item;
        _item = new ScheduleWidgetCategoryEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.category_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no converters, because every column maps straight to an int field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
