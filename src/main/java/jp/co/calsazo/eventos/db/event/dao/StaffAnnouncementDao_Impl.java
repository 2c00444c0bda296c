/*
 * Implements StaffAnnouncementDao on a RoomDatabase for the staff_announcement table. Each entity
 * has pk_id, content_id and staff_announcement_id columns plus an embedded Items object. The four
 * Items fields, icon_url, title, phonetic and web_view_url, are stored as flat columns in the same
 * row. Writes run insert and delete adapters and a shared DELETE-all statement, each in its own
 * transaction on the shared database. The three read methods repeat the same row mapping: they
 * rebuild Items from the four columns, then close the cursor and release the pooled query in
 * finally blocks.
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

import jp.co.calsazo.eventos.db.event.entity.StaffAnnouncementEntity;

@SuppressWarnings("unchecked")
public final class StaffAnnouncementDao_Impl implements StaffAnnouncementDao {
  /**
   * Database shared by every adapter, statement and query here; the write methods open and close
   * transactions on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StaffAnnouncementEntity> __insertionAdapterOfStaffAnnouncementEntity;

  private final EntityDeletionOrUpdateAdapter<StaffAnnouncementEntity> __deletionAdapterOfStaffAnnouncementEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StaffAnnouncementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once here, so every insert call reuses the same compiled statement, binding it once
    // per entity in the batch.
    this.__insertionAdapterOfStaffAnnouncementEntity = new EntityInsertionAdapter<StaffAnnouncementEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a pk_id of 0 into NULL, so an entity whose pk_id was never set is not
        // written with the value 0. A non-zero pk_id such as 7 is written as 7, and with OR
        // REPLACE it overwrites a row that conflicts on a key.
        return "INSERT OR REPLACE INTO `staff_announcement` (`pk_id`,`content_id`,`staff_announcement_id`,`icon_url`,`title`,`phonetic`,`web_view_url`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StaffAnnouncementEntity value) {
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.staff_announcement_id);
        // A null items and an Items whose four fields are all null both write four NULL columns.
        // The readers map that back to items == null, so an all-null Items does not come back as
        // an object.
        if (value.items != null) {
          if (value.items.icon_url == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.items.icon_url);
          }
          if (value.items.title == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.items.title);
          }
          if (value.items.phonetic == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, value.items.phonetic);
          }
          if (value.items.web_view_url == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.items.web_view_url);
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
      }
    };
    this.__deletionAdapterOfStaffAnnouncementEntity = new EntityDeletionOrUpdateAdapter<StaffAnnouncementEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on pk_id only, so the entity's content_id and staff_announcement_id are
        // ignored. The entity must carry the stored row's pk_id, as set by the read methods.
        return "DELETE FROM `staff_announcement` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StaffAnnouncementEntity value) {
        stmt.bindLong(1, value.pk_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM staff_announcement";
        return _query;
      }
    };
  }

  @Override
  public void insert(StaffAnnouncementEntity... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs batch shares one transaction, so an exception on any entity skips
      // setTransactionSuccessful and endTransaction rolls back the entities already inserted.
      __insertionAdapterOfStaffAnnouncementEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(StaffAnnouncementEntity staffAnnouncementEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's pk_id and runs the DELETE; a pk_id that matches no row deletes
      // nothing and does not throw.
      __deletionAdapterOfStaffAnnouncementEntity.handle(staffAnnouncementEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released after endTransaction in
    // the finally block, so it goes back for reuse even if the delete fails.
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
  public List<StaffAnnouncementEntity> getAll() {
    final String _sql = "SELECT * FROM staff_announcement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up once before the loop; a missing column throws here rather
      // than reading wrong data for each row.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfStaffAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "staff_announcement_id");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfWebViewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "web_view_url");
      // Presized to the row count; with no rows the loop never runs and an empty list, not null,
      // is returned.
      final List<StaffAnnouncementEntity> _result = new ArrayList<StaffAnnouncementEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StaffAnnouncementEntity _item;
        final StaffAnnouncementEntity.Items _tmpItems;
        // Items is null only when all four of its columns are NULL. If any one has a value, an
        // Items is built and the other NULL columns become null fields: a row with only title set
        // gives an Items with a title and three null fields.
        if ((_cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPhonetic) && _cursor.isNull(_cursorIndexOfWebViewUrl))) {
          _tmpItems = null;
        } else {
          _tmpItems= new StaffAnnouncementEntity.Items();
          if (_cursor.isNull(_cursorIndexOfIconUrl)) {
            _tmpItems.icon_url = null;
          } else {
            _tmpItems.icon_url = _cursor.getString(_cursorIndexOfIconUrl);
          }
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpItems.title = null;
          } else {
            _tmpItems.title = _cursor.getString(_cursorIndexOfTitle);
          }
          if (_cursor.isNull(_cursorIndexOfPhonetic)) {
            _tmpItems.phonetic = null;
          } else {
            _tmpItems.phonetic = _cursor.getString(_cursorIndexOfPhonetic);
          }
          if (_cursor.isNull(_cursorIndexOfWebViewUrl)) {
            _tmpItems.web_view_url = null;
          } else {
            _tmpItems.web_view_url = _cursor.getString(_cursorIndexOfWebViewUrl);
          }
        }
        _item = new StaffAnnouncementEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.staff_announcement_id = _cursor.getInt(_cursorIndexOfStaffAnnouncementId);
        // items can be null here even though the id fields are set, so code using a row must check
        // items before reading its fields.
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
  public List<StaffAnnouncementEntity> getByContentId(int content_id) {
    // Rows are ordered by phonetic ascending, and SQLite sorts NULL first, so rows whose Items was
    // null come before any with a phonetic value.
    final String _sql = "SELECT * FROM staff_announcement WHERE content_id=? order by phonetic asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfStaffAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "staff_announcement_id");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfWebViewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "web_view_url");
      final List<StaffAnnouncementEntity> _result = new ArrayList<StaffAnnouncementEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StaffAnnouncementEntity _item;
        final StaffAnnouncementEntity.Items _tmpItems;
        // Same all-four-NULL rule as getAll decides whether items is null.
        if ((_cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPhonetic) && _cursor.isNull(_cursorIndexOfWebViewUrl))) {
          _tmpItems = null;
        } else {
          _tmpItems= new StaffAnnouncementEntity.Items();
          if (_cursor.isNull(_cursorIndexOfIconUrl)) {
            _tmpItems.icon_url = null;
          } else {
            _tmpItems.icon_url = _cursor.getString(_cursorIndexOfIconUrl);
          }
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpItems.title = null;
          } else {
            _tmpItems.title = _cursor.getString(_cursorIndexOfTitle);
          }
          if (_cursor.isNull(_cursorIndexOfPhonetic)) {
            _tmpItems.phonetic = null;
          } else {
            _tmpItems.phonetic = _cursor.getString(_cursorIndexOfPhonetic);
          }
          if (_cursor.isNull(_cursorIndexOfWebViewUrl)) {
            _tmpItems.web_view_url = null;
          } else {
            _tmpItems.web_view_url = _cursor.getString(_cursorIndexOfWebViewUrl);
          }
        }
        _item = new StaffAnnouncementEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.staff_announcement_id = _cursor.getInt(_cursorIndexOfStaffAnnouncementId);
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
  public StaffAnnouncementEntity getByDetailId(int content_id, int staff_announcement_id) {
    // Although the query orders by phonetic, only the first row is read. If several rows share
    // these two ids, the one with the smallest phonetic wins, with NULL before any text.
    final String _sql = "SELECT * FROM staff_announcement WHERE content_id=? and staff_announcement_id=? order by phonetic asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    // Arguments are bound by position: index 1 takes content_id and index 2 takes
    // staff_announcement_id, in the order the ? marks appear.
    _statement.bindLong(_argIndex, staff_announcement_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfStaffAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "staff_announcement_id");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfWebViewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "web_view_url");
      final StaffAnnouncementEntity _result;
      // No matching row gives null rather than an exception.
      if(_cursor.moveToFirst()) {
        final StaffAnnouncementEntity.Items _tmpItems;
        // Same all-NULL check as the list readers, so a found row can still have null items.
        if ((_cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPhonetic) && _cursor.isNull(_cursorIndexOfWebViewUrl))) {
          _tmpItems = null;
        } else {
          _tmpItems= new StaffAnnouncementEntity.Items();
          if (_cursor.isNull(_cursorIndexOfIconUrl)) {
            _tmpItems.icon_url = null;
          } else {
            _tmpItems.icon_url = _cursor.getString(_cursorIndexOfIconUrl);
          }
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpItems.title = null;
          } else {
            _tmpItems.title = _cursor.getString(_cursorIndexOfTitle);
          }
          if (_cursor.isNull(_cursorIndexOfPhonetic)) {
            _tmpItems.phonetic = null;
          } else {
            _tmpItems.phonetic = _cursor.getString(_cursorIndexOfPhonetic);
          }
          if (_cursor.isNull(_cursorIndexOfWebViewUrl)) {
            _tmpItems.web_view_url = null;
          } else {
            _tmpItems.web_view_url = _cursor.getString(_cursorIndexOfWebViewUrl);
          }
        }
        _result = new StaffAnnouncementEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.staff_announcement_id = _cursor.getInt(_cursorIndexOfStaffAnnouncementId);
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

  /**
   * Empty because every column is an int or a String, which needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
