/*
 * Maps PortalInvitingEventListEntity objects to and from portal_inviting_event_list rows. Each row
 * holds a content_id, an optional title, four visibility flags and an optional order_type. The
 * constructor prepares an upsert, a delete by content_id and a delete of every row, all bound to
 * the shared RoomDatabase, and each write method wraps its statement in a transaction that commits
 * only when no exception escapes. getAll and getByContentId run pooled SELECT queries and rebuild
 * entities column by column, turning the stored 0/1 flags back into booleans and keeping SQL NULL
 * text as null. The bind order in the insert adapter and the column names read back must stay in
 * step with the table schema.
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

import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventListEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalInvitingEventListDao_Impl implements PortalInvitingEventListDao {
  // Shared database handle; every statement, cursor and transaction in this class runs on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalInvitingEventListEntity> __insertionAdapterOfPortalInvitingEventListEntity;

  private final EntityDeletionOrUpdateAdapter<PortalInvitingEventListEntity> __deletionAdapterOfPortalInvitingEventListEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalInvitingEventListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalInvitingEventListEntity = new EntityInsertionAdapter<PortalInvitingEventListEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders in column order: 1 is content_id, 2 is title, 3 to 6 are the four
        // visibility flags, and 7 is order_type. bind must use the same indexes.
        return "INSERT OR REPLACE INTO `portal_inviting_event_list` (`content_id`,`title`,`name_visible`,`thumbnail_visible`,`explanation_visible`,`holding_period_visible`,`order_type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalInvitingEventListEntity value) {
        stmt.bindLong(1, value.content_id);
        // title and order_type are nullable text, so each is bound as SQL NULL when absent and
        // with bindString otherwise.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        // Each visibility flag is stored as 1 or 0. For example, name_visible true and
        // thumbnail_visible false bind 1 at index 3 and 0 at index 4.
        final int _tmp;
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
        if (value.order_type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.order_type);
        }
      }
    };
    this.__deletionAdapterOfPortalInvitingEventListEntity = new EntityDeletionOrUpdateAdapter<PortalInvitingEventListEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion keys only on content_id, so an entity that carries the right content_id is
        // enough to remove its row.
        return "DELETE FROM `portal_inviting_event_list` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalInvitingEventListEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_inviting_event_list";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalInvitingEventListEntity... listEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the array is written in the same transaction, and a failure on any one
      // rolls back the whole batch.
      __insertionAdapterOfPortalInvitingEventListEntity.insert(listEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalInvitingEventListEntity factEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows is ignored, so deleting an entity with no stored row changes
      // nothing and raises no error.
      __deletionAdapterOfPortalInvitingEventListEntity.handle(factEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction and released in finally after
    // endTransaction, so it is always returned for reuse.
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
  public List<PortalInvitingEventListEntity> getAll() {
    final String _sql = "SELECT * FROM portal_inviting_event_list";
    // Pooled query with no bound arguments; release in the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before the loop. The lookup throws if any column is
      // missing, so renaming a column requires matching changes here.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfExplanationVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation_visible");
      final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      // Presized from the cursor's row count; an empty table gives an empty list.
      final List<PortalInvitingEventListEntity> _result = new ArrayList<PortalInvitingEventListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalInvitingEventListEntity _item;
        _item = new PortalInvitingEventListEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        // A flag reads true for any nonzero value: a stored 1 gives true and 0 gives false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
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
        // A NULL order_type is mapped to null explicitly instead of being read as text.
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
  public PortalInvitingEventListEntity getByContentId(final int contentId) {
    final String _sql = "SELECT * FROM portal_inviting_event_list WHERE content_id=?";
    // One argument, bound at index 1 to the contentId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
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
      final PortalInvitingEventListEntity _result;
      // Only the first matching row is mapped. With none, the method returns null, so callers must
      // handle a missing entry.
      if(_cursor.moveToFirst()) {
        _result = new PortalInvitingEventListEntity();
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
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps directly to int, boolean or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
