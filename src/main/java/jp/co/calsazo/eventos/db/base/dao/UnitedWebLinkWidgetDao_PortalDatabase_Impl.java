/*
 * Implements UnitedWebLinkWidgetDao on the united_web_link_widget table of whichever RoomDatabase
 * is passed in, mapping each UnitedWebLinkWidgetEntity to seven integer columns. Writes reuse
 * three statements made in the constructor: insert-or-replace, delete by content_id, and
 * clear-table. Each write runs in a transaction on __db that commits only if no exception escapes.
 * Reads take a pooled query per call, copy cursor rows into new entities, and always close and
 * release in finally. Boolean fields cross the database as 1 or 0.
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

public final class UnitedWebLinkWidgetDao_PortalDatabase_Impl implements UnitedWebLinkWidgetDao {
  private final RoomDatabase __db;

  /**
   * Shared insert statement reused for every insert; the placeholder positions in bind must line
   * up with the column list in the query.
   */
  private final EntityInsertionAdapter<UnitedWebLinkWidgetEntity> __insertionAdapterOfUnitedWebLinkWidgetEntity;

  private final EntityDeletionOrUpdateAdapter<UnitedWebLinkWidgetEntity> __deletionAdapterOfUnitedWebLinkWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UnitedWebLinkWidgetDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnitedWebLinkWidgetEntity = new EntityInsertionAdapter<UnitedWebLinkWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // A row whose content_id, the key matched by delete, already exists is overwritten rather
        // than causing a conflict error.
        return "INSERT OR REPLACE INTO `united_web_link_widget` (`content_id`,`number_of_display`,`name_visible`,`description_visible`,`banner_visible`,`thumbnail_visible`,`panel_visible`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitedWebLinkWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.number_of_display);
        final int _tmp;
        // Each flag becomes 1 when true and 0 when false, because SQLite stores it as an integer.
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
    // Deletion matches the primary key only, so just content_id is bound from the given entity.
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
    // Statement for deleteAll. Every acquire must be paired with a release so later calls can
    // reuse it.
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
    // Throws when called inside a suspending Room transaction, since this method blocks and opens
    // its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs batch is one transaction: a failure on the third of five values rolls
      // back the first two as well.
      __insertionAdapterOfUnitedWebLinkWidgetEntity.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction; without setTransactionSuccessful having run, the changes are
      // rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UnitedWebLinkWidgetEntity value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Nothing is returned; an entity whose content_id has no row leaves the table unchanged.
      __deletionAdapterOfUnitedWebLinkWidgetEntity.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and handed back in finally after it
    // ends, even if the delete throws.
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
    // No arguments are bound here; the query is returned to the pool in finally and is invalid
    // afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The live cursor is used directly, not a copy, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once; a missing column throws instead of letting the
      // loop read the wrong one.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfBannerVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfPanelVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "panel_visible");
      // Sized from the row count; zero rows return an empty list rather than null.
      final List<UnitedWebLinkWidgetEntity> _result = new ArrayList<UnitedWebLinkWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitedWebLinkWidgetEntity _item;
        _item = new UnitedWebLinkWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
        // Only 0 maps to false; any other stored value, such as 5, reads as true.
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
      // The order is close the cursor, then release the pooled query. This runs on every exit
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UnitedWebLinkWidgetEntity getByContentId(final int id) {
    final String _sql = "SELECT * FROM united_web_link_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills placeholder 1; SQLite counts argument positions from 1.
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
      // moveToFirst is false when no row has this content_id, and the method then returns null.
      // Callers must handle that.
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
   * Returns an empty list because all columns map to int or boolean without any converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
