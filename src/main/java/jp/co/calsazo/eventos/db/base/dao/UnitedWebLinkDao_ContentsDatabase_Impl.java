/*
 * Stores link records in the SQLite table united_web_link through Room and reads them back as
 * UnitedWebLinkEntity objects. Each record is an id, a content id and an optional nested group of
 * display fields, and that group may hold an optional banner image. The constructor builds three
 * reusable statement helpers over the shared RoomDatabase, and insert, delete and deleteAll run
 * them inside a transaction. Each query method acquires a pooled RoomSQLiteQuery, binds its
 * arguments and walks the cursor, then closes the cursor and releases the statement in a finally
 * block. A null nested group or banner is stored as all-NULL columns, and reading maps that
 * all-NULL pattern back to null, so null survives a round trip.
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
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;

/**
 * Implements UnitedWebLinkDao against one RoomDatabase. All of its state is final and set in the
 * constructor, so one instance can serve every call made with that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UnitedWebLinkDao_ContentsDatabase_Impl implements UnitedWebLinkDao {
  // Every statement and query runs on this database, and it also supplies the transactions that
  // wrap the write methods.
  private final RoomDatabase __db;

  // Builds and binds the 16-column INSERT OR REPLACE used by insert. It is held as a field so the
  // compiled statement can be reused across calls.
  private final EntityInsertionAdapter<UnitedWebLinkEntity> __insertionAdapterOfUnitedWebLinkEntity;

  // Used by delete; it binds only the id column of the entity it is given.
  private final EntityDeletionOrUpdateAdapter<UnitedWebLinkEntity> __deletionAdapterOfUnitedWebLinkEntity;

  // Unfiltered DELETE reused by deleteAll; it takes no bind arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UnitedWebLinkDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in this query must match the placeholder positions used in bind, and the
    // column names must match the names the query methods read back.
    this.__insertionAdapterOfUnitedWebLinkEntity = new EntityInsertionAdapter<UnitedWebLinkEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides with an existing one on a unique or primary key
        // replaces that row instead of aborting the insert.
        return "INSERT OR REPLACE INTO `united_web_link` (`united_web_link_id`,`content_id`,`priority`,`visible`,`external`,`external_dialog_visible`,`external_dialog_message`,`name`,`url`,`description`,`browser_back_button_enable`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitedWebLinkEntity value) {
        // Positions 1 and 2 are always bound as numbers. Positions 3 to 16 depend on whether the
        // nested items object exists.
        stmt.bindLong(1, value.united_web_link_id);
        stmt.bindLong(2, value.content_id);
        final UnitedWebLinkEntity.Items tmpItems = value.items;
        if (tmpItems != null) {
          // priority is nullable, so a null value must be bound as SQL NULL; passing a null boxed
          // value to bindLong would fail on unboxing.
          if (tmpItems.priority == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindLong(3, tmpItems.priority);
          }
          final int _tmp;
          // Booleans are stored as integers, true as 1 and false as 0, and the readers turn any
          // non-zero value back into true. The visible column written here is the one the
          // visible=1 filters in the count and content-id queries test.
          _tmp = tmpItems.visible ? 1 : 0;
          stmt.bindLong(4, _tmp);
          final int _tmp_1;
          _tmp_1 = tmpItems.external ? 1 : 0;
          stmt.bindLong(5, _tmp_1);
          final int _tmp_2;
          _tmp_2 = tmpItems.external_dialog_visible ? 1 : 0;
          stmt.bindLong(6, _tmp_2);
          // Each null string becomes SQL NULL rather than an empty string, so a reader can tell
          // missing text from blank text.
          if (tmpItems.external_dialog_message == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, tmpItems.external_dialog_message);
          }
          if (tmpItems.name == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, tmpItems.name);
          }
          if (tmpItems.url == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, tmpItems.url);
          }
          if (tmpItems.description == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, tmpItems.description);
          }
          final int _tmp_3;
          _tmp_3 = tmpItems.browser_back_button_enable ? 1 : 0;
          stmt.bindLong(11, _tmp_3);
          // The banner image is flattened into columns 12 to 16. Whenever a banner exists, width,
          // height and size are bound as numbers, even when they are zero.
          final ImageObject tmpBanner_image = tmpItems.banner_image;
          if (tmpBanner_image != null) {
            if (tmpBanner_image.file == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, tmpBanner_image.file);
            }
            stmt.bindLong(13, tmpBanner_image.width);
            stmt.bindLong(14, tmpBanner_image.height);
            if (tmpBanner_image.mime == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, tmpBanner_image.mime);
            }
            stmt.bindLong(16, tmpBanner_image.size);
          } else {
            // With no banner, all five banner columns are NULL. The readers treat exactly that
            // all-NULL pattern as no banner and set banner_image to null.
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
        } else {
          // With no items object, columns 3 to 16 are all NULL, including visible. Such a row
          // never matches the visible=1 filters, so only getAll and getById return it, with items
          // null.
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
    // The whole entity is passed in, but only its id is bound, so the other fields play no part in
    // choosing which row is removed.
    this.__deletionAdapterOfUnitedWebLinkEntity = new EntityDeletionOrUpdateAdapter<UnitedWebLinkEntity>(__db) {
      @Override
      public String createQuery() {
        // If no row has the given id, the statement changes nothing and raises no error.
        return "DELETE FROM `united_web_link` WHERE `united_web_link_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitedWebLinkEntity value) {
        stmt.bindLong(1, value.united_web_link_id);
      }
    };
    // This statement takes no arguments, so a single compiled instance can be acquired and
    // released on each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM united_web_link";
        return _query;
      }
    };
  }

  // Writes one or more entities in a single transaction.
  @Override
  public void insert(final UnitedWebLinkEntity... entity) {
    // Room check that throws if this blocking call is made while a coroutine-based suspending
    // transaction is open on the database.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole varargs array, which makes the insert all-or-nothing. If
    // any entity throws while binding or executing, setTransactionSuccessful is never reached and
    // endTransaction rolls back the rows already written by this call. An empty array commits an
    // empty transaction.
    __db.beginTransaction();
    try {
      // The adapter binds and executes its compiled statement once for each element of the array,
      // in array order.
      __insertionAdapterOfUnitedWebLinkEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // Running endTransaction in finally always closes the transaction; it commits only when the
      // transaction was marked successful.
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals entity.united_web_link_id, inside its own transaction.
  @Override
  public void delete(final UnitedWebLinkEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id through the deletion adapter and executes the DELETE once.
      __deletionAdapterOfUnitedWebLinkEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after the
    // transaction ends. Releasing it in the finally block returns it for reuse even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleteAll does not report how many rows were
      // removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every row as an entity. The query has no ORDER BY, so SQLite decides the order, and an
  // empty table gives an empty list rather than null.
  @Override
  public List<UnitedWebLinkEntity> getAll() {
    final String _sql = "SELECT * FROM united_web_link";
    // The second argument is the number of placeholders, and this query has none. The pooled
    // statement must be released in the finally block so that it goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without a cancellation signal. The cursor must be closed in the finally block
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is absent from the result, so a renamed or dropped column fails here instead
      // of producing wrong data.
      final int _cursorIndexOfUnitedWebLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "united_web_link_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfExternalDialogVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_visible");
      final int _cursorIndexOfExternalDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_message");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBrowserBackButtonEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "browser_back_button_enable");
      final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      // The list is presized to the cursor's row count so that adding each row does not make it
      // grow.
      final List<UnitedWebLinkEntity> _result = new ArrayList<UnitedWebLinkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitedWebLinkEntity _item;
        final UnitedWebLinkEntity.Items _tmpItems;
        // items is built only when at least one of its 14 columns is non-NULL; a row written with
        // items null maps back to items null. For example, a row whose only non-NULL nested column
        // is name still gets an Items object, with name filled in and banner_image null.
        if (! (_cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
          final ImageObject _tmpBanner_image;
          // The same all-NULL test, limited to the five banner columns, decides whether
          // banner_image is an ImageObject or null.
          if (! (_cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
            _tmpBanner_image = new ImageObject();
            // file and mime keep NULL as null, while the numeric banner fields are read without a
            // NULL check. This matches the insert side, which binds width, height and size as
            // numbers whenever a banner exists.
            if (_cursor.isNull(_cursorIndexOfBannerImageFile)) {
              _tmpBanner_image.file = null;
            } else {
              _tmpBanner_image.file = _cursor.getString(_cursorIndexOfBannerImageFile);
            }
            _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfBannerImageWidth);
            _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfBannerImageHeight);
            if (_cursor.isNull(_cursorIndexOfBannerImageMime)) {
              _tmpBanner_image.mime = null;
            } else {
              _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfBannerImageMime);
            }
            _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfBannerImageSize);
          } else {
            _tmpBanner_image = null;
          }
          _tmpItems = new UnitedWebLinkEntity.Items();
          // priority stays nullable when read back, so a NULL priority comes back as null rather
          // than 0.
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpItems.priority = null;
          } else {
            _tmpItems.priority = _cursor.getInt(_cursorIndexOfPriority);
          }
          final int _tmp;
          // Any non-zero stored value becomes true and 0 becomes false, the reverse of the 1/0
          // encoding in the insert adapter.
          _tmp = _cursor.getInt(_cursorIndexOfVisible);
          _tmpItems.visible = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfExternal);
          _tmpItems.external = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfExternalDialogVisible);
          _tmpItems.external_dialog_visible = _tmp_2 != 0;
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
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpItems.description = null;
          } else {
            _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
          }
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable);
          _tmpItems.browser_back_button_enable = _tmp_3 != 0;
          // The banner is attached only after the Items object exists, because it is nested inside
          // it.
          _tmpItems.banner_image = _tmpBanner_image;
        } else {
          _tmpItems = null;
        }
        _item = new UnitedWebLinkEntity();
        // The id and content id are set on every entity, whether or not items is null.
        _item.united_web_link_id = _cursor.getInt(_cursorIndexOfUnitedWebLinkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, which returns it to Room's pool.
      _statement.release();
    }
  }

  // Counts the rows for one content id whose visible column equals 1. Hidden rows and rows stored
  // without items are not counted.
  @Override
  public int getCountByContentId(final int contentId) {
    final String _sql = "SELECT count(*) FROM united_web_link WHERE content_id=? and visible=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholder 1 receives the content id.
    _statement.bindLong(1, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) returns exactly one row even when nothing matches, and its value is then 0. The
      // else branch only handles a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the visible rows for one content id in display order. Rows are mapped to entities the
  // same way as in getAll.
  @Override
  public List<UnitedWebLinkEntity> getByContentId(final int contentId) {
    // The expression priority is null is 0 when a priority is set and 1 when it is NULL. Rows with
    // a priority therefore come first, in ascending priority, rows without one come last, and
    // equal priorities fall back to ascending id. Example: ids 1, 2, 3 and 4 with priorities NULL,
    // 5, 2 and 5 come out as 3, 2, 4, 1.
    final String _sql = "SELECT * FROM united_web_link WHERE content_id=? and visible=1 order by priority is null asc, priority asc, united_web_link_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, contentId);
    __db.assertNotSuspendingTransaction();
    // Same cursor lifecycle as getAll: the cursor is closed and the statement released in the
    // finally block, even if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitedWebLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "united_web_link_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfExternalDialogVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_visible");
      final int _cursorIndexOfExternalDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_message");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBrowserBackButtonEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "browser_back_button_enable");
      final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final List<UnitedWebLinkEntity> _result = new ArrayList<UnitedWebLinkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitedWebLinkEntity _item;
        final UnitedWebLinkEntity.Items _tmpItems;
        // The WHERE clause requires visible=1, so every row reaching this test has a non-NULL
        // visible column. As a result, items is never null in this method's results.
        if (! (_cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
          final ImageObject _tmpBanner_image;
          if (! (_cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
            _tmpBanner_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfBannerImageFile)) {
              _tmpBanner_image.file = null;
            } else {
              _tmpBanner_image.file = _cursor.getString(_cursorIndexOfBannerImageFile);
            }
            _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfBannerImageWidth);
            _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfBannerImageHeight);
            if (_cursor.isNull(_cursorIndexOfBannerImageMime)) {
              _tmpBanner_image.mime = null;
            } else {
              _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfBannerImageMime);
            }
            _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfBannerImageSize);
          } else {
            _tmpBanner_image = null;
          }
          _tmpItems = new UnitedWebLinkEntity.Items();
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpItems.priority = null;
          } else {
            _tmpItems.priority = _cursor.getInt(_cursorIndexOfPriority);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfVisible);
          _tmpItems.visible = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfExternal);
          _tmpItems.external = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfExternalDialogVisible);
          _tmpItems.external_dialog_visible = _tmp_2 != 0;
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
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpItems.description = null;
          } else {
            _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
          }
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable);
          _tmpItems.browser_back_button_enable = _tmp_3 != 0;
          _tmpItems.banner_image = _tmpBanner_image;
        } else {
          _tmpItems = null;
        }
        // Each row becomes a new entity, added in cursor order so the list keeps the SQL ordering.
        _item = new UnitedWebLinkEntity();
        _item.united_web_link_id = _cursor.getInt(_cursorIndexOfUnitedWebLinkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same filter and order as the one-argument overload, but returns at most limit rows.
  @Override
  public List<UnitedWebLinkEntity> getByContentId(final int contentId, final int limit) {
    // In SQLite, LIMIT 0 returns no rows and a negative LIMIT sets no bound. Example: with five
    // visible rows and limit 3, the result is the three rows that come first under the
    // priority-then-id order.
    final String _sql = "SELECT * FROM united_web_link WHERE content_id=? and visible=1 order by priority is null asc, priority asc, united_web_link_id asc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, contentId);
    // limit is bound to the second placeholder, after the content id, matching the order of the ?
    // marks in the SQL.
    _statement.bindLong(2, limit);
    __db.assertNotSuspendingTransaction();
    // The query runs only after both placeholders are bound. Unbound placeholders would be NULL in
    // SQLite, and a NULL content id matches no rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitedWebLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "united_web_link_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfExternalDialogVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_visible");
      final int _cursorIndexOfExternalDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_message");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBrowserBackButtonEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "browser_back_button_enable");
      final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final List<UnitedWebLinkEntity> _result = new ArrayList<UnitedWebLinkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitedWebLinkEntity _item;
        final UnitedWebLinkEntity.Items _tmpItems;
        // As in the one-argument overload, visible=1 guarantees that visible is non-NULL here, so
        // items is never null.
        if (! (_cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
          final ImageObject _tmpBanner_image;
          if (! (_cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
            _tmpBanner_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfBannerImageFile)) {
              _tmpBanner_image.file = null;
            } else {
              _tmpBanner_image.file = _cursor.getString(_cursorIndexOfBannerImageFile);
            }
            _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfBannerImageWidth);
            _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfBannerImageHeight);
            if (_cursor.isNull(_cursorIndexOfBannerImageMime)) {
              _tmpBanner_image.mime = null;
            } else {
              _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfBannerImageMime);
            }
            _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfBannerImageSize);
          } else {
            _tmpBanner_image = null;
          }
          _tmpItems = new UnitedWebLinkEntity.Items();
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpItems.priority = null;
          } else {
            _tmpItems.priority = _cursor.getInt(_cursorIndexOfPriority);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfVisible);
          _tmpItems.visible = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfExternal);
          _tmpItems.external = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfExternalDialogVisible);
          _tmpItems.external_dialog_visible = _tmp_2 != 0;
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
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpItems.description = null;
          } else {
            _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
          }
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable);
          _tmpItems.browser_back_button_enable = _tmp_3 != 0;
          _tmpItems.banner_image = _tmpBanner_image;
        } else {
          _tmpItems = null;
        }
        _item = new UnitedWebLinkEntity();
        _item.united_web_link_id = _cursor.getInt(_cursorIndexOfUnitedWebLinkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single row by id and returns null when no row has that id.
  @Override
  public UnitedWebLinkEntity getById(final int id) {
    final String _sql = "SELECT * FROM united_web_link WHERE united_web_link_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitedWebLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "united_web_link_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfExternalDialogVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_visible");
      final int _cursorIndexOfExternalDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_message");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBrowserBackButtonEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "browser_back_button_enable");
      final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final UnitedWebLinkEntity _result;
      // Only the first row is read. If several rows shared the id, the others would be ignored.
      if(_cursor.moveToFirst()) {
        final UnitedWebLinkEntity.Items _tmpItems;
        // This query has no visible filter, so a row stored with items null comes back here with
        // items null.
        if (! (_cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
          final ImageObject _tmpBanner_image;
          if (! (_cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
            _tmpBanner_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfBannerImageFile)) {
              _tmpBanner_image.file = null;
            } else {
              _tmpBanner_image.file = _cursor.getString(_cursorIndexOfBannerImageFile);
            }
            _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfBannerImageWidth);
            _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfBannerImageHeight);
            if (_cursor.isNull(_cursorIndexOfBannerImageMime)) {
              _tmpBanner_image.mime = null;
            } else {
              _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfBannerImageMime);
            }
            _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfBannerImageSize);
          } else {
            _tmpBanner_image = null;
          }
          _tmpItems = new UnitedWebLinkEntity.Items();
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpItems.priority = null;
          } else {
            _tmpItems.priority = _cursor.getInt(_cursorIndexOfPriority);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfVisible);
          _tmpItems.visible = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfExternal);
          _tmpItems.external = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfExternalDialogVisible);
          _tmpItems.external_dialog_visible = _tmp_2 != 0;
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
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpItems.description = null;
          } else {
            _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
          }
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable);
          _tmpItems.browser_back_button_enable = _tmp_3 != 0;
          _tmpItems.banner_image = _tmpBanner_image;
        } else {
          _tmpItems = null;
        }
        _result = new UnitedWebLinkEntity();
        _result.united_web_link_id = _cursor.getInt(_cursorIndexOfUnitedWebLinkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.items = _tmpItems;
      } else {
        // A missing id gives null rather than an exception, so callers must check the result
        // before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room reads this list to find the type converters this DAO depends on. It is empty because
  // every column maps directly to a number or a string in the code above.
  public static final List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
