/*
 * Gives Room's working code for DocumentBaseDao over the document_base table. Inserts store each
 * visibility flag as an integer, 1 for true and 0 for false. Reads turn the stored integers back
 * into booleans. Inserts and the full delete each run in their own transaction. The lookup by
 * content_id maps at most one row.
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

import jp.co.calsazo.eventos.db.event.entity.DocumentBaseEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentBaseDao_Impl implements DocumentBaseDao {
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so inserting a content_id already stored replaces that row's
  // flags instead of failing.
  private final EntityInsertionAdapter<DocumentBaseEntity> __insertionAdapterOfDocumentBaseEntity;

  // Shared DELETE compiled once; deleteAllBase borrows and returns it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBase;

  public DocumentBaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentBaseEntity = new EntityInsertionAdapter<DocumentBaseEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_base` (`content_id`,`image_visible`,`file_name_visible`,`description_visible`,`period_visible`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentBaseEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so each flag is written as 1 or 0.
        _tmp = value.image_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.file_name_visible ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.file_size_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.period_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
      }
    };
    this.__preparedStmtOfDeleteAllBase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM document_base";
        return _query;
      }
    };
  }

  @Override
  public void insertBase(final DocumentBaseEntity... base) {
    // Room throws if this blocking call is made from within a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch commits together; if one insert throws, endTransaction rolls back
    // every row of that call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentBaseEntity.insert(base);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBase() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement comes back even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBase.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBase.release(_stmt);
    }
  }

  @Override
  public DocumentBaseEntity getBaseById(final int contentId) {
    final String _sql = "SELECT * FROM document_base WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    // Runs the query on a live cursor (false) with no cancellation signal (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved by name up front; a column absent from the table throws
      // here.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfFileNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final DocumentBaseEntity _result;
      // Only the first row is read; no matching content_id gives null.
      if(_cursor.moveToFirst()) {
        _result = new DocumentBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfImageVisible);
        // Any nonzero stored value counts as true, so 1 and 2 both read as true and only 0 reads
        // as false.
        _result.image_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFileNameVisible);
        _result.file_name_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
        _result.file_size_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPeriodVisible);
        _result.period_visible = _tmp_3 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every field is an int or a boolean that Room maps without a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
