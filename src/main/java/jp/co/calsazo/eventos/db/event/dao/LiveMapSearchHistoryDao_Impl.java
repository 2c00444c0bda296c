/*
 * Implements the live-map search history DAO on a Room database, turning entities into SQL rows
 * and cursor rows back into entities. An insertion adapter writes rows with INSERT OR REPLACE. A
 * reusable delete statement removes all rows for one content id. Two read queries copy each cursor
 * row into a new entity. Writes run in a transaction that commits only if no exception escapes,
 * and reads close their cursor and release their pooled query in finally blocks. The database
 * handed to the constructor is the only state the methods share.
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

import jp.co.calsazo.eventos.db.event.entity.LiveMapSearchHistoryEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveMapSearchHistoryDao_Impl implements LiveMapSearchHistoryDao {
  // Database that every statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Binds content_id, text and updated_at to placeholders 1, 2 and 3 in that order; OR REPLACE
  // makes a row that breaks a unique constraint replace the stored row instead of failing the
  // insert.
  private final EntityInsertionAdapter<LiveMapSearchHistoryEntity> __insertionAdapterOfLiveMapSearchHistoryEntity;

  // One compiled delete statement reused across calls, so every acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchHistory;

  public LiveMapSearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveMapSearchHistoryEntity = new EntityInsertionAdapter<LiveMapSearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `live_map_search_history` (`content_id`,`text`,`updated_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapSearchHistoryEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null text is bound as SQL NULL, because Android's bindString rejects null.
        if (value.text == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.text);
        }
        stmt.bindLong(3, value.updated_at);
      }
    };
    this.__preparedStmtOfDeleteSearchHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM live_map_search_history WHERE content_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LiveMapSearchHistoryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction, so with insert(a, b), if b fails then
      // setTransactionSuccessful is skipped and endTransaction rolls back a as well.
      __insertionAdapterOfLiveMapSearchHistoryEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSearchHistory(final int contentId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared delete statement and binds contentId to its single placeholder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchHistory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentId);
    __db.beginTransaction();
    try {
      // Removes every row with that content_id; a content id with no rows deletes nothing and is
      // not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after the transaction ends, even on failure, so later calls can reuse the shared
      // statement.
      __preparedStmtOfDeleteSearchHistory.release(_stmt);
    }
  }

  @Override
  public List<LiveMapSearchHistoryEntity> getAll() {
    final String _sql = "SELECT * FROM live_map_search_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Looks up column indices by name once before the loop, and throws if a column is missing, so
    // the column order of SELECT * does not matter.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<LiveMapSearchHistoryEntity> _result = new ArrayList<LiveMapSearchHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapSearchHistoryEntity _item;
        _item = new LiveMapSearchHistoryEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // Nullable text is checked first so a NULL column stays null in the entity.
        if (_cursor.isNull(_cursorIndexOfText)) {
          _item.text = null;
        } else {
          _item.text = _cursor.getString(_cursorIndexOfText);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's pool after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public List<LiveMapSearchHistoryEntity> getContentId(final int contentId) {
    // Returns all rows for the content id, newest first: rows with updated_at 100 and 200 come
    // back as 200, then 100.
    final String _sql = "SELECT * FROM live_map_search_history WHERE content_id = ? ORDER BY updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<LiveMapSearchHistoryEntity> _result = new ArrayList<LiveMapSearchHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapSearchHistoryEntity _item;
        _item = new LiveMapSearchHistoryEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfText)) {
          _item.text = null;
        } else {
          _item.text = _cursor.getString(_cursorIndexOfText);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no type converters, since every column maps straight to int, long or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
