/*
 * Persists and reads portal_pickup rows as PortalPickupEntity objects through the RoomDatabase
 * passed to the constructor. The constructor prepares three write statements once: an
 * insert-or-replace adapter, a delete-by-portal_pickup_id adapter and a shared delete-all
 * statement. insert, delete and deleteAll each run one of them inside their own transaction. The
 * three readers build a pooled query, walk the cursor, map each column onto a new entity, and
 * close the cursor and release the query in finally. The boolean visible is stored as a 0/1
 * integer, and the three boxed number fields are stored as SQL NULL when they are null.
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

import jp.co.calsazo.eventos.db.portal.entity.PortalPickupEntity;

@SuppressWarnings("unchecked")
public final class PortalPickupDao_Impl implements PortalPickupDao {
  /**
   * Every statement and transaction runs against this database, and the adapters and shared
   * statement below are bound to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert-or-replace statement once and rebinds it for each entity, so an insert of
   * several objects reuses one statement.
   */
  private final EntityInsertionAdapter<PortalPickupEntity> __insertionAdapterOfPortalPickupEntity;

  /**
   * Matches rows by portal_pickup_id only; the other fields of the entity passed to delete play no
   * part.
   */
  private final EntityDeletionOrUpdateAdapter<PortalPickupEntity> __deletionAdapterOfPortalPickupEntity;

  /**
   * One reusable compiled DELETE. deleteAll acquires it and releases it when done so the next
   * caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalPickupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalPickupEntity = new EntityInsertionAdapter<PortalPickupEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an entity that clashes with an existing row on a unique constraint
        // overwrites that row instead of failing the insert. The column order here fixes bind
        // indexes 1 to 7 used in bind.
        return "INSERT OR REPLACE INTO `portal_pickup` (`portal_pickup_id`,`content_id`,`visible`,`event_id`,`public_start`,`public_end`,`priority`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalPickupEntity value) {
        stmt.bindLong(1, value.portal_pickup_id);
        stmt.bindLong(2, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so visible is stored as 1 for true and 0 for false.
        _tmp = value.visible ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.event_id);
        // public_start, public_end and priority are boxed types. A null is bound as SQL NULL,
        // because unboxing it for bindLong would throw a NullPointerException.
        if (value.public_start == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.public_start);
        }
        if (value.public_end == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.public_end);
        }
        if (value.priority == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.priority);
        }
      }
    };
    this.__deletionAdapterOfPortalPickupEntity = new EntityDeletionOrUpdateAdapter<PortalPickupEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `portal_pickup` WHERE `portal_pickup_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalPickupEntity value) {
        // The key is the only bound value, matching the single placeholder in the DELETE.
        stmt.bindLong(1, value.portal_pickup_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_pickup";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalPickupEntity... objects) {
    // Throws if called from inside a suspending transaction's coroutine context, because this
    // blocking transaction could not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All objects go in one transaction. If any bind or insert throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every row of the call. Empty varargs commit an
      // empty transaction.
      __insertionAdapterOfPortalPickupEntity.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalPickupEntity tab) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's portal_pickup_id and runs the DELETE. A key with no matching row
      // deletes nothing and raises no error.
      __deletionAdapterOfPortalPickupEntity.handle(tab);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in finally after endTransaction, so the
    // statement goes back to the shared slot even when the delete throws.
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
  public List<PortalPickupEntity> getAll() {
    final String _sql = "SELECT * FROM portal_pickup";
    // Pooled query with zero arguments. It must be released after the cursor is closed, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no cursor copy, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once by name before the loop, so a column missing from the table
      // throws here, before any row is read.
      final int _cursorIndexOfPortalPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_pickup_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfPublicStart = CursorUtil.getColumnIndexOrThrow(_cursor, "public_start");
      final int _cursorIndexOfPublicEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "public_end");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // Presized from the row count. An empty table yields an empty list, never null.
      final List<PortalPickupEntity> _result = new ArrayList<PortalPickupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalPickupEntity _item;
        _item = new PortalPickupEntity();
        _item.portal_pickup_id = _cursor.getInt(_cursorIndexOfPortalPickupId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        // Any non-zero value reads back as true, so a stored 2 becomes true just like 1.
        _item.visible = _tmp != 0;
        _item.event_id = _cursor.getInt(_cursorIndexOfEventId);
        // isNull is checked first because getLong on a NULL column gives 0. A pickup saved with
        // public_start null therefore reads back as null, not 0.
        if (_cursor.isNull(_cursorIndexOfPublicStart)) {
          _item.public_start = null;
        } else {
          _item.public_start = _cursor.getLong(_cursorIndexOfPublicStart);
        }
        if (_cursor.isNull(_cursorIndexOfPublicEnd)) {
          _item.public_end = null;
        } else {
          _item.public_end = _cursor.getLong(_cursorIndexOfPublicEnd);
        }
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _item.priority = null;
        } else {
          _item.priority = _cursor.getInt(_cursorIndexOfPriority);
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
  public List<PortalPickupEntity> getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM portal_pickup WHERE content_id=?";
    // One argument slot for content_id. The list holds every row whose content_id matches, or is
    // empty when none does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPortalPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_pickup_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfPublicStart = CursorUtil.getColumnIndexOrThrow(_cursor, "public_start");
      final int _cursorIndexOfPublicEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "public_end");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final List<PortalPickupEntity> _result = new ArrayList<PortalPickupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalPickupEntity _item;
        _item = new PortalPickupEntity();
        _item.portal_pickup_id = _cursor.getInt(_cursorIndexOfPortalPickupId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _item.visible = _tmp != 0;
        _item.event_id = _cursor.getInt(_cursorIndexOfEventId);
        if (_cursor.isNull(_cursorIndexOfPublicStart)) {
          _item.public_start = null;
        } else {
          _item.public_start = _cursor.getLong(_cursorIndexOfPublicStart);
        }
        if (_cursor.isNull(_cursorIndexOfPublicEnd)) {
          _item.public_end = null;
        } else {
          _item.public_end = _cursor.getLong(_cursorIndexOfPublicEnd);
        }
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _item.priority = null;
        } else {
          _item.priority = _cursor.getInt(_cursorIndexOfPriority);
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
  public PortalPickupEntity getById(final int portal_pickup_id) {
    final String _sql = "SELECT * FROM portal_pickup WHERE portal_pickup_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Index 1 binds the only placeholder, portal_pickup_id.
    _statement.bindLong(_argIndex, portal_pickup_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPortalPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_pickup_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfPublicStart = CursorUtil.getColumnIndexOrThrow(_cursor, "public_start");
      final int _cursorIndexOfPublicEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "public_end");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final PortalPickupEntity _result;
      // Only the first row is mapped. When no row matches, moveToFirst returns false and the
      // method returns null.
      if(_cursor.moveToFirst()) {
        _result = new PortalPickupEntity();
        _result.portal_pickup_id = _cursor.getInt(_cursorIndexOfPortalPickupId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _result.visible = _tmp != 0;
        _result.event_id = _cursor.getInt(_cursorIndexOfEventId);
        if (_cursor.isNull(_cursorIndexOfPublicStart)) {
          _result.public_start = null;
        } else {
          _result.public_start = _cursor.getLong(_cursorIndexOfPublicStart);
        }
        if (_cursor.isNull(_cursorIndexOfPublicEnd)) {
          _result.public_end = null;
        } else {
          _result.public_end = _cursor.getLong(_cursorIndexOfPublicEnd);
        }
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _result.priority = null;
        } else {
          _result.priority = _cursor.getInt(_cursorIndexOfPriority);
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

  /**
   * Empty because every column maps to a primitive, boxed number or boolean that is converted
   * inline, so no type converter class is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
