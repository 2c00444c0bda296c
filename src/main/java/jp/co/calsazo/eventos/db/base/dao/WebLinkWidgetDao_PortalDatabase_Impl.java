/*
 * Reads and writes web link widget visibility settings in the web_link_widget table of the Room
 * database passed to the constructor. Insert, delete and deleteAll each wrap their statement in a
 * transaction on that database, so a failure undoes the whole call. Each query borrows a pooled
 * statement, turns every cursor row into a WebLinkWidgetEntity, and closes the cursor and releases
 * the statement in a finally block. Java booleans are written as 1 or 0 and read back from
 * integers.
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

import jp.co.calsazo.eventos.db.base.entity.WebLinkWidgetEntity;

public final class WebLinkWidgetDao_PortalDatabase_Impl implements WebLinkWidgetDao {
  /**
   * The insertion adapter, the deletion adapter, the shared DELETE statement and every query all
   * run against this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WebLinkWidgetEntity> __insertionAdapterOfWebLinkWidgetEntity;

  private final EntityDeletionOrUpdateAdapter<WebLinkWidgetEntity> __deletionAdapterOfWebLinkWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WebLinkWidgetDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebLinkWidgetEntity = new EntityInsertionAdapter<WebLinkWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an entity that clashes with a stored row on a unique constraint
        // overwrites that row instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `web_link_widget` (`content_id`,`banner_visible`,`name_visible`,`description_visible`,`thumbnail_visible`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebLinkWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // Each flag becomes 1 for true or 0 for false because SQLite stores booleans as integers.
        _tmp = value.banner_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.name_visible ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.description_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.thumbnail_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
      }
    };
    this.__deletionAdapterOfWebLinkWidgetEntity = new EntityDeletionOrUpdateAdapter<WebLinkWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on content_id alone, so the banner and other flags of the passed entity
        // play no part in deletion.
        return "DELETE FROM `web_link_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebLinkWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    // One compiled DELETE is kept here and lent to deleteAll through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM web_link_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(WebLinkWidgetEntity... widgetEntity) {
    // Room rejects this blocking call when it is made from within a suspending coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every passed entity is written in the same transaction. If one write throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the earlier ones.
      // Calling insert with no arguments commits nothing.
      __insertionAdapterOfWebLinkWidgetEntity.insert(widgetEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(WebLinkWidgetEntity widgetEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row with the matching content_id. An id with no row leaves the table unchanged
      // without an error.
      __deletionAdapterOfWebLinkWidgetEntity.handle(widgetEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the finally block only after endTransaction, so it returns to
    // the pool even if executeUpdateDelete throws.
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
  public List<WebLinkWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM web_link_widget";
    // The statement is taken from Room's pool with no placeholders and must be released
    // afterwards, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name before any row is read. A column absent from the
      // result throws IllegalArgumentException.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfBannerVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_visible");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      // An empty table gives an empty list, never null.
      final List<WebLinkWidgetEntity> _result = new ArrayList<WebLinkWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WebLinkWidgetEntity _item;
        _item = new WebLinkWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBannerVisible);
        // Nonzero means true: a stored 1 or 5 gives true, and 0 gives false.
        _item.banner_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNameVisible);
        _item.name_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
        _item.description_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _item.thumbnail_visible = _tmp_3 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement here happens whether the loop finishes or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WebLinkWidgetEntity getByContentId(int contentId) {
    final String _sql = "SELECT * FROM web_link_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is at index 1, so contentId is bound there.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfBannerVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_visible");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final WebLinkWidgetEntity _result;
      // Only the first matching row is used, and later rows are skipped.
      if(_cursor.moveToFirst()) {
        _result = new WebLinkWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBannerVisible);
        _result.banner_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNameVisible);
        _result.name_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
        _result.description_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _result.thumbnail_visible = _tmp_3 != 0;
      } else {
        // An unknown id gives null rather than an exception, so callers must handle a missing
        // widget.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * There are no converters to report, since every column is read as an int or a boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
