/*
 * Stores and reads portal digest rows in the portal_digest table through a Room database, each row
 * being an int content_id paired with a nullable text content. The constructor prepares three
 * reusable pieces from the same database handle: an insert-or-replace adapter, a
 * delete-by-content_id adapter and a shared statement that empties the table. Each write method
 * runs one of these inside a beginTransaction / setTransactionSuccessful / endTransaction bracket,
 * so an exception before the success mark leaves the table unchanged. getById binds the id into a
 * pooled query, maps at most the first matching row to an entity, and releases the cursor and
 * query in finally.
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

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalDigestEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalDigestDao_Impl implements PortalDigestDao {
    // Database handle shared by every method and handed to each adapter, so statements are
    // compiled against the same database the transactions run on.
    private final RoomDatabase __db;

    // Because the statement uses OR REPLACE, inserting an entity whose content_id already exists
    // overwrites that row instead of failing with a constraint error.
    private final EntityInsertionAdapter<PortalDigestEntity> __insertionAdapterOfPortalDigestEntity;

    // Matches rows on content_id alone; whatever content the passed entity carries plays no part
    // in the delete.
    private final EntityDeletionOrUpdateAdapter<PortalDigestEntity> __deletionAdapterOfPortalDigestEntity;

    // Compiled once and reused: deleteAll acquires it per call and must release it afterwards so
    // later calls can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PortalDigestDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPortalDigestEntity = new EntityInsertionAdapter<PortalDigestEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `portal_digest` (`content_id`,`content`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PortalDigestEntity value) {
                // bindString does not accept null, so the branch below writes a null content as
                // SQL NULL instead.
                stmt.bindLong(1, value.content_id);
                if (value.content == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.content);
                }
            }
        };
        this.__deletionAdapterOfPortalDigestEntity = new EntityDeletionOrUpdateAdapter<PortalDigestEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `portal_digest` WHERE `content_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PortalDigestEntity value) {
                // Only the key is bound, so deleting an entity whose id has no row removes nothing
                // and raises no error.
                stmt.bindLong(1, value.content_id);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM portal_digest";
                return _query;
            }
        };
    }

    @Override
    public void insert(final PortalDigestEntity... portalDigestEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every entity in the varargs array is written inside this single transaction, so a
            // failure on any one rolls back all of them; an empty array writes nothing.
            __insertionAdapterOfPortalDigestEntity.insert(portalDigestEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final PortalDigestEntity portalDigestEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfPortalDigestEntity.handle(portalDigestEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released after
        // endTransaction in finally, so it returns to the shared slot even if the delete throws.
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
    public PortalDigestEntity getById(final int id) {
        final String _sql = "SELECT * FROM portal_digest WHERE content_id=?";
        // Pooled query sized for one bind argument; it must be released in finally once the cursor
        // is done with it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before reading any row; a table without
            // these columns makes the lookup throw.
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final PortalDigestEntity _result;
            // Only the first row is read; with no match, for example getById(5) on a table without
            // id 5, the method returns null, so callers must check for it.
            if(_cursor.moveToFirst()) {
                _result = new PortalDigestEntity();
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

    // No type converters are needed because both columns map straight to int and String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
