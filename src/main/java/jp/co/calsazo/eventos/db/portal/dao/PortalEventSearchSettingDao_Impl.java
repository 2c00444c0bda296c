/*
 * Stores and reads per-content search settings in the portal_event_search_setting table, with one
 * content_id and one boolean flag per row. The constructor prepares three reusable statements on
 * the shared RoomDatabase: an upsert, a delete by content_id, and a delete of every row. Each
 * write method runs its statement inside its own transaction. getByContentId binds one argument,
 * maps the first matching row back to an entity, and turns the stored integer flag back into a
 * boolean.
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

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchSettingEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalEventSearchSettingDao_Impl implements PortalEventSearchSettingDao {
  // Database that every statement and query here runs against; it also owns the transactions begun
  // in the write methods.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalEventSearchSettingEntity> __insertionAdapterOfPortalEventSearchSettingEntity;

  private final EntityDeletionOrUpdateAdapter<PortalEventSearchSettingEntity> __deletionAdapterOfPortalEventSearchSettingEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalEventSearchSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalEventSearchSettingEntity = new EntityInsertionAdapter<PortalEventSearchSettingEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes insert act as an upsert: a row that conflicts on a key is replaced
        // instead of the insert failing.
        return "INSERT OR REPLACE INTO `portal_event_search_setting` (`content_id`,`is_inviting_event_only`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalEventSearchSettingEntity value) {
        stmt.bindLong(1, value.content_id);
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
        // getByContentId reverses this mapping.
        final int _tmp;
        _tmp = value.is_inviting_event_only ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__deletionAdapterOfPortalEventSearchSettingEntity = new EntityDeletionOrUpdateAdapter<PortalEventSearchSettingEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes only the row whose content_id matches the given entity; the entity's other field
        // is not consulted.
        return "DELETE FROM `portal_event_search_setting` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalEventSearchSettingEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_event_search_setting";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalEventSearchSettingEntity eventSearchSettingEntity) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalEventSearchSettingEntity.insert(eventSearchSettingEntity);
      // Marking success before endTransaction commits the write; if insert throws, endTransaction
      // runs without it and the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalEventSearchSettingEntity eventSearchSettingEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPortalEventSearchSettingEntity.handle(eventSearchSettingEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared. It must be handed back by release in the finally block,
    // even when the delete fails, so later calls can reuse it.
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
  public PortalEventSearchSettingEntity getByContentId(final int contentId) {
    final String _sql = "SELECT * FROM portal_event_search_setting WHERE content_id=?";
    // Pooled query object sized for one bound argument; release in the finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The lookup throws if the table lacks the column, so a schema mismatch fails here rather
      // than reading the wrong column.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsInvitingEventOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_inviting_event_only");
      final PortalEventSearchSettingEntity _result;
      // Only the first row is read; with no matching row the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new PortalEventSearchSettingEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInvitingEventOnly);
        // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and a stray 2 would
        // also give true.
        _result.is_inviting_event_only = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps directly to an int or a boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
