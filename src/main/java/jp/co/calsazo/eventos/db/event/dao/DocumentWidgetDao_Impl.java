/*
 * Persists display settings for document widgets in the document_widgets table. Each row holds a
 * content_id, display and filter type strings, four visibility flags and a display count. Flags
 * are written as 1 or 0 and read back as true for any non-zero value. Writes run in transactions
 * that commit only on success. The single lookup reads at most one row and frees its cursor and
 * pooled query in a finally block.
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

import jp.co.calsazo.eventos.db.event.entity.DocumentWidgetsEntity;

public final class DocumentWidgetDao_Impl implements DocumentWidgetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DocumentWidgetsEntity> __insertionAdapterOfDocumentWidgetsEntity;

  private final EntityDeletionOrUpdateAdapter<DocumentWidgetsEntity> __deletionAdapterOfDocumentWidgetsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DocumentWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentWidgetsEntity = new EntityInsertionAdapter<DocumentWidgetsEntity>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders filled in this column order. OR REPLACE replaces a row that clashes
        // on a unique key wholesale, so fields are never merged with the stored row.
        return "INSERT OR REPLACE INTO `document_widgets` (`content_id`,`display_type`,`image_visible`,`file_name_visible`,`file_size_visible`,`period_visible`,`filter_type`,`number_of_display`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentWidgetsEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.display_type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.display_type);
        }
        final int _tmp;
        // SQLite has no boolean type, so each visibility flag is stored as 1 for true and 0 for
        // false.
        _tmp = value.image_visible ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.file_name_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.file_size_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.period_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        if (value.filter_type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.filter_type);
        }
        // The count is bound as it stands; no range is checked here, so zero or negative values
        // are stored unchanged.
        stmt.bindLong(8, value.number_of_display);
      }
    };
    this.__deletionAdapterOfDocumentWidgetsEntity = new EntityDeletionOrUpdateAdapter<DocumentWidgetsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `document_widgets` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentWidgetsEntity value) {
        // Only content_id is bound, so delete removes every row with that content_id regardless of
        // the other settings.
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM document_widgets";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DocumentWidgetsEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction: if any insert throws, the earlier ones in the same
      // call are rolled back too.
      __insertionAdapterOfDocumentWidgetsEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DocumentWidgetsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by the entity's content_id; a content_id with no row leaves the table unchanged.
      __deletionAdapterOfDocumentWidgetsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE statement is borrowed here and given back in the finally block after the
    // transaction ends, even on failure.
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
  public DocumentWidgetsEntity getWidgetId(final int contentId) {
    final String _sql = "SELECT * FROM document_widgets WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int contentId is widened to long and bound to the single placeholder at index 1.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index lookup throws if the column is missing from the result, before any field is
      // filled.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfFileNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name_visible");
      final int _cursorIndexOfFileSizeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size_visible");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_type");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final DocumentWidgetsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new DocumentWidgetsEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _result.display_type = null;
        } else {
          _result.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfImageVisible);
        // Any non-zero stored value reads as true, so a 2 written by other SQL still gives true;
        // only 0 gives false.
        _result.image_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFileNameVisible);
        _result.file_name_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFileSizeVisible);
        _result.file_size_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPeriodVisible);
        _result.period_visible = _tmp_3 != 0;
        // A NULL filter_type stays null on the entity, the same way a null string was bound as
        // NULL on insert.
        if (_cursor.isNull(_cursorIndexOfFilterType)) {
          _result.filter_type = null;
        } else {
          _result.filter_type = _cursor.getString(_cursorIndexOfFilterType);
        }
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including when mapping throws, so the cursor is closed and the query
      // returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because booleans are converted inline and every other column maps to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
