/*
 * Maps PortalPickupBaseEntity to the portal_pickup_base table, whose key is content_id. The
 * entity's nested List object is spread across five list_ columns, with its four flags stored as 1
 * or 0. Writes use three statements built once in the constructor, each run inside its own
 * transaction. Reads rebuild the nested object from those columns, leaving it null when all five
 * are NULL. getAll returns every row, while getByContentId returns the first matching row or null.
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

import jp.co.calsazo.eventos.db.portal.entity.PortalPickupBaseEntity;

@SuppressWarnings("unchecked")
public final class PortalPickupBaseDao_Impl implements PortalPickupBaseDao {
  /**
   * Database that every statement and query here runs on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalPickupBaseEntity> __insertionAdapterOfPortalPickupBaseEntity;

  private final EntityDeletionOrUpdateAdapter<PortalPickupBaseEntity> __deletionAdapterOfPortalPickupBaseEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalPickupBaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalPickupBaseEntity = new EntityInsertionAdapter<PortalPickupBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif maps a content_id of 0 to NULL, so an entity whose content_id is 0 is inserted
        // without an explicit key; other values are kept, and OR REPLACE overwrites any row they
        // clash with.
        return "INSERT OR REPLACE INTO `portal_pickup_base` (`content_id`,`list_title`,`list_name_visible`,`list_thumbnail_visible`,`list_explanation_visible`,`list_holding_period_visible`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalPickupBaseEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null list writes NULL into all five list_ columns, which is what the readers below use
        // to restore list as null.
        final PortalPickupBaseEntity.List _tmpList = value.list;
        if (_tmpList != null) {
          if (_tmpList.title == null) {
            stmt.bindNull(2);
          } else {
            // A null title is bound as NULL rather than passed to bindString.
            stmt.bindString(2, _tmpList.title);
          }
          final int _tmp;
          // Booleans are stored as integers: true binds 1 and false binds 0.
          _tmp = _tmpList.name_visible ? 1 : 0;
          stmt.bindLong(3, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpList.thumbnail_visible ? 1 : 0;
          stmt.bindLong(4, _tmp_1);
          final int _tmp_2;
          _tmp_2 = _tmpList.explanation_visible ? 1 : 0;
          stmt.bindLong(5, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpList.holding_period_visible ? 1 : 0;
          stmt.bindLong(6, _tmp_3);
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    this.__deletionAdapterOfPortalPickupBaseEntity = new EntityDeletionOrUpdateAdapter<PortalPickupBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are deleted by content_id alone; the list fields of the argument are ignored.
        return "DELETE FROM `portal_pickup_base` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalPickupBaseEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    // Compiled once; deleteAll borrows it with acquire and must give it back with release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_pickup_base";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalPickupBaseEntity... params) {
    // Room's guard, which throws if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All entities passed in commit together; if one bind or insert throws, endTransaction rolls
    // the whole batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalPickupBaseEntity.insert(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalPickupBaseEntity param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPortalPickupBaseEntity.handle(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after it ends, so it is freed even when the delete fails.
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
  public List<PortalPickupBaseEntity> getAll() {
    final String _sql = "SELECT * FROM portal_pickup_base";
    // Pooled query with no bind arguments; it is returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved by name once; a missing column throws instead of shifting every
      // field.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title");
      final int _cursorIndexOfListNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_name_visible");
      final int _cursorIndexOfListThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_thumbnail_visible");
      final int _cursorIndexOfListExplanationVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_explanation_visible");
      final int _cursorIndexOfListHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_holding_period_visible");
      // Presized to the row count; an empty table gives an empty list.
      final List<PortalPickupBaseEntity> _result = new ArrayList<PortalPickupBaseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalPickupBaseEntity _item;
        final PortalPickupBaseEntity.List _tmpList;
        // list becomes null only when all five list_ columns are NULL. A row with a NULL title but
        // a list_name_visible of 1 still builds a List, with title null and name_visible true.
        if (_cursor.isNull(_cursorIndexOfListTitle) && _cursor.isNull(_cursorIndexOfListNameVisible) && _cursor.isNull(_cursorIndexOfListThumbnailVisible) && _cursor.isNull(_cursorIndexOfListExplanationVisible) && _cursor.isNull(_cursorIndexOfListHoldingPeriodVisible)) {
          _tmpList = null;
        } else {
          _tmpList = new PortalPickupBaseEntity.List();
          if (_cursor.isNull(_cursorIndexOfListTitle)) {
            _tmpList.title = null;
          } else {
            _tmpList.title = _cursor.getString(_cursorIndexOfListTitle);
          }
          final int _tmp;
          // Any nonzero value reads as true. For example, flags 1, 0, 2, 0 give name_visible true,
          // thumbnail_visible false, explanation_visible true and holding_period_visible false.
          _tmp = _cursor.getInt(_cursorIndexOfListNameVisible);
          _tmpList.name_visible = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfListThumbnailVisible);
          _tmpList.thumbnail_visible = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfListExplanationVisible);
          _tmpList.explanation_visible = _tmp_2 != 0;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfListHoldingPeriodVisible);
          _tmpList.holding_period_visible = _tmp_3 != 0;
        }
        // The entity is built after its nested list, and that list, or null, is attached as is.
        _item = new PortalPickupBaseEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.list = _tmpList;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PortalPickupBaseEntity getByContentId(final int content_id) {
    // Looks up a single entity by its key column.
    final String _sql = "SELECT * FROM portal_pickup_base WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // content_id fills the only placeholder, at position 1.
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title");
      final int _cursorIndexOfListNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_name_visible");
      final int _cursorIndexOfListThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_thumbnail_visible");
      final int _cursorIndexOfListExplanationVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_explanation_visible");
      final int _cursorIndexOfListHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_holding_period_visible");
      final PortalPickupBaseEntity _result;
      // Only the first row is read; if the query matched more than one, the rest are ignored.
      if(_cursor.moveToFirst()) {
        final PortalPickupBaseEntity.List _tmpList;
        if (_cursor.isNull(_cursorIndexOfListTitle) && _cursor.isNull(_cursorIndexOfListNameVisible) && _cursor.isNull(_cursorIndexOfListThumbnailVisible) && _cursor.isNull(_cursorIndexOfListExplanationVisible) && _cursor.isNull(_cursorIndexOfListHoldingPeriodVisible)) {
          _tmpList = null;
        } else {
          _tmpList = new PortalPickupBaseEntity.List();
          if (_cursor.isNull(_cursorIndexOfListTitle)) {
            _tmpList.title = null;
          } else {
            _tmpList.title = _cursor.getString(_cursorIndexOfListTitle);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfListNameVisible);
          _tmpList.name_visible = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfListThumbnailVisible);
          _tmpList.thumbnail_visible = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfListExplanationVisible);
          _tmpList.explanation_visible = _tmp_2 != 0;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfListHoldingPeriodVisible);
          _tmpList.holding_period_visible = _tmp_3 != 0;
        }
        _result = new PortalPickupBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.list = _tmpList;
      } else {
        // No matching row returns null rather than an empty entity, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: booleans are turned into 1 or 0 inline, so no type converter class is
   * required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
