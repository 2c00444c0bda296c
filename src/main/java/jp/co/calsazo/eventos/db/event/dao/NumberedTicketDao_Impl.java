/*
 * Stores and reads NumberedTicketEntity rows in the numbered_ticket table through a RoomDatabase,
 * using the columns pk_id, content_id and url. The constructor builds an insert adapter, a
 * delete-by-key adapter and a shared DELETE-all statement once, and each write method reuses one
 * of them inside its own transaction on __db. The two read methods build a RoomSQLiteQuery, run it
 * through DBUtil.query and copy cursor columns into new entities, closing the cursor and releasing
 * the query in finally blocks. Every public DAO method first asserts it is not inside a suspending
 * transaction, so these are blocking calls.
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

import jp.co.calsazo.eventos.db.event.entity.NumberedTicketEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NumberedTicketDao_Impl implements NumberedTicketDao {
    // Shared by the three statement helpers and every query, and transactions opened here cover
    // the adapters' statements.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<NumberedTicketEntity> __insertionAdapterOfNumberedTicketEntity;

    private final EntityDeletionOrUpdateAdapter<NumberedTicketEntity> __deletionAdapterOfNumberedTicketEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public NumberedTicketDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNumberedTicketEntity = new EntityInsertionAdapter<NumberedTicketEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes NULL instead of 0 into pk_id when the entity's pk_id is 0,
                // while a pk_id of 7 is written as 7. OR REPLACE turns a unique-key conflict into
                // replacing the existing row rather than failing.
                return "INSERT OR REPLACE INTO `numbered_ticket` (`pk_id`,`content_id`,`url`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NumberedTicketEntity value) {
                // Bind positions are 1-based and follow the column list in the query; a null url
                // binds SQL NULL instead of calling bindString.
                stmt.bindLong(1, value.pk_id);
                stmt.bindLong(2, value.content_id);
                if (value.url == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.url);
                }
            }
        };
        this.__deletionAdapterOfNumberedTicketEntity = new EntityDeletionOrUpdateAdapter<NumberedTicketEntity>(__db) {
            @Override
            public String createQuery() {
                // Only pk_id identifies the row, so the content_id and url of the passed entity
                // are ignored.
                return "DELETE FROM `numbered_ticket` WHERE `pk_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NumberedTicketEntity value) {
                stmt.bindLong(1, value.pk_id);
            }
        };
        // The same compiled DELETE is handed out by acquire and must be returned with release
        // after each use.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM numbered_ticket";
                return _query;
            }
        };
    }

    @Override
    public void insert(NumberedTicketEntity... numTicket) {
        // The whole varargs batch is written in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
        // call; an empty array commits without writing anything.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNumberedTicketEntity.insert(numTicket);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(NumberedTicketEntity numTicket) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes the row whose pk_id equals numTicket.pk_id; when no row matches, nothing
            // changes and no error is raised.
            __deletionAdapterOfNumberedTicketEntity.handle(numTicket);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the finally after
        // endTransaction, so it goes back for reuse even when the DELETE throws.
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
    public List<NumberedTicketEntity> getAll() {
        final String _sql = "SELECT * FROM numbered_ticket";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // No cancellation signal is passed, and the cursor is not copied into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved by name once per call; a missing column throws before
            // any row is read.
            final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            // Presized from the row count, so an empty table yields an empty list rather than
            // null.
            final List<NumberedTicketEntity> _result = new ArrayList<NumberedTicketEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NumberedTicketEntity _item;
                _item = new NumberedTicketEntity();
                _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
                _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
                // The null check keeps a NULL url as null in the entity instead of reading it with
                // getString.
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _item.url = null;
                } else {
                    _item.url = _cursor.getString(_cursorIndexOfUrl);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public NumberedTicketEntity getByContentId(int contentId) {
        // For example, contentId 12 is bound to the single placeholder at position 1. If several
        // rows share that content_id, only the first row the cursor returns is mapped, and null is
        // returned when none match.
        final String _sql = "SELECT * FROM numbered_ticket WHERE content_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final NumberedTicketEntity _result;
            if (_cursor.moveToFirst()) {
                _result = new NumberedTicketEntity();
                _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
                _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _result.url = null;
                } else {
                    _result.url = _cursor.getString(_cursorIndexOfUrl);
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

    // The list is empty because every mapped column is an int or a String that is read and bound
    // directly, so no type converter classes are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
