/*
 * Stores tickets in the SQLite table ticket through Room and rebuilds them as TicketEntity
 * objects. The constructor prepares every write statement once: an insert-or-replace adapter that
 * flattens an entity, its nested check-in method and image, and three converter-encoded fields
 * into 55 parameters; a delete matched on content_id and ticket_id; and three shared statements
 * for stock updates and for clearing the table. Each write runs its single statement in its own
 * transaction. The two readers bind a pooled query, walk the cursor and copy columns back field by
 * field. The insert column order, the bind indices and both readers must stay in step whenever the
 * table changes.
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

import jp.co.calsazo.eventos.common.typeconverters.TicketMultiplePriceConverter;
import jp.co.calsazo.eventos.common.typeconverters.TicketRemainingTextConverter;
import jp.co.calsazo.eventos.common.typeconverters.TicketSlotsConverter;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;

/**
 * Implements TicketDao with final, per-instance state only: the database handle, five prepared
 * statement holders built in the constructor, and three converter objects. All calls on one
 * instance reuse the same statements and converters.
 */
@SuppressWarnings("unchecked")
public final class TicketDao_Impl implements TicketDao {
  /**
   * Database that every statement and query runs against. It also supplies the begin, success and
   * end calls that each write wraps around its statement.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE. A ticket that collides with an existing row on a
   * unique or primary key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<TicketEntity> __insertionAdapterOfTicketEntity;

  /**
   * Deletes one entity by matching both content_id and ticket_id. The other fields of the passed
   * entity play no part in the delete.
   */
  private final EntityDeletionOrUpdateAdapter<TicketEntity> __deletionAdapterOfTicketEntity;

  /**
   * Shared statement that overwrites remaining for a single content_id and ticket_id pair.
   * updateRemaining acquires it and releases it around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRemaining;

  /**
   * Shared statement that writes the same remaining value into every row. updateRemainingAll uses
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRemainingAll;

  /**
   * Shared statement that removes every row of the ticket table. deleteAll uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Turns remaining_text into a string column with from() on insert and back with to() when
   * reading. One instance serves both directions, and the insert path and both readers share it.
   */
  private final TicketRemainingTextConverter __ticketRemainingTextConverter = new TicketRemainingTextConverter();

  /**
   * Same pattern for multiple_prices: from() produces the stored string when binding, and to()
   * rebuilds the field when a row is read.
   */
  private final TicketMultiplePriceConverter __ticketMultiplePriceConverter = new TicketMultiplePriceConverter();

  /**
   * Same pattern for slots. A null string from from() is stored as SQL NULL, and a NULL column is
   * handed to to() as null.
   */
  private final TicketSlotsConverter __ticketSlotsConverter = new TicketSlotsConverter();

  /**
   * Builds all write statements up front against the given database. The anonymous subclasses only
   * supply SQL text and, for the two entity adapters, the bindings.
   */
  public TicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter built around the database. createQuery supplies the SQL, and bind fills
    // one row's placeholders each time insert is called with an entity.
    this.__insertionAdapterOfTicketEntity = new EntityInsertionAdapter<TicketEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists 55 columns and 55 placeholders. The bind method below fills placeholders 1 to 55
        // in exactly this column order, so adding or moving a column means changing the list, the
        // placeholder count and every later bind index together.
        return "INSERT OR REPLACE INTO `ticket` (`content_id`,`ticket_id`,`enable_sales_period`,`sales_period_start`,`sales_period_end`,`enable_release_period`,`release_period_start`,`release_period_end`,`is_pay`,`enable_free_price_text`,`price`,`priority`,`enable_number_sold`,`number_sold`,`disable_from_selling_list`,`enable_purchasable_number`,`purchasable_number`,`enable_remaining_number`,`border_remaining_number`,`enable_remaining_text`,`enable_cancel_period`,`cancel_period_start`,`cancel_period_end`,`cancel_fee`,`selectable_checkin_date`,`selected_checkin_period_end`,`checkin_period_start`,`checkin_period_end`,`enable_unlimit_checkin`,`enable_checkin_user_form`,`enable_entry_user_form`,`title`,`description`,`remaining_text`,`cancel_policy`,`visible_period`,`visible_start_date`,`visible_end_date`,`remaining`,`ticket_type`,`select_slot_number`,`enable_secondary_lottery`,`enable_multiple_price`,`slot_label_type`,`multiple_prices`,`slots`,`ticket_large_category_id`,`my_ticket_description`,`checkin_method_qr`,`checkin_method_manual`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Maps one entity onto the insert placeholders. Booleans become 1 or 0, boxed Long and
      // String fields become NULL when null, and other numbers are bound directly. The nested
      // checkin_method and image objects are spread over two and five columns. For example, a paid
      // ticket with no sales window binds is_pay as 1 and both sales_period_start and
      // sales_period_end as NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, TicketEntity value) {
        // The two identifying columns are bound with no null check, so every inserted row carries
        // a value for both.
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.ticket_id);
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // readers treat any nonzero value as true.
        _tmp = value.enable_sales_period ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Period bounds are bound as NULL when missing rather than 0. This keeps "no bound"
        // distinct from a bound at time 0 when the row is read back.
        if (value.sales_period_start == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.sales_period_start);
        }
        if (value.sales_period_end == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.sales_period_end);
        }
        final int _tmp_1;
        _tmp_1 = value.enable_release_period ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.release_period_start == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.release_period_start);
        }
        if (value.release_period_end == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.release_period_end);
        }
        final int _tmp_2;
        _tmp_2 = value.is_pay ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.enable_free_price_text ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        // price is bound as a long and read back with getLong, so it keeps its full 64-bit range.
        // priority, which follows, is read back with getInt.
        stmt.bindLong(11, value.price);
        stmt.bindLong(12, value.priority);
        final int _tmp_4;
        _tmp_4 = value.enable_number_sold ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        stmt.bindLong(14, value.number_sold);
        final int _tmp_5;
        _tmp_5 = value.disable_from_selling_list ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.enable_purchasable_number ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        stmt.bindLong(17, value.purchasable_number);
        final int _tmp_7;
        _tmp_7 = value.enable_remaining_number ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
        stmt.bindLong(19, value.border_remaining_number);
        final int _tmp_8;
        _tmp_8 = value.enable_remaining_text ? 1 : 0;
        stmt.bindLong(20, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.enable_cancel_period ? 1 : 0;
        stmt.bindLong(21, _tmp_9);
        if (value.cancel_period_start == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.cancel_period_start);
        }
        if (value.cancel_period_end == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.cancel_period_end);
        }
        // cancel_fee and selectable_checkin_date are bound with no null check, unlike the nullable
        // period bounds around them.
        stmt.bindLong(24, value.cancel_fee);
        stmt.bindLong(25, value.selectable_checkin_date);
        if (value.selected_checkin_period_end == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.selected_checkin_period_end);
        }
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
        final int _tmp_10;
        _tmp_10 = value.enable_unlimit_checkin ? 1 : 0;
        stmt.bindLong(29, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.enable_checkin_user_form ? 1 : 0;
        stmt.bindLong(30, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.enable_entry_user_form ? 1 : 0;
        stmt.bindLong(31, _tmp_12);
        // Text columns follow the same rule: a null string becomes NULL, and any other value is
        // stored as given.
        if (value.title == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.description);
        }
        // The converter decides the stored form of remaining_text. If it returns null the column
        // is NULL, and reading then passes that null back into the converter's to().
        final String _tmp_13 = __ticketRemainingTextConverter.from(value.remaining_text);
        if (_tmp_13 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_13);
        }
        if (value.cancel_policy == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.cancel_policy);
        }
        // visible_period is stored like the other flags. getByContentId filters only on
        // visible_start_date and visible_end_date and never reads this flag in its WHERE clause.
        final int _tmp_14;
        _tmp_14 = value.visible_period ? 1 : 0;
        stmt.bindLong(36, _tmp_14);
        if (value.visible_start_date == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.visible_start_date);
        }
        if (value.visible_end_date == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.visible_end_date);
        }
        // remaining is bound directly with no null check. updateRemaining and updateRemainingAll
        // later overwrite only this column and leave the rest of the row untouched.
        stmt.bindLong(39, value.remaining);
        if (value.ticket_type == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.ticket_type);
        }
        // select_slot_number is bound with no null check and read back with getInt.
        stmt.bindLong(41, value.select_slot_number);
        final int _tmp_15;
        _tmp_15 = value.enable_secondary_lottery ? 1 : 0;
        stmt.bindLong(42, _tmp_15);
        final int _tmp_16;
        _tmp_16 = value.enable_multiple_price ? 1 : 0;
        stmt.bindLong(43, _tmp_16);
        if (value.slot_label_type == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.slot_label_type);
        }
        // multiple_prices and slots pass through their converters before binding. Whatever those
        // converters produce is what the multiple_prices and slots columns hold.
        final String _tmp_17 = __ticketMultiplePriceConverter.from(value.multiple_prices);
        if (_tmp_17 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_17);
        }
        final String _tmp_18 = __ticketSlotsConverter.from(value.slots);
        if (_tmp_18 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, _tmp_18);
        }
        stmt.bindLong(47, value.ticket_large_category_id);
        if (value.my_ticket_description == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.my_ticket_description);
        }
        // checkin_method is spread over two columns. When it is null both columns are NULL, which
        // is the only state the readers map back to a null checkin_method. A present object always
        // writes 0 or 1 into both columns.
        if (value.checkin_method != null) {
          final int _tmp_19;
          _tmp_19 = value.checkin_method.qr ? 1 : 0;
          stmt.bindLong(49, _tmp_19);
          final int _tmp_20;
          _tmp_20 = value.checkin_method.manual ? 1 : 0;
          stmt.bindLong(50, _tmp_20);
        } else {
          stmt.bindNull(49);
          stmt.bindNull(50);
        }
        // image is spread over five columns, and a null image writes five NULLs. A present image
        // always writes width, height and size as numbers. For an image with null file and mime
        // and zero sizes, the row holds 0, 0 and 0 in the numeric columns, and the readers still
        // rebuild a non-null ImageObject from it.
        if (value.image != null) {
          if (value.image.file == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, value.image.file);
          }
          // Inside a present image, width, height and size are bound unconditionally, so a zero is
          // stored as 0, not NULL.
          stmt.bindLong(52, value.image.width);
          stmt.bindLong(53, value.image.height);
          if (value.image.mime == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, value.image.mime);
          }
          stmt.bindLong(55, value.image.size);
        } else {
          // A read gives back a null image only when all five image columns are NULL, so this
          // branch nulls every one of them.
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
        }
      }
    };
    // Delete adapter. bind fills the two placeholders from the entity's content_id and ticket_id,
    // in the order the WHERE clause names them.
    this.__deletionAdapterOfTicketEntity = new EntityDeletionOrUpdateAdapter<TicketEntity>(__db) {
      @Override
      public String createQuery() {
        // Both key columns are required to target a row. By contrast, getByTicketId matches on
        // ticket_id alone.
        return "DELETE FROM `ticket` WHERE `content_id` = ? AND `ticket_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.ticket_id);
      }
    };
    // Placeholder 1 is the new remaining value, and placeholders 2 and 3 are the row's content_id
    // and ticket_id. updateRemaining binds them in that order, which differs from its parameter
    // order.
    this.__preparedStmtOfUpdateRemaining = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ticket SET remaining = ? WHERE content_id = ? AND ticket_id = ?";
        return _query;
      }
    };
    // There is no WHERE clause, so one call sets remaining on every ticket row regardless of
    // content.
    this.__preparedStmtOfUpdateRemainingAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ticket SET remaining = ?";
        return _query;
      }
    };
    // Removes all rows. deleteAll runs it inside a transaction.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ticket";
        return _query;
      }
    };
  }

  /**
   * Writes one entity through the insert-or-replace adapter inside its own transaction. If binding
   * or the insert throws, setTransactionSuccessful is skipped. endTransaction in the finally block
   * then rolls the write back before the exception propagates.
   */
  @Override
  public void insert(final TicketEntity ticket) {
    // Throws if the call happens inside a suspending transaction. Every DAO method here makes the
    // same check; the readers make it after binding their arguments.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketEntity.insert(ticket);
      // Marking the transaction successful before endTransaction is what commits the write.
      // Without this call, endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose content_id and ticket_id match the given entity, in its own transaction.
   * If no row matches, nothing changes and no error is raised here.
   */
  @Override
  public void delete(final TicketEntity ticket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTicketEntity.handle(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets remaining on the one row identified by content_id and ticket_id. Example:
   * updateRemaining(7, 42, 3) binds 3, 7 and 42 to the three placeholders, giving UPDATE ticket
   * SET remaining = 3 WHERE content_id = 7 AND ticket_id = 42. A pair with no row updates nothing.
   */
  @Override
  public void updateRemaining(final int content_id, final int ticket_id, final int remaining) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The finally block releases it even when the
    // update throws, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemaining.acquire();
    int _argIndex = 1;
    // Indices follow the SQL placeholders, not the method signature: remaining goes first although
    // it is the last parameter.
    _stmt.bindLong(_argIndex, remaining);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, content_id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, ticket_id);
    __db.beginTransaction();
    try {
      // The number of affected rows is discarded. If the update throws, setTransactionSuccessful
      // is skipped and endTransaction rolls it back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRemaining.release(_stmt);
    }
  }

  /**
   * Writes the same remaining value into every ticket row in one transaction. On an empty table it
   * updates nothing.
   */
  @Override
  public void updateRemainingAll(final int remaining) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemainingAll.acquire();
    int _argIndex = 1;
    // The only placeholder is the value written into every row.
    _stmt.bindLong(_argIndex, remaining);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRemainingAll.release(_stmt);
    }
  }

  /**
   * Empties the ticket table in one transaction, releasing the shared statement afterwards.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the tickets of one content that are visible at the given time, ordered by ascending
   * priority, or an empty list when none match. A row qualifies only when visible_start_date <=
   * date <= visible_end_date, with both bounds inclusive. For date 1000, a row spanning 900 to
   * 1100, or exactly 1000 to 1000, is returned; one ending at 999 is not.
   */
  @Override
  public List<TicketEntity> getByContentId(final int content_id, final long date) {
    // Rows whose visible_start_date or visible_end_date is NULL are left out, because a comparison
    // with NULL is never true in SQL. Rows with equal priority come back in no guaranteed order.
    final String _sql = "SELECT * FROM ticket WHERE content_id=? AND visible_start_date <= ? AND visible_end_date >= ? order by priority ASC";
    // Pooled query object sized for three arguments. It must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // content_id fills placeholder 1 of the WHERE clause.
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    // The same date is bound twice, once for each bound of the visibility window.
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    _statement.bindLong(_argIndex, date);
    // The suspending-transaction check runs after binding but before the query executes.
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in the finally block on every path, including when column lookup or
    // conversion throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop. getColumnIndexOrThrow throws
      // if a column is absent, so a renamed column fails here instead of reading the wrong field.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfEnableSalesPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_sales_period");
      final int _cursorIndexOfSalesPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_period_start");
      final int _cursorIndexOfSalesPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_period_end");
      final int _cursorIndexOfEnableReleasePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_release_period");
      final int _cursorIndexOfReleasePeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "release_period_start");
      final int _cursorIndexOfReleasePeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "release_period_end");
      final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pay");
      final int _cursorIndexOfEnableFreePriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_free_price_text");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfEnableNumberSold = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_number_sold");
      final int _cursorIndexOfNumberSold = CursorUtil.getColumnIndexOrThrow(_cursor, "number_sold");
      final int _cursorIndexOfDisableFromSellingList = CursorUtil.getColumnIndexOrThrow(_cursor, "disable_from_selling_list");
      final int _cursorIndexOfEnablePurchasableNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_purchasable_number");
      final int _cursorIndexOfPurchasableNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasable_number");
      final int _cursorIndexOfEnableRemainingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_remaining_number");
      final int _cursorIndexOfBorderRemainingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "border_remaining_number");
      final int _cursorIndexOfEnableRemainingText = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_remaining_text");
      final int _cursorIndexOfEnableCancelPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_cancel_period");
      final int _cursorIndexOfCancelPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_period_start");
      final int _cursorIndexOfCancelPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_period_end");
      final int _cursorIndexOfCancelFee = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_fee");
      final int _cursorIndexOfSelectableCheckinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectable_checkin_date");
      final int _cursorIndexOfSelectedCheckinPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_checkin_period_end");
      final int _cursorIndexOfCheckinPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_start");
      final int _cursorIndexOfCheckinPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_end");
      final int _cursorIndexOfEnableUnlimitCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_unlimit_checkin");
      final int _cursorIndexOfEnableCheckinUserForm = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_checkin_user_form");
      final int _cursorIndexOfEnableEntryUserForm = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_entry_user_form");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRemainingText = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_text");
      final int _cursorIndexOfCancelPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_policy");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining");
      final int _cursorIndexOfTicketType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_type");
      final int _cursorIndexOfSelectSlotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "select_slot_number");
      final int _cursorIndexOfEnableSecondaryLottery = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_secondary_lottery");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfSlotLabelType = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_label_type");
      final int _cursorIndexOfMultiplePrices = CursorUtil.getColumnIndexOrThrow(_cursor, "multiple_prices");
      final int _cursorIndexOfSlots = CursorUtil.getColumnIndexOrThrow(_cursor, "slots");
      final int _cursorIndexOfTicketLargeCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_large_category_id");
      final int _cursorIndexOfMyTicketDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "my_ticket_description");
      final int _cursorIndexOfCheckinMethodQr = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_method_qr");
      final int _cursorIndexOfCheckinMethodManual = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_method_manual");
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      // The list is presized to the row count. An empty cursor yields an empty list, never null.
      final List<TicketEntity> _result = new ArrayList<TicketEntity>(_cursor.getCount());
      // Each pass rebuilds one entity. The nested objects are built first and attached at the end
      // of the pass.
      while(_cursor.moveToNext()) {
        final TicketEntity _item;
        final TicketEntity.CheckinMethod _tmpCheckin_method;
        // A null checkin_method is restored only when both of its columns are NULL, mirroring how
        // insert writes it. If only one of the two is NULL, the object is still created.
        if (_cursor.isNull(_cursorIndexOfCheckinMethodQr) && _cursor.isNull(_cursorIndexOfCheckinMethodManual)) {
          _tmpCheckin_method = null;
        } else {
          // When at least one column has a value, both flags are read and converted from integers.
          _tmpCheckin_method = new TicketEntity.CheckinMethod();
          final boolean _tmpQr;
          // Any nonzero stored value reads as true, so 1 and 2 both give qr = true and only 0
          // gives false.
          _tmpQr = _cursor.getInt(_cursorIndexOfCheckinMethodQr) != 0;
          _tmpCheckin_method.qr = _tmpQr;
          final boolean _tmpManual;
          _tmpManual = _cursor.getInt(_cursorIndexOfCheckinMethodManual) != 0;
          _tmpCheckin_method.manual = _tmpManual;
        }
        final ImageObject _tmpImage;
        // The image is treated as absent only when all five of its columns are NULL. A row with
        // only image_width set, say to 100, still yields an ImageObject, with file and mime left
        // null.
        if (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize)) {
          _tmpImage = null;
        } else {
          // Inside a present image, file and mime keep NULL as null.
          _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfImageFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfImageFile);
          }
          // Width, height and size are read as plain ints, while file and mime are checked for
          // NULL first.
          _tmpImage.width = _cursor.getInt(_cursorIndexOfImageWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfImageHeight);
          if (_cursor.isNull(_cursorIndexOfImageMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfImageMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfImageSize);
        }
        // Scalar columns are copied in table order. Nullable Long and String fields keep NULL as
        // null, while the other fields take the column value directly.
        _item = new TicketEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final boolean _tmpEnable_sales_period;
        _tmpEnable_sales_period = _cursor.getInt(_cursorIndexOfEnableSalesPeriod) != 0;
        _item.enable_sales_period = _tmpEnable_sales_period;
        final Long _tmpSales_period_start;
        // Mirrors the insert path: a NULL period bound comes back as null rather than 0.
        if (_cursor.isNull(_cursorIndexOfSalesPeriodStart)) {
          _tmpSales_period_start = null;
        } else {
          _tmpSales_period_start = _cursor.getLong(_cursorIndexOfSalesPeriodStart);
        }
        _item.sales_period_start = _tmpSales_period_start;
        final Long _tmpSales_period_end;
        if (_cursor.isNull(_cursorIndexOfSalesPeriodEnd)) {
          _tmpSales_period_end = null;
        } else {
          _tmpSales_period_end = _cursor.getLong(_cursorIndexOfSalesPeriodEnd);
        }
        _item.sales_period_end = _tmpSales_period_end;
        final boolean _tmpEnable_release_period;
        _tmpEnable_release_period = _cursor.getInt(_cursorIndexOfEnableReleasePeriod) != 0;
        _item.enable_release_period = _tmpEnable_release_period;
        final Long _tmpRelease_period_start;
        if (_cursor.isNull(_cursorIndexOfReleasePeriodStart)) {
          _tmpRelease_period_start = null;
        } else {
          _tmpRelease_period_start = _cursor.getLong(_cursorIndexOfReleasePeriodStart);
        }
        _item.release_period_start = _tmpRelease_period_start;
        final Long _tmpRelease_period_end;
        if (_cursor.isNull(_cursorIndexOfReleasePeriodEnd)) {
          _tmpRelease_period_end = null;
        } else {
          _tmpRelease_period_end = _cursor.getLong(_cursorIndexOfReleasePeriodEnd);
        }
        _item.release_period_end = _tmpRelease_period_end;
        final boolean _tmpIs_pay;
        _tmpIs_pay = _cursor.getInt(_cursorIndexOfIsPay) != 0;
        _item.is_pay = _tmpIs_pay;
        final boolean _tmpEnable_free_price_text;
        _tmpEnable_free_price_text = _cursor.getInt(_cursorIndexOfEnableFreePriceText) != 0;
        _item.enable_free_price_text = _tmpEnable_free_price_text;
        final long _tmpPrice;
        // price and cancel_fee are read with getLong, matching how they were bound. The other
        // numeric columns are read with getInt.
        _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
        _item.price = _tmpPrice;
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.priority = _tmpPriority;
        final boolean _tmpEnable_number_sold;
        _tmpEnable_number_sold = _cursor.getInt(_cursorIndexOfEnableNumberSold) != 0;
        _item.enable_number_sold = _tmpEnable_number_sold;
        final int _tmpNumber_sold;
        _tmpNumber_sold = _cursor.getInt(_cursorIndexOfNumberSold);
        _item.number_sold = _tmpNumber_sold;
        final boolean _tmpDisable_from_selling_list;
        _tmpDisable_from_selling_list = _cursor.getInt(_cursorIndexOfDisableFromSellingList) != 0;
        _item.disable_from_selling_list = _tmpDisable_from_selling_list;
        final boolean _tmpEnable_purchasable_number;
        _tmpEnable_purchasable_number = _cursor.getInt(_cursorIndexOfEnablePurchasableNumber) != 0;
        _item.enable_purchasable_number = _tmpEnable_purchasable_number;
        final int _tmpPurchasable_number;
        _tmpPurchasable_number = _cursor.getInt(_cursorIndexOfPurchasableNumber);
        _item.purchasable_number = _tmpPurchasable_number;
        final boolean _tmpEnable_remaining_number;
        _tmpEnable_remaining_number = _cursor.getInt(_cursorIndexOfEnableRemainingNumber) != 0;
        _item.enable_remaining_number = _tmpEnable_remaining_number;
        final int _tmpBorder_remaining_number;
        _tmpBorder_remaining_number = _cursor.getInt(_cursorIndexOfBorderRemainingNumber);
        _item.border_remaining_number = _tmpBorder_remaining_number;
        final boolean _tmpEnable_remaining_text;
        _tmpEnable_remaining_text = _cursor.getInt(_cursorIndexOfEnableRemainingText) != 0;
        _item.enable_remaining_text = _tmpEnable_remaining_text;
        final boolean _tmpEnable_cancel_period;
        _tmpEnable_cancel_period = _cursor.getInt(_cursorIndexOfEnableCancelPeriod) != 0;
        _item.enable_cancel_period = _tmpEnable_cancel_period;
        final Long _tmpCancel_period_start;
        if (_cursor.isNull(_cursorIndexOfCancelPeriodStart)) {
          _tmpCancel_period_start = null;
        } else {
          _tmpCancel_period_start = _cursor.getLong(_cursorIndexOfCancelPeriodStart);
        }
        _item.cancel_period_start = _tmpCancel_period_start;
        final Long _tmpCancel_period_end;
        if (_cursor.isNull(_cursorIndexOfCancelPeriodEnd)) {
          _tmpCancel_period_end = null;
        } else {
          _tmpCancel_period_end = _cursor.getLong(_cursorIndexOfCancelPeriodEnd);
        }
        _item.cancel_period_end = _tmpCancel_period_end;
        final long _tmpCancel_fee;
        _tmpCancel_fee = _cursor.getLong(_cursorIndexOfCancelFee);
        _item.cancel_fee = _tmpCancel_fee;
        final int _tmpSelectable_checkin_date;
        _tmpSelectable_checkin_date = _cursor.getInt(_cursorIndexOfSelectableCheckinDate);
        _item.selectable_checkin_date = _tmpSelectable_checkin_date;
        final Long _tmpSelected_checkin_period_end;
        if (_cursor.isNull(_cursorIndexOfSelectedCheckinPeriodEnd)) {
          _tmpSelected_checkin_period_end = null;
        } else {
          _tmpSelected_checkin_period_end = _cursor.getLong(_cursorIndexOfSelectedCheckinPeriodEnd);
        }
        _item.selected_checkin_period_end = _tmpSelected_checkin_period_end;
        final Long _tmpCheckin_period_start;
        if (_cursor.isNull(_cursorIndexOfCheckinPeriodStart)) {
          _tmpCheckin_period_start = null;
        } else {
          _tmpCheckin_period_start = _cursor.getLong(_cursorIndexOfCheckinPeriodStart);
        }
        _item.checkin_period_start = _tmpCheckin_period_start;
        final Long _tmpCheckin_period_end;
        if (_cursor.isNull(_cursorIndexOfCheckinPeriodEnd)) {
          _tmpCheckin_period_end = null;
        } else {
          _tmpCheckin_period_end = _cursor.getLong(_cursorIndexOfCheckinPeriodEnd);
        }
        _item.checkin_period_end = _tmpCheckin_period_end;
        final boolean _tmpEnable_unlimit_checkin;
        _tmpEnable_unlimit_checkin = _cursor.getInt(_cursorIndexOfEnableUnlimitCheckin) != 0;
        _item.enable_unlimit_checkin = _tmpEnable_unlimit_checkin;
        final boolean _tmpEnable_checkin_user_form;
        _tmpEnable_checkin_user_form = _cursor.getInt(_cursorIndexOfEnableCheckinUserForm) != 0;
        _item.enable_checkin_user_form = _tmpEnable_checkin_user_form;
        final boolean _tmpEnable_entry_user_form;
        _tmpEnable_entry_user_form = _cursor.getInt(_cursorIndexOfEnableEntryUserForm) != 0;
        _item.enable_entry_user_form = _tmpEnable_entry_user_form;
        // Strings keep NULL as null. The readers do no trimming or defaulting.
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.title = _tmpTitle;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.description = _tmpDescription;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRemainingText)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRemainingText);
        }
        // The raw string, or null for a NULL column, goes through the converter's to(). Whatever
        // the converter returns for null is what remaining_text holds.
        _item.remaining_text = __ticketRemainingTextConverter.to(_tmp);
        final String _tmpCancel_policy;
        if (_cursor.isNull(_cursorIndexOfCancelPolicy)) {
          _tmpCancel_policy = null;
        } else {
          _tmpCancel_policy = _cursor.getString(_cursorIndexOfCancelPolicy);
        }
        _item.cancel_policy = _tmpCancel_policy;
        final boolean _tmpVisible_period;
        _tmpVisible_period = _cursor.getInt(_cursorIndexOfVisiblePeriod) != 0;
        _item.visible_period = _tmpVisible_period;
        final Long _tmpVisible_start_date;
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _tmpVisible_start_date = null;
        } else {
          _tmpVisible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        }
        _item.visible_start_date = _tmpVisible_start_date;
        final Long _tmpVisible_end_date;
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _tmpVisible_end_date = null;
        } else {
          _tmpVisible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        }
        _item.visible_end_date = _tmpVisible_end_date;
        // remaining holds whatever the last insert, updateRemaining or updateRemainingAll wrote
        // for this row.
        final int _tmpRemaining;
        _tmpRemaining = _cursor.getInt(_cursorIndexOfRemaining);
        _item.remaining = _tmpRemaining;
        final String _tmpTicket_type;
        if (_cursor.isNull(_cursorIndexOfTicketType)) {
          _tmpTicket_type = null;
        } else {
          _tmpTicket_type = _cursor.getString(_cursorIndexOfTicketType);
        }
        _item.ticket_type = _tmpTicket_type;
        final int _tmpSelect_slot_number;
        _tmpSelect_slot_number = _cursor.getInt(_cursorIndexOfSelectSlotNumber);
        _item.select_slot_number = _tmpSelect_slot_number;
        final boolean _tmpEnable_secondary_lottery;
        _tmpEnable_secondary_lottery = _cursor.getInt(_cursorIndexOfEnableSecondaryLottery) != 0;
        _item.enable_secondary_lottery = _tmpEnable_secondary_lottery;
        final boolean _tmpEnable_multiple_price;
        _tmpEnable_multiple_price = _cursor.getInt(_cursorIndexOfEnableMultiplePrice) != 0;
        _item.enable_multiple_price = _tmpEnable_multiple_price;
        final String _tmpSlot_label_type;
        if (_cursor.isNull(_cursorIndexOfSlotLabelType)) {
          _tmpSlot_label_type = null;
        } else {
          _tmpSlot_label_type = _cursor.getString(_cursorIndexOfSlotLabelType);
        }
        _item.slot_label_type = _tmpSlot_label_type;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMultiplePrices)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMultiplePrices);
        }
        // multiple_prices and slots are decoded the same way, each by its own converter instance
        // shared with the insert path.
        _item.multiple_prices = __ticketMultiplePriceConverter.to(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSlots)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSlots);
        }
        _item.slots = __ticketSlotsConverter.to(_tmp_2);
        final int _tmpTicket_large_category_id;
        _tmpTicket_large_category_id = _cursor.getInt(_cursorIndexOfTicketLargeCategoryId);
        _item.ticket_large_category_id = _tmpTicket_large_category_id;
        final String _tmpMy_ticket_description;
        if (_cursor.isNull(_cursorIndexOfMyTicketDescription)) {
          _tmpMy_ticket_description = null;
        } else {
          _tmpMy_ticket_description = _cursor.getString(_cursorIndexOfMyTicketDescription);
        }
        _item.my_ticket_description = _tmpMy_ticket_description;
        // The nested objects built at the top of the pass are attached last. Either may be null,
        // as decided above.
        _item.checkin_method = _tmpCheckin_method;
        _item.image = _tmpImage;
        _result.add(_item);
      }
      // The list is complete once the cursor is exhausted. The cursor is closed only after this
      // return value is computed.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws, so a failed
      // read leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the ticket with the given ticket_id, or null when no row matches. The query does not
   * filter on content_id and has no ORDER BY. If several contents hold the same ticket_id, only
   * the first row the cursor yields is returned, and which one that is is not fixed.
   */
  @Override
  public TicketEntity getByTicketId(final int ticketId) {
    // Reads the same columns as getByContentId but with no visibility or priority conditions.
    // Tickets outside their visible window are returned too.
    final String _sql = "SELECT * FROM ticket WHERE ticket_id=?";
    // One argument, the ticket id, bound to placeholder 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ticketId);
    __db.assertNotSuspendingTransaction();
    // Runs the query. The cursor is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfEnableSalesPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_sales_period");
      final int _cursorIndexOfSalesPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_period_start");
      final int _cursorIndexOfSalesPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_period_end");
      final int _cursorIndexOfEnableReleasePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_release_period");
      final int _cursorIndexOfReleasePeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "release_period_start");
      final int _cursorIndexOfReleasePeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "release_period_end");
      final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pay");
      final int _cursorIndexOfEnableFreePriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_free_price_text");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfEnableNumberSold = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_number_sold");
      final int _cursorIndexOfNumberSold = CursorUtil.getColumnIndexOrThrow(_cursor, "number_sold");
      final int _cursorIndexOfDisableFromSellingList = CursorUtil.getColumnIndexOrThrow(_cursor, "disable_from_selling_list");
      final int _cursorIndexOfEnablePurchasableNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_purchasable_number");
      final int _cursorIndexOfPurchasableNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasable_number");
      final int _cursorIndexOfEnableRemainingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_remaining_number");
      final int _cursorIndexOfBorderRemainingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "border_remaining_number");
      final int _cursorIndexOfEnableRemainingText = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_remaining_text");
      final int _cursorIndexOfEnableCancelPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_cancel_period");
      final int _cursorIndexOfCancelPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_period_start");
      final int _cursorIndexOfCancelPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_period_end");
      final int _cursorIndexOfCancelFee = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_fee");
      final int _cursorIndexOfSelectableCheckinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectable_checkin_date");
      final int _cursorIndexOfSelectedCheckinPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_checkin_period_end");
      final int _cursorIndexOfCheckinPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_start");
      final int _cursorIndexOfCheckinPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_end");
      final int _cursorIndexOfEnableUnlimitCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_unlimit_checkin");
      final int _cursorIndexOfEnableCheckinUserForm = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_checkin_user_form");
      final int _cursorIndexOfEnableEntryUserForm = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_entry_user_form");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRemainingText = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_text");
      final int _cursorIndexOfCancelPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_policy");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining");
      final int _cursorIndexOfTicketType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_type");
      final int _cursorIndexOfSelectSlotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "select_slot_number");
      final int _cursorIndexOfEnableSecondaryLottery = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_secondary_lottery");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfSlotLabelType = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_label_type");
      final int _cursorIndexOfMultiplePrices = CursorUtil.getColumnIndexOrThrow(_cursor, "multiple_prices");
      final int _cursorIndexOfSlots = CursorUtil.getColumnIndexOrThrow(_cursor, "slots");
      final int _cursorIndexOfTicketLargeCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_large_category_id");
      final int _cursorIndexOfMyTicketDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "my_ticket_description");
      final int _cursorIndexOfCheckinMethodQr = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_method_qr");
      final int _cursorIndexOfCheckinMethodManual = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_method_manual");
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final TicketEntity _result;
      // moveToFirst reads at most one row, and any further matches are ignored.
      if(_cursor.moveToFirst()) {
        final TicketEntity.CheckinMethod _tmpCheckin_method;
        // Same nested-object rules as getByContentId: checkin_method is null only when both of its
        // columns are NULL, and image only when all five of its columns are.
        if (_cursor.isNull(_cursorIndexOfCheckinMethodQr) && _cursor.isNull(_cursorIndexOfCheckinMethodManual)) {
          _tmpCheckin_method = null;
        } else {
          _tmpCheckin_method = new TicketEntity.CheckinMethod();
          final boolean _tmpQr;
          _tmpQr = _cursor.getInt(_cursorIndexOfCheckinMethodQr) != 0;
          _tmpCheckin_method.qr = _tmpQr;
          final boolean _tmpManual;
          _tmpManual = _cursor.getInt(_cursorIndexOfCheckinMethodManual) != 0;
          _tmpCheckin_method.manual = _tmpManual;
        }
        final ImageObject _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize)) {
          _tmpImage = null;
        } else {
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
        }
        // Field copying matches getByContentId step for step. A change to one reader's mapping has
        // to be made in the other too.
        _result = new TicketEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final boolean _tmpEnable_sales_period;
        _tmpEnable_sales_period = _cursor.getInt(_cursorIndexOfEnableSalesPeriod) != 0;
        _result.enable_sales_period = _tmpEnable_sales_period;
        final Long _tmpSales_period_start;
        if (_cursor.isNull(_cursorIndexOfSalesPeriodStart)) {
          _tmpSales_period_start = null;
        } else {
          _tmpSales_period_start = _cursor.getLong(_cursorIndexOfSalesPeriodStart);
        }
        _result.sales_period_start = _tmpSales_period_start;
        final Long _tmpSales_period_end;
        if (_cursor.isNull(_cursorIndexOfSalesPeriodEnd)) {
          _tmpSales_period_end = null;
        } else {
          _tmpSales_period_end = _cursor.getLong(_cursorIndexOfSalesPeriodEnd);
        }
        _result.sales_period_end = _tmpSales_period_end;
        final boolean _tmpEnable_release_period;
        _tmpEnable_release_period = _cursor.getInt(_cursorIndexOfEnableReleasePeriod) != 0;
        _result.enable_release_period = _tmpEnable_release_period;
        final Long _tmpRelease_period_start;
        if (_cursor.isNull(_cursorIndexOfReleasePeriodStart)) {
          _tmpRelease_period_start = null;
        } else {
          _tmpRelease_period_start = _cursor.getLong(_cursorIndexOfReleasePeriodStart);
        }
        _result.release_period_start = _tmpRelease_period_start;
        final Long _tmpRelease_period_end;
        if (_cursor.isNull(_cursorIndexOfReleasePeriodEnd)) {
          _tmpRelease_period_end = null;
        } else {
          _tmpRelease_period_end = _cursor.getLong(_cursorIndexOfReleasePeriodEnd);
        }
        _result.release_period_end = _tmpRelease_period_end;
        final boolean _tmpIs_pay;
        _tmpIs_pay = _cursor.getInt(_cursorIndexOfIsPay) != 0;
        _result.is_pay = _tmpIs_pay;
        final boolean _tmpEnable_free_price_text;
        _tmpEnable_free_price_text = _cursor.getInt(_cursorIndexOfEnableFreePriceText) != 0;
        _result.enable_free_price_text = _tmpEnable_free_price_text;
        final long _tmpPrice;
        _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
        _result.price = _tmpPrice;
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _result.priority = _tmpPriority;
        final boolean _tmpEnable_number_sold;
        _tmpEnable_number_sold = _cursor.getInt(_cursorIndexOfEnableNumberSold) != 0;
        _result.enable_number_sold = _tmpEnable_number_sold;
        final int _tmpNumber_sold;
        _tmpNumber_sold = _cursor.getInt(_cursorIndexOfNumberSold);
        _result.number_sold = _tmpNumber_sold;
        final boolean _tmpDisable_from_selling_list;
        _tmpDisable_from_selling_list = _cursor.getInt(_cursorIndexOfDisableFromSellingList) != 0;
        _result.disable_from_selling_list = _tmpDisable_from_selling_list;
        final boolean _tmpEnable_purchasable_number;
        _tmpEnable_purchasable_number = _cursor.getInt(_cursorIndexOfEnablePurchasableNumber) != 0;
        _result.enable_purchasable_number = _tmpEnable_purchasable_number;
        final int _tmpPurchasable_number;
        _tmpPurchasable_number = _cursor.getInt(_cursorIndexOfPurchasableNumber);
        _result.purchasable_number = _tmpPurchasable_number;
        final boolean _tmpEnable_remaining_number;
        _tmpEnable_remaining_number = _cursor.getInt(_cursorIndexOfEnableRemainingNumber) != 0;
        _result.enable_remaining_number = _tmpEnable_remaining_number;
        final int _tmpBorder_remaining_number;
        _tmpBorder_remaining_number = _cursor.getInt(_cursorIndexOfBorderRemainingNumber);
        _result.border_remaining_number = _tmpBorder_remaining_number;
        final boolean _tmpEnable_remaining_text;
        _tmpEnable_remaining_text = _cursor.getInt(_cursorIndexOfEnableRemainingText) != 0;
        _result.enable_remaining_text = _tmpEnable_remaining_text;
        final boolean _tmpEnable_cancel_period;
        _tmpEnable_cancel_period = _cursor.getInt(_cursorIndexOfEnableCancelPeriod) != 0;
        _result.enable_cancel_period = _tmpEnable_cancel_period;
        final Long _tmpCancel_period_start;
        if (_cursor.isNull(_cursorIndexOfCancelPeriodStart)) {
          _tmpCancel_period_start = null;
        } else {
          _tmpCancel_period_start = _cursor.getLong(_cursorIndexOfCancelPeriodStart);
        }
        _result.cancel_period_start = _tmpCancel_period_start;
        final Long _tmpCancel_period_end;
        if (_cursor.isNull(_cursorIndexOfCancelPeriodEnd)) {
          _tmpCancel_period_end = null;
        } else {
          _tmpCancel_period_end = _cursor.getLong(_cursorIndexOfCancelPeriodEnd);
        }
        _result.cancel_period_end = _tmpCancel_period_end;
        final long _tmpCancel_fee;
        _tmpCancel_fee = _cursor.getLong(_cursorIndexOfCancelFee);
        _result.cancel_fee = _tmpCancel_fee;
        final int _tmpSelectable_checkin_date;
        _tmpSelectable_checkin_date = _cursor.getInt(_cursorIndexOfSelectableCheckinDate);
        _result.selectable_checkin_date = _tmpSelectable_checkin_date;
        final Long _tmpSelected_checkin_period_end;
        if (_cursor.isNull(_cursorIndexOfSelectedCheckinPeriodEnd)) {
          _tmpSelected_checkin_period_end = null;
        } else {
          _tmpSelected_checkin_period_end = _cursor.getLong(_cursorIndexOfSelectedCheckinPeriodEnd);
        }
        _result.selected_checkin_period_end = _tmpSelected_checkin_period_end;
        final Long _tmpCheckin_period_start;
        if (_cursor.isNull(_cursorIndexOfCheckinPeriodStart)) {
          _tmpCheckin_period_start = null;
        } else {
          _tmpCheckin_period_start = _cursor.getLong(_cursorIndexOfCheckinPeriodStart);
        }
        _result.checkin_period_start = _tmpCheckin_period_start;
        final Long _tmpCheckin_period_end;
        if (_cursor.isNull(_cursorIndexOfCheckinPeriodEnd)) {
          _tmpCheckin_period_end = null;
        } else {
          _tmpCheckin_period_end = _cursor.getLong(_cursorIndexOfCheckinPeriodEnd);
        }
        _result.checkin_period_end = _tmpCheckin_period_end;
        final boolean _tmpEnable_unlimit_checkin;
        _tmpEnable_unlimit_checkin = _cursor.getInt(_cursorIndexOfEnableUnlimitCheckin) != 0;
        _result.enable_unlimit_checkin = _tmpEnable_unlimit_checkin;
        final boolean _tmpEnable_checkin_user_form;
        _tmpEnable_checkin_user_form = _cursor.getInt(_cursorIndexOfEnableCheckinUserForm) != 0;
        _result.enable_checkin_user_form = _tmpEnable_checkin_user_form;
        final boolean _tmpEnable_entry_user_form;
        _tmpEnable_entry_user_form = _cursor.getInt(_cursorIndexOfEnableEntryUserForm) != 0;
        _result.enable_entry_user_form = _tmpEnable_entry_user_form;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.title = _tmpTitle;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.description = _tmpDescription;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRemainingText)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRemainingText);
        }
        _result.remaining_text = __ticketRemainingTextConverter.to(_tmp);
        final String _tmpCancel_policy;
        if (_cursor.isNull(_cursorIndexOfCancelPolicy)) {
          _tmpCancel_policy = null;
        } else {
          _tmpCancel_policy = _cursor.getString(_cursorIndexOfCancelPolicy);
        }
        _result.cancel_policy = _tmpCancel_policy;
        final boolean _tmpVisible_period;
        _tmpVisible_period = _cursor.getInt(_cursorIndexOfVisiblePeriod) != 0;
        _result.visible_period = _tmpVisible_period;
        final Long _tmpVisible_start_date;
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _tmpVisible_start_date = null;
        } else {
          _tmpVisible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        }
        _result.visible_start_date = _tmpVisible_start_date;
        final Long _tmpVisible_end_date;
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _tmpVisible_end_date = null;
        } else {
          _tmpVisible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        }
        _result.visible_end_date = _tmpVisible_end_date;
        final int _tmpRemaining;
        _tmpRemaining = _cursor.getInt(_cursorIndexOfRemaining);
        _result.remaining = _tmpRemaining;
        final String _tmpTicket_type;
        if (_cursor.isNull(_cursorIndexOfTicketType)) {
          _tmpTicket_type = null;
        } else {
          _tmpTicket_type = _cursor.getString(_cursorIndexOfTicketType);
        }
        _result.ticket_type = _tmpTicket_type;
        final int _tmpSelect_slot_number;
        _tmpSelect_slot_number = _cursor.getInt(_cursorIndexOfSelectSlotNumber);
        _result.select_slot_number = _tmpSelect_slot_number;
        final boolean _tmpEnable_secondary_lottery;
        _tmpEnable_secondary_lottery = _cursor.getInt(_cursorIndexOfEnableSecondaryLottery) != 0;
        _result.enable_secondary_lottery = _tmpEnable_secondary_lottery;
        final boolean _tmpEnable_multiple_price;
        _tmpEnable_multiple_price = _cursor.getInt(_cursorIndexOfEnableMultiplePrice) != 0;
        _result.enable_multiple_price = _tmpEnable_multiple_price;
        final String _tmpSlot_label_type;
        if (_cursor.isNull(_cursorIndexOfSlotLabelType)) {
          _tmpSlot_label_type = null;
        } else {
          _tmpSlot_label_type = _cursor.getString(_cursorIndexOfSlotLabelType);
        }
        _result.slot_label_type = _tmpSlot_label_type;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMultiplePrices)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMultiplePrices);
        }
        _result.multiple_prices = __ticketMultiplePriceConverter.to(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSlots)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSlots);
        }
        _result.slots = __ticketSlotsConverter.to(_tmp_2);
        final int _tmpTicket_large_category_id;
        _tmpTicket_large_category_id = _cursor.getInt(_cursorIndexOfTicketLargeCategoryId);
        _result.ticket_large_category_id = _tmpTicket_large_category_id;
        final String _tmpMy_ticket_description;
        if (_cursor.isNull(_cursorIndexOfMyTicketDescription)) {
          _tmpMy_ticket_description = null;
        } else {
          _tmpMy_ticket_description = _cursor.getString(_cursorIndexOfMyTicketDescription);
        }
        _result.my_ticket_description = _tmpMy_ticket_description;
        _result.checkin_method = _tmpCheckin_method;
        _result.image = _tmpImage;
      } else {
        // An empty cursor yields null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are cleaned up on both the found and the not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list. The three converters this class uses are instantiated as its own
   * fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
