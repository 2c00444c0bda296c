/*
 * Keeps a list of words in the ng_word table through Room: insertWord writes entities in one
 * transaction, deleteAll empties the table with a shared prepared DELETE, and getListWord reads
 * every row back into NGWordsEntity objects. Each row pairs an int id with nullable word text.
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

import jp.co.calsazo.eventos.db.event.entity.NGWordsEntity;

public final class NGWordsDao_Impl implements NGWordsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NGWordsEntity> __insertionAdapterOfNGWordsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NGWordsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNGWordsEntity = new EntityInsertionAdapter<NGWordsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL before the insert, so id 0 is written as
        // NULL while id 7 is written as 7; any other id goes through INSERT OR REPLACE as given.
        return "INSERT OR REPLACE INTO `ng_word` (`id`,`word`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NGWordsEntity value) {
        stmt.bindLong(1, value.id);
        if (value.word == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.word);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ng_word";
        return _query;
      }
    };
  }

  @Override
  public void insertWord(NGWordsEntity... entity) {
    // All entities of one call commit together; if any insert throws, the transaction ends without
    // success and nothing from the call is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNGWordsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement is returned even when the delete fails.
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
  public List<NGWordsEntity> getListWord() {
    // Every row with no ORDER BY, so the word order is whatever SQLite yields; an empty table
    // gives an empty list.
    final String _sql = "SELECT * FROM ng_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final List<NGWordsEntity> _result = new ArrayList<NGWordsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NGWordsEntity _item;
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        // The entity is built through its word constructor and the id is assigned afterwards, so
        // the id read from the row overrides whatever the constructor sets.
        _item = new NGWordsEntity(_tmpWord);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        _result.add(_item);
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
