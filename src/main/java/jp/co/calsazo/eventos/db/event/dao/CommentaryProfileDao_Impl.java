/*
 * Maps CommentaryProfileEntity objects to rows of commentary_profiles through Room. It does batch
 * inserts that replace conflicting rows, a full delete, and a read of one commentator's profile
 * rows within one content. The constructor prepares the insertion adapter and a reusable DELETE
 * statement, which the methods borrow. Both writes run in their own transaction on the shared
 * RoomDatabase, and the read always closes its cursor and releases its pooled query.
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

import jp.co.calsazo.eventos.db.event.entity.CommentaryProfileEntity;

/**
 * Room DAO over `commentary_profiles`: the profile rows of each commentator, keyed by id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentaryProfileDao_Impl implements CommentaryProfileDao {
  // Every statement, cursor and transaction in this class runs against this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommentaryProfileEntity> __insertionAdapterOfCommentaryProfileEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommentaryProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentaryProfileEntity = new EntityInsertionAdapter<CommentaryProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a stored row that conflicts on a key, so the insert does
        // not fail. Placeholders 1 to 9 follow this column order.
        return "INSERT OR REPLACE INTO `commentary_profiles` (`id`,`content_id`,`commentary_id`,`priority`,`type`,`key`,`label`,`value`,`enable`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentaryProfileEntity value) {
        // id is bound as given from the entity, not left for the database to assign.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.commentary_id);
        stmt.bindLong(4, value.priority);
        // bindString does not take null, so each absent string is bound as NULL explicitly.
        if (value.type == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.type);
        }
        if (value.key == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.key);
        }
        if (value.label == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.label);
        }
        if (value.value == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.value);
        }
        // SQLite has no boolean type, so enable is stored as 1 for true and 0 for false.
        final int _tmp_9 = value.enable ? 1 : 0;
        stmt.bindLong(9, _tmp_9);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM commentary_profiles";
        return _query;
      }
    };
  }

  @Override
  public void insertProfile(final CommentaryProfileEntity... content) {
    __db.assertNotSuspendingTransaction();
    // The whole batch is one transaction. An exception on any row skips setTransactionSuccessful,
    // and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommentaryProfileEntity.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before and released after the transaction, in finally, so the shared statement is
    // handed back even if the delete fails.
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
  public List<CommentaryProfileEntity> getCommentaryProfiles(final int content_id, final int commentary_id) {
    // Both ids must match. Rows come back in ascending priority, so stored priorities 3, 1, 2 are
    // returned as 1, 2, 3. Rows with equal priority have no fixed order.
    final String _sql = "SELECT * FROM commentary_profiles WHERE content_id=? AND commentary_id=? ORDER BY priority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders are 1-based: content_id goes to the first and commentary_id to the second.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, commentary_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop, and the lookup throws if a
      // column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCommentaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      // When no rows match, the result is an empty list, never null.
      final List<CommentaryProfileEntity> _result = new ArrayList<CommentaryProfileEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommentaryProfileEntity _item;
        _item = new CommentaryProfileEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.commentary_id = _cursor.getInt(_cursorIndexOfCommentaryId);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        // Each nullable string column is checked with isNull so that SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _item.key = null;
        } else {
          _item.key = _cursor.getString(_cursorIndexOfKey);
        }
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _item.label = null;
        } else {
          _item.label = _cursor.getString(_cursorIndexOfLabel);
        }
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _item.value = null;
        } else {
          _item.value = _cursor.getString(_cursorIndexOfValue);
        }
        {
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnable);
          // Any nonzero value reads as true, so the 1 or 0 written by insert comes back unchanged.
          _item.enable = _tmp != 0;
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: the boolean is converted inline and every other column is an
  // int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
