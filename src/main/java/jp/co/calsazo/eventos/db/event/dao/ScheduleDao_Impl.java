/*
 * Implements ScheduleDao over a RoomDatabase handle. It maps four tables (schedule_base,
 * schedule_search, schedule_contents and schedule_booth_relations) to entity objects, and it reads
 * schedule_contents joined with place, division_ref or category_ref. Writes go through insertion
 * adapters and shared DELETE statements that the constructor creates once and each call reuses,
 * and every write runs in its own transaction. Reads take a pooled RoomSQLiteQuery, bind arguments
 * by position, copy each cursor row into a fresh object, and then close the cursor and release the
 * query in finally. All schedule_contents reads filter by content id, and all of them except
 * getContentsByScheduleIds and getContentsByCategoryIds check a date against the row's inclusive
 * visibility window.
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

import jp.co.calsazo.eventos.db.event.entity.ScheduleBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleBoothRefEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleSearchEntity;
import jp.co.calsazo.eventos.model.event.TagCountModel;

/**
 * The class keeps no mutable state of its own beyond the database handle and the helpers built in
 * the constructor. Every method is blocking and runs its SQL on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleDao_Impl implements ScheduleDao {
  // Every adapter, shared statement and query in this class runs against this handle. Each
  // transaction begun on it here is ended in a finally block, so a thrown exception never leaves a
  // transaction open.
  private final RoomDatabase __db;

  // Each insertion adapter owns one INSERT OR REPLACE statement for one table and copies an
  // entity's fields into its placeholders. Each adapter is built once in the constructor and
  // reused by exactly one insert method.
  private final EntityInsertionAdapter<ScheduleBaseEntity> __insertionAdapterOfScheduleBaseEntity;

  private final EntityInsertionAdapter<ScheduleSearchEntity> __insertionAdapterOfScheduleSearchEntity;

  private final EntityInsertionAdapter<ScheduleContentsEntity> __insertionAdapterOfScheduleContentsEntity;

  private final EntityInsertionAdapter<ScheduleBoothRefEntity> __insertionAdapterOfScheduleBoothRefEntity;

  // There is one shared DELETE statement per table. Its deleteAll method acquires it on entry and
  // releases it in finally, so the next call gets the same compiled statement back rather than a
  // fresh one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBase;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSearch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContents;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRef;

  // Only the adapters and DELETE helpers are created here. Creating them runs no SQL, because each
  // helper's createQuery is only consulted once an insert or delete method uses it.
  public ScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleBaseEntity = new EntityInsertionAdapter<ScheduleBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that collides with an existing row on a primary key or unique
        // constraint removes the old row and stores the new one. Re-inserting an existing key
        // therefore overwrites the row instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `schedule_base` (`content_id`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleBaseEntity value) {
        // Placeholder indexes are 1-based and follow the column list in createQuery: content_id is
        // ?1 and content is ?2. Reordering one side without the other would write values into the
        // wrong columns.
        stmt.bindLong(1, value.content_id);
        // The content field may be null, so it is bound as SQL NULL instead of being passed to
        // bindString, which does not take null.
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
      }
    };
    // This adapter binds exactly like the schedule_base adapter above, field for field, but writes
    // into schedule_search.
    this.__insertionAdapterOfScheduleSearchEntity = new EntityInsertionAdapter<ScheduleSearchEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `schedule_search` (`content_id`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleSearchEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
      }
    };
    this.__insertionAdapterOfScheduleContentsEntity = new EntityInsertionAdapter<ScheduleContentsEntity>(__db) {
      @Override
      public String createQuery() {
        // The fifteen columns appear in the order that the positional readers below assume for
        // sc.*, from content_id at ordinal 0 to pickup at ordinal 14. Keep this list, those
        // ordinals and the table layout in step.
        return "INSERT OR REPLACE INTO `schedule_contents` (`content_id`,`schedule_id`,`title`,`title_kana`,`keyword`,`start_date`,`end_date`,`visible_start_date`,`visible_end_date`,`output_html`,`place_id`,`image_url`,`updated_at`,`pickup_priority`,`pickup`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleContentsEntity value) {
        // Ids, dates, place_id, updated_at and pickup_priority are bound directly with bindLong.
        // Only the string columns (title, title_kana, keyword, output_html and image_url) go
        // through a null check first.
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.schedule_id);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.title_kana == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title_kana);
        }
        if (value.keyword == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.keyword);
        }
        // All four date columns are stored as plain integers. The reads below compare
        // visible_start_date and visible_end_date with <= and >= against a caller's date, so
        // stored values and query dates must use the same scale.
        stmt.bindLong(6, value.start_date);
        stmt.bindLong(7, value.end_date);
        stmt.bindLong(8, value.visible_start_date);
        stmt.bindLong(9, value.visible_end_date);
        if (value.output_html == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.output_html);
        }
        stmt.bindLong(11, value.place_id);
        if (value.image_url == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.image_url);
        }
        stmt.bindLong(13, value.updated_at);
        stmt.bindLong(14, value.pickup_priority);
        // The pickup flag is written as 1 for true and 0 for false. getPickupContents filters on
        // sc.pickup = 1, and the readers turn any nonzero value back into true, so the two sides
        // agree only because of this 1/0 mapping.
        final int _tmp;
        _tmp = value.pickup ? 1 : 0;
        stmt.bindLong(15, _tmp);
      }
    };
    this.__insertionAdapterOfScheduleBoothRefEntity = new EntityInsertionAdapter<ScheduleBoothRefEntity>(__db) {
      @Override
      public String createQuery() {
        // Each row links one schedule_id to one booth_id; getRef reads the rows back by
        // schedule_id.
        return "INSERT OR REPLACE INTO `schedule_booth_relations` (`schedule_id`,`booth_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleBoothRefEntity value) {
        stmt.bindLong(1, value.schedule_id);
        stmt.bindLong(2, value.booth_id);
      }
    };
    this.__preparedStmtOfDeleteAllBase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This DELETE has no WHERE clause, so it removes every row in schedule_base regardless of
        // content id.
        final String _query = "DELETE FROM schedule_base";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSearch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This DELETE clears all of schedule_search in a single statement, with no filter.
        final String _query = "DELETE FROM schedule_search";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllContents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This DELETE clears all of schedule_contents. Rows in division_ref, category_ref or place
        // that point at the deleted schedules are untouched by this statement.
        final String _query = "DELETE FROM schedule_contents";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRef = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This DELETE clears every schedule-to-booth link. The schedule_contents rows themselves
        // remain.
        final String _query = "DELETE FROM schedule_booth_relations";
        return _query;
      }
    };
  }

  // Writes all the given entities inside one transaction. If any single insert throws,
  // setTransactionSuccessful is skipped and the whole batch rolls back. With no arguments the
  // adapter has nothing to bind, and the empty transaction still commits.
  @Override
  public void insertBase(final ScheduleBaseEntity... entitys) {
    // Room rejects a blocking DAO call made from inside a suspending transaction on the current
    // thread. The check runs before any statement is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleBaseEntity.insert(entitys);
      // Marking success must come after the last insert. If anything in the batch throws before
      // this line, endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits only when setTransactionSuccessful was reached;
      // otherwise it rolls back, and the exception keeps propagating to the caller.
      __db.endTransaction();
    }
  }

  // Same transactional batch as insertBase, but for schedule_search. Passing the same content_id
  // twice in one call leaves only the later entity, because of OR REPLACE.
  @Override
  public void insertSearch(final ScheduleSearchEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleSearchEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes schedule_contents rows in one transaction. A row that replaces an existing one takes
  // effect in full, including a changed visibility window, on the next read.
  @Override
  public void insertContents(final ScheduleContentsEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleContentsEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores schedule-to-booth links in one transaction. Under OR REPLACE, a pair that collides with
  // an existing row on a uniqueness constraint overwrites that row instead of failing.
  @Override
  public void insertRef(final ScheduleBoothRefEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleBoothRefEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBase() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after the
    // transaction ends, in finally. The same compiled statement is therefore handed back for reuse
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBase.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but this method drops it. Callers
      // cannot tell whether the table was already empty.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing the statement after endTransaction puts it back for the next deleteAllBase call.
      // Skipping this release would make later calls compile a new statement each time.
      __preparedStmtOfDeleteAllBase.release(_stmt);
    }
  }

  @Override
  public void deleteAllSearch() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release order as deleteAllBase, here applied to
    // schedule_search.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSearch.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSearch.release(_stmt);
    }
  }

  @Override
  public void deleteAllContents() {
    __db.assertNotSuspendingTransaction();
    // Same pattern as the other deletes, applied to schedule_contents. It runs in its own
    // transaction, separate from any other delete method, so clearing several tables takes several
    // commits.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllContents.release(_stmt);
    }
  }

  @Override
  public void deleteAllRef() {
    __db.assertNotSuspendingTransaction();
    // Same pattern, applied to schedule_booth_relations.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRef.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRef.release(_stmt);
    }
  }

  @Override
  public ScheduleBaseEntity getBaseById(final int contentId) {
    // Binds contentId as the only placeholder and returns the first matching row, or null when
    // none matches. The query has no ORDER BY, so if several rows shared a content_id the one
    // returned would be whichever SQLite yields first.
    final String _sql = "SELECT * FROM schedule_base WHERE content_id=?";
    // acquire takes a query object from Room's shared pool, sized for one argument. It goes back
    // to the pool in finally and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread with no cancellation signal. The returned cursor is
    // owned by this method and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * columns are located by name here, so this read does not depend on column order.
      // getColumnIndexOrThrow throws if a column is missing from the result.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final ScheduleBaseEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return. Callers must
      // therefore handle null rather than an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new ScheduleBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit path, both after a normal
      // return and when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScheduleSearchEntity getSearchById(final int contentId) {
    // Same lookup as getBaseById, against schedule_search. It likewise returns null when no row
    // has this content_id.
    final String _sql = "SELECT * FROM schedule_search WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final ScheduleSearchEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ScheduleSearchEntity();
        // content_id is read with getInt, so it is taken as a 32-bit value on the way back,
        // matching the int parameter used for the lookup.
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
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

  @Override
  public ScheduleContentsEntity getContentsByScheduleId(final int contentId, final int scheduleId,
      final long date) {
    // Selects one schedule_contents row by content id and schedule id, but only while the date
    // lies inside its visibility window. The same date fills the third and fourth placeholders.
    final String _sql = "SELECT * FROM schedule_contents sc WHERE sc.content_id=? AND sc.schedule_id=? "
            + " AND sc.visible_start_date <=?  "
            + " AND sc.visible_end_date >=? ";
    // There are four placeholders, in text order: content id, schedule id, date (against
    // visible_start_date) and date again (against visible_end_date).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, scheduleId);
    _argIndex = 3;
    // Both window bounds are inclusive. With visible_start_date 100 and visible_end_date 200,
    // dates 100 and 200 return the row, while 99 and 201 return null.
    _statement.bindLong(_argIndex, date);
    _argIndex = 4;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All fifteen columns are resolved by name before the first row is read, so a missing column
      // throws before any entity is built.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final ScheduleContentsEntity _result;
      // Only the first row is mapped. With no ORDER BY, the query does not fix which row that is
      // if more than one matches; an empty result returns null.
      if(_cursor.moveToFirst()) {
        _result = new ScheduleContentsEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfTitleKana)) {
          _result.title_kana = null;
        } else {
          _result.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _result.keyword = null;
        } else {
          _result.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _result.start_date = _cursor.getLong(_cursorIndexOfStartDate);
        _result.end_date = _cursor.getLong(_cursorIndexOfEndDate);
        _result.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _result.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _result.output_html = null;
        } else {
          _result.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _result.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _result.image_url = null;
        } else {
          _result.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _result.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        // Any nonzero stored value reads back as true and 0 as false, which mirrors the 1/0
        // written by the insertion adapter.
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _result.pickup = _tmp != 0;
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
  public List<ScheduleContentsEntity> getContentsByScheduleIds(final int contentId,
      final int[] scheduleIds, final long date) {
    // The SQL is assembled at call time because the IN list needs one placeholder per schedule id,
    // so the statement text differs with the array's length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM schedule_contents sc WHERE sc.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND sc.schedule_id IN (");
    // A null array throws NullPointerException here, before any query runs. An empty array
    // produces IN (), which SQLite accepts and which matches no row, so the result is an empty
    // list.
    final int _inputSize = scheduleIds.length;
    // appendPlaceholders writes one ? per id, comma-separated; for example, three ids give ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("   AND sc.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND sc.visible_end_date >=");
    _stringBuilder.append("?");
    // Results sort by start_date, then end_date, both ascending. Rows equal in both come back in
    // no fixed order.
    _stringBuilder.append(" ORDER BY start_date ASC, end_date ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count is content id, plus one per schedule id, plus two copies of the date.
    // With ids {7, 8, 9} that is 1 + 3 + 1 + 1 = 6.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    // Schedule ids fill the consecutive positions starting at 2. With {7, 8, 9}, values 7, 8 and 9
    // land at positions 2, 3 and 4, and the loop leaves the index at 5.
    for (int _item : scheduleIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The index is recomputed from the array length rather than taken from the loop. With three
    // ids the date goes to position 5, and the copy below goes to position 6.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, date);
    _argIndex = 2 + _inputSize + 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      // The list is pre-sized from the cursor's row count. It is returned empty rather than null
      // when nothing matches.
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item_1;
        _item_1 = new ScheduleContentsEntity();
        _item_1.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item_1.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_1.title = null;
        } else {
          _item_1.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfTitleKana)) {
          _item_1.title_kana = null;
        } else {
          _item_1.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item_1.keyword = null;
        } else {
          _item_1.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item_1.start_date = _cursor.getLong(_cursorIndexOfStartDate);
        _item_1.end_date = _cursor.getLong(_cursorIndexOfEndDate);
        _item_1.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item_1.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item_1.output_html = null;
        } else {
          _item_1.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _item_1.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item_1.image_url = null;
        } else {
          _item_1.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item_1.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item_1.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item_1.pickup = _tmp != 0;
        // One entity is added per cursor row. There is no GROUP BY here, so a repeated id in
        // scheduleIds matches only once, because IN tests membership.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleContentsEntity> getContentsByContentId(final int contentId, final long date) {
    // Returns every row for the content id whose visibility window contains the date, ordered by
    // start then end. The date fills placeholders 2 and 3.
    final String _sql = "SELECT sc.* FROM schedule_contents sc WHERE sc.content_id=?  "
            + " AND sc.visible_start_date <=?  "
            + " AND sc.visible_end_date >=? ORDER BY start_date ASC, end_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Unlike the lookups above, this method reads columns by ordinal rather than by name.
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item;
        _item = new ScheduleContentsEntity();
        // The ordinals assume sc.* returns schedule_contents columns in the order content_id,
        // schedule_id, title, title_kana, keyword, start_date, end_date, visible_start_date,
        // visible_end_date, output_html, place_id, image_url, updated_at, pickup_priority and
        // pickup. A change to the table's column order must be mirrored here.
        _item.content_id = _cursor.getInt(0);
        _item.schedule_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.title_kana = null;
        } else {
          _item.title_kana = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(4);
        }
        // Ordinals 5 through 8 are the four date columns, read as longs. Ordinal 10 is place_id,
        // read as an int.
        _item.start_date = _cursor.getLong(5);
        _item.end_date = _cursor.getLong(6);
        _item.visible_start_date = _cursor.getLong(7);
        _item.visible_end_date = _cursor.getLong(8);
        if (_cursor.isNull(9)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(9);
        }
        _item.place_id = _cursor.getInt(10);
        if (_cursor.isNull(11)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(11);
        }
        _item.updated_at = _cursor.getLong(12);
        _item.pickup_priority = _cursor.getInt(13);
        final int _tmp;
        _tmp = _cursor.getInt(14);
        _item.pickup = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleContentsEntity> getContentsByDivisionId(final int divisionId,
      final int contentId, final long date) {
    // The LEFT JOIN keeps the schedule row alone, but the WHERE test on dr.division_id drops rows
    // with no matching division_ref. NULL = ? is never true, so only schedules linked to the
    // division remain. No GROUP BY follows, so a schedule linked to this division by more than one
    // division_ref row appears once per such row.
    final String _sql = "SELECT sc.* FROM schedule_contents sc LEFT JOIN division_ref dr "
            + "    ON dr.content_id=sc.content_id AND dr.detail_id=sc.schedule_id WHERE sc.content_id=? "
            + " AND dr.division_id=?  "
            + " AND sc.visible_start_date <=?  "
            + " AND sc.visible_end_date >=? ORDER BY start_date ASC, end_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Positions follow the SQL text, not the Java parameter order. contentId is bound at 1 and
    // divisionId at 2, even though divisionId comes first in the signature.
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, divisionId);
    _argIndex = 3;
    // The same date fills both visibility placeholders, 3 and 4, so the window check is inclusive
    // at both ends.
    _statement.bindLong(_argIndex, date);
    _argIndex = 4;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item;
        _item = new ScheduleContentsEntity();
        // These reads are ordinal, like getContentsByContentId, and they rely on sc.* being the
        // only selected columns. Selecting joined columns as well would shift every index.
        _item.content_id = _cursor.getInt(0);
        _item.schedule_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.title_kana = null;
        } else {
          _item.title_kana = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(4);
        }
        _item.start_date = _cursor.getLong(5);
        _item.end_date = _cursor.getLong(6);
        _item.visible_start_date = _cursor.getLong(7);
        _item.visible_end_date = _cursor.getLong(8);
        if (_cursor.isNull(9)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(9);
        }
        _item.place_id = _cursor.getInt(10);
        if (_cursor.isNull(11)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(11);
        }
        _item.updated_at = _cursor.getLong(12);
        _item.pickup_priority = _cursor.getInt(13);
        final int _tmp;
        _tmp = _cursor.getInt(14);
        _item.pickup = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleContentsEntity> getContentsByPlaceId(final int contentId,
      final int[] placeIds, final long date) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins place on place_id and keeps only rows whose joined place_id is in the given list. A
    // schedule whose place_id has no row in place gets a NULL p.place_id and is filtered out.
    _stringBuilder.append("SELECT sc.* FROM schedule_contents sc LEFT JOIN place p "
            + "    ON p.place_id=sc.place_id WHERE sc.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND p.place_id IN(");
    // A null array throws NullPointerException. An empty array produces IN (), which matches
    // nothing, and the method returns an empty list.
    final int _inputSize = placeIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("   AND sc.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND sc.visible_end_date >=");
    _stringBuilder.append("?");
    // GROUP BY sc.schedule_id leaves one row per schedule_id. SQLite fills the bare sc.* columns
    // from one row of each group, which collapses any duplicates the join produces.
    _stringBuilder.append(" GROUP BY sc.schedule_id ORDER BY start_date ASC, end_date ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count is 1 + number of place ids + 2 dates. Two place ids give 4 placeholders,
    // and the dates go to positions 4 and 5.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    // Place ids take positions 2 through 1 + n, in array order. Array order has no effect on the
    // result, since IN only tests membership.
    for (int _item : placeIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // With n place ids, the date is bound at 2 + n and again at 3 + n.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, date);
    _argIndex = 2 + _inputSize + 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item_1;
        _item_1 = new ScheduleContentsEntity();
        _item_1.content_id = _cursor.getInt(0);
        _item_1.schedule_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item_1.title = null;
        } else {
          _item_1.title = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item_1.title_kana = null;
        } else {
          _item_1.title_kana = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item_1.keyword = null;
        } else {
          _item_1.keyword = _cursor.getString(4);
        }
        _item_1.start_date = _cursor.getLong(5);
        _item_1.end_date = _cursor.getLong(6);
        _item_1.visible_start_date = _cursor.getLong(7);
        _item_1.visible_end_date = _cursor.getLong(8);
        if (_cursor.isNull(9)) {
          _item_1.output_html = null;
        } else {
          _item_1.output_html = _cursor.getString(9);
        }
        _item_1.place_id = _cursor.getInt(10);
        if (_cursor.isNull(11)) {
          _item_1.image_url = null;
        } else {
          _item_1.image_url = _cursor.getString(11);
        }
        _item_1.updated_at = _cursor.getLong(12);
        _item_1.pickup_priority = _cursor.getInt(13);
        final int _tmp;
        _tmp = _cursor.getInt(14);
        _item_1.pickup = _tmp != 0;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleContentsEntity> getContentsByPlaceId(final int divisionId,
      final int contentId, final int[] placeIds, final long date) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins both place and division_ref. The placeholder order in the finished text is content id,
    // the place ids, division id, and then the date twice.
    _stringBuilder.append("SELECT sc.* FROM schedule_contents sc LEFT JOIN place p "
            + "    ON p.place_id=sc.place_id"
            + " LEFT JOIN division_ref dr "
            + "    ON dr.content_id=sc.content_id AND dr.detail_id=sc.schedule_id WHERE sc.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND p.place_id IN(");
    // As in the overload without division, a null array throws and an empty one yields IN (),
    // which matches nothing.
    final int _inputSize = placeIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("  AND dr.division_id=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND sc.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND sc.visible_end_date >=");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY sc.schedule_id ORDER BY start_date ASC, end_date ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count is 1 + n + 3. With place ids {4, 5}, content id sits at 1, places at 2
    // and 3, the division at 4, and the dates at 5 and 6, for 6 in all.
    final int _argCount = 1 + _inputSize + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    for (int _item : placeIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // divisionId is bound after the place ids because its placeholder follows the IN list in the
    // text, even though it is the first Java parameter.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, divisionId);
    _argIndex = 2 + _inputSize + 1;
    _statement.bindLong(_argIndex, date);
    // The last date copy goes to 2 + n + 2, which is 6 when two place ids are given.
    _argIndex = 2 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item_1;
        _item_1 = new ScheduleContentsEntity();
        // Rows are mapped by ordinal, exactly as in the other sc.* readers. GROUP BY
        // sc.schedule_id has already reduced the result to one row per schedule_id.
        _item_1.content_id = _cursor.getInt(0);
        _item_1.schedule_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item_1.title = null;
        } else {
          _item_1.title = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item_1.title_kana = null;
        } else {
          _item_1.title_kana = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item_1.keyword = null;
        } else {
          _item_1.keyword = _cursor.getString(4);
        }
        _item_1.start_date = _cursor.getLong(5);
        _item_1.end_date = _cursor.getLong(6);
        _item_1.visible_start_date = _cursor.getLong(7);
        _item_1.visible_end_date = _cursor.getLong(8);
        if (_cursor.isNull(9)) {
          _item_1.output_html = null;
        } else {
          _item_1.output_html = _cursor.getString(9);
        }
        _item_1.place_id = _cursor.getInt(10);
        if (_cursor.isNull(11)) {
          _item_1.image_url = null;
        } else {
          _item_1.image_url = _cursor.getString(11);
        }
        _item_1.updated_at = _cursor.getLong(12);
        _item_1.pickup_priority = _cursor.getInt(13);
        final int _tmp;
        _tmp = _cursor.getInt(14);
        _item_1.pickup = _tmp != 0;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleContentsEntity> getContentsByDay(final int divisionId, final int contentId,
      final long dayStart, final long visibleDate) {
    // Two separate dates are used. dayStart bounds start_date, while visibleDate checks the
    // visibility window. BETWEEN is inclusive at both ends, so start_date must fall in dayStart
    // through dayStart + 86399999; with dayStart 0, start_date 86399999 is included and 86400000
    // is not.
    final String _sql = "SELECT sc.* FROM schedule_contents sc LEFT JOIN place p "
            + "    ON p.place_id=sc.place_id LEFT JOIN division_ref dr "
            + "    ON dr.content_id=sc.content_id AND dr.detail_id=sc.schedule_id WHERE sc.content_id=?"
            + " AND sc.start_date between ? AND (? + 86399999) "
            + " AND dr.division_id=?  "
            + " AND sc.visible_start_date <=?  "
            + " AND sc.visible_end_date >=? GROUP BY sc.schedule_id ORDER BY start_date ASC, end_date ASC";
    // The six placeholders are, in order: content id, dayStart, dayStart (inside the upper bound
    // sum), division id, visibleDate and visibleDate.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    // dayStart fills both the lower bound and the base of the upper-bound sum, so both ends of the
    // BETWEEN move together with it.
    _statement.bindLong(_argIndex, dayStart);
    _argIndex = 3;
    _statement.bindLong(_argIndex, dayStart);
    _argIndex = 4;
    // Unlike the other division-filtered lists, here the division id comes after the day range,
    // because the SQL tests it after the BETWEEN.
    _statement.bindLong(_argIndex, divisionId);
    _argIndex = 5;
    // visibleDate fills positions 5 and 6, for visible_start_date <= visibleDate <=
    // visible_end_date.
    _statement.bindLong(_argIndex, visibleDate);
    _argIndex = 6;
    _statement.bindLong(_argIndex, visibleDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The joined place table is not filtered on in this query. GROUP BY sc.schedule_id folds any
      // rows the two joins multiply back to one per schedule_id before they reach this loop.
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item;
        _item = new ScheduleContentsEntity();
        _item.content_id = _cursor.getInt(0);
        _item.schedule_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.title_kana = null;
        } else {
          _item.title_kana = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(4);
        }
        _item.start_date = _cursor.getLong(5);
        _item.end_date = _cursor.getLong(6);
        _item.visible_start_date = _cursor.getLong(7);
        _item.visible_end_date = _cursor.getLong(8);
        if (_cursor.isNull(9)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(9);
        }
        _item.place_id = _cursor.getInt(10);
        if (_cursor.isNull(11)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(11);
        }
        _item.updated_at = _cursor.getLong(12);
        _item.pickup_priority = _cursor.getInt(13);
        final int _tmp;
        _tmp = _cursor.getInt(14);
        _item.pickup = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleContentsEntity> getContentsByDay(final int contentId, final long dayStart,
      final long visibleDate) {
    // Same day window as the division overload, without the division_ref join. The place join is
    // kept and GROUP BY again leaves one row per schedule_id.
    final String _sql = "SELECT sc.* FROM schedule_contents sc LEFT JOIN place p "
            + "    ON p.place_id=sc.place_id WHERE sc.content_id=?"
            + " AND sc.start_date between ? AND (? + 86399999)  "
            + " AND sc.visible_start_date <=?  "
            + " AND sc.visible_end_date >=? GROUP BY sc.schedule_id ORDER BY start_date ASC, end_date ASC";
    // There are five placeholders: content id, dayStart twice for the range, and visibleDate twice
    // for the window.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dayStart);
    _argIndex = 3;
    _statement.bindLong(_argIndex, dayStart);
    _argIndex = 4;
    // visibleDate goes to positions 4 and 5 here, one earlier than in the division overload,
    // because there is no division placeholder.
    _statement.bindLong(_argIndex, visibleDate);
    _argIndex = 5;
    _statement.bindLong(_argIndex, visibleDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item;
        _item = new ScheduleContentsEntity();
        _item.content_id = _cursor.getInt(0);
        _item.schedule_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.title_kana = null;
        } else {
          _item.title_kana = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(4);
        }
        _item.start_date = _cursor.getLong(5);
        _item.end_date = _cursor.getLong(6);
        _item.visible_start_date = _cursor.getLong(7);
        _item.visible_end_date = _cursor.getLong(8);
        if (_cursor.isNull(9)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(9);
        }
        _item.place_id = _cursor.getInt(10);
        if (_cursor.isNull(11)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(11);
        }
        _item.updated_at = _cursor.getLong(12);
        _item.pickup_priority = _cursor.getInt(13);
        final int _tmp;
        _tmp = _cursor.getInt(14);
        _item.pickup = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleContentsEntity> getContentsByKeyword(final int divisionId,
      final int contentId, final String keyword, final long date) {
    // Matches the keyword as a substring of title, title_kana or keyword. The text is wrapped as
    // '%' || ? || '%', so the bound value is never edited in Java. Any % or _ inside the keyword
    // acts as a LIKE wildcard, because nothing escapes it.
    final String _sql = "SELECT sc.* FROM schedule_contents sc LEFT JOIN division_ref dr "
            + "    ON dr.content_id=sc.content_id AND dr.detail_id=sc.schedule_id WHERE sc.content_id=? "
            + " AND dr.division_id=?  "
            + " AND sc.visible_start_date <=?  "
            + " AND sc.visible_end_date >=? "
            + "  AND (title LIKE '%' || ? || '%' OR title_kana LIKE '%' || ? || '%' OR keyword LIKE '%' || ? || '%') GROUP BY schedule_id ORDER BY start_date ASC, end_date ASC";
    // The seven placeholders are content id, division id, date, date, and the keyword three times,
    // once for each column tested.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, divisionId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, date);
    _argIndex = 4;
    _statement.bindLong(_argIndex, date);
    _argIndex = 5;
    // A null keyword is bound as NULL. Concatenating NULL yields NULL, so each LIKE is NULL and no
    // row passes. An empty keyword instead gives '%%', which matches any row where at least one of
    // the three columns is not NULL.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The keyword is bound separately at 5, 6 and 7, because each LIKE has its own placeholder and
    // SQLite does not reuse a value across plain ? markers.
    _argIndex = 6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 7;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Rows come back one per schedule_id thanks to GROUP BY schedule_id. A schedule matching on
      // several columns, or through several division_ref rows, still appears once.
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item;
        _item = new ScheduleContentsEntity();
        _item.content_id = _cursor.getInt(0);
        _item.schedule_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.title_kana = null;
        } else {
          _item.title_kana = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(4);
        }
        _item.start_date = _cursor.getLong(5);
        _item.end_date = _cursor.getLong(6);
        _item.visible_start_date = _cursor.getLong(7);
        _item.visible_end_date = _cursor.getLong(8);
        if (_cursor.isNull(9)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(9);
        }
        _item.place_id = _cursor.getInt(10);
        if (_cursor.isNull(11)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(11);
        }
        _item.updated_at = _cursor.getLong(12);
        _item.pickup_priority = _cursor.getInt(13);
        final int _tmp;
        _tmp = _cursor.getInt(14);
        _item.pickup = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleContentsEntity> getContentsByKeyword(final int contentId,
      final String keyword, final long date) {
    // Same three-column substring match as the division overload, without the division_ref join.
    final String _sql = "SELECT sc.* FROM schedule_contents sc WHERE sc.content_id=?  "
            + " AND sc.visible_start_date <=?  "
            + " AND sc.visible_end_date >=? "
            + "  AND (title LIKE '%' || ? || '%' OR title_kana LIKE '%' || ? || '%' OR keyword LIKE '%' || ? || '%') GROUP BY schedule_id ORDER BY start_date ASC, end_date ASC";
    // There are six placeholders: content id, the date twice, then the keyword at 4, 5 and 6.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    _statement.bindLong(_argIndex, date);
    _argIndex = 4;
    // As above, a null keyword makes every LIKE NULL and the method returns an empty list, not an
    // error.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 5;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Results follow start_date, then end_date, with one row per schedule_id.
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item;
        _item = new ScheduleContentsEntity();
        _item.content_id = _cursor.getInt(0);
        _item.schedule_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.title_kana = null;
        } else {
          _item.title_kana = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(4);
        }
        _item.start_date = _cursor.getLong(5);
        _item.end_date = _cursor.getLong(6);
        _item.visible_start_date = _cursor.getLong(7);
        _item.visible_end_date = _cursor.getLong(8);
        if (_cursor.isNull(9)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(9);
        }
        _item.place_id = _cursor.getInt(10);
        if (_cursor.isNull(11)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(11);
        }
        _item.updated_at = _cursor.getLong(12);
        _item.pickup_priority = _cursor.getInt(13);
        final int _tmp;
        _tmp = _cursor.getInt(14);
        _item.pickup = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TagCountModel> getCountContentsByPlaceId(final int divisionId, final int contentId,
      final int[] placeIds, final long date) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Counts rows per place. Place rows with no matching schedule_contents, or no division_ref row
    // for the division, are dropped by the WHERE tests on those joined columns, since NULL never
    // equals a bound value. Places therefore never appear with a count of 0.
    _stringBuilder.append("SELECT place.place_id id, place.name name, count(*) count FROM place "
            + "LEFT JOIN schedule_contents"
            + "    ON place.place_id = schedule_contents.place_id"
            + " LEFT JOIN division_ref"
            + "    ON division_ref.detail_id = schedule_contents.schedule_id AND division_ref.content_id = schedule_contents.content_id WHERE schedule_contents.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND division_ref.division_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND place.place_id IN(");
    // A null array throws. An empty array gives IN (), so no place qualifies and the list is
    // empty.
    final int _inputSize = placeIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("    AND schedule_contents.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("    AND schedule_contents.visible_end_date >=");
    _stringBuilder.append("?");
    // The grouping is by place id and name, and the order is by place.priority ascending. count(*)
    // counts joined rows, so a schedule reached through two division_ref rows with the same
    // division id counts twice.
    _stringBuilder.append(" GROUP BY place.place_id, place.name ORDER BY place.priority ASC");
    final String _sql = _stringBuilder.toString();
    // There are four fixed placeholders plus one per place id. With two place ids the count is 1 +
    // 1 + 2 + 1 + 1 = 6.
    final int _argCount = 1 + 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    // Here the division id comes second, at position 2, because its test precedes the IN list in
    // the text. This differs from getContentsByPlaceId, where it follows the list.
    _statement.bindLong(_argIndex, divisionId);
    _argIndex = 3;
    // Place ids start at position 3. With {4, 5} they take positions 3 and 4, and the dates then
    // go to 5 and 6.
    for (int _item : placeIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3 + _inputSize + 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TagCountModel> _result = new ArrayList<TagCountModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagCountModel _item_1;
        _item_1 = new TagCountModel();
        // The ordinals 0, 1 and 2 match the SELECT aliases id, name and count. name may be NULL in
        // place and is kept as null.
        _item_1.id = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(1);
        }
        _item_1.count = _cursor.getInt(2);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TagCountModel> getCountContentsByPlaceId(final int contentId, final int[] placeIds,
      final long date) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same per-place count as the division overload, without the division_ref join. Places with no
    // visible schedule for the content id do not appear.
    _stringBuilder.append("SELECT place.place_id id, place.name name, count(*) count FROM place "
            + "LEFT JOIN schedule_contents"
            + "    ON place.place_id = schedule_contents.place_id WHERE schedule_contents.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND place.place_id IN(");
    final int _inputSize = placeIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("    AND schedule_contents.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("    AND schedule_contents.visible_end_date >=");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY place.place_id, place.name ORDER BY place.priority ASC");
    final String _sql = _stringBuilder.toString();
    // With n place ids the count is n + 3. For two place ids, contentId is at 1, places at 2 and
    // 3, and the date at 4 and 5.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    for (int _item : placeIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The date positions are computed from n, not from the loop index, so they stay correct for
    // any array length including 0.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, date);
    _argIndex = 2 + _inputSize + 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TagCountModel> _result = new ArrayList<TagCountModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagCountModel _item_1;
        _item_1 = new TagCountModel();
        _item_1.id = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(1);
        }
        // count is taken from the count(*) column as an int and is at least 1 for any place that
        // appears.
        _item_1.count = _cursor.getInt(2);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TagCountModel getAllCountContents(final int divisionId, final int contentId,
      final long date) {
    // An aggregate without GROUP BY returns exactly one row, even when nothing matches, in which
    // case count is 0. id and name are selected as NULL literals, so only count carries data.
    final String _sql = "SELECT null id, null name, count(*) count FROM schedule_contents sc "
            + "LEFT JOIN division_ref dr "
            + "    ON dr.content_id=sc.content_id AND dr.detail_id=sc.schedule_id WHERE sc.content_id=? "
            + " AND dr.division_id=?  "
            + " AND sc.visible_start_date <=?  "
            + " AND sc.visible_end_date >=? ";
    // The four placeholders are content id, division id and the date twice. As in the list
    // queries, the LEFT JOIN with the dr.division_id test keeps only schedules linked to the
    // division.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, divisionId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, date);
    _argIndex = 4;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TagCountModel _result;
      // Because the aggregate always yields one row, moveToFirst succeeds whenever the query runs,
      // and the null branch below is reached only for an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = new TagCountModel();
        _result.id = _cursor.getInt(0);
        // name comes from a NULL literal in the SELECT, so this takes the null branch and the
        // returned name is null.
        if (_cursor.isNull(1)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(1);
        }
        _result.count = _cursor.getInt(2);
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
  public TagCountModel getAllCountContents(final int contentId, final long date) {
    // Counts every schedule_contents row for the content id whose visibility window contains the
    // date. It returns one row with count 0 when none qualify.
    final String _sql = "SELECT null id, null name, count(*) count FROM schedule_contents sc WHERE sc.content_id=?  "
            + " AND sc.visible_start_date <=?  "
            + " AND sc.visible_end_date >=? ";
    // There are three placeholders: content id, then the date for each window bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TagCountModel _result;
      if(_cursor.moveToFirst()) {
        _result = new TagCountModel();
        _result.id = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(1);
        }
        // count is the total number of matching rows. There is no GROUP BY, so repeated
        // schedule_ids are each counted.
        _result.count = _cursor.getInt(2);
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
  public List<ScheduleContentsEntity> getContentsByCategoryIds(final int contentId,
      final int[] categoryIds, final long date) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins category_ref on content id and on detail_id matching schedule_id, then keeps rows
    // whose category is in the list. A schedule with no category_ref row has a NULL category_id
    // and is dropped.
    _stringBuilder.append("SELECT sc.*FROM schedule_contents sc LEFT JOIN category_ref cr "
            + "    ON cr.content_id=sc.content_id AND cr.detail_id = sc.schedule_id WHERE sc.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND cr.category_id IN (");
    // A null array throws. An empty array gives IN (), and the result is an empty list.
    final int _inputSize = categoryIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("   AND sc.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND sc.visible_end_date >=");
    _stringBuilder.append("?");
    // GROUP BY schedule_id returns a schedule once even when it belongs to several of the
    // requested categories. The order is by title_kana ascending, where SQLite sorts NULL first;
    // ties have no fixed order.
    _stringBuilder.append(" GROUP BY schedule_id ORDER BY title_kana");
    final String _sql = _stringBuilder.toString();
    // The count is 1 + n + 2. With categories {1, 2} the placeholders are the content id at 1,
    // categories at 2 and 3, and the date at 4 and 5.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    for (int _item : categoryIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // With n categories, the first date copy goes to 2 + n and the second to 3 + n.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, date);
    _argIndex = 2 + _inputSize + 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item_1;
        _item_1 = new ScheduleContentsEntity();
        // This is an ordinal read of sc.*, relying on the same column order as the other readers.
        _item_1.content_id = _cursor.getInt(0);
        _item_1.schedule_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item_1.title = null;
        } else {
          _item_1.title = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item_1.title_kana = null;
        } else {
          _item_1.title_kana = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item_1.keyword = null;
        } else {
          _item_1.keyword = _cursor.getString(4);
        }
        _item_1.start_date = _cursor.getLong(5);
        _item_1.end_date = _cursor.getLong(6);
        _item_1.visible_start_date = _cursor.getLong(7);
        _item_1.visible_end_date = _cursor.getLong(8);
        if (_cursor.isNull(9)) {
          _item_1.output_html = null;
        } else {
          _item_1.output_html = _cursor.getString(9);
        }
        _item_1.place_id = _cursor.getInt(10);
        if (_cursor.isNull(11)) {
          _item_1.image_url = null;
        } else {
          _item_1.image_url = _cursor.getString(11);
        }
        _item_1.updated_at = _cursor.getLong(12);
        _item_1.pickup_priority = _cursor.getInt(13);
        final int _tmp;
        _tmp = _cursor.getInt(14);
        _item_1.pickup = _tmp != 0;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleContentsEntity> getContentsByCategoryIds(final int divisionId,
      final int contentId, final int[] categoryIds, final long date) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Adds the division_ref join to the category query. The finished text orders its placeholders
    // as content id, category ids, division id, then the date twice.
    _stringBuilder.append("SELECT sc.*FROM schedule_contents sc LEFT JOIN category_ref cr "
            + "    ON cr.content_id=sc.content_id AND cr.detail_id = sc.schedule_id"
            + " LEFT JOIN division_ref dr "
            + "    ON dr.content_id=sc.content_id AND dr.detail_id=sc.schedule_id WHERE sc.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND cr.category_id IN (");
    final int _inputSize = categoryIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("  AND dr.division_id=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND sc.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND sc.visible_end_date >=");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY schedule_id ORDER BY title_kana");
    final String _sql = _stringBuilder.toString();
    // The count is 1 + n + 3. With three categories, they take positions 2 to 4, the division
    // takes 5 and the dates 6 and 7, for 7 in all.
    final int _argCount = 1 + _inputSize + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    for (int _item : categoryIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The division id is bound after the category ids because its placeholder follows the IN list.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, divisionId);
    _argIndex = 2 + _inputSize + 1;
    _statement.bindLong(_argIndex, date);
    // The final date copy lands at 2 + n + 2, which is 7 for three categories.
    _argIndex = 2 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Results have one row per schedule_id, ordered by title_kana, and the list is empty rather
      // than null when nothing qualifies.
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item_1;
        _item_1 = new ScheduleContentsEntity();
        _item_1.content_id = _cursor.getInt(0);
        _item_1.schedule_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item_1.title = null;
        } else {
          _item_1.title = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item_1.title_kana = null;
        } else {
          _item_1.title_kana = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item_1.keyword = null;
        } else {
          _item_1.keyword = _cursor.getString(4);
        }
        _item_1.start_date = _cursor.getLong(5);
        _item_1.end_date = _cursor.getLong(6);
        _item_1.visible_start_date = _cursor.getLong(7);
        _item_1.visible_end_date = _cursor.getLong(8);
        if (_cursor.isNull(9)) {
          _item_1.output_html = null;
        } else {
          _item_1.output_html = _cursor.getString(9);
        }
        _item_1.place_id = _cursor.getInt(10);
        if (_cursor.isNull(11)) {
          _item_1.image_url = null;
        } else {
          _item_1.image_url = _cursor.getString(11);
        }
        _item_1.updated_at = _cursor.getLong(12);
        _item_1.pickup_priority = _cursor.getInt(13);
        final int _tmp;
        _tmp = _cursor.getInt(14);
        _item_1.pickup = _tmp != 0;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleContentsEntity> getPickupContents(final int contentId, final long date) {
    // Returns only rows with pickup stored as 1, which is what the insertion adapter writes for
    // true. A row holding any other nonzero value would read back as true elsewhere but would not
    // appear here.
    final String _sql = "SELECT sc.* FROM schedule_contents sc WHERE sc.content_id=?  "
            + " AND sc.visible_start_date <=?  "
            + " AND sc.visible_end_date >=?  "
            + " AND sc.pickup = 1 ORDER BY pickup_priority, schedule_id";
    // There are three placeholders: content id, then the date for each visibility bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item;
        _item = new ScheduleContentsEntity();
        _item.content_id = _cursor.getInt(0);
        _item.schedule_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.title_kana = null;
        } else {
          _item.title_kana = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(4);
        }
        _item.start_date = _cursor.getLong(5);
        _item.end_date = _cursor.getLong(6);
        _item.visible_start_date = _cursor.getLong(7);
        _item.visible_end_date = _cursor.getLong(8);
        if (_cursor.isNull(9)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(9);
        }
        _item.place_id = _cursor.getInt(10);
        if (_cursor.isNull(11)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(11);
        }
        _item.updated_at = _cursor.getLong(12);
        _item.pickup_priority = _cursor.getInt(13);
        final int _tmp;
        _tmp = _cursor.getInt(14);
        _item.pickup = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleContentsEntity> getPickupContents(final int divisionId, final int contentId,
      final long date) {
    // This is the pickup list restricted to one division. The dr.division_id test drops schedules
    // with no division_ref row for it.
    final String _sql = "SELECT sc.* FROM schedule_contents sc LEFT JOIN division_ref dr "
            + "    ON dr.content_id=sc.content_id AND dr.detail_id=sc.schedule_id WHERE sc.content_id=? "
            + " AND dr.division_id=?  "
            + " AND sc.visible_start_date <=?  "
            + " AND sc.visible_end_date >=?  "
            + " AND sc.pickup = 1 ORDER BY pickup_priority, schedule_id";
    // The four placeholders are content id, division id and the date twice. The Java parameter
    // order (division first) is not the binding order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, divisionId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, date);
    _argIndex = 4;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // There is no GROUP BY here, so a schedule linked to this division through more than one
      // division_ref row appears once per link.
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item;
        _item = new ScheduleContentsEntity();
        _item.content_id = _cursor.getInt(0);
        _item.schedule_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.title_kana = null;
        } else {
          _item.title_kana = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(4);
        }
        _item.start_date = _cursor.getLong(5);
        _item.end_date = _cursor.getLong(6);
        _item.visible_start_date = _cursor.getLong(7);
        _item.visible_end_date = _cursor.getLong(8);
        if (_cursor.isNull(9)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(9);
        }
        _item.place_id = _cursor.getInt(10);
        if (_cursor.isNull(11)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(11);
        }
        _item.updated_at = _cursor.getLong(12);
        _item.pickup_priority = _cursor.getInt(13);
        final int _tmp;
        _tmp = _cursor.getInt(14);
        _item.pickup = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleBoothRefEntity> getRef(final int scheduleId) {
    // Returns every booth link stored for the schedule id. Columns are read by name, and the list
    // is empty when the schedule has none.
    final String _sql = "SELECT * FROM schedule_booth_relations WHERE schedule_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scheduleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      // The list is pre-sized from the cursor count. Each row becomes one entity holding the
      // schedule id and booth id.
      final List<ScheduleBoothRefEntity> _result = new ArrayList<ScheduleBoothRefEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleBoothRefEntity _item;
        _item = new ScheduleBoothRefEntity();
        _item.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, reporting that none of the queries here depend on a type converter.
  // Every column is read or bound as a primitive, a String or the 1/0 pickup flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
