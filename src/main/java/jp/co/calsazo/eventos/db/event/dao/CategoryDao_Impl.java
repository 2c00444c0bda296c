/*
 * Stores and reads event categories through a Room database. It inserts and deletes rows in the
 * category and category_ref tables, loads categories into CategoryEntity objects, and counts
 * booth_contents rows that are visible at a given time, either overall or per category, with an
 * optional division filter. Writes run inside a transaction that is begun and ended on the shared
 * RoomDatabase. Reads take a pooled RoomSQLiteQuery, bind its arguments by 1-based position, run
 * it through DBUtil.query, and close the cursor and release the statement in finally. The name
 * column maps into a nested Items object, which stays null when the column is NULL.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.CategoryRefEntity;
import jp.co.calsazo.eventos.db.event.entity.CountEntity;
import jp.co.calsazo.eventos.model.event.TagCountModel;

public final class CategoryDao_Impl implements CategoryDao {
  /**
   * Shared database behind every adapter and query; each method asserts it is not inside a
   * suspending transaction before using it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting a category whose category_id already exists replaces that
   * row instead of failing.
   */
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  /**
   * INSERT OR REPLACE here replaces any existing row that conflicts with a new ref on a uniqueness
   * constraint of category_ref.
   */
  private final EntityInsertionAdapter<CategoryRefEntity> __insertionAdapterOfCategoryRefEntity;

  /**
   * Deletes by category_id alone; priority and name on the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<CategoryEntity> __deletionAdapterOfCategoryEntity;

  /**
   * Reusable statement shared between calls; every acquire must be matched by a release, as
   * deleteAll does in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRef;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `category` (`category_id`,`priority`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        // Bind positions 1 to 3 follow the column order in createQuery: category_id, priority,
        // name.
        stmt.bindLong(1, value.category_id);
        stmt.bindLong(2, value.priority);
        // A null Items and an Items with a null name both store NULL. On read, a NULL name comes
        // back as items == null.
        CategoryEntity.Items _tmpItems = value.items;
        if (_tmpItems != null) {
          if (_tmpItems.name == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpItems.name);
          }
        } else {
          stmt.bindNull(3);
        }
      }
    };
    this.__insertionAdapterOfCategoryRefEntity = new EntityInsertionAdapter<CategoryRefEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `category_ref` (`content_id`,`detail_id`,`category_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryRefEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.detail_id);
        stmt.bindLong(3, value.category_id);
      }
    };
    this.__deletionAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `category` WHERE `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        stmt.bindLong(1, value.category_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRef = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category_ref";
        return _query;
      }
    };
  }

  @Override
  public void insert(CategoryEntity... categories) {
    __db.assertNotSuspendingTransaction();
    // Wrapping the batch in one transaction means a failure on any element skips
    // setTransactionSuccessful, so endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryEntity.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRef(CategoryRefEntity... refs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryRefEntity.insert(refs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CategoryEntity categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose category_id matches; when no row matches, nothing is deleted and no
      // error is raised.
      __deletionAdapterOfCategoryEntity.handle(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it goes back to the pool even when the delete throws.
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
  public void deleteAllRef() {
    // Clears only category_ref; category rows stay in place.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRef.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRef.release(_stmt);
    }
  }

  @Override
  public List<CategoryEntity> getAll() {
    final String _sql = "SELECT * FROM category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if SELECT * does not return one of these columns, rather than
      // reading a wrong index.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Presized to the row count so the list does not grow while the loop adds rows.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryEntity _item;
        final CategoryEntity.Items _tmpItems;
        // Items is built only for a non-null name, so a row with a NULL name yields items == null,
        // matching what bind stores for both cases.
        if (! (_cursor.isNull(_cursorIndexOfName))) {
          _tmpItems = new CategoryEntity.Items();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(_cursorIndexOfName);
          }
        }  else  {
          _tmpItems = null;
        }
        _item = new CategoryEntity();
        _item.category_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor is closed and the query is released back to its pool on every path, including when
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CategoryEntity getByCategoryId(int categoryId) {
    final String _sql = "SELECT * FROM category WHERE category_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final CategoryEntity _result;
      // Only the first matching row is read; no match returns null.
      if(_cursor.moveToFirst()) {
        final CategoryEntity.Items _tmpItems;
        if (! (_cursor.isNull(_cursorIndexOfName))) {
          _tmpItems = new CategoryEntity.Items();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(_cursorIndexOfName);
          }
        }  else  {
          _tmpItems = null;
        }
        _result = new CategoryEntity();
        _result.category_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.items = _tmpItems;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TagCountModel getAllCountByIds(int divisionId, int contentId, long nowMilli) {
    // An aggregate without GROUP BY returns one row even when nothing matches, so this normally
    // yields a model with count 0 rather than null. id and name are literal NULLs. Because of the
    // WHERE on dr.division_id, the LEFT JOIN only keeps booths that have a matching division_ref
    // row. nowMilli is bound twice so that start <= now <= end: with start 1000 and end 2000, now
    // 1500 is counted and now 2001 is not.
    final String _sql = "SELECT null id, null name, count(*) count FROM booth_contents bc LEFT JOIN division_ref dr     ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id WHERE bc.content_id=?  AND dr.division_id=?   AND bc.visible_start_date <=?   AND bc.visible_end_date >=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, divisionId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, nowMilli);
    _argIndex = 4;
    _statement.bindLong(_argIndex, nowMilli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TagCountModel _result;
      if(_cursor.moveToFirst()) {
        _result = new TagCountModel();
        // Columns are read by position in SELECT order: 0 id, 1 name, 2 count.
        _result.id = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(1);
        }
        _result.count = _cursor.getInt(2);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TagCountModel getAllCountByIds(int contentId, long nowMilli) {
    // Same single-row count as the four-argument overload, without the division_ref join and
    // division filter.
    final String _sql = "SELECT null id, null name, count(*) count FROM booth_contents bc WHERE bc.content_id=?   AND bc.visible_start_date <=?   AND bc.visible_end_date >=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nowMilli);
    _argIndex = 3;
    _statement.bindLong(_argIndex, nowMilli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TagCountModel _result;
      if(_cursor.moveToFirst()) {
        _result = new TagCountModel();
        _result.id = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(1);
        }
        _result.count = _cursor.getInt(2);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CountEntity> getCountByIds(int divisionId, int contentId, int[] ids, long nowMilli) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built at run time, because its placeholder count depends on ids.length.
    _stringBuilder.append("SELECT c.category_id id,c.name name, COUNT(bc.booth_id) num FROM category c LEFT JOIN category_ref cr     ON cr.category_id = c.category_id LEFT JOIN booth_contents bc     ON bc.booth_id = cr.detail_id AND cr.content_id = bc.content_id LEFT JOIN division_ref dr     ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id WHERE cr.category_id IN (");
    final int _inputSize = ids.length;
    // For ids {4,7,9} this appends three comma-separated placeholders, one per id.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  AND dr.division_id=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND bc.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND bc.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND bc.visible_end_date >=");
    _stringBuilder.append("?");
    // Grouped per category and sorted by priority ascending. The WHERE conditions on bc and dr
    // drop rows without a matching visible booth, so such categories are missing from the result
    // rather than listed with 0.
    _stringBuilder.append(" GROUP BY id ORDER BY c.priority asc");
    final String _sql = _stringBuilder.toString();
    // Argument layout for 3 ids is 7 slots: 1 to 3 ids, 4 divisionId, 5 contentId, 6 and 7
    // nowMilli.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Fixed arguments are numbered after the id slots, matching the placeholder order in the SQL
    // text.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, divisionId);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, nowMilli);
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, nowMilli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CountEntity> _result = new ArrayList<CountEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountEntity _item_1;
        _item_1 = new CountEntity();
        // The num column is read into count by position 2.
        _item_1.id = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(1);
        }
        _item_1.count = _cursor.getInt(2);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CountEntity> getCountByIds(int contentId, int[] ids, long nowMilli) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same per-category count as the four-argument overload, without the division_ref join and
    // division filter.
    _stringBuilder.append("SELECT c.category_id id,c.name name, COUNT(bc.booth_id) num FROM category c LEFT JOIN category_ref cr     ON cr.category_id = c.category_id LEFT JOIN booth_contents bc     ON bc.booth_id = cr.detail_id AND cr.content_id = bc.content_id WHERE cr.category_id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")   AND bc.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND bc.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND bc.visible_end_date >=");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY id ORDER BY c.priority asc");
    final String _sql = _stringBuilder.toString();
    // With 3 ids there are 6 slots: 1 to 3 ids, 4 contentId, 5 and 6 nowMilli.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, nowMilli);
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, nowMilli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CountEntity> _result = new ArrayList<CountEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountEntity _item_1;
        _item_1 = new CountEntity();
        _item_1.id = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(1);
        }
        _item_1.count = _cursor.getInt(2);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryEntity> getCategoryById(int detailId, int contentId) {
    // The inner join keeps only categories with a ref pointing at this detail within this content.
    final String _sql = "SELECT category.* FROM category INNER JOIN category_ref ON category.category_id = category_ref.category_id WHERE category_ref.detail_id = ? and category_ref.content_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, detailId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryEntity _item_1;
        final CategoryEntity.Items _tmpItems;
        // category.* is read by position, 0 category_id, 1 priority, 2 name, so this depends on
        // that column order in the table.
        if (! (_cursor.isNull(2))) {
          _tmpItems = new CategoryEntity.Items();
          if (_cursor.isNull(2)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(2);
          }
        }  else  {
          _tmpItems = null;
        }
        _item_1 = new CategoryEntity();
        _item_1.category_id = _cursor.getInt(0);
        _item_1.priority = _cursor.getInt(1);
        _item_1.items = _tmpItems;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryEntity> getCategoryByLiveMap(int contentId, long nowMilli) {
    // EXISTS keeps each category once when at least one of its refs reaches a booth that is
    // visible at nowMilli and is linked by connection_id to a Booth-type live_map_spot in the
    // given content. The result is sorted by priority ascending.
    final String _sql = "SELECT category.* FROM category WHERE exists (    SELECT 1 FROM category_ref    INNER JOIN booth_contents        ON category_ref.detail_id = booth_contents.booth_id        AND category_ref.content_id = booth_contents.content_id   INNER JOIN live_map_spot        ON live_map_spot.connection_id = booth_contents.booth_id    WHERE        category.category_id = category_ref.category_id        AND live_map_spot.content_id = ?        AND live_map_spot.type = 'Booth'        AND live_map_spot.connection_id IS NOT NULL        AND booth_contents.visible_start_date <= ?        AND booth_contents.visible_end_date >= ?    LIMIT 1 ) ORDER BY category.priority ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nowMilli);
    _argIndex = 3;
    _statement.bindLong(_argIndex, nowMilli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryEntity _item_1;
        final CategoryEntity.Items _tmpItems;
        if (! (_cursor.isNull(2))) {
          _tmpItems = new CategoryEntity.Items();
          if (_cursor.isNull(2)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(2);
          }
        }  else  {
          _tmpItems = null;
        }
        _item_1 = new CategoryEntity();
        _item_1.category_id = _cursor.getInt(0);
        _item_1.priority = _cursor.getInt(1);
        _item_1.items = _tmpItems;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no type converters are used by these queries.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
