/*
 * Maps UnitedWebLinkBaseEntity to and from the united_web_link_base table of the RoomDatabase
 * handed to its constructor. Writes split the entity's nullable base and list members across
 * columns 2 to 5, and reads reassemble them, using NULL columns to decide which member stays null.
 * Upsert, delete-by-content_id and delete-everything statements are built once and reused. Every
 * write is wrapped in a begin, mark-successful, end transaction. Every query closes its cursor and
 * releases its pooled statement in finally, even when mapping throws.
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

import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;

@SuppressWarnings("unchecked")
public final class UnitedWebLinkBaseDao_PortalDatabase_Impl implements UnitedWebLinkBaseDao {
  /**
   * Shared database handle used by all adapters and queries here; final, so one instance is tied
   * to one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnitedWebLinkBaseEntity> __insertionAdapterOfUnitedWebLinkBaseEntity;

  private final EntityDeletionOrUpdateAdapter<UnitedWebLinkBaseEntity> __deletionAdapterOfUnitedWebLinkBaseEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UnitedWebLinkBaseDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The upsert adapter: INSERT OR REPLACE swaps out an existing row that conflicts on a unique
    // or primary key instead of throwing.
    this.__insertionAdapterOfUnitedWebLinkBaseEntity = new EntityInsertionAdapter<UnitedWebLinkBaseEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `united_web_link_base` (`content_id`,`base_share_enable`,`list_title`,`list_description_visible`,`list_banner_visible`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitedWebLinkBaseEntity value) {
        // The first placeholder always gets content_id, which is the only column that is never
        // left NULL by this binder.
        stmt.bindLong(1, value.content_id);
        // When base is absent, base_share_enable becomes NULL, and the readers rely on that NULL
        // to restore a null base.
        if (value.base != null) {
          final int _tmp;
          // The boolean is encoded as an integer: share_enable true becomes 1, false becomes 0.
          _tmp = value.base.share_enable ? 1 : 0;
          stmt.bindLong(2, _tmp);
        } else {
          stmt.bindNull(2);
        }
        // Any present list writes 0 or 1 into columns 4 and 5. So list_title null, description
        // hidden and banner shown is stored as NULL, 0, 1, and the readers rebuild a list object
        // from it.
        if (value.list != null) {
          if (value.list.list_title == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.list.list_title);
          }
          final int _tmp_1;
          _tmp_1 = value.list.list_description_visible ? 1 : 0;
          stmt.bindLong(4, _tmp_1);
          final int _tmp_2;
          _tmp_2 = value.list.list_banner_visible ? 1 : 0;
          stmt.bindLong(5, _tmp_2);
        } else {
          // Only a missing list produces NULL in all of columns 3 to 5, and that is the sole case
          // read back as a null list.
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
        }
      }
    };
    this.__deletionAdapterOfUnitedWebLinkBaseEntity = new EntityDeletionOrUpdateAdapter<UnitedWebLinkBaseEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `united_web_link_base` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitedWebLinkBaseEntity value) {
        // The row is matched on content_id alone; the remaining fields of the argument are
        // ignored.
        stmt.bindLong(1, value.content_id);
      }
    };
    // Shared statement that deleteAll borrows with acquire and must hand back with release to
    // allow reuse.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM united_web_link_base";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UnitedWebLinkBaseEntity... link) {
    // Room assertion that this synchronous call is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All entities in the varargs array share this transaction, so a failure on any one rolls back
    // the whole call because setTransactionSuccessful is skipped.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnitedWebLinkBaseEntity.insert(link);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UnitedWebLinkBaseEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row with the entity's content_id; a content_id with no row simply affects
      // nothing.
      __deletionAdapterOfUnitedWebLinkBaseEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the try, and released after endTransaction inside finally, so an exception
    // from the delete cannot leak the statement.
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
  public List<UnitedWebLinkBaseEntity> getAll() {
    final String _sql = "SELECT * FROM united_web_link_base";
    // Zero-argument query taken from Room's pool; the finally block releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index lookup by column name throws when the column is absent, so a schema mismatch
      // fails loudly.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfBaseShareEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "base_share_enable");
      final int _cursorIndexOfListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title");
      final int _cursorIndexOfListDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_description_visible");
      final int _cursorIndexOfListBannerVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_banner_visible");
      // Capacity is taken from the cursor's row count; with no rows the method returns an empty
      // list rather than null.
      final List<UnitedWebLinkBaseEntity> _result = new ArrayList<UnitedWebLinkBaseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitedWebLinkBaseEntity.Base _tmpBase;
        // A NULL base_share_enable means base was null on write, because it is the only column
        // backing base.
        if (!_cursor.isNull(_cursorIndexOfBaseShareEnable)) {
          _tmpBase = new UnitedWebLinkBaseEntity.Base();
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBaseShareEnable);
          _tmpBase.share_enable = _tmp != 0;
        }  else  {
          _tmpBase = null;
        }
        final UnitedWebLinkBaseEntity.List _tmpList;
        // The list member becomes null only when title, description flag and banner flag are all
        // NULL, mirroring the binder.
        if (!(_cursor.isNull(_cursorIndexOfListTitle) && _cursor.isNull(_cursorIndexOfListDescriptionVisible) && _cursor.isNull(_cursorIndexOfListBannerVisible))) {
          _tmpList = new UnitedWebLinkBaseEntity.List();
          if (_cursor.isNull(_cursorIndexOfListTitle)) {
            _tmpList.list_title = null;
          } else {
            _tmpList.list_title = _cursor.getString(_cursorIndexOfListTitle);
          }
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfListDescriptionVisible);
          _tmpList.list_description_visible = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfListBannerVisible);
          _tmpList.list_banner_visible = _tmp_2 != 0;
        }  else  {
          _tmpList = null;
        }
        final UnitedWebLinkBaseEntity _item;
        _item = new UnitedWebLinkBaseEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.base = _tmpBase;
        _item.list = _tmpList;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UnitedWebLinkBaseEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM united_web_link_base WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The content_id argument fills placeholder 1, since SQLite bind indexes start at 1.
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfBaseShareEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "base_share_enable");
      final int _cursorIndexOfListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title");
      final int _cursorIndexOfListDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_description_visible");
      final int _cursorIndexOfListBannerVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_banner_visible");
      final UnitedWebLinkBaseEntity _result;
      // Only the first row is turned into an entity; an empty result makes the method return null.
      if(_cursor.moveToFirst()) {
        final UnitedWebLinkBaseEntity.Base _tmpBase;
        if (!_cursor.isNull(_cursorIndexOfBaseShareEnable)) {
          _tmpBase = new UnitedWebLinkBaseEntity.Base();
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBaseShareEnable);
          _tmpBase.share_enable = _tmp != 0;
        }  else  {
          _tmpBase = null;
        }
        final UnitedWebLinkBaseEntity.List _tmpList;
        if (!(_cursor.isNull(_cursorIndexOfListTitle) && _cursor.isNull(_cursorIndexOfListDescriptionVisible) && _cursor.isNull(_cursorIndexOfListBannerVisible))) {
          _tmpList = new UnitedWebLinkBaseEntity.List();
          if (_cursor.isNull(_cursorIndexOfListTitle)) {
            _tmpList.list_title = null;
          } else {
            _tmpList.list_title = _cursor.getString(_cursorIndexOfListTitle);
          }
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfListDescriptionVisible);
          _tmpList.list_description_visible = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfListBannerVisible);
          _tmpList.list_banner_visible = _tmp_2 != 0;
        }  else  {
          _tmpList = null;
        }
        _result = new UnitedWebLinkBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.base = _tmpBase;
        _result.list = _tmpList;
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
   * No type converters are needed because every column holds an int, boolean or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
