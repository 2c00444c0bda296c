/*
 * Stores and reads WebLinkEntity objects in the web_link table through a RoomDatabase. The
 * constructor prepares three reusable statements: insert-or-replace, delete by web_link_id, and
 * delete all rows. The write methods run these statements inside a transaction. The three read
 * methods run a SELECT and rebuild each cursor row into an entity. Each row flattens the entity's
 * nested Items, and the ImageObject banner inside Items, into columns 3 to 16, so the bind code
 * and the reading code must agree on that layout and on the rule that all-NULL columns mean a
 * missing nested object.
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

public final class WebLinkDao_PortalDatabase_Impl implements WebLinkDao {
  /**
   * Database shared by every operation here; it owns the transactions and the statement objects
   * that the adapters and queries use.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE, so a row whose key collides with an existing row
   * replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<WebLinkEntity> __insertionAdapterOfWebLinkEntity;

  /**
   * Deletes rows by matching web_link_id only; the other fields of the passed entity play no part
   * in the delete.
   */
  private final EntityDeletionOrUpdateAdapter<WebLinkEntity> __deletionAdapterOfWebLinkEntity;

  /**
   * Statement reused across deleteAll calls; each caller must acquire it and then release it after
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WebLinkDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebLinkEntity = new EntityInsertionAdapter<WebLinkEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes 1 to 16 that bind fills. Adding or
        // moving a column means changing this list, bind, and the column lookups in all three
        // readers together.
        return "INSERT OR REPLACE INTO `web_link` (`web_link_id`,`content_id`,`external`,`external_dialog_visible`,`external_dialog_message`,`name`,`url`,`css_flag`,`css_over_write`,`description`,`browser_back_button_enable`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebLinkEntity value) {
        // The two ids are bound without a null check, since they are read as plain ints; each int
        // is widened to a long for bindLong.
        stmt.bindLong(1, value.web_link_id);
        stmt.bindLong(2, value.content_id);
        // The nested Items and its banner have no columns of their own, so they are flattened into
        // columns 3 to 16. A null Items is written as all of those columns NULL.
        final WebLinkEntity.Items _tmpItems = value.items;
        if (_tmpItems != null) {
          final int _tmp;
          // SQLite has no boolean type, so flags are stored as 1 or 0. For example, external=true
          // binds 1 to placeholder 3.
          _tmp = _tmpItems.external ? 1 : 0;
          stmt.bindLong(3, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpItems.external_dialog_visible ? 1 : 0;
          stmt.bindLong(4, _tmp_1);
          // A null string is bound as SQL NULL rather than passed to bindString, and a reader
          // restores it as null.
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
          final int _tmp_2;
          _tmp_2 = _tmpItems.css_flag ? 1 : 0;
          stmt.bindLong(8, _tmp_2);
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
          final int _tmp_3;
          _tmp_3 = _tmpItems.browser_back_button_enable ? 1 : 0;
          stmt.bindLong(11, _tmp_3);
          // A missing banner binds NULL to columns 12 to 16, which is the only case where a reader
          // rebuilds banner_image as null.
          final ImageObject _tmpBanner_image = _tmpItems.banner_image;
          if (_tmpBanner_image != null) {
            if (_tmpBanner_image.file == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpBanner_image.file);
            }
            // Width, height and size are always bound as numbers, even when they are 0. So a
            // present banner, even one with a null file and null mime, still reads back as a
            // non-null ImageObject.
            stmt.bindLong(13, _tmpBanner_image.width);
            stmt.bindLong(14, _tmpBanner_image.height);
            if (_tmpBanner_image.mime == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpBanner_image.mime);
            }
            stmt.bindLong(16, _tmpBanner_image.size);
          } else {
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
        } else {
          // With no Items, every nested column is NULL, including the flag columns. A reader needs
          // all fourteen of these columns to be NULL before it restores items as null.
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
        // Matches only the primary key, so deleting an entity whose web_link_id has no row removes
        // nothing and raises no error.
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
        // Has no WHERE clause, so it empties the whole table.
        final String _query = "DELETE FROM web_link";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WebLinkEntity... entities) {
    // Fails fast if called inside a suspending transaction, because this method blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    // All entities in one call share one transaction, so the batch commits together or not at all.
    // setTransactionSuccessful is reached only after every row is written, and endTransaction in
    // the finally block rolls back otherwise.
    __db.beginTransaction();
    try {
      // Writes the varargs entities in order; an empty array writes nothing and commits an empty
      // transaction.
      __insertionAdapterOfWebLinkEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WebLinkEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is not used, so the caller cannot tell
      // whether a row matched.
      __deletionAdapterOfWebLinkEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction. This returns it for reuse even when the delete throws.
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
  public List<WebLinkEntity> getAll() {
    final String _sql = "SELECT * FROM web_link";
    // The query has no placeholders, so zero bind arguments are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the code does not depend
      // on the column order that SELECT * returns. If a column is missing, the lookup throws
      // instead of misreading the row.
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
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      // The list is presized to the cursor's row count, so an empty table returns an empty list
      // rather than null.
      final List<WebLinkEntity> _result = new ArrayList<WebLinkEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WebLinkEntity _item;
        final WebLinkEntity.Items _tmpItems;
        // Items becomes null only when all fourteen nested columns are NULL. If any one of them
        // holds a value, an Items object is built. For example, a row with only name set yields
        // Items with that name, and the flags come from getInt with no null check.
        if (_cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpItems = null;
        } else {
          final ImageObject _tmpBanner_image;
          // The same all-NULL rule applies to the five banner columns. For example, if width is 0
          // and the other four are NULL, a banner is still created because width is not NULL.
          if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
            _tmpBanner_image = null;
          } else {
            _tmpBanner_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpBanner_image.file = null;
            } else {
              _tmpBanner_image.file = _cursor.getString(_cursorIndexOfFile);
            }
            // Width, height and size are read without a null check, unlike file and mime, matching
            // the bind code, which always writes them as numbers.
            _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfWidth);
            _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfHeight);
            if (_cursor.isNull(_cursorIndexOfMime)) {
              _tmpBanner_image.mime = null;
            } else {
              _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfMime);
            }
            _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfSize);
          }
          _tmpItems = new WebLinkEntity.Items();
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfExternal);
          // Any nonzero stored value reads as true. This mirrors the 1 or 0 that bind writes.
          _tmpItems.external = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfExternalDialogVisible);
          _tmpItems.external_dialog_visible = _tmp_1 != 0;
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
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfCssFlag);
          _tmpItems.css_flag = _tmp_2 != 0;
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
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable);
          _tmpItems.browser_back_button_enable = _tmp_3 != 0;
          // The banner is attached last and may be null even when Items exists.
          _tmpItems.banner_image = _tmpBanner_image;
        }
        _item = new WebLinkEntity();
        // Both ids are read for every row, whether or not Items was rebuilt.
        _item.web_link_id = _cursor.getInt(_cursorIndexOfWebLinkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released in the finally block, so both are freed
      // even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WebLinkEntity> getByContentId(final int content_id) {
    // Filters on content_id, so any number of rows, including none, can match.
    final String _sql = "SELECT * FROM web_link WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1, so the single argument fills index 1.
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, as in getAll, so both readers stay correct if the table's
      // column order changes.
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
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final List<WebLinkEntity> _result = new ArrayList<WebLinkEntity>(_cursor.getCount());
      // Each matching row is rebuilt with the same null rules as getAll, so the two readers return
      // identical entities for the same row.
      while (_cursor.moveToNext()) {
        final WebLinkEntity _item;
        final WebLinkEntity.Items _tmpItems;
        // Items is null only if every one of the fourteen nested columns is NULL, mirroring what
        // bind writes for a null Items.
        if (_cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpItems = null;
        } else {
          final ImageObject _tmpBanner_image;
          // The banner is null only if all five banner columns are NULL. A stored width of 0 alone
          // is enough to create an ImageObject.
          if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
            _tmpBanner_image = null;
          } else {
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
          }
          _tmpItems = new WebLinkEntity.Items();
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfExternal);
          _tmpItems.external = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfExternalDialogVisible);
          _tmpItems.external_dialog_visible = _tmp_1 != 0;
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
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfCssFlag);
          _tmpItems.css_flag = _tmp_2 != 0;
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
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable);
          _tmpItems.browser_back_button_enable = _tmp_3 != 0;
          _tmpItems.banner_image = _tmpBanner_image;
        }
        _item = new WebLinkEntity();
        _item.web_link_id = _cursor.getInt(_cursorIndexOfWebLinkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      // Returns an empty list when no row has the given content_id.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WebLinkEntity getById(final int id) {
    // Looks up a single row by its web_link_id.
    final String _sql = "SELECT * FROM web_link WHERE web_link_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final WebLinkEntity _result;
      // Only the first row is read; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final WebLinkEntity.Items _tmpItems;
        // Uses the same fourteen-column all-NULL test as the list readers to decide whether items
        // is null.
        if (_cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpItems = null;
        } else {
          final ImageObject _tmpBanner_image;
          if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
            _tmpBanner_image = null;
          } else {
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
          }
          _tmpItems = new WebLinkEntity.Items();
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfExternal);
          _tmpItems.external = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfExternalDialogVisible);
          _tmpItems.external_dialog_visible = _tmp_1 != 0;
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
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfCssFlag);
          _tmpItems.css_flag = _tmp_2 != 0;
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
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable);
          _tmpItems.browser_back_button_enable = _tmp_3 != 0;
          _tmpItems.banner_image = _tmpBanner_image;
        }
        _result = new WebLinkEntity();
        _result.web_link_id = _cursor.getInt(_cursorIndexOfWebLinkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.items = _tmpItems;
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports an empty list of type converters, since every column here is bound and read directly
   * as a number or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
