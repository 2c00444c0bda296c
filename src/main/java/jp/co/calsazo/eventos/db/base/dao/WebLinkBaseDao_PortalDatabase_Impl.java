/*
 * Maps web_link_base rows to WebLinkBaseEntity objects and back through Room, using the
 * RoomDatabase passed to the constructor. Writes go through three reusable statement holders that
 * the constructor builds once, and each write runs inside its own transaction on the calling
 * thread. Reads borrow pooled queries and map each cursor row by column name. share_enable is
 * written as integer 1 or 0 and read back with any nonzero value as true. Every public method
 * first checks the suspending-transaction state, and all of them block until done.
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

import jp.co.calsazo.eventos.db.base.entity.WebLinkBaseEntity;

/**
 * Room DAO for web_link_base on a PortalDatabase connection. Each write is atomic within its own
 * transaction.
 */
public final class WebLinkBaseDao_PortalDatabase_Impl implements WebLinkBaseDao {
  /**
   * Shared by every adapter and query, so all transactions and cursors run on this one connection.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call.
   */
  private final EntityInsertionAdapter<WebLinkBaseEntity> __insertionAdapterOfWebLinkBaseEntity;

  private final EntityDeletionOrUpdateAdapter<WebLinkBaseEntity> __deletionAdapterOfWebLinkBaseEntity;

  /**
   * Holds one compiled DELETE with no arguments, handed out by acquire and given back by release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapters; no SQL runs until a method uses one of them.
   */
  public WebLinkBaseDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebLinkBaseEntity = new EntityInsertionAdapter<WebLinkBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // An upsert on content_id: an existing row is deleted and reinserted with the new
        // share_enable.
        return "INSERT OR REPLACE INTO `web_link_base` (`content_id`,`share_enable`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebLinkBaseEntity value) {
        // Bind positions 1 and 2 must follow the column order in the INSERT text.
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // share_enable is stored as integer 1 or 0, since SQLite has no boolean type.
        _tmp = value.share_enable ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    // Reused by delete, where handle binds the key of one entity per run.
    this.__deletionAdapterOfWebLinkBaseEntity = new EntityDeletionOrUpdateAdapter<WebLinkBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is used, so a partly filled entity still deletes the right row.
        return "DELETE FROM `web_link_base` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebLinkBaseEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    // The statement has no bind arguments, so one shared instance serves every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM web_link_base";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WebLinkBaseEntity... menuEntity) {
    // Throws before any transaction opens if a suspending transaction is active and this call is
    // not inside it.
    __db.assertNotSuspendingTransaction();
    // An empty array still opens and commits a transaction that changes nothing.
    __db.beginTransaction();
    try {
      // The whole array is written in one transaction. For duplicate content_ids in one call, the
      // later entity wins.
      __insertionAdapterOfWebLinkBaseEntity.insert(menuEntity);
      __db.setTransactionSuccessful();
    } finally {
      // Rolls back unless setTransactionSuccessful ran, so a failing row undoes the entire batch.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WebLinkBaseEntity menuEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of removed rows is discarded, so deleting an entity whose content_id is absent
      // does nothing and raises no error.
      __deletionAdapterOfWebLinkBaseEntity.handle(menuEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally only after endTransaction, so the
    // shared statement is not reused mid-run.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table; the row count it returns is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<WebLinkBaseEntity> getAll() {
    final String _sql = "SELECT * FROM web_link_base";
    // Borrowed from Room's shared query pool with zero bind arguments and given back by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, so it stays open until it is closed below; null
    // means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      // Resolving columns by name throws on a schema mismatch instead of misreading data.
      final int _cursorIndexOfShareEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "share_enable");
      // An empty table returns an empty list, never null.
      final List<WebLinkBaseEntity> _result = new ArrayList<WebLinkBaseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WebLinkBaseEntity _item;
        _item = new WebLinkBaseEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShareEnable);
        // Any nonzero value reads as true.
        _item.share_enable = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WebLinkBaseEntity getByContentId(final int id) {
    final String _sql = "SELECT * FROM web_link_base WHERE content_id=?";
    // One slot is reserved for the content_id argument, and bind positions start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfShareEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "share_enable");
      final WebLinkBaseEntity _result;
      // Only the first row is read, and no match yields null, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new WebLinkBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShareEnable);
        _result.share_enable = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are required for int and boolean columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    // The returned list is immutable, so callers cannot add to it.
    return Collections.emptyList();
  }
}
