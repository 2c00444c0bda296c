/*
 * Runs the view_history operations of ViewHistoryDao through Room. An insert adapter and a shared
 * delete statement are built once in the constructor and reused by insert and deleteAll, each in
 * its own transaction. getByContentId binds two parameters and maps every matching row into a
 * list. Each of the three DAO methods first asserts that it is not inside a suspending
 * transaction.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.ViewHistoryEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewHistoryDao_Impl implements ViewHistoryDao {
  // Database shared by all transactions, statements and cursors here.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ViewHistoryEntity> __insertionAdapterOfViewHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ViewHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewHistoryEntity = new EntityInsertionAdapter<ViewHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif here, so all four values are inserted exactly as given, and a row
        // that clashes on the table's key is replaced.
        return "INSERT OR REPLACE INTO `view_history` (`module_id`,`content_id`,`detail_id`,`update_date`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewHistoryEntity value) {
        // Bind positions follow the column order of the INSERT: module, content, detail,
        // update_date.
        stmt.bindLong(1, value.module_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.detail_id);
        stmt.bindLong(4, value.update_date);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM view_history";
        return _query;
      }
    };
  }

  @Override
  public void insert(ViewHistoryEntity... viewHistoryEntity) {
    __db.assertNotSuspendingTransaction();
    // A single transaction covers every entity passed in, so one failing insert rolls back all of
    // them.
    __db.beginTransaction();
    try {
      __insertionAdapterOfViewHistoryEntity.insert(viewHistoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it returns for reuse even on failure.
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
  public List<ViewHistoryEntity> getByContentId(int moduleId, int contentId) {
    final String _sql = "SELECT * FROM view_history WHERE module_id=? AND content_id=?";
    // Pooled query with two bind slots: slot 1 is moduleId and slot 2 is contentId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, moduleId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_id");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      // Capacity is presized from the row count, and when no row matches the method returns an
      // empty list, never null.
      final List<ViewHistoryEntity> _result = new ArrayList<ViewHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ViewHistoryEntity _item;
        _item = new ViewHistoryEntity();
        _item.module_id = _cursor.getInt(_cursorIndexOfModuleId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.detail_id = _cursor.getInt(_cursorIndexOfDetailId);
        // update_date is read with getInt, so it is held as an int value.
        _item.update_date = _cursor.getInt(_cursorIndexOfUpdateDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed in finally even if the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
