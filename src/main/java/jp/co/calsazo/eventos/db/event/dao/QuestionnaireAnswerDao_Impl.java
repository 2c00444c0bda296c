/*
 * Stores and reads rows of the questionnaire_answer table for QuestionnaireAnswerDao through a
 * Room database; each row holds a questionnaire_key, a contentId and three answer text fields. The
 * constructor builds one insert adapter, one delete adapter and two reusable delete statements,
 * all tied to the same database. Each write method runs its work inside a transaction that commits
 * only if no exception escapes. Each read method builds a pooled query, walks the cursor, copies
 * each column into a QuestionnaireAnswerEntity with SQL NULL kept as Java null, and then closes
 * the cursor and releases the query in a finally block.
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

import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionnaireAnswerDao_Impl implements QuestionnaireAnswerDao {
  // Database shared by every adapter and statement below; it supplies the transactions and query
  // execution that all methods use.
  private final RoomDatabase __db;

  // Writes each entity with INSERT OR REPLACE, so a row that clashes on a key constraint is
  // replaced instead of raising an error; values are bound in column-list order: key, contentId,
  // answerMethod, answer, additionalText.
  private final EntityInsertionAdapter<QuestionnaireAnswerEntity> __insertionAdapterOfQuestionnaireAnswerEntity;

  // Deletes by questionnaire_key alone; the other fields of the passed entity play no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<QuestionnaireAnswerEntity> __deletionAdapterOfQuestionnaireAnswerEntity;

  // Cached statement that empties the whole table; callers must acquire it and then release it so
  // that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Cached statement that removes every answer for one contentId; its single placeholder is bound
  // again on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByContentId;

  public QuestionnaireAnswerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionnaireAnswerEntity = new EntityInsertionAdapter<QuestionnaireAnswerEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `questionnaire_answer` (`questionnaire_key`,`contentId`,`answerMethod`,`answer`,`additionalText`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireAnswerEntity value) {
        // Each nullable String field is checked first and stored as SQL NULL when null, because
        // bindString needs a non-null value.
        if (value.questionnaire_key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.questionnaire_key);
        }
        // contentId gets no null check and is always bound as a long.
        stmt.bindLong(2, value.contentId);
        if (value.answerMethod == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.answerMethod);
        }
        if (value.answer == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.answer);
        }
        if (value.additionalText == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.additionalText);
        }
      }
    };
    this.__deletionAdapterOfQuestionnaireAnswerEntity = new EntityDeletionOrUpdateAdapter<QuestionnaireAnswerEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `questionnaire_answer` WHERE `questionnaire_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireAnswerEntity value) {
        // With a null key the WHERE clause compares against NULL, which is never true in SQL, so
        // no row is deleted.
        if (value.questionnaire_key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.questionnaire_key);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM questionnaire_answer";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM questionnaire_answer WHERE contentId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(QuestionnaireAnswerEntity... maps) {
    // Checks that the caller is not inside a suspending Room transaction before this method opens
    // its own blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities in maps share one transaction: if the second of three fails, the first is
      // rolled back as well, because setTransactionSuccessful is never reached.
      __insertionAdapterOfQuestionnaireAnswerEntity.insert(maps);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws; without the success mark, ending the transaction rolls
      // back the work.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(QuestionnaireAnswerEntity map) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the key-based DELETE for this one entity; an entity whose key matches no row
      // changes nothing and raises no error.
      __deletionAdapterOfQuestionnaireAnswerEntity.handle(map);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The cached statement is taken before the transaction starts and given back in the finally
    // block after the transaction ends, so it is returned even when the delete throws.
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
  public void deleteByContentId(int contentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentId.acquire();
    int _argIndex = 1;
    // The value is bound before the transaction opens; with contentId 7 the statement removes
    // every answer row whose contentId is 7, which may be many rows.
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
  public QuestionnaireAnswerEntity getAll() {
    // Only the first row the cursor yields is mapped; with no ORDER BY, SQLite decides which row
    // comes first, and an empty table gives null.
    final String _sql = "SELECT * FROM questionnaire_answer";
    // Pooled query with zero arguments; it is released only after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name; a column missing from the result throws
      // before any row is read.
      final int _cursorIndexOfQuestionnaireKey = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_key");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfAnswerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "answerMethod");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfAdditionalText = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalText");
      final QuestionnaireAnswerEntity _result;
      // moveToFirst returns false on an empty result, which selects the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new QuestionnaireAnswerEntity();
        // Each String column is tested with isNull first, so SQL NULL stays Java null instead of
        // being read through getString.
        if (_cursor.isNull(_cursorIndexOfQuestionnaireKey)) {
          _result.questionnaire_key = null;
        } else {
          _result.questionnaire_key = _cursor.getString(_cursorIndexOfQuestionnaireKey);
        }
        _result.contentId = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfAnswerMethod)) {
          _result.answerMethod = null;
        } else {
          _result.answerMethod = _cursor.getString(_cursorIndexOfAnswerMethod);
        }
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _result.answer = null;
        } else {
          _result.answer = _cursor.getString(_cursorIndexOfAnswer);
        }
        if (_cursor.isNull(_cursorIndexOfAdditionalText)) {
          _result.additionalText = null;
        } else {
          _result.additionalText = _cursor.getString(_cursorIndexOfAdditionalText);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The entity is already filled in, so closing the cursor and releasing the pooled query here
      // leave the returned value intact.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionnaireAnswerEntity> findByContentId(int contentId) {
    final String _sql = "SELECT * FROM questionnaire_answer WHERE contentId = ?";
    // The argument count of 1 matches the single placeholder bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionnaireKey = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_key");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfAnswerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "answerMethod");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfAdditionalText = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalText");
      // The list is sized from the row count up front; a contentId with no rows gives an empty
      // list, never null.
      final List<QuestionnaireAnswerEntity> _result = new ArrayList<QuestionnaireAnswerEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row in order and adds
      // one entity per row.
      while(_cursor.moveToNext()) {
        final QuestionnaireAnswerEntity _item;
        _item = new QuestionnaireAnswerEntity();
        if (_cursor.isNull(_cursorIndexOfQuestionnaireKey)) {
          _item.questionnaire_key = null;
        } else {
          _item.questionnaire_key = _cursor.getString(_cursorIndexOfQuestionnaireKey);
        }
        _item.contentId = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfAnswerMethod)) {
          _item.answerMethod = null;
        } else {
          _item.answerMethod = _cursor.getString(_cursorIndexOfAnswerMethod);
        }
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _item.answer = null;
        } else {
          _item.answer = _cursor.getString(_cursorIndexOfAnswer);
        }
        if (_cursor.isNull(_cursorIndexOfAdditionalText)) {
          _item.additionalText = null;
        } else {
          _item.additionalText = _cursor.getString(_cursorIndexOfAdditionalText);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuestionnaireAnswerEntity findByKey(String key) {
    final String _sql = "SELECT * FROM questionnaire_answer WHERE  questionnaire_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as NULL, and because = NULL matches nothing in SQL, the method then
    // returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionnaireKey = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_key");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfAnswerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "answerMethod");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfAdditionalText = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalText");
      final QuestionnaireAnswerEntity _result;
      // Only the first matching row is read; no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new QuestionnaireAnswerEntity();
        if (_cursor.isNull(_cursorIndexOfQuestionnaireKey)) {
          _result.questionnaire_key = null;
        } else {
          _result.questionnaire_key = _cursor.getString(_cursorIndexOfQuestionnaireKey);
        }
        _result.contentId = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfAnswerMethod)) {
          _result.answerMethod = null;
        } else {
          _result.answerMethod = _cursor.getString(_cursorIndexOfAnswerMethod);
        }
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _result.answer = null;
        } else {
          _result.answer = _cursor.getString(_cursorIndexOfAnswer);
        }
        if (_cursor.isNull(_cursorIndexOfAdditionalText)) {
          _result.additionalText = null;
        } else {
          _result.additionalText = _cursor.getString(_cursorIndexOfAdditionalText);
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

  // Returns an empty list because no type converters are needed: every column is read and bound as
  // a plain string or integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
