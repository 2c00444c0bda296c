/*
 * Stores and reads rows of the personal_profile table for a RoomDatabase, turning each row into a
 * PersonalProfileEntity and back. Writes use an insert-or-replace adapter, a delete-by-key
 * adapter, and two reusable delete statements, and each write runs inside a transaction begun and
 * ended on the shared database object. Reads bind their parameters into a pooled query, walk a
 * cursor, and build each entity from four constructor columns before setting selector_value. The
 * selector_value column is kept as text and converted to and from its list form by one converter
 * instance, which the insert binder and every read method share.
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

@SuppressWarnings("unchecked")
public final class PersonalProfileDao_PortalUserDatabase_Impl implements PersonalProfileDao {
  /**
   * Database that every adapter and statement here is bound to; every transaction in this class
   * begins and ends on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PersonalProfileEntity> __insertionAdapterOfPersonalProfileEntity;

  /**
   * One converter instance serves both directions: the insert binder turns the list into text, and
   * each read method turns the stored text back into a list.
   */
  private final ProfileSelectorValueConverter __profileSelectorValueConverter = new ProfileSelectorValueConverter();

  /**
   * Matches rows by the pair content_id and entry_form_key only, so the other fields of the entity
   * passed in have no effect on which rows are removed.
   */
  private final EntityDeletionOrUpdateAdapter<PersonalProfileEntity> __deletionAdapterOfPersonalProfileEntity;

  /**
   * Holder for a statement that is acquired before each use and released after it, so the compiled
   * statement can be reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByContentId;

  /**
   * Only builds the adapters and statement holders; no SQL runs until one of the DAO methods is
   * called.
   */
  public PersonalProfileDao_PortalUserDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonalProfileEntity = new EntityInsertionAdapter<PersonalProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a key constraint be replaced instead of the
        // insert failing.
        return "INSERT OR REPLACE INTO `personal_profile` (`content_id`,`is_share`,`entry_form_key`,`text_value`,`selector_value`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalProfileEntity value) {
        // Placeholders are numbered from 1, in the column order of the INSERT, so binding index 1
        // fills content_id and index 5 fills selector_value.
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so is_share is stored as 1 or 0; the read methods map any
        // nonzero value back to true.
        _tmp = value.is_share ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Null fields are bound explicitly as SQL NULL, which keeps the column null rather than
        // storing text.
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
        // A null converter result is stored as NULL, and the read methods pass that NULL back to
        // the converter as a null string.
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
        return "DELETE FROM `personal_profile` WHERE `content_id` = ? AND `entry_form_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalProfileEntity value) {
        stmt.bindLong(1, value.content_id);
        // With a null key the WHERE clause becomes entry_form_key = NULL, which in SQL matches no
        // row, so deleting such an entity removes nothing.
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
        // There is no WHERE clause, so every row is removed whatever its content_id or is_share
        // value.
        final String _query = "DELETE FROM personal_profile";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the rows for one content id whatever their entry_form_key or is_share value.
        final String _query = "DELETE FROM personal_profile WHERE content_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PersonalProfileEntity... personalProfiles) {
    // Room check made before any blocking database work in this class.
    __db.assertNotSuspendingTransaction();
    // All entities in the varargs array go in under one transaction. If the third of three throws,
    // endTransaction runs without setTransactionSuccessful, so the first two are rolled back as
    // well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonalProfileEntity.insert(personalProfiles);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally ends the transaction on both paths; it commits only if
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PersonalProfileEntity personalProfile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete statement for this one entity, using the content_id and
      // entry_form_key binding shown in the constructor.
      __deletionAdapterOfPersonalProfileEntity.handle(personalProfile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to its holder even when the delete throws.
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
  public void deleteByContentId(final int contentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentId.acquire();
    int _argIndex = 1;
    // contentId fills the single placeholder at index 1 before the transaction starts.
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
    // Returns both shared and non-shared rows only by being called twice; each call filters on one
    // is_share value.
    final String _sql = "SELECT * FROM personal_profile WHERE is_share=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isShare ? 1 : 0;
    // The flag is bound as 1 or 0 to match how the insert binder stores is_share, so true selects
    // rows stored with 1.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal, so the call blocks until
    // the cursor is returned.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // here rather than mid-row.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsShare = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfEntryFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_form_key");
      final int _cursorIndexOfTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, "text_value");
      final int _cursorIndexOfSelectorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "selector_value");
      // The list is presized from the cursor's row count; an empty result returns an empty list,
      // not null.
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
        // The constructor takes only four columns, so selector_value is assigned after
        // construction from the fifth.
        _item = new PersonalProfileEntity(_tmpContent_id,_tmpIs_share,_tmpEntry_form_key,_tmpText_value);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSelectorValue)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSelectorValue);
        }
        // A NULL column reaches the converter as null, so what the entity holds then depends on
        // toSelectorValueList.
        _item.selector_value = __profileSelectorValueConverter.toSelectorValueList(_tmp_2);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even if a column
      // lookup or conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PersonalProfileEntity> getByContentId(final int contentId, final boolean isShare) {
    // Both filters must match, so a content id with only non-shared rows yields an empty list when
    // isShare is true.
    final String _sql = "SELECT * FROM personal_profile WHERE content_id=? AND is_share=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    // contentId takes placeholder 1 and the is_share flag placeholder 2, in the order they appear
    // in the SQL.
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
    // Fixed key 'AVATAR' with limit 1 returns at most one row; if several match, which one comes
    // back is not set by any ORDER BY.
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
      // moveToFirst is false when no row matched, and the method then returns null instead of
      // throwing.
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
        // selector_value is filled the same way as in the list queries, after the four-argument
        // constructor.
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
  public PersonalProfileEntity getNamePersonalProfile(final boolean isShare) {
    // Same single-row lookup as the avatar query, but keyed on 'NAME'; returns null when no row
    // with that key and flag exists.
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
    // Same single-row lookup keyed on 'MAILADDRESS'; an entity is built only when the first row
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

  /**
   * Returns an empty list, so no converters are handed to this class from outside; the selector
   * converter is created in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
