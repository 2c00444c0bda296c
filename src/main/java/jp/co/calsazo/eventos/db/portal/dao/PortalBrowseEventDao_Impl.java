/*
 * Implements the browse-event contract on a RoomDatabase with one insert adapter, one delete
 * adapter and one shared delete-all statement, all built once in the constructor and reused on
 * every call. Each write runs in its own transaction, which commits only if the statement finishes
 * without throwing. Each read binds its arguments, runs a cursor query and maps event_id and
 * browse_date into fresh entities, then closes the cursor and releases the query.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalBrowseEventEntity;

@SuppressWarnings("unchecked")
public final class PortalBrowseEventDao_Impl implements PortalBrowseEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalBrowseEventEntity> __insertionAdapterOfPortalBrowseEventEntity;

  private final EntityDeletionOrUpdateAdapter<PortalBrowseEventEntity> __deletionAdapterOfPortalBrowseEventEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalBrowseEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalBrowseEventEntity = new EntityInsertionAdapter<PortalBrowseEventEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound event_id of 0 into NULL, so a zero id is stored under whatever rule
        // the table applies to a null key. OR REPLACE makes a clash on an existing key overwrite
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `portal_browse_event` (`event_id`,`browse_date`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalBrowseEventEntity value) {
        stmt.bindLong(1, value.event_id);
        stmt.bindLong(2, value.browse_date);
      }
    };
    this.__deletionAdapterOfPortalBrowseEventEntity = new EntityDeletionOrUpdateAdapter<PortalBrowseEventEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by event_id alone, so the entity's browse_date plays no part in which
        // row is removed.
        return "DELETE FROM `portal_browse_event` WHERE `event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalBrowseEventEntity value) {
        stmt.bindLong(1, value.event_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_browse_event";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalBrowseEventEntity... mPortalBrowseEventEntities) {
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch shares one transaction, so if any entity fails to insert, none of
    // the batch is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalBrowseEventEntity.insert(mPortalBrowseEventEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalBrowseEventEntity mPortalBrowseEventEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPortalBrowseEventEntity.handle(mPortalBrowseEventEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is taken before the transaction and handed back in the finally after
    // it ends, so later calls can reuse it even when the delete throws.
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
  public PortalBrowseEventEntity getTargetData(final int off) {
    final String _sql = "SELECT * FROM portal_browse_event ORDER BY browse_date desc LIMIT 1 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite treats a negative OFFSET like zero, so a negative off returns the newest row.
    _statement.bindLong(_argIndex, off);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfBrowseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "browse_date");
      final PortalBrowseEventEntity _result;
      // With off at or past the row count, for example off 3 on a table of 3 rows, the cursor is
      // empty and null is returned.
      if(_cursor.moveToFirst()) {
        _result = new PortalBrowseEventEntity();
        _result.event_id = _cursor.getInt(_cursorIndexOfEventId);
        _result.browse_date = _cursor.getLong(_cursorIndexOfBrowseDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PortalBrowseEventEntity> getList() {
    final String _sql = "SELECT * FROM portal_browse_event ORDER BY browse_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfBrowseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "browse_date");
      // The list is sized from the cursor count up front; an empty table yields an empty list,
      // never null.
      final List<PortalBrowseEventEntity> _result = new ArrayList<PortalBrowseEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalBrowseEventEntity _item;
        _item = new PortalBrowseEventEntity();
        _item.event_id = _cursor.getInt(_cursorIndexOfEventId);
        _item.browse_date = _cursor.getLong(_cursorIndexOfBrowseDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every mapped column is a primitive read straight from
   * the cursor.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
