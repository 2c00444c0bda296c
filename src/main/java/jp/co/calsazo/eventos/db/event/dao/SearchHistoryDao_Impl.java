/*
 * Carries out SearchHistoryDao against search_history, whose rows pair a module_id with a
 * search_text and an update_date. Inserts use INSERT OR REPLACE through an adapter. Both deletes
 * use pooled SharedSQLiteStatements that are acquired, bound, run inside a transaction and
 * released in finally. getByModuleId reads one module's rows, sorted by update_date descending,
 * into new SearchHistoryEntity objects.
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

import jp.co.calsazo.eventos.db.event.entity.SearchHistoryEntity;

public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  /**
   * Binds module_id, search_text and update_date for each entity in a varargs insert.
   */
  private final EntityInsertionAdapter<SearchHistoryEntity> __insertionAdapterOfSearchHistoryEntity;

  /**
   * Reused across deleteByModuleId calls, with the id bound fresh after each acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByModuleId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryEntity = new EntityInsertionAdapter<SearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a conflicting row, so re-inserting an existing entry refreshes its
        // stored values.
        return "INSERT OR REPLACE INTO `search_history` (`module_id`,`search_text`,`update_date`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
        stmt.bindLong(1, value.module_id);
        // A null search_text is stored as SQL NULL and is read back as null.
        if (value.search_text == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.search_text);
        }
        // update_date is the value that getByModuleId sorts on.
        stmt.bindLong(3, value.update_date);
      }
    };
    this.__preparedStmtOfDeleteByModuleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history WHERE module_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SearchHistoryEntity... histories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All histories are inserted in one transaction; a failure on any of them rolls back the
      // whole batch.
      __insertionAdapterOfSearchHistoryEntity.insert(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByModuleId(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByModuleId.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction begins; the statement is released in finally so the
    // next caller can acquire it.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // A module_id with no rows is not an error; the delete simply affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByModuleId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public List<SearchHistoryEntity> getByModuleId(final int id) {
    // DESC puts the most recently updated entry first; for example, update dates 100, 300 and 200
    // come back as 300, 200, 100.
    final String _sql = "SELECT * FROM search_history WHERE module_id=? ORDER BY update_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final int _cursorIndexOfSearchText = CursorUtil.getColumnIndexOrThrow(_cursor, "search_text");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      // Sized to the row count; a module with no history gives an empty list.
      final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistoryEntity _item;
        _item = new SearchHistoryEntity();
        _item.module_id = _cursor.getInt(_cursorIndexOfModuleId);
        // The isNull check keeps a NULL search_text as null.
        if (_cursor.isNull(_cursorIndexOfSearchText)) {
          _item.search_text = null;
        } else {
          _item.search_text = _cursor.getString(_cursorIndexOfSearchText);
        }
        _item.update_date = _cursor.getInt(_cursorIndexOfUpdateDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no converters, since every column maps to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
