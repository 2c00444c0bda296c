/*
 * Persists ticket-list rows in ticket_list on a RoomDatabase and reads one row back by content id.
 * The constructor builds an insert-or-replace adapter, a delete adapter keyed on content_id and a
 * shared delete-all statement, and each write method runs its helper inside its own transaction.
 * Two fields without a direct column type are mapped on both paths: ticket_large_categories passes
 * through a TicketLargeCategoryConverter as a string, and checkin_period_visible is stored as 1 or
 * 0. getByContentId closes its cursor and releases its pooled query before returning.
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

import jp.co.calsazo.eventos.common.typeconverters.TicketLargeCategoryConverter;
import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;

public final class TicketListDao_Impl implements TicketListDao {
  /**
   * This one converter instance belongs to this DAO and serves both the insert binding and the
   * read mapping.
   */
  private final TicketLargeCategoryConverter __ticketLargeCategoryConverter = new TicketLargeCategoryConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TicketListEntity> __insertionAdapterOfTicketListEntity;

  private final EntityDeletionOrUpdateAdapter<TicketListEntity> __deletionAdapterOfTicketListEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TicketListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind indexes follow the column list: 1 content_id, 2 title, 3 my_ticket_title, 4
    // ticket_large_categories, 5 checkin_period_visible. Reordering the columns in the SQL means
    // moving these bind calls with them.
    this.__insertionAdapterOfTicketListEntity = new EntityInsertionAdapter<TicketListEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ticket_list` (`content_id`,`title`,`my_ticket_title`,`ticket_large_categories`,`checkin_period_visible`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketListEntity value) {
        stmt.bindLong(1, value.content_id);
        // Each absent string is bound as SQL NULL, and the read path restores such columns as
        // null.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.my_ticket_title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.my_ticket_title);
        }
        final String _tmp;
        // The converter's from method serializes the category list, and if it returns null, column
        // 4 becomes SQL NULL.
        _tmp = __ticketLargeCategoryConverter.from(value.ticket_large_categories);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1;
        // true is written as 1 and false as 0.
        _tmp_1 = value.checkin_period_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    // Only content_id is bound, so a stored row with that content_id is deleted whatever its other
    // fields hold.
    this.__deletionAdapterOfTicketListEntity = new EntityDeletionOrUpdateAdapter<TicketListEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ticket_list` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketListEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ticket_list";
        return _query;
      }
    };
  }

  @Override
  public void insert(TicketListEntity ticketList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketListEntity.insert(ticketList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TicketListEntity ticketList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTicketListEntity.handle(ticketList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns for reuse even when the delete fails.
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
  public TicketListEntity getByContentId(int contentId) {
    final String _sql = "SELECT * FROM ticket_list WHERE content_id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the named column is missing from the result, so a renamed column
      // fails here instead of mapping the wrong data.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMyTicketTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "my_ticket_title");
      final int _cursorIndexOfTicketLargeCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_large_categories");
      final int _cursorIndexOfCheckinPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_visible");
      final TicketListEntity _result;
      // With LIMIT 1 at most one row is mapped, and an id with no row returns null.
      if(_cursor.moveToFirst()) {
        _result = new TicketListEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMyTicketTitle)) {
          _result.my_ticket_title = null;
        } else {
          _result.my_ticket_title = _cursor.getString(_cursorIndexOfMyTicketTitle);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketLargeCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketLargeCategories);
        }
        // The converter's to method receives null when the column is NULL.
        _result.ticket_large_categories = __ticketLargeCategoryConverter.to(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCheckinPeriodVisible);
        // Any non-zero stored value reads back as true.
        _result.checkin_period_visible = _tmp_1 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
