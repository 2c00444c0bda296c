/*
 * Persists and reads rows of the personal_profile table through Room. Each row holds a content id,
 * a share flag, an entry form key, a text value and a selector value list. Writes go through
 * adapters and shared statements built once in the constructor and bound per call, each wrapped in
 * its own transaction that commits only when setTransactionSuccessful runs. Reads bind their
 * arguments into a pooled query, map every cursor row into a PersonalProfileEntity column by
 * column, and close the cursor and release the query in finally blocks. The selector list is
 * stored as text: the converter turns it into a string on insert and back into a list on read.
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

import jp.co.calsazo.eventos.common.typeconverters.ProfileSelectorValueConverter;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonalProfileDao_UserDatabase_Impl implements PersonalProfileDao {
  // Database that every adapter, shared statement and query in this class runs against; it also
  // owns the transactions begun by the write methods.
  private final RoomDatabase __db;

  // Built once with the database and reused by insert; its bind method fills the five placeholders
  // from one entity per row.
  private final EntityInsertionAdapter<PersonalProfileEntity> __insertionAdapterOfPersonalProfileEntity;

  // Used only by delete, which matches rows by content_id and entry_form_key rather than by the
  // whole entity.
  private final EntityDeletionOrUpdateAdapter<PersonalProfileEntity> __deletionAdapterOfPersonalProfileEntity;

  // A shared statement compiles its SQL once and hands it out through acquire and release, so the
  // compiled statement is reused across calls as long as each acquire is matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByContentId;

  // Converts selector_value between the entity's list and the string stored in the column; one
  // instance per DAO serves both the insertion adapter and every read method.
  private final ProfileSelectorValueConverter __profileSelectorValueConverter = new ProfileSelectorValueConverter();

  public PersonalProfileDao_UserDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonalProfileEntity = new EntityInsertionAdapter<PersonalProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing one on a primary key or unique
        // constraint replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `personal_profile` (`content_id`,`is_share`,`entry_form_key`,`text_value`,`selector_value`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalProfileEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // read methods and the is_share filters use the same mapping.
        _tmp = value.is_share ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Nullable strings are bound with bindNull, because bindString does not accept null.
        if (value.entry_form_key == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.entry_form_key);
        }
        if (value.text_value == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.text_value);
        }
        // The list is first turned into a string by the converter; the null check that follows
        // tests that string, not the list.
        final String _tmp_1 = __profileSelectorValueConverter.fromSelectorValueList(value.selector_value);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfPersonalProfileEntity = new EntityDeletionOrUpdateAdapter<PersonalProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // Only these two columns pick the rows to delete. The is_share, text_value and
        // selector_value of the passed entity are ignored, so one call removes every row that
        // matches both values.
        return "DELETE FROM `personal_profile` WHERE `content_id` = ? AND `entry_form_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalProfileEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.entry_form_key == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.entry_form_key);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM personal_profile";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM personal_profile WHERE content_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(PersonalProfileEntity... profileEntities) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before any statement is touched.
    __db.assertNotSuspendingTransaction();
    // All entities in the array are inserted in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of this call. An
    // empty array commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonalProfileEntity.insert(profileEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PersonalProfileEntity profileEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the content_id and entry_form_key of the entity and runs the delete; the
      // transaction commits it only if it does not throw.
      __deletionAdapterOfPersonalProfileEntity.handle(profileEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after
    // endTransaction in the finally block, so it goes back to the shared slot even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, whatever its is_share value or content id.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByContentId(final int contentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentId.acquire();
    int _argIndex = 1;
    // contentId is bound before the transaction begins. The delete matches on content_id alone, so
    // it removes the rows of both share states and every entry form key for that content.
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
  public List<PersonalProfileEntity> getAll(final boolean isShare) {
    // Returns the rows of one share state: isShare true runs the query with is_share=1, false with
    // is_share=0.
    final String _sql = "SELECT * FROM personal_profile WHERE is_share=?";
    // Pooled query with one argument slot; it must be released in the finally block to go back to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isShare ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal; the cursor is
    // read in full before it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, so the mapping does not depend on the
      // order in which SELECT * returns them; a missing column throws rather than yielding a wrong
      // value.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsShare = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfEntryFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_form_key");
      final int _cursorIndexOfTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, "text_value");
      final int _cursorIndexOfSelectorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "selector_value");
      // Sized from the row count. With no matching rows the loop never runs and an empty list, not
      // null, is returned.
      final List<PersonalProfileEntity> _result = new ArrayList<PersonalProfileEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PersonalProfileEntity _item;
        final int _tmpContent_id;
        _tmpContent_id = _cursor.getInt(_cursorIndexOfContentId);
        final boolean _tmpIs_share;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShare);
        // Any nonzero stored value reads as true, so a stored 2 would also give true.
        _tmpIs_share = _tmp_1 != 0;
        final String _tmpEntry_form_key;
        if (_cursor.isNull(_cursorIndexOfEntryFormKey)) {
          _tmpEntry_form_key = null;
        } else {
          _tmpEntry_form_key = _cursor.getString(_cursorIndexOfEntryFormKey);
        }
        final String _tmpText_value;
        if (_cursor.isNull(_cursorIndexOfTextValue)) {
          _tmpText_value = null;
        } else {
          _tmpText_value = _cursor.getString(_cursorIndexOfTextValue);
        }
        // The constructor takes only the first four columns. selector_value is assigned afterwards
        // from the column's string, which is passed to the converter even when it is null.
        _item = new PersonalProfileEntity(_tmpContent_id,_tmpIs_share,_tmpEntry_form_key,_tmpText_value);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSelectorValue)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSelectorValue);
        }
        _item.selector_value = __profileSelectorValueConverter.toSelectorValueList(_tmp_2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PersonalProfileEntity> getByContentId(final int contentId, final boolean isShare) {
    // Both filters apply: a row is returned only when its content_id equals contentId and its
    // is_share matches isShare. For example, content 7 with isShare true binds 7 and 1.
    final String _sql = "SELECT * FROM personal_profile WHERE content_id=? AND is_share=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    final int _tmp;
    _tmp = isShare ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsShare = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfEntryFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_form_key");
      final int _cursorIndexOfTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, "text_value");
      final int _cursorIndexOfSelectorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "selector_value");
      final List<PersonalProfileEntity> _result = new ArrayList<PersonalProfileEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PersonalProfileEntity _item;
        final int _tmpContent_id;
        _tmpContent_id = _cursor.getInt(_cursorIndexOfContentId);
        final boolean _tmpIs_share;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShare);
        _tmpIs_share = _tmp_1 != 0;
        final String _tmpEntry_form_key;
        if (_cursor.isNull(_cursorIndexOfEntryFormKey)) {
          _tmpEntry_form_key = null;
        } else {
          _tmpEntry_form_key = _cursor.getString(_cursorIndexOfEntryFormKey);
        }
        final String _tmpText_value;
        if (_cursor.isNull(_cursorIndexOfTextValue)) {
          _tmpText_value = null;
        } else {
          _tmpText_value = _cursor.getString(_cursorIndexOfTextValue);
        }
        _item = new PersonalProfileEntity(_tmpContent_id,_tmpIs_share,_tmpEntry_form_key,_tmpText_value);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSelectorValue)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSelectorValue);
        }
        _item.selector_value = __profileSelectorValueConverter.toSelectorValueList(_tmp_2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PersonalProfileEntity getAvatarPersonalProfile(final boolean isShare) {
    // The entry form key is fixed to 'AVATAR' in the SQL, and limit 1 keeps at most one row. With
    // no ORDER BY, SQLite decides which row comes back when several match.
    final String _sql = "SELECT * FROM personal_profile WHERE entry_form_key = 'AVATAR' AND is_share=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isShare ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsShare = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfEntryFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_form_key");
      final int _cursorIndexOfTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, "text_value");
      final int _cursorIndexOfSelectorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "selector_value");
      final PersonalProfileEntity _result;
      // moveToFirst is false when no row matched, which leads to the null branch instead of an
      // entity.
      if(_cursor.moveToFirst()) {
        final int _tmpContent_id;
        _tmpContent_id = _cursor.getInt(_cursorIndexOfContentId);
        final boolean _tmpIs_share;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShare);
        _tmpIs_share = _tmp_1 != 0;
        final String _tmpEntry_form_key;
        if (_cursor.isNull(_cursorIndexOfEntryFormKey)) {
          _tmpEntry_form_key = null;
        } else {
          _tmpEntry_form_key = _cursor.getString(_cursorIndexOfEntryFormKey);
        }
        final String _tmpText_value;
        if (_cursor.isNull(_cursorIndexOfTextValue)) {
          _tmpText_value = null;
        } else {
          _tmpText_value = _cursor.getString(_cursorIndexOfTextValue);
        }
        _result = new PersonalProfileEntity(_tmpContent_id,_tmpIs_share,_tmpEntry_form_key,_tmpText_value);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSelectorValue)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSelectorValue);
        }
        _result.selector_value = __profileSelectorValueConverter.toSelectorValueList(_tmp_2);
      } else {
        // Callers must handle null, which is the result whenever no row with this key and share
        // state exists.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PersonalProfileEntity getNamePersonalProfile(final boolean isShare) {
    // Same single-row lookup as getAvatarPersonalProfile, with the key fixed to 'NAME'.
    final String _sql = "SELECT * FROM personal_profile WHERE entry_form_key = 'NAME' AND is_share=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isShare ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsShare = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfEntryFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_form_key");
      final int _cursorIndexOfTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, "text_value");
      final int _cursorIndexOfSelectorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "selector_value");
      final PersonalProfileEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpContent_id;
        _tmpContent_id = _cursor.getInt(_cursorIndexOfContentId);
        final boolean _tmpIs_share;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShare);
        _tmpIs_share = _tmp_1 != 0;
        final String _tmpEntry_form_key;
        if (_cursor.isNull(_cursorIndexOfEntryFormKey)) {
          _tmpEntry_form_key = null;
        } else {
          _tmpEntry_form_key = _cursor.getString(_cursorIndexOfEntryFormKey);
        }
        final String _tmpText_value;
        if (_cursor.isNull(_cursorIndexOfTextValue)) {
          _tmpText_value = null;
        } else {
          _tmpText_value = _cursor.getString(_cursorIndexOfTextValue);
        }
        _result = new PersonalProfileEntity(_tmpContent_id,_tmpIs_share,_tmpEntry_form_key,_tmpText_value);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSelectorValue)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSelectorValue);
        }
        _result.selector_value = __profileSelectorValueConverter.toSelectorValueList(_tmp_2);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PersonalProfileEntity getMailAddressPersonalProfile(final boolean isShare) {
    // Same single-row lookup, with the key fixed to 'MAILADDRESS'; returns null when no such row
    // exists.
    final String _sql = "SELECT * FROM personal_profile WHERE entry_form_key = 'MAILADDRESS' AND is_share=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isShare ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsShare = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfEntryFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_form_key");
      final int _cursorIndexOfTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, "text_value");
      final int _cursorIndexOfSelectorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "selector_value");
      final PersonalProfileEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpContent_id;
        _tmpContent_id = _cursor.getInt(_cursorIndexOfContentId);
        final boolean _tmpIs_share;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShare);
        _tmpIs_share = _tmp_1 != 0;
        final String _tmpEntry_form_key;
        if (_cursor.isNull(_cursorIndexOfEntryFormKey)) {
          _tmpEntry_form_key = null;
        } else {
          _tmpEntry_form_key = _cursor.getString(_cursorIndexOfEntryFormKey);
        }
        final String _tmpText_value;
        if (_cursor.isNull(_cursorIndexOfTextValue)) {
          _tmpText_value = null;
        } else {
          _tmpText_value = _cursor.getString(_cursorIndexOfTextValue);
        }
        _result = new PersonalProfileEntity(_tmpContent_id,_tmpIs_share,_tmpEntry_form_key,_tmpText_value);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSelectorValue)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSelectorValue);
        }
        _result.selector_value = __profileSelectorValueConverter.toSelectorValueList(_tmp_2);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no converter classes are reported as required; the selector
  // converter is instead created directly in its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
