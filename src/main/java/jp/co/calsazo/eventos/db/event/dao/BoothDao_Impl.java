/*
 * Stores and reads booth records across five SQLite tables (booth_base, booth_search,
 * booth_detail, booth_option and booth_contents) for the BoothDao interface, using Room's adapter,
 * statement and cursor helpers on one shared RoomDatabase. Writes go through insertion adapters or
 * shared DELETE statements, and each runs inside its own transaction that commits only if the
 * statement finishes. Reads bind arguments into a pooled RoomSQLiteQuery, run it through
 * DBUtil.query, copy each cursor row into a new entity, and then close the cursor and release the
 * query in a finally block. Most booth_contents reads filter on a content id plus an inclusive
 * visibility window around one timestamp; some also join category_ref or division_ref, add a
 * keyword match, or take an id list that becomes a variable-length IN clause. No state is kept
 * beyond the database handle and the prepared statements built once in the constructor, so calls
 * may come in any order.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.BoothBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothDetailEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothSearchEntity;

/**
 * Every method below takes the database handle given to the constructor and works on it directly,
 * with no caching of rows, so each read reflects whatever the last committed write left in the
 * tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BoothDao_Impl implements BoothDao {
    // The one database every adapter, shared statement and query in this class is bound to;
    // transactions begun here cover the statements those helpers execute.
    private final RoomDatabase __db;
    
    // Holds the INSERT OR REPLACE for booth_base and the binder that maps a BoothBaseEntity onto
    // its two placeholders; it is reused for every insertBase call.
    private final EntityInsertionAdapter<BoothBaseEntity> __insertionAdapterOfBoothBaseEntity;
    
    // Same role as the booth_base adapter, for booth_search rows.
    private final EntityInsertionAdapter<BoothSearchEntity> __insertionAdapterOfBoothSearchEntity;
    
    // Writes booth_detail rows; unlike the other adapters its query routes the id through nullif,
    // so an id of 0 reaches the table as NULL.
    private final EntityInsertionAdapter<BoothDetailEntity> __insertionAdapterOfBoothDetailEntity;
    
    // Writes booth_option rows, turning the entity's boolean into 1 or 0 before binding.
    private final EntityInsertionAdapter<BoothOptionEntity> __insertionAdapterOfBoothOptionEntity;
    
    // Writes all fourteen booth_contents columns; the read methods that index columns by position
    // depend on the column order this table has.
    private final EntityInsertionAdapter<BoothContentsEntity> __insertionAdapterOfBoothContentsEntity;
    
    // Reusable table-wide DELETE statements; each delete method acquires one, runs it once and
    // releases it so the next call can reuse the compiled statement.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllBase;
    
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSearch;
    
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllDetail;
    
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllContents;

    // Only builds the helper objects and supplies their SQL text; nothing touches the database
    // until an insert, delete or query method runs.
    public BoothDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBoothBaseEntity = new EntityInsertionAdapter<BoothBaseEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row whose unique key already exists overwrite the old
                // row instead of failing, so inserting the same entity twice leaves one row.
                return "INSERT OR REPLACE INTO `booth_base` (`content_id`,`content`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BoothBaseEntity value) {
                // Placeholders are numbered from 1, matching the column list in createQuery: 1 is
                // content_id, 2 is content.
                stmt.bindLong(1, value.content_id);

                // Android's bindString rejects a null value, so a null field has to be bound
                // explicitly as SQL NULL; the same pattern appears for every nullable string
                // below.
                if (value.content == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.content);
                }

            }
        };
        this.__insertionAdapterOfBoothSearchEntity = new EntityInsertionAdapter<BoothSearchEntity>(__db) {
            @Override
            public String createQuery() {
                // Same overwrite rule as booth_base: a repeated key replaces the earlier
                // booth_search row.
                return "INSERT OR REPLACE INTO `booth_search` (`content_id`,`content`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BoothSearchEntity value) {
                stmt.bindLong(1, value.content_id);

                if (value.content == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.content);
                }

            }
        };
        this.__insertionAdapterOfBoothDetailEntity = new EntityInsertionAdapter<BoothDetailEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound 0 into NULL, so an entity whose id was never set is
                // stored with a NULL id; when id is an integer primary key SQLite then assigns a
                // new one instead of writing 0.
                return "INSERT OR REPLACE INTO `booth_detail` (`id`,`content_id`,`type`,`is_enabled`,`button_title`,`message`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BoothDetailEntity value) {
                // The raw id is bound even when it is 0; the nullif in the query, not this code,
                // decides whether it is stored as NULL.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.content_id);

                if (value.type == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.type);
                }

                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
                // the read side treats any nonzero value as true.
                _tmp = value.is_enabled ? 1 : 0;
                stmt.bindLong(4, _tmp);

                if (value.button_title == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.button_title);
                }

                if (value.message == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.message);
                }

            }
        };
        this.__insertionAdapterOfBoothOptionEntity = new EntityInsertionAdapter<BoothOptionEntity>(__db) {
            @Override
            public String createQuery() {
                // booth_option has just two columns, the content id and one flag, and a repeated
                // content id replaces the stored flag.
                return "INSERT OR REPLACE INTO `booth_option` (`content_id`,`use_booth_category`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BoothOptionEntity value) {
                stmt.bindLong(1, value.content_id);

                final int _tmp;
                // Stored as 1 or 0; getOptionById maps it back with a nonzero test.
                _tmp = value.use_booth_category ? 1 : 0;
                stmt.bindLong(2, _tmp);

            }
        };
        this.__insertionAdapterOfBoothContentsEntity = new EntityInsertionAdapter<BoothContentsEntity>(__db) {
            @Override
            public String createQuery() {
                // Fourteen placeholders in this fixed column order; the positional reads elsewhere
                // in the class (getInt(0) for content_id through getInt(13) for visible_period)
                // assume booth_contents returns its columns in this same order for bc.*.
                return "INSERT OR REPLACE INTO `booth_contents` (`content_id`,`booth_id`,`title`,`title_kana`,`keyword`,`visible_start_date`,`visible_end_date`,`output_html`,`image_url`,`updated_at`,`created_at`,`pickup_priority`,`pickup`,`visible_period`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BoothContentsEntity value) {
                stmt.bindLong(1, value.content_id);
                // booth_id is written as a plain long; several queries below group or filter on
                // it.
                stmt.bindLong(2, value.booth_id);

                if (value.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.title);
                }

                if (value.title_kana == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.title_kana);
                }

                if (value.keyword == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.keyword);
                }

                // The two visibility bounds are stored as longs and compared directly against the
                // caller's visibleDate in every window query.
                stmt.bindLong(6, value.visible_start_date);
                stmt.bindLong(7, value.visible_end_date);

                if (value.output_html == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.output_html);
                }

                if (value.image_url == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.image_url);
                }

                // Timestamps are stored as raw longs with no conversion; the unit is whatever the
                // caller put in the entity.
                stmt.bindLong(10, value.updated_at);
                stmt.bindLong(11, value.created_at);
                // pickup_priority is the first sort key for the pickup queries, with booth_id
                // breaking ties.
                stmt.bindLong(12, value.pickup_priority);

                final int _tmp;
                _tmp = value.pickup ? 1 : 0;
                // Only rows stored here with pickup true, written as 1, match the pickup = 1
                // filter in getPickupContents.
                stmt.bindLong(13, _tmp);

                final int _tmp_1;
                _tmp_1 = value.visible_period ? 1 : 0;
                // Stored as 1 or 0 like the other flags; no query in this class filters on it.
                stmt.bindLong(14, _tmp_1);

            }
        };
        // Clears every booth_base row in one statement; there is no WHERE clause, so it cannot
        // target a subset.
        this.__preparedStmtOfDeleteAllBase = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM booth_base";
                return _query;
            }
        };
        // Clears every booth_search row.
        this.__preparedStmtOfDeleteAllSearch = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM booth_search";
                return _query;
            }
        };
        // Clears every booth_detail row.
        this.__preparedStmtOfDeleteAllDetail = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM booth_detail";
                return _query;
            }
        };
        // Clears every booth_contents row; the category_ref and division_ref tables joined by the
        // queries below are not touched by any delete here.
        this.__preparedStmtOfDeleteAllContents = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM booth_contents";
                return _query;
            }
        };
    }

    // Inserts all given entities in one transaction, so either every row is written or, if any
    // insert throws, none are; an empty varargs array opens and commits a transaction that writes
    // nothing.
    @Override
    public void insertBase(final BoothBaseEntity... entitys) {
        // Room's guard against running this blocking call inside a suspending transaction on the
        // same database; every public method here starts with it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBoothBaseEntity.insert(entitys);
            // Marks the transaction to commit; if insert throws first, this line is skipped and
            // endTransaction rolls the whole batch back.
            __db.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, whether it was marked successful or not, so a failed
            // insert does not leave the database inside an open transaction.
            __db.endTransaction();
        }
    }

    // Same all-or-nothing batch insert as insertBase, for booth_search rows.
    @Override
    public void insertSearch(final BoothSearchEntity... entitys) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBoothSearchEntity.insert(entitys);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Batch insert into booth_detail; each entity with id 0 gets its id from the table through the
    // nullif in the adapter query.
    @Override
    public void insertDetail(final BoothDetailEntity... entitys) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBoothDetailEntity.insert(entitys);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Batch insert into booth_option in a single transaction.
    @Override
    public void insertOption(final BoothOptionEntity... entitys) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBoothOptionEntity.insert(entitys);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Batch insert into booth_contents; a repeated key overwrites the earlier row rather than
    // failing the batch.
    @Override
    public void insertContents(final BoothContentsEntity... entitys) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBoothContentsEntity.insert(entitys);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Empties booth_base inside a transaction; the statement is acquired before the transaction
    // starts and released only after it ends.
    @Override
    public void deleteAllBase() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBase.acquire();
        __db.beginTransaction();
        try {
            // The count of deleted rows that executeUpdateDelete returns is discarded; callers
            // learn nothing about how many rows went.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing in finally, after endTransaction, returns the statement for reuse even
            // when the delete throws; skipping it would keep the shared statement checked out.
            __preparedStmtOfDeleteAllBase.release(_stmt);
        }
    }

    // Empties booth_search with the same acquire, transaction and release order as deleteAllBase.
    @Override
    public void deleteAllSearch() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSearch.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllSearch.release(_stmt);
        }
    }

    // Empties booth_detail; ids assigned through nullif afterwards are chosen by SQLite, which may
    // or may not reuse earlier values depending on the table definition.
    @Override
    public void deleteAllDetail() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDetail.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllDetail.release(_stmt);
        }
    }

    // Empties booth_contents; every window, category, division and keyword query returns an empty
    // list until new rows are inserted.
    @Override
    public void deleteAllContents() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContents.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllContents.release(_stmt);
        }
    }

    // Returns the booth_base row for one content id, or null when none exists; if several rows
    // matched, only the first the cursor yields is used.
    @Override
    public BoothBaseEntity getBaseById(final int contentId) {
        final String _sql = "SELECT * FROM booth_base WHERE content_id=?";
        // Takes a pooled query object sized for one argument; it must go back to the pool through
        // release, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentId);
        __db.assertNotSuspendingTransaction();
        // The false argument asks DBUtil not to copy the cursor into memory and null means no
        // cancellation signal, so the cursor must be closed here after reading.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Looks columns up by name and throws if one is absent, which would surface a schema
            // mismatch at once instead of returning bad data.
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final BoothBaseEntity _result;
            // moveToFirst is false on an empty result, which is how a missing id becomes a null
            // return rather than an exception.
            if(_cursor.moveToFirst()) {
                _result = new BoothBaseEntity();
                _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
                // Checks for NULL first so a stored NULL becomes a Java null; getString is not
                // relied on for that.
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
            // Closes the cursor before releasing the query object back to the pool; both run even
            // if reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Same lookup as getBaseById against booth_search: first matching row as an entity, or null
    // when the content id has no row.
    @Override
    public BoothSearchEntity getSearchById(final int contentId) {
        final String _sql = "SELECT * FROM booth_search WHERE content_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final BoothSearchEntity _result;
            if(_cursor.moveToFirst()) {
                _result = new BoothSearchEntity();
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

    // Finds the booth_detail row for a content id and type; a null type is bound as NULL, and
    // since type=NULL is never true in SQL that call always returns null.
    @Override
    public BoothDetailEntity getDetailById(final int contentId, final String type) {
        final String _sql = "SELECT * FROM booth_detail WHERE content_id=? and type=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentId);
        _argIndex = 2;
        // Binding NULL here does not match rows whose type is NULL, because SQL equality with NULL
        // yields unknown, not true.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All six booth_detail columns are required by name; a missing one throws before any
            // row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
            final int _cursorIndexOfButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "button_title");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final BoothDetailEntity _result;
            if(_cursor.moveToFirst()) {
                _result = new BoothDetailEntity();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _result.type = null;
                } else {
                    _result.type = _cursor.getString(_cursorIndexOfType);
                }
                final int _tmp;
                // The stored flag is read as an int and any nonzero value becomes true, so 1 and 2
                // both read back as enabled.
                _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
                _result.is_enabled = _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfButtonTitle)) {
                    _result.button_title = null;
                } else {
                    _result.button_title = _cursor.getString(_cursorIndexOfButtonTitle);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _result.message = null;
                } else {
                    _result.message = _cursor.getString(_cursorIndexOfMessage);
                }
            } else {
                // No row for this content id and type yields null, so callers must check before
                // using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the single booth_option row for a content id, or null when the id has none.
    @Override
    public BoothOptionEntity getOptionById(final int contentId) {
        final String _sql = "SELECT * FROM booth_option WHERE content_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfUseBoothCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "use_booth_category");
            final BoothOptionEntity _result;
            if(_cursor.moveToFirst()) {
                _result = new BoothOptionEntity();
                _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
                final int _tmp;
                // Converts the stored 1/0 back to a boolean with a nonzero test, the inverse of
                // the binder in the constructor.
                _tmp = _cursor.getInt(_cursorIndexOfUseBoothCategory);
                _result.use_booth_category = _tmp != 0;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns one booth_contents row for a booth whose visibility window covers visibleDate; both
    // bounds are inclusive, so with start 100 and end 200, dates 100 and 200 match and 201 does
    // not.
    @Override
    public BoothContentsEntity getByBoothId(final int boothId, final long visibleDate) {
        final String _sql = "SELECT * FROM booth_contents bc WHERE bc.booth_id=?"
                + "   AND bc.visible_start_date <=?"
                + "   AND bc.visible_end_date >=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // booth_id is the only identity filter here; the content id is not checked, so a booth id
        // stored under several content ids can match any of them.
        _statement.bindLong(_argIndex, boothId);
        _argIndex = 2;
        // visibleDate is bound twice, once per placeholder, because the query compares it against
        // both window bounds.
        _statement.bindLong(_argIndex, visibleDate);
        _argIndex = 3;
        _statement.bindLong(_argIndex, visibleDate);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
            final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
            final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
            final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
            final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
            final BoothContentsEntity _result;
            // Without ORDER BY, which of several matching rows comes first is up to SQLite; only
            // that first row is returned.
            if(_cursor.moveToFirst()) {
                _result = new BoothContentsEntity();
                _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
                _result.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _result.title = null;
                } else {
                    _result.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfTitleKana)) {
                    _result.title_kana = null;
                } else {
                    _result.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
                }
                if (_cursor.isNull(_cursorIndexOfKeyword)) {
                    _result.keyword = null;
                } else {
                    _result.keyword = _cursor.getString(_cursorIndexOfKeyword);
                }
                // The window bounds are copied back as stored, unchanged from what the insert
                // wrote.
                _result.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
                _result.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
                if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
                    _result.output_html = null;
                } else {
                    _result.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
                }
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _result.image_url = null;
                } else {
                    _result.image_url = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _result.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _result.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
                // Read as int; the sort order used by the pickup queries depends on this value.
                _result.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPickup);
                _result.pickup = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
                _result.visible_period = _tmp_1 != 0;
            } else {
                // No booth visible at visibleDate gives null rather than an empty entity.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Like getByBoothId but also requires the content id to match, so the result is narrowed to
    // one booth within one content id and the visibility window.
    @Override
    public BoothContentsEntity getContentsByBoothId(final int contentsId, final int boothId,
            final long visibleDate) {
        final String _sql = "SELECT * FROM booth_contents bc WHERE bc.content_id=?"
                + "   AND bc.booth_id=?"
                + "   AND bc.visible_start_date <=?"
                + "   AND bc.visible_end_date >=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // Argument order is content id, booth id, then visibleDate twice, matching the four
        // placeholders left to right.
        _statement.bindLong(_argIndex, contentsId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, boothId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, visibleDate);
        _argIndex = 4;
        _statement.bindLong(_argIndex, visibleDate);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
            final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
            final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
            final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
            final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
            final BoothContentsEntity _result;
            // Takes the first row only; if the key allows several rows for the same content and
            // booth ids, the rest are ignored.
            if(_cursor.moveToFirst()) {
                _result = new BoothContentsEntity();
                _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
                _result.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _result.title = null;
                } else {
                    _result.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfTitleKana)) {
                    _result.title_kana = null;
                } else {
                    _result.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
                }
                if (_cursor.isNull(_cursorIndexOfKeyword)) {
                    _result.keyword = null;
                } else {
                    _result.keyword = _cursor.getString(_cursorIndexOfKeyword);
                }
                _result.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
                _result.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
                if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
                    _result.output_html = null;
                } else {
                    _result.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
                }
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _result.image_url = null;
                } else {
                    _result.image_url = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _result.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _result.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
                _result.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPickup);
                _result.pickup = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
                _result.visible_period = _tmp_1 != 0;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Lists the visible booth_contents rows for one content id whose booth id is in boothIds,
    // sorted by title_kana; for boothIds {3, 7, 9} the SQL gets three placeholders and six bound
    // arguments in total.
    @Override
    public List<BoothContentsEntity> getContentsByBoothIds(final int contentsId,
            final int[] boothIds, final long visibleDate) {
        // The SQL is assembled at call time because the number of IN placeholders depends on the
        // array length and cannot be fixed ahead of time.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM booth_contents bc WHERE bc.content_id=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND bc.booth_id IN(");
        // Reading boothIds.length here means a null array throws a NullPointerException before any
        // SQL is built.
        final int _inputSize = boothIds.length;
        // Writes one comma-separated placeholder per id, for example three ids give ?,?,? inside
        // the parentheses.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("   AND bc.visible_start_date <=");
        _stringBuilder.append("?");
        _stringBuilder.append("   AND bc.visible_end_date >=");
        _stringBuilder.append("?");
        // Ascending sort on title_kana; SQLite orders NULL before any text, so rows without a kana
        // title come first.
        _stringBuilder.append(" ORDER BY title_kana");
        final String _sql = _stringBuilder.toString();
        // One for the content id, one per booth id, two for the window; {3, 7, 9} gives 1 + 3 + 2
        // = 6.
        final int _argCount = 1 + _inputSize + 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentsId);
        _argIndex = 2;
        // Booth ids occupy positions 2 through inputSize + 1; with three ids that is positions 2,
        // 3 and 4.
        for (int _item : boothIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // Recomputed rather than carried over from the loop so the window arguments land after the
        // last id: with three ids, positions 5 and 6.
        _argIndex = 2 + _inputSize;
        _statement.bindLong(_argIndex, visibleDate);
        _argIndex = 2 + _inputSize + 1;
        _statement.bindLong(_argIndex, visibleDate);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
            final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
            final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
            final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
            final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
            // The row count is only a capacity hint for the list; rows are added one by one as the
            // cursor advances.
            final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits every row including
            // the first, and an empty result leaves the list empty.
            while(_cursor.moveToNext()) {
                final BoothContentsEntity _item_1;
                _item_1 = new BoothContentsEntity();
                _item_1.content_id = _cursor.getInt(_cursorIndexOfContentId);
                _item_1.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item_1.title = null;
                } else {
                    _item_1.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfTitleKana)) {
                    _item_1.title_kana = null;
                } else {
                    _item_1.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
                }
                if (_cursor.isNull(_cursorIndexOfKeyword)) {
                    _item_1.keyword = null;
                } else {
                    _item_1.keyword = _cursor.getString(_cursorIndexOfKeyword);
                }
                _item_1.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
                _item_1.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
                if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
                    _item_1.output_html = null;
                } else {
                    _item_1.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
                }
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _item_1.image_url = null;
                } else {
                    _item_1.image_url = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _item_1.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _item_1.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
                _item_1.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPickup);
                _item_1.pickup = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
                _item_1.visible_period = _tmp_1 != 0;
                _result.add(_item_1);
            }
            // Returns an empty list, never null, when no row matches.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Lists visible booths of one content id that have a category_ref row with categoryId and a
    // division_ref row with divisionId, one per booth_id, sorted by title_kana; note the first
    // parameter, divisionId, is bound third.
    @Override
    public List<BoothContentsEntity> getContentsByCategoryId(final int divisionId,
            final int contentsId, final int categoryId, final long visibleDate) {
        // Although the joins are LEFT JOINs, the WHERE tests on cr.category_id and dr.division_id
        // reject rows where no ref row matched, so only booths with both refs survive.
        final String _sql = "SELECT bc.*"
                + "FROM booth_contents bc LEFT JOIN category_ref cr"
                + "     ON cr.content_id=bc.content_id AND cr.detail_id = bc.booth_id LEFT JOIN division_ref dr"
                + "     ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id WHERE bc.content_id=? AND cr"
                + ".category_id=?  AND dr.division_id=?"
                + "   AND bc.visible_start_date <=?"
                + "   AND bc.visible_end_date >=? GROUP BY booth_id ORDER BY title_kana";
        // Five arguments: content id, category id, division id, then visibleDate for each bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // Binding follows placeholder order, not parameter order: contentsId first, categoryId
        // second, divisionId third.
        _statement.bindLong(_argIndex, contentsId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, categoryId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, divisionId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, visibleDate);
        _argIndex = 5;
        _statement.bindLong(_argIndex, visibleDate);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // GROUP BY booth_id means a booth matched by several ref rows still appears once;
            // SQLite fills the bc columns from one row of each group.
            final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BoothContentsEntity _item;
                _item = new BoothContentsEntity();
                // Columns are read by position, not by name, so this relies on bc.* listing
                // booth_contents columns in the same order as the insert: 0 content_id through 13
                // visible_period.
                _item.content_id = _cursor.getInt(0);
                _item.booth_id = _cursor.getInt(1);
                if (_cursor.isNull(2)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(2);
                }
                if (_cursor.isNull(3)) {
                    _item.title_kana = null;
                } else {
                    _item.title_kana = _cursor.getString(3);
                }
                if (_cursor.isNull(4)) {
                    _item.keyword = null;
                } else {
                    _item.keyword = _cursor.getString(4);
                }
                // Positions 5 and 6 are the visibility bounds, read as longs.
                _item.visible_start_date = _cursor.getLong(5);
                _item.visible_end_date = _cursor.getLong(6);
                if (_cursor.isNull(7)) {
                    _item.output_html = null;
                } else {
                    _item.output_html = _cursor.getString(7);
                }
                if (_cursor.isNull(8)) {
                    _item.image_url = null;
                } else {
                    _item.image_url = _cursor.getString(8);
                }
                // Positions 9 and 10 are updated_at and created_at, copied unchanged.
                _item.updated_at = _cursor.getLong(9);
                _item.created_at = _cursor.getLong(10);
                _item.pickup_priority = _cursor.getInt(11);
                final int _tmp;
                _tmp = _cursor.getInt(12);
                // Position 12 is pickup; any nonzero stored value reads as true.
                _item.pickup = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(13);
                // Position 13 is visible_period, converted with the same nonzero test.
                _item.visible_period = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // The same category filter as the four-argument overload without the division join, so only a
    // category_ref match is required for a booth to be listed.
    @Override
    public List<BoothContentsEntity> getContentsByCategoryId(final int contentsId,
            final int categoryId, final long visibleDate) {
        // The WHERE test on cr.category_id drops booths with no matching category_ref row, and
        // GROUP BY booth_id gives each remaining booth once.
        final String _sql = "SELECT bc.*"
                + "FROM booth_contents bc LEFT JOIN category_ref cr"
                + "     ON cr.content_id=bc.content_id AND cr.detail_id = bc.booth_id"
                + " WHERE bc.content_id=? AND cr.category_id=?"
                + "   AND bc.visible_start_date <=?"
                + "   AND bc.visible_end_date >=?"
                + " GROUP BY booth_id ORDER BY title_kana";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // Four arguments in placeholder order: content id, category id, then visibleDate for both
        // window bounds.
        _statement.bindLong(_argIndex, contentsId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, categoryId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, visibleDate);
        _argIndex = 4;
        _statement.bindLong(_argIndex, visibleDate);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BoothContentsEntity _item;
                _item = new BoothContentsEntity();
                // Same positional mapping as the other bc.* queries; a change in the
                // booth_contents column order would shift every field read here.
                _item.content_id = _cursor.getInt(0);
                _item.booth_id = _cursor.getInt(1);
                if (_cursor.isNull(2)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(2);
                }
                if (_cursor.isNull(3)) {
                    _item.title_kana = null;
                } else {
                    _item.title_kana = _cursor.getString(3);
                }
                if (_cursor.isNull(4)) {
                    _item.keyword = null;
                } else {
                    _item.keyword = _cursor.getString(4);
                }
                _item.visible_start_date = _cursor.getLong(5);
                _item.visible_end_date = _cursor.getLong(6);
                if (_cursor.isNull(7)) {
                    _item.output_html = null;
                } else {
                    _item.output_html = _cursor.getString(7);
                }
                if (_cursor.isNull(8)) {
                    _item.image_url = null;
                } else {
                    _item.image_url = _cursor.getString(8);
                }
                _item.updated_at = _cursor.getLong(9);
                _item.created_at = _cursor.getLong(10);
                _item.pickup_priority = _cursor.getInt(11);
                final int _tmp;
                _tmp = _cursor.getInt(12);
                _item.pickup = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(13);
                _item.visible_period = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Lists visible booths of one content id that belong to any of categoryIds and to divisionId,
    // one per booth; for categoryIds {4, 5} the arguments are content id, 4, 5, division id,
    // visibleDate, visibleDate.
    @Override
    public List<BoothContentsEntity> getContentsByCategoryIds(final int divisionId,
            final int contentsId, final int[] categoryIds, final long visibleDate) {
        // Built at call time because the IN list length follows categoryIds.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT bc.*");
        _stringBuilder.append("FROM booth_contents bc LEFT JOIN category_ref cr");
        _stringBuilder.append("     ON cr.content_id=bc.content_id AND cr.detail_id = bc.booth_id LEFT JOIN division_ref dr");
        _stringBuilder.append("     ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id WHERE bc.content_id=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND cr.category_id IN (");
        // A null categoryIds throws here; an empty array emits an IN list with no placeholders.
        final int _inputSize = categoryIds.length;
        // One placeholder per category id; two ids write ?,? inside IN ( ).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("  AND dr.division_id=");
        _stringBuilder.append("?");
        _stringBuilder.append("   AND bc.visible_start_date <=");
        _stringBuilder.append("?");
        _stringBuilder.append("   AND bc.visible_end_date >=");
        _stringBuilder.append("?");
        // GROUP BY booth_id keeps a booth matching two of the listed categories from appearing
        // twice.
        _stringBuilder.append(" GROUP BY booth_id ORDER BY title_kana");
        final String _sql = _stringBuilder.toString();
        // Content id, one per category, division id and two window bounds: {4, 5} gives 1 + 2 + 3
        // = 6.
        final int _argCount = 1 + _inputSize + 3;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentsId);
        _argIndex = 2;
        // Category ids fill positions 2 through inputSize + 1 in array order.
        for (int _item : categoryIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // divisionId goes right after the last category id: with two ids it is position 4, then
        // the window bounds at 5 and 6.
        _argIndex = 2 + _inputSize;
        _statement.bindLong(_argIndex, divisionId);
        _argIndex = 2 + _inputSize + 1;
        _statement.bindLong(_argIndex, visibleDate);
        _argIndex = 2 + _inputSize + 2;
        _statement.bindLong(_argIndex, visibleDate);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Rows are mapped by column position exactly as in the single-category query.
            final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BoothContentsEntity _item_1;
                _item_1 = new BoothContentsEntity();
                _item_1.content_id = _cursor.getInt(0);
                _item_1.booth_id = _cursor.getInt(1);
                if (_cursor.isNull(2)) {
                    _item_1.title = null;
                } else {
                    _item_1.title = _cursor.getString(2);
                }
                if (_cursor.isNull(3)) {
                    _item_1.title_kana = null;
                } else {
                    _item_1.title_kana = _cursor.getString(3);
                }
                if (_cursor.isNull(4)) {
                    _item_1.keyword = null;
                } else {
                    _item_1.keyword = _cursor.getString(4);
                }
                _item_1.visible_start_date = _cursor.getLong(5);
                _item_1.visible_end_date = _cursor.getLong(6);
                if (_cursor.isNull(7)) {
                    _item_1.output_html = null;
                } else {
                    _item_1.output_html = _cursor.getString(7);
                }
                if (_cursor.isNull(8)) {
                    _item_1.image_url = null;
                } else {
                    _item_1.image_url = _cursor.getString(8);
                }
                _item_1.updated_at = _cursor.getLong(9);
                _item_1.created_at = _cursor.getLong(10);
                _item_1.pickup_priority = _cursor.getInt(11);
                final int _tmp;
                _tmp = _cursor.getInt(12);
                _item_1.pickup = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(13);
                _item_1.visible_period = _tmp_1 != 0;
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Matches booths of one content id in any of categoryIds with no division condition, one per
    // booth_id, sorted by title_kana.
    @Override
    public List<BoothContentsEntity> getContentsByCategoryIds(final int contentsId,
            final int[] categoryIds, final long visibleDate) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT bc.*");
        _stringBuilder.append("FROM booth_contents bc LEFT JOIN category_ref cr");
        _stringBuilder.append("     ON cr.content_id=bc.content_id AND cr.detail_id = bc.booth_id");
        _stringBuilder.append(" WHERE bc.content_id=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND cr.category_id IN (");
        // The placeholder count comes from categoryIds.length, so the array must not be null.
        final int _inputSize = categoryIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("   AND bc.visible_start_date <=");
        _stringBuilder.append("?");
        _stringBuilder.append("   AND bc.visible_end_date >=");
        _stringBuilder.append("?");
        _stringBuilder.append(" GROUP BY booth_id ORDER BY title_kana");
        final String _sql = _stringBuilder.toString();
        // Content id, one per category and two window bounds; {4, 5} gives 1 + 2 + 2 = 5
        // arguments.
        final int _argCount = 1 + _inputSize + 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentsId);
        _argIndex = 2;
        // Each category id is bound in array order starting at position 2.
        for (int _item : categoryIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // The first window bound follows the last category id: with two ids, positions 4 and 5
        // take visibleDate.
        _argIndex = 2 + _inputSize;
        _statement.bindLong(_argIndex, visibleDate);
        _argIndex = 2 + _inputSize + 1;
        _statement.bindLong(_argIndex, visibleDate);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Positional mapping of bc.* columns into the entity, as in the other list queries.
            final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BoothContentsEntity _item_1;
                _item_1 = new BoothContentsEntity();
                _item_1.content_id = _cursor.getInt(0);
                _item_1.booth_id = _cursor.getInt(1);
                if (_cursor.isNull(2)) {
                    _item_1.title = null;
                } else {
                    _item_1.title = _cursor.getString(2);
                }
                if (_cursor.isNull(3)) {
                    _item_1.title_kana = null;
                } else {
                    _item_1.title_kana = _cursor.getString(3);
                }
                if (_cursor.isNull(4)) {
                    _item_1.keyword = null;
                } else {
                    _item_1.keyword = _cursor.getString(4);
                }
                _item_1.visible_start_date = _cursor.getLong(5);
                _item_1.visible_end_date = _cursor.getLong(6);
                if (_cursor.isNull(7)) {
                    _item_1.output_html = null;
                } else {
                    _item_1.output_html = _cursor.getString(7);
                }
                if (_cursor.isNull(8)) {
                    _item_1.image_url = null;
                } else {
                    _item_1.image_url = _cursor.getString(8);
                }
                _item_1.updated_at = _cursor.getLong(9);
                _item_1.created_at = _cursor.getLong(10);
                _item_1.pickup_priority = _cursor.getInt(11);
                final int _tmp;
                _tmp = _cursor.getInt(12);
                _item_1.pickup = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(13);
                _item_1.visible_period = _tmp_1 != 0;
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Lists visible booths of one content id in divisionId whose title, title_kana or keyword
    // contains searchText, one per booth, by title_kana; the category_ref join is not filtered on,
    // so it only adds rows that GROUP BY collapses.
    @Override
    public List<BoothContentsEntity> getContentsByKeyword(final int divisionId, final int contentsId,
            final String searchText, final long visibleDate) {
        // Each LIKE wraps the text in % on both sides, a substring match; SQLite LIKE ignores
        // ASCII case by default, and any % or _ inside searchText acts as a wildcard.
        final String _sql = "SELECT bc.* FROM booth_contents bc LEFT JOIN category_ref cr"
                + "     ON cr.content_id=bc.content_id AND cr.detail_id = bc.booth_id LEFT JOIN division_ref dr"
                + "     ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id WHERE bc.content_id=? AND dr"
                + ".division_id=?"
                + "   AND bc.visible_start_date <=?"
                + "   AND bc.visible_end_date >=?"
                + " AND (title LIKE '%' || ? || '%' OR title_kana LIKE '%' || ? || '%' OR keyword LIKE '%' || ? || '%')"
                + " GROUP BY booth_id ORDER BY title_kana";
        // Seven arguments: content id, division id, two window bounds, then searchText three
        // times, once per LIKE.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentsId);
        _argIndex = 2;
        // divisionId is the first method parameter but the second bound argument; the binding
        // follows placeholder order.
        _statement.bindLong(_argIndex, divisionId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, visibleDate);
        _argIndex = 4;
        _statement.bindLong(_argIndex, visibleDate);
        _argIndex = 5;
        // A null searchText makes each '%' || NULL || '%' evaluate to NULL, every LIKE yields
        // NULL, and the call returns an empty list; an empty string instead gives '%%', which
        // matches every non-null value.
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        // The same text is bound again for the title_kana test; the three positions must stay in
        // sync if the query changes.
        _argIndex = 6;
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        // Third binding, for the keyword test; a row matches if any one of the three columns
        // contains the text.
        _argIndex = 7;
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Mapped by column position; duplicates from the joins are already merged by GROUP BY
            // booth_id.
            final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BoothContentsEntity _item;
                _item = new BoothContentsEntity();
                _item.content_id = _cursor.getInt(0);
                _item.booth_id = _cursor.getInt(1);
                if (_cursor.isNull(2)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(2);
                }
                if (_cursor.isNull(3)) {
                    _item.title_kana = null;
                } else {
                    _item.title_kana = _cursor.getString(3);
                }
                if (_cursor.isNull(4)) {
                    _item.keyword = null;
                } else {
                    _item.keyword = _cursor.getString(4);
                }
                _item.visible_start_date = _cursor.getLong(5);
                _item.visible_end_date = _cursor.getLong(6);
                if (_cursor.isNull(7)) {
                    _item.output_html = null;
                } else {
                    _item.output_html = _cursor.getString(7);
                }
                if (_cursor.isNull(8)) {
                    _item.image_url = null;
                } else {
                    _item.image_url = _cursor.getString(8);
                }
                _item.updated_at = _cursor.getLong(9);
                _item.created_at = _cursor.getLong(10);
                _item.pickup_priority = _cursor.getInt(11);
                final int _tmp;
                _tmp = _cursor.getInt(12);
                _item.pickup = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(13);
                _item.visible_period = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Keyword search within one content id and the visibility window without the division
    // condition; the category_ref join adds nothing to the filter, and GROUP BY booth_id keeps one
    // row per booth.
    @Override
    public List<BoothContentsEntity> getContentsByKeyword(final int contentsId,
            final String searchText, final long visibleDate) {
        // The LIKE tests refer to title, title_kana and keyword without the bc prefix; they
        // resolve to booth_contents because the joined category_ref table has no column of those
        // names in use here.
        final String _sql = "SELECT bc.* FROM booth_contents bc LEFT JOIN category_ref cr"
                + "     ON cr.content_id=bc.content_id AND cr.detail_id = bc.booth_id"
                + " WHERE bc.content_id=? "
                + " AND bc.visible_start_date <=?"
                + "   AND bc.visible_end_date >=?"
                + " AND (title LIKE '%' || ? || '%' OR title_kana LIKE '%' || ? || '%' OR keyword LIKE '%' || ? || '%')"
                + " GROUP BY booth_id ORDER BY title_kana";
        // Six arguments: content id, two window bounds, then searchText for each of the three LIKE
        // tests.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentsId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, visibleDate);
        _argIndex = 3;
        _statement.bindLong(_argIndex, visibleDate);
        _argIndex = 4;
        // Null searchText yields NULL patterns and an empty result; an empty string matches every
        // row with a non-null title, kana or keyword.
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        _argIndex = 5;
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        _argIndex = 6;
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Result list in title_kana order with one entry per booth.
            final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BoothContentsEntity _item;
                _item = new BoothContentsEntity();
                _item.content_id = _cursor.getInt(0);
                _item.booth_id = _cursor.getInt(1);
                if (_cursor.isNull(2)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(2);
                }
                if (_cursor.isNull(3)) {
                    _item.title_kana = null;
                } else {
                    _item.title_kana = _cursor.getString(3);
                }
                if (_cursor.isNull(4)) {
                    _item.keyword = null;
                } else {
                    _item.keyword = _cursor.getString(4);
                }
                _item.visible_start_date = _cursor.getLong(5);
                _item.visible_end_date = _cursor.getLong(6);
                if (_cursor.isNull(7)) {
                    _item.output_html = null;
                } else {
                    _item.output_html = _cursor.getString(7);
                }
                if (_cursor.isNull(8)) {
                    _item.image_url = null;
                } else {
                    _item.image_url = _cursor.getString(8);
                }
                _item.updated_at = _cursor.getLong(9);
                _item.created_at = _cursor.getLong(10);
                _item.pickup_priority = _cursor.getInt(11);
                final int _tmp;
                _tmp = _cursor.getInt(12);
                _item.pickup = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(13);
                _item.visible_period = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Lists visible booths of one content id that have a division_ref row for divisionId, with no
    // ORDER BY, so row order is whatever SQLite returns.
    @Override
    public List<BoothContentsEntity> getContentsByDivisionId(final int divisionId,
            final int contentsId, final long visibleDate) {
        // There is no GROUP BY here, so a booth with two division_ref rows carrying the same
        // division_id is returned once per such row.
        final String _sql = "SELECT bc.* FROM booth_contents bc LEFT JOIN division_ref dr"
                + "     ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id WHERE bc.content_id=?"
                + "  AND dr.division_id=?"
                + "   AND bc.visible_start_date <=?"
                + "   AND bc.visible_end_date >=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // Content id first and division id second, though the method takes divisionId as its first
        // parameter.
        _statement.bindLong(_argIndex, contentsId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, divisionId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, visibleDate);
        _argIndex = 4;
        _statement.bindLong(_argIndex, visibleDate);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Same positional mapping as every other bc.* list query in this class.
            final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BoothContentsEntity _item;
                _item = new BoothContentsEntity();
                _item.content_id = _cursor.getInt(0);
                _item.booth_id = _cursor.getInt(1);
                if (_cursor.isNull(2)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(2);
                }
                if (_cursor.isNull(3)) {
                    _item.title_kana = null;
                } else {
                    _item.title_kana = _cursor.getString(3);
                }
                if (_cursor.isNull(4)) {
                    _item.keyword = null;
                } else {
                    _item.keyword = _cursor.getString(4);
                }
                _item.visible_start_date = _cursor.getLong(5);
                _item.visible_end_date = _cursor.getLong(6);
                if (_cursor.isNull(7)) {
                    _item.output_html = null;
                } else {
                    _item.output_html = _cursor.getString(7);
                }
                if (_cursor.isNull(8)) {
                    _item.image_url = null;
                } else {
                    _item.image_url = _cursor.getString(8);
                }
                _item.updated_at = _cursor.getLong(9);
                _item.created_at = _cursor.getLong(10);
                _item.pickup_priority = _cursor.getInt(11);
                final int _tmp;
                _tmp = _cursor.getInt(12);
                _item.pickup = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(13);
                _item.visible_period = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Lists every booth_contents row of one content id whose window includes visibleDate, with no
    // join and no ordering.
    @Override
    public List<BoothContentsEntity> getContents(final int contentsId, final long visibleDate) {
        // Both bounds are inclusive: a row with start 50 and end 80 is returned for visibleDate 50
        // through 80.
        final String _sql = "SELECT bc.* FROM booth_contents bc WHERE bc.content_id=?"
                + "   AND bc.visible_start_date <=?"
                + "   AND bc.visible_end_date >=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentsId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, visibleDate);
        _argIndex = 3;
        _statement.bindLong(_argIndex, visibleDate);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Empty list when nothing is visible at visibleDate.
            final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BoothContentsEntity _item;
                _item = new BoothContentsEntity();
                _item.content_id = _cursor.getInt(0);
                _item.booth_id = _cursor.getInt(1);
                if (_cursor.isNull(2)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(2);
                }
                if (_cursor.isNull(3)) {
                    _item.title_kana = null;
                } else {
                    _item.title_kana = _cursor.getString(3);
                }
                if (_cursor.isNull(4)) {
                    _item.keyword = null;
                } else {
                    _item.keyword = _cursor.getString(4);
                }
                _item.visible_start_date = _cursor.getLong(5);
                _item.visible_end_date = _cursor.getLong(6);
                if (_cursor.isNull(7)) {
                    _item.output_html = null;
                } else {
                    _item.output_html = _cursor.getString(7);
                }
                if (_cursor.isNull(8)) {
                    _item.image_url = null;
                } else {
                    _item.image_url = _cursor.getString(8);
                }
                _item.updated_at = _cursor.getLong(9);
                _item.created_at = _cursor.getLong(10);
                _item.pickup_priority = _cursor.getInt(11);
                final int _tmp;
                _tmp = _cursor.getInt(12);
                _item.pickup = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(13);
                _item.visible_period = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same rows as getContents but sorted by title_kana, with NULL kana titles first.
    @Override
    public List<BoothContentsEntity> getContentsOrderKana(final int contentsId,
            final long visibleDate) {
        final String _sql = "SELECT bc.* FROM booth_contents bc WHERE bc.content_id=?"
                + "   AND bc.visible_start_date <=?"
                + "   AND bc.visible_end_date >=? ORDER BY bc.title_kana";
        // Three arguments: content id and visibleDate for each window bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentsId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, visibleDate);
        _argIndex = 3;
        _statement.bindLong(_argIndex, visibleDate);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Filled in the order ORDER BY produces, which callers can rely on for display.
            final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BoothContentsEntity _item;
                _item = new BoothContentsEntity();
                _item.content_id = _cursor.getInt(0);
                _item.booth_id = _cursor.getInt(1);
                if (_cursor.isNull(2)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(2);
                }
                if (_cursor.isNull(3)) {
                    _item.title_kana = null;
                } else {
                    _item.title_kana = _cursor.getString(3);
                }
                if (_cursor.isNull(4)) {
                    _item.keyword = null;
                } else {
                    _item.keyword = _cursor.getString(4);
                }
                _item.visible_start_date = _cursor.getLong(5);
                _item.visible_end_date = _cursor.getLong(6);
                if (_cursor.isNull(7)) {
                    _item.output_html = null;
                } else {
                    _item.output_html = _cursor.getString(7);
                }
                if (_cursor.isNull(8)) {
                    _item.image_url = null;
                } else {
                    _item.image_url = _cursor.getString(8);
                }
                _item.updated_at = _cursor.getLong(9);
                _item.created_at = _cursor.getLong(10);
                _item.pickup_priority = _cursor.getInt(11);
                final int _tmp;
                _tmp = _cursor.getInt(12);
                _item.pickup = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(13);
                _item.visible_period = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Division-filtered listing like getContentsByDivisionId, sorted by title_kana; without GROUP
    // BY a booth with repeated matching division_ref rows still appears more than once.
    @Override
    public List<BoothContentsEntity> getContentsByDivisionIdOrderKana(final int divisionId,
            final int contentsId, final long visibleDate) {
        final String _sql = "SELECT bc.* FROM booth_contents bc LEFT JOIN division_ref dr"
                + "     ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id WHERE bc.content_id=?"
                + "  AND dr.division_id=?"
                + "   AND bc.visible_start_date <=?"
                + "   AND bc.visible_end_date >=? ORDER BY title_kana";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // Bound in placeholder order: content id, then division id, then the two window bounds.
        _statement.bindLong(_argIndex, contentsId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, divisionId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, visibleDate);
        _argIndex = 4;
        _statement.bindLong(_argIndex, visibleDate);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Positional column mapping as elsewhere.
            final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BoothContentsEntity _item;
                _item = new BoothContentsEntity();
                _item.content_id = _cursor.getInt(0);
                _item.booth_id = _cursor.getInt(1);
                if (_cursor.isNull(2)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(2);
                }
                if (_cursor.isNull(3)) {
                    _item.title_kana = null;
                } else {
                    _item.title_kana = _cursor.getString(3);
                }
                if (_cursor.isNull(4)) {
                    _item.keyword = null;
                } else {
                    _item.keyword = _cursor.getString(4);
                }
                _item.visible_start_date = _cursor.getLong(5);
                _item.visible_end_date = _cursor.getLong(6);
                if (_cursor.isNull(7)) {
                    _item.output_html = null;
                } else {
                    _item.output_html = _cursor.getString(7);
                }
                if (_cursor.isNull(8)) {
                    _item.image_url = null;
                } else {
                    _item.image_url = _cursor.getString(8);
                }
                _item.updated_at = _cursor.getLong(9);
                _item.created_at = _cursor.getLong(10);
                _item.pickup_priority = _cursor.getInt(11);
                final int _tmp;
                _tmp = _cursor.getInt(12);
                _item.pickup = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(13);
                _item.visible_period = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Lists visible booths of one content id flagged for pickup, ordered by pickup_priority and
    // then booth_id; with rows (priority 2, booth 5), (1, 9) and (1, 3) the order is booth 3,
    // booth 9, booth 5.
    @Override
    public List<BoothContentsEntity> getPickupContents(final int contentsId,
            final long visibleDate) {
        // pickup = 1 matches exactly the rows whose flag the insert stored as 1, which is every
        // row inserted with pickup true.
        final String _sql = "SELECT bc.* FROM booth_contents bc WHERE bc.content_id=?"
                + "   AND bc.visible_start_date <=?"
                + "   AND bc.visible_end_date >=?"
                + "   AND bc.pickup = 1 ORDER BY pickup_priority, booth_id";
        // Three arguments: content id and visibleDate twice.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentsId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, visibleDate);
        _argIndex = 3;
        _statement.bindLong(_argIndex, visibleDate);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The list keeps the priority-then-booth order from the query.
            final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BoothContentsEntity _item;
                _item = new BoothContentsEntity();
                _item.content_id = _cursor.getInt(0);
                _item.booth_id = _cursor.getInt(1);
                if (_cursor.isNull(2)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(2);
                }
                if (_cursor.isNull(3)) {
                    _item.title_kana = null;
                } else {
                    _item.title_kana = _cursor.getString(3);
                }
                if (_cursor.isNull(4)) {
                    _item.keyword = null;
                } else {
                    _item.keyword = _cursor.getString(4);
                }
                _item.visible_start_date = _cursor.getLong(5);
                _item.visible_end_date = _cursor.getLong(6);
                if (_cursor.isNull(7)) {
                    _item.output_html = null;
                } else {
                    _item.output_html = _cursor.getString(7);
                }
                if (_cursor.isNull(8)) {
                    _item.image_url = null;
                } else {
                    _item.image_url = _cursor.getString(8);
                }
                _item.updated_at = _cursor.getLong(9);
                _item.created_at = _cursor.getLong(10);
                _item.pickup_priority = _cursor.getInt(11);
                final int _tmp;
                _tmp = _cursor.getInt(12);
                _item.pickup = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(13);
                _item.visible_period = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // The pickup listing restricted to booths with a division_ref row for divisionId, in the same
    // priority-then-booth order; without GROUP BY, repeated matching division_ref rows repeat the
    // booth.
    @Override
    public List<BoothContentsEntity> getPickupContents(final int divisionId, final int contentsId,
            final long visibleDate) {
        // Both the division filter and the pickup flag must hold, along with the inclusive window
        // around visibleDate.
        final String _sql = "SELECT bc.* FROM booth_contents bc LEFT JOIN division_ref dr"
                + "     ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id WHERE bc.content_id=?"
                + "  AND dr.division_id=?"
                + "   AND bc.visible_start_date <=?"
                + "   AND bc.visible_end_date >=?"
                + "   AND bc.pickup = 1 ORDER BY pickup_priority, booth_id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // contentsId is bound first and divisionId second, opposite to the parameter order.
        _statement.bindLong(_argIndex, contentsId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, divisionId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, visibleDate);
        _argIndex = 4;
        _statement.bindLong(_argIndex, visibleDate);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Ordered by pickup_priority then booth_id, as the query sorts.
            final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BoothContentsEntity _item;
                _item = new BoothContentsEntity();
                _item.content_id = _cursor.getInt(0);
                _item.booth_id = _cursor.getInt(1);
                if (_cursor.isNull(2)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(2);
                }
                if (_cursor.isNull(3)) {
                    _item.title_kana = null;
                } else {
                    _item.title_kana = _cursor.getString(3);
                }
                if (_cursor.isNull(4)) {
                    _item.keyword = null;
                } else {
                    _item.keyword = _cursor.getString(4);
                }
                _item.visible_start_date = _cursor.getLong(5);
                _item.visible_end_date = _cursor.getLong(6);
                if (_cursor.isNull(7)) {
                    _item.output_html = null;
                } else {
                    _item.output_html = _cursor.getString(7);
                }
                if (_cursor.isNull(8)) {
                    _item.image_url = null;
                } else {
                    _item.image_url = _cursor.getString(8);
                }
                _item.updated_at = _cursor.getLong(9);
                _item.created_at = _cursor.getLong(10);
                _item.pickup_priority = _cursor.getInt(11);
                final int _tmp;
                _tmp = _cursor.getInt(12);
                _item.pickup = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(13);
                _item.visible_period = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Runs a query the caller builds and binds, then maps each row by column name, so the
    // projection may omit columns; the query object is not released here because the caller owns
    // it.
    @Override
    public List<BoothContentsEntity> getContentsByBoothCategoryIds(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // The caller's query goes straight to the database; no argument count or SQL is checked in
        // this method.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BoothContentsEntity _item;
                // The name-based converter is used instead of fixed positions because the caller's
                // projection may not match the booth_contents column order.
                _item = __entityCursorConverter_jpCoCalsazoEventosDbEventEntityBoothContentsEntity(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Only the cursor is closed; unlike the other reads there is no pooled RoomSQLiteQuery
            // to release.
            _cursor.close();
        }
    }

    // An empty list means this implementation relies on no type converters: every column maps
    // directly to an int, long, boolean or String field.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Builds one entity from the cursor's current row, looking columns up by name; any column
    // missing from the projection is skipped and that field stays as the new entity holds it.
    private BoothContentsEntity __entityCursorConverter_jpCoCalsazoEventosDbEventEntityBoothContentsEntity(
            Cursor cursor) {
        final BoothContentsEntity _entity;
        // getColumnIndex returns -1 for an absent column instead of throwing, which the checks
        // below test for each field.
        final int _cursorIndexOfContentId = cursor.getColumnIndex("content_id");
        final int _cursorIndexOfBoothId = cursor.getColumnIndex("booth_id");
        final int _cursorIndexOfTitle = cursor.getColumnIndex("title");
        final int _cursorIndexOfTitleKana = cursor.getColumnIndex("title_kana");
        final int _cursorIndexOfKeyword = cursor.getColumnIndex("keyword");
        final int _cursorIndexOfVisibleStartDate = cursor.getColumnIndex("visible_start_date");
        final int _cursorIndexOfVisibleEndDate = cursor.getColumnIndex("visible_end_date");
        final int _cursorIndexOfOutputHtml = cursor.getColumnIndex("output_html");
        final int _cursorIndexOfImageUrl = cursor.getColumnIndex("image_url");
        final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updated_at");
        final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("created_at");
        final int _cursorIndexOfPickupPriority = cursor.getColumnIndex("pickup_priority");
        final int _cursorIndexOfPickup = cursor.getColumnIndex("pickup");
        final int _cursorIndexOfVisiblePeriod = cursor.getColumnIndex("visible_period");
        // Created before the field checks so a projection with none of these columns still returns
        // an entity rather than null.
        _entity = new BoothContentsEntity();
        // Each field is copied only when its column is present; a query selecting just content_id
        // and title fills those two and leaves the rest untouched.
        if (_cursorIndexOfContentId != -1) {
            _entity.content_id = cursor.getInt(_cursorIndexOfContentId);
        }
        if (_cursorIndexOfBoothId != -1) {
            _entity.booth_id = cursor.getInt(_cursorIndexOfBoothId);
        }
        if (_cursorIndexOfTitle != -1) {
            // A present but NULL text column sets the field to null explicitly.
            if (cursor.isNull(_cursorIndexOfTitle)) {
                _entity.title = null;
            } else {
                _entity.title = cursor.getString(_cursorIndexOfTitle);
            }
        }
        if (_cursorIndexOfTitleKana != -1) {
            if (cursor.isNull(_cursorIndexOfTitleKana)) {
                _entity.title_kana = null;
            } else {
                _entity.title_kana = cursor.getString(_cursorIndexOfTitleKana);
            }
        }
        if (_cursorIndexOfKeyword != -1) {
            if (cursor.isNull(_cursorIndexOfKeyword)) {
                _entity.keyword = null;
            } else {
                _entity.keyword = cursor.getString(_cursorIndexOfKeyword);
            }
        }
        // Window bounds are copied as raw longs when selected.
        if (_cursorIndexOfVisibleStartDate != -1) {
            _entity.visible_start_date = cursor.getLong(_cursorIndexOfVisibleStartDate);
        }
        if (_cursorIndexOfVisibleEndDate != -1) {
            _entity.visible_end_date = cursor.getLong(_cursorIndexOfVisibleEndDate);
        }
        if (_cursorIndexOfOutputHtml != -1) {
            if (cursor.isNull(_cursorIndexOfOutputHtml)) {
                _entity.output_html = null;
            } else {
                _entity.output_html = cursor.getString(_cursorIndexOfOutputHtml);
            }
        }
        if (_cursorIndexOfImageUrl != -1) {
            if (cursor.isNull(_cursorIndexOfImageUrl)) {
                _entity.image_url = null;
            } else {
                _entity.image_url = cursor.getString(_cursorIndexOfImageUrl);
            }
        }
        if (_cursorIndexOfUpdatedAt != -1) {
            _entity.updated_at = cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        if (_cursorIndexOfCreatedAt != -1) {
            _entity.created_at = cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursorIndexOfPickupPriority != -1) {
            _entity.pickup_priority = cursor.getInt(_cursorIndexOfPickupPriority);
        }
        // Present pickup values use the nonzero test, so 1 reads as true and 0 as false.
        if (_cursorIndexOfPickup != -1) {
            final int _tmp;
            _tmp = cursor.getInt(_cursorIndexOfPickup);
            _entity.pickup = _tmp != 0;
        }
        // Same conversion for visible_period; if the column is absent the field keeps the new
        // entity's value.
        if (_cursorIndexOfVisiblePeriod != -1) {
            final int _tmp_1;
            _tmp_1 = cursor.getInt(_cursorIndexOfVisiblePeriod);
            _entity.visible_period = _tmp_1 != 0;
        }
        // The cursor is left on the same row; advancing it is the caller's loop's job.
        return _entity;
    }
}
