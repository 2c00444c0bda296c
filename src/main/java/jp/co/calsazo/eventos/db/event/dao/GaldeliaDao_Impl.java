/*
 * Implements GaldeliaDao over the galdelia_cooperation table with an insertion adapter, a deletion
 * adapter and a shared delete-all statement, all created once per RoomDatabase in the constructor.
 * Writes run inside a transaction that commits only once setTransactionSuccessful is reached, so
 * an exception leaves the table unchanged. Each of the three reads acquires a pooled query, maps
 * columns found by name into GaldeliaEntity objects, and closes the cursor and releases the query
 * in finally. getAll yields an empty list for an empty table, while getOne and getByContentId
 * yield null.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.GaldeliaEntity;

/**
 * Room-generated implementation of GaldeliaDao; change the entity or interface and regenerate
 * rather than editing this file.
 */
@SuppressWarnings("unchecked")
public final class GaldeliaDao_Impl implements GaldeliaDao {
  /**
   * Every statement and query in this class runs on this database, so all calls through this DAO
   * share its connection and transaction state.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GaldeliaEntity> __insertionAdapterOfGaldeliaEntity;

  private final EntityDeletionOrUpdateAdapter<GaldeliaEntity> __deletionAdapterOfGaldeliaEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GaldeliaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGaldeliaEntity = new EntityInsertionAdapter<GaldeliaEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a pk_id of 0 into NULL, so an entity still holding the default 0 gets
        // a key assigned by SQLite instead of colliding on 0. For example, pk_id 0 inserts a fresh
        // row, while pk_id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `galdelia_cooperation` (`pk_id`,`content_id`,`activation_key`,`secret_key`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GaldeliaEntity value) {
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        // Null strings are bound with bindNull because bindString rejects null; the read methods
        // map SQL NULL back to null through isNull.
        if (value.activation_key == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.activation_key);
        }
        if (value.secret_key == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.secret_key);
        }
      }
    };
    this.__deletionAdapterOfGaldeliaEntity = new EntityDeletionOrUpdateAdapter<GaldeliaEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion keys on pk_id alone, so the entity must carry the pk_id stored in the table,
        // such as one read back through getAll, for any row to be removed.
        return "DELETE FROM `galdelia_cooperation` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GaldeliaEntity value) {
        stmt.bindLong(1, value.pk_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM galdelia_cooperation";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GaldeliaEntity... Entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for every entity in the array, and the enclosing
      // transaction makes the batch all-or-nothing.
      __insertionAdapterOfGaldeliaEntity.insert(Entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GaldeliaEntity Entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds pk_id and runs the delete; a missing row is not an error and simply deletes
      // nothing.
      __deletionAdapterOfGaldeliaEntity.handle(Entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the try but released in finally after endTransaction, so
    // it returns to the shared holder even when the delete throws.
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
  public List<GaldeliaEntity> getAll() {
    final String _sql = "SELECT * FROM galdelia_cooperation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in the table does not matter, but a renamed or
      // missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfActivationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_key");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_key");
      // getCount presizes the list to the row count, so the list does not grow during the loop.
      final List<GaldeliaEntity> _result = new ArrayList<GaldeliaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GaldeliaEntity _item;
        _item = new GaldeliaEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfActivationKey)) {
          _item.activation_key = null;
        } else {
          _item.activation_key = _cursor.getString(_cursorIndexOfActivationKey);
        }
        if (_cursor.isNull(_cursorIndexOfSecretKey)) {
          _item.secret_key = null;
        } else {
          _item.secret_key = _cursor.getString(_cursorIndexOfSecretKey);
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
  public GaldeliaEntity getOne() {
    final String _sql = "SELECT * FROM galdelia_cooperation LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfActivationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_key");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_key");
      final GaldeliaEntity _result;
      // moveToFirst is false only for an empty result, and that is the only way this method
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new GaldeliaEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfActivationKey)) {
          _result.activation_key = null;
        } else {
          _result.activation_key = _cursor.getString(_cursorIndexOfActivationKey);
        }
        if (_cursor.isNull(_cursorIndexOfSecretKey)) {
          _result.secret_key = null;
        } else {
          _result.secret_key = _cursor.getString(_cursorIndexOfSecretKey);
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

  @Override
  public GaldeliaEntity getByContentId(int contentId) {
    final String _sql = "SELECT * FROM galdelia_cooperation WHERE content_id=?";
    // The 1 sizes the pooled query for one bound argument, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfActivationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_key");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_key");
      final GaldeliaEntity _result;
      // If several rows share the content id, only the first one returned is mapped; if there are
      // none, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new GaldeliaEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfActivationKey)) {
          _result.activation_key = null;
        } else {
          _result.activation_key = _cursor.getString(_cursorIndexOfActivationKey);
        }
        if (_cursor.isNull(_cursorIndexOfSecretKey)) {
          _result.secret_key = null;
        } else {
          _result.secret_key = _cursor.getString(_cursorIndexOfSecretKey);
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
   * Empty, because pk_id and content_id are ints and both keys are Strings, so no type converter
   * is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
