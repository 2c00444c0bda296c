/*
 * Stores and reads user_coupon rows through a RoomDatabase, with one adapter for inserting, one
 * for deleting, and shared statements for marking rows synced and for emptying the table. Each
 * write runs in its own transaction, ended in finally. The is_sync_with_server flag is written as
 * 1 or 0, which is what the two "= 0" queries test. The read methods map a cursor to entities, to
 * bare content ids, or to CouponRequestEntity.Coupon pairs, and close the cursor and release the
 * query on every path.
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

import jp.co.calsazo.eventos.db.event.entity.CouponRequestEntity;
import jp.co.calsazo.eventos.db.event.entity.UserCouponEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserCouponDao_Impl implements UserCouponDao {
  private final RoomDatabase __db;

  // Backs insert with INSERT OR REPLACE, so a conflicting row is replaced rather than failing the
  // insert.
  private final EntityInsertionAdapter<UserCouponEntity> __insertionAdapterOfUserCouponEntity;

  // Backs delete, keyed on both content_id and coupon_id.
  private final EntityDeletionOrUpdateAdapter<UserCouponEntity> __deletionAdapterOfUserCouponEntity;

  // Compiled once and reused by each updateSyncDone call through paired acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncDone;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserCouponDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserCouponEntity = new EntityInsertionAdapter<UserCouponEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order sets bind indexes 1 to 4: content_id, coupon_id, is_sync_with_server,
        // used_at.
        return "INSERT OR REPLACE INTO `user_coupon` (`content_id`,`coupon_id`,`is_sync_with_server`,`used_at`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCouponEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.coupon_id);
        final int _tmp;
        // true binds 1 and false binds 0; an entity inserted with false is picked up by
        // getListContentIds and getListCouponIds.
        _tmp = value.is_sync_with_server ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // A null used_at is bound as SQL NULL, because bindString does not accept null.
        if (value.used_at == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.used_at);
        }
      }
    };
    this.__deletionAdapterOfUserCouponEntity = new EntityDeletionOrUpdateAdapter<UserCouponEntity>(__db) {
      @Override
      public String createQuery() {
        // Both keys must match, so the same coupon_id stored under another content_id is left in
        // place.
        return "DELETE FROM `user_coupon` WHERE `content_id` = ? AND `coupon_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCouponEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.coupon_id);
      }
    };
    this.__preparedStmtOfUpdateSyncDone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_coupon set is_sync_with_server = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_coupon";
        return _query;
      }
    };
  }

  @Override
  public void insert(UserCouponEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in under one transaction, so a failure on any item keeps none of them.
      __insertionAdapterOfUserCouponEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(UserCouponEntity table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserCouponEntity.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSyncDone() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement is returned even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncDone.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSyncDone.release(_stmt);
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UserCouponEntity> getAll() {
    final String _sql = "SELECT * FROM user_coupon";
    // Zero argument slots, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_id");
      final int _cursorIndexOfIsSyncWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_with_server");
      final int _cursorIndexOfUsedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "used_at");
      // The list is presized to the row count; an empty table yields an empty list, not null.
      final List<UserCouponEntity> _result = new ArrayList<UserCouponEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final UserCouponEntity _item;
        _item = new UserCouponEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.coupon_id = _cursor.getInt(_cursorIndexOfCouponId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncWithServer);
        // Any nonzero stored value reads as true, mirroring the 1 or 0 written by the insert
        // adapter.
        _item.is_sync_with_server = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfUsedAt)) {
          _item.used_at = null;
        } else {
          _item.used_at = _cursor.getString(_cursorIndexOfUsedAt);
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
  public UserCouponEntity getById(int couponId) {
    // Filters on coupon_id only, with no limit, so if the same coupon_id is stored under several
    // content_ids only the first row is returned; no match gives null.
    final String _sql = "SELECT * FROM user_coupon WHERE coupon_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, couponId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_id");
      final int _cursorIndexOfIsSyncWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_with_server");
      final int _cursorIndexOfUsedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "used_at");
      final UserCouponEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new UserCouponEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.coupon_id = _cursor.getInt(_cursorIndexOfCouponId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncWithServer);
        _result.is_sync_with_server = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfUsedAt)) {
          _result.used_at = null;
        } else {
          _result.used_at = _cursor.getString(_cursorIndexOfUsedAt);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getListContentIds() {
    // DISTINCT collapses repeats; for example, unsynced rows with content_id 5, 5 and 7 plus a
    // synced row with 9 give [5, 7].
    final String _sql = "SELECT DISTINCT content_id FROM user_coupon WHERE is_sync_with_server = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // The query has a single column, so index 0 is content_id; a NULL value becomes a null
        // element in the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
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
  public List<CouponRequestEntity.Coupon> getListCouponIds(int contentId) {
    // Column 0 is coupon_id and column 1 is used_at, matching the select order read below.
    final String _sql = "SELECT coupon_id, used_at FROM user_coupon WHERE  content_id=? AND is_sync_with_server = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CouponRequestEntity.Coupon> _result = new ArrayList<CouponRequestEntity.Coupon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CouponRequestEntity.Coupon _item;
        final int _tmpCoupon_id;
        // coupon_id is read with no null check, since the Coupon constructor takes an int.
        _tmpCoupon_id = _cursor.getInt(0);
        final String _tmpUsed_at;
        if (_cursor.isNull(1)) {
          _tmpUsed_at = null;
        } else {
          _tmpUsed_at = _cursor.getString(1);
        }
        // For contentId 5, stored rows (5, 10, flag 0, "t1") and (5, 11, flag 1, "t2") produce a
        // single Coupon built from 10 and "t1".
        _item = new CouponRequestEntity.Coupon(_tmpCoupon_id,_tmpUsed_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to an int, boolean or String handled directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
