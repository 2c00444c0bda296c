/*
 * Implements StampBaseDao on a RoomDatabase by mapping StampBaseEntity to and from the 28 columns
 * of stamp_bases. Two embedded ImageObject values are each spread over five columns. Writes use an
 * insertion adapter and a reusable delete statement, both built once in the constructor, and each
 * write runs inside its own database transaction. Reads bind the content id to a pooled query and
 * map the first cursor row column by column. The cursor and the query are released in a finally
 * block. Booleans are stored as 1/0 integers, and absent strings and images are stored as SQL
 * NULL.
 */
package jp.co.calsazo.eventos.db.event.dao;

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
import jp.co.calsazo.eventos.db.event.entity.StampBaseEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StampBaseDao_Impl implements StampBaseDao {
  // Database handle shared by both statement helpers; it opens the transactions and runs the
  // lookup query.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and the binder that writes one entity into its 28
  // placeholders.
  private final EntityInsertionAdapter<StampBaseEntity> __insertionAdapterOfStampBaseEntity;

  // Reusable DELETE statement: acquire hands out a compiled statement, and release must follow so
  // a later call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBase;

  public StampBaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter calls bind once for each entity on its compiled statement and then executes the
    // insert.
    this.__insertionAdapterOfStampBaseEntity = new EntityInsertionAdapter<StampBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so if id is the integer primary key, SQLite
        // picks a new key for such an entity. A nonzero id replaces the row that already holds
        // that key. The 28 column names and the 28 placeholders must stay in the same order as the
        // bind indexes below.
        return "INSERT OR REPLACE INTO `stamp_bases` (`id`,`content_id`,`period_visible`,`period_start_date`,`period_end_date`,`stamp_name`,`qrcode_scan_done_message`,`qrcode_scan_done_title`,`stamp_header_title`,`stamp_unit_name`,`stamp_total_number`,`unauthorized_prevent_visible`,`unauthorized_prevent_day_limit`,`unauthorized_prevent_scan_times_limit`,`unauthorized_prevent_time_reset`,`voucher_name`,`voucher_get_message`,`prize_exchange_confirm_message`,`stamp_get_before_imagefile`,`stamp_get_before_imagewidth`,`stamp_get_before_imageheight`,`stamp_get_before_imagemime`,`stamp_get_before_imagesize`,`stamp_get_after_imagefile`,`stamp_get_after_imagewidth`,`stamp_get_after_imageheight`,`stamp_get_after_imagemime`,`stamp_get_after_imagesize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StampBaseEntity value) {
        // Indexes are 1-based and follow the column list above; an id of 0 bound here becomes NULL
        // through nullif.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false; the read
        // side maps any nonzero value back to true.
        final int _tmp;
        _tmp = value.period_visible ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Each nullable string is bound as SQL NULL when absent, because bindString does not
        // accept a null value.
        if (value.period_start_date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.period_start_date);
        }
        if (value.period_end_date == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.period_end_date);
        }
        if (value.stamp_name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.stamp_name);
        }
        if (value.qrcode_scan_done_message == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.qrcode_scan_done_message);
        }
        if (value.qrcode_scan_done_title == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.qrcode_scan_done_title);
        }
        if (value.stamp_header_title == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.stamp_header_title);
        }
        if (value.stamp_unit_name == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.stamp_unit_name);
        }
        // Primitive count, so it is always bound as a number and never as NULL.
        stmt.bindLong(11, value.stamp_total_number);
        final int _tmp_1;
        _tmp_1 = value.unauthorized_prevent_visible ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.unauthorized_prevent_day_limit == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.unauthorized_prevent_day_limit);
        }
        if (value.unauthorized_prevent_scan_times_limit == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.unauthorized_prevent_scan_times_limit);
        }
        if (value.unauthorized_prevent_time_reset == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.unauthorized_prevent_time_reset);
        }
        if (value.voucher_name == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.voucher_name);
        }
        if (value.voucher_get_message == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.voucher_get_message);
        }
        if (value.prize_exchange_confirm_message == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.prize_exchange_confirm_message);
        }
        // The embedded before image takes columns 19 to 23. A null image object puts NULL in all
        // five. An image that exists still binds width, height and size as numbers, even when file
        // and mime are null, and this keeps the object non-null when it is read back.
        final ImageObject _tmpStamp_get_before_image = value.stamp_get_before_image;
        if (_tmpStamp_get_before_image != null) {
          if (_tmpStamp_get_before_image.file == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpStamp_get_before_image.file);
          }
          stmt.bindLong(20, _tmpStamp_get_before_image.width);
          stmt.bindLong(21, _tmpStamp_get_before_image.height);
          if (_tmpStamp_get_before_image.mime == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpStamp_get_before_image.mime);
          }
          stmt.bindLong(23, _tmpStamp_get_before_image.size);
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // Same layout for the after image, in columns 24 to 28.
        final ImageObject _tmpStamp_get_after_image = value.stamp_get_after_image;
        if (_tmpStamp_get_after_image != null) {
          if (_tmpStamp_get_after_image.file == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpStamp_get_after_image.file);
          }
          stmt.bindLong(25, _tmpStamp_get_after_image.width);
          stmt.bindLong(26, _tmpStamp_get_after_image.height);
          if (_tmpStamp_get_after_image.mime == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpStamp_get_after_image.mime);
          }
          stmt.bindLong(28, _tmpStamp_get_after_image.size);
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
      }
    };
    // The SQL is fixed and has no parameters, so one compiled statement can be shared across
    // calls.
    this.__preparedStmtOfDeleteAllBase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stamp_bases";
        return _query;
      }
    };
  }

  // Writes every given entity in one transaction. If any insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back every row of this call. An entity whose key conflicts
  // replaces the existing row, and an empty array writes nothing.
  @Override
  public void insertBase(final StampBaseEntity... baseEntity) {
    // Room check that rejects this blocking call when it is made from inside a suspending
    // transaction of this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStampBaseEntity.insert(baseEntity);
      // Marks the transaction for commit; it is reached only after every insert has succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful ran, and closes the
      // transaction even when an insert throws.
      __db.endTransaction();
    }
  }

  // Removes every row of stamp_bases in a transaction; an empty table is not an error and leaves
  // nothing to delete.
  @Override
  public void deleteAllBase() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in the finally block after it ends, so
    // the shared statement is returned on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBase.acquire();
    __db.beginTransaction();
    try {
      // SQLite returns the number of deleted rows, but this call does not use it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBase.release(_stmt);
    }
  }

  // Returns the first row whose content_id equals the argument, or null when no row matches. The
  // query has no ORDER BY, so when several rows share a content id, SQLite decides which one comes
  // first.
  @Override
  public StampBaseEntity getBaseById(final int contentId) {
    final String _sql = "SELECT * FROM stamp_bases WHERE content_id=?";
    // Takes a pooled query object sized for one argument; release in the finally block returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Argument indexes are 1-based and match the single ? in the SQL.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal; the returned cursor must
    // be closed, and the finally block does that.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per call, so the mapping does not depend on
      // the column order of SELECT *; a missing column throws instead of reading the wrong value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfPeriodStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "period_start_date");
      final int _cursorIndexOfPeriodEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "period_end_date");
      final int _cursorIndexOfStampName = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_name");
      final int _cursorIndexOfQrcodeScanDoneMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_scan_done_message");
      final int _cursorIndexOfQrcodeScanDoneTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_scan_done_title");
      final int _cursorIndexOfStampHeaderTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_header_title");
      final int _cursorIndexOfStampUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_unit_name");
      final int _cursorIndexOfStampTotalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_total_number");
      final int _cursorIndexOfUnauthorizedPreventVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "unauthorized_prevent_visible");
      final int _cursorIndexOfUnauthorizedPreventDayLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "unauthorized_prevent_day_limit");
      final int _cursorIndexOfUnauthorizedPreventScanTimesLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "unauthorized_prevent_scan_times_limit");
      final int _cursorIndexOfUnauthorizedPreventTimeReset = CursorUtil.getColumnIndexOrThrow(_cursor, "unauthorized_prevent_time_reset");
      final int _cursorIndexOfVoucherName = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_name");
      final int _cursorIndexOfVoucherGetMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_get_message");
      final int _cursorIndexOfPrizeExchangeConfirmMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "prize_exchange_confirm_message");
      final int _cursorIndexOfStampGetBeforeImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_before_imagefile");
      final int _cursorIndexOfStampGetBeforeImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_before_imagewidth");
      final int _cursorIndexOfStampGetBeforeImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_before_imageheight");
      final int _cursorIndexOfStampGetBeforeImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_before_imagemime");
      final int _cursorIndexOfStampGetBeforeImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_before_imagesize");
      final int _cursorIndexOfStampGetAfterImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_after_imagefile");
      final int _cursorIndexOfStampGetAfterImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_after_imagewidth");
      final int _cursorIndexOfStampGetAfterImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_after_imageheight");
      final int _cursorIndexOfStampGetAfterImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_after_imagemime");
      final int _cursorIndexOfStampGetAfterImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_after_imagesize");
      final StampBaseEntity _result;
      // Only the first row is read; an empty result skips the mapping and yields null.
      if (_cursor.moveToFirst()) {
        final ImageObject _tmpStamp_get_before_image;
        // The before image stays null only when all five of its columns are NULL, which is what
        // the insert binds for a null image. For example, a row written with file null and width
        // 100 has a non-NULL width column, so an ImageObject is still created, with file null and
        // width 100.
        if (!(_cursor.isNull(_cursorIndexOfStampGetBeforeImageFile) && _cursor.isNull(_cursorIndexOfStampGetBeforeImageWidth) && _cursor.isNull(_cursorIndexOfStampGetBeforeImageHeight) && _cursor.isNull(_cursorIndexOfStampGetBeforeImageMime) && _cursor.isNull(_cursorIndexOfStampGetBeforeImageSize))) {
          _tmpStamp_get_before_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfStampGetBeforeImageFile)) {
            _tmpStamp_get_before_image.file = null;
          } else {
            _tmpStamp_get_before_image.file = _cursor.getString(_cursorIndexOfStampGetBeforeImageFile);
          }
          // Width, height and size are read as ints with no NULL check; this code runs only when
          // at least one image column is non-NULL.
          _tmpStamp_get_before_image.width = _cursor.getInt(_cursorIndexOfStampGetBeforeImageWidth);
          _tmpStamp_get_before_image.height = _cursor.getInt(_cursorIndexOfStampGetBeforeImageHeight);
          if (_cursor.isNull(_cursorIndexOfStampGetBeforeImageMime)) {
            _tmpStamp_get_before_image.mime = null;
          } else {
            _tmpStamp_get_before_image.mime = _cursor.getString(_cursorIndexOfStampGetBeforeImageMime);
          }
          _tmpStamp_get_before_image.size = _cursor.getInt(_cursorIndexOfStampGetBeforeImageSize);
        } else {
          _tmpStamp_get_before_image = null;
        }
        final ImageObject _tmpStamp_get_after_image;
        // Same all-NULL test, applied to the after image columns.
        if (!(_cursor.isNull(_cursorIndexOfStampGetAfterImageFile) && _cursor.isNull(_cursorIndexOfStampGetAfterImageWidth) && _cursor.isNull(_cursorIndexOfStampGetAfterImageHeight) && _cursor.isNull(_cursorIndexOfStampGetAfterImageMime) && _cursor.isNull(_cursorIndexOfStampGetAfterImageSize))) {
          _tmpStamp_get_after_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfStampGetAfterImageFile)) {
            _tmpStamp_get_after_image.file = null;
          } else {
            _tmpStamp_get_after_image.file = _cursor.getString(_cursorIndexOfStampGetAfterImageFile);
          }
          _tmpStamp_get_after_image.width = _cursor.getInt(_cursorIndexOfStampGetAfterImageWidth);
          _tmpStamp_get_after_image.height = _cursor.getInt(_cursorIndexOfStampGetAfterImageHeight);
          if (_cursor.isNull(_cursorIndexOfStampGetAfterImageMime)) {
            _tmpStamp_get_after_image.mime = null;
          } else {
            _tmpStamp_get_after_image.mime = _cursor.getString(_cursorIndexOfStampGetAfterImageMime);
          }
          _tmpStamp_get_after_image.size = _cursor.getInt(_cursorIndexOfStampGetAfterImageSize);
        } else {
          _tmpStamp_get_after_image = null;
        }
        // Both images are built first; the entity is then filled field by field and gets the
        // images at the end.
        _result = new StampBaseEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPeriodVisible);
        // Any nonzero stored value counts as true, which mirrors the 1/0 written by bind.
        _result.period_visible = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfPeriodStartDate)) {
          _result.period_start_date = null;
        } else {
          _result.period_start_date = _cursor.getString(_cursorIndexOfPeriodStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfPeriodEndDate)) {
          _result.period_end_date = null;
        } else {
          _result.period_end_date = _cursor.getString(_cursorIndexOfPeriodEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfStampName)) {
          _result.stamp_name = null;
        } else {
          _result.stamp_name = _cursor.getString(_cursorIndexOfStampName);
        }
        if (_cursor.isNull(_cursorIndexOfQrcodeScanDoneMessage)) {
          _result.qrcode_scan_done_message = null;
        } else {
          _result.qrcode_scan_done_message = _cursor.getString(_cursorIndexOfQrcodeScanDoneMessage);
        }
        if (_cursor.isNull(_cursorIndexOfQrcodeScanDoneTitle)) {
          _result.qrcode_scan_done_title = null;
        } else {
          _result.qrcode_scan_done_title = _cursor.getString(_cursorIndexOfQrcodeScanDoneTitle);
        }
        if (_cursor.isNull(_cursorIndexOfStampHeaderTitle)) {
          _result.stamp_header_title = null;
        } else {
          _result.stamp_header_title = _cursor.getString(_cursorIndexOfStampHeaderTitle);
        }
        if (_cursor.isNull(_cursorIndexOfStampUnitName)) {
          _result.stamp_unit_name = null;
        } else {
          _result.stamp_unit_name = _cursor.getString(_cursorIndexOfStampUnitName);
        }
        // Read with no NULL check because the field is a primitive int.
        _result.stamp_total_number = _cursor.getInt(_cursorIndexOfStampTotalNumber);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnauthorizedPreventVisible);
        _result.unauthorized_prevent_visible = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfUnauthorizedPreventDayLimit)) {
          _result.unauthorized_prevent_day_limit = null;
        } else {
          _result.unauthorized_prevent_day_limit = _cursor.getString(_cursorIndexOfUnauthorizedPreventDayLimit);
        }
        if (_cursor.isNull(_cursorIndexOfUnauthorizedPreventScanTimesLimit)) {
          _result.unauthorized_prevent_scan_times_limit = null;
        } else {
          _result.unauthorized_prevent_scan_times_limit = _cursor.getString(_cursorIndexOfUnauthorizedPreventScanTimesLimit);
        }
        if (_cursor.isNull(_cursorIndexOfUnauthorizedPreventTimeReset)) {
          _result.unauthorized_prevent_time_reset = null;
        } else {
          _result.unauthorized_prevent_time_reset = _cursor.getString(_cursorIndexOfUnauthorizedPreventTimeReset);
        }
        if (_cursor.isNull(_cursorIndexOfVoucherName)) {
          _result.voucher_name = null;
        } else {
          _result.voucher_name = _cursor.getString(_cursorIndexOfVoucherName);
        }
        if (_cursor.isNull(_cursorIndexOfVoucherGetMessage)) {
          _result.voucher_get_message = null;
        } else {
          _result.voucher_get_message = _cursor.getString(_cursorIndexOfVoucherGetMessage);
        }
        if (_cursor.isNull(_cursorIndexOfPrizeExchangeConfirmMessage)) {
          _result.prize_exchange_confirm_message = null;
        } else {
          _result.prize_exchange_confirm_message = _cursor.getString(_cursorIndexOfPrizeExchangeConfirmMessage);
        }
        _result.stamp_get_before_image = _tmpStamp_get_before_image;
        _result.stamp_get_after_image = _tmpStamp_get_after_image;
      } else {
        // No row matched the content id.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws, so neither is
      // left open on failure.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the type converter classes this DAO needs; the list is empty because every field maps
  // to a built-in column type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
