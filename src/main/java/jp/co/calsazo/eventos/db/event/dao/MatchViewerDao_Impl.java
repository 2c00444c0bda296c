/*
 * Stores and loads match-viewer records for a content id across nine SQLite tables through Room.
 * Each entity type has one insertion adapter that turns an object into an INSERT OR REPLACE row,
 * and each read method rebuilds objects from cursor rows. Every insert and the delete run in their
 * own transaction on the shared RoomDatabase, so each call commits completely or not at all.
 * Nested objects such as the location flags, banner image, video and Sora settings are flattened
 * into prefixed columns on write and rebuilt on read, and they come back null only when all of
 * their columns are NULL. Booleans are stored as 0/1 integers, and the streaming videos' urls
 * field becomes one text column through a single shared converter instance.
 */
package jp.co.calsazo.eventos.db.event.dao;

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

import jp.co.calsazo.eventos.common.typeconverters.MatchViewUrlsConverter;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerChantEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerProgressEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStatisticsEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingQualitiesEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerWidgetEntity;

/**
 * Builds one insertion adapter per table and one shared delete statement in the constructor, all
 * against the same database. After that, each call only binds values and executes. Read methods
 * build a fresh pooled query on each call and release it before returning.
 */
public final class MatchViewerDao_Impl implements MatchViewerDao {
  /**
   * The database that every adapter, statement and query here runs against. It also supplies the
   * transaction calls and the suspending-transaction check used at the start of each method.
   */
  private final RoomDatabase __db;

  /**
   * A single converter instance used in both directions for the streaming video urls column:
   * from() on insert and to() on read. Both directions therefore go through the same object.
   */
  private final MatchViewUrlsConverter __matchViewUrlsConverter = new MatchViewUrlsConverter();

  /**
   * Writes match_viewer_base rows. This and the eight adapters below each reuse one prepared
   * INSERT for every entity in a batch.
   */
  private final EntityInsertionAdapter<MatchViewerBaseEntity> __insertionAdapterOfMatchViewerBaseEntity;

  private final EntityInsertionAdapter<MatchViewerWidgetEntity> __insertionAdapterOfMatchViewerWidgetEntity;

  private final EntityInsertionAdapter<MatchViewerProgressEntity> __insertionAdapterOfMatchViewerProgressEntity;

  private final EntityInsertionAdapter<MatchViewerStatisticsEntity> __insertionAdapterOfMatchViewerStatisticsEntity;

  private final EntityInsertionAdapter<MatchViewerChantEntity> __insertionAdapterOfMatchViewerChantEntity;

  private final EntityInsertionAdapter<MatchViewerContentsEntity> __insertionAdapterOfMatchViewerContentsEntity;

  private final EntityInsertionAdapter<MatchViewerStreamingEntity> __insertionAdapterOfMatchViewerStreamingEntity;

  private final EntityInsertionAdapter<MatchViewerStreamingVideosEntity> __insertionAdapterOfMatchViewerStreamingVideosEntity;

  private final EntityInsertionAdapter<MatchViewerStreamingQualitiesEntity> __insertionAdapterOfMatchViewerStreamingQualitiesEntity;

  /**
   * A reusable DELETE for match_viewer_contents. acquire() hands the statement out and release()
   * must give it back, so later calls can reuse it instead of preparing a new one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteContentsByContentId;

  /**
   * Only defines the SQL text and the binding code for each table; nothing runs against the
   * database here. Constructing the DAO therefore reads and writes no rows, and all nine adapters
   * plus the delete statement share the one __db passed in.
   */
  public MatchViewerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatchViewerBaseEntity = new EntityInsertionAdapter<MatchViewerBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders, filled in order by bind(). With INSERT OR REPLACE, a row that
        // clashes on a unique or primary key is removed and this one written in its place, so
        // re-saving a record overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `match_viewer_base` (`content_id`,`location_enable`,`location_latitude`,`location_longitude`,`location_distance`,`location_contents_streaming`,`location_contents_vod`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerBaseEntity value) {
        // Placeholder indexes are 1-based and must follow the column order in createQuery. Adding
        // or moving a column means renumbering every later index here and keeping the query string
        // in step.
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so true is written as 1 and false as 0. The reader turns any
        // non-zero value back into true.
        _tmp = value.location_enable ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindDouble(3, value.location_latitude);
        stmt.bindDouble(4, value.location_longitude);
        stmt.bindDouble(5, value.location_distance);
        final MatchViewerBaseEntity.LocationContents _tmpLocation_contents;
        _tmpLocation_contents = value.location_contents;
        // The embedded LocationContents fills columns 6 and 7. A null object writes NULL to both.
        // A non-null one always writes 0 or 1, so getBaseByContentId can tell the cases apart:
        // both NULL reads back as null, while streaming=false and vod=false reads back as an
        // object with both flags false.
        if (_tmpLocation_contents != null) {
          final int _tmp_1;
          _tmp_1 = _tmpLocation_contents.streaming ? 1 : 0;
          stmt.bindLong(6, _tmp_1);
          final int _tmp_2;
          _tmp_2 = _tmpLocation_contents.vod ? 1 : 0;
          stmt.bindLong(7, _tmp_2);
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
      }
    };
    this.__insertionAdapterOfMatchViewerWidgetEntity = new EntityInsertionAdapter<MatchViewerWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // Sixteen columns: three direct fields, five for the embedded banner ImageObject (columns
        // 4 to 8) and eight for the embedded Video (9 to 16). The last three of the Video's
        // columns belong to its nested Sora.
        return "INSERT OR REPLACE INTO `match_viewer_widget` (`content_id`,`scoreboard_url`,`player_url`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`,`video_line4`,`video_line5`,`video_public_period_enable`,`video_public_period_start`,`video_public_period_end`,`video_sora_signaling_url`,`video_sora_signaling_key`,`video_sora_channel_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        // Each nullable string is checked and written as an explicit NULL rather than being passed
        // to bindString.
        if (value.scoreboard_url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.scoreboard_url);
        }
        if (value.player_url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.player_url);
        }
        final ImageObject _tmpBanner_image;
        _tmpBanner_image = value.banner_image;
        // A missing banner image writes NULL to all five of its columns. A present one always
        // writes width, height and size as numbers, so it reads back as a non-null ImageObject
        // even when file and mime are null.
        if (_tmpBanner_image != null) {
          if (_tmpBanner_image.file == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpBanner_image.file);
          }
          stmt.bindLong(5, _tmpBanner_image.width);
          stmt.bindLong(6, _tmpBanner_image.height);
          if (_tmpBanner_image.mime == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpBanner_image.mime);
          }
          stmt.bindLong(8, _tmpBanner_image.size);
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        final MatchViewerWidgetEntity.Video _tmpVideo;
        _tmpVideo = value.video;
        // The Video branch contains the Sora branch. A null Video writes NULL to all eight columns
        // 9 to 16. A Video with a null Sora nulls only columns 14 to 16 and still writes
        // public_period_enable as 0 or 1, so it reads back as a non-null Video.
        if (_tmpVideo != null) {
          if (_tmpVideo.line4 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpVideo.line4);
          }
          if (_tmpVideo.line5 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpVideo.line5);
          }
          final int _tmp;
          _tmp = _tmpVideo.public_period_enable ? 1 : 0;
          stmt.bindLong(11, _tmp);
          // public_period_start and public_period_end are boxed Long values. The null check keeps
          // an absent value as NULL; without it, passing null to bindLong would unbox it and throw
          // a NullPointerException.
          if (_tmpVideo.public_period_start == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmpVideo.public_period_start);
          }
          if (_tmpVideo.public_period_end == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmpVideo.public_period_end);
          }
          final MatchViewerWidgetEntity.Video.Sora _tmpSora;
          _tmpSora = _tmpVideo.sora;
          // A Sora whose three strings are all null writes three NULLs, exactly as a null Sora
          // does. On read, both cases come back as a null Sora.
          if (_tmpSora != null) {
            if (_tmpSora.signaling_url == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpSora.signaling_url);
            }
            if (_tmpSora.signaling_key == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpSora.signaling_key);
            }
            if (_tmpSora.channel_id == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpSora.channel_id);
            }
          } else {
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
        } else {
          stmt.bindNull(9);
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
    this.__insertionAdapterOfMatchViewerProgressEntity = new EntityInsertionAdapter<MatchViewerProgressEntity>(__db) {
      @Override
      public String createQuery() {
        // Two columns only, content id and URL. The statistics and streaming tables below use the
        // same shape, each in its own table.
        return "INSERT OR REPLACE INTO `match_viewer_progress` (`content_id`,`url`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerProgressEntity value) {
        // content_id is a primitive and is always bound. Only url can be NULL in this table.
        stmt.bindLong(1, value.content_id);
        if (value.url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.url);
        }
      }
    };
    this.__insertionAdapterOfMatchViewerStatisticsEntity = new EntityInsertionAdapter<MatchViewerStatisticsEntity>(__db) {
      @Override
      public String createQuery() {
        // Same layout and binding as the progress adapter, aimed at match_viewer_statistics. The
        // two tables are read back by separate getters.
        return "INSERT OR REPLACE INTO `match_viewer_statistics` (`content_id`,`url`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerStatisticsEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.url);
        }
      }
    };
    this.__insertionAdapterOfMatchViewerChantEntity = new EntityInsertionAdapter<MatchViewerChantEntity>(__db) {
      @Override
      public String createQuery() {
        // Three columns. enable is stored as 0/1 and read back by getChantByContentId as true for
        // any non-zero value.
        return "INSERT OR REPLACE INTO `match_viewer_chant` (`content_id`,`enable`,`url`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerChantEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        _tmp = value.enable ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
      }
    };
    this.__insertionAdapterOfMatchViewerContentsEntity = new EntityInsertionAdapter<MatchViewerContentsEntity>(__db) {
      @Override
      public String createQuery() {
        // Twenty-eight columns: the two ids, priority, title and thumbnail, then four video groups
        // (highlight, replay, free play, edit play), then updated_at. Highlight and replay have
        // five columns each; free play and edit play add a status flag for six each. 3 + 2 + 5 + 5
        // + 6 + 6 + 1 = 28 placeholders.
        return "INSERT OR REPLACE INTO `match_viewer_contents` (`match_viewer_id`,`content_id`,`priority`,`title`,`thumbnail_url`,`highlight_video_visible_5g`,`highlight_video_url`,`highlight_video_display`,`highlight_video_location_restrictions`,`highlight_video_updated_at`,`replay_video_visible_5g`,`replay_video_url`,`replay_video_display`,`replay_video_location_restrictions`,`replay_video_updated_at`,`free_play_video_visible_5g`,`free_play_video_url`,`free_play_video_display`,`free_play_video_status`,`free_play_video_location_restrictions`,`free_play_video_updated_at`,`edit_play_video_visible_5g`,`edit_play_video_url`,`edit_play_video_display`,`edit_play_video_status`,`edit_play_video_location_restrictions`,`edit_play_video_updated_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerContentsEntity value) {
        // match_viewer_id is bound from the object, so the caller supplies it rather than the
        // database assigning one.
        stmt.bindLong(1, value.match_viewer_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.priority);
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.thumbnail_url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.thumbnail_url);
        }
        // The *_visible_5g fields are bound as plain integers, not through the 0/1 boolean
        // conversion used for the display, status and restriction flags. Whatever number the
        // entity holds is stored as is.
        stmt.bindLong(6, value.highlight_video_visible_5g);
        if (value.highlight_video_url == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.highlight_video_url);
        }
        final int _tmp;
        // The display flags must stay encoded as exactly 1 for true, because
        // getContentsByContentId filters with display = 1. Any other non-zero encoding would read
        // back as true in Java yet be dropped by that query.
        _tmp = value.highlight_video_display ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.highlight_video_location_restrictions ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // The nullable Long values such as the *_updated_at fields keep a real NULL. On read an
        // absent value then stays null instead of becoming 0.
        if (value.highlight_video_updated_at == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.highlight_video_updated_at);
        }
        stmt.bindLong(11, value.replay_video_visible_5g);
        if (value.replay_video_url == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.replay_video_url);
        }
        final int _tmp_2;
        _tmp_2 = value.replay_video_display ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.replay_video_location_restrictions ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        if (value.replay_video_updated_at == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.replay_video_updated_at);
        }
        stmt.bindLong(16, value.free_play_video_visible_5g);
        if (value.free_play_video_url == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.free_play_video_url);
        }
        final int _tmp_4;
        _tmp_4 = value.free_play_video_display ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.free_play_video_status ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.free_play_video_location_restrictions ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
        if (value.free_play_video_updated_at == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.free_play_video_updated_at);
        }
        stmt.bindLong(22, value.edit_play_video_visible_5g);
        if (value.edit_play_video_url == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.edit_play_video_url);
        }
        final int _tmp_7;
        _tmp_7 = value.edit_play_video_display ? 1 : 0;
        stmt.bindLong(24, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.edit_play_video_status ? 1 : 0;
        stmt.bindLong(25, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.edit_play_video_location_restrictions ? 1 : 0;
        stmt.bindLong(26, _tmp_9);
        if (value.edit_play_video_updated_at == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.edit_play_video_updated_at);
        }
        // The record-level updated_at is the last placeholder, 28. It is handled like the
        // per-video timestamps: NULL when null.
        if (value.updated_at == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.updated_at);
        }
      }
    };
    this.__insertionAdapterOfMatchViewerStreamingEntity = new EntityInsertionAdapter<MatchViewerStreamingEntity>(__db) {
      @Override
      public String createQuery() {
        // Same two-column shape as progress and statistics, but the text column is named
        // player_url.
        return "INSERT OR REPLACE INTO `match_viewer_streaming` (`content_id`,`player_url`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerStreamingEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.player_url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.player_url);
        }
      }
    };
    this.__insertionAdapterOfMatchViewerStreamingVideosEntity = new EntityInsertionAdapter<MatchViewerStreamingVideosEntity>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns. urls holds whatever single string the converter produces from the
        // entity's urls field, and the last three columns hold the embedded Sora settings.
        return "INSERT OR REPLACE INTO `match_viewer_streaming_video` (`id`,`content_id`,`name`,`public_period_enable`,`public_period_start`,`public_period_end`,`public_status`,`location_restrictions`,`priority`,`streaming_visible_5g`,`urls`,`sora_signaling_url`,`sora_signaling_key`,`sora_channel_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerStreamingVideosEntity value) {
        // The id is bound explicitly, so the caller's value is stored alongside content_id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        final int _tmp;
        _tmp = value.public_period_enable ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.public_period_start == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.public_period_start);
        }
        if (value.public_period_end == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.public_period_end);
        }
        final int _tmp_1;
        _tmp_1 = value.public_status ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.location_restrictions ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        stmt.bindLong(9, value.priority);
        stmt.bindLong(10, value.streaming_visible_5g);
        // from() turns the urls field into one string. If it returns null the column becomes NULL,
        // and on read getStreamingVideosByContentId passes that NULL back into to().
        final String _tmp_3 = __matchViewUrlsConverter.from(value.urls);
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final MatchViewerStreamingVideosEntity.Sora _tmpSora;
        _tmpSora = value.sora;
        // As with the widget's Sora, a null Sora and a Sora with three null strings are stored
        // identically as three NULLs, and both read back as null.
        if (_tmpSora != null) {
          if (_tmpSora.signaling_url == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpSora.signaling_url);
          }
          if (_tmpSora.signaling_key == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpSora.signaling_key);
          }
          if (_tmpSora.channel_id == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpSora.channel_id);
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    this.__insertionAdapterOfMatchViewerStreamingQualitiesEntity = new EntityInsertionAdapter<MatchViewerStreamingQualitiesEntity>(__db) {
      @Override
      public String createQuery() {
        // Each row carries its own quality id, the content id it belongs to, a label and a
        // priority. The priority sets the order in which getStreamingQualitiesByContentId returns
        // the rows.
        return "INSERT OR REPLACE INTO `match_viewer_streaming_qualities` (`match_viewer_streaming_quality_id`,`content_id`,`label`,`priority`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerStreamingQualitiesEntity value) {
        stmt.bindLong(1, value.match_viewer_streaming_quality_id);
        stmt.bindLong(2, value.content_id);
        if (value.label == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.label);
        }
        stmt.bindLong(4, value.priority);
      }
    };
    // Only the SQL is defined here. The id is bound on each call in deleteContentsByContentId.
    this.__preparedStmtOfDeleteContentsByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every contents row for one content id regardless of the display and URL filter
        // that getContentsByContentId applies, so rows hidden from that query are deleted too.
        final String _query = "DELETE FROM match_viewer_contents WHERE content_id=?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole batch in one transaction. If any row throws, endTransaction runs without the
   * success mark and every row from this call is rolled back. An empty array opens and commits a
   * transaction that writes nothing.
   */
  @Override
  public void insert(MatchViewerBaseEntity... matchViewerBaseEntities) {
    // Fails at once if called while a suspending transaction is active on this database. Each
    // method in this class makes this check before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerBaseEntity.insert(matchViewerBaseEntities);
      // Marked for commit only after every entity has been written. Reaching finally without this
      // mark makes endTransaction roll the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction ends on every path, including when insert throws; a
      // thrown error still propagates to the caller.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as the base insert. Each widget is flattened through the banner and
   * video branches of its adapter before being written.
   */
  @Override
  public void insert(MatchViewerWidgetEntity... matchViewerWidgetEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerWidgetEntity.insert(matchViewerWidgetEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern; each progress entity writes one content_id and url row.
   */
  @Override
  public void insert(MatchViewerProgressEntity... matchViewerProgressEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerProgressEntity.insert(matchViewerProgressEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern for statistics rows. It is separate from the progress insert even
   * though the row shape matches.
   */
  @Override
  public void insert(MatchViewerStatisticsEntity... matchViewerStatisticsEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerStatisticsEntity.insert(matchViewerStatisticsEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern; each chant entity writes its id, its enable flag as 0/1 and its URL.
   */
  @Override
  public void insert(MatchViewerChantEntity... matchViewerChantEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerChantEntity.insert(matchViewerChantEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes a batch of contents rows atomically. Because rows are replaced rather than merged, a
   * re-saved record loses any column values it did not carry.
   */
  @Override
  public void insert(MatchViewerContentsEntity... matchViewerContentsEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerContentsEntity.insert(matchViewerContentsEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern for the streaming player URL rows.
   */
  @Override
  public void insert(MatchViewerStreamingEntity... matchViewerStreamingEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerStreamingEntity.insert(matchViewerStreamingEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes streaming videos atomically, calling the urls converter once per entity while binding.
   * If the converter throws, the whole batch rolls back.
   */
  @Override
  public void insert(MatchViewerStreamingVideosEntity... matchViewerStreamingVideosEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerStreamingVideosEntity.insert(matchViewerStreamingVideosEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern for streaming quality rows.
   */
  @Override
  public void insert(MatchViewerStreamingQualitiesEntity... matchViewerStreamingQualitiesEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerStreamingQualitiesEntity.insert(matchViewerStreamingQualitiesEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes contents rows for one content id inside a transaction and returns nothing to the
   * caller.
   */
  @Override
  public void deleteContentsByContentId(final int content_id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after the
    // transaction ends. Without the release, later calls could not reuse this statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContentsByContentId.acquire();
    int _argIndex = 1;
    // content_id is the only placeholder, index 1. It is bound before the transaction begins
    // because binding touches only the statement.
    _stmt.bindLong(_argIndex, content_id);
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, but the method discards it. Deleting a content id that
      // has no rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContentsByContentId.release(_stmt);
    }
  }

  /**
   * Returns at most one entity. Only the first matching row is read, and null is returned when no
   * row matches.
   */
  @Override
  public MatchViewerBaseEntity getBaseByContentId(final int content_id) {
    final String _sql = "SELECT * FROM match_viewer_base WHERE content_id=?";
    // A pooled query with one argument slot. release() in finally hands it back to the pool, so it
    // must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query has no
    // cancellation signal. The cursor is closed in finally on every path, including when mapping
    // throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once. getColumnIndexOrThrow throws if a column is
      // missing, so a table that no longer matches these names fails here instead of mapping the
      // wrong data.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLocationEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "location_enable");
      final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
      final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
      final int _cursorIndexOfLocationDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "location_distance");
      final int _cursorIndexOfStreaming = CursorUtil.getColumnIndexOrThrow(_cursor, "location_contents_streaming");
      final int _cursorIndexOfVod = CursorUtil.getColumnIndexOrThrow(_cursor, "location_contents_vod");
      final MatchViewerBaseEntity _result;
      if(_cursor.moveToFirst()) {
        final MatchViewerBaseEntity.LocationContents _tmpLocation_contents;
        // LocationContents is rebuilt only when at least one of its two columns is non-NULL.
        // Example: streaming NULL and vod 1 gives an object with streaming false (getInt reads
        // NULL as 0) and vod true. Both NULL gives null.
        if (! (_cursor.isNull(_cursorIndexOfStreaming) && _cursor.isNull(_cursorIndexOfVod))) {
          _tmpLocation_contents = new MatchViewerBaseEntity.LocationContents();
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfStreaming);
          _tmpLocation_contents.streaming = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfVod);
          _tmpLocation_contents.vod = _tmp_1 != 0;
        }  else  {
          _tmpLocation_contents = null;
        }
        _result = new MatchViewerBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLocationEnable);
        // Any non-zero value counts as true, so a stored 2 would also read back as true.
        _result.location_enable = _tmp_2 != 0;
        // The doubles are read directly with no NULL check. A NULL in these columns would
        // therefore arrive as 0.0 rather than as an absent value.
        _result.location_latitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
        _result.location_longitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
        _result.location_distance = _cursor.getDouble(_cursorIndexOfLocationDistance);
        _result.location_contents = _tmpLocation_contents;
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
  public MatchViewerWidgetEntity getWidgetByContentId(final int content_id) {
    // Rebuilds one widget, including its nested banner, Video and Sora, from the first row for the
    // content id, or returns null when there is none.
    final String _sql = "SELECT * FROM match_viewer_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScoreboardUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreboard_url");
      final int _cursorIndexOfPlayerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "player_url");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final int _cursorIndexOfLine4 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_line4");
      final int _cursorIndexOfLine5 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_line5");
      final int _cursorIndexOfPublicPeriodEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_public_period_enable");
      final int _cursorIndexOfPublicPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "video_public_period_start");
      final int _cursorIndexOfPublicPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "video_public_period_end");
      final int _cursorIndexOfSignalingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_sora_signaling_url");
      final int _cursorIndexOfSignalingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "video_sora_signaling_key");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_sora_channel_id");
      final MatchViewerWidgetEntity _result;
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpBanner_image;
        // ImageObject comes back null only when all five banner columns are NULL. Width, height
        // and size are read with getInt, so if any of them is NULL while another banner column is
        // set, that value becomes 0.
        if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpBanner_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpBanner_image.file = null;
          } else {
            _tmpBanner_image.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpBanner_image.mime = null;
          } else {
            _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfSize);
        }  else  {
          _tmpBanner_image = null;
        }
        final MatchViewerWidgetEntity.Video _tmpVideo;
        // The Video test covers all eight of its columns, including the three Sora ones. A row
        // with only a Sora channel id still produces a Video, with line4 and line5 null and
        // public_period_enable false.
        if (! (_cursor.isNull(_cursorIndexOfLine4) && _cursor.isNull(_cursorIndexOfLine5) && _cursor.isNull(_cursorIndexOfPublicPeriodEnable) && _cursor.isNull(_cursorIndexOfPublicPeriodStart) && _cursor.isNull(_cursorIndexOfPublicPeriodEnd) && _cursor.isNull(_cursorIndexOfSignalingUrl) && _cursor.isNull(_cursorIndexOfSignalingKey) && _cursor.isNull(_cursorIndexOfChannelId))) {
          final MatchViewerWidgetEntity.Video.Sora _tmpSora;
          // Sora is decided from its own three columns and is built before the Video that will
          // hold it. It is attached at the end through _tmpVideo.sora.
          if (! (_cursor.isNull(_cursorIndexOfSignalingUrl) && _cursor.isNull(_cursorIndexOfSignalingKey) && _cursor.isNull(_cursorIndexOfChannelId))) {
            _tmpSora = new MatchViewerWidgetEntity.Video.Sora();
            if (_cursor.isNull(_cursorIndexOfSignalingUrl)) {
              _tmpSora.signaling_url = null;
            } else {
              _tmpSora.signaling_url = _cursor.getString(_cursorIndexOfSignalingUrl);
            }
            if (_cursor.isNull(_cursorIndexOfSignalingKey)) {
              _tmpSora.signaling_key = null;
            } else {
              _tmpSora.signaling_key = _cursor.getString(_cursorIndexOfSignalingKey);
            }
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpSora.channel_id = null;
            } else {
              _tmpSora.channel_id = _cursor.getString(_cursorIndexOfChannelId);
            }
          }  else  {
            _tmpSora = null;
          }
          _tmpVideo = new MatchViewerWidgetEntity.Video();
          if (_cursor.isNull(_cursorIndexOfLine4)) {
            _tmpVideo.line4 = null;
          } else {
            _tmpVideo.line4 = _cursor.getString(_cursorIndexOfLine4);
          }
          if (_cursor.isNull(_cursorIndexOfLine5)) {
            _tmpVideo.line5 = null;
          } else {
            _tmpVideo.line5 = _cursor.getString(_cursorIndexOfLine5);
          }
          final int _tmp;
          // public_period_enable has no NULL check. It only lands as NULL when the whole Video was
          // null, and in that case this branch is not reached unless some other Video column is
          // set.
          _tmp = _cursor.getInt(_cursorIndexOfPublicPeriodEnable);
          _tmpVideo.public_period_enable = _tmp != 0;
          // The period bounds stay null when NULL instead of defaulting to 0, mirroring how they
          // were bound.
          if (_cursor.isNull(_cursorIndexOfPublicPeriodStart)) {
            _tmpVideo.public_period_start = null;
          } else {
            _tmpVideo.public_period_start = _cursor.getLong(_cursorIndexOfPublicPeriodStart);
          }
          if (_cursor.isNull(_cursorIndexOfPublicPeriodEnd)) {
            _tmpVideo.public_period_end = null;
          } else {
            _tmpVideo.public_period_end = _cursor.getLong(_cursorIndexOfPublicPeriodEnd);
          }
          _tmpVideo.sora = _tmpSora;
        }  else  {
          _tmpVideo = null;
        }
        // The outer entity is created last, after its embedded parts, and takes them by reference.
        _result = new MatchViewerWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfScoreboardUrl)) {
          _result.scoreboard_url = null;
        } else {
          _result.scoreboard_url = _cursor.getString(_cursorIndexOfScoreboardUrl);
        }
        if (_cursor.isNull(_cursorIndexOfPlayerUrl)) {
          _result.player_url = null;
        } else {
          _result.player_url = _cursor.getString(_cursorIndexOfPlayerUrl);
        }
        _result.banner_image = _tmpBanner_image;
        _result.video = _tmpVideo;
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
  public MatchViewerProgressEntity getProgressByContentId(final int content_id) {
    // Follows the same single-row pattern as getBaseByContentId: the first matching row, or null.
    final String _sql = "SELECT * FROM match_viewer_progress WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      // Only two columns exist here, so there is no embedded object to rebuild.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final MatchViewerProgressEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MatchViewerProgressEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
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
  public MatchViewerStatisticsEntity getStatisticsByContentId(final int content_id) {
    // Same single-row mapping as the progress getter, on the statistics table.
    final String _sql = "SELECT * FROM match_viewer_statistics WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final MatchViewerStatisticsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MatchViewerStatisticsEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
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
  public MatchViewerChantEntity getChantByContentId(final int content_id) {
    // Single-row read. enable comes back true for any non-zero stored value, and url keeps NULL as
    // null.
    final String _sql = "SELECT * FROM match_viewer_chant WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final MatchViewerChantEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MatchViewerChantEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        _result.enable = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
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
  public List<MatchViewerContentsEntity> getContentsByContentId(final int content_id) {
    // Keeps only rows whose replay or highlight video has display = 1 and a non-empty URL; the
    // free-play and edit-play fields play no part in the filter. Rows sort by priority ascending,
    // with ties taking the larger match_viewer_id first. Example: (priority 1, id 5), (1, 9) and
    // (0, 3) come out as ids 3, 9, 5.
    final String _sql = "SELECT * FROM match_viewer_contents WHERE content_id=? AND ((replay_video_display = 1 AND replay_video_url IS NOT NULL AND replay_video_url != '') OR (highlight_video_display = 1 AND highlight_video_url IS NOT NULL AND highlight_video_url != '')) ORDER BY priority asc, match_viewer_id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMatchViewerId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_viewer_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfHighlightVideoVisible5g = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_visible_5g");
      final int _cursorIndexOfHighlightVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_url");
      final int _cursorIndexOfHighlightVideoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_display");
      final int _cursorIndexOfHighlightVideoLocationRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_location_restrictions");
      final int _cursorIndexOfHighlightVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_updated_at");
      final int _cursorIndexOfReplayVideoVisible5g = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_visible_5g");
      final int _cursorIndexOfReplayVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_url");
      final int _cursorIndexOfReplayVideoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_display");
      final int _cursorIndexOfReplayVideoLocationRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_location_restrictions");
      final int _cursorIndexOfReplayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_updated_at");
      final int _cursorIndexOfFreePlayVideoVisible5g = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_visible_5g");
      final int _cursorIndexOfFreePlayVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_url");
      final int _cursorIndexOfFreePlayVideoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_display");
      final int _cursorIndexOfFreePlayVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_status");
      final int _cursorIndexOfFreePlayVideoLocationRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_location_restrictions");
      final int _cursorIndexOfFreePlayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_updated_at");
      final int _cursorIndexOfEditPlayVideoVisible5g = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_visible_5g");
      final int _cursorIndexOfEditPlayVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_url");
      final int _cursorIndexOfEditPlayVideoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_display");
      final int _cursorIndexOfEditPlayVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_status");
      final int _cursorIndexOfEditPlayVideoLocationRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_location_restrictions");
      final int _cursorIndexOfEditPlayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_updated_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // The list is presized from getCount. With no matching row the loop never runs and an empty
      // list, not null, is returned.
      final List<MatchViewerContentsEntity> _result = new ArrayList<MatchViewerContentsEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once, in the
      // query's sort order. List order is therefore the priority order set in the SQL.
      while(_cursor.moveToNext()) {
        final MatchViewerContentsEntity _item;
        _item = new MatchViewerContentsEntity();
        // Each column is mapped the same way the bind code wrote it: ints directly, flags through
        // != 0, and nullable strings and Longs through isNull checks.
        _item.match_viewer_id = _cursor.getInt(_cursorIndexOfMatchViewerId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _item.thumbnail_url = null;
        } else {
          _item.thumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        // visible_5g values come back as raw integers, with no conversion to a boolean.
        _item.highlight_video_visible_5g = _cursor.getInt(_cursorIndexOfHighlightVideoVisible5g);
        if (_cursor.isNull(_cursorIndexOfHighlightVideoUrl)) {
          _item.highlight_video_url = null;
        } else {
          _item.highlight_video_url = _cursor.getString(_cursorIndexOfHighlightVideoUrl);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHighlightVideoDisplay);
        _item.highlight_video_display = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHighlightVideoLocationRestrictions);
        _item.highlight_video_location_restrictions = _tmp_1 != 0;
        // An isNull check before getLong keeps an absent timestamp as null. Without it, getLong
        // would return 0 and a missing value would look like a real one.
        if (_cursor.isNull(_cursorIndexOfHighlightVideoUpdatedAt)) {
          _item.highlight_video_updated_at = null;
        } else {
          _item.highlight_video_updated_at = _cursor.getLong(_cursorIndexOfHighlightVideoUpdatedAt);
        }
        _item.replay_video_visible_5g = _cursor.getInt(_cursorIndexOfReplayVideoVisible5g);
        if (_cursor.isNull(_cursorIndexOfReplayVideoUrl)) {
          _item.replay_video_url = null;
        } else {
          _item.replay_video_url = _cursor.getString(_cursorIndexOfReplayVideoUrl);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfReplayVideoDisplay);
        _item.replay_video_display = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfReplayVideoLocationRestrictions);
        _item.replay_video_location_restrictions = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfReplayVideoUpdatedAt)) {
          _item.replay_video_updated_at = null;
        } else {
          _item.replay_video_updated_at = _cursor.getLong(_cursorIndexOfReplayVideoUpdatedAt);
        }
        _item.free_play_video_visible_5g = _cursor.getInt(_cursorIndexOfFreePlayVideoVisible5g);
        if (_cursor.isNull(_cursorIndexOfFreePlayVideoUrl)) {
          _item.free_play_video_url = null;
        } else {
          _item.free_play_video_url = _cursor.getString(_cursorIndexOfFreePlayVideoUrl);
        }
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFreePlayVideoDisplay);
        _item.free_play_video_display = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFreePlayVideoStatus);
        _item.free_play_video_status = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFreePlayVideoLocationRestrictions);
        _item.free_play_video_location_restrictions = _tmp_6 != 0;
        if (_cursor.isNull(_cursorIndexOfFreePlayVideoUpdatedAt)) {
          _item.free_play_video_updated_at = null;
        } else {
          _item.free_play_video_updated_at = _cursor.getLong(_cursorIndexOfFreePlayVideoUpdatedAt);
        }
        _item.edit_play_video_visible_5g = _cursor.getInt(_cursorIndexOfEditPlayVideoVisible5g);
        if (_cursor.isNull(_cursorIndexOfEditPlayVideoUrl)) {
          _item.edit_play_video_url = null;
        } else {
          _item.edit_play_video_url = _cursor.getString(_cursorIndexOfEditPlayVideoUrl);
        }
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfEditPlayVideoDisplay);
        _item.edit_play_video_display = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEditPlayVideoStatus);
        _item.edit_play_video_status = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfEditPlayVideoLocationRestrictions);
        _item.edit_play_video_location_restrictions = _tmp_9 != 0;
        if (_cursor.isNull(_cursorIndexOfEditPlayVideoUpdatedAt)) {
          _item.edit_play_video_updated_at = null;
        } else {
          _item.edit_play_video_updated_at = _cursor.getLong(_cursorIndexOfEditPlayVideoUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        // A fresh entity is added per row, so the caller can change list items without affecting
        // each other.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MatchViewerContentsEntity getContentsByMatchViewerId(final int match_viewer_id) {
    // Unlike getContentsByContentId, no display or URL filter applies, so hidden rows can be
    // fetched here. It returns only the first row with this id, or null when the id is absent.
    final String _sql = "SELECT * FROM match_viewer_contents WHERE match_viewer_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, match_viewer_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMatchViewerId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_viewer_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfHighlightVideoVisible5g = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_visible_5g");
      final int _cursorIndexOfHighlightVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_url");
      final int _cursorIndexOfHighlightVideoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_display");
      final int _cursorIndexOfHighlightVideoLocationRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_location_restrictions");
      final int _cursorIndexOfHighlightVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_updated_at");
      final int _cursorIndexOfReplayVideoVisible5g = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_visible_5g");
      final int _cursorIndexOfReplayVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_url");
      final int _cursorIndexOfReplayVideoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_display");
      final int _cursorIndexOfReplayVideoLocationRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_location_restrictions");
      final int _cursorIndexOfReplayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_updated_at");
      final int _cursorIndexOfFreePlayVideoVisible5g = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_visible_5g");
      final int _cursorIndexOfFreePlayVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_url");
      final int _cursorIndexOfFreePlayVideoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_display");
      final int _cursorIndexOfFreePlayVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_status");
      final int _cursorIndexOfFreePlayVideoLocationRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_location_restrictions");
      final int _cursorIndexOfFreePlayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_updated_at");
      final int _cursorIndexOfEditPlayVideoVisible5g = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_visible_5g");
      final int _cursorIndexOfEditPlayVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_url");
      final int _cursorIndexOfEditPlayVideoDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_display");
      final int _cursorIndexOfEditPlayVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_status");
      final int _cursorIndexOfEditPlayVideoLocationRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_location_restrictions");
      final int _cursorIndexOfEditPlayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_updated_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final MatchViewerContentsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MatchViewerContentsEntity();
        // Mapping is identical to the list version, field for field; a column change must be made
        // in both methods and in the insert binding.
        _result.match_viewer_id = _cursor.getInt(_cursorIndexOfMatchViewerId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _result.thumbnail_url = null;
        } else {
          _result.thumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _result.highlight_video_visible_5g = _cursor.getInt(_cursorIndexOfHighlightVideoVisible5g);
        if (_cursor.isNull(_cursorIndexOfHighlightVideoUrl)) {
          _result.highlight_video_url = null;
        } else {
          _result.highlight_video_url = _cursor.getString(_cursorIndexOfHighlightVideoUrl);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHighlightVideoDisplay);
        _result.highlight_video_display = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHighlightVideoLocationRestrictions);
        _result.highlight_video_location_restrictions = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfHighlightVideoUpdatedAt)) {
          _result.highlight_video_updated_at = null;
        } else {
          _result.highlight_video_updated_at = _cursor.getLong(_cursorIndexOfHighlightVideoUpdatedAt);
        }
        _result.replay_video_visible_5g = _cursor.getInt(_cursorIndexOfReplayVideoVisible5g);
        if (_cursor.isNull(_cursorIndexOfReplayVideoUrl)) {
          _result.replay_video_url = null;
        } else {
          _result.replay_video_url = _cursor.getString(_cursorIndexOfReplayVideoUrl);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfReplayVideoDisplay);
        _result.replay_video_display = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfReplayVideoLocationRestrictions);
        _result.replay_video_location_restrictions = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfReplayVideoUpdatedAt)) {
          _result.replay_video_updated_at = null;
        } else {
          _result.replay_video_updated_at = _cursor.getLong(_cursorIndexOfReplayVideoUpdatedAt);
        }
        _result.free_play_video_visible_5g = _cursor.getInt(_cursorIndexOfFreePlayVideoVisible5g);
        if (_cursor.isNull(_cursorIndexOfFreePlayVideoUrl)) {
          _result.free_play_video_url = null;
        } else {
          _result.free_play_video_url = _cursor.getString(_cursorIndexOfFreePlayVideoUrl);
        }
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFreePlayVideoDisplay);
        _result.free_play_video_display = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFreePlayVideoStatus);
        _result.free_play_video_status = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFreePlayVideoLocationRestrictions);
        _result.free_play_video_location_restrictions = _tmp_6 != 0;
        if (_cursor.isNull(_cursorIndexOfFreePlayVideoUpdatedAt)) {
          _result.free_play_video_updated_at = null;
        } else {
          _result.free_play_video_updated_at = _cursor.getLong(_cursorIndexOfFreePlayVideoUpdatedAt);
        }
        _result.edit_play_video_visible_5g = _cursor.getInt(_cursorIndexOfEditPlayVideoVisible5g);
        if (_cursor.isNull(_cursorIndexOfEditPlayVideoUrl)) {
          _result.edit_play_video_url = null;
        } else {
          _result.edit_play_video_url = _cursor.getString(_cursorIndexOfEditPlayVideoUrl);
        }
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfEditPlayVideoDisplay);
        _result.edit_play_video_display = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEditPlayVideoStatus);
        _result.edit_play_video_status = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfEditPlayVideoLocationRestrictions);
        _result.edit_play_video_location_restrictions = _tmp_9 != 0;
        if (_cursor.isNull(_cursorIndexOfEditPlayVideoUpdatedAt)) {
          _result.edit_play_video_updated_at = null;
        } else {
          _result.edit_play_video_updated_at = _cursor.getLong(_cursorIndexOfEditPlayVideoUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updated_at = null;
        } else {
          _result.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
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
  public MatchViewerStreamingEntity getStreamingByContentId(final int content_id) {
    // Single-row read of the streaming player URL: the first row for the content id, or null.
    final String _sql = "SELECT * FROM match_viewer_streaming WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPlayerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "player_url");
      final MatchViewerStreamingEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MatchViewerStreamingEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfPlayerUrl)) {
          _result.player_url = null;
        } else {
          _result.player_url = _cursor.getString(_cursorIndexOfPlayerUrl);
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
  public List<MatchViewerStreamingVideosEntity> getStreamingVideosByContentId(final int content_id) {
    // Returns all videos for the content id sorted by ascending priority. The query names no
    // tie-breaker, so videos with equal priority have no fixed relative order.
    final String _sql = "SELECT * FROM match_viewer_streaming_video WHERE content_id=? ORDER BY priority asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPublicPeriodEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "public_period_enable");
      final int _cursorIndexOfPublicPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "public_period_start");
      final int _cursorIndexOfPublicPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "public_period_end");
      final int _cursorIndexOfPublicStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "public_status");
      final int _cursorIndexOfLocationRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "location_restrictions");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfStreamingVisible5g = CursorUtil.getColumnIndexOrThrow(_cursor, "streaming_visible_5g");
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
      final int _cursorIndexOfSignalingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sora_signaling_url");
      final int _cursorIndexOfSignalingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sora_signaling_key");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "sora_channel_id");
      // Presized from getCount; it is an empty list, not null, when the content id has no videos.
      final List<MatchViewerStreamingVideosEntity> _result = new ArrayList<MatchViewerStreamingVideosEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchViewerStreamingVideosEntity _item;
        final MatchViewerStreamingVideosEntity.Sora _tmpSora;
        // Sora is null only when all three sora columns are NULL, matching what the binder writes
        // for a null Sora. A row with just a channel id yields a Sora whose URL and key are null.
        if (! (_cursor.isNull(_cursorIndexOfSignalingUrl) && _cursor.isNull(_cursorIndexOfSignalingKey) && _cursor.isNull(_cursorIndexOfChannelId))) {
          _tmpSora = new MatchViewerStreamingVideosEntity.Sora();
          if (_cursor.isNull(_cursorIndexOfSignalingUrl)) {
            _tmpSora.signaling_url = null;
          } else {
            _tmpSora.signaling_url = _cursor.getString(_cursorIndexOfSignalingUrl);
          }
          if (_cursor.isNull(_cursorIndexOfSignalingKey)) {
            _tmpSora.signaling_key = null;
          } else {
            _tmpSora.signaling_key = _cursor.getString(_cursorIndexOfSignalingKey);
          }
          if (_cursor.isNull(_cursorIndexOfChannelId)) {
            _tmpSora.channel_id = null;
          } else {
            _tmpSora.channel_id = _cursor.getString(_cursorIndexOfChannelId);
          }
        }  else  {
          _tmpSora = null;
        }
        // The item is created after its Sora part, and the Sora is attached at the end.
        _item = new MatchViewerStreamingVideosEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPublicPeriodEnable);
        _item.public_period_enable = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfPublicPeriodStart)) {
          _item.public_period_start = null;
        } else {
          _item.public_period_start = _cursor.getLong(_cursorIndexOfPublicPeriodStart);
        }
        if (_cursor.isNull(_cursorIndexOfPublicPeriodEnd)) {
          _item.public_period_end = null;
        } else {
          _item.public_period_end = _cursor.getLong(_cursorIndexOfPublicPeriodEnd);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPublicStatus);
        // public_status and location_restrictions are read as true for any non-zero value,
        // matching their 0/1 encoding on write.
        _item.public_status = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLocationRestrictions);
        _item.location_restrictions = _tmp_2 != 0;
        // priority and streaming_visible_5g are plain ints, read without any boolean conversion.
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.streaming_visible_5g = _cursor.getInt(_cursorIndexOfStreamingVisible5g);
        final String _tmp_3;
        // The urls text is read as null when the column is NULL, and either value is handed to the
        // same converter instance that produced it on insert.
        if (_cursor.isNull(_cursorIndexOfUrls)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfUrls);
        }
        // to() turns the stored string back into the entity's urls field. What it returns for a
        // null input depends on the converter, which this method does not check.
        _item.urls = __matchViewUrlsConverter.to(_tmp_3);
        _item.sora = _tmpSora;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MatchViewerStreamingQualitiesEntity> getStreamingQualitiesByContentId(
      final int content_id) {
    // Returns every quality row for the content id in ascending priority order, or an empty list
    // when there are none. Equal priorities have no guaranteed order.
    final String _sql = "SELECT * FROM match_viewer_streaming_qualities WHERE content_id=? ORDER BY priority asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMatchViewerStreamingQualityId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_viewer_streaming_quality_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // Presized from the row count so adding items does not grow the list.
      final List<MatchViewerStreamingQualitiesEntity> _result = new ArrayList<MatchViewerStreamingQualitiesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchViewerStreamingQualitiesEntity _item;
        _item = new MatchViewerStreamingQualitiesEntity();
        _item.match_viewer_streaming_quality_id = _cursor.getInt(_cursorIndexOfMatchViewerStreamingQualityId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _item.label = null;
        } else {
          _item.label = _cursor.getString(_cursorIndexOfLabel);
        }
        // priority is copied as stored. Callers get the rows already sorted by it and need not
        // sort again.
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no converter instances need to be supplied from outside. The only converter used
   * here, MatchViewUrlsConverter, is created in this class's own field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
