/*
 * Builds the list of Room migrations that take the user database from schema version 38 up to 45,
 * one version per step, so Room can chain them from any of those versions. Each step runs raw SQL
 * on the open database. Most steps drop and recreate tables, which loses their rows, while the
 * 39→40 and 42→43 steps also create or extend personal_ticket without dropping it. The SQL must
 * produce exactly the schema Room expects from the entities, or Room's check after migrating
 * fails.
 */
package jp.co.calsazo.eventos.db.event;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class EventosMigration
{
    /**
     * A new list of new Migration objects is built on each call, and no step starts below version
     * 38.
     */
    public static List<Migration> createUserDatabaseMigration()
    {
        List<Migration> migrationList = new ArrayList<>();
        // Both tables are dropped first, so the plain CREATE TABLE cannot meet an existing table,
        // and any stored floor download or search history rows are lost. Search history is keyed
        // by content and text, so each text is kept once per content.
        migrationList.add(new Migration(38, 39)
        {
            @Override
            public void migrate(final SupportSQLiteDatabase database)
            {
                database.execSQL("DROP TABLE IF EXISTS `live_map_floor_download`");
                database.execSQL("CREATE TABLE `live_map_floor_download` (`live_map_floor_id` INTEGER NOT NULL, `image_updated_at` TEXT ,PRIMARY KEY(`live_map_floor_id`))");
                database.execSQL("DROP TABLE IF EXISTS `live_map_search_history`");
                database.execSQL("CREATE TABLE `live_map_search_history` (`content_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `text`))");
            }
        });
        migrationList.add(new Migration(39, 40)
        {
            @Override
            public void migrate(final SupportSQLiteDatabase database)
            {
                // personal_profile is rebuilt empty, but personal_ticket is created only if
                // absent, so any ticket rows already there survive.
                database.execSQL("DROP TABLE IF EXISTS `personal_profile`");
                database.execSQL("CREATE TABLE `personal_profile` (`content_id` INTEGER NOT NULL ,`is_share` INTEGER NOT NULL,`entry_form_key` TEXT NOT NULL,`text_value` TEXT ,`selector_value` TEXT ,PRIMARY KEY(`content_id`, `entry_form_key`))");
                // Profile rows are keyed by content and entry form key, and this index serves
                // lookups by content alone.
                database.execSQL("CREATE INDEX `index_personal_profile_content_id` ON `personal_profile` (`content_id`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `personal_ticket` (`id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `ticket_id` INTEGER NOT NULL, `ticket_content_snapshot` TEXT, `code` TEXT, `checkin_key` TEXT, `checkin_user_email` TEXT, `selected_checkin_date` INTEGER, `canceled` INTEGER NOT NULL, `canceled_at` INTEGER, `price` INTEGER NOT NULL, `cancel_key` TEXT, `cancel_fee` INTEGER NOT NULL, `qr_string` TEXT, `checkin_count` INTEGER NOT NULL, `checkin_user_name` TEXT, PRIMARY KEY(`id`))");
                database.execSQL("CREATE INDEX `index_personal_ticket_content_id_ticket_id` ON `personal_ticket` (`content_id`, `ticket_id`)");
            }
        });
        migrationList.add(new Migration(40, 41)
        {
            @Override
            public void migrate(final SupportSQLiteDatabase database)
            {
                // The unique index on content_id allows at most one summary row per content.
                database.execSQL("CREATE TABLE IF NOT EXISTS `user_stamp_summaries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `current_stamp_point_quantity` INTEGER NOT NULL, `total_stamp_point_quantity` INTEGER NOT NULL, `voucher_quantity` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT)");
                database.execSQL("CREATE UNIQUE INDEX `index_user_stamp_summaries_content_id` ON `user_stamp_summaries` (`content_id`)");
            }
        });
        migrationList.add(new Migration(41, 42)
        {
            @Override
            public void migrate(final SupportSQLiteDatabase database)
            {
                // The browsed table is rebuilt empty, keyed by match viewer, with one update time
                // per video kind.
                database.execSQL("DROP TABLE IF EXISTS `match_viewer_contents_browsed`");
                database.execSQL("CREATE TABLE `match_viewer_contents_browsed` (`match_viewer_id` INTEGER PRIMARY KEY NOT NULL," +
                        "`content_id` INTEGER NOT NULL," +
                        "`highlight_video_updated_at` INTEGER NOT NULL, " +
                        "`replay_video_updated_at` INTEGER NOT NULL, " +
                        "`free_play_video_updated_at` INTEGER NOT NULL, " +
                        "`edit_play_video_updated_at` INTEGER NOT NULL )");
                database.execSQL("CREATE INDEX `index_match_viewer_contents_browsed_content_id` ON `match_viewer_contents_browsed` (`content_id`)");
            }
        });
        migrationList.add(new Migration(42, 43)
        {
            @Override
            public void migrate(final SupportSQLiteDatabase database)
            {
                // 既存のテーブルを削除
                database.execSQL("DROP TABLE IF EXISTS `personal_unprocessed_ticket`");
                // Both tables are dropped before their CREATE TABLE runs, so creating them cannot
                // fail on an existing table.
                database.execSQL("DROP TABLE IF EXISTS `personal_ticket_profile`");
                // テーブルを作成しなおす
                database.execSQL("CREATE TABLE `personal_unprocessed_ticket` (" +
                        "`ticket_charge_id` INTEGER PRIMARY KEY NOT NULL," +
                        "`content_id` INTEGER NOT NULL," +
                        "`ticket_id` INTEGER NOT NULL, " +
                        "`ticket_content_snapshot` TEXT, " +
                        "`enable_multiple_price` INTEGER NOT NULL, " +
                        "`lottery_status` TEXT, " +
                        "`payment_status` TEXT, " +
                        "`charge_code` TEXT, " +
                        "`charge_cancel_key` TEXT, " +
                        "`payment_limit` INTEGER, " +
                        "`canceled` INTEGER NOT NULL, " +
                        "`enable_extra_slot` INTEGER NOT NULL, " +
                        "`details` TEXT )");
                database.execSQL("CREATE INDEX `index_personal_unprocessed_ticket_content_id_ticket_charge_id` ON `personal_unprocessed_ticket` (`content_id`, `ticket_charge_id`)");

                // Ticket profile answers are keyed by answer method and key, so each key holds one
                // value per method.
                database.execSQL("CREATE TABLE `personal_ticket_profile` (" +
                        "`answer_method` TEXT NOT NULL," +
                        "`key` TEXT NOT NULL," +
                        "`value` TEXT," +
                        "PRIMARY KEY(`answer_method`, `key`) )");
                // These ALTER statements keep existing personal_ticket rows; the new nullable
                // columns read NULL for them.
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `ticket_type` TEXT");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `lottery_status` TEXT");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `charge_code` TEXT");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `charge_cancel_key` TEXT");
                // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given, so
                // DEFAULT 0 fills existing rows. The two multiple-price columns below follow the
                // same rule.
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `success_ticket_slot_id` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `success_ticket_slot_text_label` TEXT");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `success_ticket_slot_label_type` TEXT");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `enable_multiple_price` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `ticket_multiple_price_id` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `ticket_multiple_price_label` TEXT");
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `checkin_period_start` INTEGER"); // 会期開始
                database.execSQL("ALTER TABLE `personal_ticket` ADD COLUMN `checkin_period_end` INTEGER"); // 会期終了
            }
        });

        migrationList.add(new Migration(43, 44)
        {
            @Override
            public void migrate(final SupportSQLiteDatabase database)
            {
                // Dropping first makes the CREATE TABLE IF NOT EXISTS below always build the new
                // layout, and old log rows are lost.
                database.execSQL("DROP TABLE IF EXISTS `document_view_logs`");
                database.execSQL("DROP TABLE IF EXISTS `document_download_logs`");

                //閲覧ログ作成
                database.execSQL("CREATE TABLE IF NOT EXISTS `document_view_logs` ( `document_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`document_id`))");

                //ダウンロードログ作成
                database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `document_download_logs` (" +
                                " `document_id` INTEGER NOT NULL," +
                                " `status` INTEGER NOT NULL," +
                                " `created_at` TEXT, " +
                                " `file_download_path` TEXT, PRIMARY KEY(`document_id`))"
                );

            }
        });
        migrationList.add(new Migration(44, 45)
        {
            @Override
            public void migrate(final SupportSQLiteDatabase database)
            {
                // Stored coupon usage is lost with the dropped table. The key is content plus
                // coupon, so each coupon has one row per content.
                database.execSQL("DROP TABLE IF EXISTS `user_coupon`");
                database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `user_coupon` (" +
                                " `content_id` INTEGER NOT NULL, " +
                                "`coupon_id` INTEGER NOT NULL, " +
                                "`used_at` TEXT, " + // coupon の使用日時データ格納用カラム(nullなら未使用)
                                "`is_sync_with_server` INTEGER NOT NULL DEFAULT(0), " + // クーポンの使用状況をサーバーと同期するかどうかのフラグ(0 同期しない、1 同期する)
                                "PRIMARY KEY(`content_id`,`coupon_id`))"
                );

            }
        });
        return migrationList;
    }
}
