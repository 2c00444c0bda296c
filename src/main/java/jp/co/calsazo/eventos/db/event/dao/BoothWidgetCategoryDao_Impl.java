/*
 * Implements the booth widget category storage on the booth_widget_category table. The constructor
 * builds an insertion adapter, a deletion adapter keyed on pk_id and a reusable DELETE-all
 * statement, all tied to the shared database. Each write runs inside its own transaction. Each
 * read maps cursor columns by name into new entities and releases the pooled query in finally.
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

import jp.co.calsazo.eventos.db.event.entity.BoothWidgetCategoryEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BoothWidgetCategoryDao_Impl implements BoothWidgetCategoryDao {
  // Database shared by the adapters, the shared statement and the queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BoothWidgetCategoryEntity> __insertionAdapterOfBoothWidgetCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<BoothWidgetCategoryEntity> __deletionAdapterOfBoothWidgetCategoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BoothWidgetCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBoothWidgetCategoryEntity = new EntityInsertionAdapter<BoothWidgetCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // A pk_id of 0 is sent as NULL through nullif. Any other pk_id replaces the existing row
        // with that key.
        return "INSERT OR REPLACE INTO `booth_widget_category` (`pk_id`,`content_id`,`category_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoothWidgetCategoryEntity value) {
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.category_id);
      }
    };
    // Deletion matches on pk_id only; the entity's content_id and category_id are ignored. If the
    // pk_id matches no row, nothing is deleted.
    this.__deletionAdapterOfBoothWidgetCategoryEntity = new EntityDeletionOrUpdateAdapter<BoothWidgetCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `booth_widget_category` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoothWidgetCategoryEntity value) {
        stmt.bindLong(1, value.pk_id);
      }
    };
    // SharedSQLiteStatement keeps one compiled DELETE for reuse across calls instead of compiling
    // the SQL each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM booth_widget_category";
        return _query;
      }
    };
  }

  @Override
  public void insert(BoothWidgetCategoryEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBoothWidgetCategoryEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(BoothWidgetCategoryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's pk_id and runs the DELETE inside the open transaction, which is
      // rolled back if it throws.
      __deletionAdapterOfBoothWidgetCategoryEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is handed back even when the delete throws.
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
  public List<BoothWidgetCategoryEntity> getAll() {
    // There is no ORDER BY, so rows come back in whatever order SQLite produces.
    final String _sql = "SELECT * FROM booth_widget_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name; a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final List<BoothWidgetCategoryEntity> _result = new ArrayList<BoothWidgetCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothWidgetCategoryEntity _item;
        _item = new BoothWidgetCategoryEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.category_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothWidgetCategoryEntity> getByContentId(int contentId) {
    final String _sql = "SELECT * FROM booth_widget_category WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      // The list is sized from the row count; when no row has this content id, the method returns
      // an empty list, never null.
      final List<BoothWidgetCategoryEntity> _result = new ArrayList<BoothWidgetCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothWidgetCategoryEntity _item;
        _item = new BoothWidgetCategoryEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.category_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because these entities need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
