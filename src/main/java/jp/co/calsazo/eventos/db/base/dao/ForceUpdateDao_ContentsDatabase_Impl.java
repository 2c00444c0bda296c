/*
 * Keeps the force update setting in `force_update`: an Android version id, a store URL, a message
 * text and a row id. The constructor prepares an insert adapter and a shared DELETE statement.
 * insert and deleteAll each run in their own transaction, and get maps the first row back to an
 * entity or returns null on an empty table. Because insert gives every entity with pk_id 0 a new
 * row, replacing the setting takes deleteAll followed by insert.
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

import jp.co.calsazo.eventos.db.base.entity.ForceUpdateEntity;

/**
 * Room DAO over `force_update`: pk_id is generated, and the field messages is stored in the
 * column `message`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ForceUpdateDao_ContentsDatabase_Impl implements ForceUpdateDao {
  // Database that all statements run on; every method blocks the calling thread.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ForceUpdateEntity> __insertionAdapterOfForceUpdateEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ForceUpdateDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfForceUpdateEntity = new EntityInsertionAdapter<ForceUpdateEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a pk_id of 0 into NULL so that SQLite assigns the key. For example,
        // pk_id 0 inserts a new row, while pk_id 3 replaces the row with key 3.
        return "INSERT OR REPLACE INTO `force_update` (`pk_id`,`android_version_id`,`android_store_url`,`message`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForceUpdateEntity value) {
        // The raw pk_id is bound, and the nullif in the SQL does the check for 0.
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.android_version_id);
        if (value.android_store_url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.android_store_url);
        }
        // The entity field messages fills the column `message`; get maps it back the same way.
        if (value.messages == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.messages);
        }
      }
    };
    // Compiled once and shared across deleteAll calls through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM force_update";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ForceUpdateEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfForceUpdateEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after endTransaction, so the shared
    // statement is not handed out while this call still uses it.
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
  public ForceUpdateEntity get() {
    // When there are several rows and no ORDER BY, SQLite decides which row LIMIT 1 returns.
    final String _sql = "SELECT * FROM force_update LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfAndroidVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_id");
      final int _cursorIndexOfAndroidStoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "android_store_url");
      // Looked up by the column name `message`, not by the field name.
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final ForceUpdateEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ForceUpdateEntity();
        // pk_id and android_version_id are read without a null check because the fields are
        // primitive ints.
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.android_version_id = _cursor.getInt(_cursorIndexOfAndroidVersionId);
        if (_cursor.isNull(_cursorIndexOfAndroidStoreUrl)) {
          _result.android_store_url = null;
        } else {
          _result.android_store_url = _cursor.getString(_cursorIndexOfAndroidStoreUrl);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _result.messages = null;
        } else {
          _result.messages = _cursor.getString(_cursorIndexOfMessage);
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

  // No converters, because every field is an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
