/*
 * Stores a two-level menu in SQLite through Room: top-level items in menu_list carry content_id,
 * content text and list_order, and child items in menu_child_list also carry parent_id. The
 * constructor prepares two insertion adapters and two shared DELETE statements once. Inserts and
 * deletes each run in their own transaction, while the three queries acquire pooled statements,
 * map cursor rows to fresh entities and release everything in finally. Clearing the menu takes
 * both deleteAllMenu and deleteAllChild, since each empties only its own table.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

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

import jp.co.calsazo.eventos.db.event.entity.MenuChildListEntity;
import jp.co.calsazo.eventos.db.event.entity.MenuListEntity;

public final class MenuDao_Impl implements MenuDao {
  private final RoomDatabase __db;

  /**
   * Insertion adapter for top-level rows, built once and reused by every insertList call.
   */
  private final EntityInsertionAdapter<MenuListEntity> __insertionAdapterOfMenuListEntity;

  /**
   * Insertion adapter for child rows, built once and reused by every insertChildList call.
   */
  private final EntityInsertionAdapter<MenuChildListEntity> __insertionAdapterOfMenuChildListEntity;

  /**
   * Prepared DELETE statements shared across calls; each delete method must acquire one and hand
   * it back with release, as the finally blocks below do.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenu;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChild;

  public MenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuListEntity = new EntityInsertionAdapter<MenuListEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that collides on a unique or primary key overwrite the
        // stored one instead of failing.
        return "INSERT OR REPLACE INTO `menu_list` (`content_id`,`content`,`list_order`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuListEntity value) {
        // Binding order follows the column list: content_id, nullable content text, list_order; a
        // null content binds SQL NULL instead of calling bindString.
        stmt.bindLong(1, value.content_id);
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
        stmt.bindLong(3, value.list_order);
      }
    };
    this.__insertionAdapterOfMenuChildListEntity = new EntityInsertionAdapter<MenuChildListEntity>(__db) {
      @Override
      public String createQuery() {
        // Same replace-on-conflict rule as the top-level insert, with parent_id bound as the
        // second value.
        return "INSERT OR REPLACE INTO `menu_child_list` (`content_id`,`parent_id`,`content`,`list_order`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuChildListEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.parent_id);
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        stmt.bindLong(4, value.list_order);
      }
    };
    this.__preparedStmtOfDeleteAllMenu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_list";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllChild = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_child_list";
        return _query;
      }
    };
  }

  @Override
  public void insertList(MenuListEntity... entities) {
    // Every entity of one call is written in a single transaction, so a failure partway rolls back
    // the whole batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuListEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChildList(MenuChildListEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuChildListEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMenu() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released after it ends, in
    // finally, so it returns to the shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMenu.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows went, but the count is discarded since the
      // method returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMenu.release(_stmt);
    }
  }

  @Override
  public void deleteAllChild() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChild.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChild.release(_stmt);
    }
  }

  /**
   * Rows with the given content_id sorted ascending by list_order, e.g. stored orders 3, 1, 2 come
   * back as 1, 2, 3; no match gives an empty list.
   */
  @Override
  public List<MenuListEntity> getMenuById(int id) {
    final String _sql = "SELECT * FROM menu_list WHERE content_id=? ORDER BY list_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up once and throw if a column name is absent from the result.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "list_order");
      final List<MenuListEntity> _result = new ArrayList<MenuListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuListEntity _item;
        _item = new MenuListEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // content is nullable; the isNull check keeps a NULL column as null instead of reading it
        // as a string.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.list_order = _cursor.getInt(_cursorIndexOfListOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every top-level row with no filter and no ORDER BY, so callers needing list_order order must
   * sort themselves; the statement takes zero arguments.
   */
  @Override
  public List<MenuListEntity> getMenuList() {
    final String _sql = "SELECT * FROM menu_list ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "list_order");
      final List<MenuListEntity> _result = new ArrayList<MenuListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuListEntity _item;
        _item = new MenuListEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.list_order = _cursor.getInt(_cursorIndexOfListOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both conditions must hold, e.g. contentId 5 and parentId 2 return only the children of parent
   * 2 under content 5, sorted by list_order.
   */
  @Override
  public List<MenuChildListEntity> getChildByParentId(int contentId, int parentId) {
    final String _sql = "SELECT * FROM menu_child_list WHERE content_id=? AND parent_id=? ORDER BY list_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Argument indices match the order of the placeholders; swapping them would filter content_id
    // by parentId.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "list_order");
      final List<MenuChildListEntity> _result = new ArrayList<MenuChildListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuChildListEntity _item;
        _item = new MenuChildListEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.parent_id = _cursor.getInt(_cursorIndexOfParentId);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.list_order = _cursor.getInt(_cursorIndexOfListOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releases cursor and pooled statement even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps to int or String without a converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
