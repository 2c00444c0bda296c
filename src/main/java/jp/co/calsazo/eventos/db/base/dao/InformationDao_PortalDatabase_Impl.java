/*
 * Stores and reads InformationEntity rows in the information table through a RoomDatabase,
 * implementing InformationDao. The constructor builds three reusable statements tied to the
 * database: an insert-or-replace, a delete by information_id, and a delete of every row. The write
 * methods run these statements inside a transaction opened on that same database. The three
 * readers each run a SELECT, resolve column positions by name, and copy each row into a new
 * InformationEntity. The nested ImageObject is flattened into five main_image_* columns on write
 * and rebuilt from them on read. Every method must be called outside a suspending transaction and
 * blocks the calling thread until the database work is done.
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
public final class InformationDao_PortalDatabase_Impl implements InformationDao {
  // Database that every statement and query goes through; it also owns the transactions that
  // insert, delete and deleteAll open and close.
  private final RoomDatabase __db;

  // Reused for every insert call; for each entity it binds all fifteen columns, in the same order
  // as the column list in its INSERT text.
  private final EntityInsertionAdapter<InformationEntity> __insertionAdapterOfInformationEntity;

  // Deletes by information_id only, so the other fields of the entity passed to delete do not
  // affect which row is removed.
  private final EntityDeletionOrUpdateAdapter<InformationEntity> __deletionAdapterOfInformationEntity;

  // Used only by deleteAll; acquired and released around each call so the compiled statement can
  // be reused instead of being prepared again each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InformationDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInformationEntity = new EntityInsertionAdapter<InformationEntity>(__db) {
      @Override
      public String createQuery() {
        // On a conflict the existing row is replaced rather than the insert failing, so inserting
        // an entity whose key is already stored overwrites the stored row.
        return "INSERT OR REPLACE INTO `information` (`information_id`,`content_id`,`title`,`content`,`output_html`,`public_start`,`public_end`,`public_period`,`created_at`,`display_date`,`main_image_file`,`main_image_width`,`main_image_height`,`main_image_mime`,`main_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationEntity value) {
        // Bind positions 1 to 15 must match the column order in createQuery. Nullable object
        // fields bind SQL NULL when they are null; primitive fields always bind a number.
        stmt.bindLong(1, value.information_id);
        stmt.bindLong(2, value.content_id);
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
        // The boolean is stored as an integer, 1 for true and 0 for false; the readers turn any
        // nonzero value back into true.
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
        // The nested image is flattened into columns 11 to 15. Width, height and size are
        // primitives, so an image that is present always writes numbers into those three columns,
        // even when the numbers are 0.
        final ImageObject _tmpMain_image = value.main_image;
        if (_tmpMain_image != null) {
          if (_tmpMain_image.file == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpMain_image.file);
          }
          stmt.bindLong(12, _tmpMain_image.width);
          stmt.bindLong(13, _tmpMain_image.height);
          if (_tmpMain_image.mime == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpMain_image.mime);
          }
          stmt.bindLong(15, _tmpMain_image.size);
        } else {
          // A null image writes NULL into all five image columns. This is exactly the pattern the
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
        // Only the key is bound, so an entity with stale fields still deletes the row whose
        // information_id matches. Deleting an id that has no row changes nothing and raises no
        // error.
        stmt.bindLong(1, value.information_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM information";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InformationEntity... informations) {
    // Throws if this thread is inside a suspending transaction, where a blocking call like this
    // one must not run.
    __db.assertNotSuspendingTransaction();
    // All entities go in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row in the batch. An empty array commits an
    // empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInformationEntity.insert(informations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InformationEntity information) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the information_id and runs the delete; the count of affected rows it returns
      // is not used.
      __deletionAdapterOfInformationEntity.handle(information);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction. It therefore goes back for reuse even when the delete throws.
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
  public List<InformationEntity> getAll() {
    // The query has no ORDER BY, so rows come back in whatever order SQLite yields them. An empty
    // table gives an empty list, never null.
    final String _sql = "SELECT * FROM information";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag keeps the cursor as returned instead of copying it, and the null means no
    // cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row. A
      // missing column throws here instead of letting a wrong field be read.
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
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_size");
      // The list is presized to the row count so that adding each row does not regrow it.
      final List<InformationEntity> _result = new ArrayList<InformationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InformationEntity _item;
        _item = new InformationEntity();
        // information_id and content_id are read as int with no null check, unlike the
        // object-typed fields below.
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
        // The image is null only when all five image columns are NULL. Any single non-null column
        // produces an ImageObject; for example, a row with only main_image_mime set yields an
        // image whose file is null. Width, height and size are read with getInt without a null
        // check.
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _item.main_image = null;
        } else {
          _item.main_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _item.main_image.file = null;
          } else {
            _item.main_image.file = _cursor.getString(_cursorIndexOfFile);
          }
          _item.main_image.width = _cursor.getInt(_cursorIndexOfWidth);
          _item.main_image.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _item.main_image.mime = null;
          } else {
            _item.main_image.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _item.main_image.size = _cursor.getInt(_cursorIndexOfSize);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are both released in finally, so they are freed whether the
      // mapping succeeds or a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<InformationEntity> getByContentId(final int content_id) {
    // Rows with the newest display_date come first. Rows whose display_date is NULL sort last,
    // because SQLite orders NULL below every value.
    final String _sql = "SELECT * FROM information WHERE content_id=? order by display_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // content_id is bound as a parameter at position 1, not concatenated into the SQL text.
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
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_size");
      final List<InformationEntity> _result = new ArrayList<InformationEntity>(_cursor.getCount());
      // Each row is mapped exactly as in getAll, including the rule that five NULL image columns
      // give a null main_image; an unknown content_id gives an empty list.
      while(_cursor.moveToNext()) {
        final InformationEntity _item;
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
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _item.main_image = null;
        } else {
          _item.main_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _item.main_image.file = null;
          } else {
            _item.main_image.file = _cursor.getString(_cursorIndexOfFile);
          }
          _item.main_image.width = _cursor.getInt(_cursorIndexOfWidth);
          _item.main_image.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _item.main_image.mime = null;
          } else {
            _item.main_image.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _item.main_image.size = _cursor.getInt(_cursorIndexOfSize);
        }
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
    // information_id is matched exactly, and at most the first matching row is mapped.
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
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_size");
      final InformationEntity _result;
      // When moveToFirst finds no row the method returns null instead of throwing, so callers must
      // check the result before using it.
      if(_cursor.moveToFirst()) {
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
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _result.main_image = null;
        } else {
          _result.main_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _result.main_image.file = null;
          } else {
            _result.main_image.file = _cursor.getString(_cursorIndexOfFile);
          }
          _result.main_image.width = _cursor.getInt(_cursorIndexOfWidth);
          _result.main_image.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _result.main_image.mime = null;
          } else {
            _result.main_image.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _result.main_image.size = _cursor.getInt(_cursorIndexOfSize);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converter classes this DAO needs. The list is empty because every field maps
  // straight to an SQLite column, with the boolean and the image handled inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
