/*
 * Keeps portal events in the SQLite table portal_event through Room and rebuilds them as
 * PortalEventEntity objects. Writes flatten the entity, its nested Information and that object's
 * ImageObject icon into sixteen columns. Reads turn those columns back into the nested objects,
 * using all-null column groups to decide when a nested object is null. The pick-up queries join
 * portal_pickup to filter by content, visibility and a public time window. The keyword searches
 * return three groups of events one after another. Every method borrows a pooled or shared
 * statement and gives it back in a finally block.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import android.database.Cursor;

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
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;

/**
 * Implements PortalEventDao over a single RoomDatabase. Every method runs synchronously on the
 * calling thread. Each write opens and ends its own transaction, and each read opens and closes
 * its own cursor, so no cursor or transaction outlives a call.
 */
@SuppressWarnings("unchecked")
public final class PortalEventDao_Impl implements PortalEventDao {
  /**
   * The database that every statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call, so the INSERT text and the
   * column binding below are defined in one place.
   */
  private final EntityInsertionAdapter<PortalEventEntity> __insertionAdapterOfPortalEventEntity;

  /**
   * One shared DELETE statement for deleteAll. Every acquire must be matched by a release, or the
   * shared statement is not handed back for reuse.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only gives both helpers their SQL text and the database reference. Nothing is read or written
   * until a DAO method is called.
   */
  public PortalEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalEventEntity = new EntityInsertionAdapter<PortalEventEntity>(__db) {
      // INSERT OR REPLACE means that a new row clashing with an existing key or unique column
      // deletes the old row and stores the new one, so inserting the same event twice overwrites
      // it instead of failing.
      @Override
      public String createQuery() {
        // The order of the sixteen columns fixes the bind positions 1 to 16 used in bind below.
        // The entity's own name goes to original_name, while the nested Information.name goes to
        // the name column.
        return "INSERT OR REPLACE INTO `portal_event` (`id`,`created_at`,`updated_at`,`hold_started_at`,`hold_ended_at`,`original_name`,`keyword`,`posted_eventos_application_type`,`portal_application_type`,`name`,`explanation`,`icon_url_file`,`icon_url_width`,`icon_url_height`,`icon_url_mime`,`icon_url_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement. Each nullable field is bound as SQL NULL or as its
      // value. The nested Information and icon are spread over positions 10 to 16, with all of
      // them set to NULL when an object is absent.
      @Override
      public void bind(SupportSQLiteStatement stmt, PortalEventEntity value) {
        // id is bound without a null check, so it is always stored as a number.
        stmt.bindLong(1, value.id);
        if (value.created_at == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.updated_at);
        }
        if (value.hold_started_at == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.hold_started_at);
        }
        if (value.hold_ended_at == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.hold_ended_at);
        }
        // The entity field name goes to position 6, which is original_name in the column list, not
        // the name column at position 10.
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.keyword == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.keyword);
        }
        if (value.posted_eventos_application_type == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.posted_eventos_application_type);
        }
        if (value.portal_application_type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.portal_application_type);
        }
        // Information decides positions 10 to 16. If it is present, name and explanation fill 10
        // and 11 and the icon fills 12 to 16. If it is absent, the else branch below sets all
        // seven to NULL.
        final PortalEventEntity.Information _tmpInformation = value.information;
        if (_tmpInformation != null) {
          if (_tmpInformation.name == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpInformation.name);
          }
          if (_tmpInformation.explanation == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpInformation.explanation);
          }
          // The icon owns positions 12 to 16. When it is present, width, height and size are
          // always bound as numbers and never as NULL. So a stored icon always leaves at least
          // three non-null columns, and the readers use that to recreate it.
          final ImageObject _tmpIcon_url = _tmpInformation.icon_url;
          if (_tmpIcon_url != null) {
            if (_tmpIcon_url.file == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpIcon_url.file);
            }
            // width, height and size are bound with bindLong without a null check, unlike file and
            // mime.
            stmt.bindLong(13, _tmpIcon_url.width);
            stmt.bindLong(14, _tmpIcon_url.height);
            if (_tmpIcon_url.mime == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpIcon_url.mime);
            }
            stmt.bindLong(16, _tmpIcon_url.size);
          } else {
            // A missing icon clears all five icon columns. The readers then see an all-null icon
            // group and return icon_url as null.
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
        } else {
          // A missing Information stores seven NULLs. An Information whose name, explanation and
          // icon are all null also stores seven NULLs, so both cases read back as information ==
          // null rather than as an empty object.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    // A shared statement for deleteAll, compiled from the SQL text below and reused between calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of portal_event is removed. This statement does
        // not touch portal_pickup rows.
        final String _query = "DELETE FROM portal_event";
        return _query;
      }
    };
  }

  /**
   * Writes all given entities in one transaction, so a failure on any row rolls back the whole
   * batch. With an empty array the transaction commits without writing anything.
   */
  @Override
  public void insert(PortalEventEntity... portalEvent) {
    // Room's check that this blocking call is not made from inside a suspending (coroutine)
    // transaction. It throws before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalEventEntity.insert(portalEvent);
      // Reached only if every row was written. Without this mark, endTransaction rolls the batch
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction is in finally so the transaction is always closed. It commits when the
      // success mark was set and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Empties portal_event in its own transaction using the shared DELETE statement.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins. It is released only after the
    // transaction ends, in the same finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, and that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction hands the shared statement back even when the delete threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every row of portal_event. The SQL has no ORDER BY, so list order is whatever SQLite
   * produces. An empty table gives an empty list, never null.
   */
  @Override
  public List<PortalEventEntity> get() {
    final String _sql = "SELECT * FROM portal_event";
    // Takes a query object sized for zero arguments from Room's pool. It must be released, which
    // the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so SELECT * column order
      // does not matter here. getColumnIndexOrThrow throws if a column is missing from the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfHoldStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_started_at");
      final int _cursorIndexOfHoldEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_ended_at");
      // original_name fills the entity's name field. The separate name column further down, read
      // through _cursorIndexOfName_1, belongs to Information.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "original_name");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfPostedEventosApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_eventos_application_type");
      final int _cursorIndexOfPortalApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_application_type");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_size");
      // getCount only sets the starting capacity. The list still grows with each added row.
      final List<PortalEventEntity> _result = new ArrayList<PortalEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalEventEntity _item;
        final PortalEventEntity.Information _tmpInformation;
        // Information is left null only when all seven of its columns are NULL. For example, name
        // NULL, explanation holding text and all icon columns NULL gives an Information with that
        // explanation and a null icon_url.
        if (_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfExplanation) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpInformation = null;
        } else {
          final ImageObject _tmpIcon_url;
          // Any single non-null icon column is enough to create an ImageObject. Only an entirely
          // NULL icon group leaves icon_url null.
          if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
            _tmpIcon_url = null;
          } else {
            _tmpIcon_url = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpIcon_url.file = null;
            } else {
              _tmpIcon_url.file = _cursor.getString(_cursorIndexOfFile);
            }
            // width, height and size are read with getInt and no null check. For rows written by
            // the adapter above, these columns always hold numbers whenever an icon exists.
            _tmpIcon_url.width = _cursor.getInt(_cursorIndexOfWidth);
            _tmpIcon_url.height = _cursor.getInt(_cursorIndexOfHeight);
            if (_cursor.isNull(_cursorIndexOfMime)) {
              _tmpIcon_url.mime = null;
            } else {
              _tmpIcon_url.mime = _cursor.getString(_cursorIndexOfMime);
            }
            _tmpIcon_url.size = _cursor.getInt(_cursorIndexOfSize);
          }
          // The icon is built before its parent Information so that it can be attached as the last
          // step at icon_url.
          _tmpInformation = new PortalEventEntity.Information();
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpInformation.name = null;
          } else {
            _tmpInformation.name = _cursor.getString(_cursorIndexOfName_1);
          }
          if (_cursor.isNull(_cursorIndexOfExplanation)) {
            _tmpInformation.explanation = null;
          } else {
            _tmpInformation.explanation = _cursor.getString(_cursorIndexOfExplanation);
          }
          _tmpInformation.icon_url = _tmpIcon_url;
        }
        // The entity is built after its nested part. Its scalar columns are copied first, and
        // Information is attached at the end.
        _item = new PortalEventEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // The timestamp fields take null for SQL NULL rather than a zero, so callers can tell a
        // missing time from a real one.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldStartedAt)) {
          _item.hold_started_at = null;
        } else {
          _item.hold_started_at = _cursor.getLong(_cursorIndexOfHoldStartedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldEndedAt)) {
          _item.hold_ended_at = null;
        } else {
          _item.hold_ended_at = _cursor.getLong(_cursorIndexOfHoldEndedAt);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfPostedEventosApplicationType)) {
          _item.posted_eventos_application_type = null;
        } else {
          _item.posted_eventos_application_type = _cursor.getString(_cursorIndexOfPostedEventosApplicationType);
        }
        if (_cursor.isNull(_cursorIndexOfPortalApplicationType)) {
          _item.portal_application_type = null;
        } else {
          _item.portal_application_type = _cursor.getString(_cursorIndexOfPortalApplicationType);
        }
        _item.information = _tmpInformation;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the pooled query is released second. Both run even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one event by id. It returns null when no row matches and the first row when several
   * do, because only moveToFirst is used.
   */
  @Override
  public PortalEventEntity getEvent(int id) {
    final String _sql = "SELECT * FROM portal_event where id = ?";
    // The pooled query is sized for exactly one placeholder, the id bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfHoldStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_started_at");
      final int _cursorIndexOfHoldEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_ended_at");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "original_name");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfPostedEventosApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_eventos_application_type");
      final int _cursorIndexOfPortalApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_application_type");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_size");
      final PortalEventEntity _result;
      // moveToFirst fails on an empty result, which leads to the null return in the else branch.
      if(_cursor.moveToFirst()) {
        final PortalEventEntity _item;
        final PortalEventEntity.Information _tmpInformation;
        if (_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfExplanation) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpInformation = null;
        } else {
          final ImageObject _tmpIcon_url;
          if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
            _tmpIcon_url = null;
          } else {
            _tmpIcon_url = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpIcon_url.file = null;
            } else {
              _tmpIcon_url.file = _cursor.getString(_cursorIndexOfFile);
            }
            _tmpIcon_url.width = _cursor.getInt(_cursorIndexOfWidth);
            _tmpIcon_url.height = _cursor.getInt(_cursorIndexOfHeight);
            if (_cursor.isNull(_cursorIndexOfMime)) {
              _tmpIcon_url.mime = null;
            } else {
              _tmpIcon_url.mime = _cursor.getString(_cursorIndexOfMime);
            }
            _tmpIcon_url.size = _cursor.getInt(_cursorIndexOfSize);
          }
          _tmpInformation = new PortalEventEntity.Information();
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpInformation.name = null;
          } else {
            _tmpInformation.name = _cursor.getString(_cursorIndexOfName_1);
          }
          if (_cursor.isNull(_cursorIndexOfExplanation)) {
            _tmpInformation.explanation = null;
          } else {
            _tmpInformation.explanation = _cursor.getString(_cursorIndexOfExplanation);
          }
          _tmpInformation.icon_url = _tmpIcon_url;
        }
        _item = new PortalEventEntity();
        // Every column of the matching row is copied in the same way as in get, so both methods
        // give equal objects for the same row.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldStartedAt)) {
          _item.hold_started_at = null;
        } else {
          _item.hold_started_at = _cursor.getLong(_cursorIndexOfHoldStartedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldEndedAt)) {
          _item.hold_ended_at = null;
        } else {
          _item.hold_ended_at = _cursor.getLong(_cursorIndexOfHoldEndedAt);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfPostedEventosApplicationType)) {
          _item.posted_eventos_application_type = null;
        } else {
          _item.posted_eventos_application_type = _cursor.getString(_cursorIndexOfPostedEventosApplicationType);
        }
        if (_cursor.isNull(_cursorIndexOfPortalApplicationType)) {
          _item.portal_application_type = null;
        } else {
          _item.portal_application_type = _cursor.getString(_cursorIndexOfPortalApplicationType);
        }
        _item.information = _tmpInformation;
        _result = _item;
      } else {
        // No row has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns events linked to content_id through portal_pickup whose pick-up row is visible and
   * public at the given time. The list is ordered by the pick-up priority, with ties broken by
   * event id.
   */
  @Override
  public List<PortalEventEntity> getPickUpEvents(int content_id, long now) {
    // Both time bounds include their endpoint, and a NULL bound leaves that side open. For
    // example, with now = 1000, a pick-up with public_start 1000 and public_end NULL matches,
    // while one with public_end 999 does not. An event linked by two matching pick-up rows appears
    // twice.
    final String _sql = "SELECT portal_event.* FROM portal_event INNER JOIN portal_pickup ON portal_event.id = portal_pickup.event_id WHERE portal_pickup.content_id = ? AND portal_pickup.visible = 1 AND (portal_pickup.public_start is null OR portal_pickup.public_start <= ?) AND (portal_pickup.public_end is null OR portal_pickup.public_end >= ?) ORDER BY portal_pickup.priority ASC, portal_event.id ASC ";
    // Three placeholders, and now is bound twice because each ? is filled by position only.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    // The second now is the upper check, public_end >= ?.
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Values are read by fixed positions 0 to 15, not by name. This relies on portal_event.*
      // returning columns in table order, id through icon_url_size, the same order the INSERT
      // lists them. Reordering the table's columns would shift every value read here.
      final List<PortalEventEntity> _result = new ArrayList<PortalEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalEventEntity _item;
        final PortalEventEntity.Information _tmpInformation;
        // Positions 9 to 15 are the Information group: 9 name, 10 explanation, 11 to 15 the icon's
        // file, width, height, mime and size.
        if (_cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)) {
          _tmpInformation = null;
        } else {
          final ImageObject _tmpIcon_url;
          // Positions 11 to 15 alone decide whether icon_url is null, following the same all-null
          // rule as the readers that look columns up by name.
          if (_cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)) {
            _tmpIcon_url = null;
          } else {
            _tmpIcon_url = new ImageObject();
            if (_cursor.isNull(11)) {
              _tmpIcon_url.file = null;
            } else {
              _tmpIcon_url.file = _cursor.getString(11);
            }
            _tmpIcon_url.width = _cursor.getInt(12);
            _tmpIcon_url.height = _cursor.getInt(13);
            if (_cursor.isNull(14)) {
              _tmpIcon_url.mime = null;
            } else {
              _tmpIcon_url.mime = _cursor.getString(14);
            }
            _tmpIcon_url.size = _cursor.getInt(15);
          }
          _tmpInformation = new PortalEventEntity.Information();
          if (_cursor.isNull(9)) {
            _tmpInformation.name = null;
          } else {
            _tmpInformation.name = _cursor.getString(9);
          }
          if (_cursor.isNull(10)) {
            _tmpInformation.explanation = null;
          } else {
            _tmpInformation.explanation = _cursor.getString(10);
          }
          _tmpInformation.icon_url = _tmpIcon_url;
        }
        _item = new PortalEventEntity();
        // Position 0 is id, positions 1 to 4 are the four timestamps, and position 5 is
        // original_name, which fills the entity's name.
        _item.id = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getLong(1);
        }
        if (_cursor.isNull(2)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getLong(2);
        }
        if (_cursor.isNull(3)) {
          _item.hold_started_at = null;
        } else {
          _item.hold_started_at = _cursor.getLong(3);
        }
        if (_cursor.isNull(4)) {
          _item.hold_ended_at = null;
        } else {
          _item.hold_ended_at = _cursor.getLong(4);
        }
        if (_cursor.isNull(5)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(5);
        }
        if (_cursor.isNull(6)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(6);
        }
        // Positions 7 and 8 are posted_eventos_application_type and portal_application_type, in
        // that order.
        if (_cursor.isNull(7)) {
          _item.posted_eventos_application_type = null;
        } else {
          _item.posted_eventos_application_type = _cursor.getString(7);
        }
        if (_cursor.isNull(8)) {
          _item.portal_application_type = null;
        } else {
          _item.portal_application_type = _cursor.getString(8);
        }
        _item.information = _tmpInformation;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same join, filter and order as the other overload, cut to at most limit rows. For example,
   * pick-ups with priority 1 for event 9, priority 2 for event 3 and priority 2 for event 7 give
   * 9, 3, 7, and limit 2 returns 9 and 3. Limit 0 gives an empty list. In SQLite a negative LIMIT
   * sets no upper bound.
   */
  @Override
  public List<PortalEventEntity> getPickUpEvents(int content_id, int limit, long now) {
    final String _sql = "SELECT portal_event.* FROM portal_event INNER JOIN portal_pickup ON portal_event.id = portal_pickup.event_id WHERE portal_pickup.content_id = ? AND portal_pickup.visible = 1 AND (portal_pickup.public_start is null OR portal_pickup.public_start <= ?) AND (portal_pickup.public_end is null OR portal_pickup.public_end >= ?) ORDER BY portal_pickup.priority ASC, portal_event.id ASC limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    _argIndex = 4;
    // limit is bound last because its placeholder comes last in the SQL.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Reads the same fixed positions as the unlimited overload. Changes to the column layout
      // must be made in both methods.
      final List<PortalEventEntity> _result = new ArrayList<PortalEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalEventEntity _item;
        final PortalEventEntity.Information _tmpInformation;
        if (_cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)) {
          _tmpInformation = null;
        } else {
          final ImageObject _tmpIcon_url;
          if (_cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)) {
            _tmpIcon_url = null;
          } else {
            _tmpIcon_url = new ImageObject();
            if (_cursor.isNull(11)) {
              _tmpIcon_url.file = null;
            } else {
              _tmpIcon_url.file = _cursor.getString(11);
            }
            _tmpIcon_url.width = _cursor.getInt(12);
            _tmpIcon_url.height = _cursor.getInt(13);
            if (_cursor.isNull(14)) {
              _tmpIcon_url.mime = null;
            } else {
              _tmpIcon_url.mime = _cursor.getString(14);
            }
            _tmpIcon_url.size = _cursor.getInt(15);
          }
          _tmpInformation = new PortalEventEntity.Information();
          if (_cursor.isNull(9)) {
            _tmpInformation.name = null;
          } else {
            _tmpInformation.name = _cursor.getString(9);
          }
          if (_cursor.isNull(10)) {
            _tmpInformation.explanation = null;
          } else {
            _tmpInformation.explanation = _cursor.getString(10);
          }
          _tmpInformation.icon_url = _tmpIcon_url;
        }
        _item = new PortalEventEntity();
        _item.id = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getLong(1);
        }
        if (_cursor.isNull(2)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getLong(2);
        }
        if (_cursor.isNull(3)) {
          _item.hold_started_at = null;
        } else {
          _item.hold_started_at = _cursor.getLong(3);
        }
        if (_cursor.isNull(4)) {
          _item.hold_ended_at = null;
        } else {
          _item.hold_ended_at = _cursor.getLong(4);
        }
        if (_cursor.isNull(5)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(5);
        }
        if (_cursor.isNull(6)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(6);
        }
        if (_cursor.isNull(7)) {
          _item.posted_eventos_application_type = null;
        } else {
          _item.posted_eventos_application_type = _cursor.getString(7);
        }
        if (_cursor.isNull(8)) {
          _item.portal_application_type = null;
        } else {
          _item.portal_application_type = _cursor.getString(8);
        }
        _item.information = _tmpInformation;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the joined rows that pass the same content, visibility and time filters as
   * getPickUpEvents, with no ORDER BY or LIMIT. It therefore matches the size of the unlimited
   * list, duplicates included.
   */
  @Override
  public int getCountPickUpEvents(int content_id, long now) {
    final String _sql = "SELECT count(*) FROM portal_event INNER JOIN portal_pickup ON portal_event.id = portal_pickup.event_id WHERE portal_pickup.content_id = ? AND portal_pickup.visible = 1 AND (portal_pickup.public_start is null OR portal_pickup.public_start <= ?) AND (portal_pickup.public_end is null OR portal_pickup.public_end >= ?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate count(*) returns one row even when nothing matches. The zero fallback covers
      // an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Keyword search over events whose portal_application_type is exactly 'opened'. The result is
   * events still running or upcoming, then ended ones, then those with no end time.
   */
  @Override
  public List<PortalEventEntity> getEventSearchKeywordForPoratlApp(String keyword, long now) {
    // Each subquery has its own ORDER BY, and the three are joined with UNION ALL in this
    // sequence. For example, with now = 100, B (end 120, start 80) and A (end 150, start 90) form
    // the first group as B, A. D (end 60, start 55) and C (end 50, start 40) form the second group
    // as D, C. E with a NULL end comes last.
    final String _sql = "SELECT * FROM (SELECT * FROM portal_event WHERE keyword LIKE '%' || ? || '%' AND portal_application_type = 'opened' AND hold_ended_at >= ? Order By hold_started_at asc, id asc ) UNION ALL SELECT * FROM (SELECT * FROM portal_event WHERE keyword LIKE '%' || ? || '%' AND portal_application_type = 'opened' AND hold_ended_at < ? Order By hold_started_at desc, id asc ) UNION ALL SELECT * FROM (SELECT * FROM portal_event WHERE keyword LIKE '%' || ? || '%' AND portal_application_type = 'opened' AND hold_ended_at is null Order By hold_started_at desc, id asc )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null keyword makes the pattern NULL through concatenation, so LIKE is never true and the
    // result is empty. A keyword containing % or _ has those characters act as LIKE wildcards.
    // SQLite's default LIKE ignores ASCII case.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // now fills placeholders 2 and 4 only. The third group tests hold_ended_at for NULL and takes
    // no time argument.
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, now);
    _argIndex = 5;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name here, because the outer SELECT * reads from the compound
      // subquery rather than straight from the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfHoldStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_started_at");
      final int _cursorIndexOfHoldEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_ended_at");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "original_name");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfPostedEventosApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_eventos_application_type");
      final int _cursorIndexOfPortalApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_application_type");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_size");
      final List<PortalEventEntity> _result = new ArrayList<PortalEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalEventEntity _item;
        final PortalEventEntity.Information _tmpInformation;
        // The same seven-column null rule as in get decides whether each result row carries an
        // Information object.
        if (_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfExplanation) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpInformation = null;
        } else {
          final ImageObject _tmpIcon_url;
          if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
            _tmpIcon_url = null;
          } else {
            _tmpIcon_url = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpIcon_url.file = null;
            } else {
              _tmpIcon_url.file = _cursor.getString(_cursorIndexOfFile);
            }
            _tmpIcon_url.width = _cursor.getInt(_cursorIndexOfWidth);
            _tmpIcon_url.height = _cursor.getInt(_cursorIndexOfHeight);
            if (_cursor.isNull(_cursorIndexOfMime)) {
              _tmpIcon_url.mime = null;
            } else {
              _tmpIcon_url.mime = _cursor.getString(_cursorIndexOfMime);
            }
            _tmpIcon_url.size = _cursor.getInt(_cursorIndexOfSize);
          }
          _tmpInformation = new PortalEventEntity.Information();
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpInformation.name = null;
          } else {
            _tmpInformation.name = _cursor.getString(_cursorIndexOfName_1);
          }
          if (_cursor.isNull(_cursorIndexOfExplanation)) {
            _tmpInformation.explanation = null;
          } else {
            _tmpInformation.explanation = _cursor.getString(_cursorIndexOfExplanation);
          }
          _tmpInformation.icon_url = _tmpIcon_url;
        }
        _item = new PortalEventEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldStartedAt)) {
          _item.hold_started_at = null;
        } else {
          _item.hold_started_at = _cursor.getLong(_cursorIndexOfHoldStartedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldEndedAt)) {
          _item.hold_ended_at = null;
        } else {
          _item.hold_ended_at = _cursor.getLong(_cursorIndexOfHoldEndedAt);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfPostedEventosApplicationType)) {
          _item.posted_eventos_application_type = null;
        } else {
          _item.posted_eventos_application_type = _cursor.getString(_cursorIndexOfPostedEventosApplicationType);
        }
        if (_cursor.isNull(_cursorIndexOfPortalApplicationType)) {
          _item.portal_application_type = null;
        } else {
          _item.portal_application_type = _cursor.getString(_cursorIndexOfPortalApplicationType);
        }
        _item.information = _tmpInformation;
        _result.add(_item);
      }
      // A row that matches the search falls into only one group, because the three hold_ended_at
      // conditions never overlap, so no event is repeated.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same three-group keyword search, filtering on posted_eventos_application_type = 'opened'
   * instead of portal_application_type. Ordering and null handling match the portal version.
   */
  @Override
  public List<PortalEventEntity> getEventSearchKeywordForEventosApp(String keyword, long now) {
    // Only the filtered column differs from the portal search. A row can match one search and not
    // the other when the two type columns differ.
    final String _sql = "SELECT * FROM (SELECT * FROM portal_event WHERE keyword LIKE '%' || ? || '%' AND posted_eventos_application_type = 'opened' AND hold_ended_at >= ? Order By hold_started_at asc, id asc ) UNION ALL SELECT * FROM (SELECT * FROM portal_event WHERE keyword LIKE '%' || ? || '%' AND posted_eventos_application_type = 'opened' AND hold_ended_at < ? Order By hold_started_at desc, id asc ) UNION ALL SELECT * FROM (SELECT * FROM portal_event WHERE keyword LIKE '%' || ? || '%' AND posted_eventos_application_type = 'opened' AND hold_ended_at is null Order By hold_started_at desc, id asc )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // The keyword is bound at positions 1, 3 and 5, one for each group's LIKE, and a null keyword
    // yields an empty list here too.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, now);
    _argIndex = 5;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfHoldStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_started_at");
      final int _cursorIndexOfHoldEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_ended_at");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "original_name");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfPostedEventosApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_eventos_application_type");
      final int _cursorIndexOfPortalApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_application_type");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_size");
      // Capacity comes from the cursor's row count. A search with no match returns an empty list.
      final List<PortalEventEntity> _result = new ArrayList<PortalEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalEventEntity _item;
        final PortalEventEntity.Information _tmpInformation;
        if (_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfExplanation) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpInformation = null;
        } else {
          final ImageObject _tmpIcon_url;
          if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
            _tmpIcon_url = null;
          } else {
            _tmpIcon_url = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpIcon_url.file = null;
            } else {
              _tmpIcon_url.file = _cursor.getString(_cursorIndexOfFile);
            }
            _tmpIcon_url.width = _cursor.getInt(_cursorIndexOfWidth);
            _tmpIcon_url.height = _cursor.getInt(_cursorIndexOfHeight);
            if (_cursor.isNull(_cursorIndexOfMime)) {
              _tmpIcon_url.mime = null;
            } else {
              _tmpIcon_url.mime = _cursor.getString(_cursorIndexOfMime);
            }
            _tmpIcon_url.size = _cursor.getInt(_cursorIndexOfSize);
          }
          _tmpInformation = new PortalEventEntity.Information();
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpInformation.name = null;
          } else {
            _tmpInformation.name = _cursor.getString(_cursorIndexOfName_1);
          }
          if (_cursor.isNull(_cursorIndexOfExplanation)) {
            _tmpInformation.explanation = null;
          } else {
            _tmpInformation.explanation = _cursor.getString(_cursorIndexOfExplanation);
          }
          _tmpInformation.icon_url = _tmpIcon_url;
        }
        _item = new PortalEventEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldStartedAt)) {
          _item.hold_started_at = null;
        } else {
          _item.hold_started_at = _cursor.getLong(_cursorIndexOfHoldStartedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldEndedAt)) {
          _item.hold_ended_at = null;
        } else {
          _item.hold_ended_at = _cursor.getLong(_cursorIndexOfHoldEndedAt);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfPostedEventosApplicationType)) {
          _item.posted_eventos_application_type = null;
        } else {
          _item.posted_eventos_application_type = _cursor.getString(_cursorIndexOfPostedEventosApplicationType);
        }
        if (_cursor.isNull(_cursorIndexOfPortalApplicationType)) {
          _item.portal_application_type = null;
        } else {
          _item.portal_application_type = _cursor.getString(_cursorIndexOfPortalApplicationType);
        }
        // The nested Information, or null, is attached last, after all scalar columns are copied.
        _item.information = _tmpInformation;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this DAO needs no Room type converters. Every field it stores is bound and read
   * as a plain SQLite integer or text value.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
