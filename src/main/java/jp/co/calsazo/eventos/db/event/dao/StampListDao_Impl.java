/*
 * Implements StampListDao on a RoomDatabase. Each write method runs its statement inside a
 * transaction that commits only if setTransactionSuccessful is reached. The one read runs a pooled
 * query and maps the first row into a StampListEntity. The constructor builds three reusable
 * statement holders that the methods share for the object's life: an insert-or-replace adapter for
 * stamp_lists, a delete-by-content_id adapter for stamp_widgets, and a shared DELETE of all
 * stamp_lists rows. Boolean fields are written as 1 or 0 and read back as true for any non-zero
 * value.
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

import jp.co.calsazo.eventos.db.event.entity.StampListEntity;
import jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StampListDao_Impl implements StampListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StampListEntity> __insertionAdapterOfStampListEntity;

  private final EntityDeletionOrUpdateAdapter<StampWidgetEntity> __deletionAdapterOfStampWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStampList;

  public StampListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each entity's six columns are written in the order of the column list. With OR REPLACE, a
    // row that conflicts on a key or unique constraint is removed and the new one stored, so
    // re-inserting overwrites instead of failing.
    this.__insertionAdapterOfStampListEntity = new EntityInsertionAdapter<StampListEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stamp_lists` (`content_id`,`name_visiable`,`end_date_visible`,`description_visible`,`image_visible`,`voucher_need_stamp_number_visible`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StampListEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        _tmp = value.name_visiable ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.end_date_visible ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.description_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.image_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.voucher_need_stamp_number_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
      }
    };
    // Matches on content_id alone in stamp_widgets, so only that field of the entity passed in
    // matters.
    this.__deletionAdapterOfStampWidgetEntity = new EntityDeletionOrUpdateAdapter<StampWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `stamp_widgets` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StampWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    // One compiled DELETE reused between calls; each acquire must be paired with a release so it
    // can be handed out again.
    this.__preparedStmtOfDeleteStampList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stamp_lists";
        return _query;
      }
    };
  }

  @Override
  public void insertStampList(StampListEntity... stampList) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The entities are inserted one by one in the open transaction, so either all are stored or,
      // if one throws, none are. An empty argument inserts nothing and still commits.
      __insertionAdapterOfStampListEntity.insert(stampList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(StampWidgetEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the stamp_widgets row whose content_id equals obj's; a missing row simply deletes
      // nothing.
      __deletionAdapterOfStampWidgetEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStampList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStampList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement is free for
      // the next call.
      __preparedStmtOfDeleteStampList.release(_stmt);
    }
  }

  @Override
  public StampListEntity getStampList(int contentId) {
    final String _sql = "SELECT * FROM stamp_lists WHERE content_id=?";
    // Pooled query object sized for one bind argument, returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is absent from the result, so a renamed or dropped column
      // fails here instead of reading wrong data.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNameVisiable = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visiable");
      final int _cursorIndexOfEndDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfVoucherNeedStampNumberVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_need_stamp_number_visible");
      final StampListEntity _result;
      // Only the first matching row is read; no match yields null, which callers must check for.
      if(_cursor.moveToFirst()) {
        _result = new StampListEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisiable);
        // Any non-zero stored value reads as true: 2 gives true, 0 gives false.
        _result.name_visiable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEndDateVisible);
        _result.end_date_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
        _result.description_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfImageVisible);
        _result.image_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfVoucherNeedStampNumberVisible);
        _result.voucher_need_stamp_number_visible = _tmp_4 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to an int or boolean with no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
