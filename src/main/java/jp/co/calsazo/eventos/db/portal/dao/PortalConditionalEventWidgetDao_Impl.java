/*
 * Maps PortalConditionalEventWidgetEntity objects to rows of the portal_conditional_event_widget
 * table and back, implementing PortalConditionalEventWidgetDao on top of a RoomDatabase. The
 * constructor prepares three reusable statements: an upsert, a delete keyed on content_id and a
 * delete of every row. insert, delete and deleteAll each run one of these inside their own
 * transaction. getAll and getByContentId run SELECT queries and turn cursor rows into entities
 * with the same column-by-column mapping, rebuilding the nested banner ImageObject from five
 * flattened banner_image_* columns. Each method asserts the database is not in a suspending
 * transaction before touching it, and every cursor and pooled query is released in a finally
 * block.
 */
package jp.co.calsazo.eventos.db.portal.dao;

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
import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventWidgetEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalConditionalEventWidgetDao_Impl implements PortalConditionalEventWidgetDao {
  // Database that every adapter and statement here is bound to; all transactions and queries run
  // through it.
  private final RoomDatabase __db;

  // Upsert adapter with 13 placeholders: 8 for the entity's own fields and 5 for the flattened
  // banner image.
  private final EntityInsertionAdapter<PortalConditionalEventWidgetEntity> __insertionAdapterOfPortalConditionalEventWidgetEntity;

  // Delete adapter that identifies a row only by content_id; the other fields of the passed entity
  // play no part.
  private final EntityDeletionOrUpdateAdapter<PortalConditionalEventWidgetEntity> __deletionAdapterOfPortalConditionalEventWidgetEntity;

  // Single compiled statement reused across deleteAll calls; each call must release it so the next
  // call can acquire it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires the adapters and the shared statement to the database; no SQL is executed here.
  public PortalConditionalEventWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalConditionalEventWidgetEntity = new EntityInsertionAdapter<PortalConditionalEventWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that hits a unique-key conflict overwrite the existing row
        // instead of failing, so saving the same widget twice leaves one row.
        return "INSERT OR REPLACE INTO `portal_conditional_event_widget` (`content_id`,`number_of_display`,`name_visible`,`thumbnail_visible`,`description_visible`,`holding_period_visible`,`display_type`,`order_type`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalConditionalEventWidgetEntity value) {
        // content_id and number_of_display are bound as longs, the integer binding SQLite offers;
        // the readers narrow them back with getInt.
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.number_of_display);
        final int _tmp;
        // SQLite has no boolean type, so each visibility flag is stored as 1 for true and 0 for
        // false; the readers reverse this with != 0, so a stored 1 becomes true.
        _tmp = value.name_visible ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.thumbnail_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.description_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.holding_period_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        // bindString does not accept null, so a null display_type is written as SQL NULL through
        // bindNull instead.
        if (value.display_type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.display_type);
        }
        if (value.order_type == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.order_type);
        }
        // A null banner_image writes NULL into all five banner columns, while a present one always
        // writes numbers for width, height and size, even zeros. That difference lets the readers
        // tell a missing image (all five NULL) from an image whose fields are empty.
        final ImageObject _tmpBanner_image = value.banner_image;
        if(_tmpBanner_image != null) {
          if (_tmpBanner_image.file == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpBanner_image.file);
          }
          stmt.bindLong(10, _tmpBanner_image.width);
          stmt.bindLong(11, _tmpBanner_image.height);
          if (_tmpBanner_image.mime == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpBanner_image.mime);
          }
          stmt.bindLong(13, _tmpBanner_image.size);
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.__deletionAdapterOfPortalConditionalEventWidgetEntity = new EntityDeletionOrUpdateAdapter<PortalConditionalEventWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on content_id alone, so any row with that id is removed and an id with no row
        // changes nothing.
        return "DELETE FROM `portal_conditional_event_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalConditionalEventWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_conditional_event_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalConditionalEventWidgetEntity... portal_conditional_event_widgetEntities) {
    // Checked before beginTransaction so the call fails before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalConditionalEventWidgetEntity.insert(portal_conditional_event_widgetEntities);
      // Reached only if every entity was inserted; if one throws, endTransaction rolls the whole
      // batch back, so a varargs call is all-or-nothing, and zero entities just commits an empty
      // transaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalConditionalEventWidgetEntity portal_conditional_event_widgetEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's content_id and runs the delete; its count of removed rows is not
      // passed back to the caller.
      __deletionAdapterOfPortalConditionalEventWidgetEntity.handle(portal_conditional_event_widgetEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released only after endTransaction in the finally
    // block, so the shared statement is returned even when the delete throws.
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
  public List<PortalConditionalEventWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM portal_conditional_event_widget";
    // No arguments to bind; the query object comes from a pool and goes back to it through release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and each lookup throws if
      // the column is absent, so a schema missing a mapped column fails here rather than mid-row.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      // Presized from the row count; an empty table yields an empty list, never null.
      final List<PortalConditionalEventWidgetEntity> _result = new ArrayList<PortalConditionalEventWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalConditionalEventWidgetEntity _item;
        final ImageObject _tmpBanner_image;
        // A banner ImageObject is built only when at least one of its five columns holds a value;
        // a row stored with banner_image null has all five NULL and reads back with a null
        // banner_image.
        if (! (_cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
          _tmpBanner_image = new ImageObject();
          // file and mime get their own NULL checks because one can be NULL while other banner
          // columns hold values.
          if (_cursor.isNull(_cursorIndexOfBannerImageFile)) {
            _tmpBanner_image.file = null;
          } else {
            _tmpBanner_image.file = _cursor.getString(_cursorIndexOfBannerImageFile);
          }
          _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfBannerImageWidth);
          _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfBannerImageHeight);
          if (_cursor.isNull(_cursorIndexOfBannerImageMime)) {
            _tmpBanner_image.mime = null;
          } else {
            _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfBannerImageMime);
          }
          _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfBannerImageSize);
        }  else  {
          _tmpBanner_image = null;
        }
        // The entity is filled field by field after the banner is resolved, and the banner object
        // is attached last.
        _item = new PortalConditionalEventWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
        _item.name_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _item.thumbnail_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
        _item.description_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHoldingPeriodVisible);
        _item.holding_period_visible = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _item.display_type = null;
        } else {
          _item.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _item.order_type = null;
        } else {
          _item.order_type = _cursor.getString(_cursorIndexOfOrderType);
        }
        _item.banner_image = _tmpBanner_image;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PortalConditionalEventWidgetEntity getByContentId(final int contentId) {
    final String _sql = "SELECT * FROM portal_conditional_event_widget WHERE content_id=?";
    // One placeholder, bound to contentId as a long at index 1, since SQLite arguments are
    // 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final PortalConditionalEventWidgetEntity _result;
      // Only the first matching row is mapped; when no row has this content_id the method returns
      // null rather than throwing.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpBanner_image;
        // Same banner rule as getAll: the image is null only when all five banner columns are
        // NULL.
        if (! (_cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
          _tmpBanner_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfBannerImageFile)) {
            _tmpBanner_image.file = null;
          } else {
            _tmpBanner_image.file = _cursor.getString(_cursorIndexOfBannerImageFile);
          }
          _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfBannerImageWidth);
          _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfBannerImageHeight);
          if (_cursor.isNull(_cursorIndexOfBannerImageMime)) {
            _tmpBanner_image.mime = null;
          } else {
            _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfBannerImageMime);
          }
          _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfBannerImageSize);
        }  else  {
          _tmpBanner_image = null;
        }
        _result = new PortalConditionalEventWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
        _result.name_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _result.thumbnail_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
        _result.description_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHoldingPeriodVisible);
        _result.holding_period_visible = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _result.display_type = null;
        } else {
          _result.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _result.order_type = null;
        } else {
          _result.order_type = _cursor.getString(_cursorIndexOfOrderType);
        }
        _result.banner_image = _tmpBanner_image;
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
    // Every field maps straight to a column, so no type converter classes are needed and the list
    // is empty.
    return Collections.emptyList();
  }
}
