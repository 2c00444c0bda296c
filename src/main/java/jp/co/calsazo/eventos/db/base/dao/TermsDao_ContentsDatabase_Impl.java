/*
 * Stores TermsEntity rows in the `terms` table of a Room database. The constructor builds three
 * objects once: an insert-or-replace adapter, a delete-by-key adapter and a shared clear-all
 * statement. The write methods reuse these, and each write runs in its own transaction. The two
 * readers run a LIMIT 1 query and map the first row, if there is one, back into a TermsEntity.
 * They rebuild the nested Base only when at least one of its eight columns is non-null. Booleans
 * are stored as 1/0 with null kept as SQL NULL, so true, false and null all survive a round trip.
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

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.TermsEntity;

@SuppressWarnings("unchecked")
public final class TermsDao_ContentsDatabase_Impl implements TermsDao {
  /**
   * Every statement and query runs against this database, and it also supplies the begin,
   * mark-successful and end transaction calls used by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by insert; its bind method fills the nine placeholders from one entity
   * per call.
   */
  private final EntityInsertionAdapter<TermsEntity> __insertionAdapterOfTermsEntity;

  private final EntityDeletionOrUpdateAdapter<TermsEntity> __deletionAdapterOfTermsEntity;

  /**
   * A SharedSQLiteStatement hands out one compiled statement at a time, so every acquire must be
   * matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TermsDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTermsEntity = new EntityInsertionAdapter<TermsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an entity whose content_id already exists overwrite the old row instead
        // of failing. The column order here must match the bind indices 1 to 9 below.
        return "INSERT OR REPLACE INTO `terms` (`content_id`,`terms`,`privacy`,`output_html_terms`,`switch_terms`,`title_terms`,`output_html_privacy`,`switch_privacy`,`title_privacy`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TermsEntity value) {
        // content_id is a primitive int, so it always binds as a number and never as NULL.
        stmt.bindLong(1, value.content_id);
        final TermsEntity.Base _tmpBase = value.base;
        // Base fields are flattened into columns 2 to 9. A null Base writes all eight as NULL, and
        // get() maps that row back to a null Base.
        if (_tmpBase != null) {
          if (_tmpBase.terms == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpBase.terms);
          }
          if (_tmpBase.privacy == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpBase.privacy);
          }
          if (_tmpBase.output_html_terms == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpBase.output_html_terms);
          }
          final Integer _tmp;
          // true becomes 1, false becomes 0, and null stays null so the column holds NULL rather
          // than 0.
          _tmp = _tmpBase.switch_terms == null ? null : (_tmpBase.switch_terms ? 1 : 0);
          if (_tmp == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, _tmp);
          }
          if (_tmpBase.title_terms == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpBase.title_terms);
          }
          if (_tmpBase.output_html_privacy == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpBase.output_html_privacy);
          }
          final Integer _tmp_1;
          // Same three-way Boolean mapping as switch_terms, written to column 8.
          _tmp_1 = _tmpBase.switch_privacy == null ? null : (_tmpBase.switch_privacy ? 1 : 0);
          if (_tmp_1 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_1);
          }
          if (_tmpBase.title_privacy == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpBase.title_privacy);
          }
        } else {
          // Every Base column is bound explicitly so that no value is left over from an earlier
          // use of the statement.
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    this.__deletionAdapterOfTermsEntity = new EntityDeletionOrUpdateAdapter<TermsEntity>(__db) {
      @Override
      public String createQuery() {
        // Only content_id is matched, so the other fields of the passed entity play no part. If no
        // row has that id, nothing is deleted and no error is raised.
        return "DELETE FROM `terms` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TermsEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole table.
        final String _query = "DELETE FROM terms";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TermsEntity entity) {
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached. If
    // the insert throws, the row is rolled back and the exception propagates.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTermsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TermsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's content_id into the DELETE and runs it inside the surrounding
      // transaction.
      __deletionAdapterOfTermsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in finally after
    // endTransaction, so the shared slot is freed even if the delete throws.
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
  public TermsEntity get() {
    // With LIMIT 1 and no ORDER BY, the query does not fix which row comes back when the table
    // holds several.
    final String _sql = "SELECT * FROM terms LIMIT 1";
    // The second argument is the placeholder count, zero here because the query takes no
    // parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name rather than by position. A missing column throws before
      // any row is read.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
      final int _cursorIndexOfOutputHtmlTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html_terms");
      final int _cursorIndexOfSwitchTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_terms");
      final int _cursorIndexOfTitleTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "title_terms");
      final int _cursorIndexOfOutputHtmlPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html_privacy");
      final int _cursorIndexOfSwitchPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_privacy");
      final int _cursorIndexOfTitlePrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "title_privacy");
      final TermsEntity _result;
      // An empty table skips the mapping, and the method returns null.
      if(_cursor.moveToFirst()) {
        final TermsEntity.Base _tmpBase;
        // Base is left null only when all eight Base columns are NULL. For example, a row with
        // just title_terms set yields a Base whose other seven fields are null.
        if (!(_cursor.isNull(_cursorIndexOfTerms) && _cursor.isNull(_cursorIndexOfPrivacy) && _cursor.isNull(_cursorIndexOfOutputHtmlTerms) && _cursor.isNull(_cursorIndexOfSwitchTerms) && _cursor.isNull(_cursorIndexOfTitleTerms) && _cursor.isNull(_cursorIndexOfOutputHtmlPrivacy) && _cursor.isNull(_cursorIndexOfSwitchPrivacy) && _cursor.isNull(_cursorIndexOfTitlePrivacy))) {
          _tmpBase = new TermsEntity.Base();
          if (_cursor.isNull(_cursorIndexOfTerms)) {
            _tmpBase.terms = null;
          } else {
            _tmpBase.terms = _cursor.getString(_cursorIndexOfTerms);
          }
          if (_cursor.isNull(_cursorIndexOfPrivacy)) {
            _tmpBase.privacy = null;
          } else {
            _tmpBase.privacy = _cursor.getString(_cursorIndexOfPrivacy);
          }
          if (_cursor.isNull(_cursorIndexOfOutputHtmlTerms)) {
            _tmpBase.output_html_terms = null;
          } else {
            _tmpBase.output_html_terms = _cursor.getString(_cursorIndexOfOutputHtmlTerms);
          }
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfSwitchTerms)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfSwitchTerms);
          }
          // Any non-zero integer reads as true, so a stored 2 becomes true and a stored 0 becomes
          // false. NULL stays null.
          _tmpBase.switch_terms = _tmp == null ? null : _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfTitleTerms)) {
            _tmpBase.title_terms = null;
          } else {
            _tmpBase.title_terms = _cursor.getString(_cursorIndexOfTitleTerms);
          }
          if (_cursor.isNull(_cursorIndexOfOutputHtmlPrivacy)) {
            _tmpBase.output_html_privacy = null;
          } else {
            _tmpBase.output_html_privacy = _cursor.getString(_cursorIndexOfOutputHtmlPrivacy);
          }
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfSwitchPrivacy)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfSwitchPrivacy);
          }
          // Same integer-to-Boolean rule applied to switch_privacy.
          _tmpBase.switch_privacy = _tmp_1 == null ? null : _tmp_1 != 0;
          if (_cursor.isNull(_cursorIndexOfTitlePrivacy)) {
            _tmpBase.title_privacy = null;
          } else {
            _tmpBase.title_privacy = _cursor.getString(_cursorIndexOfTitlePrivacy);
          }
        }  else  {
          _tmpBase = null;
        }
        // The entity is created whenever a row exists, even when its Base is null.
        _result = new TermsEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.base = _tmpBase;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released in finally, so both happen on success
      // and on exceptions thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TermsEntity getByContentId(final int contentId) {
    // The id is passed as a bound parameter rather than concatenated into the SQL. LIMIT 1 caps
    // the result at one row.
    final String _sql = "SELECT * FROM terms WHERE content_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indices start at 1, so the single id binds to position 1.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
      final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
      final int _cursorIndexOfOutputHtmlTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html_terms");
      final int _cursorIndexOfSwitchTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_terms");
      final int _cursorIndexOfTitleTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "title_terms");
      final int _cursorIndexOfOutputHtmlPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html_privacy");
      final int _cursorIndexOfSwitchPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_privacy");
      final int _cursorIndexOfTitlePrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "title_privacy");
      final TermsEntity _result;
      if(_cursor.moveToFirst()) {
        final TermsEntity.Base _tmpBase;
        // Uses the same all-NULL test as get(): at least one non-null Base column is needed to
        // create a Base.
        if (!(_cursor.isNull(_cursorIndexOfTerms) && _cursor.isNull(_cursorIndexOfPrivacy) && _cursor.isNull(_cursorIndexOfOutputHtmlTerms) && _cursor.isNull(_cursorIndexOfSwitchTerms) && _cursor.isNull(_cursorIndexOfTitleTerms) && _cursor.isNull(_cursorIndexOfOutputHtmlPrivacy) && _cursor.isNull(_cursorIndexOfSwitchPrivacy) && _cursor.isNull(_cursorIndexOfTitlePrivacy))) {
          _tmpBase = new TermsEntity.Base();
          if (_cursor.isNull(_cursorIndexOfTerms)) {
            _tmpBase.terms = null;
          } else {
            _tmpBase.terms = _cursor.getString(_cursorIndexOfTerms);
          }
          if (_cursor.isNull(_cursorIndexOfPrivacy)) {
            _tmpBase.privacy = null;
          } else {
            _tmpBase.privacy = _cursor.getString(_cursorIndexOfPrivacy);
          }
          if (_cursor.isNull(_cursorIndexOfOutputHtmlTerms)) {
            _tmpBase.output_html_terms = null;
          } else {
            _tmpBase.output_html_terms = _cursor.getString(_cursorIndexOfOutputHtmlTerms);
          }
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfSwitchTerms)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfSwitchTerms);
          }
          _tmpBase.switch_terms = _tmp == null ? null : _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfTitleTerms)) {
            _tmpBase.title_terms = null;
          } else {
            _tmpBase.title_terms = _cursor.getString(_cursorIndexOfTitleTerms);
          }
          if (_cursor.isNull(_cursorIndexOfOutputHtmlPrivacy)) {
            _tmpBase.output_html_privacy = null;
          } else {
            _tmpBase.output_html_privacy = _cursor.getString(_cursorIndexOfOutputHtmlPrivacy);
          }
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfSwitchPrivacy)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfSwitchPrivacy);
          }
          _tmpBase.switch_privacy = _tmp_1 == null ? null : _tmp_1 != 0;
          if (_cursor.isNull(_cursorIndexOfTitlePrivacy)) {
            _tmpBase.title_privacy = null;
          } else {
            _tmpBase.title_privacy = _cursor.getString(_cursorIndexOfTitlePrivacy);
          }
        }  else  {
          _tmpBase = null;
        }
        // content_id is taken from the row, so it equals the contentId argument that was searched
        // for.
        _result = new TermsEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.base = _tmpBase;
      } else {
        // No row with that id gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column, including the Boolean ones, is converted inline
   * above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
