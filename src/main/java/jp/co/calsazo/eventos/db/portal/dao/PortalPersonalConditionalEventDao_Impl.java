/*
 * Stores and reads rows of the personal_conditional_event table through the RoomDatabase passed in
 * at construction. Each row holds an id, a content_id and an event_id. The constructor builds
 * three write statements once: an insert-or-replace, a delete by id, and a delete of every row.
 * Each write method runs its statement inside its own transaction. Each read runs a SELECT, copies
 * every cursor row into a new entity by column name, and closes the cursor and releases the pooled
 * query in a finally block.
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

import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalConditionalEventEntity;

@SuppressWarnings("unchecked")
public final class PortalPersonalConditionalEventDao_Impl implements PortalPersonalConditionalEventDao {
  /**
   * Database that every adapter, statement and query below runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalPersonalConditionalEventEntity> __insertionAdapterOfPortalPersonalConditionalEventEntity;

  private final EntityDeletionOrUpdateAdapter<PortalPersonalConditionalEventEntity> __deletionAdapterOfPortalPersonalConditionalEventEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalPersonalConditionalEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalPersonalConditionalEventEntity = new EntityInsertionAdapter<PortalPersonalConditionalEventEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity whose id is still 0 is inserted
        // without an explicit id, while any other id is written as given. OR REPLACE makes a row
        // that clashes with an existing one overwrite it instead of failing.
        return "INSERT OR REPLACE INTO `personal_conditional_event` (`id`,`content_id`,`event_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalPersonalConditionalEventEntity value) {
        // Placeholder positions follow the column list in the query: 1 is id, 2 is content_id, 3
        // is event_id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.event_id);
      }
    };
    this.__deletionAdapterOfPortalPersonalConditionalEventEntity = new EntityDeletionOrUpdateAdapter<PortalPersonalConditionalEventEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `personal_conditional_event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalPersonalConditionalEventEntity value) {
        // Only the id is bound, so a delete matches on id alone and ignores the entity's other
        // fields; an id with no row deletes nothing.
        stmt.bindLong(1, value.id);
      }
    };
    // Compiled once and shared, so deleteAll must acquire it and hand it back with release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM personal_conditional_event";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalPersonalConditionalEventEntity... params) {
    // Room's guard, which throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Every entity in params is written in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalPersonalConditionalEventEntity.insert(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalPersonalConditionalEventEntity param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPortalPersonalConditionalEventEntity.handle(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and released in the finally block after
    // the transaction ends, so it goes back to the shared slot even when the delete throws.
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
  public List<PortalPersonalConditionalEventEntity> getAll() {
    final String _sql = "SELECT * FROM personal_conditional_event";
    // Pooled query object with zero bind arguments; release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is rather than a copied one, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop; a missing column throws rather
      // than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<PortalPersonalConditionalEventEntity> _result = new ArrayList<PortalPersonalConditionalEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalPersonalConditionalEventEntity _item;
        _item = new PortalPersonalConditionalEventEntity();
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
  public List<PortalPersonalConditionalEventEntity> getByContentId(final int content_id) {
    // Several rows may share a content_id, so every match is returned; no match gives an empty
    // list.
    final String _sql = "SELECT * FROM personal_conditional_event WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final List<PortalPersonalConditionalEventEntity> _result = new ArrayList<PortalPersonalConditionalEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalPersonalConditionalEventEntity _item;
        _item = new PortalPersonalConditionalEventEntity();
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
   * Returns an empty list because every column maps straight to an int field with no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
