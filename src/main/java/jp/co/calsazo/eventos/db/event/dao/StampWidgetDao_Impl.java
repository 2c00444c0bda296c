/*
 * Implements StampWidgetDao on a RoomDatabase for the nine-column stamp_widgets table: content_id,
 * number_of_display and seven visibility flags. Each write goes through an adapter or shared
 * statement created once in the constructor. Each write runs in its own transaction, which commits
 * only after setTransactionSuccessful and otherwise rolls back. getWidgetByContentId maps the
 * first matching row into a StampWidgetEntity or returns null, turning stored integers back into
 * booleans by comparing with zero.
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

import jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StampWidgetDao_Impl implements StampWidgetDao {
  // Shared by all adapters and methods; every transaction and query runs on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StampWidgetEntity> __insertionAdapterOfStampWidgetEntity;

  private final EntityDeletionOrUpdateAdapter<StampWidgetEntity> __deletionAdapterOfStampWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWidget;

  public StampWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the INSERT fixes the bind positions below. A row that conflicts on a key
    // or unique constraint is replaced rather than causing an error.
    this.__insertionAdapterOfStampWidgetEntity = new EntityInsertionAdapter<StampWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stamp_widgets` (`content_id`,`stamp_image_visible`,`stamp_count_visiable`,`number_of_display`,`name_visiable`,`end_date_visible`,`description_visible`,`image_visible`,`voucher_need_stamp_number_visible`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StampWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        _tmp = value.stamp_image_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.stamp_count_visiable ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // number_of_display is bound as its integer value, unlike the flags around it, which
        // become 1 or 0.
        stmt.bindLong(4, value.number_of_display);
        final int _tmp_2;
        _tmp_2 = value.name_visiable ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.end_date_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.description_visible ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.image_visible ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.voucher_need_stamp_number_visible ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
      }
    };
    // Matches rows on content_id only, so a widget object needs just that field set to be deleted.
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
    // A single compiled statement shared across calls to deleteAllWidget, handed out by acquire
    // and returned by release.
    this.__preparedStmtOfDeleteAllWidget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stamp_widgets";
        return _query;
      }
    };
  }

  @Override
  public void insertWidget(StampWidgetEntity... stampWidget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each widget in argument order within the same transaction; an exception on any one
      // rolls back the earlier ones too.
      __insertionAdapterOfStampWidgetEntity.insert(stampWidget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(StampWidgetEntity widget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose content_id equals widget's; if none exists, nothing changes and the
      // transaction still commits.
      __deletionAdapterOfStampWidgetEntity.handle(widget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWidget() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the try, so the finally block only releases a statement that was actually
    // obtained.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWidget.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement for reuse even when the delete threw.
      __preparedStmtOfDeleteAllWidget.release(_stmt);
    }
  }

  @Override
  public StampWidgetEntity getWidgetByContentId(int contentId) {
    final String _sql = "SELECT * FROM stamp_widgets WHERE content_id=?";
    // Pooled query with room for one argument, bound at index 1 to contentId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name, so they stay right whatever order SELECT * returns;
      // a missing column throws before any row is read.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfStampImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_image_visible");
      final int _cursorIndexOfStampCountVisiable = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_count_visiable");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfNameVisiable = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visiable");
      final int _cursorIndexOfEndDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfVoucherNeedStampNumberVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_need_stamp_number_visible");
      final StampWidgetEntity _result;
      // moveToFirst is false on an empty result, so an unknown contentId gives null.
      if(_cursor.moveToFirst()) {
        _result = new StampWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStampImageVisible);
        _result.stamp_image_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStampCountVisiable);
        _result.stamp_count_visiable = _tmp_1 != 0;
        // Read as a plain int with no zero test, so a stored count of 3 stays 3.
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNameVisiable);
        _result.name_visiable = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEndDateVisible);
        _result.end_date_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
        _result.description_visible = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfImageVisible);
        _result.image_visible = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfVoucherNeedStampNumberVisible);
        // Any non-zero integer counts as true here, matching the 1 written by the insert adapter.
        _result.voucher_need_stamp_number_visible = _tmp_6 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, whichever path the
      // method leaves by.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list since no column here needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
