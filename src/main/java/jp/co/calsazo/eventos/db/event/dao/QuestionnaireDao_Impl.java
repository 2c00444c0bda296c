/*
 * Stores and reads rows of the questionnaire table for QuestionnaireDao through a Room database;
 * each row pairs an integer content_id with a contents string. Writes run inside a transaction
 * opened on the shared database and commit only if no exception escapes. insert uses INSERT OR
 * REPLACE, delete removes a row by content_id, and deleteAll reuses one cached statement. Both
 * reads map at most the first result row into a QuestionnaireEntity and return null when the
 * cursor is empty, closing the cursor and releasing the pooled query in every case.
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

import jp.co.calsazo.eventos.db.event.entity.QuestionnaireEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionnaireDao_Impl implements QuestionnaireDao {
  private final RoomDatabase __db;

  // Binds content_id and then contents; OR REPLACE means a row that clashes on a key constraint is
  // replaced instead of raising an error.
  private final EntityInsertionAdapter<QuestionnaireEntity> __insertionAdapterOfQuestionnaireEntity;

  // Matches rows on content_id only; the contents of the passed entity do not affect which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<QuestionnaireEntity> __deletionAdapterOfQuestionnaireEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QuestionnaireDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionnaireEntity = new EntityInsertionAdapter<QuestionnaireEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `questionnaire` (`content_id`,`contents`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null contents is stored as SQL NULL, because bindString needs a non-null value.
        if (value.contents == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.contents);
        }
      }
    };
    this.__deletionAdapterOfQuestionnaireEntity = new EntityDeletionOrUpdateAdapter<QuestionnaireEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `questionnaire` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM questionnaire";
        return _query;
      }
    };
  }

  @Override
  public void insert(QuestionnaireEntity... maps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers every entity in maps, so a single failure rolls back the whole
      // batch.
      __insertionAdapterOfQuestionnaireEntity.insert(maps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(QuestionnaireEntity map) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose content_id matches no row changes nothing and raises no error.
      __deletionAdapterOfQuestionnaireEntity.handle(map);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The cached statement is acquired before the transaction and released in finally after it, so
    // it is returned even when the delete throws.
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
  public QuestionnaireEntity getAll() {
    final String _sql = "SELECT * FROM questionnaire";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final QuestionnaireEntity _result;
      // Only the first row is used; with no ORDER BY, SQLite decides which row that is, and an
      // empty table gives null.
      if(_cursor.moveToFirst()) {
        _result = new QuestionnaireEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _result.contents = null;
        } else {
          _result.contents = _cursor.getString(_cursorIndexOfContents);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs after the entity is built, so the returned value is not affected by closing the
      // cursor.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuestionnaireEntity findByContentId(int contentId) {
    final String _sql = "SELECT * FROM questionnaire WHERE content_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With contentId 3 bound here, the query returns rows whose content_id is 3, and the method
    // keeps only the first of them.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final QuestionnaireEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new QuestionnaireEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _result.contents = null;
        } else {
          _result.contents = _cursor.getString(_cursorIndexOfContents);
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

  // No converters are needed: content_id is read as an int and contents as a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
