/*
 * Stores portal menu items in portal_menu_list and their child entries in portal_menu_child_list
 * through Room. Each table has its own INSERT OR REPLACE adapter and its own shared DELETE
 * statement that has no WHERE clause. Clearing both tables takes two separate calls, each with its
 * own transaction, so nothing ties the two deletes together. Reads filter by content id, with
 * child entries also filtered by parent id, and are ordered by list_order, except getMenu, which
 * returns every item in no set order.
 */
package jp.co.calsazo.eventos.db.portal.dao;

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

import jp.co.calsazo.eventos.db.portal.entity.PortalMenuChildListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalMenuListEntity;

/**
 * Implements PortalMenuDao; all work goes through the RoomDatabase given to the constructor.
 */
public final class PortalMenuDao_Impl implements PortalMenuDao {
    private final RoomDatabase __db;

    /**
     * Adapter for top-level menu rows, used only by insertList.
     */
    private final EntityInsertionAdapter<PortalMenuListEntity> __insertionAdapterOfPortalMenuListEntity;

    /**
     * Adapter for child rows, used only by insertChildList.
     */
    private final EntityInsertionAdapter<PortalMenuChildListEntity> __insertionAdapterOfPortalMenuChildListEntity;

    /**
     * Shared statements that each empty one table, acquired and released around every call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenu;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllChild;

    public PortalMenuDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPortalMenuListEntity = new EntityInsertionAdapter<PortalMenuListEntity>(__db) {
            @Override
            public String createQuery() {
                // Conflicting rows are overwritten, so inserting an item again with the same key
                // replaces the stored content and order.
                return "INSERT OR REPLACE INTO `portal_menu_list` (`content_id`,`content`,`list_order`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PortalMenuListEntity value) {
                stmt.bindLong(1, value.content_id);
                // A null content string is stored as SQL NULL, and the read methods turn it back
                // into null.
                if (value.content == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.content);
                }
                stmt.bindLong(3, value.list_order);
            }
        };
        this.__insertionAdapterOfPortalMenuChildListEntity = new EntityInsertionAdapter<PortalMenuChildListEntity>(__db) {
            @Override
            public String createQuery() {
                // The child row also stores parent_id, which getChildByParentId filters on
                // together with content_id.
                return "INSERT OR REPLACE INTO `portal_menu_child_list` (`content_id`,`parent_id`,`content`,`list_order`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PortalMenuChildListEntity value) {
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
                // Removes every menu item but leaves the child table untouched; deleteAllChild
                // must be called separately.
                final String _query = "DELETE FROM portal_menu_list";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllChild = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every child row regardless of content_id or parent_id.
                final String _query = "DELETE FROM portal_menu_child_list";
                return _query;
            }
        };
    }

    @Override
    public void insertList(PortalMenuListEntity... entities) {
        // Room rejects these blocking calls inside a suspending transaction, so the check runs
        // first.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All given items are written in one transaction, so a failure part way leaves none of
            // them stored.
            __insertionAdapterOfPortalMenuListEntity.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertChildList(PortalMenuChildListEntity... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All given child rows are written in one transaction and are rolled back together on
            // failure.
            __insertionAdapterOfPortalMenuChildListEntity.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllMenu() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released in finally, so the shared statement
        // is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMenu.acquire();
        __db.beginTransaction();
        try {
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
        // Follows the same acquire, transaction and release order as deleteAllMenu, but for the
        // child table.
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

    @Override
    public List<PortalMenuListEntity> getMenuById(int contentId) {
        // Rows come back sorted by list_order, for example orders 3, 1 and 2 are returned as 1, 2,
        // 3.
        final String _sql = "SELECT * FROM portal_menu_list WHERE content_id=? ORDER BY list_order";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "list_order");
            // The capacity is the row count; an id with no rows gives an empty list, not null.
            final List<PortalMenuListEntity> _result = new ArrayList<PortalMenuListEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PortalMenuListEntity _item;
                _item = new PortalMenuListEntity();
                _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
                // A NULL content column becomes a null string; list_order is read with getInt and
                // has no null check.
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

    @Override
    public List<PortalMenuListEntity> getMenu() {
        // There is no filter and no ORDER BY, so every menu item is returned in the order SQLite
        // gives.
        final String _sql = "SELECT * FROM portal_menu_list";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "list_order");
            final List<PortalMenuListEntity> _result = new ArrayList<PortalMenuListEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PortalMenuListEntity _item;
                _item = new PortalMenuListEntity();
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

    @Override
    public List<PortalMenuChildListEntity> getChildByParentId(int contentId, int parentId) {
        // A child matches only when both content_id and parent_id are equal, and the results are
        // sorted by list_order.
        final String _sql = "SELECT * FROM portal_menu_child_list WHERE content_id=? AND parent_id=? ORDER BY list_order";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentId);
        // The second placeholder takes parentId, so the argument order must match the order of the
        // conditions in the WHERE clause.
        _argIndex = 2;
        _statement.bindLong(_argIndex, parentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "list_order");
            // An empty list is returned when no child matches both ids.
            final List<PortalMenuChildListEntity> _result = new ArrayList<PortalMenuChildListEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PortalMenuChildListEntity _item;
                _item = new PortalMenuChildListEntity();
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
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because all columns are ints or Strings, so no type converters are
     * used.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
