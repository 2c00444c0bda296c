/*
 * Stores and reads rows of the questionnaire_answer_finished table through a Room database; each
 * row carries only a contentId. Inserts go through an INSERT OR REPLACE adapter inside a
 * transaction. The two deletes reuse cached statements, which are acquired before their
 * transaction and released after it. The lookup maps the first matching row to an entity or
 * returns null. Each write commits only if no exception escapes, and each read closes its cursor
 * and releases its pooled query in a finally block.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerFinishedEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionnaireAnswerFinishedDao_Impl implements QuestionnaireAnswerFinishedDao {
  private final RoomDatabase __db;

  // Binds contentId as the only column; with OR REPLACE, a row that conflicts on a key constraint
  // is replaced instead of causing an error.
  private final EntityInsertionAdapter<QuestionnaireAnswerFinishedEntity> __insertionAdapterOfQuestionnaireAnswerFinishedEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByContentId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QuestionnaireAnswerFinishedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionnaireAnswerFinishedEntity = new EntityInsertionAdapter<QuestionnaireAnswerFinishedEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `questionnaire_answer_finished` (`contentId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireAnswerFinishedEntity value) {
        stmt.bindLong(1, value.contentId);
      }
    };
    this.__preparedStmtOfDeleteByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM questionnaire_answer_finished WHERE contentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM questionnaire_answer_finished";
        return _query;
      }
    };
  }

  @Override
  public void insert(QuestionnaireAnswerFinishedEntity... maps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities commit together, or on any failure none of them do, because the success mark
      // is skipped.
      __insertionAdapterOfQuestionnaireAnswerFinishedEntity.insert(maps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByContentId(int contentId) {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in finally after it ends, so the cached
    // statement is free for the next call even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentId.acquire();
    int _argIndex = 1;
    // With contentId 12 the statement removes every row whose contentId is 12.
    _stmt.bindLong(_argIndex, contentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByContentId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public QuestionnaireAnswerFinishedEntity findByContentId(int contentId) {
    final String _sql = "SELECT * FROM questionnaire_answer_finished WHERE contentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final QuestionnaireAnswerFinishedEntity _result;
      // Only the first row is read; because the entity holds just contentId, a match returns an
      // entity carrying the queried id and no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new QuestionnaireAnswerFinishedEntity();
        _result.contentId = _cursor.getInt(_cursorIndexOfContentId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the only column is an integer, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
