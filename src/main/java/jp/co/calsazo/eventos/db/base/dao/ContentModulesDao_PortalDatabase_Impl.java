/*
 * Stores and looks up ContentModulesEntity rows in content_modules on the RoomDatabase passed to
 * the constructor. A single INSERT OR REPLACE adapter, prepared once, writes whole batches inside
 * one transaction. Lookups by content, by module, or by both fill a pooled RoomSQLiteQuery and
 * read the two int columns from the cursor. Single-row lookups give null on no match, the module
 * lookup gives an empty list, and cursors and queries are always released in finally.
 */
package jp.co.calsazo.eventos.db.base.dao;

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

import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;

/**
 * Room DAO over `content_modules`: the module of each content, keyed by content_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentModulesDao_PortalDatabase_Impl implements ContentModulesDao {
  private final RoomDatabase __db;

  // Created once here and shared by all insert calls.
  private final EntityInsertionAdapter<ContentModulesEntity> __insertionAdapterOfContentModulesEntity;

  public ContentModulesDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentModulesEntity = new EntityInsertionAdapter<ContentModulesEntity>(__db) {
      @Override
      public String createQuery() {
        // An existing content_id is replaced, not duplicated: (4, 2) followed by (4, 6) leaves
        // only (4, 6), so a content has one module.
        return "INSERT OR REPLACE INTO `content_modules` (`content_id`,`module_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentModulesEntity value) {
        // Two plain ints, bound as longs, with no null handling needed.
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.module_id);
      }
    };
  }

  @Override
  public void insert(final ContentModulesEntity... entitys) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Everything in entitys goes in together. A throw leaves setTransactionSuccessful uncalled,
    // and endTransaction rolls the batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentModulesEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ContentModulesEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM content_modules WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    // An uncopied cursor with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolved once by name; a missing column throws.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final ContentModulesEntity _result;
      // Reads the first row only and returns null when there is none.
      if(_cursor.moveToFirst()) {
        _result = new ContentModulesEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.module_id = _cursor.getInt(_cursorIndexOfModuleId);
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
  public List<ContentModulesEntity> getByModuleId(final int module_id) {
    final String _sql = "SELECT * FROM content_modules WHERE module_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, module_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      // Presized to the row count; an unused module_id gives an empty list.
      final List<ContentModulesEntity> _result = new ArrayList<ContentModulesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContentModulesEntity _item;
        _item = new ContentModulesEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.module_id = _cursor.getInt(_cursorIndexOfModuleId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ContentModulesEntity getByContentModuleId(final int content_id, final int module_id) {
    final String _sql = "SELECT * FROM content_modules WHERE content_id=? AND module_id=?";
    // The two placeholders are bound in order: content_id, then module_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, module_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final ContentModulesEntity _result;
      // A match needs both ids. A content registered under a different module returns null here.
      if(_cursor.moveToFirst()) {
        _result = new ContentModulesEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.module_id = _cursor.getInt(_cursorIndexOfModuleId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, because no column needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
