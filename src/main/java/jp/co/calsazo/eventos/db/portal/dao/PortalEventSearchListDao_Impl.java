/*
 * Reads and writes rows of the portal_event_search_list table, converting each row to a
 * PortalEventSearchListEntity and back. The constructor prepares three reusable statements on the
 * given RoomDatabase: an insert-or-replace, a delete by content_id, and a delete of every row. The
 * write methods run these statements inside a transaction. The read methods query the table, find
 * columns by name, and copy each column into a new entity. Text columns may be NULL, while the
 * four visibility flags are stored as the integers 1 and 0.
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

import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchListEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalEventSearchListDao_Impl implements PortalEventSearchListDao {
  // The single database behind every statement and transaction in this class.
  private final RoomDatabase __db;

  // Writes all seven columns; a row that collides with an existing key is replaced rather than
  // rejected.
  private final EntityInsertionAdapter<PortalEventSearchListEntity> __insertionAdapterOfPortalEventSearchListEntity;

  // Deletes by content_id alone, so the entity's other fields are ignored.
  private final EntityDeletionOrUpdateAdapter<PortalEventSearchListEntity> __deletionAdapterOfPortalEventSearchListEntity;

  // Pooled statement for emptying the table, borrowed and returned around each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalEventSearchListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalEventSearchListEntity = new EntityInsertionAdapter<PortalEventSearchListEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indices 1 to 7 below; both must change together.
        return "INSERT OR REPLACE INTO `portal_event_search_list` (`content_id`,`place_holder`,`title`,`name_visible`,`thumbnail_visible`,`explanation_visible`,`holding_period_visible`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalEventSearchListEntity value) {
        stmt.bindLong(1, value.content_id);
        // place_holder and title are written as SQL NULL when null, and the readers map them back
        // to null.
        if (value.place_holder == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.place_holder);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        // Flags are stored as 1 for true and 0 for false; the readers treat any nonzero value as
        // true.
        final int _tmp;
        _tmp = value.name_visible ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.thumbnail_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.explanation_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.holding_period_visible ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
      }
    };
    this.__deletionAdapterOfPortalEventSearchListEntity = new EntityDeletionOrUpdateAdapter<PortalEventSearchListEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `portal_event_search_list` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalEventSearchListEntity value) {
        // Only the key is bound, matching the single placeholder in the DELETE.
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_event_search_list";
        return _query;
      }
    };
  }

  // All entities are written in one transaction; an exception skips setTransactionSuccessful, so
  // endTransaction rolls back the whole batch.
  @Override
  public void insert(PortalEventSearchListEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalEventSearchListEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row with the entity's content_id; when no row matches, nothing changes and the
  // transaction still commits.
  @Override
  public void delete(PortalEventSearchListEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPortalEventSearchListEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction and returned in the finally block, so it
    // goes back to the pool even if the delete throws.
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

  // Returns every row, in no guaranteed order since there is no ORDER BY, in a list presized to
  // the cursor's row count; an empty table gives an empty list.
  @Override
  public List<PortalEventSearchListEntity> getAll() {
    final String _sql = "SELECT * FROM portal_event_search_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once; a missing column throws, so these names must match the
      // table.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "place_holder");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfExplanationVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation_visible");
      final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
      final List<PortalEventSearchListEntity> _result = new ArrayList<PortalEventSearchListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalEventSearchListEntity _item = new PortalEventSearchListEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // A NULL text column becomes null instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfPlaceHolder)) {
          _item.place_holder = null;
        } else {
          _item.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
        // Any nonzero stored integer becomes true; a stored 0 becomes false.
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the first matching row in the same way as getAll, and returns null when no row has this
  // content_id.
  @Override
  public PortalEventSearchListEntity getByContentId(int contentId) {
    final String _sql = "SELECT * FROM portal_event_search_list WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // contentId fills the query's only placeholder, which is at index 1.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "place_holder");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfExplanationVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation_visible");
      final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
      final PortalEventSearchListEntity _result;
      // moveToFirst is false for an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new PortalEventSearchListEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfPlaceHolder)) {
          _result.place_holder = null;
        } else {
          _result.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder);
        }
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
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters, because every field is mapped by hand above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
