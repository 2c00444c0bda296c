/*
 * Stores and reads division rows and the division_ref rows that link a division to a content and
 * detail, on top of Room. The constructor compiles reusable insert, delete and delete-all
 * statements against one RoomDatabase. Each write method runs its statement inside a transaction.
 * Each read method binds its arguments to a pooled query, maps cursor rows onto entities and frees
 * the cursor and query in finally. The name column is kept in a nested Items object, which is null
 * whenever the stored name is NULL.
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

import jp.co.calsazo.eventos.db.event.entity.DivisionEntity;
import jp.co.calsazo.eventos.db.event.entity.DivisionRefEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DivisionDao_Impl implements DivisionDao {
  // Database that every adapter, shared statement and query below runs against; it supplies the
  // transactions and the cursors.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row that conflicts on a unique or primary key is deleted and
  // replaced instead of failing the insert.
  private final EntityInsertionAdapter<DivisionEntity> __insertionAdapterOfDivisionEntity;

  private final EntityInsertionAdapter<DivisionRefEntity> __insertionAdapterOfDivisionRefEntity;

  private final EntityDeletionOrUpdateAdapter<DivisionEntity> __deletionAdapterOfDivisionEntity;

  // Compiled once and reused; each acquire must be paired with a release so the next caller can
  // take the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRef;

  public DivisionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDivisionEntity = new EntityInsertionAdapter<DivisionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `division` (`division_id`,`priority`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DivisionEntity value) {
        // Parameter positions follow the column list in createQuery: 1 is division_id, 2 is
        // priority, 3 is name.
        stmt.bindLong(1, value.division_id);
        stmt.bindLong(2, value.priority);
        // Name sits inside items, so a null items and a null items.name both write NULL to column
        // 3.
        if (value.items != null) {
          if (value.items.name == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.items.name);
          }
        } else {
          stmt.bindNull(3);
        }
      }
    };
    this.__insertionAdapterOfDivisionRefEntity = new EntityInsertionAdapter<DivisionRefEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `division_ref` (`content_id`,`detail_id`,`division_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DivisionRefEntity value) {
        // Binds all three ids as longs in the order content_id, detail_id, division_id used by the
        // insert.
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.detail_id);
        stmt.bindLong(3, value.division_id);
      }
    };
    this.__deletionAdapterOfDivisionEntity = new EntityDeletionOrUpdateAdapter<DivisionEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on division_id alone, so priority and name of the passed entity have no effect
        // on which row goes.
        return "DELETE FROM `division` WHERE `division_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DivisionEntity value) {
        stmt.bindLong(1, value.division_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM division";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRef = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM division_ref";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DivisionEntity... entities) {
    // Room throws here if the caller is inside a coroutine-based transaction, which this blocking
    // call cannot join.
    __db.assertNotSuspendingTransaction();
    // All entities in the varargs go in one transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch; an empty
    // call commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDivisionEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRef(final DivisionRefEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDivisionRefEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DivisionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose division_id equals the entity's; if no row matches, nothing changes
      // and no error is raised.
      __deletionAdapterOfDivisionEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction and given back after endTransaction in finally, so the shared
    // statement is released even when the delete throws.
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
  public List<DivisionEntity> getAll() {
    final String _sql = "SELECT * FROM division";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copied one, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // rather than reading a wrong one.
      final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "division_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Presized to the row count, so an empty table yields an empty list, never null.
      final List<DivisionEntity> _result = new ArrayList<DivisionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DivisionEntity.Items _tmpItems;
        // Items is built only for a non-null name; an entity saved with items holding a null name
        // therefore reads back with items null, not an empty Items.
        if (!(_cursor.isNull(_cursorIndexOfName))) {
          _tmpItems = new DivisionEntity.Items();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(_cursorIndexOfName);
          }
        }  else  {
          _tmpItems = null;
        }
        final DivisionEntity _item;
        _item = new DivisionEntity();
        _item.division_id = _cursor.getInt(_cursorIndexOfDivisionId);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DivisionEntity getByDivisionId(final int divisionId) {
    final String _sql = "SELECT * FROM division WHERE division_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, divisionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "division_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final DivisionEntity _result;
      // Uses only the first row; when no row has this division_id the method returns null.
      if(_cursor.moveToFirst()) {
        final DivisionEntity.Items _tmpItems;
        if (!(_cursor.isNull(_cursorIndexOfName))) {
          _tmpItems = new DivisionEntity.Items();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(_cursorIndexOfName);
          }
        }  else  {
          _tmpItems = null;
        }
        _result = new DivisionEntity();
        _result.division_id = _cursor.getInt(_cursorIndexOfDivisionId);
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
  public List<DivisionEntity> getByDivisionIds(final int[] divisionIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For ids {3, 7} the SQL becomes "... IN(?,?) order by priority asc" and 3 and 7 are bound at
    // positions 1 and 2; a null array throws at length.
    _stringBuilder.append("SELECT * FROM division WHERE division_id IN(");
    final int _inputSize = divisionIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by priority asc");
    final String _sql = _stringBuilder.toString();
    // One argument per id, so the pooled query has exactly as many slots as placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in array order; a repeated id matches the same row once,
    // since IN does not repeat rows.
    for (int _item : divisionIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "division_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<DivisionEntity> _result = new ArrayList<DivisionEntity>(_cursor.getCount());
      // Rows arrive sorted by priority ascending, not in the order of divisionIds.
      while(_cursor.moveToNext()) {
        final DivisionEntity.Items _tmpItems;
        if (!(_cursor.isNull(_cursorIndexOfName))) {
          _tmpItems = new DivisionEntity.Items();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(_cursorIndexOfName);
          }
        }  else  {
          _tmpItems = null;
        }
        final DivisionEntity _item_1;
        _item_1 = new DivisionEntity();
        _item_1.division_id = _cursor.getInt(_cursorIndexOfDivisionId);
        _item_1.priority = _cursor.getInt(_cursorIndexOfPriority);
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
  public List<DivisionRefEntity> getRef(final int divisionId, final int contentId) {
    // Both division_id and content_id must match; the query sets no order, so callers cannot rely
    // on one.
    final String _sql = "SELECT * FROM division_ref WHERE division_id=? AND content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, divisionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_id");
      final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "division_id");
      final List<DivisionRefEntity> _result = new ArrayList<DivisionRefEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DivisionRefEntity _item;
        _item = new DivisionRefEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.detail_id = _cursor.getInt(_cursorIndexOfDetailId);
        _item.division_id = _cursor.getInt(_cursorIndexOfDivisionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
