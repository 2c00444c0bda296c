/*
 * Writes and reads `contents_info` rows in the RoomDatabase passed to the constructor; each row
 * holds a content_id with its title and widget title. The constructor builds one insert adapter
 * that binds the three fields in column order, and insert runs it for every entity in one
 * transaction. getById maps a whole row back to an entity. getTitleById selects only the title, so
 * it reads column 0 instead of looking the column up by name. Both lookups return null when no row
 * has the id.
 */
package jp.co.calsazo.eventos.db.base.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity;

/**
 * Room DAO over `contents_info`: the title and widget title of each content.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentsInfoDao_ContentsDatabase_Impl implements ContentsInfoDao {
  // Database that all statements run on; every call blocks the calling thread.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContentsInfoEntity> __insertionAdapterOfContentsInfoEntity;

  public ContentsInfoDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 3 follow the column list: content_id, title, widget_title.
    this.__insertionAdapterOfContentsInfoEntity = new EntityInsertionAdapter<ContentsInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `contents_info` (`content_id`,`title`,`widget_title`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentsInfoEntity value) {
        // content_id is a primitive int, so it is always bound and never NULL.
        stmt.bindLong(1, value.content_id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.widget_title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.widget_title);
        }
      }
    };
  }

  @Override
  public void insert(final ContentsInfoEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers all entities. If any insert throws, setTransactionSuccessful is
    // skipped and every row of the call is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentsInfoEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ContentsInfoEntity getById(final int content_id) {
    final String _sql = "SELECT * FROM contents_info WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    // Throws if called inside a coroutine-based Room transaction, which this blocking read cannot
    // join.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index lookup throws if the result lacks that column.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfWidgetTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_title");
      final ContentsInfoEntity _result;
      // Only the first matching row is read; no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new ContentsInfoEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfWidgetTitle)) {
          _result.widget_title = null;
        } else {
          _result.widget_title = _cursor.getString(_cursorIndexOfWidgetTitle);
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
  public String getTitleById(final int content_id) {
    final String _sql = "SELECT title FROM contents_info WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // A row whose title is NULL also yields null, so a null result does not prove the content is
      // missing.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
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

  // Empty, because int and String fields need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
