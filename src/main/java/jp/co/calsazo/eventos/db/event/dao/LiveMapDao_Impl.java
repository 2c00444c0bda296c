/*
 * Implements the LiveMapDao interface on a Room RoomDatabase, storing and reading the live map's
 * spots, floors, venues, drawer layout rows, base settings, widget, purposes and guides. Writes go
 * through one EntityInsertionAdapter per table, built once in the constructor. Each insert method
 * wraps its adapter call in a transaction, so a batch is stored whole or not at all. Every read
 * acquires a pooled RoomSQLiteQuery, binds its arguments by position and runs it through
 * DBUtil.query. It then copies each cursor row field by field into a new entity and closes the
 * cursor and releases the query in a finally block. The drawer queries join live_map_spot to
 * booth_contents and place, several merge the two with UNION ALL, and two build their SQL at call
 * time to fit caller-supplied id lists.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapDrawerLayoutEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapGuideEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapPurposeEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapWidgetEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;

/**
 * Unchecked and deprecation warnings are silenced for the whole class. The only state is the
 * database handle and eight insertion adapters, all final and set in the constructor. The queries
 * keep nothing between calls, so every method starts from the database alone.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveMapDao_Impl implements LiveMapDao {
  // Database that every method runs against. Insert methods open and close transactions on it.
  // Read methods pass it to DBUtil.query after checking they are not inside a suspending
  // transaction.
  private final RoomDatabase __db;

  // Writes LiveMapBaseEntity rows, including two embedded ImageObject values spread over ten
  // columns. In the shown code only insertBase uses it.
  private final EntityInsertionAdapter<LiveMapBaseEntity> __insertionAdapterOfLiveMapBaseEntity;

  // Writes drawer layout rows. Its SQL wraps the pk_id placeholder in nullif, so a zero id is
  // stored as NULL; only insertDrowerLayout uses it.
  private final EntityInsertionAdapter<LiveMapDrawerLayoutEntity> __insertionAdapterOfLiveMapDrawerLayoutEntity;

  // Writes floor rows keyed by live_map_floor_id, each carrying its venue id; only insertFloor
  // uses it.
  private final EntityInsertionAdapter<LiveMapFloorEntity> __insertionAdapterOfLiveMapFloorEntity;

  // Writes guide rows, whose embedded image goes to the image_* columns; only insertGuide uses it.
  private final EntityInsertionAdapter<LiveMapGuideEntity> __insertionAdapterOfLiveMapGuideEntity;

  // Writes purpose rows, whose embedded image goes to the image_* columns; only insertPurpose uses
  // it.
  private final EntityInsertionAdapter<LiveMapPurposeEntity> __insertionAdapterOfLiveMapPurposeEntity;

  // Writes spot rows, including the nullable connection_id that the drawer queries join on; only
  // insertSpot uses it.
  private final EntityInsertionAdapter<LiveMapSpotEntity> __insertionAdapterOfLiveMapSpotEntity;

  // Writes venue rows, whose embedded image goes to the image_* columns; only insertVenue uses it.
  private final EntityInsertionAdapter<LiveMapVenueEntity> __insertionAdapterOfLiveMapVenueEntity;

  // Writes the widget row for a content id together with its optional image; only insertWidget
  // uses it.
  private final EntityInsertionAdapter<LiveMapWidgetEntity> __insertionAdapterOfLiveMapWidgetEntity;

  // Builds all eight adapters against the same database. Each adapter pairs an INSERT OR REPLACE
  // statement with a bind method. The bind indexes must follow that statement's column list one
  // for one: adding, removing or reordering a column means changing both, or values land in the
  // wrong columns. Because of OR REPLACE, a row whose key or unique value already exists is
  // replaced instead of making the insert fail.
  public LiveMapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveMapSpotEntity = new EntityInsertionAdapter<LiveMapSpotEntity>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns and eleven placeholders. Bind index n below fills the nth column named
        // here, so index 1 is live_map_spot_id and index 11 is ar_color_spot.
        return "INSERT OR REPLACE INTO `live_map_spot` (`live_map_spot_id`,`content_id`,`live_map_floor_id`,`type`,`connection_id`,`name`,`keyword`,`is_recommend`,`longitude`,`latitude`,`ar_color_spot`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapSpotEntity value) {
        // Integer ids are bound with bindLong; an int widens to long without loss.
        stmt.bindLong(1, value.live_map_spot_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.live_map_floor_id);
        // A null string field is bound as SQL NULL with bindNull instead of being passed to
        // bindString. This keeps the column NULL, and the reader turns it back into a Java null.
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
        // connection_id is a boxed integer, so a missing value is stored as NULL rather than 0. In
        // the drawer queries a NULL connection_id matches no booth or place row in the joins, so
        // such a spot never appears there.
        if (value.connection_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.connection_id);
        }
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
        // The boolean is stored as 1 or 0. Readers turn any nonzero value back into true, and
        // getSpotByRecommendContentId filters on is_recommend = 1, which matches exactly the rows
        // written from true here.
        final int _tmp;
        _tmp = value.is_recommend ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // Coordinates are bound as doubles and read back with getDouble, so they round-trip at
        // full precision.
        stmt.bindDouble(9, value.longitude);
        stmt.bindDouble(10, value.latitude);
        if (value.ar_color_spot == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.ar_color_spot);
        }
      }
    };
    this.__insertionAdapterOfLiveMapFloorEntity = new EntityInsertionAdapter<LiveMapFloorEntity>(__db) {
      @Override
      public String createQuery() {
        // Ten columns and ten placeholders. level at index 9 drives the descending floor order in
        // getFloorByContentId and getFloorByVenueId.
        return "INSERT OR REPLACE INTO `live_map_floor` (`live_map_floor_id`,`content_id`,`live_map_venue_id`,`name`,`image_zip`,`longitude`,`latitude`,`image_updated_at`,`level`,`is_default`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapFloorEntity value) {
        stmt.bindLong(1, value.live_map_floor_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.live_map_venue_id);
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.image_zip == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.image_zip);
        }
        // Floor coordinates go in as doubles, like spot coordinates.
        stmt.bindDouble(6, value.longitude);
        stmt.bindDouble(7, value.latitude);
        if (value.image_updated_at == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.image_updated_at);
        }
        // level is bound as a plain integer with no null case, so every floor row has a level to
        // sort by.
        stmt.bindLong(9, value.level);
        final int _tmp;
        // is_default is stored as 1 or 0, and getDefaultFloorByVenueId selects on is_default = 1.
        _tmp = value.is_default ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__insertionAdapterOfLiveMapVenueEntity = new EntityInsertionAdapter<LiveMapVenueEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns. The embedded image fills the last five, image_file through image_size,
        // at bind indexes 8 to 12.
        return "INSERT OR REPLACE INTO `live_map_venue` (`live_map_venue_id`,`content_id`,`name`,`zoom`,`longitude`,`latitude`,`rotate`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapVenueEntity value) {
        stmt.bindLong(1, value.live_map_venue_id);
        stmt.bindLong(2, value.content_id);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        stmt.bindLong(4, value.zoom);
        stmt.bindDouble(5, value.longitude);
        stmt.bindDouble(6, value.latitude);
        // rotate is bound as a double but read back with getFloat, so a value passes through float
        // precision on the way out.
        stmt.bindDouble(7, value.rotate);
        // When image is null, all five image columns get NULL. When an image is present, width,
        // height and size are always bound as numbers. For example, an ImageObject with null file
        // and mime and zero sizes is stored as NULL,0,0,NULL,0 and reads back as a non-null
        // object, because the readers return a null image only when all five columns are NULL.
        final ImageObject _tmpImage = value.image;
        if (_tmpImage != null) {
          if (_tmpImage.file == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpImage.file);
          }
          stmt.bindLong(9, _tmpImage.width);
          stmt.bindLong(10, _tmpImage.height);
          if (_tmpImage.mime == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpImage.mime);
          }
          stmt.bindLong(12, _tmpImage.size);
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    this.__insertionAdapterOfLiveMapDrawerLayoutEntity = new EntityInsertionAdapter<LiveMapDrawerLayoutEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a pk_id of 0 into NULL. For an integer primary key, SQLite then picks
        // a new rowid, so unsaved rows with id 0 are appended instead of all replacing the row
        // whose key is 0. Any other pk_id is written as given and replaces the existing row with
        // that key.
        return "INSERT OR REPLACE INTO `live_map_drawer_layout` (`pk_id`,`content_id`,`type`,`value`,`enable`,`priority`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapDrawerLayoutEntity value) {
        // pk_id is bound even when it is 0; the nullif in the SQL does the zero check, not Java
        // code.
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
        if (value.value == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.value);
        }
        final int _tmp;
        _tmp = value.enable ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // priority is the sort key that getDrowerLayoutByContentId orders by, in ascending order.
        stmt.bindLong(6, value.priority);
      }
    };
    this.__insertionAdapterOfLiveMapBaseEntity = new EntityInsertionAdapter<LiveMapBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // Twenty-eight columns and twenty-eight placeholders. Indexes 1 to 18 are scalar settings,
        // 19 to 23 hold ar_icon_image and 24 to 28 hold ar_help_image.
        return "INSERT OR REPLACE INTO `live_map_base` (`content_id`,`max_zoom`,`booth_name`,`place_name`,`google_map_flag`,`spot_name_visible`,`number_of_spot`,`map_screenshot`,`initial_display_mode`,`ar_mode_visible`,`initial_message_show`,`ar_scale_top`,`ar_scale_bottom`,`input_message`,`ar_icon_help_show`,`ar_help_image_scale`,`ar_help_image_pos_x`,`ar_help_image_pos_y`,`image_ar_iconfile`,`image_ar_iconwidth`,`image_ar_iconheight`,`image_ar_iconmime`,`image_ar_iconsize`,`image_icon_helpfile`,`image_icon_helpwidth`,`image_icon_helpheight`,`image_icon_helpmime`,`image_icon_helpsize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapBaseEntity value) {
        // content_id comes first, and getBaseByContentId looks the row up by this column.
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.max_zoom);
        if (value.booth_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.booth_name);
        }
        if (value.place_name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.place_name);
        }
        // Six booleans in this row (indexes 5, 6, 8, 10, 11 and 15) are each converted to 1 or 0
        // through their own temporary.
        final int _tmp;
        _tmp = value.google_map_flag ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.spot_name_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.number_of_spot);
        final int _tmp_2;
        _tmp_2 = value.map_screenshot ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        stmt.bindLong(9, value.initial_display_mode);
        final int _tmp_3;
        _tmp_3 = value.ar_mode_visible ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.initial_message_show ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        stmt.bindLong(12, value.ar_scale_top);
        stmt.bindLong(13, value.ar_scale_bottom);
        if (value.input_message == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.input_message);
        }
        final int _tmp_5;
        _tmp_5 = value.ar_icon_help_show ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        // The help image scale and position are bound as doubles but read back with getFloat.
        stmt.bindDouble(16, value.ar_help_image_scale);
        stmt.bindDouble(17, value.ar_help_image_pos_x);
        stmt.bindDouble(18, value.ar_help_image_pos_y);
        // ar_icon_image is written to the image_ar_icon* columns, indexes 19 to 23, and is all
        // NULL when the field is null.
        final ImageObject _tmpAr_icon_image;
        _tmpAr_icon_image = value.ar_icon_image;
        if (_tmpAr_icon_image != null) {
          if (_tmpAr_icon_image.file == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpAr_icon_image.file);
          }
          stmt.bindLong(20, _tmpAr_icon_image.width);
          stmt.bindLong(21, _tmpAr_icon_image.height);
          if (_tmpAr_icon_image.mime == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpAr_icon_image.mime);
          }
          stmt.bindLong(23, _tmpAr_icon_image.size);
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // ar_help_image is written to the image_icon_help* columns, indexes 24 to 28. The column
        // prefix differs from the field name, and getBaseByContentId reads this image back from
        // the same columns.
        final ImageObject _tmpAr_help_image;
        _tmpAr_help_image = value.ar_help_image;
        if (_tmpAr_help_image != null) {
          if (_tmpAr_help_image.file == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpAr_help_image.file);
          }
          stmt.bindLong(25, _tmpAr_help_image.width);
          stmt.bindLong(26, _tmpAr_help_image.height);
          if (_tmpAr_help_image.mime == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpAr_help_image.mime);
          }
          stmt.bindLong(28, _tmpAr_help_image.size);
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
      }
    };
    this.__insertionAdapterOfLiveMapWidgetEntity = new EntityInsertionAdapter<LiveMapWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven columns: content_id, the header flag, then the five image columns at indexes 3 to
        // 7.
        return "INSERT OR REPLACE INTO `live_map_widget` (`content_id`,`header_visible`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapWidgetEntity value) {
        // The widget row has no id of its own; content_id is the only key-like value bound.
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        _tmp = value.header_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final ImageObject _tmpImage;
        _tmpImage = value.image;
        if (_tmpImage != null) {
          if (_tmpImage.file == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpImage.file);
          }
          stmt.bindLong(4, _tmpImage.width);
          stmt.bindLong(5, _tmpImage.height);
          if (_tmpImage.mime == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpImage.mime);
          }
          stmt.bindLong(7, _tmpImage.size);
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
      }
    };
    this.__insertionAdapterOfLiveMapPurposeEntity = new EntityInsertionAdapter<LiveMapPurposeEntity>(__db) {
      @Override
      public String createQuery() {
        // Nine columns. The image columns sit at indexes 5 to 9, the same positions that
        // getPurposeByContentId reads by number (0-based 4 to 8).
        return "INSERT OR REPLACE INTO `live_map_purpose` (`live_map_purpose_id`,`content_id`,`name`,`color`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapPurposeEntity value) {
        stmt.bindLong(1, value.live_map_purpose_id);
        stmt.bindLong(2, value.content_id);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // color is a free string stored as given, or NULL when absent.
        if (value.color == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.color);
        }
        final ImageObject _tmpImage;
        _tmpImage = value.image;
        if (_tmpImage != null) {
          if (_tmpImage.file == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpImage.file);
          }
          stmt.bindLong(6, _tmpImage.width);
          stmt.bindLong(7, _tmpImage.height);
          if (_tmpImage.mime == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpImage.mime);
          }
          stmt.bindLong(9, _tmpImage.size);
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    this.__insertionAdapterOfLiveMapGuideEntity = new EntityInsertionAdapter<LiveMapGuideEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns. scale, pos_x and pos_y are bound as doubles, and the image fills indexes
        // 8 to 12.
        return "INSERT OR REPLACE INTO `live_map_guide` (`live_map_guide_id`,`content_id`,`name`,`scale`,`ar_color_guide`,`pos_x`,`pos_y`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapGuideEntity value) {
        stmt.bindLong(1, value.live_map_guide_id);
        stmt.bindLong(2, value.content_id);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // scale is bound as a double and read back with getFloat in both guide readers.
        stmt.bindDouble(4, value.scale);
        if (value.ar_color_guide == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ar_color_guide);
        }
        stmt.bindDouble(6, value.pos_x);
        stmt.bindDouble(7, value.pos_y);
        final ImageObject _tmpImage;
        _tmpImage = value.image;
        if (_tmpImage != null) {
          if (_tmpImage.file == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpImage.file);
          }
          stmt.bindLong(9, _tmpImage.width);
          stmt.bindLong(10, _tmpImage.height);
          if (_tmpImage.mime == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpImage.mime);
          }
          stmt.bindLong(12, _tmpImage.size);
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
  }

  // Inserts or replaces every given spot in one transaction. If any row fails, the exception skips
  // setTransactionSuccessful, and endTransaction in the finally block rolls the batch back. For
  // example, three spots where the second breaks a constraint leave none of the three stored.
  // Calling with no arguments commits an empty transaction.
  @Override
  public void insertSpot(LiveMapSpotEntity... entitys) {
    // Throws if the caller is inside a suspending transaction of this database, so this blocking
    // write is never mixed into one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveMapSpotEntity.insert(entitys);
      // Marks the transaction for commit. This is reached only after every row has been inserted,
      // so a partial batch is never committed.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure. It commits if setTransactionSuccessful was reached and
      // rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Inserts or replaces floors as one all-or-nothing batch. A floor whose live_map_floor_id
  // already exists is replaced, including its is_default flag, and that flag affects
  // getDefaultFloorByVenueId.
  @Override
  public void insertFloor(LiveMapFloorEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveMapFloorEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces venues as one all-or-nothing batch. A venue saved with a null image clears
  // any image columns the replaced row had.
  @Override
  public void insertVenue(LiveMapVenueEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveMapVenueEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces drawer layout rows as one batch. Rows with pk_id 0 get a key from the
  // database through nullif, so inserting the same zero-id list twice stores it twice.
  @Override
  public void insertDrowerLayout(LiveMapDrawerLayoutEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveMapDrawerLayoutEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces base settings rows as one batch; each row writes all twenty-eight columns,
  // so a replace leaves nothing of the old row behind.
  @Override
  public void insertBase(LiveMapBaseEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveMapBaseEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces widget rows as one all-or-nothing batch.
  @Override
  public void insertWidget(LiveMapWidgetEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveMapWidgetEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces purposes as one batch. getPurposeByContentId returns a stored purpose only
  // while some spot of type 'Purpose' points at it.
  @Override
  public void insertPurpose(LiveMapPurposeEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveMapPurposeEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces guides as one all-or-nothing batch.
  @Override
  public void insertGuide(LiveMapGuideEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveMapGuideEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one spot by content id and spot id together. It returns the first matching row, or
  // null when none matches. The arguments are bound in the order of the ? marks: contentId to the
  // first and liveMapSpotId to the second.
  @Override
  public LiveMapSpotEntity getSpotById(final int contentId, final int liveMapSpotId) {
    final String _sql = "SELECT * FROM live_map_spot WHERE content_id = ? AND live_map_spot_id = ?";
    // The 2 is the number of ? arguments. The query object comes from a shared pool and must be
    // released exactly once, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, liveMapSpotId);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread without copying the cursor and without a cancellation
    // signal. This is why the transaction check above comes first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read. If the table lacks a
      // column, this throws before any entity is built.
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLiveMapFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_floor_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommend");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfArColorSpot = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_color_spot");
      final LiveMapSpotEntity _result;
      // moveToFirst returns false on an empty result, which gives the null return. If more than
      // one row matches, only the first is mapped.
      if(_cursor.moveToFirst()) {
        _result = new LiveMapSpotEntity();
        _result.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.live_map_floor_id = _cursor.getInt(_cursorIndexOfLiveMapFloorId);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        // A NULL connection_id stays null here instead of becoming 0, keeping what the spot
        // adapter stored.
        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
          _result.connection_id = null;
        } else {
          _result.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _result.keyword = null;
        } else {
          _result.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        // Any nonzero stored value reads as true, so a stored 2 would also give is_recommend true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRecommend);
        _result.is_recommend = _tmp != 0;
        _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        if (_cursor.isNull(_cursorIndexOfArColorSpot)) {
          _result.ar_color_spot = null;
        } else {
          _result.ar_color_spot = _cursor.getString(_cursorIndexOfArColorSpot);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws. The query is released
      // after the cursor because the cursor was opened from it.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every spot of one content id in ascending spot id order. It returns an empty list,
  // never null, when there are none.
  @Override
  public List<LiveMapSpotEntity> getSpotByContentId(final int contentId) {
    final String _sql = "SELECT * FROM live_map_spot WHERE content_id = ? ORDER BY live_map_spot_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLiveMapFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_floor_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommend");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfArColorSpot = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_color_spot");
      // getCount sizes the list up front, so adding the rows never has to grow it.
      final List<LiveMapSpotEntity> _result = new ArrayList<LiveMapSpotEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and ends the loop
      // after the last row.
      while(_cursor.moveToNext()) {
        final LiveMapSpotEntity _item;
        _item = new LiveMapSpotEntity();
        _item.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.live_map_floor_id = _cursor.getInt(_cursorIndexOfLiveMapFloorId);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
          _item.connection_id = null;
        } else {
          _item.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRecommend);
        _item.is_recommend = _tmp != 0;
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        if (_cursor.isNull(_cursorIndexOfArColorSpot)) {
          _item.ar_color_spot = null;
        } else {
          _item.ar_color_spot = _cursor.getString(_cursorIndexOfArColorSpot);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like getSpotByContentId, but keeps only spots stored with is_recommend = 1. A row holding some
  // other nonzero value would read as true elsewhere yet is not matched here.
  @Override
  public List<LiveMapSpotEntity> getSpotByRecommendContentId(final int contentId) {
    final String _sql = "SELECT * FROM live_map_spot WHERE content_id = ? AND is_recommend = 1 ORDER BY live_map_spot_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLiveMapFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_floor_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommend");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfArColorSpot = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_color_spot");
      final List<LiveMapSpotEntity> _result = new ArrayList<LiveMapSpotEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapSpotEntity _item;
        _item = new LiveMapSpotEntity();
        _item.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.live_map_floor_id = _cursor.getInt(_cursorIndexOfLiveMapFloorId);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
          _item.connection_id = null;
        } else {
          _item.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRecommend);
        _item.is_recommend = _tmp != 0;
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        if (_cursor.isNull(_cursorIndexOfArColorSpot)) {
          _item.ar_color_spot = null;
        } else {
          _item.ar_color_spot = _cursor.getString(_cursorIndexOfArColorSpot);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all floors of one content id, across every venue of that content, as a list that is
  // empty rather than null when nothing matches.
  @Override
  public List<LiveMapFloorEntity> getFloorByContentId(final int contentId) {
    // Highest level first. For example, floors at levels 1, 3 and 2 come back as 3, 2, 1. Floors
    // with equal levels come back in an unspecified order, because nothing breaks the tie.
    final String _sql = "SELECT * FROM live_map_floor WHERE content_id = ? ORDER BY level desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_floor_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLiveMapVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_venue_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageZip = CursorUtil.getColumnIndexOrThrow(_cursor, "image_zip");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfImageUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "image_updated_at");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final List<LiveMapFloorEntity> _result = new ArrayList<LiveMapFloorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapFloorEntity _item;
        _item = new LiveMapFloorEntity();
        _item.live_map_floor_id = _cursor.getInt(_cursorIndexOfLiveMapFloorId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.live_map_venue_id = _cursor.getInt(_cursorIndexOfLiveMapVenueId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfImageZip)) {
          _item.image_zip = null;
        } else {
          _item.image_zip = _cursor.getString(_cursorIndexOfImageZip);
        }
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        if (_cursor.isNull(_cursorIndexOfImageUpdatedAt)) {
          _item.image_updated_at = null;
        } else {
          _item.image_updated_at = _cursor.getString(_cursorIndexOfImageUpdatedAt);
        }
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.is_default = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the floors of one venue, highest level first.
  @Override
  public List<LiveMapFloorEntity> getFloorByVenueId(final int venueId) {
    // The second sort key breaks ties. Two floors at level 2 with ids 5 and 7 come back as 7 then
    // 5, so repeated calls give a stable order.
    final String _sql = "SELECT * FROM live_map_floor WHERE live_map_venue_id = ? ORDER BY level desc, live_map_floor_id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, venueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_floor_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLiveMapVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_venue_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageZip = CursorUtil.getColumnIndexOrThrow(_cursor, "image_zip");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfImageUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "image_updated_at");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final List<LiveMapFloorEntity> _result = new ArrayList<LiveMapFloorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapFloorEntity _item;
        _item = new LiveMapFloorEntity();
        _item.live_map_floor_id = _cursor.getInt(_cursorIndexOfLiveMapFloorId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.live_map_venue_id = _cursor.getInt(_cursorIndexOfLiveMapVenueId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfImageZip)) {
          _item.image_zip = null;
        } else {
          _item.image_zip = _cursor.getString(_cursorIndexOfImageZip);
        }
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        if (_cursor.isNull(_cursorIndexOfImageUpdatedAt)) {
          _item.image_updated_at = null;
        } else {
          _item.image_updated_at = _cursor.getString(_cursorIndexOfImageUpdatedAt);
        }
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.is_default = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the venue's floor flagged is_default, or null if none is flagged.
  @Override
  public LiveMapFloorEntity getDefaultFloorByVenueId(final int venueId) {
    // LIMIT 1 with no ORDER BY means that, if several floors of the venue are flagged default,
    // which one is returned is not defined by the query.
    final String _sql = "SELECT * FROM live_map_floor WHERE live_map_venue_id = ? AND is_default = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, venueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_floor_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLiveMapVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_venue_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageZip = CursorUtil.getColumnIndexOrThrow(_cursor, "image_zip");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfImageUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "image_updated_at");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final LiveMapFloorEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new LiveMapFloorEntity();
        _result.live_map_floor_id = _cursor.getInt(_cursorIndexOfLiveMapFloorId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.live_map_venue_id = _cursor.getInt(_cursorIndexOfLiveMapVenueId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfImageZip)) {
          _result.image_zip = null;
        } else {
          _result.image_zip = _cursor.getString(_cursorIndexOfImageZip);
        }
        _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        if (_cursor.isNull(_cursorIndexOfImageUpdatedAt)) {
          _result.image_updated_at = null;
        } else {
          _result.image_updated_at = _cursor.getString(_cursorIndexOfImageUpdatedAt);
        }
        _result.level = _cursor.getInt(_cursorIndexOfLevel);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _result.is_default = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the venues of one content id in ascending venue id order, each with its image rebuilt
  // from the image_* columns.
  @Override
  public List<LiveMapVenueEntity> getVenueByContentId(final int contentId) {
    final String _sql = "SELECT * FROM live_map_venue WHERE content_id = ? ORDER BY live_map_venue_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_venue_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final List<LiveMapVenueEntity> _result = new ArrayList<LiveMapVenueEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapVenueEntity _item;
        final ImageObject _tmpImage;
        // The image is treated as absent only when all five image columns are NULL. If any one is
        // set, an ImageObject is built, and its other string fields may still be null.
        if (!(_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth)
            && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime)
            && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
          }
          // width, height and size are read with getInt without a null check, unlike file and
          // mime.
          _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
        } else {
          _tmpImage = null;
        }
        _item = new LiveMapVenueEntity();
        _item.live_map_venue_id = _cursor.getInt(_cursorIndexOfLiveMapVenueId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.zoom = _cursor.getInt(_cursorIndexOfZoom);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        // rotate was bound as a double and is read back as a float.
        _item.rotate = _cursor.getFloat(_cursorIndexOfRotate);
        _item.image = _tmpImage;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the venue with this id or null. The lookup does not filter by content id.
  @Override
  public LiveMapVenueEntity getVenueById(final int venueId) {
    final String _sql = "SELECT * FROM live_map_venue WHERE live_map_venue_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, venueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_venue_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final LiveMapVenueEntity _result;
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        if (!(_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth)
            && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime)
            && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpImage = new ImageObject();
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
        } else {
          _tmpImage = null;
        }
        _result = new LiveMapVenueEntity();
        _result.live_map_venue_id = _cursor.getInt(_cursorIndexOfLiveMapVenueId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.zoom = _cursor.getInt(_cursorIndexOfZoom);
        _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.rotate = _cursor.getFloat(_cursorIndexOfRotate);
        _result.image = _tmpImage;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the drawer layout rows of one content id, lowest priority value first. Rows of equal
  // priority come back in an unspecified order.
  @Override
  public List<LiveMapDrawerLayoutEntity> getDrowerLayoutByContentId(final int contentId) {
    final String _sql = "SELECT * FROM live_map_drawer_layout WHERE content_id = ? ORDER BY priority asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final List<LiveMapDrawerLayoutEntity> _result = new ArrayList<LiveMapDrawerLayoutEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerLayoutEntity _item;
        _item = new LiveMapDrawerLayoutEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _item.value = null;
        } else {
          _item.value = _cursor.getString(_cursorIndexOfValue);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        // enable reads true for any nonzero stored value; the adapter writes 1 for true.
        _item.enable = _tmp != 0;
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the base settings row for a content id, or null if none exists. If several rows
  // matched, only the first would be used.
  @Override
  public LiveMapBaseEntity getBaseByContentId(final int contentId) {
    final String _sql = "SELECT * FROM live_map_base WHERE content_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfMaxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "max_zoom");
      final int _cursorIndexOfBoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_name");
      final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
      final int _cursorIndexOfGoogleMapFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "google_map_flag");
      final int _cursorIndexOfSpotNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "spot_name_visible");
      final int _cursorIndexOfNumberOfSpot = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_spot");
      final int _cursorIndexOfMapScreenshot = CursorUtil.getColumnIndexOrThrow(_cursor, "map_screenshot");
      final int _cursorIndexOfInitialDisplayMode = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_display_mode");
      final int _cursorIndexOfArModeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_mode_visible");
      final int _cursorIndexOfInitialMessageShow = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_message_show");
      final int _cursorIndexOfArScaleTop = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_scale_top");
      final int _cursorIndexOfArScaleBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_scale_bottom");
      final int _cursorIndexOfInputMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "input_message");
      final int _cursorIndexOfArIconHelpShow = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_icon_help_show");
      final int _cursorIndexOfArHelpImageScale = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_help_image_scale");
      final int _cursorIndexOfArHelpImagePosX = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_help_image_pos_x");
      final int _cursorIndexOfArHelpImagePosY = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_help_image_pos_y");
      // These five indexes belong to ar_icon_image (the image_ar_icon* columns); the _1 indexes
      // below belong to ar_help_image (the image_icon_help* columns).
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ar_iconfile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ar_iconwidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ar_iconheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ar_iconmime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ar_iconsize");
      final int _cursorIndexOfFile_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_icon_helpfile");
      final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_icon_helpwidth");
      final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_icon_helpheight");
      final int _cursorIndexOfMime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_icon_helpmime");
      final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_icon_helpsize");
      final LiveMapBaseEntity _result;
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpAr_icon_image;
        // Each of the two images becomes null on its own when all five of its columns are NULL, so
        // a row may have one image and not the other.
        if (!(_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth)
            && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime)
            && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpAr_icon_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpAr_icon_image.file = null;
          } else {
            _tmpAr_icon_image.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpAr_icon_image.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpAr_icon_image.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpAr_icon_image.mime = null;
          } else {
            _tmpAr_icon_image.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpAr_icon_image.size = _cursor.getInt(_cursorIndexOfSize);
        } else {
          _tmpAr_icon_image = null;
        }
        final ImageObject _tmpAr_help_image;
        if (!(_cursor.isNull(_cursorIndexOfFile_1) && _cursor.isNull(_cursorIndexOfWidth_1)
            && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfMime_1)
            && _cursor.isNull(_cursorIndexOfSize_1))) {
          _tmpAr_help_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile_1)) {
            _tmpAr_help_image.file = null;
          } else {
            _tmpAr_help_image.file = _cursor.getString(_cursorIndexOfFile_1);
          }
          _tmpAr_help_image.width = _cursor.getInt(_cursorIndexOfWidth_1);
          _tmpAr_help_image.height = _cursor.getInt(_cursorIndexOfHeight_1);
          if (_cursor.isNull(_cursorIndexOfMime_1)) {
            _tmpAr_help_image.mime = null;
          } else {
            _tmpAr_help_image.mime = _cursor.getString(_cursorIndexOfMime_1);
          }
          _tmpAr_help_image.size = _cursor.getInt(_cursorIndexOfSize_1);
        } else {
          _tmpAr_help_image = null;
        }
        _result = new LiveMapBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.max_zoom = _cursor.getInt(_cursorIndexOfMaxZoom);
        if (_cursor.isNull(_cursorIndexOfBoothName)) {
          _result.booth_name = null;
        } else {
          _result.booth_name = _cursor.getString(_cursorIndexOfBoothName);
        }
        if (_cursor.isNull(_cursorIndexOfPlaceName)) {
          _result.place_name = null;
        } else {
          _result.place_name = _cursor.getString(_cursorIndexOfPlaceName);
        }
        // The six flags are decoded the same way: 0 is false and anything else is true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGoogleMapFlag);
        _result.google_map_flag = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSpotNameVisible);
        _result.spot_name_visible = _tmp_1 != 0;
        _result.number_of_spot = _cursor.getInt(_cursorIndexOfNumberOfSpot);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMapScreenshot);
        _result.map_screenshot = _tmp_2 != 0;
        _result.initial_display_mode = _cursor.getInt(_cursorIndexOfInitialDisplayMode);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArModeVisible);
        _result.ar_mode_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfInitialMessageShow);
        _result.initial_message_show = _tmp_4 != 0;
        _result.ar_scale_top = _cursor.getInt(_cursorIndexOfArScaleTop);
        _result.ar_scale_bottom = _cursor.getInt(_cursorIndexOfArScaleBottom);
        if (_cursor.isNull(_cursorIndexOfInputMessage)) {
          _result.input_message = null;
        } else {
          _result.input_message = _cursor.getString(_cursorIndexOfInputMessage);
        }
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfArIconHelpShow);
        _result.ar_icon_help_show = _tmp_5 != 0;
        // These were bound as doubles and are read back as floats.
        _result.ar_help_image_scale = _cursor.getFloat(_cursorIndexOfArHelpImageScale);
        _result.ar_help_image_pos_x = _cursor.getFloat(_cursorIndexOfArHelpImagePosX);
        _result.ar_help_image_pos_y = _cursor.getFloat(_cursorIndexOfArHelpImagePosY);
        _result.ar_icon_image = _tmpAr_icon_image;
        _result.ar_help_image = _tmpAr_help_image;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the widget row for a content id, or null if none exists; the image is null when all
  // five image columns are NULL.
  @Override
  public LiveMapWidgetEntity getWidgetByContentId(final int contentId) {
    final String _sql = "SELECT * FROM live_map_widget WHERE content_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final LiveMapWidgetEntity _result;
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        if (!(_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth)
            && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime)
            && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpImage = new ImageObject();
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
        } else {
          _tmpImage = null;
        }
        _result = new LiveMapWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        _result.header_visible = _tmp != 0;
        _result.image = _tmpImage;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the purposes of a content id that at least one spot of type 'Purpose' points to
  // through connection_id. A stored purpose that no spot references is left out.
  @Override
  public List<LiveMapPurposeEntity> getPurposeByContentId(final int contentId) {
    // The EXISTS subquery matches spots on connection_id and type only, not on content_id. Its
    // limit 1 lets the check stop at the first referencing spot. Results are in ascending purpose
    // id order.
    final String _sql = "SELECT live_map_purpose.* FROM live_map_purpose WHERE content_id = ? AND EXISTS ( SELECT 1 FROM live_map_spot WHERE live_map_spot.connection_id = live_map_purpose.live_map_purpose_id AND live_map_spot.type = 'Purpose' limit 1) ORDER BY live_map_purpose.live_map_purpose_id ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LiveMapPurposeEntity> _result = new ArrayList<LiveMapPurposeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapPurposeEntity _item;
        final ImageObject _tmpImage;
        // Columns are read by position, not by name. Positions 0 to 8 assume live_map_purpose's
        // columns are ordered as in the purpose adapter's insert list, with the image at 4 to 8.
        if (!(_cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7)
            && _cursor.isNull(8))) {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(4)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(4);
          }
          _tmpImage.width = _cursor.getInt(5);
          _tmpImage.height = _cursor.getInt(6);
          if (_cursor.isNull(7)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(7);
          }
          _tmpImage.size = _cursor.getInt(8);
        } else {
          _tmpImage = null;
        }
        _item = new LiveMapPurposeEntity();
        // Positions 0 to 3 hold the id, content id, name and color, in that order.
        _item.live_map_purpose_id = _cursor.getInt(0);
        _item.content_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.color = null;
        } else {
          _item.color = _cursor.getString(3);
        }
        _item.image = _tmpImage;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one purpose by id, or null if none exists; unlike getPurposeByContentId, no spot has
  // to reference it.
  @Override
  public LiveMapPurposeEntity getPurposeById(final int purposeId) {
    final String _sql = "SELECT * FROM live_map_purpose WHERE live_map_purpose_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, purposeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapPurposeId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_purpose_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final LiveMapPurposeEntity _result;
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        if (!(_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth)
            && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime)
            && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpImage = new ImageObject();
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
        } else {
          _tmpImage = null;
        }
        _result = new LiveMapPurposeEntity();
        _result.live_map_purpose_id = _cursor.getInt(_cursorIndexOfLiveMapPurposeId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _result.color = null;
        } else {
          _result.color = _cursor.getString(_cursorIndexOfColor);
        }
        _result.image = _tmpImage;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one guide by id, or null if none exists. The guide's scale and position floats and its
  // optional image are rebuilt as in getGuideByContentId.
  @Override
  public LiveMapGuideEntity getGuideById(final int guideId) {
    final String _sql = "SELECT * FROM live_map_guide WHERE live_map_guide_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, guideId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapGuideId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_guide_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
      final int _cursorIndexOfArColorGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_color_guide");
      final int _cursorIndexOfPosX = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_x");
      final int _cursorIndexOfPosY = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_y");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final LiveMapGuideEntity _result;
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        if (!(_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth)
            && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime)
            && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpImage = new ImageObject();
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
        } else {
          _tmpImage = null;
        }
        _result = new LiveMapGuideEntity();
        _result.live_map_guide_id = _cursor.getInt(_cursorIndexOfLiveMapGuideId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        // scale was bound as a double and comes back as a float.
        _result.scale = _cursor.getFloat(_cursorIndexOfScale);
        if (_cursor.isNull(_cursorIndexOfArColorGuide)) {
          _result.ar_color_guide = null;
        } else {
          _result.ar_color_guide = _cursor.getString(_cursorIndexOfArColorGuide);
        }
        _result.pos_x = _cursor.getFloat(_cursorIndexOfPosX);
        _result.pos_y = _cursor.getFloat(_cursorIndexOfPosY);
        _result.image = _tmpImage;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the guides of one content id in ascending guide id order, as an empty list when there
  // are none.
  @Override
  public List<LiveMapGuideEntity> getGuideByContentId(final int contentId) {
    final String _sql = "SELECT * FROM live_map_guide WHERE content_id = ? ORDER BY live_map_guide_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapGuideId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_guide_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
      final int _cursorIndexOfArColorGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_color_guide");
      final int _cursorIndexOfPosX = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_x");
      final int _cursorIndexOfPosY = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_y");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final List<LiveMapGuideEntity> _result = new ArrayList<LiveMapGuideEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapGuideEntity _item;
        final ImageObject _tmpImage;
        if (!(_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth)
            && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime)
            && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpImage = new ImageObject();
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
        } else {
          _tmpImage = null;
        }
        _item = new LiveMapGuideEntity();
        _item.live_map_guide_id = _cursor.getInt(_cursorIndexOfLiveMapGuideId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.scale = _cursor.getFloat(_cursorIndexOfScale);
        if (_cursor.isNull(_cursorIndexOfArColorGuide)) {
          _item.ar_color_guide = null;
        } else {
          _item.ar_color_guide = _cursor.getString(_cursorIndexOfArColorGuide);
        }
        _item.pos_x = _cursor.getFloat(_cursorIndexOfPosX);
        _item.pos_y = _cursor.getFloat(_cursorIndexOfPosY);
        _item.image = _tmpImage;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the venue that owns the given floor, by joining the floor's live_map_venue_id to the
  // venue table, or null if the floor or its venue is missing.
  @Override
  public LiveMapVenueEntity getVenueByFloorId(final int floorId) {
    // Only live_map_venue.* is selected, so the cursor holds the venue's twelve columns alone,
    // even though the floor table is joined.
    final String _sql = "SELECT live_map_venue.* FROM live_map_venue INNER JOIN live_map_floor ON live_map_floor.live_map_venue_id = live_map_venue.live_map_venue_id WHERE live_map_floor.live_map_floor_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, floorId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final LiveMapVenueEntity _result;
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        // Columns are read by position. The image is at 7 to 11 and the scalar fields at 0 to 6,
        // in the order of the venue adapter's insert list.
        if (!(_cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10)
            && _cursor.isNull(11))) {
          _tmpImage = new ImageObject();
          if (_cursor.isNull(7)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(7);
          }
          _tmpImage.width = _cursor.getInt(8);
          _tmpImage.height = _cursor.getInt(9);
          if (_cursor.isNull(10)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(10);
          }
          _tmpImage.size = _cursor.getInt(11);
        } else {
          _tmpImage = null;
        }
        _result = new LiveMapVenueEntity();
        _result.live_map_venue_id = _cursor.getInt(0);
        _result.content_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(2);
        }
        _result.zoom = _cursor.getInt(3);
        _result.longitude = _cursor.getDouble(4);
        _result.latitude = _cursor.getDouble(5);
        _result.rotate = _cursor.getFloat(6);
        _result.image = _tmpImage;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the recommended booth and place spots of a content id as drawer rows, ordered by spot
  // id.
  @Override
  public List<LiveMapDrawerContentViewEntity> getRecommendContent(final int contentId,
      final long date) {
    // The booth branch keeps only booths whose visible_start_date is at most date and whose
    // visible_end_date is at least date, both bounds inclusive. For example, a booth visible from
    // 100 to 200 shows for date 100 and for date 200. The place branch has no date filter. With
    // the inner joins, a spot appears once for each joined booth_contents row that matches, and
    // not at all if none does.
    final String _sql = "SELECT * FROM ( SELECT live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, booth_contents.content_id as connection_content_id, booth_contents.image_url as image FROM live_map_spot INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Booth' AND booth_contents.visible_start_date <=? AND booth_contents.visible_end_date >=? AND live_map_spot.is_recommend = 1 UNION ALL SELECT  live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, place.content_id as connection_content_id, NULL as image FROM live_map_spot INNER JOIN place  ON live_map_spot.connection_id = place.place_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Place' AND live_map_spot.is_recommend = 1 ) ORDER BY live_map_spot_id ";
    // Four arguments, in the order of the ? marks in the SQL text: contentId, date, date,
    // contentId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    // date fills both the start and the end bound of the booth visibility window.
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    _statement.bindLong(_argIndex, date);
    _argIndex = 4;
    // The fourth argument is contentId again, this time for the place branch of the UNION ALL.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      // connection_content_id comes from booth_contents.content_id for booths and from
      // place.content_id for places.
      final int _cursorIndexOfConnectionContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_content_id");
      // image is booth_contents.image_url for booths. The place branch selects NULL here, so place
      // rows always get a null image.
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final List<LiveMapDrawerContentViewEntity> _result = new ArrayList<LiveMapDrawerContentViewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerContentViewEntity _item;
        _item = new LiveMapDrawerContentViewEntity();
        _item.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
          _item.connection_id = null;
        } else {
          _item.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionContentId)) {
          _item.connection_content_id = null;
        } else {
          _item.connection_content_id = _cursor.getInt(_cursorIndexOfConnectionContentId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns booth spots of a content id that are visible at date and belong, through category_ref,
  // to any of the given categories. No place spots are included, and the rows come back in no
  // defined order.
  @Override
  public List<LiveMapDrawerContentViewEntity> getCategoryContent(final int contentId,
      final long date, final List<Integer> categoryIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, booth_contents.content_id as connection_content_id, booth_contents.image_url as image FROM live_map_spot INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id WHERE live_map_spot.content_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND live_map_spot.type = 'Booth' AND booth_contents.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND booth_contents.visible_end_date >=");
    _stringBuilder.append("?");
    // category_ref must match the booth on detail_id and on content_id as well as on category, so
    // a category link stored for another content id does not count.
    _stringBuilder.append(" AND EXISTS (SELECT 1 FROM category_ref WHERE booth_contents.booth_id = category_ref.detail_id AND booth_contents.content_id = category_ref.content_id AND category_ref.category_id IN (");
    // categoryIds must not be null, since size() is called on it. The SQL has one ? per element.
    final int _inputSize = categoryIds.size();
    // Writes n comma-separated ? marks. For categoryIds [4, 9], the SQL ends "IN (?,?))". For an
    // empty list it ends "IN ())", which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // Three fixed arguments plus one per category. For [4, 9] this is 5, with 4 bound at the
    // fourth position and 9 at the fifth.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    _statement.bindLong(_argIndex, date);
    _argIndex = 4;
    // Elements are bound in list order from the fourth position on. A null element binds NULL,
    // which no category_id equals, so it adds no matches.
    for (Integer _item : categoryIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position 0 to 7, following the SELECT list: spot id, content id, name,
      // type, connection id, keyword, connection content id, image.
      final List<LiveMapDrawerContentViewEntity> _result = new ArrayList<LiveMapDrawerContentViewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerContentViewEntity _item_1;
        _item_1 = new LiveMapDrawerContentViewEntity();
        _item_1.live_map_spot_id = _cursor.getInt(0);
        _item_1.content_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item_1.type = null;
        } else {
          _item_1.type = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item_1.connection_id = null;
        } else {
          _item_1.connection_id = _cursor.getInt(4);
        }
        if (_cursor.isNull(5)) {
          _item_1.keyword = null;
        } else {
          _item_1.keyword = _cursor.getString(5);
        }
        if (_cursor.isNull(6)) {
          _item_1.connection_content_id = null;
        } else {
          _item_1.connection_content_id = _cursor.getInt(6);
        }
        if (_cursor.isNull(7)) {
          _item_1.image = null;
        } else {
          _item_1.image = _cursor.getString(7);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the booth spots whose booth id is in boothIds and is visible at date, plus the place
  // spots whose place id is in placeIds, all for one content id and merged in spot id order.
  // Neither list may be null.
  @Override
  public List<LiveMapDrawerContentViewEntity> getFavoriteContent(final int contentId,
      final long date, final List<Integer> boothIds, final List<Integer> placeIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ( SELECT live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, booth_contents.content_id as connection_content_id, booth_contents.image_url as image FROM live_map_spot INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id WHERE live_map_spot.content_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND live_map_spot.type = 'Booth' AND booth_contents.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND booth_contents.visible_end_date >=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND live_map_spot.connection_id IN (");
    final int _inputSize = boothIds.size();
    // One ? per booth id inside the booth branch's IN list; an empty boothIds gives "IN ()", and
    // that branch then returns nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") UNION ALL SELECT  live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, place.content_id as connection_content_id, NULL as image FROM live_map_spot INNER JOIN place  ON live_map_spot.connection_id = place.place_id WHERE live_map_spot.content_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND live_map_spot.type = 'Place' AND live_map_spot.connection_id IN (");
    final int _inputSize_1 = placeIds.size();
    // One ? per place id inside the place branch's IN list; an empty placeIds leaves only booth
    // rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ) ORDER BY live_map_spot_id ");
    final String _sql = _stringBuilder.toString();
    // Four fixed arguments plus both list sizes. With two booth ids and one place id this is 7.
    // Booth ids go to positions 4 and 5, contentId to 6, and the place id to 7.
    final int _argCount = 4 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    _statement.bindLong(_argIndex, date);
    _argIndex = 4;
    // Booth ids fill positions 4 through 3 + boothIds.size(), in list order; a null element binds
    // NULL and matches nothing.
    for (Integer _item : boothIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The second contentId sits directly after the last booth id. With two booth ids it is at
    // position 6.
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, contentId);
    // Place ids start right after that contentId. With two booth ids the first place id is at
    // position 7.
    _argIndex = 4 + _inputSize + 1;
    for (Integer _item_1 : placeIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfConnectionContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_content_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final List<LiveMapDrawerContentViewEntity> _result = new ArrayList<LiveMapDrawerContentViewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerContentViewEntity _item_2;
        _item_2 = new LiveMapDrawerContentViewEntity();
        _item_2.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        _item_2.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item_2.name = null;
        } else {
          _item_2.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item_2.type = null;
        } else {
          _item_2.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
          _item_2.connection_id = null;
        } else {
          _item_2.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item_2.keyword = null;
        } else {
          _item_2.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionContentId)) {
          _item_2.connection_content_id = null;
        } else {
          _item_2.connection_content_id = _cursor.getInt(_cursorIndexOfConnectionContentId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item_2.image = null;
        } else {
          _item_2.image = _cursor.getString(_cursorIndexOfImage);
        }
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every booth spot visible at date and every place spot of one content id, merged in
  // spot id order. This is the same as getRecommendContent without the is_recommend filter.
  @Override
  public List<LiveMapDrawerContentViewEntity> getContent(final int contentId, final long date) {
    final String _sql = "SELECT * FROM ( SELECT live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, booth_contents.content_id as connection_content_id, booth_contents.image_url as image FROM live_map_spot INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Booth' AND booth_contents.visible_start_date <=? AND booth_contents.visible_end_date >=? UNION ALL SELECT  live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, place.content_id as connection_content_id, NULL as image FROM live_map_spot INNER JOIN place  ON live_map_spot.connection_id = place.place_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Place' ) ORDER BY live_map_spot_id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    _statement.bindLong(_argIndex, date);
    _argIndex = 4;
    // The fourth argument repeats contentId for the place branch; the date applies only to the
    // booth branch.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfConnectionContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_content_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final List<LiveMapDrawerContentViewEntity> _result = new ArrayList<LiveMapDrawerContentViewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerContentViewEntity _item;
        _item = new LiveMapDrawerContentViewEntity();
        _item.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
          _item.connection_id = null;
        } else {
          _item.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionContentId)) {
          _item.connection_content_id = null;
        } else {
          _item.connection_content_id = _cursor.getInt(_cursorIndexOfConnectionContentId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the booth spots visible at date and the place spots of one content id whose keyword
  // contains the given text, merged in spot id order.
  @Override
  public List<LiveMapDrawerContentViewEntity> getKeywordContent(final int contentId,
      final long date, final String keyword) {
    // LIKE with '%' on both sides is a substring match, case-insensitive for ASCII by SQLite's
    // default. '%' and '_' in keyword are not escaped and act as wildcards, so "a_c" also matches
    // "abc". A spot whose keyword is NULL never matches.
    final String _sql = "SELECT * FROM ( SELECT live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, booth_contents.content_id as connection_content_id, booth_contents.image_url as image FROM live_map_spot INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Booth' AND booth_contents.visible_start_date <=? AND booth_contents.visible_end_date >=? AND live_map_spot.keyword LIKE '%' || ? || '%' UNION ALL SELECT  live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, place.content_id as connection_content_id, NULL as image FROM live_map_spot INNER JOIN place  ON live_map_spot.connection_id = place.place_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Place' AND live_map_spot.keyword LIKE '%' || ? || '%' ) ORDER BY live_map_spot_id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    _statement.bindLong(_argIndex, date);
    _argIndex = 4;
    // A null keyword is bound as NULL. The '%' || NULL || '%' pattern is then NULL and LIKE
    // matches nothing, so the result is an empty list.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 6;
    // The same keyword is bound again at the sixth position for the place branch.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfConnectionContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_content_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final List<LiveMapDrawerContentViewEntity> _result = new ArrayList<LiveMapDrawerContentViewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerContentViewEntity _item;
        _item = new LiveMapDrawerContentViewEntity();
        _item.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
          _item.connection_id = null;
        } else {
          _item.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionContentId)) {
          _item.connection_content_id = null;
        } else {
          _item.connection_content_id = _cursor.getInt(_cursorIndexOfConnectionContentId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the place spots of one content id, ordered by the joined place row's priority, lowest
  // first. There is no date filter and no booth rows.
  @Override
  public List<LiveMapDrawerContentViewEntity> getPlaceContent(final int contentId) {
    // Only the place branch is used, so image is always NULL. A spot whose connection_id matches
    // no place row is left out by the inner join.
    final String _sql = "SELECT  live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, place.content_id as connection_content_id, NULL as image FROM live_map_spot INNER JOIN place  ON live_map_spot.connection_id = place.place_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Place'  ORDER BY place.priority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LiveMapDrawerContentViewEntity> _result = new ArrayList<LiveMapDrawerContentViewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerContentViewEntity _item;
        _item = new LiveMapDrawerContentViewEntity();
        // Columns are read by position, following the SELECT list order.
        _item.live_map_spot_id = _cursor.getInt(0);
        _item.content_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.connection_id = null;
        } else {
          _item.connection_id = _cursor.getInt(4);
        }
        if (_cursor.isNull(5)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(5);
        }
        if (_cursor.isNull(6)) {
          _item.connection_content_id = null;
        } else {
          _item.connection_content_id = _cursor.getInt(6);
        }
        if (_cursor.isNull(7)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(7);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one spot of a content id as a drawer row: a booth spot only while its booth is visible
  // at date, a place spot regardless of date. It returns null when neither branch yields a row.
  @Override
  public LiveMapDrawerContentViewEntity getSpotContent(final int contentId, final int spotId,
      final long date) {
    // Both branches filter on the same spot id, and a spot has one type, so at most one branch can
    // match. limit 1 with no ORDER BY keeps only the first row when several booth_contents rows
    // join to the spot.
    final String _sql = "SELECT * FROM ( SELECT live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, booth_contents.content_id as connection_content_id, booth_contents.image_url as image FROM live_map_spot INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Booth' AND booth_contents.visible_start_date <=? AND booth_contents.visible_end_date >=? AND live_map_spot.live_map_spot_id = ? UNION ALL SELECT  live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, place.content_id as connection_content_id, NULL as image FROM live_map_spot INNER JOIN place  ON live_map_spot.connection_id = place.place_id WHERE live_map_spot.content_id = ? AND live_map_spot.type = 'Place' AND live_map_spot.live_map_spot_id = ? ) limit 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    _statement.bindLong(_argIndex, date);
    _argIndex = 4;
    // spotId fills the fourth position for the booth branch and, below, the sixth position for the
    // place branch.
    _statement.bindLong(_argIndex, spotId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, spotId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_spot_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfConnectionContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_content_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final LiveMapDrawerContentViewEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new LiveMapDrawerContentViewEntity();
        _result.live_map_spot_id = _cursor.getInt(_cursorIndexOfLiveMapSpotId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
          _result.connection_id = null;
        } else {
          _result.connection_id = _cursor.getInt(_cursorIndexOfConnectionId);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _result.keyword = null;
        } else {
          _result.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfConnectionContentId)) {
          _result.connection_content_id = null;
        } else {
          _result.connection_content_id = _cursor.getInt(_cursorIndexOfConnectionContentId);
        }
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _result.image = null;
        } else {
          _result.image = _cursor.getString(_cursorIndexOfImage);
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

  // Returns every booth spot, across all content ids, whose connection_id equals the given booth
  // id and whose booth is visible at date, ordered by the spot's content id.
  @Override
  public List<LiveMapDrawerContentViewEntity> getAllLiveMapBoothContent(final int connectionId,
      final long date) {
    final String _sql = "SELECT live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, booth_contents.content_id as connection_content_id, booth_contents.image_url as image FROM live_map_spot INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id WHERE live_map_spot.type = 'Booth' AND booth_contents.visible_start_date <=? AND booth_contents.visible_end_date >=? AND live_map_spot.connection_id = ? ORDER BY live_map_spot.content_id ASC";
    // Three arguments. Here the two dates come first and connectionId last, following the order of
    // the ? marks in this SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    _statement.bindLong(_argIndex, connectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LiveMapDrawerContentViewEntity> _result = new ArrayList<LiveMapDrawerContentViewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerContentViewEntity _item;
        _item = new LiveMapDrawerContentViewEntity();
        // Columns are read by position; image is booth_contents.image_url and may be null.
        _item.live_map_spot_id = _cursor.getInt(0);
        _item.content_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.connection_id = null;
        } else {
          _item.connection_id = _cursor.getInt(4);
        }
        if (_cursor.isNull(5)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(5);
        }
        if (_cursor.isNull(6)) {
          _item.connection_content_id = null;
        } else {
          _item.connection_content_id = _cursor.getInt(6);
        }
        if (_cursor.isNull(7)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(7);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every place spot, across all content ids, whose connection_id equals the given place
  // id, ordered by the spot's content id. There is no date filter.
  @Override
  public List<LiveMapDrawerContentViewEntity> getAllLiveMapPlaceContent(final int connectionId) {
    final String _sql = "SELECT  live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, place.content_id as connection_content_id, NULL as image FROM live_map_spot INNER JOIN place  ON live_map_spot.connection_id = place.place_id WHERE live_map_spot.type = 'Place' AND live_map_spot.connection_id = ? ORDER BY live_map_spot.content_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LiveMapDrawerContentViewEntity> _result = new ArrayList<LiveMapDrawerContentViewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapDrawerContentViewEntity _item;
        _item = new LiveMapDrawerContentViewEntity();
        // Columns are read by position; image is always null, because the SQL selects NULL for it.
        _item.live_map_spot_id = _cursor.getInt(0);
        _item.content_id = _cursor.getInt(1);
        if (_cursor.isNull(2)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.connection_id = null;
        } else {
          _item.connection_id = _cursor.getInt(4);
        }
        if (_cursor.isNull(5)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(5);
        }
        if (_cursor.isNull(6)) {
          _item.connection_content_id = null;
        } else {
          _item.connection_content_id = _cursor.getInt(6);
        }
        if (_cursor.isNull(7)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(7);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, since no type converter classes are needed here; booleans and embedded
  // images are converted by hand in the adapters and readers above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
