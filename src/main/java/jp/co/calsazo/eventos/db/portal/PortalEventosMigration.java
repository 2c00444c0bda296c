/*
 * Supplies the Room migrations for the database holding personal_profile and the personal event
 * tables, taking schema version 1 to 2 and version 2 to 3. Each step drops and recreates its
 * tables, so rows already in them are lost on upgrade.
 */
package jp.co.calsazo.eventos.db.portal;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class PortalEventosMigration {

  public static List<Migration> createUserDatabaseMigration() {
    List<Migration> migrations = new ArrayList<Migration>();
    // Recreates personal_profile with a composite key on content_id and entry_form_key, allowing
    // one row per form key for each content, plus an index on content_id.
    migrations.add(new Migration(1,2) {
      @Override
      public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `personal_profile`");
        database.execSQL("CREATE TABLE `personal_profile` (" +
            "`content_id` INTEGER NOT NULL ," +
            "`is_share` INTEGER NOT NULL," +
            "`entry_form_key` TEXT NOT NULL," +
            "`text_value` TEXT ," +
            "`selector_value` TEXT ," +
            "PRIMARY KEY(`content_id`, `entry_form_key`))"
        );
        database.execSQL("CREATE INDEX `index_personal_profile_content_id` ON `personal_profile` (`content_id`)");
      }
    });
    migrations.add(new Migration(2, 3) {
      @Override
      public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `personal_conditional_event`");
        // This id uses AUTOINCREMENT while personal_inviting_event does not, so in SQLite only the
        // inviting table may reuse ids after deletions.
        database.execSQL("CREATE TABLE `personal_conditional_event` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," +
            "`content_id` INTEGER NOT NULL," +
            "`event_id` INTEGER NOT NULL)"
        );
        database.execSQL("CREATE INDEX `index_personal_conditional_event_content_id` ON `personal_conditional_event` (`content_id`)");

        database.execSQL("DROP TABLE IF EXISTS `personal_inviting_event`");
        database.execSQL("CREATE TABLE `personal_inviting_event` (" +
            "`id` INTEGER PRIMARY KEY NOT NULL ," +
            "`content_id` INTEGER NOT NULL," +
            "`event_id` INTEGER NOT NULL)"
        );
        database.execSQL("CREATE INDEX `index_personal_inviting_event_content_id` ON `personal_inviting_event` (`content_id`)");
      }
    });
    return migrations;
  }
}
