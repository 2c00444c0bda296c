/*
 * Implements ThemeColorDao with Room for the RoomDatabase passed in, keeping one nullable `items`
 * text column per row of theme_color. The insert and delete-all calls each run in their own
 * transaction, and get() maps at most one row back to an entity.
 */
package jp.co.calsazo.eventos.db.base.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ThemeColorEntity;

@SuppressWarnings("unchecked")
public final class ThemeColorDao_PortalDatabase_Impl implements ThemeColorDao {
  private final RoomDatabase __db;

  /**
   * Writes only items; whether the OR REPLACE ever replaces a row depends on constraints declared
   * on theme_color itself.
   */
  private final EntityInsertionAdapter<ThemeColorEntity> __insertionAdapterOfThemeColorEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ThemeColorDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThemeColorEntity = new EntityInsertionAdapter<ThemeColorEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `theme_color` (`items`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeColorEntity value) {
        // A null items string is written as SQL NULL and read back as null by get().
        if (value.items == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.items);
        }
      }
    };
    // Clears the whole table; the same statement object is reused by each deleteAll() call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM theme_color";
        return _query;
      }
    };
  }

  @Override
  public void insert(ThemeColorEntity data) {
    // Rejects a call from inside a suspending transaction; a throw before setTransactionSuccessful
    // makes endTransaction roll the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfThemeColorEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally, so a failed delete still returns it to Room for reuse.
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
  public ThemeColorEntity get() {
    // LIMIT 1 without ORDER BY: when several rows exist, the query does not fix which one comes
    // back.
    final String _sql = "SELECT * FROM theme_color LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final ThemeColorEntity _result;
      // No row gives null; a row gives a new entity whose items may still be null.
      if(_cursor.moveToFirst()) {
        _result = new ThemeColorEntity();
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _result.items = null;
        } else {
          _result.items = _cursor.getString(_cursorIndexOfItems);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released whether or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
