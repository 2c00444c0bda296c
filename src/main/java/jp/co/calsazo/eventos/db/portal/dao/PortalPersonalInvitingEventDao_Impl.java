/*
 * Stores and reads rows of the personal_inviting_event table, each with an id, a content_id and an
 * event_id, through the RoomDatabase passed in. The constructor prepares an insert-or-replace
 * statement, a delete by id and a delete of all rows. Each write method wraps its statement in its
 * own transaction. Reads map each cursor row onto a fresh entity and always close the cursor and
 * release the pooled query.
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

import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalInvitingEventEntity;

@SuppressWarnings("unchecked")
public final class PortalPersonalInvitingEventDao_Impl implements PortalPersonalInvitingEventDao {
  /**
   * Shared by the three statements built in the constructor and by both queries.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalPersonalInvitingEventEntity> __insertionAdapterOfPortalPersonalInvitingEventEntity;

  private final EntityDeletionOrUpdateAdapter<PortalPersonalInvitingEventEntity> __deletionAdapterOfPortalPersonalInvitingEventEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalPersonalInvitingEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalPersonalInvitingEventEntity = new EntityInsertionAdapter<PortalPersonalInvitingEventEntity>(__db) {
      @Override
      public String createQuery() {
        // Every id is bound as given, 0 included, with no nullif step. OR REPLACE lets a clashing
        // row be overwritten, so two entities carrying the same id end up as one row.
        return "INSERT OR REPLACE INTO `personal_inviting_event` (`id`,`content_id`,`event_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalPersonalInvitingEventEntity value) {
        // Bind order matches the column list: id, content_id, event_id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.event_id);
      }
    };
    this.__deletionAdapterOfPortalPersonalInvitingEventEntity = new EntityDeletionOrUpdateAdapter<PortalPersonalInvitingEventEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `personal_inviting_event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalPersonalInvitingEventEntity value) {
        // Deletion keys on id only; content_id and event_id of the argument play no part.
        stmt.bindLong(1, value.id);
      }
    };
    // Single reusable statement that deleteAll borrows with acquire and returns with release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM personal_inviting_event";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalPersonalInvitingEventEntity... params) {
    // Throws if called from within a suspending transaction, since this method blocks.
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch commits together or, if one insert throws, not at all, because
    // endTransaction rolls back unless setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalPersonalInvitingEventEntity.insert(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalPersonalInvitingEventEntity param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPortalPersonalInvitingEventEntity.handle(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally block, so a
    // failing delete still frees the shared statement.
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
  public List<PortalPersonalInvitingEventEntity> getAll() {
    final String _sql = "SELECT * FROM personal_inviting_event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by column name once; getColumnIndexOrThrow fails fast if the table
      // lacks a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      // Capacity equals the row count; no rows gives an empty list.
      final List<PortalPersonalInvitingEventEntity> _result = new ArrayList<PortalPersonalInvitingEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalPersonalInvitingEventEntity _item;
        _item = new PortalPersonalInvitingEventEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.event_id = _cursor.getInt(_cursorIndexOfEventId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PortalPersonalInvitingEventEntity> getByContentId(final int content_id) {
    // Returns all rows with this content_id, as a possibly empty list.
    final String _sql = "SELECT * FROM personal_inviting_event WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final List<PortalPersonalInvitingEventEntity> _result = new ArrayList<PortalPersonalInvitingEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalPersonalInvitingEventEntity _item;
        _item = new PortalPersonalInvitingEventEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.event_id = _cursor.getInt(_cursorIndexOfEventId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed; the table holds only ints.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
