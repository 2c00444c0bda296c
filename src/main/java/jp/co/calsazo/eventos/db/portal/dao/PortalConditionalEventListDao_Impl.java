/*
 * Implements the conditional event list contract on a RoomDatabase through an insert adapter, a
 * delete adapter and a shared delete-all statement that the constructor builds once. Each write
 * runs inside its own transaction, so a failure part way leaves the table as it was. Both reads
 * map the same seven columns: nullable strings pass through as null, and the four visibility
 * flags, kept as integers, become booleans by testing for nonzero. The whole-table read returns
 * every row in no stated order, while the lookup returns a single row or null.
 */
package jp.co.calsazo.eventos.db.portal.dao;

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

import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventListEntity;

@SuppressWarnings("unchecked")
public final class PortalConditionalEventListDao_Impl implements PortalConditionalEventListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalConditionalEventListEntity> __insertionAdapterOfPortalConditionalEventListEntity;

  private final EntityDeletionOrUpdateAdapter<PortalConditionalEventListEntity> __deletionAdapterOfPortalConditionalEventListEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalConditionalEventListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the insert statement once and binds each entity into it in turn, seven
    // parameters in column order.
    this.__insertionAdapterOfPortalConditionalEventListEntity = new EntityInsertionAdapter<PortalConditionalEventListEntity>(__db) {
      @Override
      public String createQuery() {
        // A row clashing with an existing key, content_id being the column delete matches on,
        // overwrites the stored row instead of failing, so insert also serves as an update for a
        // known content_id.
        return "INSERT OR REPLACE INTO `portal_conditional_event_list` (`content_id`,`title`,`name_visible`,`thumbnail_visible`,`explanation_visible`,`holding_period_visible`,`order_type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalConditionalEventListEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null title is written as SQL NULL rather than skipped, so every one of the seven
        // parameters is set for each entity.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        final int _tmp;
        // Each boolean flag is stored as 1 for true and 0 for false; for example, name_visible
        // true binds 1 at parameter 3.
        _tmp = value.name_visible ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.thumbnail_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.explanation_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.holding_period_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        // order_type follows the same null rule as title.
        if (value.order_type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.order_type);
        }
      }
    };
    this.__deletionAdapterOfPortalConditionalEventListEntity = new EntityDeletionOrUpdateAdapter<PortalConditionalEventListEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches only content_id, so the other fields of the passed entity need not
        // match the stored row.
        return "DELETE FROM `portal_conditional_event_list` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalConditionalEventListEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_conditional_event_list";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalConditionalEventListEntity... mPortalConditionalEventListEntities) {
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch shares one transaction: if any entity throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalConditionalEventListEntity.insert(mPortalConditionalEventListEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalConditionalEventListEntity mPortalConditionalEventListEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPortalConditionalEventListEntity.handle(mPortalConditionalEventListEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally after it
    // ends, so later calls can reuse it even when the delete fails.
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
  public List<PortalConditionalEventListEntity> getAll() {
    final String _sql = "SELECT * FROM portal_conditional_event_list";
    // No arguments are bound, hence the zero count; without ORDER BY, the row order is left to
    // SQLite.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // rather than reading the wrong slot.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfExplanationVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation_visible");
      final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      // Capacity comes from the cursor count; an empty table gives an empty list rather than null.
      final List<PortalConditionalEventListEntity> _result = new ArrayList<PortalConditionalEventListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalConditionalEventListEntity _item;
        _item = new PortalConditionalEventListEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // isNull is tested before reading so that a stored NULL title comes back as null.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
        // Any nonzero value reads as true, so a stored 1 or even 2 gives true and only 0 gives
        // false.
        _item.name_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _item.thumbnail_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfExplanationVisible);
        _item.explanation_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHoldingPeriodVisible);
        _item.holding_period_visible = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _item.order_type = null;
        } else {
          _item.order_type = _cursor.getString(_cursorIndexOfOrderType);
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
  public PortalConditionalEventListEntity getByContentId(final int mId) {
    final String _sql = "SELECT * FROM portal_conditional_event_list WHERE content_id=?";
    // One argument slot is reserved for the content_id bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfExplanationVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation_visible");
      final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final PortalConditionalEventListEntity _result;
      // Only the first row the cursor returns is mapped; if no row has content_id equal to mId,
      // the result is null.
      if(_cursor.moveToFirst()) {
        _result = new PortalConditionalEventListEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
        _result.name_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _result.thumbnail_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfExplanationVisible);
        _result.explanation_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHoldingPeriodVisible);
        _result.holding_period_visible = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _result.order_type = null;
        } else {
          _result.order_type = _cursor.getString(_cursorIndexOfOrderType);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so both happen on the null path
      // and when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since every column maps to an int, boolean or String handled
   * directly above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
