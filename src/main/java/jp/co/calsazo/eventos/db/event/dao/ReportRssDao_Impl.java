/*
 * Stores a url and its xml text per content id in the report_rss table and reads them back, on top
 * of the RoomDatabase passed to the constructor. The constructor prepares four reusable write
 * statements: an upsert of the whole row, a delete keyed by content_id, an xml-only update and an
 * unfiltered delete. Each write binds its values and executes inside its own transaction, while
 * getById runs a one-off query and copies the first matching row into a ReportRssEntity.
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

import jp.co.calsazo.eventos.db.event.entity.ReportRssEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportRssDao_Impl implements ReportRssDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReportRssEntity> __insertionAdapterOfReportRssEntity;

  private final EntityDeletionOrUpdateAdapter<ReportRssEntity> __deletionAdapterOfReportRssEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateXml;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReportRssDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportRssEntity = new EntityInsertionAdapter<ReportRssEntity>(__db) {
      @Override
      public String createQuery() {
        // Replacing on conflict lets insert both add a report and overwrite one already stored
        // under the same key.
        return "INSERT OR REPLACE INTO `report_rss` (`content_id`,`url`,`xml`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportRssEntity value) {
        stmt.bindLong(1, value.content_id);
        // url and xml are both nullable and stored as SQL NULL when absent; getById restores them
        // as null.
        if (value.url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.url);
        }
        if (value.xml == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.xml);
        }
      }
    };
    this.__deletionAdapterOfReportRssEntity = new EntityDeletionOrUpdateAdapter<ReportRssEntity>(__db) {
      @Override
      public String createQuery() {
        // Only content_id is bound, so a delete needs just the key field of each entity.
        return "DELETE FROM `report_rss` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportRssEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfUpdateXml = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is xml first, then content_id, which is why updateXml binds index 1 to
        // xml and index 2 to the id.
        final String _query = "UPDATE report_rss SET xml =? WHERE content_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report_rss";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ReportRssEntity... reportRssEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReportRssEntity.insert(reportRssEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ReportRssEntity... reportRssEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each given entity by its content_id within the one transaction; ids with no stored
      // row change nothing.
      __deletionAdapterOfReportRssEntity.handleMultiple(reportRssEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateXml(final int content_id, final String xml) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and returned in finally, so the shared statement is free for the
    // next call even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateXml.acquire();
    int _argIndex = 1;
    // A null xml sets the column to NULL rather than skipping the update.
    if (xml == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, xml);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, content_id);
    // The UPDATE only touches an existing row: for a content_id not yet stored it changes zero
    // rows and creates nothing, so insert must come first.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateXml.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every report row is removed in one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ReportRssEntity getById(final int contentId) {
    final String _sql = "SELECT * FROM report_rss  WHERE content_id = ?";
    // Pooled query with one bind argument, released in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfXml = CursorUtil.getColumnIndexOrThrow(_cursor, "xml");
      final ReportRssEntity _result;
      // Reads only the first row; if none matches the id, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new ReportRssEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // isNull is checked first so a stored NULL stays null instead of being read through
        // getString.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfXml)) {
          _result.xml = null;
        } else {
          _result.xml = _cursor.getString(_cursorIndexOfXml);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
