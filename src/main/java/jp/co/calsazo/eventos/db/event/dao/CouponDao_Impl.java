/*
 * Stores and reads coupon rows in the `coupon` table through Room, mapping each row to a
 * CouponEntity whose nested items object holds every column except pk_id, content_id and
 * coupon_id. The constructor builds three reusable write statements on the shared RoomDatabase: an
 * insert-or-replace, a delete by pk_id and a delete of every row. The write methods run these
 * statements inside a transaction. Each read method binds its arguments into a RoomSQLiteQuery,
 * runs it through DBUtil and copies the cursor's columns into new entities, then closes the cursor
 * and releases the query in a finally block. The two content-id queries keep only coupons whose
 * is_visible flag is set and whose optional start/end window, when enabled, contains the current
 * time.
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

import jp.co.calsazo.eventos.db.event.entity.CouponEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CouponDao_Impl implements CouponDao {
  // Database that every statement and query in this class runs against; each public method first
  // asserts that the caller is not inside a suspending transaction.
  private final RoomDatabase __db;

  // Insert statement built once and reused by insert(); it writes all thirteen columns of an
  // entity.
  private final EntityInsertionAdapter<CouponEntity> __insertionAdapterOfCouponEntity;

  // Delete statement used by delete(); it matches a row on pk_id alone.
  private final EntityDeletionOrUpdateAdapter<CouponEntity> __deletionAdapterOfCouponEntity;

  // Statement that deletes every row; deleteAll() acquires it and must release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CouponDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCouponEntity = new EntityInsertionAdapter<CouponEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a pk_id of 0 into NULL, so an entity with pk_id 0 is written without
        // a key value, while pk_id 5 is written as 5. With OR REPLACE, a row that clashes with an
        // existing key or unique value replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `coupon` (`pk_id`,`content_id`,`coupon_id`,`priority`,`is_visible`,`coupon_name`,`description`,`detail_description`,`after_use_image`,`before_use_image`,`visible_start_date`,`visible_end_date`,`visible_period`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CouponEntity value) {
        // Parameter indexes 1 to 13 follow the column order in the INSERT text above, so a column
        // can only be added or moved if both are changed together.
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.coupon_id);
        // When the nested items object is null, parameters 4 to 13 are all bound to NULL in the
        // else branch.
        final CouponEntity.Items _tmpItems = value.items;
        if (_tmpItems != null) {
          stmt.bindLong(4, _tmpItems.priority);
          final int _tmp;
          // Booleans are stored as 1 or 0; the read methods turn any non-zero value back into
          // true.
          _tmp = _tmpItems.is_visible ? 1 : 0;
          stmt.bindLong(5, _tmp);
          // Each nullable string column is bound with bindNull when its field is null, and with
          // bindString otherwise.
          if (_tmpItems.coupon_name == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpItems.coupon_name);
          }
          if (_tmpItems.description == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpItems.description);
          }
          if (_tmpItems.detail_description == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpItems.detail_description);
          }
          if (_tmpItems.after_use_image == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpItems.after_use_image);
          }
          if (_tmpItems.before_use_image == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpItems.before_use_image);
          }
          if (_tmpItems.visible_start_date == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpItems.visible_start_date);
          }
          if (_tmpItems.visible_end_date == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpItems.visible_end_date);
          }
          final int _tmp_1;
          _tmp_1 = _tmpItems.visible_period ? 1 : 0;
          stmt.bindLong(13, _tmp_1);
        } else {
          // With no items object, all ten nested columns become NULL. A later read returns null
          // items only when every one of these ten columns is NULL.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.__deletionAdapterOfCouponEntity = new EntityDeletionOrUpdateAdapter<CouponEntity>(__db) {
      @Override
      public String createQuery() {
        // Only pk_id is bound, so every other field of the entity passed to delete() is ignored.
        return "DELETE FROM `coupon` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CouponEntity value) {
        stmt.bindLong(1, value.pk_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so it clears the whole table.
        final String _query = "DELETE FROM coupon";
        return _query;
      }
    };
  }

  // Writes all given coupons in one transaction. If any insert throws, endTransaction runs without
  // setTransactionSuccessful and none of them are kept. Calling it with no arguments commits an
  // empty transaction.
  @Override
  public void insert(final CouponEntity... coupons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCouponEntity.insert(coupons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose pk_id equals coupon.pk_id inside a transaction; if no row matches,
  // nothing changes.
  @Override
  public void delete(final CouponEntity coupon) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCouponEntity.handle(coupon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts. It is released in finally
    // after endTransaction, so it goes back to the pool even when the delete throws.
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

  // Returns every coupon with no ORDER BY, so the list order is whatever SQLite yields. An empty
  // table gives an empty list.
  @Override
  public List<CouponEntity> getAll() {
    final String _sql = "SELECT * FROM coupon";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfCouponName = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDetailDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_description");
      final int _cursorIndexOfAfterUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "after_use_image");
      final int _cursorIndexOfBeforeUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "before_use_image");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      // The list is sized from the cursor's row count, so it does not need to grow while rows are
      // added.
      final List<CouponEntity> _result = new ArrayList<CouponEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CouponEntity.Items _tmpItems;
        // The ten nested columns are tested together. items is left null only if every one of them
        // is NULL; if even one holds a value, an Items object is built and the NULL columns take
        // the values the cursor returns for them.
        final boolean _tmpItems_is_null = _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfIsVisible) && _cursor.isNull(_cursorIndexOfCouponName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDetailDescription) && _cursor.isNull(_cursorIndexOfAfterUseImage) && _cursor.isNull(_cursorIndexOfBeforeUseImage) && _cursor.isNull(_cursorIndexOfVisibleStartDate) && _cursor.isNull(_cursorIndexOfVisibleEndDate) && _cursor.isNull(_cursorIndexOfVisiblePeriod);
        if (_tmpItems_is_null) {
          _tmpItems = null;
        } else {
          _tmpItems = new CouponEntity.Items();
          _tmpItems.priority = _cursor.getInt(_cursorIndexOfPriority);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
          // Any non-zero stored value reads as true; for example 1 gives true and 0 gives false.
          _tmpItems.is_visible = _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfCouponName)) {
            _tmpItems.coupon_name = null;
          } else {
            _tmpItems.coupon_name = _cursor.getString(_cursorIndexOfCouponName);
          }
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpItems.description = null;
          } else {
            _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
          }
          if (_cursor.isNull(_cursorIndexOfDetailDescription)) {
            _tmpItems.detail_description = null;
          } else {
            _tmpItems.detail_description = _cursor.getString(_cursorIndexOfDetailDescription);
          }
          if (_cursor.isNull(_cursorIndexOfAfterUseImage)) {
            _tmpItems.after_use_image = null;
          } else {
            _tmpItems.after_use_image = _cursor.getString(_cursorIndexOfAfterUseImage);
          }
          if (_cursor.isNull(_cursorIndexOfBeforeUseImage)) {
            _tmpItems.before_use_image = null;
          } else {
            _tmpItems.before_use_image = _cursor.getString(_cursorIndexOfBeforeUseImage);
          }
          if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
            _tmpItems.visible_start_date = null;
          } else {
            _tmpItems.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
          }
          if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
            _tmpItems.visible_end_date = null;
          } else {
            _tmpItems.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
          }
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
          _tmpItems.visible_period = _tmp_1 != 0;
        }
        final CouponEntity _item;
        _item = new CouponEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.coupon_id = _cursor.getInt(_cursorIndexOfCouponId);
        // The three key columns are copied onto the outer entity and the nested object is attached
        // last. items may be null here.
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountByContentId(final int content_id) {
    // AND binds tighter than OR, so a row passes when visible_period = 0, or when both its start
    // bound (NULL or not after now) and its end bound (NULL or after now) hold. CURRENT_TIMESTAMP
    // is SQLite's UTC text 'YYYY-MM-DD HH:MM:SS' and is compared as a string, so stored dates only
    // order correctly if they use that same form.
    final String _sql = "SELECT count(*) FROM coupon WHERE content_id=? and is_visible = 1 and (visible_period = 0 OR (visible_start_date is null OR (visible_start_date <= CURRENT_TIMESTAMP)) and (visible_end_date is null OR (visible_end_date > CURRENT_TIMESTAMP)))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) with no GROUP BY yields exactly one row; the else branch returns 0 only if no row
      // comes back.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CouponEntity> getByContentId(final int content_id, final String now) {
    // Uses the same visibility filter as getCountByContentId, but compares against the caller's
    // now value instead of CURRENT_TIMESTAMP. Results are sorted by priority, with coupon_id
    // breaking ties, so priority 1 comes before priority 2.
    final String _sql = "SELECT * FROM coupon WHERE content_id=? and is_visible = 1 and (visible_period = 0 OR (visible_start_date is null OR (visible_start_date <= ?)) and (visible_end_date is null OR (visible_end_date > ?))) order by priority asc, coupon_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    // now is bound to both parameter 2 and parameter 3. If now is null, every date comparison is
    // unknown. A coupon with visible_period set and a non-null start or end date then drops out,
    // while rows with visible_period 0, or with both dates NULL, still match.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, now);
    }
    _argIndex = 3;
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, now);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfCouponName = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDetailDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_description");
      final int _cursorIndexOfAfterUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "after_use_image");
      final int _cursorIndexOfBeforeUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "before_use_image");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final List<CouponEntity> _result = new ArrayList<CouponEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CouponEntity.Items _tmpItems;
        // Same all-columns-NULL rule as in getAll decides whether items stays null.
        final boolean _tmpItems_is_null = _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfIsVisible) && _cursor.isNull(_cursorIndexOfCouponName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDetailDescription) && _cursor.isNull(_cursorIndexOfAfterUseImage) && _cursor.isNull(_cursorIndexOfBeforeUseImage) && _cursor.isNull(_cursorIndexOfVisibleStartDate) && _cursor.isNull(_cursorIndexOfVisibleEndDate) && _cursor.isNull(_cursorIndexOfVisiblePeriod);
        if (_tmpItems_is_null) {
          _tmpItems = null;
        } else {
          _tmpItems = new CouponEntity.Items();
          _tmpItems.priority = _cursor.getInt(_cursorIndexOfPriority);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
          _tmpItems.is_visible = _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfCouponName)) {
            _tmpItems.coupon_name = null;
          } else {
            _tmpItems.coupon_name = _cursor.getString(_cursorIndexOfCouponName);
          }
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpItems.description = null;
          } else {
            _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
          }
          if (_cursor.isNull(_cursorIndexOfDetailDescription)) {
            _tmpItems.detail_description = null;
          } else {
            _tmpItems.detail_description = _cursor.getString(_cursorIndexOfDetailDescription);
          }
          if (_cursor.isNull(_cursorIndexOfAfterUseImage)) {
            _tmpItems.after_use_image = null;
          } else {
            _tmpItems.after_use_image = _cursor.getString(_cursorIndexOfAfterUseImage);
          }
          if (_cursor.isNull(_cursorIndexOfBeforeUseImage)) {
            _tmpItems.before_use_image = null;
          } else {
            _tmpItems.before_use_image = _cursor.getString(_cursorIndexOfBeforeUseImage);
          }
          if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
            _tmpItems.visible_start_date = null;
          } else {
            _tmpItems.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
          }
          if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
            _tmpItems.visible_end_date = null;
          } else {
            _tmpItems.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
          }
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
          _tmpItems.visible_period = _tmp_1 != 0;
        }
        final CouponEntity _item;
        _item = new CouponEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.coupon_id = _cursor.getInt(_cursorIndexOfCouponId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CouponEntity getById(final int coupon_id) {
    // coupon_id is not the key used by the delete statement (that is pk_id), so several rows may
    // share a coupon_id.
    final String _sql = "SELECT * FROM coupon WHERE coupon_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, coupon_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfCouponName = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDetailDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_description");
      final int _cursorIndexOfAfterUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "after_use_image");
      final int _cursorIndexOfBeforeUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "before_use_image");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final CouponEntity _result;
      // Only the first matching row is read, and null is returned when none match. If several rows
      // share the coupon_id, which one comes back depends on SQLite's row order.
      if (_cursor.moveToFirst()) {
        final CouponEntity.Items _tmpItems;
        // Same all-columns-NULL rule as in getAll decides whether items stays null.
        final boolean _tmpItems_is_null = _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfIsVisible) && _cursor.isNull(_cursorIndexOfCouponName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDetailDescription) && _cursor.isNull(_cursorIndexOfAfterUseImage) && _cursor.isNull(_cursorIndexOfBeforeUseImage) && _cursor.isNull(_cursorIndexOfVisibleStartDate) && _cursor.isNull(_cursorIndexOfVisibleEndDate) && _cursor.isNull(_cursorIndexOfVisiblePeriod);
        if (_tmpItems_is_null) {
          _tmpItems = null;
        } else {
          _tmpItems = new CouponEntity.Items();
          _tmpItems.priority = _cursor.getInt(_cursorIndexOfPriority);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
          _tmpItems.is_visible = _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfCouponName)) {
            _tmpItems.coupon_name = null;
          } else {
            _tmpItems.coupon_name = _cursor.getString(_cursorIndexOfCouponName);
          }
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpItems.description = null;
          } else {
            _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
          }
          if (_cursor.isNull(_cursorIndexOfDetailDescription)) {
            _tmpItems.detail_description = null;
          } else {
            _tmpItems.detail_description = _cursor.getString(_cursorIndexOfDetailDescription);
          }
          if (_cursor.isNull(_cursorIndexOfAfterUseImage)) {
            _tmpItems.after_use_image = null;
          } else {
            _tmpItems.after_use_image = _cursor.getString(_cursorIndexOfAfterUseImage);
          }
          if (_cursor.isNull(_cursorIndexOfBeforeUseImage)) {
            _tmpItems.before_use_image = null;
          } else {
            _tmpItems.before_use_image = _cursor.getString(_cursorIndexOfBeforeUseImage);
          }
          if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
            _tmpItems.visible_start_date = null;
          } else {
            _tmpItems.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
          }
          if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
            _tmpItems.visible_end_date = null;
          } else {
            _tmpItems.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
          }
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
          _tmpItems.visible_period = _tmp_1 != 0;
        }
        _result = new CouponEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.coupon_id = _cursor.getInt(_cursorIndexOfCouponId);
        _result.items = _tmpItems;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every mapped column is read and written directly as an int,
  // boolean or String, with no type converter involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
