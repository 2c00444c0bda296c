/*
 * Stores and reads rows of the document_download_logs table, each holding an int document_id, an
 * int status, and nullable created_at and file_download_path strings. The constructor builds three
 * reusable statement holders on the shared RoomDatabase: an insert-or-replace adapter, a
 * delete-by-document_id adapter and a clear-table statement. Each write runs its statement inside
 * a database transaction that is committed only if no exception escapes. Each read binds its
 * argument into a pooled query and copies cursor rows into new entity objects. The finally block
 * then closes the cursor and returns the query to the pool.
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

import jp.co.calsazo.eventos.db.event.entity.DocumentDownloadLogsEntity;

/**
 * All fields are final and bound to the RoomDatabase given to the constructor, so every call on
 * one instance reuses the same adapters and delete statement.
 */
public final class DocumentDownloadLogDao_Impl implements DocumentDownloadLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DocumentDownloadLogsEntity> __insertionAdapterOfDocumentDownloadLogsEntity;

  private final EntityDeletionOrUpdateAdapter<DocumentDownloadLogsEntity> __deletionAdapterOfDocumentDownloadLogsEntity;

  /**
   * Compiled once and lent out through acquire and release, so deleteAll reuses one statement
   * instead of recompiling the DELETE on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DocumentDownloadLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentDownloadLogsEntity = new EntityInsertionAdapter<DocumentDownloadLogsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing row on a unique key replaces it
        // instead of failing the insert, so the stored values are always those of the latest
        // entity written.
        return "INSERT OR REPLACE INTO `document_download_logs` (`document_id`,`status`,`created_at`,`file_download_path`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentDownloadLogsEntity value) {
        stmt.bindLong(1, value.document_id);
        stmt.bindLong(2, value.status);
        if (value.created_at == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.created_at);
        }
        if (value.file_download_path == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.file_download_path);
        }
      }
    };
    this.__deletionAdapterOfDocumentDownloadLogsEntity = new EntityDeletionOrUpdateAdapter<DocumentDownloadLogsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `document_download_logs` WHERE `document_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentDownloadLogsEntity value) {
        // Only document_id is bound, so delete removes every row with that document_id whatever
        // the entity's status, timestamp or path hold.
        stmt.bindLong(1, value.document_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM document_download_logs";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DocumentDownloadLogsEntity... entity) {
    // Throws if the calling thread is inside a suspending transaction, so this blocking write
    // cannot run inside a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are written in one transaction: if the third of five inserts throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the first two as well.
      // An empty array commits with no change.
      __insertionAdapterOfDocumentDownloadLogsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DocumentDownloadLogsEntity _entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's document_id and runs the delete; an id with no matching row
      // changes nothing and is not an error.
      __deletionAdapterOfDocumentDownloadLogsEntity.handle(_entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after endTransaction, so it goes back to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table; running it on an empty table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DocumentDownloadLogsEntity getByDocumentId(final int documentId) {
    final String _sql = "SELECT * FROM document_download_logs WHERE document_id=?";
    // Pooled query sized for one argument, matching the single ? in _sql; release in the finally
    // block hands it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1, and the int documentId is widened to long for binding.
    _statement.bindLong(_argIndex, documentId);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the returned cursor must be closed, which the
    // finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by column name before the rows are read; a column missing from
      // the result throws here instead of giving a wrong field later.
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfFileDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_download_path");
      final DocumentDownloadLogsEntity _result;
      // Only the first matching row is read, so any further rows with the same document_id are
      // ignored. With no match the method returns null, not an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new DocumentDownloadLogsEntity();
        _result.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        // A NULL column becomes a null field, matching how bind wrote a null string as NULL.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfFileDownloadPath)) {
          _result.file_download_path = null;
        } else {
          _result.file_download_path = _cursor.getString(_cursorIndexOfFileDownloadPath);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when mapping throws, so neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DocumentDownloadLogsEntity> getAllDocumentLog() {
    final String _sql = "SELECT * FROM document_download_logs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfFileDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_download_path");
      // getCount sizes the list up front; an empty table gives an empty list, never null.
      final List<DocumentDownloadLogsEntity> _result = new ArrayList<DocumentDownloadLogsEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, in whatever
      // order SQLite returns them, since the query has no ORDER BY.
      while(_cursor.moveToNext()) {
        final DocumentDownloadLogsEntity _item;
        _item = new DocumentDownloadLogsEntity();
        _item.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfFileDownloadPath)) {
          _item.file_download_path = null;
        } else {
          _item.file_download_path = _cursor.getString(_cursorIndexOfFileDownloadPath);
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
  public List<DocumentDownloadLogsEntity> getDocumentsStatus(final int status) {
    // Exact match on the integer status; a status that no row holds yields an empty list.
    final String _sql = "SELECT * FROM document_download_logs WHERE status =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfFileDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_download_path");
      final List<DocumentDownloadLogsEntity> _result = new ArrayList<DocumentDownloadLogsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentDownloadLogsEntity _item;
        _item = new DocumentDownloadLogsEntity();
        _item.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfFileDownloadPath)) {
          _item.file_download_path = null;
        } else {
          _item.file_download_path = _cursor.getString(_cursorIndexOfFileDownloadPath);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps directly to an int or a String, so no type converters are
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
