/*
 * Maps PlaceEntity objects to the place table and reads them back; the table's name column holds
 * the name of the nested PlaceEntity.Items object. Writes go through an INSERT OR REPLACE adapter,
 * a delete-by-place_id adapter and a shared DELETE-all statement, all built once in the
 * constructor and each run inside its own transaction on __db. Reads return all places by
 * ascending priority, a single place by id, or only the places that a live_map_spot row of type
 * 'Place' points at. Query cursors are closed and statements released in finally blocks.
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

import jp.co.calsazo.eventos.db.event.entity.PlaceEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaceDao_Impl implements PlaceDao {
    // Database used for every transaction and query in this class.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PlaceEntity> __insertionAdapterOfPlaceEntity;

    private final EntityDeletionOrUpdateAdapter<PlaceEntity> __deletionAdapterOfPlaceEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PlaceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPlaceEntity = new EntityInsertionAdapter<PlaceEntity>(__db) {
            @Override
            public String createQuery() {
                // place_id is bound exactly as given, with no nullif, so a place_id of 0 is stored
                // as 0. OR REPLACE makes an insert that hits a unique-key conflict replace the
                // existing row.
                return "INSERT OR REPLACE INTO `place` (`place_id`,`content_id`,`priority`,`output_html`,`name`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlaceEntity value) {
                // place_id, content_id and priority are bound as integers at positions 1 to 3,
                // matching the column list.
                stmt.bindLong(1, value.place_id);
                stmt.bindLong(2, value.content_id);
                stmt.bindLong(3, value.priority);
                if (value.output_html == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.output_html);
                }
                // The embedded items object supplies the name column, and a null items or a null
                // items.name both store NULL at position 5.
                if (value.items != null) {
                    if (value.items.name == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, value.items.name);
                    }
                } else {
                    stmt.bindNull(5);
                }
            }
        };
        this.__deletionAdapterOfPlaceEntity = new EntityDeletionOrUpdateAdapter<PlaceEntity>(__db) {
            @Override
            public String createQuery() {
                // Deletion matches place_id alone, so the other fields of the passed entity do not
                // matter.
                return "DELETE FROM `place` WHERE `place_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlaceEntity value) {
                stmt.bindLong(1, value.place_id);
            }
        };
        // Compiled once; deleteAll acquires it and hands it back with release after each run.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM place";
                return _query;
            }
        };
    }

    @Override
    public void insert(PlaceEntity... place) {
        // One transaction covers the whole batch. An exception on any row skips
        // setTransactionSuccessful, so endTransaction rolls back every row written by this call.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPlaceEntity.insert(place);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(PlaceEntity place) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Removes the row with place.place_id; a missing row leaves the table unchanged.
            __deletionAdapterOfPlaceEntity.handle(place);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Released in finally after endTransaction, so the shared statement is returned even if
        // the DELETE throws.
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
    public List<PlaceEntity> getAll() {
        // Rows come back by ascending priority, and places with equal priority have no defined
        // order because no second sort key is given.
        final String _sql = "SELECT * FROM place ORDER BY priority asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
            // The embedded Items.name field is read from the plain name column.
            final int _cursorIndexOfItemsName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final List<PlaceEntity> _result = new ArrayList<PlaceEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PlaceEntity _item;
                final PlaceEntity.Items _tmpItems;
                // An Items object is built only when the name column is non-null; otherwise items
                // is set to null. A place written with an Items whose name is null therefore reads
                // back with items null, not as an empty Items.
                if (! (_cursor.isNull(_cursorIndexOfItemsName) && _cursor.isNull(_cursorIndexOfItemsName) )) {
                    _tmpItems = new PlaceEntity.Items();
                    if (_cursor.isNull(_cursorIndexOfItemsName)) {
                        _tmpItems.name = null;
                    } else {
                        _tmpItems.name = _cursor.getString(_cursorIndexOfItemsName);
                    }
                } else {
                    _tmpItems = null;
                }
                // The three integer columns are read with getInt, and a NULL output_html stays
                // null.
                _item = new PlaceEntity();
                _item.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
                _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
                _item.priority = _cursor.getInt(_cursorIndexOfPriority);
                if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
                    _item.output_html = null;
                } else {
                    _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
                }
                _item.items = _tmpItems;
                _result.add(_item);
            }
            // An empty table gives an empty list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public PlaceEntity getByPlaceId(int placeId) {
        // For example, placeId 3 is bound to position 1; the first matching row is mapped, and
        // null is returned when no place has that id.
        final String _sql = "SELECT * FROM place WHERE place_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, placeId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
            final int _cursorIndexOfItemsName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final PlaceEntity _result;
            if (_cursor.moveToFirst()) {
                final PlaceEntity.Items _tmpItems;
                // Same rule as in getAll: a NULL name yields items null.
                if (! (_cursor.isNull(_cursorIndexOfItemsName) && _cursor.isNull(_cursorIndexOfItemsName) )) {
                    _tmpItems = new PlaceEntity.Items();
                    if (_cursor.isNull(_cursorIndexOfItemsName)) {
                        _tmpItems.name = null;
                    } else {
                        _tmpItems.name = _cursor.getString(_cursorIndexOfItemsName);
                    }
                } else {
                    _tmpItems = null;
                }
                _result = new PlaceEntity();
                _result.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
                _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
                _result.priority = _cursor.getInt(_cursorIndexOfPriority);
                if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
                    _result.output_html = null;
                } else {
                    _result.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
                }
                _result.items = _tmpItems;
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
    public List<PlaceEntity> getPlaceByLivemap() {
        // EXISTS returns each place at most once, even when several live_map_spot rows of type
        // 'Place' point at it through connection_id. Places with no such spot are left out, and
        // the results are sorted by ascending priority.
        final String _sql = "SELECT place.* FROM place WHERE exists ( \tSELECT 1 FROM live_map_spot WHERE \tplace.place_id = live_map_spot.connection_id \tAND live_map_spot.connection_id IS NOT NULL \tAND live_map_spot.type = 'Place' ) ORDER BY place.priority ASC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns here are read by fixed position instead of being looked up by name.
            final List<PlaceEntity> _result = new ArrayList<PlaceEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PlaceEntity _item;
                final PlaceEntity.Items _tmpItems;
                // Position 4 is name. These positions assume place.* yields place_id, content_id,
                // priority, output_html and name in that order, so reordering the table's columns
                // would assign values to the wrong fields.
                if (! (_cursor.isNull(4) && _cursor.isNull(4) )) {
                    _tmpItems = new PlaceEntity.Items();
                    if (_cursor.isNull(4)) {
                        _tmpItems.name = null;
                    } else {
                        _tmpItems.name = _cursor.getString(4);
                    }
                } else {
                    _tmpItems = null;
                }
                _item = new PlaceEntity();
                // Positions 0 to 2 hold place_id, content_id and priority.
                _item.place_id = _cursor.getInt(0);
                _item.content_id = _cursor.getInt(1);
                _item.priority = _cursor.getInt(2);
                if (_cursor.isNull(3)) {
                    _item.output_html = null;
                } else {
                    _item.output_html = _cursor.getString(3);
                }
                _item.items = _tmpItems;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No converters are needed, since every mapped column is an int or a String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
