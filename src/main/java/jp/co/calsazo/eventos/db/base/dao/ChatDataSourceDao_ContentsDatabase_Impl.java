/*
 * Maps ChatDataSourceEntity objects to and from chat_data_source on the RoomDatabase given to the
 * constructor. The write paths use adapters and a shared statement built once in the constructor,
 * and each write runs in its own transaction, so a failure rolls it back. Reads bind their
 * arguments into a pooled RoomSQLiteQuery, copy columns out of the cursor, and close the cursor
 * and release the query in finally. getByContentId returns null on no match, while getAll returns
 * an empty list.
 */
package jp.co.calsazo.eventos.db.base.dao;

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

import jp.co.calsazo.eventos.db.base.entity.ChatDataSourceEntity;

/**
 * Room DAO over `chat_data_source`: one data source key per chat content, keyed by content_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDataSourceDao_ContentsDatabase_Impl implements ChatDataSourceDao {
  private final RoomDatabase __db;

  // Builds the INSERT OR REPLACE statement once and binds each entity for every insert call.
  private final EntityInsertionAdapter<ChatDataSourceEntity> __insertionAdapterOfChatDataSourceEntity;

  // Deletes by content_id only, so the key field of the passed entity plays no part.
  private final EntityDeletionOrUpdateAdapter<ChatDataSourceEntity> __deletionAdapterOfChatDataSourceEntity;

  // A cached argument-free DELETE, borrowed and returned around each deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChatDataSourceDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatDataSourceEntity = new EntityInsertionAdapter<ChatDataSourceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a row with an existing content_id overwrite the old one: inserting (5,
        // "a") then (5, "b") leaves one row whose key is "b".
        return "INSERT OR REPLACE INTO `chat_data_source` (`content_id`,`key`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDataSourceEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null key is stored as SQL NULL rather than failing the bind.
        if (value.key == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.key);
        }
      }
    };
    this.__deletionAdapterOfChatDataSourceEntity = new EntityDeletionOrUpdateAdapter<ChatDataSourceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `chat_data_source` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDataSourceEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_data_source";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ChatDataSourceEntity... items) {
    // Room's guard against making this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All items share one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatDataSourceEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChatDataSourceEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row with the matching content_id. A missing row is no error; it just changes
      // zero rows.
      __deletionAdapterOfChatDataSourceEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released in finally, so it returns to the
    // shared cache even if the delete throws.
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
  public List<ChatDataSourceEntity> getAll() {
    final String _sql = "SELECT * FROM chat_data_source";
    // Borrows a pooled query with no arguments; the release in finally gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copy, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, and a missing column throws.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      // The list is sized to the row count; with no rows it comes back empty, never null.
      final List<ChatDataSourceEntity> _result = new ArrayList<ChatDataSourceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatDataSourceEntity _item;
        _item = new ChatDataSourceEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // A NULL key column comes back as a null field.
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _item.key = null;
        } else {
          _item.key = _cursor.getString(_cursorIndexOfKey);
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
  public ChatDataSourceEntity getByContentId(final int contentId) {
    final String _sql = "SELECT * FROM chat_data_source WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final ChatDataSourceEntity _result;
      // Only the first matching row is read.
      if(_cursor.moveToFirst()) {
        _result = new ChatDataSourceEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _result.key = null;
        } else {
          _result.key = _cursor.getString(_cursorIndexOfKey);
        }
      } else {
        // No match yields null, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are used, since the columns are a plain int and text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
