/*
 * Implements UnitedWebLinkWidgetDao on the united_web_link_widget table of the RoomDatabase given
 * to the constructor, storing each UnitedWebLinkWidgetEntity as seven integer columns. The
 * constructor builds three reusable statements: insert-or-replace, delete by content_id, and
 * clear-table. The write methods run these inside a transaction on the shared __db. The two
 * readers take a pooled query per call and copy each cursor row into a new entity. Flags are
 * written as 1 or 0 and read back as true for any nonzero value.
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

import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity;

public final class UnitedWebLinkWidgetDao_ContentsDatabase_Impl implements UnitedWebLinkWidgetDao {
  private final RoomDatabase __db;

  /**
   * Compiled once and reused by every insert call; the bind order below must match the seven
   * column names in its query.
   */
  private final EntityInsertionAdapter<UnitedWebLinkWidgetEntity> __insertionAdapterOfUnitedWebLinkWidgetEntity;

  private final EntityDeletionOrUpdateAdapter<UnitedWebLinkWidgetEntity> __deletionAdapterOfUnitedWebLinkWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UnitedWebLinkWidgetDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnitedWebLinkWidgetEntity = new EntityInsertionAdapter<UnitedWebLinkWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // Room deletes by primary key, and the delete adapter matches on content_id. So OR REPLACE
        // makes a second insert with the same content_id overwrite the old row instead of failing.
        return "INSERT OR REPLACE INTO `united_web_link_widget` (`content_id`,`number_of_display`,`name_visible`,`description_visible`,`banner_visible`,`thumbnail_visible`,`panel_visible`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitedWebLinkWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.number_of_display);
        final int _tmp;
        // SQLite has no boolean type, so each flag is bound as 1 for true and 0 for false; getAll
        // and getByContentId reverse this.
        _tmp = value.name_visible ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.description_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.banner_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.thumbnail_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.panel_visible ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
      }
    };
    // Only content_id is bound, so the other fields of the entity passed to delete have no effect
    // on which row goes.
    this.__deletionAdapterOfUnitedWebLinkWidgetEntity = new EntityDeletionOrUpdateAdapter<UnitedWebLinkWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `united_web_link_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitedWebLinkWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM united_web_link_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UnitedWebLinkWidgetEntity... values) {
    // Fails fast when called inside a suspending Room transaction, which this blocking call cannot
    // take part in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // All values go in under one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of this call. An empty array commits
    // nothing.
    try {
      __insertionAdapterOfUnitedWebLinkWidgetEntity.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UnitedWebLinkWidgetEntity value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A content_id with no matching row is not an error; the delete simply changes nothing.
      __deletionAdapterOfUnitedWebLinkWidgetEntity.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it is returned even when the delete throws.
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
  public List<UnitedWebLinkWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM united_web_link_widget";
    // Pooled query with no bound arguments; it goes back to the pool in finally and must not be
    // used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag uses the live cursor rather than a copy, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws here
      // rather than reading the wrong data.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfBannerVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfPanelVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "panel_visible");
      // The list is presized to the row count; an empty table gives an empty list, never null.
      final List<UnitedWebLinkWidgetEntity> _result = new ArrayList<UnitedWebLinkWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitedWebLinkWidgetEntity _item;
        _item = new UnitedWebLinkWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
        // Any nonzero stored value reads as true, so a stored 2 becomes true and only 0 becomes
        // false.
        _item.name_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
        _item.description_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBannerVisible);
        _item.banner_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _item.thumbnail_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPanelVisible);
        _item.panel_visible = _tmp_4 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, both on return and on exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UnitedWebLinkWidgetEntity getByContentId(final int id) {
    final String _sql = "SELECT * FROM united_web_link_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite argument indexes start at 1, so the single id goes to index 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfBannerVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfPanelVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "panel_visible");
      final UnitedWebLinkWidgetEntity _result;
      // Only the first row is read; content_id is the key, so at most one row can match. No match
      // returns null, which callers must check.
      if(_cursor.moveToFirst()) {
        _result = new UnitedWebLinkWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
        _result.name_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
        _result.description_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBannerVisible);
        _result.banner_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _result.thumbnail_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPanelVisible);
        _result.panel_visible = _tmp_4 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every field is an int or a boolean stored as an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
