/*
 * Implements TermsDao with Room over the `terms` table, keyed by content_id. A TermsEntity's
 * nested Base object is spread across eight nullable columns. Writes use three objects bound to
 * the RoomDatabase passed in: an insert-or-replace adapter, a delete-by-key adapter and a shared
 * DELETE statement, and each call runs in its own transaction. The two reads run a LIMIT 1 query,
 * look up column indexes by name, and rebuild Base only when at least one of its columns is
 * non-null. A row stored with a null Base therefore comes back with base still null.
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
public final class TermsDao_PortalDatabase_Impl implements TermsDao {
  /**
   * Database that every operation runs on; the adapters and shared statement below are created
   * against it, so they share its connection and transactions.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole TermsEntity as one row; because the SQL is INSERT OR REPLACE, inserting an
   * existing content_id overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<TermsEntity> __insertionAdapterOfTermsEntity;

  /**
   * Removes a row by content_id alone; the other fields of the entity passed to delete() play no
   * part.
   */
  private final EntityDeletionOrUpdateAdapter<TermsEntity> __deletionAdapterOfTermsEntity;

  /**
   * Reusable statement that clears the table; each use must acquire it and then release it, as
   * deleteAll() does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TermsDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTermsEntity = new EntityInsertionAdapter<TermsEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 9 in bind(); reordering one without the
        // other would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `terms` (`content_id`,`terms`,`privacy`,`output_html_terms`,`switch_terms`,`title_terms`,`output_html_privacy`,`switch_privacy`,`title_privacy`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TermsEntity value) {
        // content_id is bound with bindLong from a primitive, so it is never written as NULL.
        stmt.bindLong(1, value.content_id);
        // When Base is present, each of its eight fields is bound separately, and a null field
        // becomes SQL NULL.
        final TermsEntity.Base _tmpBase = value.base;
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
          // SQLite has no boolean type, so the nullable Boolean is mapped to an Integer first:
          // TRUE binds 1, FALSE binds 0, null binds NULL at index 5.
          final Integer _tmp;
          if (_tmpBase.switch_terms == null) {
            _tmp = null;
          } else {
            _tmp = _tmpBase.switch_terms ? 1 : 0;
          }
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
          // switch_privacy uses the same Boolean-to-0/1 mapping as switch_terms and is bound at
          // index 8.
          final Integer _tmp_1;
          if (_tmpBase.switch_privacy == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpBase.switch_privacy ? 1 : 0;
          }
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
          // A null Base sets all eight columns to NULL; get() and getByContentId() read such a row
          // back with base null, so a null Base round-trips.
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
        // Only the key is bound, so a call deletes at most the one row with that content_id.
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
        // No WHERE clause, so every row in terms is removed.
        final String _query = "DELETE FROM terms";
        return _query;
      }
    };
  }

  @Override
  public void insert(TermsEntity terms) {
    // Guards against running this blocking call inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached; if the adapter throws,
    // endTransaction in finally rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTermsEntity.insert(terms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TermsEntity terms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this content_id, nothing is deleted and no error is raised.
      __deletionAdapterOfTermsEntity.handle(terms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally, so
    // it goes back to Room even if execution throws.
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
    // LIMIT 1 with no ORDER BY: if the table holds several rows, the query does not fix which one
    // is returned.
    final String _sql = "SELECT * FROM terms LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the mapping does not depend on column order in
      // SELECT *; a missing column throws instead of returning -1.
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
      // An empty table leaves the cursor with no first row, and the method returns null.
      if(_cursor.moveToFirst()) {
        final TermsEntity.Base _tmpBase;
        // Base is created when any of its eight columns is non-null. For example, a row with only
        // title_privacy set gives a Base whose other seven fields are null, while a row with all
        // eight NULL gives base null.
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
          // Reverses the write mapping: 0 gives false, any other integer (1, or 2) gives true, and
          // NULL gives null.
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
          // switch_privacy is decoded the same way as switch_terms.
          _tmpBase.switch_privacy = _tmp_1 == null ? null : _tmp_1 != 0;
          if (_cursor.isNull(_cursorIndexOfTitlePrivacy)) {
            _tmpBase.title_privacy = null;
          } else {
            _tmpBase.title_privacy = _cursor.getString(_cursorIndexOfTitlePrivacy);
          }
        }  else  {
          _tmpBase = null;
        }
        _result = new TermsEntity();
        // content_id is set whether or not Base was built, so a row holding only its key still
        // yields an entity.
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.base = _tmpBase;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, even if column lookup or
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TermsEntity getByContentId(int id) {
    // Same mapping as get(), narrowed to a single content_id; the key should match at most one
    // row, and LIMIT 1 caps the result either way.
    final String _sql = "SELECT * FROM terms WHERE content_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder, at bind index 1.
    _statement.bindLong(_argIndex, id);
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
        // The same all-NULL test as in get(), with the branches swapped: all NULL gives base null,
        // otherwise Base is filled.
        if (_cursor.isNull(_cursorIndexOfTerms) && _cursor.isNull(_cursorIndexOfPrivacy) && _cursor.isNull(_cursorIndexOfOutputHtmlTerms) && _cursor.isNull(_cursorIndexOfSwitchTerms) && _cursor.isNull(_cursorIndexOfTitleTerms) && _cursor.isNull(_cursorIndexOfOutputHtmlPrivacy) && _cursor.isNull(_cursorIndexOfSwitchPrivacy) && _cursor.isNull(_cursorIndexOfTitlePrivacy)) {
          _tmpBase = null;
        } else {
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
        }
        _result = new TermsEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.base = _tmpBase;
      } else {
        // No row with this content_id gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are registered, because the Boolean conversion is written inline in the
   * bind and read code.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
