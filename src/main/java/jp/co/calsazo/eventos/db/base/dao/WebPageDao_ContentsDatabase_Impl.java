/*
 * Maps WebPageEntity objects to and from rows of the web_page table through Room's adapter
 * classes, and runs each write method in its own transaction on the shared RoomDatabase. The
 * constructor builds one insertion adapter, one deletion adapter and one reusable DELETE
 * statement, which the public methods only borrow. Reads go through a pooled RoomSQLiteQuery and a
 * Cursor, which are always closed and released in a finally block. The nullable image is written
 * as five columns and rebuilt from them on read, so a null image survives a round trip.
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
import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;

/**
 * Room DAO over `web_page`: the image object is flattened into the `image_` columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WebPageDao_ContentsDatabase_Impl implements WebPageDao {
  // Every adapter and query here runs against this database, and the transactions opened here are
  // opened on it.
  private final RoomDatabase __db;

  // Built once and reused for every insert. It compiles its SQL from createQuery and fills it for
  // each entity through bind.
  private final EntityInsertionAdapter<WebPageEntity> __insertionAdapterOfWebPageEntity;

  private final EntityDeletionOrUpdateAdapter<WebPageEntity> __deletionAdapterOfWebPageEntity;

  // Shared so the DELETE statement is compiled once. Callers must acquire it and release it when
  // done.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WebPageDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebPageEntity = new EntityInsertionAdapter<WebPageEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes an insert that conflicts on a key overwrite the stored row.
        // Placeholders 1 to 9 follow this column order, which bind must match.
        return "INSERT OR REPLACE INTO `web_page` (`content_id`,`body`,`title`,`output_html`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebPageEntity value) {
        stmt.bindLong(1, value.content_id);
        // bindString does not take null, so each absent string is bound as NULL explicitly.
        if (value.body == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.body);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.output_html == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.output_html);
        }
        final ImageObject _tmpImage = value.image;
        // When an image is present all five image columns get values. Width, height and size are
        // primitives, so they are always bound, even when they are 0.
        if (_tmpImage != null) {
          if (_tmpImage.file == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpImage.file);
          }
          stmt.bindLong(6, _tmpImage.width);
          stmt.bindLong(7, _tmpImage.height);
          if (_tmpImage.mime == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpImage.mime);
          }
          stmt.bindLong(9, _tmpImage.size);
        } else {
          // A missing image writes NULL to all five image columns. That is exactly the pattern the
          // read side turns back into a null image.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    this.__deletionAdapterOfWebPageEntity = new EntityDeletionOrUpdateAdapter<WebPageEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on content_id alone, so the other fields of the entity passed to delete
        // play no part.
        return "DELETE FROM `web_page` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebPageEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM web_page";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WebPageEntity... widgets) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All given entities are written in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      // An empty array writes nothing and the transaction commits with no changes.
      __insertionAdapterOfWebPageEntity.insert(widgets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WebPageEntity widget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by content_id. A page that is not stored changes nothing and does not raise an
      // error.
      __deletionAdapterOfWebPageEntity.handle(widget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the shared slot even when the delete throws.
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
  public List<WebPageEntity> getAll() {
    final String _sql = "SELECT * FROM web_page";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened outside any transaction. It is closed in finally together with the
    // pooled query, even when mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow fails
      // if the table lacks any of these columns.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      // Sized by the row count. An empty table gives an empty list, never null.
      final List<WebPageEntity> _result = new ArrayList<WebPageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WebPageEntity _item;
        final ImageObject _tmpImage;
        // The image is null only when all five image columns are NULL. For example, an image
        // written with file and mime null and width, height and size 0 stores 0 in three columns.
        // It therefore reads back as an ImageObject with null strings and zeros, not as null.
        if (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize)) {
          _tmpImage = null;
        } else {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfImageFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfImageFile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfImageWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfImageHeight);
          if (_cursor.isNull(_cursorIndexOfImageMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfImageMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfImageSize);
        }
        _item = new WebPageEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // Each nullable string column is checked with isNull so that SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _item.body = null;
        } else {
          _item.body = _cursor.getString(_cursorIndexOfBody);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _item.image = _tmpImage;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WebPageEntity getByContentId(final int contentId) {
    // Returns at most one entity, because only the first matching row is read.
    final String _sql = "SELECT * FROM web_page WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final WebPageEntity _result;
      // When no row matches, moveToFirst is false and the method returns null, not an empty
      // entity.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize)) {
          _tmpImage = null;
        } else {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfImageFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfImageFile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfImageWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfImageHeight);
          if (_cursor.isNull(_cursorIndexOfImageMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfImageMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfImageSize);
        }
        _result = new WebPageEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _result.body = null;
        } else {
          _result.body = _cursor.getString(_cursorIndexOfBody);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _result.output_html = null;
        } else {
          _result.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _result.image = _tmpImage;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column is bound and read as an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
