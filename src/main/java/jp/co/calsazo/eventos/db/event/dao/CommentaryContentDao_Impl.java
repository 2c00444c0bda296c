/*
 * Stores and reads commentary content rows in the commentary_contents table of a Room database. An
 * insertion adapter writes each entity, turning the auth_method list into one string with
 * StringItemsConverter and spreading the nested icon over five icon columns. A shared DELETE
 * statement empties the table, and four queries map cursor rows back into CommentaryContentEntity
 * objects. Both writes run in their own transaction that is marked successful only after the
 * statement finishes. Each read binds its arguments, runs the query, builds entities, and then
 * closes the cursor and releases the query in a finally block, whether or not reading failed.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.common.typeconverters.StringItemsConverter;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.CommentaryContentEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentaryContentDao_Impl implements CommentaryContentDao {
  // The database that every statement and query here runs against; the constructor hands it to
  // both reusable statements so they compile against the same connection pool.
  private final RoomDatabase __db;

  // Reused for every insertInContent call; because the SQL is INSERT OR REPLACE, a row that
  // clashes with an existing row on a unique or primary key replaces that row instead of raising a
  // constraint error.
  private final EntityInsertionAdapter<CommentaryContentEntity> __insertionAdapterOfCommentaryContentEntity;

  // Backs deleteAll; each call acquires the statement and releases it afterwards so the compiled
  // DELETE can be reused by the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Both statements are set up here, and their SQL is compiled only when they are first acquired,
  // so building the object does no database work.
  public CommentaryContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentaryContentEntity = new EntityInsertionAdapter<CommentaryContentEntity>(__db) {
      @Override
      public String createQuery() {
        // The fifteen placeholders are filled by bind below in exactly this column order, so
        // adding or moving a column means changing both the list and every bind index together.
        return "INSERT OR REPLACE INTO `commentary_contents` (`content_id`,`commentary_id`,`commentary_key`,`name`,`priority`,`auth_required`,`auth_method`,`created_at`,`updated_at`,`is_visible`,`iconfile`,`iconwidth`,`iconheight`,`iconmime`,`iconsize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentaryContentEntity value) {
        // Placeholder indexes are 1-based; index 1 is content_id and index 15 is iconsize,
        // matching the column list above.
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.commentary_id);
        // Nullable strings are bound as SQL NULL on their own branch, because the statement does
        // not accept a null string value through bindString.
        if (value.commentary_key == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.commentary_key);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        stmt.bindLong(5, value.priority);
        stmt.bindLong(6, value.auth_required);
        final String _tmp_1;
        // The list is flattened into a single text column; the read methods call
        // StringItemsConverter.fromString on the same column to turn it back into a list, so both
        // directions must stay paired.
        _tmp_1 = StringItemsConverter.fromArrayList(value.auth_method);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.created_at == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.updated_at);
        }
        stmt.bindLong(10, value.is_visible);
        // The icon is stored as five flat columns rather than a separate table. A null icon writes
        // NULL into all five. A present icon writes its numbers as they are, so an icon whose
        // width, height and size are 0 is stored as zeros, not NULLs.
        final ImageObject _tmpIcon = value.icon;
        if (_tmpIcon != null) {
          if (_tmpIcon.file == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpIcon.file);
          }
          stmt.bindLong(12, _tmpIcon.width);
          stmt.bindLong(13, _tmpIcon.height);
          if (_tmpIcon.mime == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpIcon.mime);
          }
          stmt.bindLong(15, _tmpIcon.size);
        } else {
          // All five icon columns NULL is the marker the read methods test for to rebuild the icon
          // as null, so a partial NULL here would instead come back as a non-null icon.
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    // No WHERE clause, so one execution removes every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM commentary_contents";
        return _query;
      }
    };
  }

  @Override
  public void insertContent(final CommentaryContentEntity... commentaryContentEntity) {
    // Refuses to run when the calling thread is inside a suspending (coroutine) Room transaction,
    // where this blocking call could deadlock.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole vararg array, so either every entity is written or, on an
    // exception, none are; an empty array commits a transaction that writes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommentaryContentEntity.insert(commentaryContentEntity);
      // Reached only after every row was bound and executed; if any insert throws, this is skipped
      // and endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after it ends, so it returns for reuse even when the delete fails.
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

  // Returns the visible contents for content_id whose channel is either unrestricted
  // (channel.is_visible = 0) or restricted and open on app_start_date, that is visible_start_date
  // <= date <= visible_end_date inclusive. The content row itself must have is_visible = 1.
  // Results are ordered by ascending priority. Because this is an INNER JOIN on commentary_id, a
  // content row without any channel row is dropped. Each matching channel row also yields its own
  // copy of the content row.
  @Override
  public List<CommentaryContentEntity> getListCommentaryContent(final int content_id,
      final String app_start_date) {
    final String _sql = "SELECT content.* FROM  commentary_contents content "
        + "INNER JOIN  commentary_channel_contents channel  ON content.commentary_id=channel.commentary_id "
        + " WHERE content.content_id=?" 
				+ " AND (channel.is_visible = 0 OR (channel.is_visible = 1 AND channel.visible_start_date <=? "
				+ " AND channel.visible_end_date >=? ))"
				+ "AND content.is_visible = 1 ORDER BY priority ASC";
    // Three placeholders: content_id, then the date twice for the start and end bounds; the query
    // object comes from a shared pool and is returned in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    // The same date is bound to both window placeholders. If it is null, both comparisons evaluate
    // to NULL in SQL, so only contents whose channel has is_visible = 0 are returned.
    if (app_start_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, app_start_date);
    }
    _argIndex = 3;
    if (app_start_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, app_start_date);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no copy of the result into memory and no cancellation signal, so the
    // cursor must be read and closed here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sizes the list to the row count up front; an empty result yields an empty list, never
      // null.
      final List<CommentaryContentEntity> _result = new ArrayList<CommentaryContentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommentaryContentEntity _item;
        final ImageObject _tmpIcon;
        // Columns are read by position here, not by name, because content.* returns the
        // commentary_contents columns in table order: 0 content_id, 1 commentary_id and so on up
        // to 10–14 for the icon columns. Reordering the table's columns would silently misassign
        // fields. The icon is null only when all five icon columns are NULL. If even one is set,
        // an ImageObject is built, and NULL numeric columns read as 0 through getInt.
        if (_cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = new ImageObject();
          if (_cursor.isNull(10)) {
            _tmpIcon.file = null;
          } else {
            _tmpIcon.file = _cursor.getString(10);
          }
          _tmpIcon.width = _cursor.getInt(11);
          _tmpIcon.height = _cursor.getInt(12);
          if (_cursor.isNull(13)) {
            _tmpIcon.mime = null;
          } else {
            _tmpIcon.mime = _cursor.getString(13);
          }
          _tmpIcon.size = _cursor.getInt(14);
        }
        _item = new CommentaryContentEntity();
        _item.content_id = _cursor.getInt(0);
        _item.commentary_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item.commentary_key = null;
        } else {
          _item.commentary_key = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(3);
        }
        _item.priority = _cursor.getInt(4);
        _item.auth_required = _cursor.getInt(5);
        final ArrayList<String> _tmp_1;
        final String _tmp_2;
        if (_cursor.isNull(6)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(6);
        }
        // The possibly-null column text goes straight to the converter, so whatever fromString
        // returns for null becomes auth_method.
        _tmp_1 = StringItemsConverter.fromString(_tmp_2);
        _item.auth_method = _tmp_1;
        if (_cursor.isNull(7)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(7);
        }
        if (_cursor.isNull(8)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(8);
        }
        _item.is_visible = _cursor.getInt(9);
        _item.icon = _tmpIcon;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the query then returned to the pool, on both the normal and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every visible content row (is_visible = 1) for content_id in ascending priority, with
  // no channel or date filtering, unlike getListCommentaryContent.
  @Override
  public List<CommentaryContentEntity> getListCommentaryContentFull(final int content_id) {
    final String _sql = "SELECT * FROM  commentary_contents WHERE content_id=? AND is_visible = 1 ORDER BY priority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so column order in the table does not matter here; a
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCommentaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_id");
      final int _cursorIndexOfCommentaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_key");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAuthRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_required");
      final int _cursorIndexOfAuthMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_method");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "iconfile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "iconwidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "iconheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "iconmime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "iconsize");
      final List<CommentaryContentEntity> _result = new ArrayList<CommentaryContentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommentaryContentEntity _item;
        final ImageObject _tmpIcon;
        // Same rule as the other reads: all five icon columns NULL gives a null icon, anything
        // else gives an ImageObject with NULL numbers read as 0.
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpIcon.file = null;
          } else {
            _tmpIcon.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpIcon.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpIcon.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpIcon.mime = null;
          } else {
            _tmpIcon.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpIcon.size = _cursor.getInt(_cursorIndexOfSize);
        }
        _item = new CommentaryContentEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.commentary_id = _cursor.getInt(_cursorIndexOfCommentaryId);
        if (_cursor.isNull(_cursorIndexOfCommentaryKey)) {
          _item.commentary_key = null;
        } else {
          _item.commentary_key = _cursor.getString(_cursorIndexOfCommentaryKey);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.auth_required = _cursor.getInt(_cursorIndexOfAuthRequired);
        final ArrayList<String> _tmp_1;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAuthMethod)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAuthMethod);
        }
        _tmp_1 = StringItemsConverter.fromString(_tmp_2);
        _item.auth_method = _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        _item.icon = _tmpIcon;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up by commentary_id with no visibility filter; if several rows share the id, only the
  // first row the cursor returns is mapped, and the rest are ignored.
  @Override
  public CommentaryContentEntity getContentById(final int commentary_id) {
    final String _sql = "SELECT * FROM commentary_contents WHERE commentary_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commentary_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCommentaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_id");
      final int _cursorIndexOfCommentaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_key");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAuthRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_required");
      final int _cursorIndexOfAuthMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_method");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "iconfile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "iconwidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "iconheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "iconmime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "iconsize");
      final CommentaryContentEntity _result;
      // moveToFirst is false on an empty result, which is the only path that returns null.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpIcon.file = null;
          } else {
            _tmpIcon.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpIcon.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpIcon.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpIcon.mime = null;
          } else {
            _tmpIcon.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpIcon.size = _cursor.getInt(_cursorIndexOfSize);
        }
        _result = new CommentaryContentEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.commentary_id = _cursor.getInt(_cursorIndexOfCommentaryId);
        if (_cursor.isNull(_cursorIndexOfCommentaryKey)) {
          _result.commentary_key = null;
        } else {
          _result.commentary_key = _cursor.getString(_cursorIndexOfCommentaryKey);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.auth_required = _cursor.getInt(_cursorIndexOfAuthRequired);
        final ArrayList<String> _tmp_1;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAuthMethod)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAuthMethod);
        }
        _tmp_1 = StringItemsConverter.fromString(_tmp_2);
        _result.auth_method = _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updated_at = null;
        } else {
          _result.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        _result.icon = _tmpIcon;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up by commentary_key, again without a visibility filter and using only the first
  // matching row.
  @Override
  public CommentaryContentEntity getContentByCommentaryKey(final String commentary_key) {
    final String _sql = "SELECT * FROM commentary_contents WHERE commentary_key=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as SQL NULL, and commentary_key = NULL is never true in SQL, so a null
    // argument always yields a null result even if rows have a null key.
    if (commentary_key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commentary_key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCommentaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_id");
      final int _cursorIndexOfCommentaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_key");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAuthRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_required");
      final int _cursorIndexOfAuthMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_method");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "iconfile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "iconwidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "iconheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "iconmime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "iconsize");
      final CommentaryContentEntity _result;
      // With no matching row the method returns null rather than throwing, so callers must check
      // the result.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpIcon.file = null;
          } else {
            _tmpIcon.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpIcon.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpIcon.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpIcon.mime = null;
          } else {
            _tmpIcon.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpIcon.size = _cursor.getInt(_cursorIndexOfSize);
        }
        _result = new CommentaryContentEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.commentary_id = _cursor.getInt(_cursorIndexOfCommentaryId);
        if (_cursor.isNull(_cursorIndexOfCommentaryKey)) {
          _result.commentary_key = null;
        } else {
          _result.commentary_key = _cursor.getString(_cursorIndexOfCommentaryKey);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.auth_required = _cursor.getInt(_cursorIndexOfAuthRequired);
        final ArrayList<String> _tmp_1;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAuthMethod)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAuthMethod);
        }
        _tmp_1 = StringItemsConverter.fromString(_tmp_2);
        _result.auth_method = _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updated_at = null;
        } else {
          _result.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        _result.icon = _tmpIcon;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converter instances supplied at runtime;
  // StringItemsConverter is only called through its static methods above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
