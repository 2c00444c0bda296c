/*
 * Stores and reads per-content coupon widget display settings in the coupon_widget table through
 * Room's RoomDatabase. The constructor builds three reusable statements on the shared database: an
 * insert-or-replace adapter, a delete-by-content_id adapter and a delete-everything statement.
 * insert, delete and deleteAll each run one of these inside their own transaction. getAll and
 * getByContentId run SELECT queries and map each cursor row back to a CouponWidgetEntity, turning
 * the five visibility flags from 0/1 integers back into booleans. Every public method first
 * asserts that it is not running inside a suspending transaction.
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

import jp.co.calsazo.eventos.db.event.entity.CouponWidgetEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CouponWidgetDao_Impl implements CouponWidgetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CouponWidgetEntity> __insertionAdapterOfCouponWidgetEntity;

  // Deletes by content_id alone, so only that field of the passed entity matters.
  private final EntityDeletionOrUpdateAdapter<CouponWidgetEntity> __deletionAdapterOfCouponWidgetEntity;

  // Shared statement for deleteAll; it must be acquired before use and released afterwards so it
  // can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CouponWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCouponWidgetEntity = new EntityInsertionAdapter<CouponWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that collides with an existing row on a unique key replaces
        // it instead of failing. The column order here fixes placeholders 1 to 8, which bind()
        // fills by position.
        return "INSERT OR REPLACE INTO `coupon_widget` (`content_id`,`header_visible`,`display_type`,`title_visible`,`icon_visible`,`date_visible`,`image_visible`,`number_of_display`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CouponWidgetEntity value) {
        // Each index must match the column's position in the INSERT list above; shifting one
        // misplaces every later value.
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // Booleans are stored as 1 or 0, and the readers below turn any nonzero value back into
        // true.
        _tmp = value.header_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // display_type is the only nullable column, so a null value is written as SQL NULL instead
        // of being passed to bindString.
        if (value.display_type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.display_type);
        }
        final int _tmp_1;
        _tmp_1 = value.title_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.icon_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.date_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.image_visible ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        // The int count is widened to a long for binding and read back with getInt.
        stmt.bindLong(8, value.number_of_display);
      }
    };
    this.__deletionAdapterOfCouponWidgetEntity = new EntityDeletionOrUpdateAdapter<CouponWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `coupon_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CouponWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM coupon_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(CouponWidgetEntity... coupons) {
    // Fails fast if called while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    // All entities of one call share a transaction: if any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCouponWidgetEntity.insert(coupons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CouponWidgetEntity coupon) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose content_id matches no row deletes nothing and raises no error.
      __deletionAdapterOfCouponWidgetEntity.handle(coupon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released in the finally block after
    // endTransaction, so it returns to reuse even when the delete throws.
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
  public List<CouponWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM coupon_widget";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in the finally block below whether or not mapping succeeds.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop; a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfIconVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "date_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      // Sized to the row count up front; an empty table yields an empty list, never null.
      final List<CouponWidgetEntity> _result = new ArrayList<CouponWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CouponWidgetEntity _item;
        _item = new CouponWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        // Nonzero means true: a stored 1 or 2 reads as true, 0 as false.
        _item.header_visible = _tmp != 0;
        // A NULL display_type is kept as null rather than read as a string.
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _item.display_type = null;
        } else {
          _item.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTitleVisible);
        _item.title_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIconVisible);
        _item.icon_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDateVisible);
        _item.date_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfImageVisible);
        _item.image_visible = _tmp_4 != 0;
        _item.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to its pool; it must not be used after this.
      _statement.release();
    }
  }

  @Override
  public CouponWidgetEntity getByContentId(int id) {
    final String _sql = "SELECT * FROM coupon_widget WHERE content_id=?";
    // One argument slot, filled at index 1 with the requested content_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfIconVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "date_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final CouponWidgetEntity _result;
      // Only the first matching row is read; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new CouponWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        _result.header_visible = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _result.display_type = null;
        } else {
          _result.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTitleVisible);
        _result.title_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIconVisible);
        _result.icon_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDateVisible);
        _result.date_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfImageVisible);
        _result.image_visible = _tmp_4 != 0;
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
      } else {
        // No row for the id gives null, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps directly to an int, boolean or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
