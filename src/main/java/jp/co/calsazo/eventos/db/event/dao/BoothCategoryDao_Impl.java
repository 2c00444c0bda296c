/*
 * Maps booth categories, and the links between booths and categories, to and from the
 * booth_category and booth_category_ref tables. The constructor builds one insertion adapter per
 * table around the shared RoomDatabase, and each one turns an entity into a bound INSERT OR
 * REPLACE statement. Each insert method runs its whole batch inside one transaction. Each query
 * binds its arguments to a pooled RoomSQLiteQuery and copies the cursor rows into a new list of
 * BoothCategoryEntity. It then closes the cursor and returns the statement to the pool in a
 * finally block.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.BoothCategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothCategoryRefEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BoothCategoryDao_Impl implements BoothCategoryDao {
  // Database shared by both adapters and all queries here; every transaction and cursor in this
  // class comes from it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BoothCategoryEntity> __insertionAdapterOfBoothCategoryEntity;

  private final EntityInsertionAdapter<BoothCategoryRefEntity> __insertionAdapterOfBoothCategoryRefEntity;

  public BoothCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE deletes any row whose key conflicts and inserts the new one, so saving a
    // category that already exists overwrites it. The column list in the SQL fixes the bind
    // indexes 1 to 5 used below.
    this.__insertionAdapterOfBoothCategoryEntity = new EntityInsertionAdapter<BoothCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `booth_category` (`content_id`,`id`,`parent_booth_category_id`,`title`,`priority`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoothCategoryEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.id);
        // A null parent is bound as SQL NULL, which is what getRootByContentId looks for when it
        // picks out root categories.
        if (value.parent_booth_category_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.parent_booth_category_id);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        stmt.bindLong(5, value.priority);
      }
    };
    // nullif(?, 0) sends an id of 0 as NULL, so 0 means "no id given". For example, id 7 is stored
    // as 7 and replaces any row with id 7, while id 0 writes NULL into the id column.
    this.__insertionAdapterOfBoothCategoryRefEntity = new EntityInsertionAdapter<BoothCategoryRefEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `booth_category_ref` (`id`,`content_id`,`booth_id`,`booth_category_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoothCategoryRefEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.booth_id);
        stmt.bindLong(4, value.booth_category_id);
      }
    };
  }

  @Override
  public void insert(BoothCategoryEntity... items) {
    __db.assertNotSuspendingTransaction();
    // Every item goes into one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBoothCategoryEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed on both success and failure.
      __db.endTransaction();
    }
  }

  @Override
  public void insertRef(BoothCategoryRefEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBoothCategoryRefEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BoothCategoryEntity> getRootByContentId(int contentId) {
    // The filter uses "is null" because "= NULL" never matches in SQL. Rows are sorted by
    // priority, ascending.
    final String _sql = "SELECT * FROM booth_category WHERE content_id=? AND parent_booth_category_id is null ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    // The false argument skips copying the cursor into memory, and the null argument passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so this mapping does not depend on the table's column
      // order. If a column is missing, the lookup throws.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentBoothCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_booth_category_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // The list is sized from the row count to avoid growing it later. When no row matches, the
      // method returns an empty list, never null.
      final List<BoothCategoryEntity> _result = new ArrayList<BoothCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothCategoryEntity _item;
        _item = new BoothCategoryEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // The isNull check keeps a SQL NULL from being read as 0 by getInt.
        if (_cursor.isNull(_cursorIndexOfParentBoothCategoryId)) {
          _item.parent_booth_category_id = null;
        } else {
          _item.parent_booth_category_id = _cursor.getInt(_cursorIndexOfParentBoothCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so the statement is reused
      // even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothCategoryEntity> getByContentIdAndParentId(int contentId, Integer parentId) {
    // Returns the direct children of one parent, ordered by priority.
    final String _sql = "SELECT * FROM booth_category WHERE content_id=? AND parent_booth_category_id=? ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentBoothCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_booth_category_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final List<BoothCategoryEntity> _result = new ArrayList<BoothCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothCategoryEntity _item;
        _item = new BoothCategoryEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfParentBoothCategoryId)) {
          _item.parent_booth_category_id = null;
        } else {
          _item.parent_booth_category_id = _cursor.getInt(_cursorIndexOfParentBoothCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothCategoryEntity> getCategoryById(int id, int contentId) {
    // Joins through booth_category_ref to list the categories linked to one booth. The first
    // argument is matched against booth_id, and rows are ordered by the link row's id. A category
    // linked to the booth twice appears twice in the result.
    final String _sql = "SELECT booth_category.* FROM booth_category INNER JOIN booth_category_ref ON booth_category.id = booth_category_ref.booth_category_id WHERE booth_category_ref.booth_id = ? and booth_category_ref.content_id = ? ORDER BY booth_category_ref.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Unlike the other queries, this one reads columns by position 0 to 4. It relies on
      // booth_category.* returning content_id, id, parent_booth_category_id, title and priority in
      // that order; reordering the table's columns would put values into the wrong fields.
      final List<BoothCategoryEntity> _result = new ArrayList<BoothCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothCategoryEntity _item;
        _item = new BoothCategoryEntity();
        _item.content_id = _cursor.getInt(0);
        _item.id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item.parent_booth_category_id = null;
        } else {
          _item.parent_booth_category_id = _cursor.getInt(2);
        }
        if (_cursor.isNull(3)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(3);
        }
        _item.priority = _cursor.getInt(4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because none of these entities' columns need a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
