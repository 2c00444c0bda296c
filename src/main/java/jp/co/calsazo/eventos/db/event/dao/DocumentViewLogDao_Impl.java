/*
 * Persists rows of document_view_logs, each an int document_id with nullable created_at and
 * updated_at strings, through one RoomDatabase. Writes run inside a transaction that commits only
 * when the statement completes. They use an insert adapter, a delete adapter and a clear-table
 * statement built once in the constructor. Reads bind their argument into a pooled query and copy
 * each cursor row into a new entity. They close the cursor and release the query in a finally
 * block.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.DocumentViewLogsEntity;

public final class DocumentViewLogDao_Impl implements DocumentViewLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DocumentViewLogsEntity> __insertionAdapterOfDocumentViewLogsEntity;

  private final EntityDeletionOrUpdateAdapter<DocumentViewLogsEntity> __deletionAdapterOfDocumentViewLogsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DocumentViewLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentViewLogsEntity = new EntityInsertionAdapter<DocumentViewLogsEntity>(__db) {
      @Override
      public String createQuery() {
        // When a new entity clashes with a stored row on a unique key, OR REPLACE drops the old
        // row. Its created_at is therefore lost unless the caller copies it onto the new entity.
        return "INSERT OR REPLACE INTO `document_view_logs` (`document_id`,`created_at`,`updated_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentViewLogsEntity value) {
        // Binding order must match the column list: document_id, then created_at, then updated_at;
        // null strings are bound as SQL NULL.
        stmt.bindLong(1, value.document_id);
        if (value.created_at == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.updated_at);
        }
      }
    };
    this.__deletionAdapterOfDocumentViewLogsEntity = new EntityDeletionOrUpdateAdapter<DocumentViewLogsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `document_view_logs` WHERE `document_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentViewLogsEntity value) {
        // Delete matches on document_id alone, ignoring the entity's timestamps.
        stmt.bindLong(1, value.document_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM document_view_logs";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DocumentViewLogsEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole array: a failure on any entity rolls back every earlier
      // insert in the same call, and an empty array commits with no change.
      __insertionAdapterOfDocumentViewLogsEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DocumentViewLogsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes rows matching the entity's document_id; when none match, nothing changes and no
      // error is raised.
      __deletionAdapterOfDocumentViewLogsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it ends, so the
    // shared statement is returned even if the delete throws.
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
  public List<DocumentViewLogsEntity> getAllOrderByUpdated() {
    // updated_at is text, so DESC compares character by character and matches time order only if
    // every value has the same fixed-width format. SQLite ranks NULL below any value, so rows with
    // a null updated_at come last.
    final String _sql = "SELECT * FROM document_view_logs ORDER BY updated_at DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // Sized from getCount; an empty table returns an empty list rather than null.
      final List<DocumentViewLogsEntity> _result = new ArrayList<DocumentViewLogsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentViewLogsEntity _item;
        _item = new DocumentViewLogsEntity();
        _item.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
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
  public DocumentViewLogsEntity getByDocumentId(final int documentId) {
    final String _sql = "SELECT * FROM document_view_logs WHERE document_id=?";
    // Pooled query for one argument, bound at index 1 below and returned to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final DocumentViewLogsEntity _result;
      // Reads only the first matching row; with no match the result is null, so callers must check
      // before using it.
      if(_cursor.moveToFirst()) {
        _result = new DocumentViewLogsEntity();
        _result.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updated_at = null;
        } else {
          _result.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when reading a column throws, so the cursor is closed and the pooled query
      // released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since the columns are one int and two Strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
