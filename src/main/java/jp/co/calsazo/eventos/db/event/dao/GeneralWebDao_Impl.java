/*
 * Stores and reads general web rows through Room. The constructor builds an insertion adapter, a
 * delete-by-key adapter and one reusable delete-all statement, all bound to the same database.
 * Each write method opens a transaction, runs its adapter or statement, marks success and ends the
 * transaction in a finally block, so an exception rolls the whole call back. The read binds the
 * content id into a pooled query, maps the first cursor row to an entity and frees both cursor and
 * query whatever happens.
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

import jp.co.calsazo.eventos.db.base.entity.GeneralWebEntity;

@SuppressWarnings("unchecked")
public final class GeneralWebDao_Impl implements GeneralWebDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GeneralWebEntity> __insertionAdapterOfGeneralWebEntity;

  private final EntityDeletionOrUpdateAdapter<GeneralWebEntity> __deletionAdapterOfGeneralWebEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GeneralWebDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeneralWebEntity = new EntityInsertionAdapter<GeneralWebEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a pk_id of 0 into NULL, so an entity whose key was never set does not claim
        // key 0; OR REPLACE overwrites a conflicting row instead of failing the insert.
        return "INSERT OR REPLACE INTO `general_web` (`pk_id`,`content_id`,`general_web_id`,`body`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeneralWebEntity value) {
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.general_web_id);
        // The body lives in the nested items object; a null items and an items with a null body
        // are both stored as NULL.
        final GeneralWebEntity.Items _tmpItems = value.items;
        if (_tmpItems != null) {
          if (_tmpItems.body == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpItems.body);
          }
        } else {
          stmt.bindNull(4);
        }
      }
    };
    this.__deletionAdapterOfGeneralWebEntity = new EntityDeletionOrUpdateAdapter<GeneralWebEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on pk_id alone, so an entity whose other fields differ from the stored
        // row still deletes it.
        return "DELETE FROM `general_web` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeneralWebEntity value) {
        stmt.bindLong(1, value.pk_id);
      }
    };
    // One compiled statement is shared by every deleteAll call; it is borrowed with acquire and
    // must be handed back with release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM general_web";
        return _query;
      }
    };
  }

  @Override
  public void insert(GeneralWebEntity... generalWeb) {
    __db.assertNotSuspendingTransaction();
    // All rows passed in one call are written in a single transaction, so either every one is
    // stored or, on an exception, none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeneralWebEntity.insert(generalWeb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(GeneralWebEntity generalWeb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGeneralWebEntity.handle(generalWeb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and released only after it ends, in the
    // finally block, so it goes back to the pool even when the delete throws.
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
  public GeneralWebEntity getByContentId(int contentId) {
    final String _sql = "SELECT * FROM general_web WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfGeneralWebId = CursorUtil.getColumnIndexOrThrow(_cursor, "general_web_id");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final GeneralWebEntity _result;
      // Only the first matching row is mapped; with no match the result is null, and if several
      // rows share the content id the others are ignored.
      if (_cursor.moveToFirst()) {
        final GeneralWebEntity.Items _tmpItems;
        // items is created only when body is not NULL, so a row saved with a null body reads back
        // with items null rather than an empty items.
        if (!(_cursor.isNull(_cursorIndexOfBody))) {
          _tmpItems = new GeneralWebEntity.Items();
          if (_cursor.isNull(_cursorIndexOfBody)) {
            _tmpItems.body = null;
          } else {
            _tmpItems.body = _cursor.getString(_cursorIndexOfBody);
          }
        } else {
          _tmpItems = null;
        }
        _result = new GeneralWebEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.general_web_id = _cursor.getInt(_cursorIndexOfGeneralWebId);
        _result.items = _tmpItems;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns them even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column maps to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
