/*
 * Writes and reads ticket_limited rows on a RoomDatabase and offers no delete. insert binds the
 * entity through one insert-or-replace adapter inside a transaction. get maps the first row of the
 * table back into a TicketLimitedEntity, or returns null when the table is empty. The contents
 * field crosses the database as a string produced and parsed by TicketLimitedContentsConverter,
 * and enabled crosses it as 1 or 0.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.common.typeconverters.TicketLimitedContentsConverter;
import jp.co.calsazo.eventos.db.event.entity.TicketLimitedEntity;

public final class TicketLimitedDao_Impl implements TicketLimitedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TicketLimitedEntity> __insertionAdapterOfTicketLimitedEntity;

  public TicketLimitedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketLimitedEntity = new EntityInsertionAdapter<TicketLimitedEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ticket_limited` (`content_id`,`enabled`,`contents`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketLimitedEntity value) {
        stmt.bindLong(1, value.content_id);
        // The boolean is stored as 1 for true and 0 for false, and the read path treats any
        // non-zero value as true.
        final int _tmp;
        _tmp = value.enabled ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final String _tmp_1;
        // The static from method turns contents into a string, and a null string from it is stored
        // as SQL NULL.
        _tmp_1 = TicketLimitedContentsConverter.from(value.contents);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
  }

  @Override
  public void insert(TicketLimitedEntity ticketLimited) {
    __db.assertNotSuspendingTransaction();
    // If the adapter fails, setTransactionSuccessful is skipped, so endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketLimitedEntity.insert(ticketLimited);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TicketLimitedEntity get() {
    final String _sql = "SELECT * FROM ticket_limited LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final TicketLimitedEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new TicketLimitedEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _result.enabled = _tmp != 0;
        final String _tmp_1;
        // A NULL column reaches the converter's to method as null instead of being skipped, so the
        // converter decides what contents holds for a missing value.
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfContents);
        }
        _result.contents = TicketLimitedContentsConverter.to(_tmp_1);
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
