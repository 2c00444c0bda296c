/*
 * Reads and writes rows of the match_viewer_contents_browsed table through Room, mapping each row
 * to a MatchViewerContentsBrowsedEntity that holds two int ids and four nullable Long timestamps.
 * The constructor builds one insertion adapter bound to the given RoomDatabase, and insert reuses
 * it inside a transaction. The two queries each acquire a pooled statement, walk a cursor and copy
 * columns into fresh entities. The write path and both read paths list the same six columns, so a
 * column change touches the INSERT text, the bind method and both read loops together.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsBrowsedEntity;

public final class MatchViewerContentsBrowsedDao_Impl implements MatchViewerContentsBrowsedDao {
  /**
   * Database that every call here runs against; the insertion adapter below is bound to it too.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call, so its SQL text is prepared
   * against the same database each time.
   */
  private final EntityInsertionAdapter<MatchViewerContentsBrowsedEntity> __insertionAdapterOfMatchViewerContentsBrowsedEntity;

  public MatchViewerContentsBrowsedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatchViewerContentsBrowsedEntity = new EntityInsertionAdapter<MatchViewerContentsBrowsedEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that collides with an existing one on a unique or
        // primary key replaces it instead of failing, so inserting the same key twice keeps the
        // later values.
        return "INSERT OR REPLACE INTO `match_viewer_contents_browsed` (`match_viewer_id`,`content_id`,`highlight_video_updated_at`,`replay_video_updated_at`,`free_play_video_updated_at`,`edit_play_video_updated_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerContentsBrowsedEntity value) {
        // Placeholders 1 to 6 follow the column order in the INSERT text; the two ids are
        // primitives and always bound, while each timestamp is a boxed Long that must be checked
        // before bindLong.
        stmt.bindLong(1, value.match_viewer_id);
        stmt.bindLong(2, value.content_id);
        // A null timestamp becomes SQL NULL, e.g. a null replay_video_updated_at binds NULL at
        // slot 4 while slot 3 still receives its Long.
        if (value.highlight_video_updated_at == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.highlight_video_updated_at);
        }
        if (value.replay_video_updated_at == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.replay_video_updated_at);
        }
        if (value.free_play_video_updated_at == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.free_play_video_updated_at);
        }
        if (value.edit_play_video_updated_at == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.edit_play_video_updated_at);
        }
      }
    };
  }

  @Override
  public void insert(MatchViewerContentsBrowsedEntity... contentsBrowsed) {
    // Room's check against issuing this blocking call while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    // All entities of one call share a transaction: if any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the rows already written; an empty argument list
    // commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerContentsBrowsedEntity.insert(contentsBrowsed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row whose content_id matches, in whatever order SQLite yields, because the query
   * has no ORDER BY; no match gives an empty list, never null.
   */
  @Override
  public List<MatchViewerContentsBrowsedEntity> getContentsBrowsedByContentId(int id) {
    final String _sql = "SELECT * FROM match_viewer_contents_browsed WHERE content_id=?";
    // Pooled statement sized for one argument; it must go back to the pool, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once before the loop; getColumnIndexOrThrow throws if the
      // result lacks one of these names.
      final int _cursorIndexOfMatchViewerId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_viewer_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHighlightVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_updated_at");
      final int _cursorIndexOfReplayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_updated_at");
      final int _cursorIndexOfFreePlayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_updated_at");
      final int _cursorIndexOfEditPlayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_updated_at");
      // Presized to the row count so the list does not grow while filling.
      final List<MatchViewerContentsBrowsedEntity> _result = new ArrayList<MatchViewerContentsBrowsedEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchViewerContentsBrowsedEntity _item;
        _item = new MatchViewerContentsBrowsedEntity();
        _item.match_viewer_id = _cursor.getInt(_cursorIndexOfMatchViewerId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // The isNull check is needed because getLong cannot express NULL; without it an unset
        // timestamp would come back as a number rather than null.
        if (_cursor.isNull(_cursorIndexOfHighlightVideoUpdatedAt)) {
          _item.highlight_video_updated_at = null;
        } else {
          _item.highlight_video_updated_at = _cursor.getLong(_cursorIndexOfHighlightVideoUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfReplayVideoUpdatedAt)) {
          _item.replay_video_updated_at = null;
        } else {
          _item.replay_video_updated_at = _cursor.getLong(_cursorIndexOfReplayVideoUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfFreePlayVideoUpdatedAt)) {
          _item.free_play_video_updated_at = null;
        } else {
          _item.free_play_video_updated_at = _cursor.getLong(_cursorIndexOfFreePlayVideoUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfEditPlayVideoUpdatedAt)) {
          _item.edit_play_video_updated_at = null;
        } else {
          _item.edit_play_video_updated_at = _cursor.getLong(_cursorIndexOfEditPlayVideoUpdatedAt);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to the pool even when a column lookup or read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps only the first row found by moveToFirst: if several rows share the match_viewer_id the
   * rest are not read, and no row at all yields null.
   */
  @Override
  public MatchViewerContentsBrowsedEntity getContentsBrowsedByMatchViewerId(int id) {
    final String _sql = "SELECT * FROM match_viewer_contents_browsed WHERE match_viewer_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMatchViewerId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_viewer_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHighlightVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_updated_at");
      final int _cursorIndexOfReplayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_updated_at");
      final int _cursorIndexOfFreePlayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_updated_at");
      final int _cursorIndexOfEditPlayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_updated_at");
      final MatchViewerContentsBrowsedEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MatchViewerContentsBrowsedEntity();
        _result.match_viewer_id = _cursor.getInt(_cursorIndexOfMatchViewerId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfHighlightVideoUpdatedAt)) {
          _result.highlight_video_updated_at = null;
        } else {
          _result.highlight_video_updated_at = _cursor.getLong(_cursorIndexOfHighlightVideoUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfReplayVideoUpdatedAt)) {
          _result.replay_video_updated_at = null;
        } else {
          _result.replay_video_updated_at = _cursor.getLong(_cursorIndexOfReplayVideoUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfFreePlayVideoUpdatedAt)) {
          _result.free_play_video_updated_at = null;
        } else {
          _result.free_play_video_updated_at = _cursor.getLong(_cursorIndexOfFreePlayVideoUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfEditPlayVideoUpdatedAt)) {
          _result.edit_play_video_updated_at = null;
        } else {
          _result.edit_play_video_updated_at = _cursor.getLong(_cursorIndexOfEditPlayVideoUpdatedAt);
        }
      } else {
        // Null is the not-found result, so callers must check for it before using the entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps directly to int or Long and needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
