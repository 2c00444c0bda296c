/*
 * Stores and loads WebLinkEntity rows in the SQLite table web_link through Room, flattening each
 * entity's nested Items object and its nested ImageObject banner into sixteen columns. Writes use
 * three helpers built once in the constructor. One is an INSERT OR REPLACE adapter, one deletes a
 * row by web_link_id, and one shared statement clears the whole table. Each write runs inside its
 * own transaction. Reads run a SELECT, look up each column's index by name, and rebuild the nested
 * objects row by row, turning an all-null group of columns back into a null object. Every public
 * method first asserts that no suspending transaction is open, so all of them are blocking calls
 * meant to run off the main thread, and each read closes its cursor and releases its pooled query
 * in a finally block.
 */
package jp.co.calsazo.eventos.db.base.dao;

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

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;

/**
 * Holds the RoomDatabase passed in by the caller plus the three write helpers built from it. The
 * helpers are final and created once, so every call on an instance reuses the same adapters and
 * the same shared delete statement.
 */
@SuppressWarnings("unchecked")
public final class WebLinkDao_ContentsDatabase_Impl implements WebLinkDao {
    /**
     * Database that every method uses for transactions, assertions and queries; all three helpers
     * below are bound to this same instance.
     */
    private final RoomDatabase __db;

    /**
     * Binds a whole entity into the sixteen placeholders of the INSERT OR REPLACE statement;
     * insert() passes every varargs entity through it.
     */
    private final EntityInsertionAdapter<WebLinkEntity> __insertionAdapterOfWebLinkEntity;

    /**
     * Binds only the web_link_id of an entity into the DELETE statement, so delete() ignores every
     * other field of the entity it is given.
     */
    private final EntityDeletionOrUpdateAdapter<WebLinkEntity> __deletionAdapterOfWebLinkEntity;

    /**
     * Single reusable statement for clearing the table; each acquire() in deleteAll() must be
     * paired with a release() or the statement is not handed back for the next call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only builds the helper objects and keeps the database reference; the SQL strings are
     * supplied through createQuery and nothing is run against the database here.
     */
    public WebLinkDao_ContentsDatabase_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWebLinkEntity = new EntityInsertionAdapter<WebLinkEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides with an existing key or unique constraint
                // overwrites the old row instead of failing the insert. The order of the sixteen
                // column names must match bind indices 1 to 16 below, or values land in the wrong
                // columns.
                return "INSERT OR REPLACE INTO `web_link` (`web_link_id`,`content_id`,`external`,`external_dialog_visible`,`external_dialog_message`,`name`,`url`,`css_flag`,`css_over_write`,`description`,`browser_back_button_enable`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WebLinkEntity value) {
                // The int ids are widened to long because SQLite binding takes longs; both ids are
                // always bound, even when the nested items are null.
                stmt.bindLong(1, value.web_link_id);
                stmt.bindLong(2, value.content_id);
                // Columns 3 to 16 all come from this nested object, and columns 12 to 16 come from
                // the ImageObject nested inside it.
                final WebLinkEntity.Items _tmpItems = value.items;
                // Booleans are stored as 1 or 0, so a non-null Items always writes non-null values
                // into columns 3, 4, 8 and 11. That keeps the read side from mistaking a present
                // Items for an absent one.
                if (_tmpItems != null) {
                    stmt.bindLong(3, (_tmpItems.external ? 1 : 0));
                    stmt.bindLong(4, (_tmpItems.external_dialog_visible ? 1 : 0));
                    // Each nullable string is checked first because binding a null through
                    // bindString is not allowed on Android statements; bindNull stores SQL NULL
                    // instead.
                    if (_tmpItems.external_dialog_message == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpItems.external_dialog_message);
                    }
                    if (_tmpItems.name == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpItems.name);
                    }
                    if (_tmpItems.url == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpItems.url);
                    }
                    stmt.bindLong(8, (_tmpItems.css_flag ? 1 : 0));
                    if (_tmpItems.css_over_write == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpItems.css_over_write);
                    }
                    if (_tmpItems.description == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpItems.description);
                    }
                    stmt.bindLong(11, (_tmpItems.browser_back_button_enable ? 1 : 0));
                    // The banner image fills the five banner_image_ columns: file and mime as
                    // text, width, height and size as integers.
                    final ImageObject _tmpBannerImage = _tmpItems.banner_image;
                    if (_tmpBannerImage != null) {
                        if (_tmpBannerImage.file == null) {
                            stmt.bindNull(12);
                        } else {
                            stmt.bindString(12, _tmpBannerImage.file);
                        }
                        stmt.bindLong(13, _tmpBannerImage.width);
                        stmt.bindLong(14, _tmpBannerImage.height);
                        if (_tmpBannerImage.mime == null) {
                            stmt.bindNull(15);
                        } else {
                            stmt.bindString(15, _tmpBannerImage.mime);
                        }
                        stmt.bindLong(16, _tmpBannerImage.size);
                    } else {
                        stmt.bindNull(12);
                        stmt.bindNull(13);
                        stmt.bindNull(14);
                        stmt.bindNull(15);
                        stmt.bindNull(16);
                    }
                } else {
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
            }
        };
        this.__deletionAdapterOfWebLinkEntity = new EntityDeletionOrUpdateAdapter<WebLinkEntity>(__db) {
            @Override
            public String createQuery() {
                // Matches on web_link_id only, so at most the rows with that id are removed; an id
                // with no row deletes nothing and raises no error.
                return "DELETE FROM `web_link` WHERE `web_link_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WebLinkEntity value) {
                stmt.bindLong(1, value.web_link_id);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in web_link is removed regardless of content_id.
                final String _query = "DELETE FROM web_link";
                return _query;
            }
        };
    }

    @Override
    public void insert(final WebLinkEntity... entitys) {
        // Room's check that this blocking call is not being made while a suspending transaction is
        // open; it runs before any database work.
        __db.assertNotSuspendingTransaction();
        // Wrapping all entities in one transaction makes the batch atomic. If binding or inserting
        // any entity throws, setTransactionSuccessful is skipped and endTransaction rolls back the
        // rows already written in this call.
        __db.beginTransaction();
        try {
            // An empty varargs array inserts nothing, and the empty transaction is still
            // committed.
            __insertionAdapterOfWebLinkEntity.insert(entitys);
            __db.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful was reached; otherwise this rolls the
            // transaction back, and it runs on success and failure alike.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final WebLinkEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The number of deleted rows that the adapter reports is not returned to the caller,
            // so a delete that matched nothing looks the same as one that did.
            __deletionAdapterOfWebLinkEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction starts and handed back only after it ends,
        // so it is held for the whole delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The count of deleted rows is discarded; an already empty table simply deletes zero
            // rows and commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released inside finally so the shared statement is returned even when the delete or
            // the commit throws.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<WebLinkEntity> getAll() {
        // No ORDER BY, so the order of the returned list is whatever order SQLite yields and
        // should not be relied on.
        final String _sql = "SELECT * FROM web_link";
        // Takes a query object from Room's pool with zero arguments; it must be released
        // afterwards, which the finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false argument asks for no copy of the cursor, and the null means the query cannot
        // be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are resolved by column name once, before the loop, and reused for every row.
            // A missing column makes getColumnIndexOrThrow throw here, before any entity is built.
            final int _cursorIndexOfWebLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "web_link_id");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
            final int _cursorIndexOfExternalDialogVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_visible");
            final int _cursorIndexOfExternalDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_message");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCssFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "css_flag");
            final int _cursorIndexOfCssOverWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "css_over_write");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfBrowserBackButtonEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "browser_back_button_enable");
            final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
            final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
            final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
            final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
            final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
            // Presized to the row count so that adding every row needs no regrowth.
            final List<WebLinkEntity> _result = new ArrayList<WebLinkEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final WebLinkEntity _item;
                final WebLinkEntity.Items _tmpItems;
                final ImageObject _tmpBannerImage;
                final boolean _cursorNullBannerImage;
                // The banner is decided first from its own five columns; the Items check further
                // down looks at those same five columns again.
                _cursorNullBannerImage = _cursor.isNull(_cursorIndexOfBannerImageFile);
                boolean _cursorNullBannerImage1;
                _cursorNullBannerImage1 = _cursor.isNull(_cursorIndexOfBannerImageWidth);
                boolean _cursorNullBannerImage2;
                _cursorNullBannerImage2 = _cursor.isNull(_cursorIndexOfBannerImageHeight);
                boolean _cursorNullBannerImage3;
                _cursorNullBannerImage3 = _cursor.isNull(_cursorIndexOfBannerImageMime);
                boolean _cursorNullBannerImage4;
                _cursorNullBannerImage4 = _cursor.isNull(_cursorIndexOfBannerImageSize);
                // Only when all five banner columns are NULL is the banner null. If even one is
                // set, for example banner_image_file is a path while the other four are NULL, an
                // ImageObject is built, mime stays null, and width, height and size are still read
                // with getInt from their NULL columns.
                if (_cursorNullBannerImage && _cursorNullBannerImage1 && _cursorNullBannerImage2 && _cursorNullBannerImage3 && _cursorNullBannerImage4) {
                    _tmpBannerImage = null;
                } else {
                    _tmpBannerImage = new ImageObject();
                    if (_cursor.isNull(_cursorIndexOfBannerImageFile)) {
                        _tmpBannerImage.file = null;
                    } else {
                        _tmpBannerImage.file = _cursor.getString(_cursorIndexOfBannerImageFile);
                    }
                    _tmpBannerImage.width = _cursor.getInt(_cursorIndexOfBannerImageWidth);
                    _tmpBannerImage.height = _cursor.getInt(_cursorIndexOfBannerImageHeight);
                    if (_cursor.isNull(_cursorIndexOfBannerImageMime)) {
                        _tmpBannerImage.mime = null;
                    } else {
                        _tmpBannerImage.mime = _cursor.getString(_cursorIndexOfBannerImageMime);
                    }
                    _tmpBannerImage.size = _cursor.getInt(_cursorIndexOfBannerImageSize);
                }
                // The embedded items are null only when all of their columns are null
                if (_cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize)) {
                    // When all fourteen columns are NULL the banner columns are NULL too, so the
                    // banner decided above is already null and nothing is lost by dropping it.
                    _tmpItems = null;
                } else {
                    // Built as soon as any one of the fourteen columns holds a value. Each boolean
                    // is true for any non-zero integer, so a stored 1 reads back as true and 0 as
                    // false.
                    _tmpItems = new WebLinkEntity.Items();
                    _tmpItems.external = _cursor.getInt(_cursorIndexOfExternal) != 0;
                    _tmpItems.external_dialog_visible = _cursor.getInt(_cursorIndexOfExternalDialogVisible) != 0;
                    if (_cursor.isNull(_cursorIndexOfExternalDialogMessage)) {
                        _tmpItems.external_dialog_message = null;
                    } else {
                        _tmpItems.external_dialog_message = _cursor.getString(_cursorIndexOfExternalDialogMessage);
                    }
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpItems.name = null;
                    } else {
                        _tmpItems.name = _cursor.getString(_cursorIndexOfName);
                    }
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpItems.url = null;
                    } else {
                        _tmpItems.url = _cursor.getString(_cursorIndexOfUrl);
                    }
                    _tmpItems.css_flag = _cursor.getInt(_cursorIndexOfCssFlag) != 0;
                    if (_cursor.isNull(_cursorIndexOfCssOverWrite)) {
                        _tmpItems.css_over_write = null;
                    } else {
                        _tmpItems.css_over_write = _cursor.getString(_cursorIndexOfCssOverWrite);
                    }
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpItems.description = null;
                    } else {
                        _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
                    }
                    _tmpItems.browser_back_button_enable = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable) != 0;
                    // Attaches the banner decided above, which may be null even though Items
                    // itself is present.
                    _tmpItems.banner_image = _tmpBannerImage;
                }
                _item = new WebLinkEntity();
                // Both ids are read back as int, matching the int fields they were bound from.
                _item.web_link_id = _cursor.getInt(_cursorIndexOfWebLinkId);
                _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
                _item.items = _tmpItems;
                _result.add(_item);
            }
            // A table with no rows yields an empty list, never null.
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even if building an entity
            // throws, so neither is leaked.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<WebLinkEntity> getByContentId(final int content_id) {
        // Returns every link whose content_id equals the argument, in no defined order; the
        // row-to-entity mapping below is the same as in getAll.
        final String _sql = "SELECT * FROM web_link WHERE content_id=?";
        // One argument slot is reserved in the pooled query, and it is filled at index 1 because
        // SQL arguments are numbered from 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, content_id);
        __db.assertNotSuspendingTransaction();
        // The query runs without a copy and without cancellation, just as in getAll.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfWebLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "web_link_id");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
            final int _cursorIndexOfExternalDialogVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_visible");
            final int _cursorIndexOfExternalDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_message");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCssFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "css_flag");
            final int _cursorIndexOfCssOverWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "css_over_write");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfBrowserBackButtonEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "browser_back_button_enable");
            final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
            final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
            final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
            final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
            final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
            // Sized from the number of matching rows, which is zero when no link has this
            // content_id.
            final List<WebLinkEntity> _result = new ArrayList<WebLinkEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final WebLinkEntity _item;
                final WebLinkEntity.Items _tmpItems;
                final ImageObject _tmpBannerImage;
                final boolean _cursorNullBannerImage;
                _cursorNullBannerImage = _cursor.isNull(_cursorIndexOfBannerImageFile);
                boolean _cursorNullBannerImage1;
                _cursorNullBannerImage1 = _cursor.isNull(_cursorIndexOfBannerImageWidth);
                boolean _cursorNullBannerImage2;
                _cursorNullBannerImage2 = _cursor.isNull(_cursorIndexOfBannerImageHeight);
                boolean _cursorNullBannerImage3;
                _cursorNullBannerImage3 = _cursor.isNull(_cursorIndexOfBannerImageMime);
                boolean _cursorNullBannerImage4;
                _cursorNullBannerImage4 = _cursor.isNull(_cursorIndexOfBannerImageSize);
                // Same all-NULL rule as in getAll: any one non-null banner column produces an
                // ImageObject.
                if (_cursorNullBannerImage && _cursorNullBannerImage1 && _cursorNullBannerImage2 && _cursorNullBannerImage3 && _cursorNullBannerImage4) {
                    _tmpBannerImage = null;
                } else {
                    _tmpBannerImage = new ImageObject();
                    if (_cursor.isNull(_cursorIndexOfBannerImageFile)) {
                        _tmpBannerImage.file = null;
                    } else {
                        _tmpBannerImage.file = _cursor.getString(_cursorIndexOfBannerImageFile);
                    }
                    _tmpBannerImage.width = _cursor.getInt(_cursorIndexOfBannerImageWidth);
                    _tmpBannerImage.height = _cursor.getInt(_cursorIndexOfBannerImageHeight);
                    if (_cursor.isNull(_cursorIndexOfBannerImageMime)) {
                        _tmpBannerImage.mime = null;
                    } else {
                        _tmpBannerImage.mime = _cursor.getString(_cursorIndexOfBannerImageMime);
                    }
                    _tmpBannerImage.size = _cursor.getInt(_cursorIndexOfBannerImageSize);
                }
                // The embedded items are null only when all of their columns are null
                if (_cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize)) {
                    _tmpItems = null;
                } else {
                    // Same decoding as in getAll: non-zero integers become true and NULL strings
                    // stay null.
                    _tmpItems = new WebLinkEntity.Items();
                    _tmpItems.external = _cursor.getInt(_cursorIndexOfExternal) != 0;
                    _tmpItems.external_dialog_visible = _cursor.getInt(_cursorIndexOfExternalDialogVisible) != 0;
                    if (_cursor.isNull(_cursorIndexOfExternalDialogMessage)) {
                        _tmpItems.external_dialog_message = null;
                    } else {
                        _tmpItems.external_dialog_message = _cursor.getString(_cursorIndexOfExternalDialogMessage);
                    }
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpItems.name = null;
                    } else {
                        _tmpItems.name = _cursor.getString(_cursorIndexOfName);
                    }
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpItems.url = null;
                    } else {
                        _tmpItems.url = _cursor.getString(_cursorIndexOfUrl);
                    }
                    _tmpItems.css_flag = _cursor.getInt(_cursorIndexOfCssFlag) != 0;
                    if (_cursor.isNull(_cursorIndexOfCssOverWrite)) {
                        _tmpItems.css_over_write = null;
                    } else {
                        _tmpItems.css_over_write = _cursor.getString(_cursorIndexOfCssOverWrite);
                    }
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpItems.description = null;
                    } else {
                        _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
                    }
                    _tmpItems.browser_back_button_enable = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable) != 0;
                    _tmpItems.banner_image = _tmpBannerImage;
                }
                _item = new WebLinkEntity();
                _item.web_link_id = _cursor.getInt(_cursorIndexOfWebLinkId);
                _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
                _item.items = _tmpItems;
                _result.add(_item);
            }
            // An unmatched content_id returns an empty list rather than null.
            return _result;
        } finally {
            // Cleanup runs on every exit path, including an exception from getColumnIndexOrThrow.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public WebLinkEntity getById(final int id) {
        // Looks up a single link by its web_link_id.
        final String _sql = "SELECT * FROM web_link WHERE web_link_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // Runs with no copy and no cancellation, and one bound argument.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfWebLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "web_link_id");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
            final int _cursorIndexOfExternalDialogVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_visible");
            final int _cursorIndexOfExternalDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_message");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCssFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "css_flag");
            final int _cursorIndexOfCssOverWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "css_over_write");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfBrowserBackButtonEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "browser_back_button_enable");
            final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
            final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
            final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
            final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
            final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
            final WebLinkEntity _result;
            // Only the first row is read. A lookup by web_link_id is expected to match at most one
            // row; any further rows would be ignored.
            if(_cursor.moveToFirst()) {
                final WebLinkEntity.Items _tmpItems;
                // The embedded items are null only when all of their columns are null
                if (_cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize)) {
                    _tmpItems = null;
                } else {
                    _tmpItems = new WebLinkEntity.Items();
                    _tmpItems.external = _cursor.getInt(_cursorIndexOfExternal) != 0;
                    _tmpItems.external_dialog_visible = _cursor.getInt(_cursorIndexOfExternalDialogVisible) != 0;
                    if (_cursor.isNull(_cursorIndexOfExternalDialogMessage)) {
                        _tmpItems.external_dialog_message = null;
                    } else {
                        _tmpItems.external_dialog_message = _cursor.getString(_cursorIndexOfExternalDialogMessage);
                    }
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpItems.name = null;
                    } else {
                        _tmpItems.name = _cursor.getString(_cursorIndexOfName);
                    }
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpItems.url = null;
                    } else {
                        _tmpItems.url = _cursor.getString(_cursorIndexOfUrl);
                    }
                    _tmpItems.css_flag = _cursor.getInt(_cursorIndexOfCssFlag) != 0;
                    if (_cursor.isNull(_cursorIndexOfCssOverWrite)) {
                        _tmpItems.css_over_write = null;
                    } else {
                        _tmpItems.css_over_write = _cursor.getString(_cursorIndexOfCssOverWrite);
                    }
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpItems.description = null;
                    } else {
                        _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
                    }
                    _tmpItems.browser_back_button_enable = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable) != 0;
                    // Unlike the list queries, the banner is decided inside the Items branch here,
                    // so it is only examined when Items is present; the resulting entity is the
                    // same either way.
                    final ImageObject _tmpBannerImage;
                    final boolean _cursorNullBannerImage;
                    _cursorNullBannerImage = _cursor.isNull(_cursorIndexOfBannerImageFile);
                    boolean _cursorNullBannerImage1;
                    _cursorNullBannerImage1 = _cursor.isNull(_cursorIndexOfBannerImageWidth);
                    boolean _cursorNullBannerImage2;
                    _cursorNullBannerImage2 = _cursor.isNull(_cursorIndexOfBannerImageHeight);
                    boolean _cursorNullBannerImage3;
                    _cursorNullBannerImage3 = _cursor.isNull(_cursorIndexOfBannerImageMime);
                    boolean _cursorNullBannerImage4;
                    _cursorNullBannerImage4 = _cursor.isNull(_cursorIndexOfBannerImageSize);
                    // All five banner columns NULL gives a null banner; otherwise an ImageObject
                    // is filled column by column as in the list queries.
                    if (_cursorNullBannerImage && _cursorNullBannerImage1 && _cursorNullBannerImage2 && _cursorNullBannerImage3 && _cursorNullBannerImage4) {
                        _tmpBannerImage = null;
                    } else {
                        _tmpBannerImage = new ImageObject();
                        if (_cursor.isNull(_cursorIndexOfBannerImageFile)) {
                            _tmpBannerImage.file = null;
                        } else {
                            _tmpBannerImage.file = _cursor.getString(_cursorIndexOfBannerImageFile);
                        }
                        _tmpBannerImage.width = _cursor.getInt(_cursorIndexOfBannerImageWidth);
                        _tmpBannerImage.height = _cursor.getInt(_cursorIndexOfBannerImageHeight);
                        if (_cursor.isNull(_cursorIndexOfBannerImageMime)) {
                            _tmpBannerImage.mime = null;
                        } else {
                            _tmpBannerImage.mime = _cursor.getString(_cursorIndexOfBannerImageMime);
                        }
                        _tmpBannerImage.size = _cursor.getInt(_cursorIndexOfBannerImageSize);
                    }
                    _tmpItems.banner_image = _tmpBannerImage;
                }
                _result = new WebLinkEntity();
                _result.web_link_id = _cursor.getInt(_cursorIndexOfWebLinkId);
                _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
                _result.items = _tmpItems;
            } else {
                // No row with this id gives null, so callers must check the result before using
                // it.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and pooled query are freed here whether a row was found, missing, or an
            // exception was thrown.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column maps straight to an int, a boolean stored as an
     * integer, or a String, so no type converter classes are needed for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
