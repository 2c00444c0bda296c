/*
 * Implements InformationBaseDao on the information_base table, where a content_id sits beside
 * three list_-prefixed columns that flatten the entity's nested List object. The insert, delete
 * and delete-all statements are built once in the constructor against the RoomDatabase passed in,
 * and every write runs inside its own transaction on it. Reads run a pooled query and rebuild each
 * entity from the cursor. The nested List is recreated only when at least one of its three columns
 * holds a value, so a null List survives the round trip.
 */
package jp.co.calsazo.eventos.db.base.dao;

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

import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InformationBaseDao_ContentsDatabase_Impl implements InformationBaseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InformationBaseEntity> __insertionAdapterOfInformationBaseEntity;

  private final EntityDeletionOrUpdateAdapter<InformationBaseEntity> __deletionAdapterOfInformationBaseEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InformationBaseDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInformationBaseEntity = new EntityInsertionAdapter<InformationBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // The nested List becomes three flat columns beside content_id; REPLACE overwrites a row
        // that conflicts on a key instead of throwing.
        return "INSERT OR REPLACE INTO `information_base` (`content_id`,`list_title`,`list_thumbnail_visible`,`list_date_visible`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationBaseEntity value) {
        // content_id is a primitive int, so it is always bound as a number, never as NULL.
        stmt.bindLong(1, value.content_id);
        final InformationBaseEntity.List _tmpList = value.list;
        // A null list binds NULL to all three list columns, which reads back as a null list. A
        // present list always writes 0 or 1 for the flags, so even a List with a null title and
        // both flags false is stored as (NULL, 0, 0) and reads back non-null.
        if (_tmpList != null) {
          if (_tmpList.title == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpList.title);
          }
          // Booleans are stored as integers, true as 1 and false as 0.
          final int _tmp = _tmpList.thumbnail_visible ? 1 : 0;
          stmt.bindLong(3, _tmp);
          final int _tmp_1 = _tmpList.date_visible ? 1 : 0;
          stmt.bindLong(4, _tmp_1);
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
        }
      }
    };
    this.__deletionAdapterOfInformationBaseEntity = new EntityDeletionOrUpdateAdapter<InformationBaseEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `information_base` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationBaseEntity value) {
        // Deletion matches on content_id alone, and the list fields of the passed entity play no
        // part.
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM information_base";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InformationBaseEntity... informationBaseEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch is atomic: an exception from any entity skips setTransactionSuccessful, so
      // endTransaction rolls every row back.
      __insertionAdapterOfInformationBaseEntity.insert(informationBaseEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InformationBaseEntity informationBaseEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A content_id with no stored row deletes zero rows without throwing.
      __deletionAdapterOfInformationBaseEntity.handle(informationBaseEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally after endTransaction, so a failed delete still
    // hands it back for reuse.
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
  public List<InformationBaseEntity> getAll() {
    final String _sql = "SELECT * FROM information_base";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name; a renamed or missing column throws rather than
      // reading a wrong slot.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_thumbnail_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_date_visible");
      final List<InformationBaseEntity> _result = new ArrayList<InformationBaseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InformationBaseEntity _item;
        final InformationBaseEntity.List _tmpList;
        // The List stays null only when all three of its columns are NULL; any single value among
        // them causes a List to be built.
        if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfThumbnailVisible) && _cursor.isNull(_cursorIndexOfDateVisible)) {
          _tmpList = null;
        } else {
          _tmpList = new InformationBaseEntity.List();
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpList.title = null;
          } else {
            _tmpList.title = _cursor.getString(_cursorIndexOfTitle);
          }
          final int _tmp;
          // Android's cursor returns 0 from getInt on a NULL column, so a row with list_title
          // "News" and NULL flags reads back with both flags false.
          _tmp = _cursor.getInt(_cursorIndexOfThumbnailVisible);
          // Any nonzero value counts as true; a stored 2, for example, reads as true.
          _tmpList.thumbnail_visible = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDateVisible);
          _tmpList.date_visible = _tmp_1 != 0;
        }
        _item = new InformationBaseEntity();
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
  public InformationBaseEntity getByContentId(final int contentId) {
    final String _sql = "SELECT * FROM information_base WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The int argument is bound as a long to position 1, the query's only placeholder.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_thumbnail_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_date_visible");
      final InformationBaseEntity _result;
      // Only the first row is read, so other rows with the same content_id are ignored; with no
      // match the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final InformationBaseEntity.List _tmpList;
        if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfThumbnailVisible) && _cursor.isNull(_cursorIndexOfDateVisible)) {
          _tmpList = null;
        } else {
          _tmpList = new InformationBaseEntity.List();
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpList.title = null;
          } else {
            _tmpList.title = _cursor.getString(_cursorIndexOfTitle);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfThumbnailVisible);
          _tmpList.thumbnail_visible = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDateVisible);
          _tmpList.date_visible = _tmp_1 != 0;
        }
        _result = new InformationBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.list = _tmpList;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query object after the cursor is closed, even when mapping throws.
      _statement.release();
    }
  }

  // Declares that no type converters are needed by returning an empty immutable list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
