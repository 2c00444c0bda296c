/*
 * Stores, clears and looks up rows of the commentary_base table through Room. The constructor
 * builds a twelve-column INSERT OR REPLACE adapter and a shared DELETE statement. insertBase and
 * deleteAll run these inside a transaction. getCommentaryBase reads the first row matching a
 * content id into a new entity. Each of the three methods asserts it is not inside a suspending
 * transaction before it touches the database, so they are meant for blocking callers.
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

import jp.co.calsazo.eventos.db.event.entity.CommentaryBaseEntity;

@SuppressWarnings({"unchecked", "CastCanBeRemovedNarrowingVariableType"})
public final class CommentaryBaseDao_Impl implements CommentaryBaseDao {
  // The single database that the adapter, the shared statement and the lookup query all run
  // against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommentaryBaseEntity> __insertionAdapterOfCommentaryBaseEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommentaryBaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter turns each entity into one execution of the INSERT below, with bind filling the
    // twelve placeholders.
    this.__insertionAdapterOfCommentaryBaseEntity = new EntityInsertionAdapter<CommentaryBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that collides on a unique or primary key
        // and write the new one. Inserting an entity whose key already exists therefore overwrites
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `commentary_base` (`content_id`,`auth_required_label`,`location_enable`,`location_latitude`,`location_longitude`,`location_distance`,`location_content_commentary`,`location_content_supporters_chat`,`commentator_screen_title`,`supporters_chat_screen_title`,`created_at`,`update_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentaryBaseEntity value) {
        // Placeholder positions 1 to 12 must follow the column order in the INSERT text. Shifting
        // one mismatches every later value.
        stmt.bindLong(1, value.content_id);
        // Nullable strings go in as SQL NULL because bindString does not accept null. The same
        // pattern repeats for positions 7 to 12.
        if (value.auth_required_label == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.auth_required_label);
        }
        final int _tmp;
        // The boolean is stored as 1 or 0. getCommentaryBase reads any nonzero value back as true.
        _tmp = value.location_enable ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindDouble(4, value.location_latitude);
        stmt.bindDouble(5, value.location_longitude);
        stmt.bindLong(6, value.location_distance);
        if (value.location_content_commentary == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.location_content_commentary);
        }
        if (value.location_content_supporters_chat == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.location_content_supporters_chat);
        }
        if (value.commentator_screen_title == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.commentator_screen_title);
        }
        if (value.supporters_chat_screen_title == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.supporters_chat_screen_title);
        }
        if (value.created_at == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.created_at);
        }
        if (value.update_at == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.update_at);
        }
      }
    };
    // A single prepared DELETE is reused across calls. Each caller must acquire it and release it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so it empties the whole table.
        final String _query = "DELETE FROM commentary_base";
        return _query;
      }
    };
  }

  @Override
  public void insertBase(final CommentaryBaseEntity... entities) {
    __db.assertNotSuspendingTransaction();
    // All entities from one call share a transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the entire batch. An empty
    // varargs call commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommentaryBaseEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is released in the finally block
    // after endTransaction, so it returns to the shared slot even when the delete throws.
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
  public CommentaryBaseEntity getCommentaryBase(final int contentId) {
    final String _sql = "SELECT * FROM commentary_base WHERE content_id=? ";
    // The query is taken from Room's pool with room for one bound argument and must be released
    // after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    // The false argument means the rows are not copied out of the cursor. The null argument means
    // no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name. If a column is missing, getColumnIndexOrThrow
      // throws rather than reading the wrong field.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfAuthRequiredLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_required_label");
      final int _cursorIndexOfLocationEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "location_enable");
      final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
      final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
      final int _cursorIndexOfLocationDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "location_distance");
      final int _cursorIndexOfLocationContentCommentary = CursorUtil.getColumnIndexOrThrow(_cursor, "location_content_commentary");
      final int _cursorIndexOfLocationContentSupportersChat = CursorUtil.getColumnIndexOrThrow(_cursor, "location_content_supporters_chat");
      final int _cursorIndexOfCommentatorScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "commentator_screen_title");
      final int _cursorIndexOfSupportersChatScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "supporters_chat_screen_title");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      final CommentaryBaseEntity _result;
      // Only the first matching row is used, and any further matches are ignored. When no row has
      // this content_id, the method returns null, so callers must handle null.
      if(_cursor.moveToFirst()) {
        {
          _result = new CommentaryBaseEntity();
          _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
          if (_cursor.isNull(_cursorIndexOfAuthRequiredLabel)) {
            _result.auth_required_label = null;
          } else {
            _result.auth_required_label = _cursor.getString(_cursorIndexOfAuthRequiredLabel);
          }
          final int _tmp;
          // For example, a stored 1 yields true and a stored 0 yields false. This mirrors the 1/0
          // written by bind.
          _tmp = _cursor.getInt(_cursorIndexOfLocationEnable);
          _result.location_enable = _tmp != 0;
          _result.location_latitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
          _result.location_longitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
          _result.location_distance = _cursor.getLong(_cursorIndexOfLocationDistance);
          // String columns map SQL NULL back to a Java null rather than calling getString on it.
          if (_cursor.isNull(_cursorIndexOfLocationContentCommentary)) {
            _result.location_content_commentary = null;
          } else {
            _result.location_content_commentary = _cursor.getString(_cursorIndexOfLocationContentCommentary);
          }
          if (_cursor.isNull(_cursorIndexOfLocationContentSupportersChat)) {
            _result.location_content_supporters_chat = null;
          } else {
            _result.location_content_supporters_chat = _cursor.getString(_cursorIndexOfLocationContentSupportersChat);
          }
          if (_cursor.isNull(_cursorIndexOfCommentatorScreenTitle)) {
            _result.commentator_screen_title = null;
          } else {
            _result.commentator_screen_title = _cursor.getString(_cursorIndexOfCommentatorScreenTitle);
          }
          if (_cursor.isNull(_cursorIndexOfSupportersChatScreenTitle)) {
            _result.supporters_chat_screen_title = null;
          } else {
            _result.supporters_chat_screen_title = _cursor.getString(_cursorIndexOfSupportersChatScreenTitle);
          }
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _result.created_at = null;
          } else {
            _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
            _result.update_at = null;
          } else {
            _result.update_at = _cursor.getString(_cursorIndexOfUpdateAt);
          }
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list means this DAO needs no type converters, since every column maps directly to a
  // primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
