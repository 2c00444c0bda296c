/*
 * Implements FavoriteContentsDao by mapping between FavoriteContentsEntity and the flat
 * favorite_contents row. On insert the nested Items object is spread over the title and
 * target_content_id columns, and on read it is rebuilt from them. All three reads share the same
 * column-to-field mapping and differ only in their WHERE clause and in returning a list or a
 * single row. The insert runs in a transaction, and every read closes its cursor and releases its
 * query in finally.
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

import jp.co.calsazo.eventos.db.event.entity.FavoriteContentsEntity;

/**
 * Room DAO over `favorite_contents`: pk_id is generated, and the items object is stored in the
 * `title` and `target_content_id` columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteContentsDao_Impl implements FavoriteContentsDao {
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the entity-to-column binding that insert uses.
  private final EntityInsertionAdapter<FavoriteContentsEntity> __insertionAdapterOfFavoriteContentsEntity;

  public FavoriteContentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once in the constructor and reused by every insert call.
    this.__insertionAdapterOfFavoriteContentsEntity = new EntityInsertionAdapter<FavoriteContentsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a pk_id of 0 into NULL, so SQLite assigns the key. A new entity with
        // pk_id 0 gets a fresh id, while pk_id 12 replaces the existing row 12.
        return "INSERT OR REPLACE INTO `favorite_contents` (`pk_id`,`favorite_contents_id`,`content_id`,`priority`,`title`,`target_content_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteContentsEntity value) {
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.favorite_contents_id);
        stmt.bindLong(3, value.content_id);
        stmt.bindLong(4, value.priority);
        final FavoriteContentsEntity.Items _tmpItems = value.items;
        // A null items stores NULL in both columns. A non-null items always stores
        // target_content_id as a number, so it reads back as a non-null Items even when title is
        // null.
        if (_tmpItems != null) {
          if (_tmpItems.title == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpItems.title);
          }
          stmt.bindLong(6, _tmpItems.target_content_id);
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
  }

  @Override
  public void insert(final FavoriteContentsEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole array, so a failure on any entity rolls all of them back.
      __insertionAdapterOfFavoriteContentsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FavoriteContentsEntity> getAll() {
    final String _sql = "SELECT * FROM favorite_contents ORDER BY priority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name once per query, before the loop, and each row is then read by
      // index.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfFavoriteContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_contents_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTargetContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_id");
      // Sized from the row count. An empty table returns an empty list, never null.
      final List<FavoriteContentsEntity> _result = new ArrayList<FavoriteContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteContentsEntity _item;
        final FavoriteContentsEntity.Items _tmpItems;
        // Items is rebuilt only when at least one of its columns is non-null, mirroring the insert
        // side. (NULL, NULL) gives a null items, while (NULL, 7) gives an Items with a null title
        // and target_content_id 7.
        if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfTargetContentId)) {
          _tmpItems = null;
        } else {
          _tmpItems = new FavoriteContentsEntity.Items();
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpItems.title = null;
          } else {
            _tmpItems.title = _cursor.getString(_cursorIndexOfTitle);
          }
          // Read without a null check. Rows written by insert never pair a NULL target_content_id
          // with a non-null title.
          _tmpItems.target_content_id = _cursor.getInt(_cursorIndexOfTargetContentId);
        }
        _item = new FavoriteContentsEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.favorite_contents_id = _cursor.getInt(_cursorIndexOfFavoriteContentsId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        // items stays null when both item columns were NULL, so callers must check it before use.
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
  public List<FavoriteContentsEntity> getByContentId(final int content_id) {
    // Uses the same mapping as getAll, narrowed to one content_id bound as the only argument.
    final String _sql = "SELECT * FROM favorite_contents WHERE content_id=? ORDER BY priority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfFavoriteContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_contents_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTargetContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_id");
      final List<FavoriteContentsEntity> _result = new ArrayList<FavoriteContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteContentsEntity _item;
        final FavoriteContentsEntity.Items _tmpItems;
        if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfTargetContentId)) {
          _tmpItems = null;
        } else {
          _tmpItems = new FavoriteContentsEntity.Items();
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpItems.title = null;
          } else {
            _tmpItems.title = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpItems.target_content_id = _cursor.getInt(_cursorIndexOfTargetContentId);
        }
        _item = new FavoriteContentsEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.favorite_contents_id = _cursor.getInt(_cursorIndexOfFavoriteContentsId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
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
  public FavoriteContentsEntity getById(final int id) {
    // Only the first matching row is mapped. If several rows share the favorite_contents_id, the
    // cursor's first one wins.
    final String _sql = "SELECT * FROM favorite_contents WHERE favorite_contents_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfFavoriteContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_contents_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTargetContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_id");
      final FavoriteContentsEntity _result;
      // moveToFirst is false when nothing matches, which leads to the null result.
      if(_cursor.moveToFirst()) {
        final FavoriteContentsEntity.Items _tmpItems;
        if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfTargetContentId)) {
          _tmpItems = null;
        } else {
          _tmpItems = new FavoriteContentsEntity.Items();
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpItems.title = null;
          } else {
            _tmpItems.title = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpItems.target_content_id = _cursor.getInt(_cursorIndexOfTargetContentId);
        }
        _result = new FavoriteContentsEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.favorite_contents_id = _cursor.getInt(_cursorIndexOfFavoriteContentsId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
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

  // No type converters are needed, because Items is flattened into plain columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
