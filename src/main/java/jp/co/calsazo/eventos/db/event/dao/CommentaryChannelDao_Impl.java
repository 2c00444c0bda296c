/*
 * Stores and reads rows of the commentary_channel_contents table through Room on the given
 * RoomDatabase. Writes use three statements built once in the constructor and shared by every
 * call: an insert-or-replace adapter, a join-flag update and a delete-all. Each write runs in its
 * own transaction, which is committed only if the statement finishes without throwing. The three
 * reads build a fresh query per call and copy every column of each result row onto a
 * CommentaryChannelContentEntity. They close the cursor and release the query in a finally block,
 * and booleans are stored as 1 or 0, with any nonzero value read back as true.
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

import jp.co.calsazo.eventos.db.event.entity.CommentaryChannelContentEntity;

@SuppressWarnings("unchecked")
public final class CommentaryChannelDao_Impl implements CommentaryChannelDao {
  /**
   * Database that every statement and query here runs against; the write methods begin and end
   * their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities. The bind order inside it decides which of the 14 placeholders gets each
   * field, so the column list in createQuery and the indexes in bind must change together.
   */
  private final EntityInsertionAdapter<CommentaryChannelContentEntity> __insertionAdapterOfCommentaryChannelContentEntity;

  /**
   * Compiled once and reused; each call must acquire it and release it afterwards so that the next
   * caller can bind fresh arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateJoinChannel;

  /**
   * Shared the same way as the update statement, with the same acquire and release pairing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommentaryChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentaryChannelContentEntity = new EntityInsertionAdapter<CommentaryChannelContentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that clashes with an existing row's unique key deletes that
        // row and writes the new one instead of throwing, so inserting the same entity again acts
        // as an overwrite.
        return "INSERT OR REPLACE INTO `commentary_channel_contents` (`id`,`commentary_channel_id`,`commentary_id`,`live_stream_url`,`is_visible`,`visible_start_date`,`visible_end_date`,`broadcast_start_date`,`broadcast_end_date`,`channel_key_draft`,`channel_key_release`,`created_at`,`updated_at`,`is_join_channel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentaryChannelContentEntity value) {
        // Indexes are 1-based and follow the column order above: id is 1 and is_join_channel is
        // 14.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.commentary_channel_id);
        stmt.bindLong(3, value.commentary_id);
        // Each nullable String column binds SQL NULL when the field is null, because bindString
        // does not accept a null value.
        if (value.live_stream_url == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.live_stream_url);
        }
        // is_visible is bound as its raw int, so any value the entity holds is stored; getChannel
        // gives meaning only to 0 and 1.
        stmt.bindLong(5, value.is_visible);
        if (value.visible_start_date == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.visible_start_date);
        }
        if (value.visible_end_date == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.visible_end_date);
        }
        if (value.broadcast_start_date == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.broadcast_start_date);
        }
        if (value.broadcast_end_date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.broadcast_end_date);
        }
        if (value.channel_key_draft == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.channel_key_draft);
        }
        if (value.channel_key_release == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.channel_key_release);
        }
        if (value.created_at == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.updated_at);
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers turn it back with != 0.
        _tmp = value.isJoinChannel ? 1 : 0;
        stmt.bindLong(14, _tmp);
      }
    };
    this.__preparedStmtOfUpdateJoinChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new flag and placeholder 2 is the row id; updateJoinChannel binds
        // them in that order.
        final String _query = "UPDATE commentary_channel_contents SET is_join_channel =?  WHERE id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM commentary_channel_contents";
        return _query;
      }
    };
  }

  /**
   * Inserts every given entity inside one transaction. If any insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back the rows already written in
   * this call, so the batch is all or nothing.
   */
  @Override
  public void insertChannel(CommentaryChannelContentEntity... commentaryContentEntity) {
    // Room's guard, made before each database access in this class, against running this blocking
    // call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommentaryChannelContentEntity.insert(commentaryContentEntity);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  /**
   * Sets is_join_channel on the row with the given id. An id that matches no row changes nothing
   * and raises no error, since the affected-row count is not checked. Example:
   * updateJoinChannel(7, true) binds 1 and then 7, and runs SET is_join_channel = 1 WHERE id = 7.
   */
  @Override
  public void updateJoinChannel(int id, boolean isJoinChannel) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound right after acquire and before the transaction opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateJoinChannel.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isJoinChannel ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the shared statement is handed
      // back even when executeUpdateDelete throws.
      __preparedStmtOfUpdateJoinChannel.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction; on a table that is already empty it simply affects zero
   * rows.
   */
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

  /**
   * Returns the rows of one commentary that are either marked is_visible = 0, or marked is_visible
   * = 1 with date inside their inclusive visible window. Rows with any other is_visible value are
   * never returned. Dates are compared as text, so the window only works when date and the stored
   * columns share one format whose text order matches time order.
   */
  @Override
  public List<CommentaryChannelContentEntity> getChannel(int commentaryId, String date) {
    // Example: with visible_start_date "B", visible_end_date "D" and date "C", both "B" <= "C" and
    // "D" >= "C" hold, so an is_visible = 1 row is included; with date "E" it is left out. A null
    // start or end date on the row makes that comparison NULL, so such a row is dropped unless
    // is_visible is 0.
    final String _sql = "SELECT * FROM commentary_channel_contents WHERE commentary_id=? AND (is_visible = 0 OR (is_visible = 1 AND visible_start_date <=?  AND visible_end_date >=? ))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commentaryId);
    _argIndex = 2;
    // The same date fills both placeholders 2 and 3. If date is null both comparisons are NULL, so
    // only is_visible = 0 rows come back.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the mapping does not depend on the column
      // order that SELECT * returns. A missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCommentaryChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_channel_id");
      final int _cursorIndexOfCommentaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_id");
      final int _cursorIndexOfLiveStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "live_stream_url");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfBroadcastStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_start_date");
      final int _cursorIndexOfBroadcastEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_end_date");
      final int _cursorIndexOfChannelKeyDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_key_draft");
      final int _cursorIndexOfChannelKeyRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_key_release");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfIsJoinChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_join_channel");
      // Sized from the row count. With no matching rows an empty list is returned, never null.
      final List<CommentaryChannelContentEntity> _result = new ArrayList<CommentaryChannelContentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommentaryChannelContentEntity _item;
        _item = new CommentaryChannelContentEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.commentary_channel_id = _cursor.getInt(_cursorIndexOfCommentaryChannelId);
        _item.commentary_id = _cursor.getInt(_cursorIndexOfCommentaryId);
        // Nullable text columns are checked with isNull first, so a SQL NULL stays null in the
        // entity.
        if (_cursor.isNull(_cursorIndexOfLiveStreamUrl)) {
          _item.live_stream_url = null;
        } else {
          _item.live_stream_url = _cursor.getString(_cursorIndexOfLiveStreamUrl);
        }
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfBroadcastStartDate)) {
          _item.broadcast_start_date = null;
        } else {
          _item.broadcast_start_date = _cursor.getString(_cursorIndexOfBroadcastStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfBroadcastEndDate)) {
          _item.broadcast_end_date = null;
        } else {
          _item.broadcast_end_date = _cursor.getString(_cursorIndexOfBroadcastEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfChannelKeyDraft)) {
          _item.channel_key_draft = null;
        } else {
          _item.channel_key_draft = _cursor.getString(_cursorIndexOfChannelKeyDraft);
        }
        if (_cursor.isNull(_cursorIndexOfChannelKeyRelease)) {
          _item.channel_key_release = null;
        } else {
          _item.channel_key_release = _cursor.getString(_cursorIndexOfChannelKeyRelease);
        }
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsJoinChannel);
        // Any nonzero stored value reads as true; for example, a stored 2 yields true.
        _item.isJoinChannel = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query handed back through release even when the mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by id and copies its columns the same way as getChannel. It returns null when
   * no row matches, and if several matched only the first would be used.
   */
  @Override
  public CommentaryChannelContentEntity getChannelDetail(int id) {
    final String _sql = "SELECT * FROM commentary_channel_contents WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCommentaryChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_channel_id");
      final int _cursorIndexOfCommentaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_id");
      final int _cursorIndexOfLiveStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "live_stream_url");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfBroadcastStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_start_date");
      final int _cursorIndexOfBroadcastEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_end_date");
      final int _cursorIndexOfChannelKeyDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_key_draft");
      final int _cursorIndexOfChannelKeyRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_key_release");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfIsJoinChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_join_channel");
      final CommentaryChannelContentEntity _result;
      // moveToFirst is false on an empty result, and that is how the null return is chosen.
      if(_cursor.moveToFirst()) {
        _result = new CommentaryChannelContentEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.commentary_channel_id = _cursor.getInt(_cursorIndexOfCommentaryChannelId);
        _result.commentary_id = _cursor.getInt(_cursorIndexOfCommentaryId);
        if (_cursor.isNull(_cursorIndexOfLiveStreamUrl)) {
          _result.live_stream_url = null;
        } else {
          _result.live_stream_url = _cursor.getString(_cursorIndexOfLiveStreamUrl);
        }
        _result.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _result.visible_start_date = null;
        } else {
          _result.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _result.visible_end_date = null;
        } else {
          _result.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfBroadcastStartDate)) {
          _result.broadcast_start_date = null;
        } else {
          _result.broadcast_start_date = _cursor.getString(_cursorIndexOfBroadcastStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfBroadcastEndDate)) {
          _result.broadcast_end_date = null;
        } else {
          _result.broadcast_end_date = _cursor.getString(_cursorIndexOfBroadcastEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfChannelKeyDraft)) {
          _result.channel_key_draft = null;
        } else {
          _result.channel_key_draft = _cursor.getString(_cursorIndexOfChannelKeyDraft);
        }
        if (_cursor.isNull(_cursorIndexOfChannelKeyRelease)) {
          _result.channel_key_release = null;
        } else {
          _result.channel_key_release = _cursor.getString(_cursorIndexOfChannelKeyRelease);
        }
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsJoinChannel);
        _result.isJoinChannel = _tmp != 0;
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
   * Returns every row whose is_join_channel equals the given flag, bound as 1 or 0. A row holding
   * some other nonzero value reads back as true, yet matches neither getChannelJoin(true) nor
   * getChannelJoin(false).
   */
  @Override
  public List<CommentaryChannelContentEntity> getChannelJoin(boolean isJoin) {
    final String _sql = "SELECT * FROM commentary_channel_contents WHERE is_join_channel =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isJoin ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCommentaryChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_channel_id");
      final int _cursorIndexOfCommentaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_id");
      final int _cursorIndexOfLiveStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "live_stream_url");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfBroadcastStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_start_date");
      final int _cursorIndexOfBroadcastEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_end_date");
      final int _cursorIndexOfChannelKeyDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_key_draft");
      final int _cursorIndexOfChannelKeyRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_key_release");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfIsJoinChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_join_channel");
      final List<CommentaryChannelContentEntity> _result = new ArrayList<CommentaryChannelContentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommentaryChannelContentEntity _item;
        _item = new CommentaryChannelContentEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.commentary_channel_id = _cursor.getInt(_cursorIndexOfCommentaryChannelId);
        _item.commentary_id = _cursor.getInt(_cursorIndexOfCommentaryId);
        if (_cursor.isNull(_cursorIndexOfLiveStreamUrl)) {
          _item.live_stream_url = null;
        } else {
          _item.live_stream_url = _cursor.getString(_cursorIndexOfLiveStreamUrl);
        }
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfBroadcastStartDate)) {
          _item.broadcast_start_date = null;
        } else {
          _item.broadcast_start_date = _cursor.getString(_cursorIndexOfBroadcastStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfBroadcastEndDate)) {
          _item.broadcast_end_date = null;
        } else {
          _item.broadcast_end_date = _cursor.getString(_cursorIndexOfBroadcastEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfChannelKeyDraft)) {
          _item.channel_key_draft = null;
        } else {
          _item.channel_key_draft = _cursor.getString(_cursorIndexOfChannelKeyDraft);
        }
        if (_cursor.isNull(_cursorIndexOfChannelKeyRelease)) {
          _item.channel_key_release = null;
        } else {
          _item.channel_key_release = _cursor.getString(_cursorIndexOfChannelKeyRelease);
        }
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsJoinChannel);
        // Named _tmp_1 because _tmp already holds the bound flag in this method.
        _item.isJoinChannel = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no type converters are needed, since every column maps straight to an int, String
   * or boolean field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
