/*
 * Keeps per-content widget display settings in the web_page_widget table through Room, storing
 * each WebPageWidgetEntity's content_id and its two boolean flags as integer columns. The
 * constructor builds three reusable statements on the given database: an upsert adapter, a
 * delete-by-content_id adapter and a shared delete-all statement. The write methods run these
 * statements inside their own transactions. The read methods build a fresh query on each call,
 * walk the cursor and turn the stored integers back into booleans, closing the cursor and
 * releasing the query in finally blocks. Every public method first asserts that it is not running
 * inside a suspending transaction.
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

import jp.co.calsazo.eventos.db.base.entity.WebPageWidgetEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WebPageWidgetDao_ContentsDatabase_Impl implements WebPageWidgetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WebPageWidgetEntity> __insertionAdapterOfWebPageWidgetEntity;

  private final EntityDeletionOrUpdateAdapter<WebPageWidgetEntity> __deletionAdapterOfWebPageWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WebPageWidgetDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebPageWidgetEntity = new EntityInsertionAdapter<WebPageWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique key is replaced instead of making the
        // insert fail, so calling insert again for the same key updates the flags.
        return "INSERT OR REPLACE INTO `web_page_widget` (`content_id`,`image_visible`,`title_visible`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebPageWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so true is bound as 1 and false as 0; the read methods
        // reverse this mapping.
        _tmp = value.image_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.title_visible ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
      }
    };
    this.__deletionAdapterOfWebPageWidgetEntity = new EntityDeletionOrUpdateAdapter<WebPageWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on content_id alone, so the flag values on the entity passed to delete
        // play no part.
        return "DELETE FROM `web_page_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebPageWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    // A SharedSQLiteStatement hands out one compiled statement through acquire, and release must
    // be called before that statement can be reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM web_page_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(WebPageWidgetEntity... webPageWidgets) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back. A
    // varargs batch is therefore all-or-nothing: three entities where the second fails leave no
    // rows written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWebPageWidgetEntity.insert(webPageWidgets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(WebPageWidgetEntity webPageWidgets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this content_id, nothing is deleted and no error is raised.
      __deletionAdapterOfWebPageWidgetEntity.handle(webPageWidgets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction has ended, so the next deleteAll can
      // acquire the same compiled statement again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<WebPageWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM web_page_widget";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      // The list is sized from the row count; an empty table yields an empty list, never null.
      final List<WebPageWidgetEntity> _result = new ArrayList<WebPageWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WebPageWidgetEntity _item;
        _item = new WebPageWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfImageVisible);
        // Any nonzero stored value reads as true, so a stored 2 becomes true and only 0 becomes
        // false.
        _item.image_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTitleVisible);
        _item.title_visible = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WebPageWidgetEntity getByContentId(int contentId) {
    final String _sql = "SELECT * FROM web_page_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final WebPageWidgetEntity _result;
      // Only the first matching row is read. When no row matches, the method returns null, so
      // callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new WebPageWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfImageVisible);
        _result.image_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTitleVisible);
        _result.title_visible = _tmp_1 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps straight to an int or a boolean, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
