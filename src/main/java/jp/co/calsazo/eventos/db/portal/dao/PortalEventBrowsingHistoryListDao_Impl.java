/*
 * Stores and reads browsing-history list entries in the portal_event_browsing_history_list table
 * through a Room database; each entry has an int content_id, a nullable title and four visibility
 * flags. The constructor builds an insert-or-replace adapter, a delete-by-content_id adapter and a
 * shared statement that empties the table, all from one database handle. Writes run inside a
 * beginTransaction / setTransactionSuccessful / endTransaction bracket, so an exception before the
 * success mark leaves the table as it was. Both reads run a pooled query, resolve column positions
 * by name and rebuild entities row by row, turning the stored integers back into booleans; cursor
 * and query are released in finally.
 */
package jp.co.calsazo.eventos.db.portal.dao;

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

import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryListEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalEventBrowsingHistoryListDao_Impl implements PortalEventBrowsingHistoryListDao {
    // Database handle shared by every method and by the three prepared objects built in the
    // constructor.
    private final RoomDatabase __db;

    // Writes all six columns in one statement; the four boolean flags are stored as the integers 1
    // and 0, since SQLite has no separate boolean type.
    private final EntityInsertionAdapter<PortalEventBrowsingHistoryListEntity> __insertionAdapterOfPortalEventBrowsingHistoryListEntity;

    // Deletes by content_id only; title and flags on the passed entity are ignored.
    private final EntityDeletionOrUpdateAdapter<PortalEventBrowsingHistoryListEntity> __deletionAdapterOfPortalEventBrowsingHistoryListEntity;

    // Compiled once and reused by deleteAll, which acquires and releases it on every call.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PortalEventBrowsingHistoryListDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPortalEventBrowsingHistoryListEntity = new EntityInsertionAdapter<PortalEventBrowsingHistoryListEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `portal_event_browsing_history_list` (`content_id`,`title`,`name_visible`,`thumbnail_visible`,`explanation_visible`,`holding_period_visible`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PortalEventBrowsingHistoryListEntity value) {
                // A null title is bound as SQL NULL in the branch below, because bindString does
                // not accept null.
                stmt.bindLong(1, value.content_id);
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                final int _tmp;
                // true becomes 1 and false becomes 0; the readers map any nonzero value back to
                // true, so a flag round-trips unchanged.
                _tmp = value.name_visible ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = value.thumbnail_visible ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.explanation_visible ? 1 : 0;
                stmt.bindLong(5, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.holding_period_visible ? 1 : 0;
                stmt.bindLong(6, _tmp_3);
            }
        };
        this.__deletionAdapterOfPortalEventBrowsingHistoryListEntity = new EntityDeletionOrUpdateAdapter<PortalEventBrowsingHistoryListEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `portal_event_browsing_history_list` WHERE `content_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PortalEventBrowsingHistoryListEntity value) {
                // Only the key is bound, so an entity whose id has no row removes nothing and
                // raises no error.
                stmt.bindLong(1, value.content_id);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM portal_event_browsing_history_list";
                return _query;
            }
        };
    }

    @Override
    public void insert(final PortalEventBrowsingHistoryListEntity... portalEventBrowsingHistoryListEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entities in the varargs array share this one transaction: a failure on any of
            // them rolls back the whole batch, and an empty array writes nothing.
            __insertionAdapterOfPortalEventBrowsingHistoryListEntity.insert(portalEventBrowsingHistoryListEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final PortalEventBrowsingHistoryListEntity portalEventBrowsingHistoryListEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Removes at most the rows with this content_id; an entity that was never stored
            // leaves the table untouched.
            __deletionAdapterOfPortalEventBrowsingHistoryListEntity.handle(portalEventBrowsingHistoryListEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after endTransaction in finally, so the
        // shared statement is handed back even when the delete throws.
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
    public List<PortalEventBrowsingHistoryListEntity> getAll() {
        final String _sql = "SELECT * FROM portal_event_browsing_history_list";
        // No bind arguments, so the pooled query is acquired with zero slots and still released in
        // finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The six column positions are resolved by name once, before the loop, rather than on
            // every row; a missing column makes the lookup throw.
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
            final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
            final int _cursorIndexOfExplanationVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation_visible");
            final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
            // The list is presized to the cursor's row count; an empty table yields an empty list,
            // never null.
            final List<PortalEventBrowsingHistoryListEntity> _result = new ArrayList<PortalEventBrowsingHistoryListEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext both advances and ends the
            // loop once the last row has been read.
            while (_cursor.moveToNext()) {
                final PortalEventBrowsingHistoryListEntity _item;
                _item = new PortalEventBrowsingHistoryListEntity();
                _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                // Any nonzero stored value reads as true: a stored 1 becomes true, a stored 0
                // becomes false, and a stray 2 would also become true.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
                _item.name_visible = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
                _item.thumbnail_visible = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfExplanationVisible);
                _item.explanation_visible = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfHoldingPeriodVisible);
                _item.holding_period_visible = _tmp_3 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public PortalEventBrowsingHistoryListEntity getByContentId(final int id) {
        final String _sql = "SELECT * FROM portal_event_browsing_history_list WHERE content_id=?";
        // One slot for the content_id argument, bound just below as a long.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);

        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
            final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
            final int _cursorIndexOfExplanationVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation_visible");
            final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
            final PortalEventBrowsingHistoryListEntity _result;
            // Only the first matching row is mapped; with no match the method returns null, so
            // callers must check for it.
            if(_cursor.moveToFirst()) {
                _result = new PortalEventBrowsingHistoryListEntity();
                _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _result.title = null;
                } else {
                    _result.title = _cursor.getString(_cursorIndexOfTitle);
                }
                // The flags are decoded the same way as in getAll: nonzero means true.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
                _result.name_visible = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
                _result.thumbnail_visible = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfExplanationVisible);
                _result.explanation_visible = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfHoldingPeriodVisible);
                _result.holding_period_visible = _tmp_3 != 0;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are needed, because every column maps directly to int, String or a 0/1
    // integer flag.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
