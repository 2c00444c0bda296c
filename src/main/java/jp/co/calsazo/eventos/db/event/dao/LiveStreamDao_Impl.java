/*
 * Stores and reads five live-stream tables in a Room database: widget settings, list settings,
 * details, content entries and video HTML, each keyed by an integer id. Writes go through
 * insertion adapters that bind entity fields to INSERT OR REPLACE statements, deletion adapters
 * that remove one row by its id column, and shared statements that empty a whole table. Each write
 * runs in its own transaction on the single database handle passed to the constructor. Reads bind
 * their arguments to pooled queries, copy cursor columns into new entity objects, and always close
 * the cursor and return the query in finally. Each embedded image is stored as five columns, with
 * a null image written as all-NULL columns and all-NULL columns read back as a null image.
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

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamDetailsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamListEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamVideoHtmlEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamWidgetEntity;

/**
 * Implements LiveStreamDao against one RoomDatabase. Every adapter and shared statement is created
 * once in the constructor, bound to that database, and reused by every call for the life of the
 * instance.
 */
@SuppressWarnings("unchecked")
public final class LiveStreamDao_Impl implements LiveStreamDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against; each write
   * method begins and ends its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapters, one per table. Each holds the INSERT text from its createQuery and a bind
   * method that copies one entity's fields into the placeholders for each row inserted.
   */
  private final EntityInsertionAdapter<LiveStreamWidgetEntity> __insertionAdapterOfLiveStreamWidgetEntity;

  private final EntityInsertionAdapter<LiveStreamListEntity> __insertionAdapterOfLiveStreamListEntity;

  private final EntityInsertionAdapter<LiveStreamDetailsEntity> __insertionAdapterOfLiveStreamDetailsEntity;

  private final EntityInsertionAdapter<LiveStreamContentsEntity> __insertionAdapterOfLiveStreamContentsEntity;

  private final EntityInsertionAdapter<LiveStreamVideoHtmlEntity> __insertionAdapterOfLiveStreamVideoHtmlEntity;

  /**
   * Deletion adapters, one per table. Each deletes a single row matched only on the id bound in
   * its bind method; every other field of the entity passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<LiveStreamWidgetEntity> __deletionAdapterOfLiveStreamWidgetEntity;

  private final EntityDeletionOrUpdateAdapter<LiveStreamListEntity> __deletionAdapterOfLiveStreamListEntity;

  private final EntityDeletionOrUpdateAdapter<LiveStreamDetailsEntity> __deletionAdapterOfLiveStreamDetailsEntity;

  private final EntityDeletionOrUpdateAdapter<LiveStreamContentsEntity> __deletionAdapterOfLiveStreamContentsEntity;

  private final EntityDeletionOrUpdateAdapter<LiveStreamVideoHtmlEntity> __deletionAdapterOfLiveStreamVideoHtmlEntity;

  /**
   * Shared statements that each delete every row of one table. acquire hands out the compiled
   * statement and release gives it back, so callers must pair the two.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWidget;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContents;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVideoHtml;

  /**
   * Creates all fifteen adapters and shared statements once, each tied to the given database; the
   * public methods below only use them and never rebuild them.
   */
  public LiveStreamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveStreamWidgetEntity = new EntityInsertionAdapter<LiveStreamWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing row on a primary-key or unique
        // constraint replace it instead of failing, so inserting a widget again for the same key
        // acts as an update. The ten placeholders are filled in column order by bind below.
        return "INSERT OR REPLACE INTO `live_stream_widget` (`content_id`,`display_type`,`number_of_display`,`title_visible`,`image_visible`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveStreamWidgetEntity value) {
        // Placeholder positions here must match the column list in createQuery one for one; adding
        // or moving a column means shifting every later index in this method.
        stmt.bindLong(1, value.content_id);
        if (value.display_type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.display_type);
        }
        stmt.bindLong(3, value.number_of_display);
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false; the readers below turn any nonzero
        // value back into true.
        _tmp = value.title_visible ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.image_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // The image occupies columns 6 to 10. When an image is present, width, height and size are
        // always bound as numbers, so a stored image has at least three non-null columns and reads
        // back as a non-null object even if its file and mime are null.
        final ImageObject _tmpImage = value.image;
        if (_tmpImage != null) {
          if (_tmpImage.file == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpImage.file);
          }
          stmt.bindLong(7, _tmpImage.width);
          stmt.bindLong(8, _tmpImage.height);
          if (_tmpImage.mime == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpImage.mime);
          }
          stmt.bindLong(10, _tmpImage.size);
        } else {
          // A missing image writes all five image columns as NULL. The reader treats exactly that
          // all-NULL pattern as no image, so a null image survives a write and a read unchanged.
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    this.__insertionAdapterOfLiveStreamListEntity = new EntityInsertionAdapter<LiveStreamListEntity>(__db) {
      @Override
      public String createQuery() {
        // List settings hold only the id and two visibility flags, each written as 1 or 0.
        return "INSERT OR REPLACE INTO `live_stream_list` (`content_id`,`title_visible`,`image_visible`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveStreamListEntity value) {
        // The id is bound first to match the column order in the INSERT text.
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        _tmp = value.title_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.image_visible ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
      }
    };
    this.__insertionAdapterOfLiveStreamDetailsEntity = new EntityInsertionAdapter<LiveStreamDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // Details hold one nullable key string per content id.
        return "INSERT OR REPLACE INTO `live_stream_details` (`content_id`,`firebase_key`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveStreamDetailsEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null key is written as SQL NULL and read back as null, not as an empty string.
        if (value.firebase_key == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.firebase_key);
        }
      }
    };
    this.__insertionAdapterOfLiveStreamContentsEntity = new EntityInsertionAdapter<LiveStreamContentsEntity>(__db) {
      @Override
      public String createQuery() {
        // Twenty-eight placeholders: thirteen scalar columns, then three images of five columns
        // each, main at 14, before at 19 and after at 24.
        return "INSERT OR REPLACE INTO `live_stream_contents` (`live_stream_id`,`content_id`,`priority`,`title`,`visible_period`,`visible_start_date`,`visible_end_date`,`is_commentable`,`output_html`,`is_viewers`,`delivery_date_enabled`,`delivery_start_date`,`delivery_end_date`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`,`before_image_file`,`before_image_width`,`before_image_height`,`before_image_mime`,`before_image_size`,`after_image_file`,`after_image_width`,`after_image_height`,`after_image_mime`,`after_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveStreamContentsEntity value) {
        // live_stream_id is the column the deletion adapter for this table matches on, while
        // content_id groups many entries under one content and is what the list queries filter by.
        stmt.bindLong(1, value.live_stream_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.priority);
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        final int _tmp;
        _tmp = value.visible_period ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The four date fields are boxed and nullable; null is written as SQL NULL rather than 0,
        // which matters because the time-window queries below never match a row whose start or end
        // date is NULL.
        if (value.visible_start_date == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.visible_start_date);
        }
        if (value.visible_end_date == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.visible_end_date);
        }
        final int _tmp_1;
        _tmp_1 = value.is_commentable ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // output_html may be null and is then stored as SQL NULL.
        if (value.output_html == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.output_html);
        }
        final int _tmp_2;
        // is_viewers and delivery_date_enabled follow the same 1 or 0 encoding as the other flags.
        _tmp_2 = value.is_viewers ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.delivery_date_enabled ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        // Delivery dates are stored as written; no query here filters on them.
        if (value.delivery_start_date == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.delivery_start_date);
        }
        if (value.delivery_end_date == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.delivery_end_date);
        }
        // Main image at columns 14 to 18, with the same presence rule as the widget image: present
        // means three numeric columns are always non-null.
        final ImageObject _tmpImage = value.image;
        if (_tmpImage != null) {
          if (_tmpImage.file == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpImage.file);
          }
          stmt.bindLong(15, _tmpImage.width);
          stmt.bindLong(16, _tmpImage.height);
          if (_tmpImage.mime == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpImage.mime);
          }
          stmt.bindLong(18, _tmpImage.size);
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // Before-image at columns 19 to 23, encoded the same way as the main image.
        final ImageObject _tmpBeforeImage = value.before_image;
        if (_tmpBeforeImage != null) {
          if (_tmpBeforeImage.file == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpBeforeImage.file);
          }
          stmt.bindLong(20, _tmpBeforeImage.width);
          stmt.bindLong(21, _tmpBeforeImage.height);
          if (_tmpBeforeImage.mime == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpBeforeImage.mime);
          }
          stmt.bindLong(23, _tmpBeforeImage.size);
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // After-image at columns 24 to 28, encoded the same way; the last index, 28, must equal
        // the placeholder count.
        final ImageObject _tmpAfterImage = value.after_image;
        if (_tmpAfterImage != null) {
          if (_tmpAfterImage.file == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpAfterImage.file);
          }
          stmt.bindLong(25, _tmpAfterImage.width);
          stmt.bindLong(26, _tmpAfterImage.height);
          if (_tmpAfterImage.mime == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpAfterImage.mime);
          }
          stmt.bindLong(28, _tmpAfterImage.size);
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
      }
    };
    this.__insertionAdapterOfLiveStreamVideoHtmlEntity = new EntityInsertionAdapter<LiveStreamVideoHtmlEntity>(__db) {
      @Override
      public String createQuery() {
        // Video HTML holds one nullable HTML string per content id, replaced on a key clash.
        return "INSERT OR REPLACE INTO `live_stream_video_html` (`content_id`,`video_html`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveStreamVideoHtmlEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.video_html == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.video_html);
        }
      }
    };
    this.__deletionAdapterOfLiveStreamWidgetEntity = new EntityDeletionOrUpdateAdapter<LiveStreamWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on content_id only. If no row has that id the delete removes nothing and does
        // not fail.
        return "DELETE FROM `live_stream_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveStreamWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__deletionAdapterOfLiveStreamListEntity = new EntityDeletionOrUpdateAdapter<LiveStreamListEntity>(__db) {
      @Override
      public String createQuery() {
        // List rows are deleted by content_id as well.
        return "DELETE FROM `live_stream_list` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveStreamListEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__deletionAdapterOfLiveStreamDetailsEntity = new EntityDeletionOrUpdateAdapter<LiveStreamDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // Details rows are deleted by content_id as well.
        return "DELETE FROM `live_stream_details` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveStreamDetailsEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__deletionAdapterOfLiveStreamContentsEntity = new EntityDeletionOrUpdateAdapter<LiveStreamContentsEntity>(__db) {
      @Override
      public String createQuery() {
        // Content entries are deleted by live_stream_id, not content_id, so deleting one entry
        // leaves other entries of the same content in place.
        return "DELETE FROM `live_stream_contents` WHERE `live_stream_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveStreamContentsEntity value) {
        stmt.bindLong(1, value.live_stream_id);
      }
    };
    this.__deletionAdapterOfLiveStreamVideoHtmlEntity = new EntityDeletionOrUpdateAdapter<LiveStreamVideoHtmlEntity>(__db) {
      @Override
      public String createQuery() {
        // Video HTML rows are deleted by content_id.
        return "DELETE FROM `live_stream_video_html` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveStreamVideoHtmlEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAllWidget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so this empties the widget table.
        final String _query = "DELETE FROM live_stream_widget";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the list table.
        final String _query = "DELETE FROM live_stream_list";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the details table.
        final String _query = "DELETE FROM live_stream_details";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllContents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the contents table, including entries of every content id.
        final String _query = "DELETE FROM live_stream_contents";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllVideoHtml = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the video HTML table.
        final String _query = "DELETE FROM live_stream_video_html";
        return _query;
      }
    };
  }

  /**
   * Writes the whole batch in one transaction: if any row throws, endTransaction runs without
   * setTransactionSuccessful and none of the batch is kept. If the caller already holds a
   * transaction this one nests in it and the outer one decides the outcome. An empty array commits
   * a transaction that writes nothing.
   */
  @Override
  public void insert(LiveStreamWidgetEntity... entities) {
    // Throws when called from inside a coroutine-based suspending transaction, because this
    // blocking call could not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveStreamWidgetEntity.insert(entities);
      // Marking success before the finally block is what makes endTransaction commit rather than
      // roll back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same single-transaction batch as the widget insert, for list settings.
   */
  @Override
  public void insert(LiveStreamListEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveStreamListEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same single-transaction batch, for details rows.
   */
  @Override
  public void insert(LiveStreamDetailsEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveStreamDetailsEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same single-transaction batch for content entries; each entity binds all twenty-eight columns.
   */
  @Override
  public void insert(LiveStreamContentsEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveStreamContentsEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same single-transaction batch, for video HTML rows.
   */
  @Override
  public void insert(LiveStreamVideoHtmlEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveStreamVideoHtmlEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle binds the entity's id and runs the DELETE once inside a transaction, so the change is
   * committed only if the statement completes.
   */
  @Override
  public void delete(LiveStreamWidgetEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLiveStreamWidgetEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the list row with this entity's content_id.
   */
  @Override
  public void delete(LiveStreamListEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLiveStreamListEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the details row with this entity's content_id.
   */
  @Override
  public void delete(LiveStreamDetailsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLiveStreamDetailsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the content entry with this entity's live_stream_id; its content_id plays no part.
   */
  @Override
  public void delete(LiveStreamContentsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLiveStreamContentsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the video HTML row with this entity's content_id.
   */
  @Override
  public void delete(LiveStreamVideoHtmlEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLiveStreamVideoHtmlEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The shared statement is acquired before the transaction and released in finally after
   * endTransaction, so it goes back for reuse whether the delete committed or threw.
   */
  @Override
  public void deleteAllWidget() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWidget.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count returned here is discarded; callers get no report of how many rows
      // went.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWidget.release(_stmt);
    }
  }

  /**
   * Same acquire, delete, commit and release order as deleteAllWidget, for the list table.
   */
  @Override
  public void deleteAllList() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllList.release(_stmt);
    }
  }

  /**
   * Same pattern, for the details table.
   */
  @Override
  public void deleteAllDetails() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDetails.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDetails.release(_stmt);
    }
  }

  /**
   * Same pattern, for the contents table.
   */
  @Override
  public void deleteAllContents() {
    __db.assertNotSuspendingTransaction();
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

  /**
   * Same pattern, for the video HTML table.
   */
  @Override
  public void deleteAllVideoHtml() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVideoHtml.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllVideoHtml.release(_stmt);
    }
  }

  /**
   * Returns the first widget row for the id, or null when no row matches. Only moveToFirst is
   * used, so any further matching rows are ignored.
   */
  @Override
  public LiveStreamWidgetEntity getWidgetByContentId(int content_id) {
    final String _sql = "SELECT * FROM live_stream_widget WHERE content_id=?";
    // acquire takes a query object with room for one argument from Room's pool; release in finally
    // returns it, so the statement must not be kept past this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first and null means no cancellation
    // signal; the cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name before any row is read and throw if a column is
      // missing, so a renamed column fails here instead of reading the wrong data.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final LiveStreamWidgetEntity _result;
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        // The image is null only when all five columns are NULL. For example, file NULL, width 0,
        // height 0, mime NULL, size 0 still yields an ImageObject holding zeros and two nulls.
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpImage = null;
        } else {
          _tmpImage= new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
          }
          // Numeric image columns are read with getInt without a null check, so a NULL in one of
          // them while others are set comes back as 0.
          _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
        }
        // The entity is built after the image so the image can be attached as its last field.
        _result = new LiveStreamWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _result.display_type = null;
        } else {
          _result.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp;
        // Read back as nonzero: stored 1 gives true, 0 gives false, and any other nonzero value
        // also gives true.
        _tmp = _cursor.getInt(_cursorIndexOfTitleVisible);
        _result.title_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfImageVisible);
        _result.image_visible = _tmp_1 != 0;
        // The image may be null here, meaning the row had all image columns NULL.
        _result.image = _tmpImage;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool on every path, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first list row for the id, or null when none matches.
   */
  @Override
  public LiveStreamListEntity getListByContentId(int content_id) {
    final String _sql = "SELECT * FROM live_stream_list WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final LiveStreamListEntity _result;
      // An empty result leaves the cursor before the first row, so moveToFirst is false and null
      // is returned.
      if(_cursor.moveToFirst()) {
        _result = new LiveStreamListEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTitleVisible);
        _result.title_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfImageVisible);
        _result.image_visible = _tmp_1 != 0;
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
   * Returns the first details row for the id, or null when none matches.
   */
  @Override
  public LiveStreamDetailsEntity getDetailsByContentId(int content_id) {
    final String _sql = "SELECT * FROM live_stream_details WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfFirebaseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_key");
      final LiveStreamDetailsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new LiveStreamDetailsEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // A NULL key column is mapped to null instead of calling getString on it.
        if (_cursor.isNull(_cursorIndexOfFirebaseKey)) {
          _result.firebase_key = null;
        } else {
          _result.firebase_key = _cursor.getString(_cursorIndexOfFirebaseKey);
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

  /**
   * Returns the entries of one content whose visible window contains time, inclusive at both ends.
   * With a window of 100 to 200, time 200 is included and time 201 is not. Rows with a NULL start
   * or end date never match, because a comparison with NULL is not true. No match gives an empty
   * list, never null.
   */
  @Override
  public List<LiveStreamContentsEntity> getContentsByContentId(int content_id, long time) {
    // Sorted by ascending priority and, within equal priority, by descending live_stream_id. Rows
    // with priority 1 and id 5, priority 1 and id 9, and priority 0 and id 3 come back as id 3, id
    // 9, id 5.
    final String _sql = "SELECT * FROM live_stream_contents WHERE content_id=? AND visible_start_date <= ? AND visible_end_date >= ? order by priority asc, live_stream_id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    // time is bound twice, once for the start bound at position 2 and once for the end bound at
    // position 3.
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All twenty-eight column positions are resolved once here and reused for every row in the
      // loop.
      final int _cursorIndexOfLiveStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_stream_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsCommentable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_commentable");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfIsViewers = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewers");
      final int _cursorIndexOfDeliveryDateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date_enabled");
      final int _cursorIndexOfDeliveryStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_start_date");
      final int _cursorIndexOfDeliveryEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_end_date");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfBeforeImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_file");
      final int _cursorIndexOfBeforeImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_width");
      final int _cursorIndexOfBeforeImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_height");
      final int _cursorIndexOfBeforeImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_mime");
      final int _cursorIndexOfBeforeImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_size");
      final int _cursorIndexOfAfterImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_file");
      final int _cursorIndexOfAfterImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_width");
      final int _cursorIndexOfAfterImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_height");
      final int _cursorIndexOfAfterImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_mime");
      final int _cursorIndexOfAfterImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_size");
      // The list is presized to the row count. The cursor starts before the first row, so
      // moveToNext visits every row in query order.
      final List<LiveStreamContentsEntity> _result = new ArrayList<LiveStreamContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Each of the three images is decoded with the same all-NULL rule, each from its own five
        // columns.
        final ImageObject _tmpImage;
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpImage = null;
        } else {
          _tmpImage= new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
        }
        final ImageObject _tmpBeforeImage;
        if (_cursor.isNull(_cursorIndexOfBeforeImageFile) && _cursor.isNull(_cursorIndexOfBeforeImageWidth) && _cursor.isNull(_cursorIndexOfBeforeImageHeight) && _cursor.isNull(_cursorIndexOfBeforeImageMime) && _cursor.isNull(_cursorIndexOfBeforeImageSize)) {
          _tmpBeforeImage = null;
        } else {
          _tmpBeforeImage= new ImageObject();
          if (_cursor.isNull(_cursorIndexOfBeforeImageFile)) {
            _tmpBeforeImage.file = null;
          } else {
            _tmpBeforeImage.file = _cursor.getString(_cursorIndexOfBeforeImageFile);
          }
          _tmpBeforeImage.width = _cursor.getInt(_cursorIndexOfBeforeImageWidth);
          _tmpBeforeImage.height = _cursor.getInt(_cursorIndexOfBeforeImageHeight);
          if (_cursor.isNull(_cursorIndexOfBeforeImageMime)) {
            _tmpBeforeImage.mime = null;
          } else {
            _tmpBeforeImage.mime = _cursor.getString(_cursorIndexOfBeforeImageMime);
          }
          _tmpBeforeImage.size = _cursor.getInt(_cursorIndexOfBeforeImageSize);
        }
        final ImageObject _tmpAfterImage;
        if (_cursor.isNull(_cursorIndexOfAfterImageFile) && _cursor.isNull(_cursorIndexOfAfterImageWidth) && _cursor.isNull(_cursorIndexOfAfterImageHeight) && _cursor.isNull(_cursorIndexOfAfterImageMime) && _cursor.isNull(_cursorIndexOfAfterImageSize)) {
          _tmpAfterImage = null;
        } else {
          _tmpAfterImage= new ImageObject();
          if (_cursor.isNull(_cursorIndexOfAfterImageFile)) {
            _tmpAfterImage.file = null;
          } else {
            _tmpAfterImage.file = _cursor.getString(_cursorIndexOfAfterImageFile);
          }
          _tmpAfterImage.width = _cursor.getInt(_cursorIndexOfAfterImageWidth);
          _tmpAfterImage.height = _cursor.getInt(_cursorIndexOfAfterImageHeight);
          if (_cursor.isNull(_cursorIndexOfAfterImageMime)) {
            _tmpAfterImage.mime = null;
          } else {
            _tmpAfterImage.mime = _cursor.getString(_cursorIndexOfAfterImageMime);
          }
          _tmpAfterImage.size = _cursor.getInt(_cursorIndexOfAfterImageSize);
        }
        // A new entity is made for each row, so no object is shared between list items.
        final LiveStreamContentsEntity _item;
        _item = new LiveStreamContentsEntity();
        _item.live_stream_id = _cursor.getInt(_cursorIndexOfLiveStreamId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _item.visible_period = _tmp != 0;
        // Date columns are checked for NULL before getLong, keeping null distinct from 0 in the
        // boxed fields.
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCommentable);
        _item.is_commentable = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsViewers);
        _item.is_viewers = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeliveryDateEnabled);
        _item.delivery_date_enabled = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfDeliveryStartDate)) {
          _item.delivery_start_date = null;
        } else {
          _item.delivery_start_date = _cursor.getLong(_cursorIndexOfDeliveryStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryEndDate)) {
          _item.delivery_end_date = null;
        } else {
          _item.delivery_end_date = _cursor.getLong(_cursorIndexOfDeliveryEndDate);
        }
        // The three decoded images are attached last, each possibly null.
        _item.image = _tmpImage;
        _item.before_image = _tmpBeforeImage;
        _item.after_image = _tmpAfterImage;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter and order as the two-argument version, keeping at most limit rows from the top of
   * that order. With the rows from that example and limit 2, the result is id 3 then id 9. SQLite
   * treats a negative LIMIT as no limit and LIMIT 0 as no rows.
   */
  @Override
  public List<LiveStreamContentsEntity> getContentsByContentId(int content_id, long time,
      int limit) {
    final String _sql = "SELECT * FROM live_stream_contents WHERE content_id=? AND visible_start_date <= ? AND visible_end_date >= ? order by priority asc, live_stream_id desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    _statement.bindLong(_argIndex, time);
    _argIndex = 4;
    // limit is bound as the fourth argument, matching the last placeholder in the SQL.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_stream_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsCommentable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_commentable");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfIsViewers = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewers");
      final int _cursorIndexOfDeliveryDateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date_enabled");
      final int _cursorIndexOfDeliveryStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_start_date");
      final int _cursorIndexOfDeliveryEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_end_date");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfBeforeImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_file");
      final int _cursorIndexOfBeforeImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_width");
      final int _cursorIndexOfBeforeImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_height");
      final int _cursorIndexOfBeforeImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_mime");
      final int _cursorIndexOfBeforeImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_size");
      final int _cursorIndexOfAfterImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_file");
      final int _cursorIndexOfAfterImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_width");
      final int _cursorIndexOfAfterImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_height");
      final int _cursorIndexOfAfterImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_mime");
      final int _cursorIndexOfAfterImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_size");
      // The list may hold fewer than limit items when fewer rows match.
      final List<LiveStreamContentsEntity> _result = new ArrayList<LiveStreamContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Images are decoded by the same all-NULL rule as in the unlimited version.
        final ImageObject _tmpImage;
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpImage = null;
        } else {
          _tmpImage= new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
        }
        final ImageObject _tmpBeforeImage;
        if (_cursor.isNull(_cursorIndexOfBeforeImageFile) && _cursor.isNull(_cursorIndexOfBeforeImageWidth) && _cursor.isNull(_cursorIndexOfBeforeImageHeight) && _cursor.isNull(_cursorIndexOfBeforeImageMime) && _cursor.isNull(_cursorIndexOfBeforeImageSize)) {
          _tmpBeforeImage = null;
        } else {
          _tmpBeforeImage= new ImageObject();
          if (_cursor.isNull(_cursorIndexOfBeforeImageFile)) {
            _tmpBeforeImage.file = null;
          } else {
            _tmpBeforeImage.file = _cursor.getString(_cursorIndexOfBeforeImageFile);
          }
          _tmpBeforeImage.width = _cursor.getInt(_cursorIndexOfBeforeImageWidth);
          _tmpBeforeImage.height = _cursor.getInt(_cursorIndexOfBeforeImageHeight);
          if (_cursor.isNull(_cursorIndexOfBeforeImageMime)) {
            _tmpBeforeImage.mime = null;
          } else {
            _tmpBeforeImage.mime = _cursor.getString(_cursorIndexOfBeforeImageMime);
          }
          _tmpBeforeImage.size = _cursor.getInt(_cursorIndexOfBeforeImageSize);
        }
        final ImageObject _tmpAfterImage;
        if (_cursor.isNull(_cursorIndexOfAfterImageFile) && _cursor.isNull(_cursorIndexOfAfterImageWidth) && _cursor.isNull(_cursorIndexOfAfterImageHeight) && _cursor.isNull(_cursorIndexOfAfterImageMime) && _cursor.isNull(_cursorIndexOfAfterImageSize)) {
          _tmpAfterImage = null;
        } else {
          _tmpAfterImage= new ImageObject();
          if (_cursor.isNull(_cursorIndexOfAfterImageFile)) {
            _tmpAfterImage.file = null;
          } else {
            _tmpAfterImage.file = _cursor.getString(_cursorIndexOfAfterImageFile);
          }
          _tmpAfterImage.width = _cursor.getInt(_cursorIndexOfAfterImageWidth);
          _tmpAfterImage.height = _cursor.getInt(_cursorIndexOfAfterImageHeight);
          if (_cursor.isNull(_cursorIndexOfAfterImageMime)) {
            _tmpAfterImage.mime = null;
          } else {
            _tmpAfterImage.mime = _cursor.getString(_cursorIndexOfAfterImageMime);
          }
          _tmpAfterImage.size = _cursor.getInt(_cursorIndexOfAfterImageSize);
        }
        // Field mapping matches the unlimited version one for one; a change to one should be made
        // in both.
        final LiveStreamContentsEntity _item;
        _item = new LiveStreamContentsEntity();
        _item.live_stream_id = _cursor.getInt(_cursorIndexOfLiveStreamId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _item.visible_period = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCommentable);
        _item.is_commentable = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsViewers);
        _item.is_viewers = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeliveryDateEnabled);
        _item.delivery_date_enabled = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfDeliveryStartDate)) {
          _item.delivery_start_date = null;
        } else {
          _item.delivery_start_date = _cursor.getLong(_cursorIndexOfDeliveryStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryEndDate)) {
          _item.delivery_end_date = null;
        } else {
          _item.delivery_end_date = _cursor.getLong(_cursorIndexOfDeliveryEndDate);
        }
        _item.image = _tmpImage;
        _item.before_image = _tmpBeforeImage;
        _item.after_image = _tmpAfterImage;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies the same inclusive time window but selects by live_stream_id and returns only the
   * first matching row, or null. The query has no ORDER BY, so if several rows matched, which
   * comes first is up to SQLite.
   */
  @Override
  public LiveStreamContentsEntity getContentsByLiveStreamId(int live_stream_id, long time) {
    final String _sql = "SELECT * FROM live_stream_contents WHERE live_stream_id=? AND visible_start_date <= ? AND visible_end_date >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, live_stream_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    // As in the list queries, time fills both window bounds.
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_stream_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfIsCommentable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_commentable");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfIsViewers = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewers");
      final int _cursorIndexOfDeliveryDateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date_enabled");
      final int _cursorIndexOfDeliveryStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_start_date");
      final int _cursorIndexOfDeliveryEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_end_date");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfBeforeImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_file");
      final int _cursorIndexOfBeforeImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_width");
      final int _cursorIndexOfBeforeImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_height");
      final int _cursorIndexOfBeforeImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_mime");
      final int _cursorIndexOfBeforeImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_size");
      final int _cursorIndexOfAfterImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_file");
      final int _cursorIndexOfAfterImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_width");
      final int _cursorIndexOfAfterImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_height");
      final int _cursorIndexOfAfterImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_mime");
      final int _cursorIndexOfAfterImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_size");
      final LiveStreamContentsEntity _result;
      // Only one row is decoded; the cursor is not advanced past it.
      if(_cursor.moveToFirst()) {
        // The three images use the same all-NULL presence rule as the other content readers.
        final ImageObject _tmpImage;
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpImage = null;
        } else {
          _tmpImage= new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
        }
        final ImageObject _tmpBeforeImage;
        if (_cursor.isNull(_cursorIndexOfBeforeImageFile) && _cursor.isNull(_cursorIndexOfBeforeImageWidth) && _cursor.isNull(_cursorIndexOfBeforeImageHeight) && _cursor.isNull(_cursorIndexOfBeforeImageMime) && _cursor.isNull(_cursorIndexOfBeforeImageSize)) {
          _tmpBeforeImage = null;
        } else {
          _tmpBeforeImage= new ImageObject();
          if (_cursor.isNull(_cursorIndexOfBeforeImageFile)) {
            _tmpBeforeImage.file = null;
          } else {
            _tmpBeforeImage.file = _cursor.getString(_cursorIndexOfBeforeImageFile);
          }
          _tmpBeforeImage.width = _cursor.getInt(_cursorIndexOfBeforeImageWidth);
          _tmpBeforeImage.height = _cursor.getInt(_cursorIndexOfBeforeImageHeight);
          if (_cursor.isNull(_cursorIndexOfBeforeImageMime)) {
            _tmpBeforeImage.mime = null;
          } else {
            _tmpBeforeImage.mime = _cursor.getString(_cursorIndexOfBeforeImageMime);
          }
          _tmpBeforeImage.size = _cursor.getInt(_cursorIndexOfBeforeImageSize);
        }
        final ImageObject _tmpAfterImage;
        if (_cursor.isNull(_cursorIndexOfAfterImageFile) && _cursor.isNull(_cursorIndexOfAfterImageWidth) && _cursor.isNull(_cursorIndexOfAfterImageHeight) && _cursor.isNull(_cursorIndexOfAfterImageMime) && _cursor.isNull(_cursorIndexOfAfterImageSize)) {
          _tmpAfterImage = null;
        } else {
          _tmpAfterImage= new ImageObject();
          if (_cursor.isNull(_cursorIndexOfAfterImageFile)) {
            _tmpAfterImage.file = null;
          } else {
            _tmpAfterImage.file = _cursor.getString(_cursorIndexOfAfterImageFile);
          }
          _tmpAfterImage.width = _cursor.getInt(_cursorIndexOfAfterImageWidth);
          _tmpAfterImage.height = _cursor.getInt(_cursorIndexOfAfterImageHeight);
          if (_cursor.isNull(_cursorIndexOfAfterImageMime)) {
            _tmpAfterImage.mime = null;
          } else {
            _tmpAfterImage.mime = _cursor.getString(_cursorIndexOfAfterImageMime);
          }
          _tmpAfterImage.size = _cursor.getInt(_cursorIndexOfAfterImageSize);
        }
        // Scalar fields are copied in the same order and with the same null handling as the list
        // readers.
        _result = new LiveStreamContentsEntity();
        _result.live_stream_id = _cursor.getInt(_cursorIndexOfLiveStreamId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _result.visible_period = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _result.visible_start_date = null;
        } else {
          _result.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _result.visible_end_date = null;
        } else {
          _result.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCommentable);
        _result.is_commentable = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _result.output_html = null;
        } else {
          _result.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsViewers);
        _result.is_viewers = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeliveryDateEnabled);
        _result.delivery_date_enabled = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfDeliveryStartDate)) {
          _result.delivery_start_date = null;
        } else {
          _result.delivery_start_date = _cursor.getLong(_cursorIndexOfDeliveryStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfDeliveryEndDate)) {
          _result.delivery_end_date = null;
        } else {
          _result.delivery_end_date = _cursor.getLong(_cursorIndexOfDeliveryEndDate);
        }
        // The decoded images are attached last, each possibly null.
        _result.image = _tmpImage;
        _result.before_image = _tmpBeforeImage;
        _result.after_image = _tmpAfterImage;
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
   * Returns the first video HTML row for the id, or null when none matches.
   */
  @Override
  public LiveStreamVideoHtmlEntity getVideoHtmlByContentId(int content_id) {
    final String _sql = "SELECT * FROM live_stream_video_html WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfVideoHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "video_html");
      final LiveStreamVideoHtmlEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new LiveStreamVideoHtmlEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // A NULL HTML column gives a null field rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfVideoHtml)) {
          _result.video_html = null;
        } else {
          _result.video_html = _cursor.getString(_cursorIndexOfVideoHtml);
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

  /**
   * Lists the type converter classes this DAO needs. It is empty because every field here is bound
   * and read with the cursor's own int, long and string calls, with booleans handled as 1 or 0.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
