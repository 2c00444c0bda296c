/*
 * Maps InformationWidgetEntity objects to and from rows of the information_widget table in a Room
 * database, storing each boolean flag as an integer. The constructor builds three reusable
 * statements for insert-or-replace, delete-by-id and clear-all, and each shares the database
 * passed in. Every write method wraps its statement in a transaction that rolls back if the
 * statement throws. Both read methods borrow a pooled query, map the cursor and return the query
 * to the pool. All public methods block the calling thread and refuse to run inside a suspending
 * transaction.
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

import jp.co.calsazo.eventos.db.base.entity.InformationWidgetEntity;

@SuppressWarnings("unchecked")
public final class InformationWidgetDao_PortalDatabase_Impl implements InformationWidgetDao {
  /**
   * Shared by all adapters and queries below and fixed at construction.
   */
  private final RoomDatabase __db;

  /**
   * Reused across insert calls; a single instance binds and executes one row per entity.
   */
  private final EntityInsertionAdapter<InformationWidgetEntity> __insertionAdapterOfInformationWidgetEntity;

  /**
   * Selects the row to remove by content_id alone, so an entity holding only the right id deletes
   * the stored row.
   */
  private final EntityDeletionOrUpdateAdapter<InformationWidgetEntity> __deletionAdapterOfInformationWidgetEntity;

  /**
   * Pooled statement that must be released after every use, including after failures.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InformationWidgetDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInformationWidgetEntity = new EntityInsertionAdapter<InformationWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // A row conflicting on a unique key is overwritten instead of causing an error, so
        // repeated inserts of the same entity act as updates.
        return "INSERT OR REPLACE INTO `information_widget` (`content_id`,`number_of_display`,`title_visible`,`thumbnail_visible`,`sentence_visible`,`date_visible`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationWidgetEntity value) {
        // Index n here binds the nth column listed in the INSERT text, counting from 1.
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.number_of_display);
        final int _tmp;
        // true is stored as 1 and false as 0, because SQLite has no boolean column type.
        _tmp = value.title_visible ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.thumbnail_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.sentence_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.date_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
      }
    };
    this.__deletionAdapterOfInformationWidgetEntity = new EntityDeletionOrUpdateAdapter<InformationWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // No matching row leaves the table unchanged without error.
        return "DELETE FROM `information_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM information_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InformationWidgetEntity... params) {
    // Throws first if the database is in a suspending transaction, since the work below blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs batch shares one transaction, so one failing entity undoes the others;
      // zero entities commit nothing.
      __insertionAdapterOfInformationWidgetEntity.insert(params);
      __db.setTransactionSuccessful();
    } finally {
      // Without the success flag, which is set only when insert returns normally, this rolls the
      // batch back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InformationWidgetEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds content_id from the entity and runs the single-row delete.
      __deletionAdapterOfInformationWidgetEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction so the finally block always has a statement to return.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears every row; on an already empty table zero rows are affected.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned only after the transaction has ended, whether it committed or not.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<InformationWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM information_widget";
    // Zero bind arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once; if the table lacks a column, this throws
      // before any row is read.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfSentenceVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "date_visible");
      // Capacity matches the row count; with no rows the method returns an empty list.
      final List<InformationWidgetEntity> _result = new ArrayList<InformationWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InformationWidgetEntity _item;
        _item = new InformationWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTitleVisible);
        // Any non-zero value counts as true, for example 1 or 5, and only 0 gives false.
        _item.title_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _item.thumbnail_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSentenceVisible);
        _item.sentence_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDateVisible);
        _item.date_visible = _tmp_3 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs after the cursor closes, even if reading a row threw, so the pooled query always goes
      // back.
      _statement.release();
    }
  }

  @Override
  public InformationWidgetEntity getByContentId(final int contentId) {
    final String _sql = "SELECT * FROM information_widget WHERE content_id=?";
    // One bind argument, the content_id being looked up.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfSentenceVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "date_visible");
      final InformationWidgetEntity _result;
      // If several rows matched, only the first is turned into an entity.
      if(_cursor.moveToFirst()) {
        _result = new InformationWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTitleVisible);
        _result.title_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _result.thumbnail_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSentenceVisible);
        _result.sentence_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDateVisible);
        _result.date_visible = _tmp_3 != 0;
      } else {
        // Returns null when no row has this content_id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because the flags are mapped to and from integers in place.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
