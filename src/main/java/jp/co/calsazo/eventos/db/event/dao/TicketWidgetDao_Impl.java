/*
 * Stores and reads rows of the ticket_widget table through a RoomDatabase. An insertion adapter
 * writes all nine columns with INSERT OR REPLACE, a deletion adapter removes rows by content_id,
 * and a shared statement empties the table. getByContentId maps at most one row back into a
 * TicketWidgetEntity. Each write runs in its own transaction, ended in a finally block, so an
 * exception rolls that write back. Boolean flags are written as 1 or 0 and read back as true for
 * any nonzero value.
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

import jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketWidgetDao_Impl implements TicketWidgetDao {
  // The database that every adapter and statement below is bound to; its transactions wrap each
  // write.
  private final RoomDatabase __db;

  // Backs insert; OR REPLACE makes a row that conflicts with a stored one replace it instead of
  // failing the insert.
  private final EntityInsertionAdapter<TicketWidgetEntity> __insertionAdapterOfTicketWidgetEntity;

  // Backs delete; only the entity's content_id is bound, so its other fields have no effect on
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<TicketWidgetEntity> __deletionAdapterOfTicketWidgetEntity;

  // One compiled statement reused by every deleteAll call, so each acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TicketWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketWidgetEntity = new EntityInsertionAdapter<TicketWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 9 used in bind below; changing one
        // without the other stores values in the wrong columns.
        return "INSERT OR REPLACE INTO `ticket_widget` (`content_id`,`header_visible`,`number_of_display`,`image_visible`,`price_visible`,`status_visible`,`my_ticket_image_visible`,`my_ticket_price_visible`,`my_ticket_status_visible`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so true is bound as 1 and false as 0; for example
        // header_visible true binds 1 at index 2.
        _tmp = value.header_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.number_of_display);
        final int _tmp_1;
        _tmp_1 = value.image_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.price_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.status_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.my_ticket_image_visible ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.my_ticket_price_visible ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.my_ticket_status_visible ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
      }
    };
    this.__deletionAdapterOfTicketWidgetEntity = new EntityDeletionOrUpdateAdapter<TicketWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ticket_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ticket_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(TicketWidgetEntity table) {
    // Rejects the call if a suspending transaction is active on this database, where this blocking
    // call could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the insert back.
      __insertionAdapterOfTicketWidgetEntity.insert(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TicketWidgetEntity table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the content_id delete for this one entity; an entity with no matching row
      // changes nothing.
      __deletionAdapterOfTicketWidgetEntity.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement goes back to reuse even when the delete throws.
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
  public TicketWidgetEntity getByContentId(int contentId) {
    // limit 1 reads at most one row, so moveToFirst alone decides between an entity and null.
    final String _sql = "SELECT * FROM ticket_widget WHERE content_id=? limit 1";
    // Takes a pooled query with one argument slot, filled with contentId below and released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result, so a schema mismatch fails
      // here before any row is read.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfPriceVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "price_visible");
      final int _cursorIndexOfStatusVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "status_visible");
      final int _cursorIndexOfMyTicketImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "my_ticket_image_visible");
      final int _cursorIndexOfMyTicketPriceVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "my_ticket_price_visible");
      final int _cursorIndexOfMyTicketStatusVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "my_ticket_status_visible");
      final TicketWidgetEntity _result;
      // When no row has this contentId the method returns null, which callers must handle.
      if(_cursor.moveToFirst()) {
        _result = new TicketWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        // Any nonzero value reads as true; a stored 1 gives true and 0 gives false, mirroring the
        // bind above.
        _result.header_visible = _tmp != 0;
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfImageVisible);
        _result.image_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPriceVisible);
        _result.price_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfStatusVisible);
        _result.status_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMyTicketImageVisible);
        _result.my_ticket_image_visible = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMyTicketPriceVisible);
        _result.my_ticket_price_visible = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMyTicketStatusVisible);
        _result.my_ticket_status_visible = _tmp_6 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws, so the cursor is closed and the pooled query
      // returned on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to an int or boolean handled directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
