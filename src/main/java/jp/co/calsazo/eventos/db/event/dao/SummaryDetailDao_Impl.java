/*
 * Implements SummaryDetailDao on a RoomDatabase for the two-column summary_details table:
 * content_id and a nullable text content. Inserts, single deletes and deleteAllWidget each run in
 * a transaction that commits only when setTransactionSuccessful is reached. The writes use
 * adapters and a shared statement built once in the constructor. getContentByStampId maps the
 * first row matching content_id into a SummaryDetailEntity, or returns null when there is none.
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

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.SummaryDetailEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SummaryDetailDao_Impl implements SummaryDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SummaryDetailEntity> __insertionAdapterOfSummaryDetailEntity;

  private final EntityDeletionOrUpdateAdapter<SummaryDetailEntity> __deletionAdapterOfSummaryDetailEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWidget;

  public SummaryDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, inserting an entity that conflicts on a key overwrites the stored row
    // instead of failing.
    this.__insertionAdapterOfSummaryDetailEntity = new EntityInsertionAdapter<SummaryDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `summary_details` (`content_id`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SummaryDetailEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null content is stored as SQL NULL rather than as text, and reads back as null in
        // getContentByStampId.
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
      }
    };
    // Deletes by content_id only; the content field of the entity passed in is ignored.
    this.__deletionAdapterOfSummaryDetailEntity = new EntityDeletionOrUpdateAdapter<SummaryDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `summary_details` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SummaryDetailEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAllWidget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM summary_details";
        return _query;
      }
    };
  }

  @Override
  public void insertContent(SummaryDetailEntity... content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is inserted inside this one transaction, so they all commit together or not
      // at all.
      __insertionAdapterOfSummaryDetailEntity.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SummaryDetailEntity widget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a content_id with no row changes nothing and raises no error.
      __deletionAdapterOfSummaryDetailEntity.handle(widget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWidget() {
    __db.assertNotSuspendingTransaction();
    // Paired with the release in the finally block, so the one compiled statement can be handed
    // out again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWidget.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWidget.release(_stmt);
    }
  }

  @Override
  public SummaryDetailEntity getContentByStampId(int contentId) {
    final String _sql = "SELECT * FROM summary_details WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    // Queries without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final SummaryDetailEntity _result;
      // Only the first row is mapped; an empty result returns null.
      if(_cursor.moveToFirst()) {
        _result = new SummaryDetailEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // isNull is checked first, so a stored NULL stays null instead of being read through
        // getString.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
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

  // Empty: both columns are plain int and String values needing no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
