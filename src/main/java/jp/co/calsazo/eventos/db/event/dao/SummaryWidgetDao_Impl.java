/*
 * Stores and reads summary-widget rows in the summary_widgets table of a RoomDatabase. The
 * constructor builds three reusable SQL helpers: an insert-or-replace adapter, a delete adapter
 * keyed on content_id, and a shared delete-all statement. The write methods each run one of these
 * helpers inside their own transaction on __db. The single read binds a content id, maps the first
 * matching row into a SummaryWidgetEntity and returns null when nothing matches.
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

import jp.co.calsazo.eventos.db.event.entity.SummaryWidgetEntity;

public final class SummaryWidgetDao_Impl implements SummaryWidgetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SummaryWidgetEntity> __insertionAdapterOfSummaryWidgetEntity;

  private final EntityDeletionOrUpdateAdapter<SummaryWidgetEntity> __deletionAdapterOfSummaryWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWidget;

  public SummaryWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholder order fixes the bind indexes below: 1 is content_id and 2 is content. A row
    // that collides on a unique key is replaced instead of raising a conflict error.
    this.__insertionAdapterOfSummaryWidgetEntity = new EntityInsertionAdapter<SummaryWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `summary_widgets` (`content_id`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SummaryWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null content is bound as SQL NULL, and the read path maps NULL back to null, so the
        // field round-trips.
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
      }
    };
    this.__deletionAdapterOfSummaryWidgetEntity = new EntityDeletionOrUpdateAdapter<SummaryWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `summary_widgets` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SummaryWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    // One compiled DELETE is shared across calls: acquire hands it out and release returns it for
    // reuse.
    this.__preparedStmtOfDeleteAllWidget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM summary_widgets";
        return _query;
      }
    };
  }

  @Override
  public void insertWidget(SummaryWidgetEntity... widget) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back. A
    // varargs call with several widgets therefore stores all of them or none.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSummaryWidgetEntity.insert(widget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SummaryWidgetEntity widget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched on content_id alone, so a widget with no stored row deletes nothing.
      __deletionAdapterOfSummaryWidgetEntity.handle(widget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWidget() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWidget.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even on failure, so it is never left
      // checked out.
      __preparedStmtOfDeleteAllWidget.release(_stmt);
    }
  }

  @Override
  public SummaryWidgetEntity getWidgetByContentId(int contentId) {
    final String _sql = "SELECT * FROM summary_widgets WHERE content_id=?";
    // This is a pooled query sized for one bind argument, and it is released in the finally block
    // together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final SummaryWidgetEntity _result;
      // The SQL has no LIMIT, so only the first row is mapped if several share the id. An empty
      // result returns null.
      if(_cursor.moveToFirst()) {
        _result = new SummaryWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
