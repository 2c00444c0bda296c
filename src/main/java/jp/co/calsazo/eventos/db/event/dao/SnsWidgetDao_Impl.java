/*
 * Implements SnsWidgetDao on a RoomDatabase for the sns_widget table, whose rows hold a content_id
 * and a header_visible flag. Writes use adapters and a shared DELETE statement built once in the
 * constructor, and each runs in its own transaction on the shared database. Reads bind arguments
 * into a pooled query, turn each cursor row into a SnsWidgetEntity, and close the cursor and
 * release the query in finally blocks. The flag is kept as an integer column and converted to and
 * from boolean on every write and read.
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

import jp.co.calsazo.eventos.db.event.entity.SnsWidgetEntity;

@SuppressWarnings("unchecked")
public final class SnsWidgetDao_Impl implements SnsWidgetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SnsWidgetEntity> __insertionAdapterOfSnsWidgetEntity;

  private final EntityDeletionOrUpdateAdapter<SnsWidgetEntity> __deletionAdapterOfSnsWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SnsWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSnsWidgetEntity = new EntityInsertionAdapter<SnsWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sns_widget` (`content_id`,`header_visible`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SnsWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0.
        _tmp = value.header_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__deletionAdapterOfSnsWidgetEntity = new EntityDeletionOrUpdateAdapter<SnsWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // Matching only on content_id means any entity with the same content_id deletes that row,
        // whatever its header_visible value.
        return "DELETE FROM `sns_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SnsWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sns_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(SnsWidgetEntity... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure on any element leaves setTransactionSuccessful unreached, so endTransaction
      // rolls back the whole batch, not just the failing entity.
      __insertionAdapterOfSnsWidgetEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SnsWidgetEntity SnsWidgetEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSnsWidgetEntity.handle(SnsWidgetEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquire happens before beginTransaction and release after endTransaction in finally, so the
    // pooled statement is returned even if the delete throws.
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
  public List<SnsWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM sns_widget";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      // The list is presized to the cursor's row count; an empty table yields an empty list, never
      // null.
      final List<SnsWidgetEntity> _result = new ArrayList<SnsWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SnsWidgetEntity _item;
        _item = new SnsWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        // Any non-zero stored value reads as true: 1 and 2 both give true, and only 0 gives false.
        _item.header_visible = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SnsWidgetEntity getByContentId(int content_id) {
    final String _sql = "SELECT * FROM sns_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final SnsWidgetEntity _result;
      // Returns only the first matching row, or null when no row has this content_id.
      if(_cursor.moveToFirst()) {
        _result = new SnsWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        _result.header_visible = _tmp != 0;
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
   * Empty because the boolean conversion is done inline, so no type converter classes are
   * required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
