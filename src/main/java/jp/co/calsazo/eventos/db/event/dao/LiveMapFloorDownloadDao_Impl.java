/*
 * Records, per live map floor, the image_updated_at value saved with its download, and reads all
 * such records back. Inserts go through one adapter inside a transaction that rolls back on an
 * exception; getAll runs an unfiltered query and maps each row to an entity, closing the cursor
 * and releasing the query in finally.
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

import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorDownloadEntity;

@SuppressWarnings("unchecked")
public final class LiveMapFloorDownloadDao_Impl implements LiveMapFloorDownloadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LiveMapFloorDownloadEntity> __insertionAdapterOfLiveMapFloorDownloadEntity;

  public LiveMapFloorDownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveMapFloorDownloadEntity = new EntityInsertionAdapter<LiveMapFloorDownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // live_map_floor_id is bound as given, with no nullif, so 0 is stored as 0; OR REPLACE
        // overwrites a conflicting row instead of failing.
        return "INSERT OR REPLACE INTO `live_map_floor_download` (`live_map_floor_id`,`image_updated_at`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapFloorDownloadEntity value) {
        stmt.bindLong(1, value.live_map_floor_id);
        // A null image_updated_at is kept as NULL and read back as null by getAll.
        if (value.image_updated_at == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.image_updated_at);
        }
      }
    };
  }

  @Override
  public void insert(LiveMapFloorDownloadEntity... liveMapFloorDownload) {
    __db.assertNotSuspendingTransaction();
    // All entities of one call are stored together or not at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveMapFloorDownloadEntity.insert(liveMapFloorDownload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LiveMapFloorDownloadEntity> getAll() {
    // No WHERE or ORDER BY, so every row is returned in whatever order SQLite yields.
    final String _sql = "SELECT * FROM live_map_floor_download";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_floor_id");
      final int _cursorIndexOfImageUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "image_updated_at");
      // An empty table gives an empty list, never null.
      final List<LiveMapFloorDownloadEntity> _result = new ArrayList<LiveMapFloorDownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapFloorDownloadEntity _item;
        _item = new LiveMapFloorDownloadEntity();
        _item.live_map_floor_id = _cursor.getInt(_cursorIndexOfLiveMapFloorId);
        if (_cursor.isNull(_cursorIndexOfImageUpdatedAt)) {
          _item.image_updated_at = null;
        } else {
          _item.image_updated_at = _cursor.getString(_cursorIndexOfImageUpdatedAt);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
