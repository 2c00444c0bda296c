/*
 * Maps StampContentsEntity objects to rows of the stamp_contents table and back, through the
 * StampContentDao operations. The constructor builds three reusable statements tied to one
 * RoomDatabase: an insert-or-replace, a delete keyed on content and stamp id, and a delete of
 * every row. The two list queries keep only the rows visible at a given date string, while the
 * single lookup ignores visibility. Every query method rebuilds entities column by column, folding
 * the five image columns back into an ImageObject. Each write runs inside its own transaction, and
 * every method first checks that the calling thread is not inside a suspending transaction.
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

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.StampContentsEntity;

public final class StampContentDao_Impl implements StampContentDao {
  /**
   * Shared by all adapters and methods; every transaction, query and statement below goes through
   * this one database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insertContent for each insert.
   */
  private final EntityInsertionAdapter<StampContentsEntity> __insertionAdapterOfStampContentsEntity;

  /**
   * Used only by delete(entity). It matches rows by content_id and stamp_id, not by the id column.
   */
  private final EntityDeletionOrUpdateAdapter<StampContentsEntity> __deletionAdapterOfStampContentsEntity;

  /**
   * One compiled statement shared across calls, so each use must acquire it and then release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWidget;

  public StampContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStampContentsEntity = new EntityInsertionAdapter<StampContentsEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 17 used in bind(). Adding or
        // reordering a column means changing both together. OR REPLACE makes a row whose key
        // conflicts with an existing one overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `stamp_contents` (`id`,`content_id`,`stamp_id`,`period_visible`,`visible_start_date`,`visible_end_date`,`name`,`description`,`voucher_need_stamp_number`,`priority`,`create_at`,`update_at`,`imagefile`,`imagewidth`,`imageheight`,`imagemime`,`imagesize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StampContentsEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.stamp_id);
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The read path turns any
        // nonzero value back into true.
        _tmp = value.period_visible ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Each nullable string is bound as SQL NULL rather than being handed to bindString as
        // null. The read path then restores null when isNull is true.
        if (value.visible_start_date == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.visible_start_date);
        }
        if (value.visible_end_date == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.visible_end_date);
        }
        if (value.name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.description);
        }
        stmt.bindLong(9, value.voucher_need_stamp_number);
        stmt.bindLong(10, value.priority);
        if (value.create_at == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.create_at);
        }
        if (value.update_at == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.update_at);
        }
        // The image object is flattened into columns 13 to 17. A null image binds all five as
        // NULL, and the read path turns exactly that all-NULL pattern back into a null image. A
        // non-null image always stores width, height and size as numbers, so it can be told apart
        // from a missing one.
        final ImageObject _tmpImage = value.image;
        if (_tmpImage != null) {
          if (_tmpImage.file == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpImage.file);
          }
          stmt.bindLong(14, _tmpImage.width);
          stmt.bindLong(15, _tmpImage.height);
          if (_tmpImage.mime == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpImage.mime);
          }
          stmt.bindLong(17, _tmpImage.size);
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
      }
    };
    this.__deletionAdapterOfStampContentsEntity = new EntityDeletionOrUpdateAdapter<StampContentsEntity>(__db) {
      @Override
      public String createQuery() {
        // Every row with this content_id and stamp_id pair is removed, even if several rows share
        // the pair, because the id column is not part of the condition.
        return "DELETE FROM `stamp_contents` WHERE `content_id` = ? AND `stamp_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StampContentsEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.stamp_id);
      }
    };
    this.__preparedStmtOfDeleteAllWidget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement takes no parameters, so it can be acquired and run as it is.
        final String _query = "DELETE FROM stamp_contents";
        return _query;
      }
    };
  }

  @Override
  public void insertContent(final StampContentsEntity... entitys) {
    // Throws if it is called from inside a suspending transaction, which a blocking call here
    // could deadlock. The other methods begin with the same check.
    __db.assertNotSuspendingTransaction();
    // All entities go in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row from this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStampContentsEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StampContentsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds content_id and stamp_id from the entity. Other fields, including id, play no
      // part in which rows are deleted.
      __deletionAdapterOfStampContentsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWidget() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only in finally, after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWidget.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in stamp_contents, whatever the content or stamp.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWidget.release(_stmt);
    }
  }

  /**
   * Returns at most limit rows for one content id, filtered for visibility at nowDate. A row with
   * period_visible 0 always passes. A row with period_visible 1 passes when each bound is NULL,
   * empty, or on the right side of nowDate. The dates are compared as text, so the result follows
   * string order. For example, a visible-period row with an empty start and a NULL end passes for
   * any nowDate.
   */
  @Override
  public List<StampContentsEntity> getAllStampByContentId(int id, int limit, String nowDate) {
    // Sorting by priority and then name makes the LIMIT cut deterministic when priorities tie. In
    // SQLite a negative limit means no upper bound, and a limit of 0 returns an empty list.
    final String _sql = "SELECT * FROM stamp_contents WHERE content_id=? AND ((period_visible = 1 AND (visible_start_date IS NULL OR visible_start_date == '' OR visible_start_date <= ?) AND (visible_end_date IS NULL OR visible_end_date == '' OR visible_end_date >= ?)) OR period_visible = 0) ORDER BY priority ASC, name ASC  LIMIT? ";
    // Four placeholders, bound in order: the content id, nowDate for the start check, nowDate
    // again for the end check, and the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // When nowDate is null, comparisons against it yield NULL rather than true. A period_visible 1
    // row then passes only if both of its dates are NULL or empty.
    if (nowDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nowDate);
    }
    _argIndex = 3;
    if (nowDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nowDate);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The finally block closes the cursor and returns the
    // pooled query object even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. The call throws if the table
      // lacks any expected column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfStampId = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_id");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfVoucherNeedStampNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_need_stamp_number");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      // Sized from the row count, so the list need not grow while rows are added.
      final List<StampContentsEntity> _result = new ArrayList<StampContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StampContentsEntity _item;
        final ImageObject _tmpImage;
        // The image becomes null only when all five image columns are NULL. If any one of them
        // holds a value, an ImageObject is built, with file and mime null-checked and the numeric
        // fields read directly.
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpImage = null;
        } else {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
        }
        _item = new StampContentsEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.stamp_id = _cursor.getInt(_cursorIndexOfStampId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPeriodVisible);
        // Any nonzero stored value maps to true, which mirrors the 1 or 0 written by the insert
        // adapter.
        _item.period_visible = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.voucher_need_stamp_number = _cursor.getInt(_cursorIndexOfVoucherNeedStampNumber);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _item.create_at = null;
        } else {
          _item.create_at = _cursor.getString(_cursorIndexOfCreateAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _item.update_at = null;
        } else {
          _item.update_at = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        // The image is attached after the scalar fields. A row with all-NULL image columns yields
        // an entity whose image is null.
        _item.image = _tmpImage;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter, ordering and mapping as the limited overload, but it returns every matching row.
   * It uses three placeholders: the content id and nowDate twice.
   */
  @Override
  public List<StampContentsEntity> getAllStampByContentId(int id, String nowDate) {
    final String _sql = "SELECT * FROM stamp_contents WHERE content_id=? AND ((period_visible = 1 AND (visible_start_date IS NULL OR visible_start_date == '' OR visible_start_date <= ?) AND (visible_end_date IS NULL OR visible_end_date == '' OR visible_end_date >= ?)) OR period_visible = 0)  ORDER BY priority ASC, name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (nowDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nowDate);
    }
    _argIndex = 3;
    if (nowDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nowDate);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor and pooled statement are released in finally, as in the limited overload.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfStampId = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_id");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfVoucherNeedStampNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_need_stamp_number");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      final List<StampContentsEntity> _result = new ArrayList<StampContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StampContentsEntity _item;
        final ImageObject _tmpImage;
        // Same rule as the other queries: all five image columns NULL means no image.
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpImage = null;
        } else {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
        }
        _item = new StampContentsEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.stamp_id = _cursor.getInt(_cursorIndexOfStampId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPeriodVisible);
        _item.period_visible = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.voucher_need_stamp_number = _cursor.getInt(_cursorIndexOfVoucherNeedStampNumber);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _item.create_at = null;
        } else {
          _item.create_at = _cursor.getString(_cursorIndexOfCreateAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _item.update_at = null;
        } else {
          _item.update_at = _cursor.getString(_cursorIndexOfUpdateAt);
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

  /**
   * Looks up one row by the content and stamp id pair, with no visibility filter. It returns null
   * when no row matches. If several rows share the pair, only the first one the cursor returns is
   * mapped.
   */
  @Override
  public StampContentsEntity getContentByStampId(int contentId, int stampId) {
    final String _sql = "SELECT * FROM stamp_contents WHERE content_id=? AND stamp_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, stampId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfStampId = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_id");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfVoucherNeedStampNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_need_stamp_number");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      final StampContentsEntity _result;
      // moveToFirst is false on an empty result, which leads to the null return below. Any rows
      // after the first are never read.
      if (_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        // The image is rebuilt with the same all-NULL rule as the list queries.
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpImage = null;
        } else {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
        }
        _result = new StampContentsEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.stamp_id = _cursor.getInt(_cursorIndexOfStampId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPeriodVisible);
        _result.period_visible = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _result.visible_start_date = null;
        } else {
          _result.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _result.visible_end_date = null;
        } else {
          _result.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null;
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.voucher_need_stamp_number = _cursor.getInt(_cursorIndexOfVoucherNeedStampNumber);
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _result.create_at = null;
        } else {
          _result.create_at = _cursor.getString(_cursorIndexOfCreateAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _result.update_at = null;
        } else {
          _result.update_at = _cursor.getString(_cursorIndexOfUpdateAt);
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

  /**
   * The list is empty because every column maps to a string, int or boolean field directly,
   * without any type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
