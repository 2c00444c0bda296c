/*
 * Stores and reads link rows through Room with the same structure as the general web access: an
 * insertion adapter, a delete-by-key adapter and one shared delete-all statement are built once in
 * the constructor, and each write runs in its own transaction that rolls back if an exception
 * escapes. The read returns every link of a content id ordered by priority, rebuilding the nested
 * items object from the uri, text and inside_link columns.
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

import jp.co.calsazo.eventos.db.event.entity.LinkEntity;

@SuppressWarnings("unchecked")
public final class LinkDao_Impl implements LinkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LinkEntity> __insertionAdapterOfLinkEntity;

  private final EntityDeletionOrUpdateAdapter<LinkEntity> __deletionAdapterOfLinkEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LinkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLinkEntity = new EntityInsertionAdapter<LinkEntity>(__db) {
      @Override
      public String createQuery() {
        // A pk_id of 0 is sent as NULL through nullif so an unsaved entity does not take key 0; a
        // conflicting row is replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `link` (`pk_id`,`content_id`,`link_id`,`priority`,`uri`,`text`,`inside_link`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkEntity value) {
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.link_id);
        stmt.bindLong(4, value.priority);
        // uri, text and inside_link come from the nested items object; each null string is stored
        // as NULL, while inside_link is always bound as a number when items exists.
        final LinkEntity.Items _tmpItems = value.items;
        if (_tmpItems != null) {
          if (_tmpItems.uri == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpItems.uri);
          }
          if (_tmpItems.text == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpItems.text);
          }
          stmt.bindLong(7, _tmpItems.inside_link);
        } else {
          // A null items leaves all three columns NULL, which the read below turns back into a
          // null items.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
      }
    };
    this.__deletionAdapterOfLinkEntity = new EntityDeletionOrUpdateAdapter<LinkEntity>(__db) {
      @Override
      public String createQuery() {
        // Only pk_id is compared, so the other fields of the passed entity play no part in which
        // row is removed.
        return "DELETE FROM `link` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkEntity value) {
        stmt.bindLong(1, value.pk_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM link";
        return _query;
      }
    };
  }

  @Override
  public void insert(LinkEntity... link) {
    __db.assertNotSuspendingTransaction();
    // Every link in one call commits together; an exception before setTransactionSuccessful makes
    // endTransaction roll all of them back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLinkEntity.insert(link);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LinkEntity link) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLinkEntity.handle(link);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released only after the transaction ends, inside finally, so it
    // returns to the pool on failure too.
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
  public List<LinkEntity> getByContentId(int contentId) {
    // Links with equal priority have no defined order among themselves, since the query sorts on
    // priority only.
    final String _sql = "SELECT * FROM link WHERE content_id=? order by priority asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "link_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfInsideLink = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_link");
      // The list is sized from the row count and is empty, not null, when the content id has no
      // links.
      final List<LinkEntity> _result = new ArrayList<LinkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LinkEntity _item;
        final LinkEntity.Items _tmpItems;
        // items stays null only when all three of its columns are NULL; if any one holds a value
        // the whole object is rebuilt, so a row with uri NULL, text "Info" and inside_link 1 gives
        // an items with uri null, text "Info" and inside_link 1.
        if (!(_cursor.isNull(_cursorIndexOfUri) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfInsideLink))) {
          _tmpItems = new LinkEntity.Items();
          if (_cursor.isNull(_cursorIndexOfUri)) {
            _tmpItems.uri = null;
          } else {
            _tmpItems.uri = _cursor.getString(_cursorIndexOfUri);
          }
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpItems.text = null;
          } else {
            _tmpItems.text = _cursor.getString(_cursorIndexOfText);
          }
          _tmpItems.inside_link = _cursor.getInt(_cursorIndexOfInsideLink);
        } else {
          _tmpItems = null;
        }
        _item = new LinkEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.link_id = _cursor.getInt(_cursorIndexOfLinkId);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so neither is left open when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are required; every column is an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
