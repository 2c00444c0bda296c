/*
 * Implements StampPrizeDetailDao on a RoomDatabase for a six-column table: content_id plus five
 * visibility flags stored as 1 or 0. Inserts and the clear-all delete each run in their own
 * transaction, which rolls back unless setTransactionSuccessful is reached. getPrizeDetail reads
 * at most one row through a pooled query. The insertion adapter and the shared delete statement
 * are built once in the constructor and reused by every call.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.StampPrizeDetailEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StampPrizeDetailDao_Impl implements StampPrizeDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StampPrizeDetailEntity> __insertionAdapterOfStampPrizeDetailEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StampPrizeDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes a conflicting insert overwrite the stored row instead of throwing.
    this.__insertionAdapterOfStampPrizeDetailEntity = new EntityInsertionAdapter<StampPrizeDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stamp_prize_detail` (`content_id`,`name_visiable`,`end_date_visible`,`description_visible`,`image_visible`,`voucher_need_stamp_number_visible`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StampPrizeDetailEntity value) {
        // Bind positions 1 to 6 follow the column list above; reordering one without the other
        // would swap flags between columns.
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
    // Kept as one reusable compiled statement; deleteAll acquires it and must release it in its
    // finally block.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stamp_prize_detail";
        return _query;
      }
    };
  }

  @Override
  public void insertPrizeDetail(StampPrizeDetailEntity... stampList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction, so a failure partway leaves the table as it was
      // before the call.
      __insertionAdapterOfStampPrizeDetailEntity.insert(stampList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only after it ends, whether or not the
    // delete succeeded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count returned here is discarded, so the method does not report how many
      // rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public StampPrizeDetailEntity getPrizeDetail(int contentId) {
    final String _sql = "SELECT * FROM stamp_prize_detail WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNameVisiable = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visiable");
      final int _cursorIndexOfEndDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfVoucherNeedStampNumberVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_need_stamp_number_visible");
      final StampPrizeDetailEntity _result;
      // No matching row leaves the result null; with several matches only the first is mapped.
      if(_cursor.moveToFirst()) {
        _result = new StampPrizeDetailEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisiable);
        // Stored integers become booleans by comparing with zero, so 1 gives true and 0 gives
        // false.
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
      // Returns the query object to Room's pool after the cursor is closed.
      _statement.release();
    }
  }

  // No type converters are needed for these int and boolean columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
