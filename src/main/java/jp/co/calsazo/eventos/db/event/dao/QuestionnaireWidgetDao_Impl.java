/*
 * Reads and writes questionnaire widget display settings in the questionnaire_widget table of the
 * RoomDatabase passed to the constructor. The constructor builds three reusable write statements
 * once: an upsert, a delete keyed by content_id and an unfiltered delete. Each write method runs
 * one of them inside its own transaction, so a failure leaves the table unchanged. The two readers
 * bind their argument, walk a cursor and copy each column into a QuestionnaireWidgetEntity,
 * turning the stored 0/1 integers back into booleans.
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

import jp.co.calsazo.eventos.db.event.entity.QuestionnaireWidgetEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionnaireWidgetDao_Impl implements QuestionnaireWidgetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuestionnaireWidgetEntity> __insertionAdapterOfQuestionnaireWidgetEntity;

  // Matches rows by content_id only, so an entity with just its content_id set is enough to remove
  // a row.
  private final EntityDeletionOrUpdateAdapter<QuestionnaireWidgetEntity> __deletionAdapterOfQuestionnaireWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QuestionnaireWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionnaireWidgetEntity = new EntityInsertionAdapter<QuestionnaireWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict SQLite drops the old row and writes the new one, so inserting a widget
        // that is already stored overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `questionnaire_widget` (`content_id`,`header_visible`,`display_type`,`title_visible`,`icon_visible`,`date_visible`,`image_visible`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireWidgetEntity value) {
        // Bind positions are 1-based and follow the column order of the INSERT above; changing one
        // without the other stores values in the wrong columns.
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false, and
        // the readers decode it with != 0.
        _tmp = value.header_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // display_type may be null; it is bound as SQL NULL so the readers see isNull and restore
        // null.
        if (value.display_type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.display_type);
        }
        final int _tmp_1;
        _tmp_1 = value.title_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.icon_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.date_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.image_visible ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
      }
    };
    this.__deletionAdapterOfQuestionnaireWidgetEntity = new EntityDeletionOrUpdateAdapter<QuestionnaireWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `questionnaire_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row in the table.
        final String _query = "DELETE FROM questionnaire_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QuestionnaireWidgetEntity... questionnaireWidgetEntity) {
    // Room check that rejects a call made from within a suspending transaction, before any
    // statement runs.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws for any entity, setTransactionSuccessful is skipped and endTransaction
    // rolls back, so passing three entities where the second fails saves none of them.
    __db.beginTransaction();
    try {
      // Writes each entity of the varargs array in order; an empty array writes nothing but still
      // commits.
      __insertionAdapterOfQuestionnaireWidgetEntity.insert(questionnaireWidgetEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final QuestionnaireWidgetEntity questionnaireWidgetEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes one row; if no row carries that content_id, nothing changes.
      __deletionAdapterOfQuestionnaireWidgetEntity.handle(questionnaireWidgetEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and returned in the finally block after
    // it ends, so it is released even when the delete fails.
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
  public List<QuestionnaireWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM questionnaire_widget";
    // Borrows a pooled query object with zero bind arguments, which the finally block returns with
    // release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; getColumnIndexOrThrow fails if
      // a column is missing instead of yielding -1.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfIconVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "date_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final List<QuestionnaireWidgetEntity> _result = new ArrayList<QuestionnaireWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionnaireWidgetEntity _item;
        _item = new QuestionnaireWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        // Any nonzero value reads as true, e.g. stored 1 gives true and 0 gives false.
        _item.header_visible = _tmp != 0;
        // Checked with isNull so a NULL display_type comes back as null instead of going through
        // getString.
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _item.display_type = null;
        } else {
          _item.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTitleVisible);
        _item.title_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIconVisible);
        _item.icon_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDateVisible);
        _item.date_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfImageVisible);
        _item.image_visible = _tmp_4 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a column lookup throws, so neither the cursor nor the pooled query is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuestionnaireWidgetEntity getByContentId(final int contentId) {
    final String _sql = "SELECT * FROM questionnaire_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfIconVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "date_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final QuestionnaireWidgetEntity _result;
      // Only the first row is read; with no matching row the method returns null, so callers must
      // handle a missing widget.
      if(_cursor.moveToFirst()) {
        _result = new QuestionnaireWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        _result.header_visible = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _result.display_type = null;
        } else {
          _result.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTitleVisible);
        _result.title_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIconVisible);
        _result.icon_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDateVisible);
        _result.date_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfImageVisible);
        _result.image_visible = _tmp_4 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to an int, boolean or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
