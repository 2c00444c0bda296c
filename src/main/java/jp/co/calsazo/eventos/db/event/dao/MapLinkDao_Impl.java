/*
 * Stores and reads map link data in two SQLite tables through Room: map_link_contents rows, whose
 * nested Items group is flattened into the zoom, title, bearing, latitude and longitude columns,
 * and map_link_base rows keyed by content_id. Each write method checks first that it is not
 * running inside a suspending transaction, then opens its own transaction on the shared
 * RoomDatabase and uses an insertion adapter, a deletion adapter or a reusable shared statement
 * built once in the constructor. Each read method builds a query, runs it through DBUtil and maps
 * every cursor row back into entity objects. It then closes the cursor and releases the query in a
 * finally block.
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

import jp.co.calsazo.eventos.db.event.entity.MapLinkBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MapLinkContentsEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MapLinkDao_Impl implements MapLinkDao {
  // Every adapter and shared statement below is bound to this database, and every transaction here
  // begins and ends on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MapLinkContentsEntity> __insertionAdapterOfMapLinkContentsEntity;

  private final EntityInsertionAdapter<MapLinkBaseEntity> __insertionAdapterOfMapLinkBaseEntity;

  private final EntityDeletionOrUpdateAdapter<MapLinkContentsEntity> __deletionAdapterOfMapLinkContentsEntity;

  private final EntityDeletionOrUpdateAdapter<MapLinkBaseEntity> __deletionAdapterOfMapLinkBaseEntity;

  // A shared statement keeps a single compiled statement for reuse, so each acquire must be paired
  // with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBase;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MapLinkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that a row clashing on a unique key replaces the stored row instead
    // of making the insert fail.
    this.__insertionAdapterOfMapLinkContentsEntity = new EntityInsertionAdapter<MapLinkContentsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a pk_id of 0 as NULL so that the table can assign the key; for
        // example, pk_id 0 adds a new row, while pk_id 7 writes over the row whose key is 7.
        return "INSERT OR REPLACE INTO `map_link_contents` (`pk_id`,`content_id`,`map_link_contents_id`,`is_visible`,`priority`,`zoom`,`title`,`bearing`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapLinkContentsEntity value) {
        // Bind positions are 1-based and must follow the column order in createQuery exactly: 1
        // pk_id through 10 longitude.
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.map_link_contents_id);
        stmt.bindLong(4, value.is_visible);
        stmt.bindLong(5, value.priority);
        // When items is null, all five flattened columns are bound to NULL. The read methods turn
        // a row whose five columns are all NULL back into items == null, so the null survives the
        // round trip.
        final MapLinkContentsEntity.Items _tmpItems = value.items;
        if (_tmpItems != null) {
          stmt.bindDouble(6, _tmpItems.zoom);
          if (_tmpItems.title == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpItems.title);
          }
          stmt.bindDouble(8, _tmpItems.bearing);
          stmt.bindDouble(9, _tmpItems.latitude);
          stmt.bindDouble(10, _tmpItems.longitude);
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    this.__insertionAdapterOfMapLinkBaseEntity = new EntityInsertionAdapter<MapLinkBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // If content_id clashes with a unique key, the existing base row is replaced with the new
        // content.
        return "INSERT OR REPLACE INTO `map_link_base` (`content_id`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapLinkBaseEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
      }
    };
    this.__deletionAdapterOfMapLinkContentsEntity = new EntityDeletionOrUpdateAdapter<MapLinkContentsEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is matched only by pk_id; every other field of the entity passed in is ignored.
        return "DELETE FROM `map_link_contents` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapLinkContentsEntity value) {
        stmt.bindLong(1, value.pk_id);
      }
    };
    this.__deletionAdapterOfMapLinkBaseEntity = new EntityDeletionOrUpdateAdapter<MapLinkBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is matched only by content_id; the content value of the entity passed in plays
        // no part.
        return "DELETE FROM `map_link_base` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapLinkBaseEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAllBase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every map_link_base row and leaves map_link_contents untouched; deleteAll does
        // the reverse.
        final String _query = "DELETE FROM map_link_base";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM map_link_contents";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MapLinkContentsEntity... entityList) {
    // All the entities are inserted in one transaction. setTransactionSuccessful is reached only
    // after the whole array has been written, so an exception on any element rolls back the entire
    // batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMapLinkContentsEntity.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so that begin and end always stay paired; it commits only
      // if setTransactionSuccessful ran first.
      __db.endTransaction();
    }
  }

  @Override
  public void insertBase(final MapLinkBaseEntity... entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMapLinkBaseEntity.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MapLinkContentsEntity contentsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the entity's pk_id, nothing is deleted and no error is raised.
      __deletionAdapterOfMapLinkContentsEntity.handle(contentsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MapLinkBaseEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the base row whose content_id matches; the contents rows that share that
      // content_id stay in place.
      __deletionAdapterOfMapLinkBaseEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBase() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after the
    // transaction ends, so the shared statement goes back for reuse even when executeUpdateDelete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBase.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBase.release(_stmt);
    }
  }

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

  @Override
  public List<MapLinkContentsEntity> getAll() {
    final String _sql = "SELECT * FROM map_link_contents";
    // The query is acquired with zero bind arguments because the SQL has no placeholders; release
    // in finally returns it for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. The lookup throws if the
      // result set lacks any of these columns.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfMapLinkContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "map_link_contents_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      // The list is presized to the row count, so an empty table yields an empty list and never
      // null.
      final List<MapLinkContentsEntity> _result = new ArrayList<MapLinkContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MapLinkContentsEntity _item;
        final MapLinkContentsEntity.Items _tmpItems;
        // An Items object is built unless all five flattened columns are NULL. A row with only
        // title set therefore still gets a non-null Items, and its numeric fields are read with
        // getFloat.
        if (! (_cursor.isNull(_cursorIndexOfZoom) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfBearing) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
          _tmpItems = new MapLinkContentsEntity.Items();
          _tmpItems.zoom = _cursor.getFloat(_cursorIndexOfZoom);
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpItems.title = null;
          } else {
            _tmpItems.title = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpItems.bearing = _cursor.getFloat(_cursorIndexOfBearing);
          _tmpItems.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
          _tmpItems.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        } else {
          _tmpItems = null;
        }
        _item = new MapLinkContentsEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.map_link_contents_id = _cursor.getInt(_cursorIndexOfMapLinkContentsId);
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        // pk_id and the other scalar fields are always filled in; only items can be null.
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MapLinkContentsEntity> getByContentIdAndDivisionId(final int contentId,
      final int divisionId) {
    // The join keeps only the contents rows whose (content_id, map_link_contents_id) pair matches
    // a division_ref row (content_id, detail_id) that has the given division_id. The results are
    // sorted by priority in ascending order. A contents row that matches several such division_ref
    // rows appears once for each match.
    final String _sql = "SELECT mlc.* FROM map_link_contents mlc INNER JOIN division_ref dr ON mlc.content_id = dr.content_id AND mlc.map_link_contents_id = dr.detail_id WHERE mlc.content_id=? AND dr.division_id=? ORDER BY mlc.priority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The placeholders are filled in order: 1 is contentId and 2 is divisionId.
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, divisionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MapLinkContentsEntity> _result = new ArrayList<MapLinkContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MapLinkContentsEntity _item;
        final MapLinkContentsEntity.Items _tmpItems;
        // Columns are read by fixed position rather than by name. This relies on mlc.* returning
        // the map_link_contents columns in table order: 0 pk_id, 1 content_id, 2
        // map_link_contents_id, 3 is_visible, 4 priority, 5 zoom, 6 title, 7 bearing, 8 latitude,
        // 9 longitude.
        if (! (_cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9))) {
          _tmpItems = new MapLinkContentsEntity.Items();
          _tmpItems.zoom = _cursor.getFloat(5);
          if (_cursor.isNull(6)) {
            _tmpItems.title = null;
          } else {
            _tmpItems.title = _cursor.getString(6);
          }
          _tmpItems.bearing = _cursor.getFloat(7);
          _tmpItems.latitude = _cursor.getFloat(8);
          _tmpItems.longitude = _cursor.getFloat(9);
        } else {
          _tmpItems = null;
        }
        _item = new MapLinkContentsEntity();
        _item.pk_id = _cursor.getInt(0);
        _item.content_id = _cursor.getInt(1);
        _item.map_link_contents_id = _cursor.getInt(2);
        _item.is_visible = _cursor.getInt(3);
        _item.priority = _cursor.getInt(4);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MapLinkContentsEntity> getByContentId(final int contentId) {
    // The row mapping matches getAll, but only rows for contentId are returned, ordered by
    // priority from lowest to highest; a contentId with no rows gives an empty list.
    final String _sql = "SELECT * FROM map_link_contents WHERE content_id=? ORDER BY priority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfMapLinkContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "map_link_contents_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final List<MapLinkContentsEntity> _result = new ArrayList<MapLinkContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MapLinkContentsEntity _item;
        final MapLinkContentsEntity.Items _tmpItems;
        if (! (_cursor.isNull(_cursorIndexOfZoom) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfBearing) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
          _tmpItems = new MapLinkContentsEntity.Items();
          _tmpItems.zoom = _cursor.getFloat(_cursorIndexOfZoom);
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpItems.title = null;
          } else {
            _tmpItems.title = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpItems.bearing = _cursor.getFloat(_cursorIndexOfBearing);
          _tmpItems.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
          _tmpItems.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        } else {
          _tmpItems = null;
        }
        _item = new MapLinkContentsEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.map_link_contents_id = _cursor.getInt(_cursorIndexOfMapLinkContentsId);
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MapLinkBaseEntity getBase(final int contentId) {
    final String _sql = "SELECT * FROM map_link_base WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final MapLinkBaseEntity _result;
      // Only the first row is mapped. When no row has this contentId, the method returns null
      // instead of throwing, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new MapLinkBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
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

  // The list is empty because every column mapped here is read and written directly as a number or
  // a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
