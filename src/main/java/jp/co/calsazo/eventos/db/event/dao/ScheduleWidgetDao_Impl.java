/*
 * Carries out ScheduleWidgetDao against the schedule_widget table, which holds one row of display
 * settings per content_id. Writes go through adapters or a pooled DELETE statement, each wrapped
 * in its own transaction on the shared __db that commits only once setTransactionSuccessful is
 * reached. Reads map cursor columns back into ScheduleWidgetEntity, turning stored 0/1 integers
 * into booleans and keeping NULL text as null. The binding positions in the insert adapter must
 * stay in step with the column list of its INSERT statement.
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

import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetEntity;

public final class ScheduleWidgetDao_Impl implements ScheduleWidgetDao {
  /**
   * Database shared by both adapters, the pooled statement and the queries.
   */
  private final RoomDatabase __db;

  /**
   * Binds all nine columns, including content_id, so the caller supplies the key and nothing is
   * auto-assigned.
   */
  private final EntityInsertionAdapter<ScheduleWidgetEntity> __insertionAdapterOfScheduleWidgetEntity;

  /**
   * Matches on content_id only; every other field of the passed widget is ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<ScheduleWidgetEntity> __deletionAdapterOfScheduleWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScheduleWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleWidgetEntity = new EntityInsertionAdapter<ScheduleWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any row with the same key before writing, so this insert also
        // acts as an update of a widget's settings.
        return "INSERT OR REPLACE INTO `schedule_widget` (`content_id`,`header_visible`,`display_type`,`filter_type`,`title_visible`,`image_visible`,`date_visible`,`remaining_visible`,`number_of_display`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.header_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A null display_type is written as SQL NULL, and the readers return it as null again.
        if (value.display_type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.display_type);
        }
        if (value.filter_type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.filter_type);
        }
        final int _tmp_1;
        _tmp_1 = value.title_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.image_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.date_visible ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.remaining_visible ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        // Position 9 must match number_of_display, the ninth name in the INSERT column list;
        // reordering that list requires reordering these binds.
        stmt.bindLong(9, value.number_of_display);
      }
    };
    // Used by delete; it removes the row whose content_id equals the entity's, and deletes nothing
    // if there is none.
    this.__deletionAdapterOfScheduleWidgetEntity = new EntityDeletionOrUpdateAdapter<ScheduleWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `schedule_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    // Pooled statement for deleteAll, released after each use so the compiled DELETE is reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ScheduleWidgetEntity... widgets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleWidgetEntity.insert(widgets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScheduleWidgetEntity widget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds content_id and runs the DELETE inside the transaction opened just above.
      __deletionAdapterOfScheduleWidgetEntity.handle(widget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in finally, so the statement goes back to the
    // pool even if the delete throws.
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
  public List<ScheduleWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM schedule_widget";
    // No arguments to bind, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_type");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "date_visible");
      final int _cursorIndexOfRemainingVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_visible");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      // Pre-sized to the row count; an empty table yields an empty list rather than null.
      final List<ScheduleWidgetEntity> _result = new ArrayList<ScheduleWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleWidgetEntity _item;
        _item = new ScheduleWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        // Any non-zero stored value reads as true, so both 1 and 2 give true and only 0 gives
        // false.
        _item.header_visible = _tmp != 0;
        // Checking isNull first keeps a stored NULL as a null field instead of depending on what
        // getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _item.display_type = null;
        } else {
          _item.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        if (_cursor.isNull(_cursorIndexOfFilterType)) {
          _item.filter_type = null;
        } else {
          _item.filter_type = _cursor.getString(_cursorIndexOfFilterType);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTitleVisible);
        _item.title_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfImageVisible);
        _item.image_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDateVisible);
        _item.date_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRemainingVisible);
        _item.remaining_visible = _tmp_4 != 0;
        // number_of_display is a plain int column, so it needs no conversion.
        _item.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScheduleWidgetEntity getByContentId(final int id) {
    final String _sql = "SELECT * FROM schedule_widget WHERE content_id=?";
    // One bound argument, the content_id, so the query is acquired with a count of 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_type");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "date_visible");
      final int _cursorIndexOfRemainingVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_visible");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final ScheduleWidgetEntity _result;
      // Only the first row is read; since content_id is the delete key, at most one row is
      // expected to match.
      if(_cursor.moveToFirst()) {
        _result = new ScheduleWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        _result.header_visible = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _result.display_type = null;
        } else {
          _result.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        if (_cursor.isNull(_cursorIndexOfFilterType)) {
          _result.filter_type = null;
        } else {
          _result.filter_type = _cursor.getString(_cursorIndexOfFilterType);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTitleVisible);
        _result.title_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfImageVisible);
        _result.image_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDateVisible);
        _result.date_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRemainingVisible);
        _result.remaining_visible = _tmp_4 != 0;
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
      } else {
        // No matching row yields null, so callers must null-check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no converters, since the booleans and strings are converted inline above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
