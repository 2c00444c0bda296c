/*
 * Reads and writes portal_event_search_widget rows, each holding a content_id and an optional
 * place_holder text. Writes go through three statements that the constructor prepares once and
 * that are reused on the shared RoomDatabase. Each write runs in its own transaction, which
 * commits only when the statement finishes without throwing. The two read methods acquire a pooled
 * query, walk the cursor, and copy each row into a new entity, keeping SQL NULL as a null
 * place_holder.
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

import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchWidgetEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalEventSearchWidgetDao_Impl implements PortalEventSearchWidgetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalEventSearchWidgetEntity> __insertionAdapterOfPortalEventSearchWidgetEntity;

  private final EntityDeletionOrUpdateAdapter<PortalEventSearchWidgetEntity> __deletionAdapterOfPortalEventSearchWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalEventSearchWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalEventSearchWidgetEntity = new EntityInsertionAdapter<PortalEventSearchWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used in bind: 1 is content_id and 2 is
        // place_holder.
        return "INSERT OR REPLACE INTO `portal_event_search_widget` (`content_id`,`place_holder`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalEventSearchWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null place_holder is bound with bindNull, so the column stores SQL NULL; bindString is
        // used only for non-null text.
        if (value.place_holder == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.place_holder);
        }
      }
    };
    this.__deletionAdapterOfPortalEventSearchWidgetEntity = new EntityDeletionOrUpdateAdapter<PortalEventSearchWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on content_id alone, so deleting an entity removes the stored row with that id
        // whatever its place_holder.
        return "DELETE FROM `portal_event_search_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalEventSearchWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_event_search_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalEventSearchWidgetEntity... widgetEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities in the vararg array are inserted within the one transaction. Either every row
      // is written or, if one insert throws, none is.
      __insertionAdapterOfPortalEventSearchWidgetEntity.insert(widgetEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalEventSearchWidgetEntity widgetEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes the row for this entity. A missing row is not an error; the statement
      // simply affects nothing.
      __deletionAdapterOfPortalEventSearchWidgetEntity.handle(widgetEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released after it ends,
    // in finally, so it is returned even if the delete throws.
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
  public List<PortalEventSearchWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM portal_event_search_widget";
    // Zero bound arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "place_holder");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<PortalEventSearchWidgetEntity> _result = new ArrayList<PortalEventSearchWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalEventSearchWidgetEntity _item;
        _item = new PortalEventSearchWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // isNull is checked first so that a stored NULL is explicitly kept as a null place_holder.
        if (_cursor.isNull(_cursorIndexOfPlaceHolder)) {
          _item.place_holder = null;
        } else {
          _item.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder);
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
  public PortalEventSearchWidgetEntity getByContentId(final int contentId) {
    final String _sql = "SELECT * FROM portal_event_search_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "place_holder");
      final PortalEventSearchWidgetEntity _result;
      // Only the first matching row is mapped; when nothing matches, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new PortalEventSearchWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfPlaceHolder)) {
          _result.place_holder = null;
        } else {
          _result.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder);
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

  // Empty, because both columns map directly to int and String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
