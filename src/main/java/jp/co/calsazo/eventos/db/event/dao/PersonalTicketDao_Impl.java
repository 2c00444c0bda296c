/*
 * Maps three SQLite tables, personal_ticket, personal_unprocessed_ticket and
 * personal_ticket_profile, to and from entity objects through a Room database. Writes go through
 * insertion and deletion adapters or shared prepared statements, and each write runs in its own
 * transaction, so one call either commits fully or rolls back. Reads take a pooled query, walk a
 * cursor, copy each column into a fresh entity, then close the cursor and return the query in a
 * finally block. Ticket snapshots, unprocessed details and profile values are stored as strings
 * through three converter instances that all reads and writes share. Every read of the two ticket
 * tables skips rows whose canceled column is not 0, while the deletes ignore that flag.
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

import jp.co.calsazo.eventos.common.typeconverters.TicketEntityConverter;
import jp.co.calsazo.eventos.common.typeconverters.TicketProfileListConverter;
import jp.co.calsazo.eventos.common.typeconverters.TicketUnprocessedTicketDetailConverter;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketProfileEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;

/**
 * Implements PersonalTicketDao on one RoomDatabase. Every read and write method checks that it is
 * not running inside a suspending transaction's context before touching the database. No method
 * leaves a cursor or a statement held after it returns. The unchecked-warning suppression covers
 * the whole class.
 */
@SuppressWarnings("unchecked")
public final class PersonalTicketDao_Impl implements PersonalTicketDao {
  /**
   * Database that owns the connection, the transactions and the statement compilation. Every
   * adapter and shared statement below is created against it in the constructor and runs its SQL
   * on this database only.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 28 columns of a PersonalTicketEntity and runs INSERT OR REPLACE. An entity that
   * collides with an existing row on a unique constraint therefore replaces that row instead of
   * making the insert fail.
   */
  private final EntityInsertionAdapter<PersonalTicketEntity> __insertionAdapterOfPersonalTicketEntity;

  /**
   * Binds the 13 columns of a PersonalUnprocessedTicketEntity with the same INSERT OR REPLACE
   * behaviour. The nested details value is flattened to a string on the way in.
   */
  private final EntityInsertionAdapter<PersonalUnprocessedTicketEntity> __insertionAdapterOfPersonalUnprocessedTicketEntity;

  /**
   * Writes profile rows made of answer_method, key and value. There is no deletion adapter for
   * profiles, so deleteAllProfiles is the only way this class removes them.
   */
  private final EntityInsertionAdapter<PersonalTicketProfileEntity> __insertionAdapterOfPersonalTicketProfileEntity;

  /**
   * Deletes one personal_ticket row by matching its id column. No other field of the passed entity
   * is read.
   */
  private final EntityDeletionOrUpdateAdapter<PersonalTicketEntity> __deletionAdapterOfPersonalTicketEntity;

  /**
   * Deletes one personal_unprocessed_ticket row by ticket_charge_id alone.
   */
  private final EntityDeletionOrUpdateAdapter<PersonalUnprocessedTicketEntity> __deletionAdapterOfPersonalUnprocessedTicketEntity;

  /**
   * Reusable compiled statement that empties personal_ticket, including canceled rows that the
   * reads never return.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement that deletes every personal_ticket row for one content_id. The id is bound
   * again on each call before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByContentId;

  /**
   * Reusable statement that empties personal_unprocessed_ticket, canceled rows included.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUnprocessedAll;

  /**
   * Reusable statement that deletes every unprocessed row for one content_id, whatever its
   * canceled flag.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUnprocessedByContentId;

  /**
   * Reusable statement that empties personal_ticket_profile. It is the only removal path for
   * profile rows in this class.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProfiles;

  /**
   * Turns ticket_content_snapshot into a string with from() and back into an object with to().
   * Both ticket tables use it, so any change to its string form affects stored rows in both
   * tables.
   */
  private final TicketEntityConverter __ticketEntityConverter = new TicketEntityConverter();

  /**
   * Converts the details of an unprocessed ticket into the details column with fromDetails, and
   * parses it back with toDetails on every read.
   */
  private final TicketUnprocessedTicketDetailConverter __ticketUnprocessedTicketDetailConverter = new TicketUnprocessedTicketDetailConverter();

  /**
   * Converts a profile value to and from the string kept in the value column.
   */
  private final TicketProfileListConverter __ticketProfileListConverter = new TicketProfileListConverter();

  /**
   * Builds every adapter and shared statement once. Nothing runs against the database here,
   * because each SQL string is compiled only when its statement is first acquired. The converter
   * fields are initialised before this body runs, and the bind methods call them only at insert
   * time anyway.
   */
  public PersonalTicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter for personal_ticket. insert calls bind once per entity and reuses one
    // compiled statement across the whole batch.
    this.__insertionAdapterOfPersonalTicketEntity = new EntityInsertionAdapter<PersonalTicketEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind: position 1 is id, 4 is
        // ticket_content_snapshot and 28 is checkin_period_end. Adding or moving a column means
        // renumbering every later bind call, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `personal_ticket` (`id`,`content_id`,`ticket_id`,`ticket_content_snapshot`,`code`,`checkin_key`,`checkin_user_email`,`selected_checkin_date`,`canceled`,`canceled_at`,`price`,`cancel_key`,`cancel_fee`,`qr_string`,`checkin_count`,`checkin_user_name`,`ticket_type`,`lottery_status`,`charge_code`,`charge_cancel_key`,`success_ticket_slot_id`,`success_ticket_slot_text_label`,`success_ticket_slot_label_type`,`enable_multiple_price`,`ticket_multiple_price_id`,`ticket_multiple_price_label`,`checkin_period_start`,`checkin_period_end`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalTicketEntity value) {
        // id, content_id and ticket_id are bound with no null check. So are price, cancel_fee,
        // checkin_count, success_ticket_slot_id and ticket_multiple_price_id further down, so
        // these columns always receive a number from this adapter.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.ticket_id);
        final String _tmp;
        // The snapshot object is first turned into its stored string. If the converter returns
        // null, the column gets SQL NULL rather than text.
        _tmp = __ticketEntityConverter.from(value.ticket_content_snapshot);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Reference-typed fields all follow one pattern. Null goes in as SQL NULL through
        // bindNull, and anything else goes through bindString or bindLong at the same position, so
        // null never reaches bindString.
        if (value.code == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.code);
        }
        if (value.checkin_key == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.checkin_key);
        }
        if (value.checkin_user_email == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.checkin_user_email);
        }
        // Nullable numeric fields such as selected_checkin_date and canceled_at keep NULL apart
        // from 0. On read, the isNull check turns a NULL column back into null instead of 0.
        if (value.selected_checkin_date == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.selected_checkin_date);
        }
        final int _tmp_1;
        // Booleans are stored as integers, true as 1 and false as 0. The reads map any nonzero
        // value back to true, and the canceled = 0 filter in every ticket query depends on this
        // encoding.
        _tmp_1 = value.canceled ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.canceled_at == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.canceled_at);
        }
        // price is bound directly as a long, so this write never stores NULL in that column.
        stmt.bindLong(11, value.price);
        if (value.cancel_key == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.cancel_key);
        }
        // cancel_fee is bound like price, always as a number.
        stmt.bindLong(13, value.cancel_fee);
        if (value.qr_string == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.qr_string);
        }
        // checkin_count is always written as a number and read back with getInt.
        stmt.bindLong(15, value.checkin_count);
        if (value.checkin_user_name == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.checkin_user_name);
        }
        if (value.ticket_type == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.ticket_type);
        }
        if (value.lottery_status == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.lottery_status);
        }
        if (value.charge_code == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.charge_code);
        }
        if (value.charge_cancel_key == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.charge_cancel_key);
        }
        // success_ticket_slot_id has no null branch, so whatever number the field holds is stored
        // even when no slot label is set.
        stmt.bindLong(21, value.success_ticket_slot_id);
        if (value.success_ticket_slot_text_label == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.success_ticket_slot_text_label);
        }
        if (value.success_ticket_slot_label_type == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.success_ticket_slot_label_type);
        }
        final int _tmp_2;
        // enable_multiple_price uses the same 1/0 encoding as canceled.
        _tmp_2 = value.enable_multiple_price ? 1 : 0;
        stmt.bindLong(24, _tmp_2);
        stmt.bindLong(25, value.ticket_multiple_price_id);
        if (value.ticket_multiple_price_label == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.ticket_multiple_price_label);
        }
        // checkin_period_start and checkin_period_end are nullable longs. Each one is bound as
        // NULL or as its value, independently of the other.
        if (value.checkin_period_start == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.checkin_period_start);
        }
        if (value.checkin_period_end == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.checkin_period_end);
        }
      }
    };
    // Insert adapter for personal_unprocessed_ticket. It reuses one compiled statement for every
    // entity in a batch.
    this.__insertionAdapterOfPersonalUnprocessedTicketEntity = new EntityInsertionAdapter<PersonalUnprocessedTicketEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order runs from ticket_charge_id at position 1 to details at 13. bind below
        // must follow it exactly.
        return "INSERT OR REPLACE INTO `personal_unprocessed_ticket` (`ticket_charge_id`,`content_id`,`ticket_id`,`ticket_content_snapshot`,`enable_multiple_price`,`lottery_status`,`payment_status`,`charge_code`,`charge_cancel_key`,`payment_limit`,`canceled`,`enable_extra_slot`,`details`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalUnprocessedTicketEntity value) {
        // ticket_charge_id is the value the unprocessed deletion adapter matches on, and the sort
        // key of the unprocessed list reads.
        stmt.bindLong(1, value.ticket_charge_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.ticket_id);
        final String _tmp;
        // Uses the same snapshot converter as the personal_ticket adapter, so both tables hold
        // snapshots in one string form.
        _tmp = __ticketEntityConverter.from(value.ticket_content_snapshot);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.enable_multiple_price ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.lottery_status == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lottery_status);
        }
        if (value.payment_status == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.payment_status);
        }
        if (value.charge_code == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.charge_code);
        }
        if (value.charge_cancel_key == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.charge_cancel_key);
        }
        // payment_limit is a nullable long: NULL is kept apart from 0 and read back as null.
        if (value.payment_limit == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.payment_limit);
        }
        final int _tmp_2;
        // canceled is stored as 1/0. A row written with canceled true is never returned by any of
        // the unprocessed reads, though the deletes still reach it.
        _tmp_2 = value.canceled ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        // enable_extra_slot uses the same 1/0 encoding and is restored by a nonzero check on read.
        _tmp_3 = value.enable_extra_slot ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final String _tmp_4;
        // Details go through fromDetails. A null result is stored as NULL, and on read a NULL
        // column passes null into toDetails.
        _tmp_4 = __ticketUnprocessedTicketDetailConverter.fromDetails(value.details);
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
      }
    };
    // Insert adapter for personal_ticket_profile. All three columns hold either a string or NULL.
    this.__insertionAdapterOfPersonalTicketProfileEntity = new EntityInsertionAdapter<PersonalTicketProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces an existing row only when the new row conflicts with it on a
        // unique constraint. Otherwise every call adds rows.
        return "INSERT OR REPLACE INTO `personal_ticket_profile` (`answer_method`,`key`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalTicketProfileEntity value) {
        // answer_method and key are bound as NULL when the fields are null, following the same
        // pattern as the ticket adapters.
        if (value.answer_method == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.answer_method);
        }
        if (value.key == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.key);
        }
        final String _tmp;
        // The profile value is converted to its stored string, and a null result is written as SQL
        // NULL.
        _tmp = __ticketProfileListConverter.from(value.value);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // Deletion adapter for personal_ticket, used by delete(PersonalTicketEntity).
    this.__deletionAdapterOfPersonalTicketEntity = new EntityDeletionOrUpdateAdapter<PersonalTicketEntity>(__db) {
      @Override
      public String createQuery() {
        // Only id appears in the WHERE clause. Deleting an entity whose id matches no row changes
        // nothing and does not fail.
        return "DELETE FROM `personal_ticket` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalTicketEntity value) {
        // Binds the id alone, so a stale copy of the entity with outdated fields still removes the
        // current row with that id.
        stmt.bindLong(1, value.id);
      }
    };
    // Deletion adapter for personal_unprocessed_ticket, used by
    // delete(PersonalUnprocessedTicketEntity).
    this.__deletionAdapterOfPersonalUnprocessedTicketEntity = new EntityDeletionOrUpdateAdapter<PersonalUnprocessedTicketEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on ticket_charge_id only. No match simply deletes nothing.
        return "DELETE FROM `personal_unprocessed_ticket` WHERE `ticket_charge_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalUnprocessedTicketEntity value) {
        // Binds ticket_charge_id alone, and every other field of the entity is ignored.
        stmt.bindLong(1, value.ticket_charge_id);
      }
    };
    // Shared statement behind deleteAll. While one caller holds it, a concurrent acquire gets a
    // freshly compiled copy.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no canceled filter, so canceled rows are removed as well, unlike
        // what the reads show.
        final String _query = "DELETE FROM personal_ticket";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the content_id bound in deleteByContentId.
        final String _query = "DELETE FROM personal_ticket WHERE content_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnprocessedAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every unprocessed row whatever its canceled flag.
        final String _query = "DELETE FROM personal_unprocessed_ticket";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnprocessedByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the content_id bound in deleteUnprocessedByContentId.
        final String _query = "DELETE FROM personal_unprocessed_ticket WHERE content_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProfiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every profile row at once.
        final String _query = "DELETE FROM personal_ticket_profile";
        return _query;
      }
    };
  }

  /**
   * Inserts any number of tickets in one transaction. If any insert throws, endTransaction runs
   * without the success mark and every row from this call rolls back. An empty array commits an
   * empty transaction and changes nothing.
   */
  @Override
  public void insert(final PersonalTicketEntity... entitys) {
    // Room's guard that rejects a blocking call made from a coroutine context belonging to a
    // suspending transaction it is not part of. It runs before any statement is touched.
    __db.assertNotSuspendingTransaction();
    // beginTransaction also applies Room's main-thread check unless the database was built to
    // allow main-thread queries.
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, then binds and executes each entity in array
      // order. It releases the statement when the batch is done.
      __insertionAdapterOfPersonalTicketEntity.insert(entitys);
      // Reached only after every entity was inserted. Without this call, endTransaction would roll
      // the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, and runs even when insert throws, so the transaction is never left
      // open on the connection.
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing contract for unprocessed tickets: one transaction per call, whatever the
   * array length.
   */
  @Override
  public void insert(final PersonalUnprocessedTicketEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonalUnprocessedTicketEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing contract for profile rows.
   */
  @Override
  public void insert(final PersonalTicketProfileEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonalTicketProfileEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes a single ticket by id inside its own transaction.
   */
  @Override
  public void delete(final PersonalTicketEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE. When no row matches, this is not an
      // error and the empty transaction still commits.
      __deletionAdapterOfPersonalTicketEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes a single unprocessed ticket by ticket_charge_id inside its own transaction. A missing
   * row still commits without error.
   */
  @Override
  public void delete(final PersonalUnprocessedTicketEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPersonalUnprocessedTicketEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row of personal_ticket in one statement inside a transaction.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released in finally after it ends, so the shared
    // compiled statement goes back to the pool even when the delete throws. Skipping release would
    // make every later call compile a new statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count from executeUpdateDelete is discarded, so callers cannot tell
      // whether anything was deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, because the statement must stay unshared while it runs
      // inside the transaction.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes tickets for one content_id, canceled or not. For example, deleteByContentId(7) removes
   * every personal_ticket row whose content_id is 7, and leaves rows with other content ids
   * untouched.
   */
  @Override
  public void deleteByContentId(final int content_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentId.acquire();
    int _argIndex = 1;
    // Bound before the transaction opens. Index 1 is the only placeholder in the statement.
    _stmt.bindLong(_argIndex, content_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByContentId.release(_stmt);
    }
  }

  /**
   * Empties personal_unprocessed_ticket with the same acquire, transaction and release order as
   * deleteAll.
   */
  @Override
  public void deleteUnprocessedAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnprocessedAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnprocessedAll.release(_stmt);
    }
  }

  /**
   * Deletes every unprocessed row for one content_id, ignoring the canceled flag.
   */
  @Override
  public void deleteUnprocessedByContentId(final int content_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnprocessedByContentId.acquire();
    int _argIndex = 1;
    // The content id fills the single placeholder before the transaction starts.
    _stmt.bindLong(_argIndex, content_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnprocessedByContentId.release(_stmt);
    }
  }

  /**
   * Empties personal_ticket_profile with the same acquire, transaction and release order as the
   * other bulk deletes.
   */
  @Override
  public void deleteAllProfiles() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProfiles.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProfiles.release(_stmt);
    }
  }

  /**
   * Returns the non-canceled tickets in ascending id order. An empty table or all-canceled rows
   * give an empty list, never null.
   */
  @Override
  public List<PersonalTicketEntity> getAll() {
    // Example: rows with id 3 (canceled 0), id 1 (canceled 1) and id 2 (canceled 0) come back as
    // the entities for ids 2 and 3, in that order.
    final String _sql = "SELECT * FROM personal_ticket Where canceled = 0 order by id asc";
    // Takes a pooled query object with zero argument slots. It is released in finally so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and with no cancellation signal the
    // query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop. A missing column throws here
      // instead of reading the wrong data later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCheckinKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_key");
      final int _cursorIndexOfCheckinUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_email");
      final int _cursorIndexOfSelectedCheckinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_checkin_date");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfCanceledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_at");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_key");
      final int _cursorIndexOfCancelFee = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_fee");
      final int _cursorIndexOfQrString = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_string");
      final int _cursorIndexOfCheckinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_count");
      final int _cursorIndexOfCheckinUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_name");
      final int _cursorIndexOfTicketType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_type");
      final int _cursorIndexOfLotteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfSuccessTicketSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_id");
      final int _cursorIndexOfSuccessTicketSlotTextLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_text_label");
      final int _cursorIndexOfSuccessTicketSlotLabelType = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_label_type");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfTicketMultiplePriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_id");
      final int _cursorIndexOfTicketMultiplePriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_label");
      final int _cursorIndexOfCheckinPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_start");
      final int _cursorIndexOfCheckinPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_end");
      // Sized from the cursor's row count, so the list does not grow while it is filled.
      final List<PersonalTicketEntity> _result = new ArrayList<PersonalTicketEntity>(_cursor.getCount());
      // The cursor starts before the first row, so this visits each row exactly once and is
      // skipped for an empty result.
      while (_cursor.moveToNext()) {
        final PersonalTicketEntity _item;
        _item = new PersonalTicketEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        // Holds the raw snapshot string, or null when the column is NULL. The converter's to()
        // decides what object a null string becomes.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _item.ticket_content_snapshot = __ticketEntityConverter.to(_tmp);
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _item.code = null;
        } else {
          _item.code = _cursor.getString(_cursorIndexOfCode);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinKey)) {
          _item.checkin_key = null;
        } else {
          _item.checkin_key = _cursor.getString(_cursorIndexOfCheckinKey);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinUserEmail)) {
          _item.checkin_user_email = null;
        } else {
          _item.checkin_user_email = _cursor.getString(_cursorIndexOfCheckinUserEmail);
        }
        if (_cursor.isNull(_cursorIndexOfSelectedCheckinDate)) {
          _item.selected_checkin_date = null;
        } else {
          _item.selected_checkin_date = _cursor.getLong(_cursorIndexOfSelectedCheckinDate);
        }
        // canceled is restored with a nonzero check. Because of the WHERE clause, every entity
        // returned here has canceled false.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
        _item.canceled = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfCanceledAt)) {
          _item.canceled_at = null;
        } else {
          _item.canceled_at = _cursor.getLong(_cursorIndexOfCanceledAt);
        }
        // price and cancel_fee are read as longs with no null check, matching the way they are
        // written.
        _item.price = _cursor.getLong(_cursorIndexOfPrice);
        if (_cursor.isNull(_cursorIndexOfCancelKey)) {
          _item.cancel_key = null;
        } else {
          _item.cancel_key = _cursor.getString(_cursorIndexOfCancelKey);
        }
        _item.cancel_fee = _cursor.getLong(_cursorIndexOfCancelFee);
        if (_cursor.isNull(_cursorIndexOfQrString)) {
          _item.qr_string = null;
        } else {
          _item.qr_string = _cursor.getString(_cursorIndexOfQrString);
        }
        // checkin_count is read with getInt, matching its int field.
        _item.checkin_count = _cursor.getInt(_cursorIndexOfCheckinCount);
        if (_cursor.isNull(_cursorIndexOfCheckinUserName)) {
          _item.checkin_user_name = null;
        } else {
          _item.checkin_user_name = _cursor.getString(_cursorIndexOfCheckinUserName);
        }
        if (_cursor.isNull(_cursorIndexOfTicketType)) {
          _item.ticket_type = null;
        } else {
          _item.ticket_type = _cursor.getString(_cursorIndexOfTicketType);
        }
        if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
          _item.lottery_status = null;
        } else {
          _item.lottery_status = _cursor.getString(_cursorIndexOfLotteryStatus);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _item.charge_code = null;
        } else {
          _item.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _item.charge_cancel_key = null;
        } else {
          _item.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        _item.success_ticket_slot_id = _cursor.getInt(_cursorIndexOfSuccessTicketSlotId);
        if (_cursor.isNull(_cursorIndexOfSuccessTicketSlotTextLabel)) {
          _item.success_ticket_slot_text_label = null;
        } else {
          _item.success_ticket_slot_text_label = _cursor.getString(_cursorIndexOfSuccessTicketSlotTextLabel);
        }
        if (_cursor.isNull(_cursorIndexOfSuccessTicketSlotLabelType)) {
          _item.success_ticket_slot_label_type = null;
        } else {
          _item.success_ticket_slot_label_type = _cursor.getString(_cursorIndexOfSuccessTicketSlotLabelType);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        // enable_multiple_price becomes true for any nonzero stored value, so 1 maps to true and 0
        // to false.
        _item.enable_multiple_price = _tmp_2 != 0;
        _item.ticket_multiple_price_id = _cursor.getInt(_cursorIndexOfTicketMultiplePriceId);
        if (_cursor.isNull(_cursorIndexOfTicketMultiplePriceLabel)) {
          _item.ticket_multiple_price_label = null;
        } else {
          _item.ticket_multiple_price_label = _cursor.getString(_cursorIndexOfTicketMultiplePriceLabel);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinPeriodStart)) {
          _item.checkin_period_start = null;
        } else {
          _item.checkin_period_start = _cursor.getLong(_cursorIndexOfCheckinPeriodStart);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinPeriodEnd)) {
          _item.checkin_period_end = null;
        } else {
          _item.checkin_period_end = _cursor.getLong(_cursorIndexOfCheckinPeriodEnd);
        }
        // Each row yields its own new entity. Nothing is reused between rows, so callers may keep
        // or change them freely.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed on both the return path and the exception path, before the pooled
      // query is released.
      _cursor.close();
      // Returns the query object to Room's pool. After this point the statement must not be used.
      _statement.release();
    }
  }

  /**
   * Same row mapping as getAll, limited to one content_id. Example: rows (id 4, content 7), (id 2,
   * content 7) and (id 9, content 8) give getByContentId(7) the ids 2 and 4, in that order.
   */
  @Override
  public List<PersonalTicketEntity> getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM personal_ticket WHERE content_id=? And canceled = 0 order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The content id goes into the single argument slot reserved by acquire(_sql, 1).
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCheckinKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_key");
      final int _cursorIndexOfCheckinUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_email");
      final int _cursorIndexOfSelectedCheckinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_checkin_date");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfCanceledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_at");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_key");
      final int _cursorIndexOfCancelFee = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_fee");
      final int _cursorIndexOfQrString = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_string");
      final int _cursorIndexOfCheckinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_count");
      final int _cursorIndexOfCheckinUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_name");
      final int _cursorIndexOfTicketType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_type");
      final int _cursorIndexOfLotteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfSuccessTicketSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_id");
      final int _cursorIndexOfSuccessTicketSlotTextLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_text_label");
      final int _cursorIndexOfSuccessTicketSlotLabelType = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_label_type");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfTicketMultiplePriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_id");
      final int _cursorIndexOfTicketMultiplePriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_label");
      final int _cursorIndexOfCheckinPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_start");
      final int _cursorIndexOfCheckinPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_end");
      final List<PersonalTicketEntity> _result = new ArrayList<PersonalTicketEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PersonalTicketEntity _item;
        _item = new PersonalTicketEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _item.ticket_content_snapshot = __ticketEntityConverter.to(_tmp);
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _item.code = null;
        } else {
          _item.code = _cursor.getString(_cursorIndexOfCode);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinKey)) {
          _item.checkin_key = null;
        } else {
          _item.checkin_key = _cursor.getString(_cursorIndexOfCheckinKey);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinUserEmail)) {
          _item.checkin_user_email = null;
        } else {
          _item.checkin_user_email = _cursor.getString(_cursorIndexOfCheckinUserEmail);
        }
        if (_cursor.isNull(_cursorIndexOfSelectedCheckinDate)) {
          _item.selected_checkin_date = null;
        } else {
          _item.selected_checkin_date = _cursor.getLong(_cursorIndexOfSelectedCheckinDate);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
        _item.canceled = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfCanceledAt)) {
          _item.canceled_at = null;
        } else {
          _item.canceled_at = _cursor.getLong(_cursorIndexOfCanceledAt);
        }
        _item.price = _cursor.getLong(_cursorIndexOfPrice);
        if (_cursor.isNull(_cursorIndexOfCancelKey)) {
          _item.cancel_key = null;
        } else {
          _item.cancel_key = _cursor.getString(_cursorIndexOfCancelKey);
        }
        _item.cancel_fee = _cursor.getLong(_cursorIndexOfCancelFee);
        if (_cursor.isNull(_cursorIndexOfQrString)) {
          _item.qr_string = null;
        } else {
          _item.qr_string = _cursor.getString(_cursorIndexOfQrString);
        }
        _item.checkin_count = _cursor.getInt(_cursorIndexOfCheckinCount);
        if (_cursor.isNull(_cursorIndexOfCheckinUserName)) {
          _item.checkin_user_name = null;
        } else {
          _item.checkin_user_name = _cursor.getString(_cursorIndexOfCheckinUserName);
        }
        if (_cursor.isNull(_cursorIndexOfTicketType)) {
          _item.ticket_type = null;
        } else {
          _item.ticket_type = _cursor.getString(_cursorIndexOfTicketType);
        }
        if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
          _item.lottery_status = null;
        } else {
          _item.lottery_status = _cursor.getString(_cursorIndexOfLotteryStatus);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _item.charge_code = null;
        } else {
          _item.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _item.charge_cancel_key = null;
        } else {
          _item.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        _item.success_ticket_slot_id = _cursor.getInt(_cursorIndexOfSuccessTicketSlotId);
        if (_cursor.isNull(_cursorIndexOfSuccessTicketSlotTextLabel)) {
          _item.success_ticket_slot_text_label = null;
        } else {
          _item.success_ticket_slot_text_label = _cursor.getString(_cursorIndexOfSuccessTicketSlotTextLabel);
        }
        if (_cursor.isNull(_cursorIndexOfSuccessTicketSlotLabelType)) {
          _item.success_ticket_slot_label_type = null;
        } else {
          _item.success_ticket_slot_label_type = _cursor.getString(_cursorIndexOfSuccessTicketSlotLabelType);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _item.enable_multiple_price = _tmp_2 != 0;
        _item.ticket_multiple_price_id = _cursor.getInt(_cursorIndexOfTicketMultiplePriceId);
        if (_cursor.isNull(_cursorIndexOfTicketMultiplePriceLabel)) {
          _item.ticket_multiple_price_label = null;
        } else {
          _item.ticket_multiple_price_label = _cursor.getString(_cursorIndexOfTicketMultiplePriceLabel);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinPeriodStart)) {
          _item.checkin_period_start = null;
        } else {
          _item.checkin_period_start = _cursor.getLong(_cursorIndexOfCheckinPeriodStart);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinPeriodEnd)) {
          _item.checkin_period_end = null;
        } else {
          _item.checkin_period_end = _cursor.getLong(_cursorIndexOfCheckinPeriodEnd);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first non-canceled ticket with this id, or null. A canceled row with the id also
   * gives null, though delete(entity) would still remove it.
   */
  @Override
  public PersonalTicketEntity getById(final int id) {
    // There is no ORDER BY. If more than one row matched, only the first row of the cursor is
    // mapped.
    final String _sql = "SELECT * FROM personal_ticket WHERE id=? And canceled = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCheckinKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_key");
      final int _cursorIndexOfCheckinUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_email");
      final int _cursorIndexOfSelectedCheckinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_checkin_date");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfCanceledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_at");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_key");
      final int _cursorIndexOfCancelFee = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_fee");
      final int _cursorIndexOfQrString = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_string");
      final int _cursorIndexOfCheckinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_count");
      final int _cursorIndexOfCheckinUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_name");
      final int _cursorIndexOfTicketType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_type");
      final int _cursorIndexOfLotteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfSuccessTicketSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_id");
      final int _cursorIndexOfSuccessTicketSlotTextLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_text_label");
      final int _cursorIndexOfSuccessTicketSlotLabelType = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_label_type");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfTicketMultiplePriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_id");
      final int _cursorIndexOfTicketMultiplePriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_label");
      final int _cursorIndexOfCheckinPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_start");
      final int _cursorIndexOfCheckinPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_end");
      final PersonalTicketEntity _result;
      // moveToFirst returns false when nothing matched, which leads to the null branch instead of
      // an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new PersonalTicketEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _result.ticket_content_snapshot = __ticketEntityConverter.to(_tmp);
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _result.code = null;
        } else {
          _result.code = _cursor.getString(_cursorIndexOfCode);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinKey)) {
          _result.checkin_key = null;
        } else {
          _result.checkin_key = _cursor.getString(_cursorIndexOfCheckinKey);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinUserEmail)) {
          _result.checkin_user_email = null;
        } else {
          _result.checkin_user_email = _cursor.getString(_cursorIndexOfCheckinUserEmail);
        }
        if (_cursor.isNull(_cursorIndexOfSelectedCheckinDate)) {
          _result.selected_checkin_date = null;
        } else {
          _result.selected_checkin_date = _cursor.getLong(_cursorIndexOfSelectedCheckinDate);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
        _result.canceled = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfCanceledAt)) {
          _result.canceled_at = null;
        } else {
          _result.canceled_at = _cursor.getLong(_cursorIndexOfCanceledAt);
        }
        _result.price = _cursor.getLong(_cursorIndexOfPrice);
        if (_cursor.isNull(_cursorIndexOfCancelKey)) {
          _result.cancel_key = null;
        } else {
          _result.cancel_key = _cursor.getString(_cursorIndexOfCancelKey);
        }
        _result.cancel_fee = _cursor.getLong(_cursorIndexOfCancelFee);
        if (_cursor.isNull(_cursorIndexOfQrString)) {
          _result.qr_string = null;
        } else {
          _result.qr_string = _cursor.getString(_cursorIndexOfQrString);
        }
        _result.checkin_count = _cursor.getInt(_cursorIndexOfCheckinCount);
        if (_cursor.isNull(_cursorIndexOfCheckinUserName)) {
          _result.checkin_user_name = null;
        } else {
          _result.checkin_user_name = _cursor.getString(_cursorIndexOfCheckinUserName);
        }
        if (_cursor.isNull(_cursorIndexOfTicketType)) {
          _result.ticket_type = null;
        } else {
          _result.ticket_type = _cursor.getString(_cursorIndexOfTicketType);
        }
        if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
          _result.lottery_status = null;
        } else {
          _result.lottery_status = _cursor.getString(_cursorIndexOfLotteryStatus);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _result.charge_code = null;
        } else {
          _result.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _result.charge_cancel_key = null;
        } else {
          _result.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        _result.success_ticket_slot_id = _cursor.getInt(_cursorIndexOfSuccessTicketSlotId);
        if (_cursor.isNull(_cursorIndexOfSuccessTicketSlotTextLabel)) {
          _result.success_ticket_slot_text_label = null;
        } else {
          _result.success_ticket_slot_text_label = _cursor.getString(_cursorIndexOfSuccessTicketSlotTextLabel);
        }
        if (_cursor.isNull(_cursorIndexOfSuccessTicketSlotLabelType)) {
          _result.success_ticket_slot_label_type = null;
        } else {
          _result.success_ticket_slot_label_type = _cursor.getString(_cursorIndexOfSuccessTicketSlotLabelType);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _result.enable_multiple_price = _tmp_2 != 0;
        _result.ticket_multiple_price_id = _cursor.getInt(_cursorIndexOfTicketMultiplePriceId);
        if (_cursor.isNull(_cursorIndexOfTicketMultiplePriceLabel)) {
          _result.ticket_multiple_price_label = null;
        } else {
          _result.ticket_multiple_price_label = _cursor.getString(_cursorIndexOfTicketMultiplePriceLabel);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinPeriodStart)) {
          _result.checkin_period_start = null;
        } else {
          _result.checkin_period_start = _cursor.getLong(_cursorIndexOfCheckinPeriodStart);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinPeriodEnd)) {
          _result.checkin_period_end = null;
        } else {
          _result.checkin_period_end = _cursor.getLong(_cursorIndexOfCheckinPeriodEnd);
        }
      } else {
        // A null result means that no non-canceled row matched, not that the id is absent from the
        // table.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a ticket by ticket_id, skipping canceled rows. If several non-canceled rows share
   * that ticket_id, only the first one SQLite returns is mapped, in no defined order.
   */
  @Override
  public PersonalTicketEntity getByTicketId(final int ticket_id) {
    // Same filter as getById, but on ticket_id instead of id.
    final String _sql = "SELECT * FROM personal_ticket WHERE ticket_id=? And canceled = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ticket_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCheckinKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_key");
      final int _cursorIndexOfCheckinUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_email");
      final int _cursorIndexOfSelectedCheckinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_checkin_date");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfCanceledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_at");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_key");
      final int _cursorIndexOfCancelFee = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_fee");
      final int _cursorIndexOfQrString = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_string");
      final int _cursorIndexOfCheckinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_count");
      final int _cursorIndexOfCheckinUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_name");
      final int _cursorIndexOfTicketType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_type");
      final int _cursorIndexOfLotteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfSuccessTicketSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_id");
      final int _cursorIndexOfSuccessTicketSlotTextLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_text_label");
      final int _cursorIndexOfSuccessTicketSlotLabelType = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_label_type");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfTicketMultiplePriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_id");
      final int _cursorIndexOfTicketMultiplePriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_label");
      final int _cursorIndexOfCheckinPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_start");
      final int _cursorIndexOfCheckinPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_end");
      final PersonalTicketEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new PersonalTicketEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _result.ticket_content_snapshot = __ticketEntityConverter.to(_tmp);
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _result.code = null;
        } else {
          _result.code = _cursor.getString(_cursorIndexOfCode);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinKey)) {
          _result.checkin_key = null;
        } else {
          _result.checkin_key = _cursor.getString(_cursorIndexOfCheckinKey);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinUserEmail)) {
          _result.checkin_user_email = null;
        } else {
          _result.checkin_user_email = _cursor.getString(_cursorIndexOfCheckinUserEmail);
        }
        if (_cursor.isNull(_cursorIndexOfSelectedCheckinDate)) {
          _result.selected_checkin_date = null;
        } else {
          _result.selected_checkin_date = _cursor.getLong(_cursorIndexOfSelectedCheckinDate);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
        _result.canceled = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfCanceledAt)) {
          _result.canceled_at = null;
        } else {
          _result.canceled_at = _cursor.getLong(_cursorIndexOfCanceledAt);
        }
        _result.price = _cursor.getLong(_cursorIndexOfPrice);
        if (_cursor.isNull(_cursorIndexOfCancelKey)) {
          _result.cancel_key = null;
        } else {
          _result.cancel_key = _cursor.getString(_cursorIndexOfCancelKey);
        }
        _result.cancel_fee = _cursor.getLong(_cursorIndexOfCancelFee);
        if (_cursor.isNull(_cursorIndexOfQrString)) {
          _result.qr_string = null;
        } else {
          _result.qr_string = _cursor.getString(_cursorIndexOfQrString);
        }
        _result.checkin_count = _cursor.getInt(_cursorIndexOfCheckinCount);
        if (_cursor.isNull(_cursorIndexOfCheckinUserName)) {
          _result.checkin_user_name = null;
        } else {
          _result.checkin_user_name = _cursor.getString(_cursorIndexOfCheckinUserName);
        }
        if (_cursor.isNull(_cursorIndexOfTicketType)) {
          _result.ticket_type = null;
        } else {
          _result.ticket_type = _cursor.getString(_cursorIndexOfTicketType);
        }
        if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
          _result.lottery_status = null;
        } else {
          _result.lottery_status = _cursor.getString(_cursorIndexOfLotteryStatus);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _result.charge_code = null;
        } else {
          _result.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _result.charge_cancel_key = null;
        } else {
          _result.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        _result.success_ticket_slot_id = _cursor.getInt(_cursorIndexOfSuccessTicketSlotId);
        if (_cursor.isNull(_cursorIndexOfSuccessTicketSlotTextLabel)) {
          _result.success_ticket_slot_text_label = null;
        } else {
          _result.success_ticket_slot_text_label = _cursor.getString(_cursorIndexOfSuccessTicketSlotTextLabel);
        }
        if (_cursor.isNull(_cursorIndexOfSuccessTicketSlotLabelType)) {
          _result.success_ticket_slot_label_type = null;
        } else {
          _result.success_ticket_slot_label_type = _cursor.getString(_cursorIndexOfSuccessTicketSlotLabelType);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _result.enable_multiple_price = _tmp_2 != 0;
        _result.ticket_multiple_price_id = _cursor.getInt(_cursorIndexOfTicketMultiplePriceId);
        if (_cursor.isNull(_cursorIndexOfTicketMultiplePriceLabel)) {
          _result.ticket_multiple_price_label = null;
        } else {
          _result.ticket_multiple_price_label = _cursor.getString(_cursorIndexOfTicketMultiplePriceLabel);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinPeriodStart)) {
          _result.checkin_period_start = null;
        } else {
          _result.checkin_period_start = _cursor.getLong(_cursorIndexOfCheckinPeriodStart);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinPeriodEnd)) {
          _result.checkin_period_end = null;
        } else {
          _result.checkin_period_end = _cursor.getLong(_cursorIndexOfCheckinPeriodEnd);
        }
      } else {
        // Null when no non-canceled row has this ticket_id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the non-canceled unprocessed tickets in ascending ticket_charge_id order. It gives an
   * empty list when there are none.
   */
  @Override
  public List<PersonalUnprocessedTicketEntity> getUnprocessedAll() {
    // Example: charge ids 8 (canceled 0), 5 (canceled 0) and 6 (canceled 1) come back as 5 then 8.
    final String _sql = "SELECT * FROM personal_unprocessed_ticket WHERE canceled = 0 order by ticket_charge_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTicketChargeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_charge_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfLotteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfPaymentLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_limit");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfEnableExtraSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_extra_slot");
      // details is resolved with the other columns, so a table without it fails before any row is
      // read.
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final List<PersonalUnprocessedTicketEntity> _result = new ArrayList<PersonalUnprocessedTicketEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PersonalUnprocessedTicketEntity _item;
        _item = new PersonalUnprocessedTicketEntity();
        _item.ticket_charge_id = _cursor.getInt(_cursorIndexOfTicketChargeId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _item.ticket_content_snapshot = __ticketEntityConverter.to(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        // Nonzero maps to true, matching the 1/0 written by the insert adapter.
        _item.enable_multiple_price = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
          _item.lottery_status = null;
        } else {
          _item.lottery_status = _cursor.getString(_cursorIndexOfLotteryStatus);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
          _item.payment_status = null;
        } else {
          _item.payment_status = _cursor.getString(_cursorIndexOfPaymentStatus);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _item.charge_code = null;
        } else {
          _item.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _item.charge_cancel_key = null;
        } else {
          _item.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentLimit)) {
          _item.payment_limit = null;
        } else {
          _item.payment_limit = _cursor.getLong(_cursorIndexOfPaymentLimit);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanceled);
        // Always false for returned rows, because the query keeps only canceled = 0.
        _item.canceled = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnableExtraSlot);
        _item.enable_extra_slot = _tmp_3 != 0;
        final String _tmp_4;
        // A NULL details column reaches toDetails as null, so the converter decides what the
        // entity receives.
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDetails);
        }
        _item.details = __ticketUnprocessedTicketDetailConverter.toDetails(_tmp_4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unprocessed tickets for one content_id, non-canceled, ascending by ticket_charge_id. Returns
   * an empty list when none match.
   */
  @Override
  public List<PersonalUnprocessedTicketEntity> getUnprocessedByContentId(final int content_id) {
    final String _sql = "SELECT * FROM personal_unprocessed_ticket WHERE content_id=? And canceled = 0 order by ticket_charge_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Fills the single placeholder reserved when the pooled query was acquired.
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTicketChargeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_charge_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfLotteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfPaymentLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_limit");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfEnableExtraSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_extra_slot");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final List<PersonalUnprocessedTicketEntity> _result = new ArrayList<PersonalUnprocessedTicketEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PersonalUnprocessedTicketEntity _item;
        _item = new PersonalUnprocessedTicketEntity();
        _item.ticket_charge_id = _cursor.getInt(_cursorIndexOfTicketChargeId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _item.ticket_content_snapshot = __ticketEntityConverter.to(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _item.enable_multiple_price = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
          _item.lottery_status = null;
        } else {
          _item.lottery_status = _cursor.getString(_cursorIndexOfLotteryStatus);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
          _item.payment_status = null;
        } else {
          _item.payment_status = _cursor.getString(_cursorIndexOfPaymentStatus);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _item.charge_code = null;
        } else {
          _item.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _item.charge_cancel_key = null;
        } else {
          _item.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentLimit)) {
          _item.payment_limit = null;
        } else {
          _item.payment_limit = _cursor.getLong(_cursorIndexOfPaymentLimit);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanceled);
        _item.canceled = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnableExtraSlot);
        _item.enable_extra_slot = _tmp_3 != 0;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDetails);
        }
        _item.details = __ticketUnprocessedTicketDetailConverter.toDetails(_tmp_4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the non-canceled unprocessed ticket with this ticket_charge_id, or null when it is
   * missing or canceled.
   */
  @Override
  public PersonalUnprocessedTicketEntity getUnprocessedById(final int ticket_charge_id) {
    // There is no ORDER BY. If more than one row matched, only the first cursor row becomes the
    // result.
    final String _sql = "SELECT * FROM personal_unprocessed_ticket WHERE ticket_charge_id=? And canceled = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ticket_charge_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTicketChargeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_charge_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfLotteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfPaymentLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_limit");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfEnableExtraSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_extra_slot");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final PersonalUnprocessedTicketEntity _result;
      // A result with no rows takes the else branch and returns null.
      if(_cursor.moveToFirst()) {
        _result = new PersonalUnprocessedTicketEntity();
        _result.ticket_charge_id = _cursor.getInt(_cursorIndexOfTicketChargeId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _result.ticket_content_snapshot = __ticketEntityConverter.to(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _result.enable_multiple_price = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
          _result.lottery_status = null;
        } else {
          _result.lottery_status = _cursor.getString(_cursorIndexOfLotteryStatus);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
          _result.payment_status = null;
        } else {
          _result.payment_status = _cursor.getString(_cursorIndexOfPaymentStatus);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _result.charge_code = null;
        } else {
          _result.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _result.charge_cancel_key = null;
        } else {
          _result.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentLimit)) {
          _result.payment_limit = null;
        } else {
          _result.payment_limit = _cursor.getLong(_cursorIndexOfPaymentLimit);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanceled);
        _result.canceled = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnableExtraSlot);
        _result.enable_extra_slot = _tmp_3 != 0;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDetails);
        }
        _result.details = __ticketUnprocessedTicketDetailConverter.toDetails(_tmp_4);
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
   * Looks up an unprocessed ticket by ticket_id. Only the first matching non-canceled row is
   * mapped, and null is returned when none exists.
   */
  @Override
  public PersonalUnprocessedTicketEntity getUnprocessedByTicketId(final int ticket_id) {
    // Same canceled filter as the other unprocessed reads, keyed on ticket_id.
    final String _sql = "SELECT * FROM personal_unprocessed_ticket WHERE ticket_id=? And canceled = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ticket_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTicketChargeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_charge_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfLotteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfPaymentLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_limit");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfEnableExtraSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_extra_slot");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final PersonalUnprocessedTicketEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new PersonalUnprocessedTicketEntity();
        _result.ticket_charge_id = _cursor.getInt(_cursorIndexOfTicketChargeId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _result.ticket_content_snapshot = __ticketEntityConverter.to(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _result.enable_multiple_price = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
          _result.lottery_status = null;
        } else {
          _result.lottery_status = _cursor.getString(_cursorIndexOfLotteryStatus);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
          _result.payment_status = null;
        } else {
          _result.payment_status = _cursor.getString(_cursorIndexOfPaymentStatus);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _result.charge_code = null;
        } else {
          _result.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _result.charge_cancel_key = null;
        } else {
          _result.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentLimit)) {
          _result.payment_limit = null;
        } else {
          _result.payment_limit = _cursor.getLong(_cursorIndexOfPaymentLimit);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanceled);
        _result.canceled = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnableExtraSlot);
        _result.enable_extra_slot = _tmp_3 != 0;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDetails);
        }
        _result.details = __ticketUnprocessedTicketDetailConverter.toDetails(_tmp_4);
      } else {
        // Null means no non-canceled unprocessed row has this ticket_id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every profile row with no filter. An empty table gives an empty list.
   */
  @Override
  public List<PersonalTicketProfileEntity> getAllProfiles() {
    // There is no ORDER BY, so rows come in whatever order SQLite yields, and callers should not
    // rely on it.
    final String _sql = "SELECT * FROM personal_ticket_profile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAnswerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_method");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<PersonalTicketProfileEntity> _result = new ArrayList<PersonalTicketProfileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PersonalTicketProfileEntity _item;
        _item = new PersonalTicketProfileEntity();
        if (_cursor.isNull(_cursorIndexOfAnswerMethod)) {
          _item.answer_method = null;
        } else {
          _item.answer_method = _cursor.getString(_cursorIndexOfAnswerMethod);
        }
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _item.key = null;
        } else {
          _item.key = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfValue);
        }
        // The stored string, or null for a NULL column, is handed to the profile converter, which
        // builds the entity's value.
        _item.value = __ticketProfileListConverter.to(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no type converters that the database has to supply from outside. The three converters
   * this class uses are constructed in its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
