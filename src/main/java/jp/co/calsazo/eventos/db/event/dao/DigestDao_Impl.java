/*
 * Implements DigestDao on the digest table, which holds one content string per content_id. The
 * constructor prepares an insert-or-replace adapter, a delete-by-content_id adapter and a
 * delete-all statement, which insert, delete and deleteAll run inside their own transactions.
 * getById binds the id into a SELECT, reads at most the first row and maps it to a DigestEntity,
 * or returns null when nothing matches.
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

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.DigestEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DigestDao_Impl implements DigestDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DigestEntity> __insertionAdapterOfDigestEntity;

  private final EntityDeletionOrUpdateAdapter<DigestEntity> __deletionAdapterOfDigestEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DigestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDigestEntity = new EntityInsertionAdapter<DigestEntity>(__db) {
      @Override
      public String createQuery() {
        // A new row that collides on a unique key replaces the old one, so inserting the same
        // digest again overwrites its content.
        return "INSERT OR REPLACE INTO `digest` (`content_id`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DigestEntity value) {
        stmt.bindLong(1, value.content_id);
        // Null content is stored as SQL NULL rather than passed to bindString.
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
      }
    };
    this.__deletionAdapterOfDigestEntity = new EntityDeletionOrUpdateAdapter<DigestEntity>(__db) {
      @Override
      public String createQuery() {
        // Only content_id identifies the row to delete; the content field is ignored.
        return "DELETE FROM `digest` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DigestEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM digest";
        return _query;
      }
    };
  }

  @Override
  public void insert(DigestEntity... digests) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every digest in the call is written in one transaction, so a failure part way rolls back
      // all of them.
      __insertionAdapterOfDigestEntity.insert(digests);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DigestEntity digest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDigestEntity.handle(digest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally block, so
    // the shared statement is returned even if the delete throws.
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
  public DigestEntity getById(int id) {
    final String _sql = "SELECT * FROM digest WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final DigestEntity _result;
      // Only the first row is mapped; with no match the result stays null.
      if(_cursor.moveToFirst()) {
        _result = new DigestEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // A NULL content column stays null on the entity.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed on every path, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
