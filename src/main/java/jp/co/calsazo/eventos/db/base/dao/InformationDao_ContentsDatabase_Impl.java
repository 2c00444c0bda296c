/*
 * Stores, removes and reads rows of the SQLite `information` table for InformationDao through
 * Room, mapping each row to and from an InformationEntity. An InformationEntity's nested
 * ImageObject is spread over five main_image_* columns on write and rebuilt from them on read. The
 * boolean public_period is stored as 1 or 0. Every write runs inside its own transaction on the
 * shared RoomDatabase. Every read acquires a pooled query, walks a cursor and closes both in a
 * finally block, so an exception mid-read leaks neither.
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
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InformationDao_ContentsDatabase_Impl implements InformationDao {
  // Database that every statement, transaction and query in this class runs against; it is
  // supplied once through the constructor.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by each insert call, so the INSERT text and its bind
  // order are defined in one place.
  private final EntityInsertionAdapter<InformationEntity> __insertionAdapterOfInformationEntity;

  // Delete adapter keyed only on information_id; the other fields of the entity passed to delete
  // are never read.
  private final EntityDeletionOrUpdateAdapter<InformationEntity> __deletionAdapterOfInformationEntity;

  // Reusable statement for deleteAll; it must be acquired before use and released afterwards so
  // the next caller can take it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the three statement holders; no SQL runs here.
  public InformationDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInformationEntity = new EntityInsertionAdapter<InformationEntity>(__db) {
      @Override
      public String createQuery() {
        // The fifteen placeholders follow this column list, so bind must use indices 1 to 15 in
        // exactly this order; adding or moving a column means changing both together. Because of
        // OR REPLACE, a row that conflicts on a unique key is replaced rather than causing an
        // error.
        return "INSERT OR REPLACE INTO `information` (`information_id`,`content_id`,`title`,`content`,`output_html`,`public_start`,`public_end`,`public_period`,`created_at`,`display_date`,`main_image_file`,`main_image_width`,`main_image_height`,`main_image_mime`,`main_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationEntity value) {
        // The two ids are primitives and are always bound, so they can never be written as NULL.
        stmt.bindLong(1, value.information_id);
        stmt.bindLong(2, value.content_id);
        // Nullable text fields are bound as SQL NULL when absent rather than as an empty string,
        // and the read side maps NULL back to null.
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        if (value.output_html == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.output_html);
        }
        // Timestamp-like fields are boxed Longs; binding NULL instead of 0 keeps "unset" distinct
        // from 0 when the row is read back.
        if (value.public_start == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.public_start);
        }
        if (value.public_end == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.public_end);
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.public_period ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.created_at == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.created_at);
        }
        if (value.display_date == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.display_date);
        }
        // The nested image is flattened into columns 11 to 15; a null image and a present one take
        // different branches so that every index is always bound.
        final ImageObject _tmpMain_image = value.main_image;
        if (_tmpMain_image != null) {
            if (_tmpMain_image.file == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpMain_image.file);
            }
          // Width, height and size are primitives and are always bound when an image exists, so at
          // least these three columns are non-NULL. This is what lets the readers tell a present
          // image apart from a missing one.
          stmt.bindLong(12, _tmpMain_image.width);
          stmt.bindLong(13, _tmpMain_image.height);
            if (_tmpMain_image.mime == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpMain_image.mime);
            }
          stmt.bindLong(15, _tmpMain_image.size);
        } else {
          // A missing image writes NULL to all five columns, which is exactly the pattern the
          // readers turn back into a null main_image.
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__deletionAdapterOfInformationEntity = new EntityDeletionOrUpdateAdapter<InformationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `information` WHERE `information_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationEntity value) {
        // If no row has this id, the delete changes nothing and no error is raised.
        stmt.bindLong(1, value.information_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM information";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InformationEntity... entitys) {
    // Throws if called while a suspending Room transaction is active, since this blocking call
    // would otherwise run outside it.
    __db.assertNotSuspendingTransaction();
    // Opening a transaction around the whole batch makes it all-or-nothing: if any row fails,
    // endTransaction runs without setTransactionSuccessful and every insert in the call is rolled
    // back.
    __db.beginTransaction();
    try {
      // Takes a varargs array; an empty array inserts nothing and commits an empty transaction.
      __insertionAdapterOfInformationEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InformationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows returned by handle is discarded, so callers cannot tell whether
      // a row was actually removed.
      __deletionAdapterOfInformationEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before the transaction begins and is returned
    // in the finally block, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is handed back only once this call no
      // longer uses it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<InformationEntity> getAll() {
    // There is no ORDER BY, so the list order is whatever SQLite returns and must not be relied
    // on.
    final String _sql = "SELECT * FROM information";
    // Takes a pooled query object with zero argument slots; it has to be released in the finally
    // block to go back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query rather than once per row; a missing
      // column throws instead of silently reading the wrong data.
      final int _cursorIndexOfInformationId = CursorUtil.getColumnIndexOrThrow(_cursor, "information_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPublicStart = CursorUtil.getColumnIndexOrThrow(_cursor, "public_start");
      final int _cursorIndexOfPublicEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "public_end");
      final int _cursorIndexOfPublicPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "public_period");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_date");
      final int _cursorIndexOfMainImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_file");
      final int _cursorIndexOfMainImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_width");
      final int _cursorIndexOfMainImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_height");
      final int _cursorIndexOfMainImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_mime");
      final int _cursorIndexOfMainImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_size");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<InformationEntity> _result = new ArrayList<InformationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InformationEntity _item;
        final ImageObject _tmpMain_image;
        // An image is built unless all five image columns are NULL. Example: a stored image with
        // file null, width 0, height 0, mime null and size 0 still has 0 in its width column, so
        // an ImageObject with those values is rebuilt, while an entity written with main_image
        // null reads back as null.
        if (!(_cursor.isNull(_cursorIndexOfMainImageFile) && _cursor.isNull(_cursorIndexOfMainImageWidth) && _cursor.isNull(_cursorIndexOfMainImageHeight) && _cursor.isNull(_cursorIndexOfMainImageMime) && _cursor.isNull(_cursorIndexOfMainImageSize))) {
          _tmpMain_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfMainImageFile)) {
            _tmpMain_image.file = null;
          } else {
            _tmpMain_image.file = _cursor.getString(_cursorIndexOfMainImageFile);
          }
          // Width, height and size are read as ints to match how ImageObject holds them.
          _tmpMain_image.width = _cursor.getInt(_cursorIndexOfMainImageWidth);
          _tmpMain_image.height = _cursor.getInt(_cursorIndexOfMainImageHeight);
          if (_cursor.isNull(_cursorIndexOfMainImageMime)) {
            _tmpMain_image.mime = null;
          } else {
            _tmpMain_image.mime = _cursor.getString(_cursorIndexOfMainImageMime);
          }
          _tmpMain_image.size = _cursor.getInt(_cursorIndexOfMainImageSize);
        } else {
          _tmpMain_image = null;
        }
        _item = new InformationEntity();
        // Ids are read with getInt without a NULL check, matching the write side, which never
        // stores NULL for them.
        _item.information_id = _cursor.getInt(_cursorIndexOfInformationId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        // The isNull check keeps a NULL column as a null Long instead of turning it into 0.
        if (_cursor.isNull(_cursorIndexOfPublicStart)) {
          _item.public_start = null;
        } else {
          _item.public_start = _cursor.getLong(_cursorIndexOfPublicStart);
        }
        if (_cursor.isNull(_cursorIndexOfPublicEnd)) {
          _item.public_end = null;
        } else {
          _item.public_end = _cursor.getLong(_cursorIndexOfPublicEnd);
        }
        final int _tmp;
        // Any nonzero value reads as true. Example: 1 and 5 both give true, and only 0 gives
        // false.
        _tmp = _cursor.getInt(_cursorIndexOfPublicPeriod);
        _item.public_period = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfDisplayDate)) {
          _item.display_date = null;
        } else {
          _item.display_date = _cursor.getLong(_cursorIndexOfDisplayDate);
        }
        // The image is decided before the entity exists and is attached last, so it stays null
        // when the row had no image data.
        _item.main_image = _tmpMain_image;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released; both run even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<InformationEntity> getByContentId(final int content_id) {
    // Newest display_date comes first. SQLite treats NULL as smaller than any value, so rows
    // without a display_date come last under DESC.
    final String _sql = "SELECT * FROM information WHERE content_id=? order by display_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder takes content_id at index 1; an id with no rows yields an empty list.
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInformationId = CursorUtil.getColumnIndexOrThrow(_cursor, "information_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPublicStart = CursorUtil.getColumnIndexOrThrow(_cursor, "public_start");
      final int _cursorIndexOfPublicEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "public_end");
      final int _cursorIndexOfPublicPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "public_period");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_date");
      final int _cursorIndexOfMainImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_file");
      final int _cursorIndexOfMainImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_width");
      final int _cursorIndexOfMainImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_height");
      final int _cursorIndexOfMainImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_mime");
      final int _cursorIndexOfMainImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_size");
      // The row mapping below matches getAll field for field, so a change to the columns must be
      // made in all three readers.
      final List<InformationEntity> _result = new ArrayList<InformationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InformationEntity _item;
        final ImageObject _tmpMain_image;
        if (!(_cursor.isNull(_cursorIndexOfMainImageFile) && _cursor.isNull(_cursorIndexOfMainImageWidth) && _cursor.isNull(_cursorIndexOfMainImageHeight) && _cursor.isNull(_cursorIndexOfMainImageMime) && _cursor.isNull(_cursorIndexOfMainImageSize))) {
          _tmpMain_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfMainImageFile)) {
            _tmpMain_image.file = null;
          } else {
            _tmpMain_image.file = _cursor.getString(_cursorIndexOfMainImageFile);
          }
          _tmpMain_image.width = _cursor.getInt(_cursorIndexOfMainImageWidth);
          _tmpMain_image.height = _cursor.getInt(_cursorIndexOfMainImageHeight);
          if (_cursor.isNull(_cursorIndexOfMainImageMime)) {
            _tmpMain_image.mime = null;
          } else {
            _tmpMain_image.mime = _cursor.getString(_cursorIndexOfMainImageMime);
          }
          _tmpMain_image.size = _cursor.getInt(_cursorIndexOfMainImageSize);
        } else {
          _tmpMain_image = null;
        }
        _item = new InformationEntity();
        _item.information_id = _cursor.getInt(_cursorIndexOfInformationId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfPublicStart)) {
          _item.public_start = null;
        } else {
          _item.public_start = _cursor.getLong(_cursorIndexOfPublicStart);
        }
        if (_cursor.isNull(_cursorIndexOfPublicEnd)) {
          _item.public_end = null;
        } else {
          _item.public_end = _cursor.getLong(_cursorIndexOfPublicEnd);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPublicPeriod);
        _item.public_period = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfDisplayDate)) {
          _item.display_date = null;
        } else {
          _item.display_date = _cursor.getLong(_cursorIndexOfDisplayDate);
        }
        _item.main_image = _tmpMain_image;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public InformationEntity getById(final int information_id) {
    final String _sql = "SELECT * FROM information WHERE information_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, information_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInformationId = CursorUtil.getColumnIndexOrThrow(_cursor, "information_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPublicStart = CursorUtil.getColumnIndexOrThrow(_cursor, "public_start");
      final int _cursorIndexOfPublicEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "public_end");
      final int _cursorIndexOfPublicPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "public_period");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_date");
      final int _cursorIndexOfMainImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_file");
      final int _cursorIndexOfMainImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_width");
      final int _cursorIndexOfMainImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_height");
      final int _cursorIndexOfMainImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_mime");
      final int _cursorIndexOfMainImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_size");
      final InformationEntity _result;
      // Only the first row is read. Any further rows for the same information_id would be ignored.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpMain_image;
        if (!(_cursor.isNull(_cursorIndexOfMainImageFile) && _cursor.isNull(_cursorIndexOfMainImageWidth) && _cursor.isNull(_cursorIndexOfMainImageHeight) && _cursor.isNull(_cursorIndexOfMainImageMime) && _cursor.isNull(_cursorIndexOfMainImageSize))) {
          _tmpMain_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfMainImageFile)) {
            _tmpMain_image.file = null;
          } else {
            _tmpMain_image.file = _cursor.getString(_cursorIndexOfMainImageFile);
          }
          _tmpMain_image.width = _cursor.getInt(_cursorIndexOfMainImageWidth);
          _tmpMain_image.height = _cursor.getInt(_cursorIndexOfMainImageHeight);
          if (_cursor.isNull(_cursorIndexOfMainImageMime)) {
            _tmpMain_image.mime = null;
          } else {
            _tmpMain_image.mime = _cursor.getString(_cursorIndexOfMainImageMime);
          }
          _tmpMain_image.size = _cursor.getInt(_cursorIndexOfMainImageSize);
        } else {
          _tmpMain_image = null;
        }
        _result = new InformationEntity();
        _result.information_id = _cursor.getInt(_cursorIndexOfInformationId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _result.output_html = null;
        } else {
          _result.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfPublicStart)) {
          _result.public_start = null;
        } else {
          _result.public_start = _cursor.getLong(_cursorIndexOfPublicStart);
        }
        if (_cursor.isNull(_cursorIndexOfPublicEnd)) {
          _result.public_end = null;
        } else {
          _result.public_end = _cursor.getLong(_cursorIndexOfPublicEnd);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPublicPeriod);
        _result.public_period = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfDisplayDate)) {
          _result.display_date = null;
        } else {
          _result.display_date = _cursor.getLong(_cursorIndexOfDisplayDate);
        }
        _result.main_image = _tmpMain_image;
      } else {
        // Returns null rather than throwing when no row has the given id, so callers must check
        // the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query goes back to the pool whether or not a row was found.
      _statement.release();
    }
  }

  // Returns an empty list because every column here maps directly or through the inline 1/0
  // boolean handling, so no type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
