/*
 * Saves and loads widget settings rows in the portal_inviting_event_widget table through Room.
 * Each entity's four visibility flags are stored as 0/1 integers, and its embedded banner image is
 * flattened into five banner_image_* columns. The constructor builds three reusable statements
 * over one database: an INSERT OR REPLACE adapter, a delete-by-content_id adapter, and a shared
 * DELETE that has no WHERE clause. Each write runs in its own transaction, which commits only if
 * the statement finishes without throwing. Reads build entities from a cursor and close the cursor
 * and release the query in finally blocks. Every method first asserts that it is not running
 * inside a suspending transaction.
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

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventWidgetEntity;

/**
 * Implements PortalInvitingEventWidgetDao over one RoomDatabase; every read and write goes through
 * the three statements built in the constructor or through one-off queries.
 */
public final class PortalInvitingEventWidgetDao_Impl implements PortalInvitingEventWidgetDao {
    /**
     * Database handle shared by the adapters and methods; every transaction in this class is begun
     * and ended on it.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole entities; INSERT OR REPLACE means a row that conflicts on a key or unique
     * constraint is overwritten rather than causing a failure.
     */
    private final EntityInsertionAdapter<PortalInvitingEventWidgetEntity> __insertionAdapterOfPortalInvitingEventWidgetEntity;

    /**
     * Deletes rows by content_id alone, so the other fields of the entity passed to delete play no
     * part in which rows go.
     */
    private final EntityDeletionOrUpdateAdapter<PortalInvitingEventWidgetEntity> __deletionAdapterOfPortalInvitingEventWidgetEntity;

    /**
     * Reusable statement with no arguments, obtained with acquire and handed back with release in
     * deleteAll.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PortalInvitingEventWidgetDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPortalInvitingEventWidgetEntity = new EntityInsertionAdapter<PortalInvitingEventWidgetEntity>(__db) {
            @Override
            public String createQuery() {
                // The thirteen placeholders follow this column order, and bind below must number
                // its values 1 to 13 in exactly this sequence.
                return "INSERT OR REPLACE INTO `portal_inviting_event_widget` (`content_id`,`number_of_display`,`name_visible`,`thumbnail_visible`,`description_visible`,`holding_period_visible`,`display_type`,`order_type`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PortalInvitingEventWidgetEntity value) {
                // Position 1 is content_id, matching the first column of the INSERT list.
                stmt.bindLong(1, value.content_id);
                stmt.bindLong(2, value.number_of_display);
                final int _tmp;
                // Booleans are stored as integers, for example true becomes 1 and false becomes 0;
                // the read methods turn any nonzero value back into true.
                _tmp = value.name_visible ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = value.thumbnail_visible ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.description_visible ? 1 : 0;
                stmt.bindLong(5, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.holding_period_visible ? 1 : 0;
                stmt.bindLong(6, _tmp_3);
                // A null display_type is written as SQL NULL through bindNull rather than passed
                // to bindString.
                if (value.display_type == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.display_type);
                }
                if (value.order_type == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.order_type);
                }
                // The banner image is spread over columns 9 to 13; reading it back depends on how
                // these five columns are filled.
                final ImageObject _tmpBanner_image = value.banner_image;
                if (_tmpBanner_image != null) {
                    if (_tmpBanner_image.file == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpBanner_image.file);
                    }
                    // Width, height and size are bound as numbers whenever an image object exists,
                    // so an image whose file and mime are null still stores non-null values here
                    // and reads back as an object.
                    stmt.bindLong(10, _tmpBanner_image.width);
                    stmt.bindLong(11, _tmpBanner_image.height);
                    if (_tmpBanner_image.mime == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpBanner_image.mime);
                    }
                    stmt.bindLong(13, _tmpBanner_image.size);
                } else {
                    // With no image, all five banner columns become NULL, which is exactly the
                    // condition the read methods test before setting banner_image to null.
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                }
            }
        };
        this.__deletionAdapterOfPortalInvitingEventWidgetEntity = new EntityDeletionOrUpdateAdapter<PortalInvitingEventWidgetEntity>(__db) {
            @Override
            public String createQuery() {
                // Removes every row whose content_id equals the entity's content_id.
                return "DELETE FROM `portal_inviting_event_widget` WHERE `content_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PortalInvitingEventWidgetEntity value) {
                stmt.bindLong(1, value.content_id);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table is removed.
                final String _query = "DELETE FROM portal_inviting_event_widget";
                return _query;
            }
        };
    }

    @Override
    public void insert(PortalInvitingEventWidgetEntity... entity) {
        // Room rejects these blocking calls when they are made from inside a suspending
        // transaction, so this check comes before any work.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every entity in the varargs array is written in this one transaction; an empty array
            // writes nothing but still commits.
            __insertionAdapterOfPortalInvitingEventWidgetEntity.insert(entity);
            // Reached only after every insert succeeds; if one throws, endTransaction rolls back
            // without this mark, so for example a failure on the second of three entities leaves
            // none of them stored.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(PortalInvitingEventWidgetEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity's content_id and runs the DELETE; a content_id with no row
            // simply removes nothing.
            __deletionAdapterOfPortalInvitingEventWidgetEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so the
        // next deleteAll call can reuse it even if this one throws.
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
    public List<PortalInvitingEventWidgetEntity> getAll() {
        // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
        final String _sql = "SELECT * FROM portal_inviting_event_widget";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once before the loop, and the lookup throws if a
            // column is missing from the table.
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
            final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
            final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
            final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
            final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
            final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
            final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
            // The list's capacity is set to the row count so it does not need to grow while rows
            // are added.
            final List<PortalInvitingEventWidgetEntity> _result = new ArrayList<PortalInvitingEventWidgetEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PortalInvitingEventWidgetEntity _item;
                final ImageObject _tmpBanner_image;
                // The banner becomes null only when all five columns are NULL; for example, a row
                // with a NULL file but a width of 100 still yields an ImageObject with a null file
                // and a width of 100.
                if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
                    _tmpBanner_image = new ImageObject();
                    if (_cursor.isNull(_cursorIndexOfFile)) {
                        _tmpBanner_image.file = null;
                    } else {
                        _tmpBanner_image.file = _cursor.getString(_cursorIndexOfFile);
                    }
                    // Width, height and size are read with getInt and no null check, unlike file
                    // and mime, which are set to null when their columns are NULL.
                    _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfWidth);
                    _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfHeight);
                    if (_cursor.isNull(_cursorIndexOfMime)) {
                        _tmpBanner_image.mime = null;
                    } else {
                        _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfMime);
                    }
                    _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfSize);
                }  else  {
                    _tmpBanner_image = null;
                }
                _item = new PortalInvitingEventWidgetEntity();
                _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
                _item.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
                final int _tmp;
                // Any nonzero stored value maps to true, for example 1 becomes true and 0 becomes
                // false.
                _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
                _item.name_visible = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
                _item.thumbnail_visible = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
                _item.description_visible = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfHoldingPeriodVisible);
                _item.holding_period_visible = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDisplayType)) {
                    _item.display_type = null;
                } else {
                    _item.display_type = _cursor.getString(_cursorIndexOfDisplayType);
                }
                if (_cursor.isNull(_cursorIndexOfOrderType)) {
                    _item.order_type = null;
                } else {
                    _item.order_type = _cursor.getString(_cursorIndexOfOrderType);
                }
                // The image built or nulled before the entity was created is attached last.
                _item.banner_image = _tmpBanner_image;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when a column lookup
            // or a read throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public PortalInvitingEventWidgetEntity getByContentId(int contentId) {
        // At most one entity is returned even though the query may match several rows.
        final String _sql = "SELECT * FROM portal_inviting_event_widget WHERE content_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Placeholders are numbered from 1, so the single content id goes into slot 1.
        _statement.bindLong(_argIndex, contentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
            final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
            final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
            final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
            final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
            final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
            final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
            final PortalInvitingEventWidgetEntity _result;
            // Only the first matching row is mapped; any further rows are ignored.
            if(_cursor.moveToFirst()) {
                final PortalInvitingEventWidgetEntity _item_1;
                final ImageObject _tmpBanner_image;
                // Uses the same all-five-NULL test as getAll to decide whether the banner is null.
                if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
                    _tmpBanner_image = new ImageObject();
                    if (_cursor.isNull(_cursorIndexOfFile)) {
                        _tmpBanner_image.file = null;
                    } else {
                        _tmpBanner_image.file = _cursor.getString(_cursorIndexOfFile);
                    }
                    _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfWidth);
                    _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfHeight);
                    if (_cursor.isNull(_cursorIndexOfMime)) {
                        _tmpBanner_image.mime = null;
                    } else {
                        _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfMime);
                    }
                    _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfSize);
                }  else  {
                    _tmpBanner_image = null;
                }
                _item_1 = new PortalInvitingEventWidgetEntity();
                _item_1.content_id = _cursor.getInt(_cursorIndexOfContentId);
                _item_1.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfNameVisible);
                _item_1.name_visible = _tmp_4 != 0;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
                _item_1.thumbnail_visible = _tmp_5 != 0;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
                _item_1.description_visible = _tmp_6 != 0;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfHoldingPeriodVisible);
                _item_1.holding_period_visible = _tmp_7 != 0;
                if (_cursor.isNull(_cursorIndexOfDisplayType)) {
                    _item_1.display_type = null;
                } else {
                    _item_1.display_type = _cursor.getString(_cursorIndexOfDisplayType);
                }
                if (_cursor.isNull(_cursorIndexOfOrderType)) {
                    _item_1.order_type = null;
                } else {
                    _item_1.order_type = _cursor.getString(_cursorIndexOfOrderType);
                }
                _item_1.banner_image = _tmpBanner_image;
                _result = _item_1;
            } else {
                // No matching row gives null rather than an exception, so callers must check for
                // it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column maps to a primitive or a String, so no type
     * converters are used.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
