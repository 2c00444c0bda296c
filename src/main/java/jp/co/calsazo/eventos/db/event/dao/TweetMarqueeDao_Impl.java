/*
 * Stores and reads tweet_marquee rows through a RoomDatabase. An insertion adapter writes six
 * columns with INSERT OR REPLACE, a deletion adapter removes rows by content_id, and a shared
 * statement empties the table. getById maps one row back into a TweetMarqueeEntity. Each write
 * runs inside its own transaction, and the four string columns go to and from SQL NULL when the
 * Java field is null.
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

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.TweetMarqueeEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TweetMarqueeDao_Impl implements TweetMarqueeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TweetMarqueeEntity> __insertionAdapterOfTweetMarqueeEntity;

  private final EntityDeletionOrUpdateAdapter<TweetMarqueeEntity> __deletionAdapterOfTweetMarqueeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TweetMarqueeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTweetMarqueeEntity = new EntityInsertionAdapter<TweetMarqueeEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order sets bind indexes 1 to 6 below: content_id, hash_tag, feed_url,
        // quantity, status, data.
        return "INSERT OR REPLACE INTO `tweet_marquee` (`content_id`,`hash_tag`,`feed_url`,`quantity`,`status`,`data`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TweetMarqueeEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null string is bound with bindNull, because bindString does not accept null; the same
        // pattern repeats for feed_url, status and data.
        if (value.hash_tag == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.hash_tag);
        }
        if (value.feed_url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.feed_url);
        }
        // quantity is a primitive, so it is bound directly with no null branch.
        stmt.bindLong(4, value.quantity);
        if (value.status == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.status);
        }
        if (value.data == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.data);
        }
      }
    };
    this.__deletionAdapterOfTweetMarqueeEntity = new EntityDeletionOrUpdateAdapter<TweetMarqueeEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by content_id alone, so two entities with the same content_id remove the same
        // row.
        return "DELETE FROM `tweet_marquee` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TweetMarqueeEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tweet_marquee";
        return _query;
      }
    };
  }

  @Override
  public void insert(TweetMarqueeEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is inserted in one transaction, so if any row fails none are kept; an
      // empty array commits with no rows written.
      __insertionAdapterOfTweetMarqueeEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TweetMarqueeEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the content_id delete once for each item; items with no stored row
      // change nothing.
      __deletionAdapterOfTweetMarqueeEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released after it ends, in finally,
    // so it is returned even when the delete throws.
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
  public TweetMarqueeEntity getById(int contentId) {
    // No limit clause, so several rows may match; moveToFirst below maps only the first, and an
    // empty result gives null.
    final String _sql = "SELECT * FROM tweet_marquee  WHERE content_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails fast if a column is missing from the result, before any row is
      // mapped.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHashTag = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_tag");
      final int _cursorIndexOfFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_url");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final TweetMarqueeEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new TweetMarqueeEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // isNull keeps SQL NULL as Java null instead of reading it through getString.
        if (_cursor.isNull(_cursorIndexOfHashTag)) {
          _result.hash_tag = null;
        } else {
          _result.hash_tag = _cursor.getString(_cursorIndexOfHashTag);
        }
        if (_cursor.isNull(_cursorIndexOfFeedUrl)) {
          _result.feed_url = null;
        } else {
          _result.feed_url = _cursor.getString(_cursorIndexOfFeedUrl);
        }
        _result.quantity = _cursor.getInt(_cursorIndexOfQuantity);
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.status = null;
        } else {
          _result.status = _cursor.getString(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfData)) {
          _result.data = null;
        } else {
          _result.data = _cursor.getString(_cursorIndexOfData);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Always closes the cursor and releases the pooled query, whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to an int or String read directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
