/*
 * Stores and reads rows of the document_contents table through Room's SQLite helpers. Each row
 * maps to a DocumentContentsEntity, and its optional ImageObject is spread over five image
 * columns. Writes use one reusable insert-or-replace adapter and one shared delete-all statement.
 * Both are built in the constructor against the same RoomDatabase, and each runs inside its own
 * transaction. Every read binds its arguments into a pooled RoomSQLiteQuery, finds column
 * positions by name, copies rows into new entities, then closes the cursor and returns the query
 * to the pool. Every read except getByDocumentId applies one visibility rule: is_visible must be
 * 1, and either period_visible is 0 or the caller's date lies within the row's start and end
 * dates.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;

/**
 * Holds the database and two statement helpers, both created once in the constructor. Every DAO
 * call reuses one of them or borrows a pooled RoomSQLiteQuery, and no method leaves a cursor open
 * after it returns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentContentsDao_Impl implements DocumentContentsDao {
  // The database that every statement and query runs against. The write methods open and end their
  // transactions on it.
  private final RoomDatabase __db;

  // Turns a DocumentContentsEntity into an INSERT OR REPLACE covering all 21 columns. Its prepared
  // statement is reused from one insert to the next.
  private final EntityInsertionAdapter<DocumentContentsEntity> __insertionAdapterOfDocumentContentsEntity;

  // A reusable DELETE statement with no arguments, acquired and released around each
  // deleteAllContents call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContents;

  // Builds the insert adapter and the delete statement against the given database. Neither runs
  // SQL here; each prepares its statement the first time it is acquired.
  public DocumentContentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentContentsEntity = new EntityInsertionAdapter<DocumentContentsEntity>(__db) {
      @Override
      public String createQuery() {
        // All 21 columns are written, including id, so the caller supplies the key. OR REPLACE
        // turns a collision on the primary key or a unique column into a delete followed by an
        // insert of the whole new row. Values of the old row are not merged into the new one.
        return "INSERT OR REPLACE INTO `document_contents` (`id`,`document_id`,`content_id`,`is_visible`,`file_name`,`real_file_name`,`file_path`,`period_visible`,`visible_start_date`,`visible_end_date`,`is_pickup`,`priority`,`file_type`,`file_size`,`created_at`,`updated_at`,`imagefile`,`imagewidth`,`imageheight`,`imagemime`,`imagesize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentContentsEntity value) {
        // Positions 1 to 21 follow the column list in the INSERT above one for one; reordering
        // either side alone writes values into the wrong columns. The int flags and counters go
        // straight through bindLong. Each String field is checked first, because Android's
        // bindString rejects a null argument, so a null field becomes SQL NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.document_id);
        stmt.bindLong(3, value.content_id);
        stmt.bindLong(4, value.is_visible);
        if (value.file_name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.file_name);
        }
        if (value.real_file_name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.real_file_name);
        }
        if (value.file_path == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.file_path);
        }
        // period_visible is stored as a plain integer. The read queries treat 0 as always shown
        // and 1 as bounded by the two date columns. Any other value hides the row from every
        // filtered read.
        stmt.bindLong(8, value.period_visible);
        if (value.visible_start_date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.visible_start_date);
        }
        if (value.visible_end_date == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.visible_end_date);
        }
        stmt.bindLong(11, value.is_pickup);
        stmt.bindLong(12, value.priority);
        if (value.file_type == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.file_type);
        }
        stmt.bindLong(14, value.file_size);
        if (value.created_at == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.updated_at);
        }
        // The embedded image is flattened into columns 17 to 21. Width, height and size are bound
        // with bindLong, so a present ImageObject always writes at least three non-null values,
        // even when its file and mime are null.
        final ImageObject _tmpImage = value.image;
        if (_tmpImage != null) {
          if (_tmpImage.file == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpImage.file);
          }
          stmt.bindLong(18, _tmpImage.width);
          stmt.bindLong(19, _tmpImage.height);
          if (_tmpImage.mime == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpImage.mime);
          }
          stmt.bindLong(21, _tmpImage.size);
        } else {
          // A null image writes NULL into all five image columns. The readers rebuild an
          // ImageObject unless all five are NULL, so this is the only state that reads back as a
          // null image. For example, an ImageObject with null file and mime and width 0 reads back
          // as an ImageObject with width 0, not as null.
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    // Clears the whole table, since there is no WHERE clause. createQuery is consulted only when a
    // statement is first prepared.
    this.__preparedStmtOfDeleteAllContents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM document_contents";
        return _query;
      }
    };
  }

  @Override
  public void insertContents(final DocumentContentsEntity... info) {
    // Room's check that throws IllegalStateException when the call comes from a coroutine context
    // inherited from a suspending transaction but runs outside that transaction. It runs before
    // this method opens its own transaction.
    __db.assertNotSuspendingTransaction();
    // All entities of one call share a single transaction, so if any insert throws, none of them
    // are kept. With zero arguments the transaction opens and commits with nothing written.
    __db.beginTransaction();
    try {
      // Each entity goes through the insert-or-replace statement. An entity whose key collides
      // with a stored row replaces that row instead of raising a constraint error.
      __insertionAdapterOfDocumentContentsEntity.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when insert throws. If setTransactionSuccessful was not reached,
      // it rolls the whole batch back, and the exception still reaches the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllContents() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after
    // endTransaction in the finally block. While it is held, a concurrent caller gets a fresh
    // statement instead of rebinding this one mid-use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContents.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row of document_contents, whatever its content_id or visibility. The
      // affected-row count is dropped, so the caller cannot learn how many rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllContents.release(_stmt);
    }
  }

  @Override
  public DocumentContentsEntity getByDocumentId(int content_id, int document_id) {
    // The lookup needs both keys and binds them in parameter order: content_id to the first ? and
    // document_id to the second. No visibility or date filter applies, so hidden or expired rows
    // are returned too.
    final String _sql = "SELECT * FROM document_contents  WHERE content_id=?  AND document_id=? ";
    // Borrows a pooled query object sized for two arguments. It must go back through release,
    // which happens in the finally block below, and must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, document_id);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal. The
    // cursor is read in place and closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A renamed or missing
      // column fails here with an exception instead of yielding misplaced values. With SELECT *
      // the positions follow the table's own column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      final DocumentContentsEntity _result;
      // Only the first row is mapped. There is no ORDER BY, so if several rows share this
      // content_id and document_id pair, SQLite decides which one comes first.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        // This mirrors the bind code: an image is built unless all five image columns are NULL. A
        // row stored with a null image yields null here. A row where only imagewidth is set yields
        // an ImageObject whose file and mime are null.
        if (! (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize))) {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfImageFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfImageFile);
          }
          // Numeric image fields are read with getInt and no NULL check. When some image columns
          // are NULL and others are not, these values come from the cursor's own NULL conversion,
          // not from a Java null.
          _tmpImage.width = _cursor.getInt(_cursorIndexOfImageWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfImageHeight);
          if (_cursor.isNull(_cursorIndexOfImageMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfImageMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfImageSize);
        }  else  {
          _tmpImage = null;
        }
        _result = new DocumentContentsEntity();
        // Key and flag columns are read with getInt and no NULL check. Only the text columns below
        // are tested with isNull, so a NULL stays a Java null for them alone.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _result.file_name = null;
        } else {
          _result.file_name = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfRealFileName)) {
          _result.real_file_name = null;
        } else {
          _result.real_file_name = _cursor.getString(_cursorIndexOfRealFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _result.file_path = null;
        } else {
          _result.file_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.period_visible = _cursor.getInt(_cursorIndexOfPeriodVisible);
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
        _result.is_pickup = _cursor.getInt(_cursorIndexOfIsPickup);
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _result.file_type = null;
        } else {
          _result.file_type = _cursor.getString(_cursorIndexOfFileType);
        }
        // file_size is the only column read with getLong; every other integer column goes through
        // getInt.
        _result.file_size = _cursor.getLong(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updated_at = null;
        } else {
          _result.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.image = _tmpImage;
      } else {
        // When no row matches, the result is null, not an empty entity, so callers must check it.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on success and on exception alike. The cursor is closed first, then the query object
      // returns to Room's pool for a later call.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DocumentContentsEntity> getContentHomePickup(int content_id, int limit, String date) {
    // Selects visible pickup rows of one content_id, lowest priority value first, capped by limit.
    // Rows with period_visible 0 always pass the date test. Rows with period_visible 1 pass only
    // when visible_start_date <= date <= visible_end_date, with both ends inclusive. For example,
    // with limit 3 and five matching rows of priority 4, 1, 9, 2 and 7, the result holds
    // priorities 1, 2 and 4 in that order.
    final String _sql = "SELECT *"
            +"FROM document_contents"
            +" WHERE content_id=?"
            +" AND is_visible = 1"
            +" AND "
            +"(period_visible= 0 OR (period_visible = 1 AND visible_start_date <=? AND visible_end_date>=? ))"
            + " AND"
            +" is_pickup = 1"
            +" ORDER BY "
            +"priority ASC"
            +" LIMIT ?"
            + " ";
    // Four arguments, in the order of the ? markers above: content_id, the same date twice (for
    // the lower and the upper bound), then limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    // Dates are compared as text, so date must share the stored columns' format, and that format's
    // text order must match time order. A null date binds NULL, which makes both comparisons
    // unknown, so only rows with period_visible 0 can match.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 4;
    // SQLite treats a negative LIMIT as no limit, so -1 returns every matching row, while 0
    // returns an empty list.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      // getCount sizes the list to the number of rows, so it never grows while being filled. An
      // empty result gives an empty list, never null.
      final List<DocumentContentsEntity> _result = new ArrayList<DocumentContentsEntity>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits each row once, in ORDER BY
      // order, and the list keeps that order. Rows with equal priority come in an order SQLite
      // chooses.
      while(_cursor.moveToNext()) {
        final DocumentContentsEntity _item;
        final ImageObject _tmpImage;
        if (! (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize))) {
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
        }  else  {
          _tmpImage = null;
        }
        _item = new DocumentContentsEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.file_name = null;
        } else {
          _item.file_name = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfRealFileName)) {
          _item.real_file_name = null;
        } else {
          _item.real_file_name = _cursor.getString(_cursorIndexOfRealFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.file_path = null;
        } else {
          _item.file_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.period_visible = _cursor.getInt(_cursorIndexOfPeriodVisible);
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
        _item.is_pickup = _cursor.getInt(_cursorIndexOfIsPickup);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _item.file_type = null;
        } else {
          _item.file_type = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.file_size = _cursor.getLong(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.image = _tmpImage;
        // Each row gets its own entity and its own ImageObject; no instance is shared between list
        // elements.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DocumentContentsEntity> getContentHomeRandom(int content_id, int limit, String date) {
    // Uses the same content_id, visibility and date filter as the pickup query, but has no
    // is_pickup test and orders by RANDOM(). Every call draws a fresh sample of up to limit rows.
    // For example, with limit 4 and ten matching rows, each call can return a different four in a
    // different order.
    final String _sql = "SELECT *"
            +"FROM document_contents"
            +" WHERE content_id=?"
            +" AND is_visible = 1"
            +" AND "
            +"(period_visible= 0 OR (period_visible = 1 AND visible_start_date <=? AND visible_end_date>=? ))"
            + " "
            +"ORDER BY RANDOM()"
            +" LIMIT ?"
            + " ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      // RANDOM() sorts the whole filtered set before LIMIT applies, so the work grows with the
      // number of matching rows, not with limit.
      final List<DocumentContentsEntity> _result = new ArrayList<DocumentContentsEntity>(_cursor.getCount());
      // The list keeps the random order SQLite produced. A caller needing a stable order has to
      // sort the list itself.
      while(_cursor.moveToNext()) {
        final DocumentContentsEntity _item;
        final ImageObject _tmpImage;
        if (! (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize))) {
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
        }  else  {
          _tmpImage = null;
        }
        _item = new DocumentContentsEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.file_name = null;
        } else {
          _item.file_name = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfRealFileName)) {
          _item.real_file_name = null;
        } else {
          _item.real_file_name = _cursor.getString(_cursorIndexOfRealFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.file_path = null;
        } else {
          _item.file_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.period_visible = _cursor.getInt(_cursorIndexOfPeriodVisible);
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
        _item.is_pickup = _cursor.getInt(_cursorIndexOfIsPickup);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _item.file_type = null;
        } else {
          _item.file_type = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.file_size = _cursor.getLong(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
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
  public DocumentContentsEntity getContentHomeHistory(int content_id, int document_id, String date) {
    // A single-row lookup like getByDocumentId, with the visibility and date filter added. A
    // hidden or out-of-period document therefore yields null even though its row exists.
    final String _sql = "SELECT *"
            +"FROM document_contents"
            +" WHERE content_id=?"
            +" AND document_id=?"
            +" AND is_visible = 1"
            +" AND "
            +"(period_visible= 0 OR (period_visible = 1 AND visible_start_date <=? AND visible_end_date>=? ))"
            + " ";
    // Four arguments in this order: content_id, document_id, then date for the start bound and
    // again for the end bound. Unlike the list queries, there is no limit argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, document_id);
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 4;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      final DocumentContentsEntity _result;
      // The first matching row is mapped and any further rows are ignored. With no match, or when
      // the filter rejects the row, the method returns null.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        if (! (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize))) {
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
        }  else  {
          _tmpImage = null;
        }
        _result = new DocumentContentsEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _result.file_name = null;
        } else {
          _result.file_name = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfRealFileName)) {
          _result.real_file_name = null;
        } else {
          _result.real_file_name = _cursor.getString(_cursorIndexOfRealFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _result.file_path = null;
        } else {
          _result.file_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.period_visible = _cursor.getInt(_cursorIndexOfPeriodVisible);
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
        _result.is_pickup = _cursor.getInt(_cursorIndexOfIsPickup);
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _result.file_type = null;
        } else {
          _result.file_type = _cursor.getString(_cursorIndexOfFileType);
        }
        _result.file_size = _cursor.getLong(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updated_at = null;
        } else {
          _result.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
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

  @Override
  public List<DocumentContentsEntity> getContentHomeNewArrival(int content_id, int limit,
      String date) {
    // Returns visible, in-period rows of one content_id, newest updated_at first, capped by limit,
    // with no is_pickup test. updated_at is sorted as text, so newest-first holds only when the
    // stored strings sort like their times. In SQLite, rows with NULL updated_at sort last under
    // DESC.
    final String _sql = "SELECT *"
            +"FROM document_contents"
            +" WHERE content_id=?"
            +" AND is_visible = 1"
            +" AND "
            +"(period_visible = 0 OR (period_visible = 1 AND visible_start_date <=? AND visible_end_date>=? ))"
            +" ORDER BY "
            +"updated_at DESC"
            +" LIMIT ?"
            + " ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      // Rows arrive in updated_at DESC order and keep it in this list, so index 0 holds the
      // greatest updated_at text.
      final List<DocumentContentsEntity> _result = new ArrayList<DocumentContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentContentsEntity _item;
        final ImageObject _tmpImage;
        if (! (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize))) {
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
        }  else  {
          _tmpImage = null;
        }
        _item = new DocumentContentsEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.file_name = null;
        } else {
          _item.file_name = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfRealFileName)) {
          _item.real_file_name = null;
        } else {
          _item.real_file_name = _cursor.getString(_cursorIndexOfRealFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.file_path = null;
        } else {
          _item.file_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.period_visible = _cursor.getInt(_cursorIndexOfPeriodVisible);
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
        _item.is_pickup = _cursor.getInt(_cursorIndexOfIsPickup);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _item.file_type = null;
        } else {
          _item.file_type = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.file_size = _cursor.getLong(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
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
  public List<DocumentContentsEntity> getAllContents(int content_id, String date) {
    // Returns every visible, in-period row of one content_id, with no limit. Rows sort by
    // file_name ascending and, among equal names, by updated_at descending. For example, two rows
    // with the same file_name come out newest first. Rows with NULL file_name sort before all
    // others under ASC.
    final String _sql = "SELECT *"
            + "FROM  document_contents "
            + "WHERE content_id=? "
            + "AND is_visible = 1"
            + " AND (period_visible = 0 OR (period_visible = 1 AND visible_start_date <=? AND visible_end_date >=? ))"
            + " ORDER BY  file_name ASC, updated_at DESC ";
    // Only three arguments: content_id, then the date for both bounds. With no limit, the result
    // can hold every row of the content.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      // The list holds rows already in file_name then updated_at order; no sorting happens in
      // Java.
      final List<DocumentContentsEntity> _result = new ArrayList<DocumentContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentContentsEntity _item;
        final ImageObject _tmpImage;
        if (! (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize))) {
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
        }  else  {
          _tmpImage = null;
        }
        _item = new DocumentContentsEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.file_name = null;
        } else {
          _item.file_name = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfRealFileName)) {
          _item.real_file_name = null;
        } else {
          _item.real_file_name = _cursor.getString(_cursorIndexOfRealFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.file_path = null;
        } else {
          _item.file_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.period_visible = _cursor.getInt(_cursorIndexOfPeriodVisible);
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
        _item.is_pickup = _cursor.getInt(_cursorIndexOfIsPickup);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _item.file_type = null;
        } else {
          _item.file_type = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.file_size = _cursor.getLong(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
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
  public List<DocumentContentsEntity> searchContents(int content_id, String keywords,
      String date) {
    // Adds a substring match on file_name to the usual content_id, visibility and date filter. The
    // keyword is wrapped as '%' || keywords || '%' inside SQL, so the keyword abc matches any
    // file_name containing abc. A % or _ inside keywords acts as a LIKE wildcard, and SQLite's
    // LIKE ignores ASCII case by default. Rows with NULL file_name never match.
    final String _sql = "SELECT *"
            + "FROM  document_contents "
            + "WHERE content_id=? "
            + "AND file_name LIKE '%' || ? || '%' "
            + "AND is_visible = 1"
            + " AND (period_visible= 0 OR (period_visible = 1 AND visible_start_date <=? AND visible_end_date>=? ))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    // A null keywords binds NULL, which turns the whole LIKE pattern into NULL, so no row matches
    // and the result is empty.
    if (keywords == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keywords);
    }
    // The date takes positions 3 and 4 here, because the keyword occupies position 2.
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 4;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      // With no ORDER BY and no LIMIT, the list size equals the number of matches, and their order
      // is whatever SQLite produces.
      final List<DocumentContentsEntity> _result = new ArrayList<DocumentContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentContentsEntity _item;
        final ImageObject _tmpImage;
        if (! (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize))) {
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
        }  else  {
          _tmpImage = null;
        }
        _item = new DocumentContentsEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.file_name = null;
        } else {
          _item.file_name = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfRealFileName)) {
          _item.real_file_name = null;
        } else {
          _item.real_file_name = _cursor.getString(_cursorIndexOfRealFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.file_path = null;
        } else {
          _item.file_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.period_visible = _cursor.getInt(_cursorIndexOfPeriodVisible);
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
        _item.is_pickup = _cursor.getInt(_cursorIndexOfIsPickup);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _item.file_type = null;
        } else {
          _item.file_type = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.file_size = _cursor.getLong(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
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
  public List<DocumentContentsEntity> getContentsDownloaded(int content_id, int[] documentIds,
      String date) {
    // The SQL is assembled at call time, because the IN list needs one ? per element of
    // documentIds. documentIds must not be null, since its length is read before any binding.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM document_contents WHERE content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND is_visible = 1 AND (period_visible= 0 OR (period_visible = 1 AND visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND visible_end_date>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" ))");
    // Restricts the visible, in-period rows to the given document ids. The ORDER BY that follows
    // matches getAllContents: file_name ascending, then updated_at descending.
    _stringBuilder.append("AND document_id IN (");
    final int _inputSize = documentIds.length;
    // appendPlaceholders writes n comma-separated ? markers, so three ids give IN (?,?,?). An
    // empty array gives IN (), which SQLite accepts as matching nothing, so the result is an empty
    // list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" ORDER BY  file_name ASC, updated_at DESC ");
    final String _sql = _stringBuilder.toString();
    // One marker for content_id, two for the dates and one per id: with three ids, the query takes
    // 1 + 2 + 3 = 6 arguments.
    final int _argCount = 1 + 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Ids start at position 4, right after content_id and the two dates, and fill consecutive
    // positions in array order. For example, ids 10, 20 and 30 bind to positions 4, 5 and 6. A
    // repeated id only repeats a marker; IN tests membership, so the row still appears once.
    _argIndex = 4;
    for (int _item : documentIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      final List<DocumentContentsEntity> _result = new ArrayList<DocumentContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentContentsEntity _item_1;
        final ImageObject _tmpImage;
        if (! (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize))) {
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
        }  else  {
          _tmpImage = null;
        }
        _item_1 = new DocumentContentsEntity();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        _item_1.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _item_1.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item_1.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item_1.file_name = null;
        } else {
          _item_1.file_name = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfRealFileName)) {
          _item_1.real_file_name = null;
        } else {
          _item_1.real_file_name = _cursor.getString(_cursorIndexOfRealFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item_1.file_path = null;
        } else {
          _item_1.file_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item_1.period_visible = _cursor.getInt(_cursorIndexOfPeriodVisible);
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item_1.visible_start_date = null;
        } else {
          _item_1.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item_1.visible_end_date = null;
        } else {
          _item_1.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        _item_1.is_pickup = _cursor.getInt(_cursorIndexOfIsPickup);
        _item_1.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _item_1.file_type = null;
        } else {
          _item_1.file_type = _cursor.getString(_cursorIndexOfFileType);
        }
        _item_1.file_size = _cursor.getLong(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item_1.created_at = null;
        } else {
          _item_1.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item_1.updated_at = null;
        } else {
          _item_1.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item_1.image = _tmpImage;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DocumentContentsEntity> searchContentsDownloaded(int content_id, int[] documentIds,
      String keywords, String date) {
    // Combines searchContents and getContentsDownloaded: the keyword match, the visibility and
    // date filter, and an IN list over documentIds, all built at call time. documentIds must be
    // non-null here as well.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM document_contents WHERE content_id=");
    _stringBuilder.append("?");
    // The % signs are joined to the keyword in SQL, not in Java, so the bound value is the bare
    // keyword. A null keyword empties the result, just as in searchContents.
    _stringBuilder.append(" AND file_name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' AND is_visible = 1 AND (period_visible= 0 OR (period_visible = 1 AND visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND visible_end_date>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" ))");
    _stringBuilder.append("AND document_id IN (");
    final int _inputSize = documentIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The statement ends with no ORDER BY and no LIMIT. Unlike getContentsDownloaded, every match
    // among the ids comes back, in whatever order SQLite produces.
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // One marker for content_id, three for the keyword and the two dates, plus one per id: two ids
    // give 1 + 3 + 2 = 6 arguments.
    final int _argCount = 1 + 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    if (keywords == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keywords);
    }
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 4;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Ids begin at position 5, because the keyword pushes the dates to positions 3 and 4. Starting
    // the ids at 4 would overwrite the end-date argument with the first id.
    _argIndex = 5;
    for (int _item : documentIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pickup");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      // The list size is the number of rows passing all four tests: content_id, keyword,
      // visibility with date, and id membership.
      final List<DocumentContentsEntity> _result = new ArrayList<DocumentContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentContentsEntity _item_1;
        final ImageObject _tmpImage;
        if (! (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize))) {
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
        }  else  {
          _tmpImage = null;
        }
        _item_1 = new DocumentContentsEntity();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        _item_1.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _item_1.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item_1.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item_1.file_name = null;
        } else {
          _item_1.file_name = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfRealFileName)) {
          _item_1.real_file_name = null;
        } else {
          _item_1.real_file_name = _cursor.getString(_cursorIndexOfRealFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item_1.file_path = null;
        } else {
          _item_1.file_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item_1.period_visible = _cursor.getInt(_cursorIndexOfPeriodVisible);
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item_1.visible_start_date = null;
        } else {
          _item_1.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item_1.visible_end_date = null;
        } else {
          _item_1.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        _item_1.is_pickup = _cursor.getInt(_cursorIndexOfIsPickup);
        _item_1.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _item_1.file_type = null;
        } else {
          _item_1.file_type = _cursor.getString(_cursorIndexOfFileType);
        }
        _item_1.file_size = _cursor.getLong(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item_1.created_at = null;
        } else {
          _item_1.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item_1.updated_at = null;
        } else {
          _item_1.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item_1.image = _tmpImage;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converter classes this DAO relies on. It returns an empty immutable list, since
  // every column binds directly as a String or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
