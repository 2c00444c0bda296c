/*
 * Stores PortalEntity records in the portal table and reads one back, implementing PortalDao over
 * a RoomDatabase. Each entity is a portal_id plus two optional images, event_loading_image and
 * logo_image, each flattened into five columns on write and rebuilt on read. insert and deleteAll
 * reuse statements prepared in the constructor and run inside their own transactions. get runs a
 * one-row SELECT and maps the cursor back into an entity. Cursors, pooled queries and shared
 * statements are released in finally blocks so failures do not leak them.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.portal.entity.PortalEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalDao_Impl implements PortalDao {
  private final RoomDatabase __db;

  // Upsert adapter with 11 placeholders: portal_id, then five columns for the event loading image
  // and five for the logo.
  private final EntityInsertionAdapter<PortalEntity> __insertionAdapterOfPortalEntity;

  // Single compiled DELETE reused by deleteAll; acquire and release must pair on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalEntity = new EntityInsertionAdapter<PortalEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a unique-key conflict into an overwrite, so saving a portal again
        // replaces its earlier row instead of failing.
        return "INSERT OR REPLACE INTO `portal` (`portal_id`,`event_loading_image_file`,`event_loading_image_width`,`event_loading_image_height`,`event_loading_image_mime`,`event_loading_image_size`,`logo_image_file`,`logo_image_width`,`logo_image_height`,`logo_image_mime`,`logo_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalEntity value) {
        stmt.bindLong(1, value.portal_id);
        // A null image writes NULL to all five of its columns, while a present image always writes
        // numbers for width, height and size, even zero; get relies on this to return null only
        // for an image that was null when stored.
        final ImageObject _tmpEvent_loading_image = value.event_loading_image;
        if(_tmpEvent_loading_image  != null) {
          // bindString does not accept null, so a missing file or mime is bound as SQL NULL.
          if (_tmpEvent_loading_image.file == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpEvent_loading_image.file);
          }
          stmt.bindLong(3, _tmpEvent_loading_image.width);
          stmt.bindLong(4, _tmpEvent_loading_image.height);
          if (_tmpEvent_loading_image.mime == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpEvent_loading_image.mime);
          }
          stmt.bindLong(6, _tmpEvent_loading_image.size);
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
        // The logo follows the same five-column rule in slots 7 to 11, independently of the event
        // loading image, so either can be null on its own.
        final ImageObject _tmpLogo_image = value.logo_image;
        if(_tmpLogo_image != null) {
          if (_tmpLogo_image.file == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpLogo_image.file);
          }
          stmt.bindLong(8, _tmpLogo_image.width);
          stmt.bindLong(9, _tmpLogo_image.height);
          if (_tmpLogo_image.mime == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpLogo_image.mime);
          }
          stmt.bindLong(11, _tmpLogo_image.size);
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalEntity... PortalEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities passed in one call commit together: if any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the batch back.
      __insertionAdapterOfPortalEntity.insert(PortalEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally block, so
    // the shared statement is returned even if the delete fails.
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
  public PortalEntity get() {
    // limit 1 means at most one row is read; with several rows stored, no ORDER BY fixes which one
    // comes back.
    final String _sql = "SELECT * FROM portal limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index lookup throws if the column is absent, so a table missing a mapped column fails
      // before any row is read.
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_id");
      final int _cursorIndexOfEventLoadingImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "event_loading_image_file");
      final int _cursorIndexOfEventLoadingImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "event_loading_image_width");
      final int _cursorIndexOfEventLoadingImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "event_loading_image_height");
      final int _cursorIndexOfEventLoadingImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "event_loading_image_mime");
      final int _cursorIndexOfEventLoadingImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_loading_image_size");
      final int _cursorIndexOfLogoImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_file");
      final int _cursorIndexOfLogoImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_width");
      final int _cursorIndexOfLogoImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_height");
      final int _cursorIndexOfLogoImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_mime");
      final int _cursorIndexOfLogoImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_size");
      final PortalEntity _result;
      // An empty table makes this false, and the method returns null instead of an entity.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpEvent_loading_image;
        // The event loading image is rebuilt only when at least one of its five columns is
        // non-NULL; a row stored with a null event_loading_image reads back null there, while an
        // image with a null file but width 0 still comes back as an object.
        if (! (_cursor.isNull(_cursorIndexOfEventLoadingImageFile) && _cursor.isNull(_cursorIndexOfEventLoadingImageWidth) && _cursor.isNull(_cursorIndexOfEventLoadingImageHeight) && _cursor.isNull(_cursorIndexOfEventLoadingImageMime) && _cursor.isNull(_cursorIndexOfEventLoadingImageSize))) {
          _tmpEvent_loading_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfEventLoadingImageFile)) {
            _tmpEvent_loading_image.file = null;
          } else {
            _tmpEvent_loading_image.file = _cursor.getString(_cursorIndexOfEventLoadingImageFile);
          }
          _tmpEvent_loading_image.width = _cursor.getInt(_cursorIndexOfEventLoadingImageWidth);
          _tmpEvent_loading_image.height = _cursor.getInt(_cursorIndexOfEventLoadingImageHeight);
          if (_cursor.isNull(_cursorIndexOfEventLoadingImageMime)) {
            _tmpEvent_loading_image.mime = null;
          } else {
            _tmpEvent_loading_image.mime = _cursor.getString(_cursorIndexOfEventLoadingImageMime);
          }
          _tmpEvent_loading_image.size = _cursor.getInt(_cursorIndexOfEventLoadingImageSize);
        }  else  {
          _tmpEvent_loading_image = null;
        }
        final ImageObject _tmpLogo_image;
        // The logo is resolved separately by the same rule, so one image may be null while the
        // other is present.
        if (! (_cursor.isNull(_cursorIndexOfLogoImageFile) && _cursor.isNull(_cursorIndexOfLogoImageWidth) && _cursor.isNull(_cursorIndexOfLogoImageHeight) && _cursor.isNull(_cursorIndexOfLogoImageMime) && _cursor.isNull(_cursorIndexOfLogoImageSize))) {
          _tmpLogo_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfLogoImageFile)) {
            _tmpLogo_image.file = null;
          } else {
            _tmpLogo_image.file = _cursor.getString(_cursorIndexOfLogoImageFile);
          }
          _tmpLogo_image.width = _cursor.getInt(_cursorIndexOfLogoImageWidth);
          _tmpLogo_image.height = _cursor.getInt(_cursorIndexOfLogoImageHeight);
          if (_cursor.isNull(_cursorIndexOfLogoImageMime)) {
            _tmpLogo_image.mime = null;
          } else {
            _tmpLogo_image.mime = _cursor.getString(_cursorIndexOfLogoImageMime);
          }
          _tmpLogo_image.size = _cursor.getInt(_cursorIndexOfLogoImageSize);
        }  else  {
          _tmpLogo_image = null;
        }
        _result = new PortalEntity();
        _result.portal_id = _cursor.getInt(_cursorIndexOfPortalId);
        _result.event_loading_image = _tmpEvent_loading_image;
        _result.logo_image = _tmpLogo_image;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both return paths and on exceptions, closing the cursor and returning the pooled
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every field maps straight to a column.
    return Collections.emptyList();
  }
}
