/*
 * Stores UnitedWebLinkEntity records in the SQLite table united_web_link through Room, and reads
 * them back. On write, the nested Items and ImageObject values are flattened into 16 columns. On
 * read, those columns are rebuilt into the nested objects, and a nested object stays null only
 * when every one of its columns is NULL. Writes run inside a database transaction, so a failed
 * batch leaves the table unchanged. Reads acquire a pooled RoomSQLiteQuery and open a cursor, and
 * always close the cursor and release the query in a finally block. All methods share one
 * RoomDatabase and three statement helpers, which are built once in the constructor.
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
 * Implementation of UnitedWebLinkDao bound to a single RoomDatabase. Every method is blocking, and
 * each first asserts that no suspending transaction is open before it touches the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UnitedWebLinkDao_PortalDatabase_Impl implements UnitedWebLinkDao {
  // Database handle used by every method for transactions, queries and statement helpers. It is
  // fixed at construction and never replaced.
  private final RoomDatabase __db;

  // Insert helper whose SQL uses INSERT OR REPLACE. A row that conflicts on a key or unique
  // constraint is replaced instead of making the insert fail.
  private final EntityInsertionAdapter<UnitedWebLinkEntity> __insertionAdapterOfUnitedWebLinkEntity;

  // Delete helper that matches rows on united_web_link_id alone. The other fields of the entity
  // passed in play no part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<UnitedWebLinkEntity> __deletionAdapterOfUnitedWebLinkEntity;

  // Reusable delete-everything statement. Each use must pair acquire() with release() so the
  // compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires the helpers to the database; no SQL runs here. Each helper's createQuery supplies
  // its SQL text to the Room base class that runs it.
  public UnitedWebLinkDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnitedWebLinkEntity = new EntityInsertionAdapter<UnitedWebLinkEntity>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes the placeholder positions 1 to 16 that bind() fills.
        // Adding or reordering a column means renumbering every bind call below, and the cursor
        // mapping in the read methods must match as well.
        return "INSERT OR REPLACE INTO `united_web_link` (`united_web_link_id`,`content_id`,`priority`,`visible`,`external`,`external_dialog_visible`,`external_dialog_message`,`name`,`url`,`description`,`browser_back_button_enable`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitedWebLinkEntity value) {
        // Both ids are bound as longs. The read side takes them back with getInt, so ids must fit
        // in an int to survive the round trip.
        stmt.bindLong(1, value.united_web_link_id);
        stmt.bindLong(2, value.content_id);
        // Items is stored embedded in the same row, using columns 3 to 16. When it is null, the
        // else branch writes NULL to all fourteen of those columns.
        final UnitedWebLinkEntity.Items _tmpItems = value.items;
        if (_tmpItems != null) {
          // priority is boxed, so null is kept as SQL NULL and not stored as 0. The ordered
          // queries rely on that NULL to place such rows last.
          if (_tmpItems.priority == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindLong(3, _tmpItems.priority);
          }
          final int _tmp;
          // Booleans are stored as 1 or 0. The queries that filter on visible=1 depend on this
          // exact encoding, e.g. true is stored as 1 and matches, false as 0 and does not.
          _tmp = _tmpItems.visible ? 1 : 0;
          stmt.bindLong(4, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpItems.external ? 1 : 0;
          stmt.bindLong(5, _tmp_1);
          final int _tmp_2;
          _tmp_2 = _tmpItems.external_dialog_visible ? 1 : 0;
          stmt.bindLong(6, _tmp_2);
          if (_tmpItems.external_dialog_message == null) {
            stmt.bindNull(7);
          } else {
            // Each text field checks for null separately, because a null Java string must become
            // an SQL NULL.
            stmt.bindString(7, _tmpItems.external_dialog_message);
          }
          if (_tmpItems.name == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpItems.name);
          }
          if (_tmpItems.url == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpItems.url);
          }
          if (_tmpItems.description == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpItems.description);
          }
          final int _tmp_3;
          // browser_back_button_enable is encoded with the same 1/0 scheme as the other flags in
          // columns 4 to 6.
          _tmp_3 = _tmpItems.browser_back_button_enable ? 1 : 0;
          stmt.bindLong(11, _tmp_3);
          // The banner image is a second level of embedding inside Items, using columns 12 to 16.
          // A null banner writes NULL to all five of those columns.
          final ImageObject _tmpBanner_image = _tmpItems.banner_image;
          if (_tmpBanner_image != null) {
            if (_tmpBanner_image.file == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpBanner_image.file);
            }
            // width, height and size are bound directly as numbers, so a banner that exists always
            // writes non-NULL values here. The read side depends on this to tell a present banner
            // from an absent one.
            stmt.bindLong(13, _tmpBanner_image.width);
            stmt.bindLong(14, _tmpBanner_image.height);
            if (_tmpBanner_image.mime == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpBanner_image.mime);
            }
            stmt.bindLong(16, _tmpBanner_image.size);
          } else {
            // An absent banner leaves columns 12 to 16 all NULL. This is the exact pattern the
            // read methods test for before setting banner_image to null.
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
        } else {
          // With null Items, every nested column is NULL. Whenever Items is present, columns 4, 5,
          // 6 and 11 always get 0 or 1, so only this branch produces an all-NULL row. That keeps a
          // null Items null after reading.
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
    this.__deletionAdapterOfUnitedWebLinkEntity = new EntityDeletionOrUpdateAdapter<UnitedWebLinkEntity>(__db) {
      @Override
      public String createQuery() {
        // The entity's id is the only value bound; no other field narrows the delete.
        return "DELETE FROM `united_web_link` WHERE `united_web_link_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitedWebLinkEntity value) {
        // Binds the single placeholder of the delete SQL. If no row has this id, the delete
        // changes nothing and raises no error.
        stmt.bindLong(1, value.united_web_link_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table regardless of content_id or
        // visibility.
        final String _query = "DELETE FROM united_web_link";
        return _query;
      }
    };
  }

  @Override
  public void insert(UnitedWebLinkEntity... entities) {
    // Room guard that refuses this blocking call while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities given in one call go into a single transaction. If any row fails,
      // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back. An
      // empty array inserts nothing.
      __insertionAdapterOfUnitedWebLinkEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached first; otherwise it
      // rolls back. Keeping it in finally makes sure the transaction is always closed, even when
      // an exception is thrown.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(UnitedWebLinkEntity united_web_link) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the keyed delete for this one entity inside the transaction opened just above.
      __deletionAdapterOfUnitedWebLinkEntity.handle(united_web_link);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after the
    // transaction ends. Releasing it earlier could let another caller reuse it while this delete
    // is still running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is thrown away, so callers cannot tell an empty table from a
      // full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to the shared helper, so the next deleteAll can reuse the same
      // compiled SQL.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UnitedWebLinkEntity> getAll() {
    // Selects every row, with no filter on content_id or visible and no ORDER BY. The list order
    // is therefore whatever SQLite returns.
    final String _sql = "SELECT * FROM united_web_link";
    // Takes a pooled query object sized for zero bound arguments. It must be released in the
    // finally block so it can go back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal, so the cursor
    // stays live until it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow fails
      // at once if the table lacks a column this mapping expects.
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
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      // The list is presized from the cursor's row count, so it does not need to grow while rows
      // are added.
      final List<UnitedWebLinkEntity> _result = new ArrayList<UnitedWebLinkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitedWebLinkEntity _item;
        final UnitedWebLinkEntity.Items _tmpItems;
        // Items is rebuilt unless all fourteen nested columns are NULL. Because bind() always
        // writes the flag columns when Items exists, only rows saved with null Items reach the
        // else branch.
        if (!(_cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          final ImageObject _tmpBanner_image;
          // The banner is rebuilt unless all five banner columns are NULL, which mirrors bind()
          // writing NULL to all five for a missing banner.
          if (!(_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
            _tmpBanner_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpBanner_image.file = null;
            } else {
              _tmpBanner_image.file = _cursor.getString(_cursorIndexOfFile);
            }
            // width, height and size are read with getInt, which gives 0 for a NULL cell. A banner
            // row holding only a file name would therefore read back with width, height and size
            // all 0.
            _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfWidth);
            _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfHeight);
            if (_cursor.isNull(_cursorIndexOfMime)) {
              _tmpBanner_image.mime = null;
            } else {
              _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfMime);
            }
            _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfSize);
          } else {
            _tmpBanner_image = null;
          }
          _tmpItems = new UnitedWebLinkEntity.Items();
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpItems.priority = null;
          } else {
            // priority keeps its NULL as a null Integer rather than 0, matching how bind() stores
            // it.
            _tmpItems.priority = _cursor.getInt(_cursorIndexOfPriority);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfVisible);
          // Any nonzero value reads as true, e.g. 1 becomes true and 0 becomes false. A NULL cell
          // also reads as false, because getInt returns 0 for it.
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
          // The banner is attached only after Items exists, so a null Items never carries a
          // banner.
          _tmpItems.banner_image = _tmpBanner_image;
        } else {
          // This row was stored with null Items, so items is left null and the entity keeps only
          // its two ids.
          _tmpItems = null;
        }
        _item = new UnitedWebLinkEntity();
        // The ids are read outside the Items check, so every row yields an entity with both ids
        // set, even when items is null.
        _item.united_web_link_id = _cursor.getInt(_cursorIndexOfUnitedWebLinkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and this runs on both normal return
      // and exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountByContentId(int contentId) {
    // Counts only visible rows for one content id. For example, three rows with content_id 4 whose
    // visible values are 1, 0 and 1 give a count of 2.
    final String _sql = "SELECT count(*) FROM united_web_link WHERE content_id=? and visible=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A count(*) query returns one row. If no row is present at all, the method still falls back
      // to 0.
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

  @Override
  public List<UnitedWebLinkEntity> getByContentId(int contentId) {
    // Returns visible rows for one content id. "priority is null" evaluates to 0 or 1, so rows
    // with a priority come first in ascending order, rows with NULL priority come last, and ties
    // are broken by id. Example: ids 5, 3 and 7 with priorities 2, NULL and 1 are returned as 7,
    // 5, 3.
    final String _sql = "SELECT * FROM united_web_link WHERE content_id=? and visible=1 order by priority is null asc, priority asc, united_web_link_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // contentId fills the single placeholder; the visible=1 filter is fixed in the SQL.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookup and row mapping below work exactly as in getAll, so a change to the
      // entity's columns must be applied to all four read methods.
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
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final List<UnitedWebLinkEntity> _result = new ArrayList<UnitedWebLinkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitedWebLinkEntity _item;
        final UnitedWebLinkEntity.Items _tmpItems;
        // Items becomes null only for a row with all fourteen nested columns NULL. The visible=1
        // filter already excludes such rows here, because their visible column is NULL.
        if (!(_cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          final ImageObject _tmpBanner_image;
          // Here too, the banner stays null only when columns 12 to 16 are all NULL.
          if (!(_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
            _tmpBanner_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpBanner_image.file = null;
            } else {
              _tmpBanner_image.file = _cursor.getString(_cursorIndexOfFile);
            }
            // A NULL width or height reads as 0 through getInt.
            _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfWidth);
            _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfHeight);
            if (_cursor.isNull(_cursorIndexOfMime)) {
              _tmpBanner_image.mime = null;
            } else {
              _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfMime);
            }
            _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfSize);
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
          // The visible=1 filter guarantees this is true for every row this method returns.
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
        // The list keeps the SQL order, so the first element is the row with the lowest non-null
        // priority.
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

  @Override
  public List<UnitedWebLinkEntity> getByContentId(int contentId, int limit) {
    // Same filter and order as the one-argument version, then cut to at most limit rows. With the
    // example above and limit 2, only ids 7 and 5 come back. A limit of 0 returns an empty list,
    // and SQLite treats a negative limit as no limit.
    final String _sql = "SELECT * FROM united_web_link WHERE content_id=? and visible=1 order by priority is null asc, priority asc, united_web_link_id asc limit ?";
    // This query takes two bound arguments, content id first and limit second, in the order their
    // placeholders appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    // The limit is bound as a number, so SQLite applies it after sorting.
    _statement.bindLong(_argIndex, limit);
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
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      // The presize uses the row count after the limit is applied, so it never exceeds the limit.
      final List<UnitedWebLinkEntity> _result = new ArrayList<UnitedWebLinkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitedWebLinkEntity _item;
        final UnitedWebLinkEntity.Items _tmpItems;
        // The same all-NULL test decides whether Items exists, as in the other readers.
        if (!(_cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          final ImageObject _tmpBanner_image;
          if (!(_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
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
          // banner_image is null here exactly when columns 12 to 16 were all NULL.
          _tmpItems.banner_image = _tmpBanner_image;
        } else {
          _tmpItems = null;
        }
        _item = new UnitedWebLinkEntity();
        _item.united_web_link_id = _cursor.getInt(_cursorIndexOfUnitedWebLinkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.items = _tmpItems;
        // Rows are added in cursor order, which is the priority order from the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UnitedWebLinkEntity getById(int unitedWebLinkId) {
    // Looks up one row by id. If several rows matched, only the first one the cursor returns would
    // be used.
    final String _sql = "SELECT * FROM united_web_link WHERE united_web_link_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitedWebLinkId);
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
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final UnitedWebLinkEntity _result;
      // Only the first row is mapped. When no row has this id, moveToFirst is false and the method
      // returns null, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final UnitedWebLinkEntity.Items _tmpItems;
        // Items is rebuilt with the same all-NULL rule as in the list readers.
        if (!(_cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          final ImageObject _tmpBanner_image;
          if (!(_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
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
          } else {
            _tmpBanner_image = null;
          }
          // The nested fields are filled in the same order and with the same NULL handling as in
          // getAll.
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
        // The entity is created only when a row exists, so the else branch can leave the result
        // null.
        _result = new UnitedWebLinkEntity();
        _result.united_web_link_id = _cursor.getInt(_cursorIndexOfUnitedWebLinkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.items = _tmpItems;
      } else {
        // A missing id gives null rather than an exception or an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, because every column here is mapped with plain numeric and string binds
  // and needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
