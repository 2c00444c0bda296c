/*
 * Opens and maintains the portal's local SQLite store through Room. createOpenHelper installs a
 * RoomOpenHelper delegate that creates forty-one tables and six indices on a fresh file, drops
 * them all on a destructive migration, and checks each table's live shape against an expected
 * description when the library asks for validation. The same forty-one table names appear in five
 * places: the create list, the drop list, the validation blocks, the invalidation tracker and the
 * clear list, so adding or renaming a table means changing all five together. Forty DAO accessors
 * each build their implementation lazily, once per database instance. getRequiredTypeConverters
 * reports which converter classes those implementations need.
 */
package jp.co.calsazo.eventos.db.portal;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.calsazo.eventos.db.base.dao.QuatarenPushDao;
import jp.co.calsazo.eventos.db.base.dao.QuatarenPushDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ChatDataSourceDao;
import jp.co.calsazo.eventos.db.base.dao.ChatDataSourceDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ContentModulesDao;
import jp.co.calsazo.eventos.db.base.dao.ContentModulesDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ContentUpdatedAtDao;
import jp.co.calsazo.eventos.db.base.dao.ContentUpdatedAtDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ContentsInfoDao;
import jp.co.calsazo.eventos.db.base.dao.ContentsInfoDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ForceUpdateDao;
import jp.co.calsazo.eventos.db.base.dao.ForceUpdateDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ImageDao;
import jp.co.calsazo.eventos.db.base.dao.ImageDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.InformationBaseDao;
import jp.co.calsazo.eventos.db.base.dao.InformationBaseDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.InformationDao;
import jp.co.calsazo.eventos.db.base.dao.InformationDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.InformationWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.InformationWidgetDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.LoginDao;
import jp.co.calsazo.eventos.db.base.dao.LoginDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.PasscodeDao;
import jp.co.calsazo.eventos.db.base.dao.PasscodeDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ProfileShareDao;
import jp.co.calsazo.eventos.db.base.dao.ProfileShareDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.TermsDao;
import jp.co.calsazo.eventos.db.base.dao.TermsDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ThemeColorDao;
import jp.co.calsazo.eventos.db.base.dao.ThemeColorDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkBaseDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkBaseDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkWidgetDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebLinkBaseDao;
import jp.co.calsazo.eventos.db.base.dao.WebLinkBaseDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebLinkDao;
import jp.co.calsazo.eventos.db.base.dao.WebLinkDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebLinkWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.WebLinkWidgetDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebPageDao;
import jp.co.calsazo.eventos.db.base.dao.WebPageDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebPageWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.WebPageWidgetDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalConditionalEventListDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalConditionalEventListDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalConditionalEventWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalConditionalEventWidgetDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalDigestDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalDigestDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventBrowsingHistoryListDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventBrowsingHistoryListDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventBrowsingHistoryWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventBrowsingHistoryWidgetDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventSearchListDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventSearchListDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventSearchSettingDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventSearchSettingDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventSearchWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventSearchWidgetDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalInvitingEventListDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalInvitingEventListDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalInvitingEventWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalInvitingEventWidgetDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalMenuDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalMenuDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalPickupBaseDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPickupBaseDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalPickupDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPickupDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalPickupWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPickupWidgetDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalTabDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalTabDao_Impl;

/**
 * Unchecked and deprecation warnings are suppressed for the whole class, which covers the raw
 * collections and the older RoomOpenHelper and DatabaseConfiguration members used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalDatabase_Impl extends PortalDatabase {
  // Cached PortalDao implementation, null until PortalDao() first runs. It is volatile so the
  // unsynchronized null check in the accessor sees an instance that another thread fully built
  // inside the synchronized block. Every DAO field below follows the same pattern, and because the
  // fields are private only their own accessor ever assigns them.
  private volatile PortalDao _portalDao;

  // Holds a ContentUpdatedAtDao_PortalDatabase_Impl. DAOs from the base.dao package are
  // implemented by classes with the _PortalDatabase_Impl suffix, while DAOs from portal.dao use
  // plain _Impl. The accessor and getRequiredTypeConverters must name the same implementation
  // class for each DAO.
  private volatile ContentUpdatedAtDao _contentUpdatedAtDao;

  private volatile PortalEventDao _portalEventDao;

  private volatile ImageDao _imageDao;

  private volatile ForceUpdateDao _forceUpdateDao;

  private volatile PortalDigestDao _portalDigestDao;

  private volatile PortalTabDao _portalTabDao;

  private volatile PortalMenuDao _portalMenuDao;

  private volatile ContentModulesDao _contentModulesDao;

  private volatile ThemeColorDao _themeColorDao;

  private volatile PasscodeDao _passcodeDao;

  private volatile InformationDao _informationDao;

  private volatile InformationBaseDao _informationBaseDao;

  private volatile InformationWidgetDao _informationWidgetDao;

  private volatile WebLinkDao _webLinkDao;

  private volatile WebLinkBaseDao _webLinkBaseDao;

  private volatile WebLinkWidgetDao _webLinkWidgetDao;

  private volatile UnitedWebLinkDao _unitedWebLinkDao;

  private volatile UnitedWebLinkBaseDao _unitedWebLinkBaseDao;

  private volatile UnitedWebLinkWidgetDao _unitedWebLinkWidgetDao;

  private volatile PortalPickupDao _portalPickupDao;

  // PortalPickupBaseDao is cached separately from PortalPickupDao and PortalPickupWidgetDao. Each
  // gets its own lazily built instance even though their tables share the portal_pickup name
  // prefix.
  private volatile PortalPickupBaseDao _portalPickupBaseDao;

  private volatile PortalPickupWidgetDao _portalPickupWidgetDao;

  private volatile WebPageDao _webPageDao;

  private volatile WebPageWidgetDao _webPageWidgetDao;

  private volatile QuatarenPushDao _quatarenPushDao;

  private volatile ContentsInfoDao _contentsInfoDao;

  private volatile ChatDataSourceDao _chatDataSourceDao;

  private volatile PortalEventSearchWidgetDao _portalEventSearchWidgetDao;

  private volatile PortalEventSearchListDao _portalEventSearchListDao;

  private volatile PortalEventBrowsingHistoryWidgetDao _portalEventBrowsingHistoryWidgetDao;

  private volatile PortalEventBrowsingHistoryListDao _portalEventBrowsingHistoryListDao;

  // ProfileShareDao's table is the widest in the schema, with 43 columns. Its implementation class
  // comes from the base package, so the _PortalDatabase_Impl suffix applies here too.
  private volatile ProfileShareDao _profileShareDao;

  private volatile LoginDao _loginDao;

  private volatile TermsDao _termsDao;

  private volatile PortalConditionalEventListDao _portalConditionalEventListDao;

  private volatile PortalConditionalEventWidgetDao _portalConditionalEventWidgetDao;

  private volatile PortalInvitingEventListDao _portalInvitingEventListDao;

  private volatile PortalInvitingEventWidgetDao _portalInvitingEventWidgetDao;

  // This is the last of forty DAO caches, against forty-one tables. Nothing in this class ties a
  // DAO to a particular table, so the two counts need not match.
  private volatile PortalEventSearchSettingDao _portalEventSearchSettingDao;

  // Builds the SupportSQLiteOpenHelper for this database. The RoomOpenHelper callback decides, on
  // each open, whether to create, migrate or just open the file, and it calls back into the
  // delegate defined inline for schema work. The returned helper is what getOpenHelper() later
  // hands to clearAllTables and to the DAOs.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given schema version 49. The open helper compares this number with the
    // version stored in the file and chooses creation, migration or a plain open. The first of the
    // two strings passed after the delegate must equal the identity_hash that createAllTables
    // inserts into room_master_table. Changing the schema without changing both keeps the check
    // from noticing the difference.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(49) {
      // Runs when the file is first created, and again right after dropAllTables during a
      // destructive migration. Every statement uses IF NOT EXISTS, so tables already present are
      // skipped rather than raising an error. Column names, declared types, NOT NULL flags, key
      // columns and index names here must match the TableInfo descriptions in onValidateSchema
      // exactly, or validation reports an Expected/Found mismatch.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The single TEXT column is also the primary key, so each distinct string is stored at
        // most once. Inserting the same text again violates the key, and the outcome depends on
        // the conflict strategy of the DAO doing the insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_updated_at` (`content_updated_at` TEXT NOT NULL, PRIMARY KEY(`content_updated_at`))");
        // Keyed by portal_id alone. Two five-column image groups (file, width, height, mime, size)
        // follow, for the event-loading image and the logo. Every image column is nullable, so a
        // missing image is stored as five NULLs rather than rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal` (`portal_id` INTEGER NOT NULL, `event_loading_image_file` TEXT, `event_loading_image_width` INTEGER, `event_loading_image_height` INTEGER, `event_loading_image_mime` TEXT, `event_loading_image_size` INTEGER, `logo_image_file` TEXT, `logo_image_width` INTEGER, `logo_image_height` INTEGER, `logo_image_mime` TEXT, `logo_image_size` INTEGER, PRIMARY KEY(`portal_id`))");
        // Keyed by id; id is the only NOT NULL column among the sixteen. The four time columns are
        // stored as INTEGER and may be NULL, so readers must handle an event without created_at,
        // updated_at or hold period values. The icon_url_* columns form one nullable five-column
        // image group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_event` (`id` INTEGER NOT NULL, `created_at` INTEGER, `updated_at` INTEGER, `hold_started_at` INTEGER, `hold_ended_at` INTEGER, `original_name` TEXT, `keyword` TEXT, `posted_eventos_application_type` TEXT, `portal_application_type` TEXT, `name` TEXT, `explanation` TEXT, `icon_url_file` TEXT, `icon_url_width` INTEGER, `icon_url_height` INTEGER, `icon_url_mime` TEXT, `icon_url_size` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by the image URI text. filename may be NULL, so a row can record a URI before or
        // without a stored file name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `images` (`image_uri` TEXT NOT NULL, `filename` TEXT, PRIMARY KEY(`image_uri`))");
        // pk_id uses AUTOINCREMENT, so SQLite assigns ids that keep increasing and are never
        // reused, even after rows are deleted. android_version_id is NOT NULL, so every row must
        // carry a version number, while the store URL and message may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `force_update` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `android_version_id` INTEGER NOT NULL, `android_store_url` TEXT, `message` TEXT)");
        // One row per content_id, holding a single nullable TEXT payload.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_digest` (`content_id` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`content_id`))");
        // The primary key is the pair (content_id, list_order). The same content_id may appear on
        // many rows as long as each has a different list_order. For example, (3,0) and (3,1)
        // coexist, but a second (3,1) conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_menu_list` (`content_id` INTEGER NOT NULL, `content` TEXT, `list_order` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `list_order`))");
        // Also keyed by (content_id, list_order). parent_id is NOT NULL but sits outside the key,
        // with no index and no foreign key, so lookups by parent_id scan the table and nothing
        // enforces that the parent exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_menu_child_list` (`content_id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `content` TEXT, `list_order` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `list_order`))");
        // Unlike portal_menu_list, only content_id is the key here. list_order is NOT NULL but not
        // part of the key, so each content_id holds exactly one row and the order value is just
        // data. For example, writing (3,0) then (3,1) targets the same key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_tab` (`content_id` INTEGER NOT NULL, `content` TEXT, `list_order` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // Keyed by content_id with a NOT NULL module_id, so each content id maps to exactly one
        // module id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_modules` (`content_id` INTEGER NOT NULL, `module_id` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // Like content_updated_at, the only column, items, is the primary key. A whole TEXT value
        // identifies its own row, and any change to it produces a different key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `theme_color` (`items` TEXT NOT NULL, PRIMARY KEY(`items`))");
        // pk_id uses AUTOINCREMENT. logged_in_once, banner_visible and banner_link_dialog_visible
        // are the only other NOT NULL columns, so inserts must supply them. Three nullable image
        // groups follow, for background, main and banner, giving 24 columns in all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `passcode` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logged_in_once` INTEGER NOT NULL, `placeholder` TEXT, `description` TEXT, `banner_visible` INTEGER NOT NULL, `banner_link_url` TEXT, `banner_link_dialog_visible` INTEGER NOT NULL, `banner_link_dialog_message` TEXT, `passcode_value` TEXT, `background_image_file` TEXT, `background_image_width` INTEGER, `background_image_height` INTEGER, `background_image_mime` TEXT, `background_image_size` INTEGER, `main_image_file` TEXT, `main_image_width` INTEGER, `main_image_height` INTEGER, `main_image_mime` TEXT, `main_image_size` INTEGER, `banner_image_file` TEXT, `banner_image_width` INTEGER, `banner_image_height` INTEGER, `banner_image_mime` TEXT, `banner_image_size` INTEGER)");
        // Keyed by information_id, and content_id is a separate NOT NULL column, so many
        // information rows can belong to one content_id. public_period is NOT NULL, while
        // public_start, public_end, created_at and display_date may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `information` (`information_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `output_html` TEXT, `public_start` INTEGER, `public_end` INTEGER, `public_period` INTEGER NOT NULL, `created_at` INTEGER, `display_date` INTEGER, `main_image_file` TEXT, `main_image_width` INTEGER, `main_image_height` INTEGER, `main_image_mime` TEXT, `main_image_size` INTEGER, PRIMARY KEY(`information_id`))");
        // Non-unique index on information.content_id, so fetching every row of one content_id need
        // not scan the whole table. onValidateSchema expects it under exactly this name with ASC
        // order, so renaming it here alone fails validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_information_content_id` ON `information` (`content_id`)");
        // One row per content_id. Every other column is nullable, including the two INTEGER
        // display flags, so a missing setting reads back as NULL rather than a default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `information_base` (`content_id` INTEGER NOT NULL, `list_title` TEXT, `list_thumbnail_visible` INTEGER, `list_date_visible` INTEGER, PRIMARY KEY(`content_id`))");
        // All six columns are NOT NULL, so a widget row cannot be stored without a display count
        // and all four visibility values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `information_widget` (`content_id` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, `title_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `sentence_visible` INTEGER NOT NULL, `date_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // Keyed by web_link_id with content_id as a NOT NULL grouping column, so a content id can
        // own many links. The flags external, css_flag and browser_back_button_enable are nullable
        // INTEGERs, followed by one nullable banner image group; 16 columns in all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_link` (`web_link_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `external` INTEGER, `external_dialog_visible` INTEGER, `external_dialog_message` TEXT, `name` TEXT, `url` TEXT, `css_flag` INTEGER, `css_over_write` TEXT, `description` TEXT, `browser_back_button_enable` INTEGER, `banner_image_file` TEXT, `banner_image_width` INTEGER, `banner_image_height` INTEGER, `banner_image_mime` TEXT, `banner_image_size` INTEGER, PRIMARY KEY(`web_link_id`))");
        // Non-unique content_id index for web_link, mirrored in the validation block by an Index
        // with the same name and ASC ordering.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_web_link_content_id` ON `web_link` (`content_id`)");
        // Two NOT NULL columns; each content_id has one share_enable value that cannot be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_link_base` (`content_id` INTEGER NOT NULL, `share_enable` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // Five NOT NULL columns keyed by content_id; every visibility value must be supplied on
        // insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_link_widget` (`content_id` INTEGER NOT NULL, `banner_visible` INTEGER NOT NULL, `name_visible` INTEGER NOT NULL, `description_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // Same shape as web_link minus the css columns, plus nullable priority and visible. It is
        // keyed by united_web_link_id, with content_id as a NOT NULL grouping column; 16 columns
        // in all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `united_web_link` (`united_web_link_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `priority` INTEGER, `visible` INTEGER, `external` INTEGER, `external_dialog_visible` INTEGER, `external_dialog_message` TEXT, `name` TEXT, `url` TEXT, `description` TEXT, `browser_back_button_enable` INTEGER, `banner_image_file` TEXT, `banner_image_width` INTEGER, `banner_image_height` INTEGER, `banner_image_mime` TEXT, `banner_image_size` INTEGER, PRIMARY KEY(`united_web_link_id`))");
        // Non-unique index so rows for one content_id can be found without scanning by
        // united_web_link_id.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_united_web_link_content_id` ON `united_web_link` (`content_id`)");
        // Keyed by content_id; the other four columns, including base_share_enable, are nullable,
        // unlike web_link_base where share_enable is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `united_web_link_base` (`content_id` INTEGER NOT NULL, `base_share_enable` INTEGER, `list_title` TEXT, `list_description_visible` INTEGER, `list_banner_visible` INTEGER, PRIMARY KEY(`content_id`))");
        // Seven NOT NULL columns keyed by content_id, including number_of_display and
        // panel_visible.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `united_web_link_widget` (`content_id` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, `name_visible` INTEGER NOT NULL, `description_visible` INTEGER NOT NULL, `banner_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `panel_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // Keyed by portal_pickup_id. content_id, visible and event_id are NOT NULL, so every
        // pickup names an event and a visibility value. The public window bounds and priority may
        // be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_pickup` (`portal_pickup_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `public_start` INTEGER, `public_end` INTEGER, `priority` INTEGER, PRIMARY KEY(`portal_pickup_id`))");
        // Composite index with priority first, then content_id. A filter or ordering on priority,
        // or on priority together with content_id, can use it. A filter on content_id alone is not
        // served by its leading column. Validation lists the two columns in this same order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_portal_pickup_priority_content_id` ON `portal_pickup` (`priority`, `content_id`)");
        // content_id is declared INTEGER PRIMARY KEY AUTOINCREMENT here, unlike the other
        // content_id-keyed tables. If an insert supplies content_id, that value is stored; if it
        // is NULL or omitted, SQLite assigns one above every id ever used in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_pickup_base` (`content_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `list_title` TEXT, `list_name_visible` INTEGER, `list_thumbnail_visible` INTEGER, `list_explanation_visible` INTEGER, `list_holding_period_visible` INTEGER)");
        // Twelve columns keyed by content_id. The six counting and visibility columns are NOT
        // NULL, while display_type and the banner image group may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_pickup_widget` (`content_id` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, `name_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `description_visible` INTEGER NOT NULL, `holding_period_visible` INTEGER NOT NULL, `display_type` TEXT, `banner_image_file` TEXT, `banner_image_width` INTEGER, `banner_image_height` INTEGER, `banner_image_mime` TEXT, `banner_image_size` INTEGER, PRIMARY KEY(`content_id`))");
        // Keyed by content_id, so one page per content id. body, title and output_html are
        // nullable TEXT, followed by a nullable image group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_page` (`content_id` INTEGER NOT NULL, `body` TEXT, `title` TEXT, `output_html` TEXT, `image_file` TEXT, `image_width` INTEGER, `image_height` INTEGER, `image_mime` TEXT, `image_size` INTEGER, PRIMARY KEY(`content_id`))");
        // A named index on web_page.content_id exists in addition to the primary key on the same
        // column. onValidateSchema expects it, so removing it from only one side breaks the
        // equality check.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_web_page_content_id` ON `web_page` (`content_id`)");
        // Three NOT NULL columns; each page widget must state both visibility values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_page_widget` (`content_id` INTEGER NOT NULL, `image_visible` INTEGER NOT NULL, `title_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // pk_id uses AUTOINCREMENT and content_id is NOT NULL but not unique, so several rows may
        // share one content_id. app_id may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quataren_push_cooperation` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `app_id` TEXT)");
        // One row per content_id with two nullable title strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contents_info` (`content_id` INTEGER NOT NULL, `title` TEXT, `widget_title` TEXT, PRIMARY KEY(`content_id`))");
        // One row per content_id. The column named key is backtick-quoted like every identifier
        // here, which keeps it usable as a column name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_data_source` (`content_id` INTEGER NOT NULL, `key` TEXT, PRIMARY KEY(`content_id`))");
        // Keyed by content_id. The four *_visible columns are NOT NULL, while place_holder and
        // title may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_event_search_list` (`content_id` INTEGER NOT NULL, `place_holder` TEXT, `title` TEXT, `name_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `explanation_visible` INTEGER NOT NULL, `holding_period_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // Two columns: the content_id key and a nullable place_holder.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_event_search_widget` (`content_id` INTEGER NOT NULL, `place_holder` TEXT, PRIMARY KEY(`content_id`))");
        // Same layout as portal_event_search_list without place_holder: six columns, four NOT NULL
        // visibility values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_event_browsing_history_list` (`content_id` INTEGER NOT NULL, `title` TEXT, `name_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `explanation_visible` INTEGER NOT NULL, `holding_period_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // Same twelve-column layout as portal_pickup_widget: six NOT NULL counting and visibility
        // columns, a nullable display_type and a nullable banner image group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_event_browsing_history_widget` (`content_id` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, `name_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `description_visible` INTEGER NOT NULL, `holding_period_visible` INTEGER NOT NULL, `display_type` TEXT, `banner_image_file` TEXT, `banner_image_width` INTEGER, `banner_image_height` INTEGER, `banner_image_mime` TEXT, `banner_image_size` INTEGER, PRIMARY KEY(`content_id`))");
        // Keyed by share_profile_id, with content_id as a NOT NULL grouping column. Seven columns
        // are NOT NULL: share_profile_id, content_id, is_enabled, priority, is_required,
        // is_uneditable and is_hidden. After two general settings, ten fields each get an
        // is_required, place_holder and is_used triple, giving 43 columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_share` (`share_profile_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `label` TEXT, `entry_form_key` TEXT, `answer_method` TEXT, `priority` INTEGER NOT NULL, `is_required` INTEGER NOT NULL, `is_uneditable` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `selector_items` TEXT, `setting_use_kana` INTEGER, `setting_place_holder` TEXT, `setting_last_name_is_required` INTEGER, `setting_last_name_place_holder` TEXT, `setting_last_name_is_used` INTEGER, `setting_first_name_is_required` INTEGER, `setting_first_name_place_holder` TEXT, `setting_first_name_is_used` INTEGER, `setting_last_name_kana_is_required` INTEGER, `setting_last_name_kana_place_holder` TEXT, `setting_last_name_kana_is_used` INTEGER, `setting_first_name_kana_is_required` INTEGER, `setting_first_name_kana_place_holder` TEXT, `setting_first_name_kana_is_used` INTEGER, `setting_address1_is_required` INTEGER, `setting_address1_place_holder` TEXT, `setting_address1_is_used` INTEGER, `setting_address2_is_required` INTEGER, `setting_address2_place_holder` TEXT, `setting_address2_is_used` INTEGER, `setting_prefecture_is_required` INTEGER, `setting_prefecture_place_holder` TEXT, `setting_prefecture_is_used` INTEGER, `setting_postal_code_is_required` INTEGER, `setting_postal_code_place_holder` TEXT, `setting_postal_code_is_used` INTEGER, `setting_avatar_is_required` INTEGER, `setting_avatar_place_holder` TEXT, `setting_avatar_is_used` INTEGER, `setting_nickname_is_required` INTEGER, `setting_nickname_place_holder` TEXT, `setting_nickname_is_used` INTEGER, PRIMARY KEY(`share_profile_id`))");
        // Non-unique index so every profile_share row of one content_id can be fetched without
        // scanning by share_profile_id.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_profile_share_content_id` ON `profile_share` (`content_id`)");
        // Keyed by content_id, the only NOT NULL column; all flags and texts, including lock and
        // share_open_id_setting, may be NULL. Two nullable image groups follow, image_* and
        // title_image_*, for 23 columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `login` (`content_id` INTEGER NOT NULL, `is_enabled` INTEGER, `title_text` TEXT, `title_type` TEXT, `auth_method` TEXT, `description` TEXT, `auth_division_code` TEXT, `is_required_at_startup` INTEGER, `is_required_registration` INTEGER, `is_enabled_skip_at_startup` INTEGER, `bnid_description` TEXT, `lock` TEXT, `share_open_id_setting` TEXT, `image_file` TEXT, `image_width` INTEGER, `image_height` INTEGER, `image_mime` TEXT, `image_size` INTEGER, `title_image_file` TEXT, `title_image_width` INTEGER, `title_image_height` INTEGER, `title_image_mime` TEXT, `title_image_size` INTEGER, PRIMARY KEY(`content_id`))");
        // Keyed by content_id. The terms and privacy texts each come with an output_html copy, a
        // nullable INTEGER switch and a title; nine columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `terms` (`content_id` INTEGER NOT NULL, `terms` TEXT, `privacy` TEXT, `output_html_terms` TEXT, `switch_terms` INTEGER, `title_terms` TEXT, `output_html_privacy` TEXT, `switch_privacy` INTEGER, `title_privacy` TEXT, PRIMARY KEY(`content_id`))");
        // Seven columns keyed by content_id: four NOT NULL visibility values plus nullable title
        // and order_type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_conditional_event_list` (`content_id` INTEGER NOT NULL, `title` TEXT, `name_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `explanation_visible` INTEGER NOT NULL, `holding_period_visible` INTEGER NOT NULL, `order_type` TEXT, PRIMARY KEY(`content_id`))");
        // Thirteen columns, the portal_pickup_widget layout plus a nullable order_type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_conditional_event_widget` (`content_id` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, `name_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `description_visible` INTEGER NOT NULL, `holding_period_visible` INTEGER NOT NULL, `display_type` TEXT, `order_type` TEXT, `banner_image_file` TEXT, `banner_image_width` INTEGER, `banner_image_height` INTEGER, `banner_image_mime` TEXT, `banner_image_size` INTEGER, PRIMARY KEY(`content_id`))");
        // Same seven-column shape as portal_conditional_event_list, under its own table name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_inviting_event_list` (`content_id` INTEGER NOT NULL, `title` TEXT, `name_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `explanation_visible` INTEGER NOT NULL, `holding_period_visible` INTEGER NOT NULL, `order_type` TEXT, PRIMARY KEY(`content_id`))");
        // Same thirteen-column shape as portal_conditional_event_widget, under its own table name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_inviting_event_widget` (`content_id` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, `name_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `description_visible` INTEGER NOT NULL, `holding_period_visible` INTEGER NOT NULL, `display_type` TEXT, `order_type` TEXT, `banner_image_file` TEXT, `banner_image_width` INTEGER, `banner_image_height` INTEGER, `banner_image_mime` TEXT, `banner_image_size` INTEGER, PRIMARY KEY(`content_id`))");
        // Two NOT NULL columns; each content_id stores one is_inviting_event_only value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_event_search_setting` (`content_id` INTEGER NOT NULL, `is_inviting_event_only` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // Bookkeeping table read by the open helper. It is not in the drop, clear or tracker
        // lists, so clearAllTables and dropAllTables leave it in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The id is a fixed literal and the key, so INSERT OR REPLACE always overwrites the one
        // row instead of adding another. The hash text must equal the first string handed to
        // RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e87798e64164c541a99f5760e773060a')");
      }

      // Called for a destructive migration; the open helper runs createAllTables right after it.
      // Dropping a table in SQLite also removes its indices, so the six CREATE INDEX statements
      // need no matching drops. The forty-one names here must stay in step with createAllTables,
      // or a leftover table with an old shape survives and IF NOT EXISTS keeps it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `content_updated_at`");
        _db.execSQL("DROP TABLE IF EXISTS `portal`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_event`");
        _db.execSQL("DROP TABLE IF EXISTS `images`");
        _db.execSQL("DROP TABLE IF EXISTS `force_update`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_digest`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_menu_list`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_menu_child_list`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_tab`");
        _db.execSQL("DROP TABLE IF EXISTS `content_modules`");
        _db.execSQL("DROP TABLE IF EXISTS `theme_color`");
        _db.execSQL("DROP TABLE IF EXISTS `passcode`");
        _db.execSQL("DROP TABLE IF EXISTS `information`");
        _db.execSQL("DROP TABLE IF EXISTS `information_base`");
        _db.execSQL("DROP TABLE IF EXISTS `information_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `web_link`");
        _db.execSQL("DROP TABLE IF EXISTS `web_link_base`");
        _db.execSQL("DROP TABLE IF EXISTS `web_link_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `united_web_link`");
        _db.execSQL("DROP TABLE IF EXISTS `united_web_link_base`");
        _db.execSQL("DROP TABLE IF EXISTS `united_web_link_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_pickup`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_pickup_base`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_pickup_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `web_page`");
        _db.execSQL("DROP TABLE IF EXISTS `web_page_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `quataren_push_cooperation`");
        _db.execSQL("DROP TABLE IF EXISTS `contents_info`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_data_source`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_event_search_list`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_event_search_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_event_browsing_history_list`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_event_browsing_history_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `profile_share`");
        _db.execSQL("DROP TABLE IF EXISTS `login`");
        _db.execSQL("DROP TABLE IF EXISTS `terms`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_conditional_event_list`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_conditional_event_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_inviting_event_list`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_inviting_event_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_event_search_setting`");
        // mCallbacks is null when the builder registered no callbacks, hence the guard. The
        // callbacks run only after every table is gone, so any work they do sees an empty schema,
        // before createAllTables refills it.
        if (mCallbacks != null) {
          // The size is read once before the loop, so the loop walks exactly the callbacks present
          // when it starts.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file. Registered callbacks can seed data knowing
      // every table and index already exists.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and validation. The order inside matters:
      // callbacks must see a usable database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so that anything a callback triggers through the database object
        // finds the open connection rather than null.
        mDatabase = _db;
        // Prepares change tracking on this connection before callbacks run, so writes made by an
        // onOpen callback are also reported to observers of the forty-one tracked tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps execute. It removes the triggers Room keeps for FTS content
      // sync so migrations can alter tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: nothing has to be rebuilt after migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected shape of each table with the live file, one table at a time in
      // createAllTables order, and returns at the first mismatch, so later tables go unchecked.
      // Each TableInfo.Column takes name, declared type, notNull, primary-key position, default
      // value and origin. Position 0 means not in the key; 1 and 2 give key order. Every default
      // is null and every foreign-key set is empty, matching the CREATE statements.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // HashMap capacities equal each table's column count; here 1. Capacity only sizes the map
        // and plays no part in the comparison.
        final HashMap<String, TableInfo.Column> _columnsContentUpdatedAt = new HashMap<String, TableInfo.Column>(1);
        // notNull true and position 1 mirror TEXT NOT NULL and PRIMARY KEY(content_updated_at) in
        // createAllTables.
        _columnsContentUpdatedAt.put("content_updated_at", new TableInfo.Column("content_updated_at", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentUpdatedAt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentUpdatedAt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentUpdatedAt = new TableInfo("content_updated_at", _columnsContentUpdatedAt, _foreignKeysContentUpdatedAt, _indicesContentUpdatedAt);
        // TableInfo.read inspects the live file's schema for this table. If the table does not
        // exist, the result cannot equal the expected info, so a missing table also fails
        // validation.
        final TableInfo _existingContentUpdatedAt = TableInfo.read(_db, "content_updated_at");
        // TableInfo equality covers the table name, the column map, the foreign keys and the
        // indices. A nullable column where NOT NULL is expected, or a wrong key position, is
        // enough to fail.
        if (! _infoContentUpdatedAt.equals(_existingContentUpdatedAt)) {
          // The failure message names the table and its entity class, then prints the expected and
          // found descriptions so the differing column or index can be spotted by comparing the
          // two.
          return new RoomOpenHelper.ValidationResult(false, "content_updated_at(jp.co.calsazo.eventos.db.base.entity.ContentUpdatedAtEntity).\n"
                  + " Expected:\n" + _infoContentUpdatedAt + "\n"
                  + " Found:\n" + _existingContentUpdatedAt);
        }
        // Expects eleven columns. Only portal_id is notNull, at key position 1; the ten image
        // columns are nullable with position 0.
        final HashMap<String, TableInfo.Column> _columnsPortal = new HashMap<String, TableInfo.Column>(11);
        _columnsPortal.put("portal_id", new TableInfo.Column("portal_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("event_loading_image_file", new TableInfo.Column("event_loading_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("event_loading_image_width", new TableInfo.Column("event_loading_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("event_loading_image_height", new TableInfo.Column("event_loading_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("event_loading_image_mime", new TableInfo.Column("event_loading_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("event_loading_image_size", new TableInfo.Column("event_loading_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("logo_image_file", new TableInfo.Column("logo_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("logo_image_width", new TableInfo.Column("logo_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("logo_image_height", new TableInfo.Column("logo_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("logo_image_mime", new TableInfo.Column("logo_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("logo_image_size", new TableInfo.Column("logo_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortal = new TableInfo("portal", _columnsPortal, _foreignKeysPortal, _indicesPortal);
        final TableInfo _existingPortal = TableInfo.read(_db, "portal");
        if (! _infoPortal.equals(_existingPortal)) {
          return new RoomOpenHelper.ValidationResult(false, "portal(jp.co.calsazo.eventos.db.portal.entity.PortalEntity).\n"
                  + " Expected:\n" + _infoPortal + "\n"
                  + " Found:\n" + _existingPortal);
        }
        // Expects sixteen columns with id as the lone key column; the four time columns are
        // INTEGER and nullable.
        final HashMap<String, TableInfo.Column> _columnsPortalEvent = new HashMap<String, TableInfo.Column>(16);
        _columnsPortalEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("hold_started_at", new TableInfo.Column("hold_started_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("hold_ended_at", new TableInfo.Column("hold_ended_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("original_name", new TableInfo.Column("original_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("posted_eventos_application_type", new TableInfo.Column("posted_eventos_application_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("portal_application_type", new TableInfo.Column("portal_application_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("explanation", new TableInfo.Column("explanation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("icon_url_file", new TableInfo.Column("icon_url_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("icon_url_width", new TableInfo.Column("icon_url_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("icon_url_height", new TableInfo.Column("icon_url_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("icon_url_mime", new TableInfo.Column("icon_url_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("icon_url_size", new TableInfo.Column("icon_url_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalEvent = new TableInfo("portal_event", _columnsPortalEvent, _foreignKeysPortalEvent, _indicesPortalEvent);
        final TableInfo _existingPortalEvent = TableInfo.read(_db, "portal_event");
        if (! _infoPortalEvent.equals(_existingPortalEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_event(jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity).\n"
                  + " Expected:\n" + _infoPortalEvent + "\n"
                  + " Found:\n" + _existingPortalEvent);
        }
        // Two columns: image_uri TEXT as key position 1 and a nullable filename.
        final HashMap<String, TableInfo.Column> _columnsImages = new HashMap<String, TableInfo.Column>(2);
        _columnsImages.put("image_uri", new TableInfo.Column("image_uri", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImages = new TableInfo("images", _columnsImages, _foreignKeysImages, _indicesImages);
        final TableInfo _existingImages = TableInfo.read(_db, "images");
        if (! _infoImages.equals(_existingImages)) {
          return new RoomOpenHelper.ValidationResult(false, "images(jp.co.calsazo.eventos.db.base.entity.ImageEntity).\n"
                  + " Expected:\n" + _infoImages + "\n"
                  + " Found:\n" + _existingImages);
        }
        // pk_id is expected as an INTEGER key at position 1. AUTOINCREMENT itself is not part of
        // TableInfo, so validation does not notice whether the live table has it.
        // android_version_id is expected notNull.
        final HashMap<String, TableInfo.Column> _columnsForceUpdate = new HashMap<String, TableInfo.Column>(4);
        _columnsForceUpdate.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForceUpdate.put("android_version_id", new TableInfo.Column("android_version_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForceUpdate.put("android_store_url", new TableInfo.Column("android_store_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForceUpdate.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForceUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForceUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForceUpdate = new TableInfo("force_update", _columnsForceUpdate, _foreignKeysForceUpdate, _indicesForceUpdate);
        final TableInfo _existingForceUpdate = TableInfo.read(_db, "force_update");
        if (! _infoForceUpdate.equals(_existingForceUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "force_update(jp.co.calsazo.eventos.db.base.entity.ForceUpdateEntity).\n"
                  + " Expected:\n" + _infoForceUpdate + "\n"
                  + " Found:\n" + _existingForceUpdate);
        }
        // Two columns: the content_id key and nullable TEXT content.
        final HashMap<String, TableInfo.Column> _columnsPortalDigest = new HashMap<String, TableInfo.Column>(2);
        _columnsPortalDigest.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalDigest.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalDigest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalDigest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalDigest = new TableInfo("portal_digest", _columnsPortalDigest, _foreignKeysPortalDigest, _indicesPortalDigest);
        final TableInfo _existingPortalDigest = TableInfo.read(_db, "portal_digest");
        if (! _infoPortalDigest.equals(_existingPortalDigest)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_digest(jp.co.calsazo.eventos.db.portal.entity.PortalDigestEntity).\n"
                  + " Expected:\n" + _infoPortalDigest + "\n"
                  + " Found:\n" + _existingPortalDigest);
        }
        // Here list_order is at key position 2, after content_id at position 1. This encodes the
        // composite key; making list_order position 0 would describe portal_tab's layout instead
        // and fail against this table.
        final HashMap<String, TableInfo.Column> _columnsPortalMenuList = new HashMap<String, TableInfo.Column>(3);
        _columnsPortalMenuList.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalMenuList.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalMenuList.put("list_order", new TableInfo.Column("list_order", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalMenuList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalMenuList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalMenuList = new TableInfo("portal_menu_list", _columnsPortalMenuList, _foreignKeysPortalMenuList, _indicesPortalMenuList);
        final TableInfo _existingPortalMenuList = TableInfo.read(_db, "portal_menu_list");
        if (! _infoPortalMenuList.equals(_existingPortalMenuList)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_menu_list(jp.co.calsazo.eventos.db.portal.entity.PortalMenuListEntity).\n"
                  + " Expected:\n" + _infoPortalMenuList + "\n"
                  + " Found:\n" + _existingPortalMenuList);
        }
        // Composite key again (content_id 1, list_order 2). parent_id is notNull but position 0,
        // matching its place outside the key.
        final HashMap<String, TableInfo.Column> _columnsPortalMenuChildList = new HashMap<String, TableInfo.Column>(4);
        _columnsPortalMenuChildList.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalMenuChildList.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalMenuChildList.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalMenuChildList.put("list_order", new TableInfo.Column("list_order", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalMenuChildList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalMenuChildList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalMenuChildList = new TableInfo("portal_menu_child_list", _columnsPortalMenuChildList, _foreignKeysPortalMenuChildList, _indicesPortalMenuChildList);
        final TableInfo _existingPortalMenuChildList = TableInfo.read(_db, "portal_menu_child_list");
        if (! _infoPortalMenuChildList.equals(_existingPortalMenuChildList)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_menu_child_list(jp.co.calsazo.eventos.db.portal.entity.PortalMenuChildListEntity).\n"
                  + " Expected:\n" + _infoPortalMenuChildList + "\n"
                  + " Found:\n" + _existingPortalMenuChildList);
        }
        // list_order is notNull with position 0, because only content_id forms the key in
        // portal_tab. Compare portal_menu_list above, where the same column has position 2.
        final HashMap<String, TableInfo.Column> _columnsPortalTab = new HashMap<String, TableInfo.Column>(3);
        _columnsPortalTab.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalTab.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalTab.put("list_order", new TableInfo.Column("list_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalTab = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalTab = new TableInfo("portal_tab", _columnsPortalTab, _foreignKeysPortalTab, _indicesPortalTab);
        final TableInfo _existingPortalTab = TableInfo.read(_db, "portal_tab");
        if (! _infoPortalTab.equals(_existingPortalTab)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_tab(jp.co.calsazo.eventos.db.portal.entity.PortalTabEntity).\n"
                  + " Expected:\n" + _infoPortalTab + "\n"
                  + " Found:\n" + _existingPortalTab);
        }
        // Both columns are expected notNull, with content_id alone as the key.
        final HashMap<String, TableInfo.Column> _columnsContentModules = new HashMap<String, TableInfo.Column>(2);
        _columnsContentModules.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModules.put("module_id", new TableInfo.Column("module_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentModules = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentModules = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentModules = new TableInfo("content_modules", _columnsContentModules, _foreignKeysContentModules, _indicesContentModules);
        final TableInfo _existingContentModules = TableInfo.read(_db, "content_modules");
        if (! _infoContentModules.equals(_existingContentModules)) {
          return new RoomOpenHelper.ValidationResult(false, "content_modules(jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity).\n"
                  + " Expected:\n" + _infoContentModules + "\n"
                  + " Found:\n" + _existingContentModules);
        }
        // A single TEXT column, items, expected notNull at key position 1.
        final HashMap<String, TableInfo.Column> _columnsThemeColor = new HashMap<String, TableInfo.Column>(1);
        _columnsThemeColor.put("items", new TableInfo.Column("items", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemeColor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemeColor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemeColor = new TableInfo("theme_color", _columnsThemeColor, _foreignKeysThemeColor, _indicesThemeColor);
        final TableInfo _existingThemeColor = TableInfo.read(_db, "theme_color");
        if (! _infoThemeColor.equals(_existingThemeColor)) {
          return new RoomOpenHelper.ValidationResult(false, "theme_color(jp.co.calsazo.eventos.db.base.entity.ThemeColorEntity).\n"
                  + " Expected:\n" + _infoThemeColor + "\n"
                  + " Found:\n" + _existingThemeColor);
        }
        // Twenty-four columns. pk_id is the key; logged_in_once, banner_visible and
        // banner_link_dialog_visible are the other notNull entries; all fifteen image columns are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsPasscode = new HashMap<String, TableInfo.Column>(24);
        _columnsPasscode.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("logged_in_once", new TableInfo.Column("logged_in_once", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("banner_visible", new TableInfo.Column("banner_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("banner_link_url", new TableInfo.Column("banner_link_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("banner_link_dialog_visible", new TableInfo.Column("banner_link_dialog_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("banner_link_dialog_message", new TableInfo.Column("banner_link_dialog_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("passcode_value", new TableInfo.Column("passcode_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("background_image_file", new TableInfo.Column("background_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("background_image_width", new TableInfo.Column("background_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("background_image_height", new TableInfo.Column("background_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("background_image_mime", new TableInfo.Column("background_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("background_image_size", new TableInfo.Column("background_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("main_image_file", new TableInfo.Column("main_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("main_image_width", new TableInfo.Column("main_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("main_image_height", new TableInfo.Column("main_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("main_image_mime", new TableInfo.Column("main_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("main_image_size", new TableInfo.Column("main_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("banner_image_file", new TableInfo.Column("banner_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("banner_image_width", new TableInfo.Column("banner_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("banner_image_height", new TableInfo.Column("banner_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("banner_image_mime", new TableInfo.Column("banner_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("banner_image_size", new TableInfo.Column("banner_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPasscode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPasscode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPasscode = new TableInfo("passcode", _columnsPasscode, _foreignKeysPasscode, _indicesPasscode);
        final TableInfo _existingPasscode = TableInfo.read(_db, "passcode");
        if (! _infoPasscode.equals(_existingPasscode)) {
          return new RoomOpenHelper.ValidationResult(false, "passcode(jp.co.calsazo.eventos.db.base.entity.PasscodeEntity).\n"
                  + " Expected:\n" + _infoPasscode + "\n"
                  + " Found:\n" + _existingPasscode);
        }
        // Fifteen columns, and the index set has one entry. Both the columns and the content_id
        // index must match for information to pass.
        final HashMap<String, TableInfo.Column> _columnsInformation = new HashMap<String, TableInfo.Column>(15);
        _columnsInformation.put("information_id", new TableInfo.Column("information_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("output_html", new TableInfo.Column("output_html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("public_start", new TableInfo.Column("public_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("public_end", new TableInfo.Column("public_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("public_period", new TableInfo.Column("public_period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("display_date", new TableInfo.Column("display_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("main_image_file", new TableInfo.Column("main_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("main_image_width", new TableInfo.Column("main_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("main_image_height", new TableInfo.Column("main_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("main_image_mime", new TableInfo.Column("main_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("main_image_size", new TableInfo.Column("main_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInformation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInformation = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, column list and order list. false means
        // non-unique; the single ASC order matches the single column content_id.
        _indicesInformation.add(new TableInfo.Index("index_information_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoInformation = new TableInfo("information", _columnsInformation, _foreignKeysInformation, _indicesInformation);
        final TableInfo _existingInformation = TableInfo.read(_db, "information");
        if (! _infoInformation.equals(_existingInformation)) {
          return new RoomOpenHelper.ValidationResult(false, "information(jp.co.calsazo.eventos.db.base.entity.InformationEntity).\n"
                  + " Expected:\n" + _infoInformation + "\n"
                  + " Found:\n" + _existingInformation);
        }
        // Four columns; only content_id is notNull.
        final HashMap<String, TableInfo.Column> _columnsInformationBase = new HashMap<String, TableInfo.Column>(4);
        _columnsInformationBase.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationBase.put("list_title", new TableInfo.Column("list_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationBase.put("list_thumbnail_visible", new TableInfo.Column("list_thumbnail_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationBase.put("list_date_visible", new TableInfo.Column("list_date_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInformationBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInformationBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInformationBase = new TableInfo("information_base", _columnsInformationBase, _foreignKeysInformationBase, _indicesInformationBase);
        final TableInfo _existingInformationBase = TableInfo.read(_db, "information_base");
        if (! _infoInformationBase.equals(_existingInformationBase)) {
          return new RoomOpenHelper.ValidationResult(false, "information_base(jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity).\n"
                  + " Expected:\n" + _infoInformationBase + "\n"
                  + " Found:\n" + _existingInformationBase);
        }
        // Six columns, every one notNull, matching the all-NOT NULL CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsInformationWidget = new HashMap<String, TableInfo.Column>(6);
        _columnsInformationWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationWidget.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationWidget.put("title_visible", new TableInfo.Column("title_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationWidget.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationWidget.put("sentence_visible", new TableInfo.Column("sentence_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationWidget.put("date_visible", new TableInfo.Column("date_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInformationWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInformationWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInformationWidget = new TableInfo("information_widget", _columnsInformationWidget, _foreignKeysInformationWidget, _indicesInformationWidget);
        final TableInfo _existingInformationWidget = TableInfo.read(_db, "information_widget");
        if (! _infoInformationWidget.equals(_existingInformationWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "information_widget(jp.co.calsazo.eventos.db.base.entity.InformationWidgetEntity).\n"
                  + " Expected:\n" + _infoInformationWidget + "\n"
                  + " Found:\n" + _existingInformationWidget);
        }
        // Sixteen columns plus one expected index. web_link_id is the key and content_id is
        // notNull but outside it.
        final HashMap<String, TableInfo.Column> _columnsWebLink = new HashMap<String, TableInfo.Column>(16);
        _columnsWebLink.put("web_link_id", new TableInfo.Column("web_link_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("external", new TableInfo.Column("external", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("external_dialog_visible", new TableInfo.Column("external_dialog_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("external_dialog_message", new TableInfo.Column("external_dialog_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("css_flag", new TableInfo.Column("css_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("css_over_write", new TableInfo.Column("css_over_write", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("browser_back_button_enable", new TableInfo.Column("browser_back_button_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("banner_image_file", new TableInfo.Column("banner_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("banner_image_width", new TableInfo.Column("banner_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("banner_image_height", new TableInfo.Column("banner_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("banner_image_mime", new TableInfo.Column("banner_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("banner_image_size", new TableInfo.Column("banner_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebLink = new HashSet<TableInfo.Index>(1);
        // Expects index_web_link_content_id as a non-unique ASC index on content_id.
        _indicesWebLink.add(new TableInfo.Index("index_web_link_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoWebLink = new TableInfo("web_link", _columnsWebLink, _foreignKeysWebLink, _indicesWebLink);
        final TableInfo _existingWebLink = TableInfo.read(_db, "web_link");
        if (! _infoWebLink.equals(_existingWebLink)) {
          return new RoomOpenHelper.ValidationResult(false, "web_link(jp.co.calsazo.eventos.db.base.entity.WebLinkEntity).\n"
                  + " Expected:\n" + _infoWebLink + "\n"
                  + " Found:\n" + _existingWebLink);
        }
        // Two notNull columns, with content_id as the key.
        final HashMap<String, TableInfo.Column> _columnsWebLinkBase = new HashMap<String, TableInfo.Column>(2);
        _columnsWebLinkBase.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLinkBase.put("share_enable", new TableInfo.Column("share_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebLinkBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebLinkBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebLinkBase = new TableInfo("web_link_base", _columnsWebLinkBase, _foreignKeysWebLinkBase, _indicesWebLinkBase);
        final TableInfo _existingWebLinkBase = TableInfo.read(_db, "web_link_base");
        if (! _infoWebLinkBase.equals(_existingWebLinkBase)) {
          return new RoomOpenHelper.ValidationResult(false, "web_link_base(jp.co.calsazo.eventos.db.base.entity.WebLinkBaseEntity).\n"
                  + " Expected:\n" + _infoWebLinkBase + "\n"
                  + " Found:\n" + _existingWebLinkBase);
        }
        // Five notNull columns, with content_id as the key.
        final HashMap<String, TableInfo.Column> _columnsWebLinkWidget = new HashMap<String, TableInfo.Column>(5);
        _columnsWebLinkWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLinkWidget.put("banner_visible", new TableInfo.Column("banner_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLinkWidget.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLinkWidget.put("description_visible", new TableInfo.Column("description_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLinkWidget.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebLinkWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebLinkWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebLinkWidget = new TableInfo("web_link_widget", _columnsWebLinkWidget, _foreignKeysWebLinkWidget, _indicesWebLinkWidget);
        final TableInfo _existingWebLinkWidget = TableInfo.read(_db, "web_link_widget");
        if (! _infoWebLinkWidget.equals(_existingWebLinkWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "web_link_widget(jp.co.calsazo.eventos.db.base.entity.WebLinkWidgetEntity).\n"
                  + " Expected:\n" + _infoWebLinkWidget + "\n"
                  + " Found:\n" + _existingWebLinkWidget);
        }
        // Sixteen columns plus one index. priority and visible are nullable here, unlike in
        // portal_pickup, where visible is notNull.
        final HashMap<String, TableInfo.Column> _columnsUnitedWebLink = new HashMap<String, TableInfo.Column>(16);
        _columnsUnitedWebLink.put("united_web_link_id", new TableInfo.Column("united_web_link_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("visible", new TableInfo.Column("visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("external", new TableInfo.Column("external", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("external_dialog_visible", new TableInfo.Column("external_dialog_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("external_dialog_message", new TableInfo.Column("external_dialog_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("browser_back_button_enable", new TableInfo.Column("browser_back_button_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("banner_image_file", new TableInfo.Column("banner_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("banner_image_width", new TableInfo.Column("banner_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("banner_image_height", new TableInfo.Column("banner_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("banner_image_mime", new TableInfo.Column("banner_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("banner_image_size", new TableInfo.Column("banner_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnitedWebLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnitedWebLink = new HashSet<TableInfo.Index>(1);
        // Expects the non-unique content_id index by its exact name.
        _indicesUnitedWebLink.add(new TableInfo.Index("index_united_web_link_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoUnitedWebLink = new TableInfo("united_web_link", _columnsUnitedWebLink, _foreignKeysUnitedWebLink, _indicesUnitedWebLink);
        final TableInfo _existingUnitedWebLink = TableInfo.read(_db, "united_web_link");
        if (! _infoUnitedWebLink.equals(_existingUnitedWebLink)) {
          return new RoomOpenHelper.ValidationResult(false, "united_web_link(jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity).\n"
                  + " Expected:\n" + _infoUnitedWebLink + "\n"
                  + " Found:\n" + _existingUnitedWebLink);
        }
        // Five columns; base_share_enable is nullable here.
        final HashMap<String, TableInfo.Column> _columnsUnitedWebLinkBase = new HashMap<String, TableInfo.Column>(5);
        _columnsUnitedWebLinkBase.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkBase.put("base_share_enable", new TableInfo.Column("base_share_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkBase.put("list_title", new TableInfo.Column("list_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkBase.put("list_description_visible", new TableInfo.Column("list_description_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkBase.put("list_banner_visible", new TableInfo.Column("list_banner_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnitedWebLinkBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnitedWebLinkBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnitedWebLinkBase = new TableInfo("united_web_link_base", _columnsUnitedWebLinkBase, _foreignKeysUnitedWebLinkBase, _indicesUnitedWebLinkBase);
        final TableInfo _existingUnitedWebLinkBase = TableInfo.read(_db, "united_web_link_base");
        if (! _infoUnitedWebLinkBase.equals(_existingUnitedWebLinkBase)) {
          return new RoomOpenHelper.ValidationResult(false, "united_web_link_base(jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity).\n"
                  + " Expected:\n" + _infoUnitedWebLinkBase + "\n"
                  + " Found:\n" + _existingUnitedWebLinkBase);
        }
        // Seven columns, all notNull.
        final HashMap<String, TableInfo.Column> _columnsUnitedWebLinkWidget = new HashMap<String, TableInfo.Column>(7);
        _columnsUnitedWebLinkWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkWidget.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkWidget.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkWidget.put("description_visible", new TableInfo.Column("description_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkWidget.put("banner_visible", new TableInfo.Column("banner_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkWidget.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkWidget.put("panel_visible", new TableInfo.Column("panel_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnitedWebLinkWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnitedWebLinkWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnitedWebLinkWidget = new TableInfo("united_web_link_widget", _columnsUnitedWebLinkWidget, _foreignKeysUnitedWebLinkWidget, _indicesUnitedWebLinkWidget);
        final TableInfo _existingUnitedWebLinkWidget = TableInfo.read(_db, "united_web_link_widget");
        if (! _infoUnitedWebLinkWidget.equals(_existingUnitedWebLinkWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "united_web_link_widget(jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity).\n"
                  + " Expected:\n" + _infoUnitedWebLinkWidget + "\n"
                  + " Found:\n" + _existingUnitedWebLinkWidget);
        }
        // Seven columns; content_id, visible and event_id are notNull, and portal_pickup_id is the
        // key.
        final HashMap<String, TableInfo.Column> _columnsPortalPickup = new HashMap<String, TableInfo.Column>(7);
        _columnsPortalPickup.put("portal_pickup_id", new TableInfo.Column("portal_pickup_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickup.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickup.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickup.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickup.put("public_start", new TableInfo.Column("public_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickup.put("public_end", new TableInfo.Column("public_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickup.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalPickup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalPickup = new HashSet<TableInfo.Index>(1);
        // Two-column index: the column list and the order list run in parallel, so position 0
        // (priority, ASC) and position 1 (content_id, ASC) must both match the CREATE INDEX order.
        _indicesPortalPickup.add(new TableInfo.Index("index_portal_pickup_priority_content_id", false, Arrays.asList("priority", "content_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPortalPickup = new TableInfo("portal_pickup", _columnsPortalPickup, _foreignKeysPortalPickup, _indicesPortalPickup);
        final TableInfo _existingPortalPickup = TableInfo.read(_db, "portal_pickup");
        if (! _infoPortalPickup.equals(_existingPortalPickup)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_pickup(jp.co.calsazo.eventos.db.portal.entity.PortalPickupEntity).\n"
                  + " Expected:\n" + _infoPortalPickup + "\n"
                  + " Found:\n" + _existingPortalPickup);
        }
        // Six columns with content_id as the key; the five list settings are nullable.
        final HashMap<String, TableInfo.Column> _columnsPortalPickupBase = new HashMap<String, TableInfo.Column>(6);
        _columnsPortalPickupBase.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupBase.put("list_title", new TableInfo.Column("list_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupBase.put("list_name_visible", new TableInfo.Column("list_name_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupBase.put("list_thumbnail_visible", new TableInfo.Column("list_thumbnail_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupBase.put("list_explanation_visible", new TableInfo.Column("list_explanation_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupBase.put("list_holding_period_visible", new TableInfo.Column("list_holding_period_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalPickupBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalPickupBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalPickupBase = new TableInfo("portal_pickup_base", _columnsPortalPickupBase, _foreignKeysPortalPickupBase, _indicesPortalPickupBase);
        final TableInfo _existingPortalPickupBase = TableInfo.read(_db, "portal_pickup_base");
        if (! _infoPortalPickupBase.equals(_existingPortalPickupBase)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_pickup_base(jp.co.calsazo.eventos.db.portal.entity.PortalPickupBaseEntity).\n"
                  + " Expected:\n" + _infoPortalPickupBase + "\n"
                  + " Found:\n" + _existingPortalPickupBase);
        }
        // Twelve columns: six notNull followed by display_type and a nullable banner image group.
        final HashMap<String, TableInfo.Column> _columnsPortalPickupWidget = new HashMap<String, TableInfo.Column>(12);
        _columnsPortalPickupWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("description_visible", new TableInfo.Column("description_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("holding_period_visible", new TableInfo.Column("holding_period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("display_type", new TableInfo.Column("display_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("banner_image_file", new TableInfo.Column("banner_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("banner_image_width", new TableInfo.Column("banner_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("banner_image_height", new TableInfo.Column("banner_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("banner_image_mime", new TableInfo.Column("banner_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("banner_image_size", new TableInfo.Column("banner_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalPickupWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalPickupWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalPickupWidget = new TableInfo("portal_pickup_widget", _columnsPortalPickupWidget, _foreignKeysPortalPickupWidget, _indicesPortalPickupWidget);
        final TableInfo _existingPortalPickupWidget = TableInfo.read(_db, "portal_pickup_widget");
        if (! _infoPortalPickupWidget.equals(_existingPortalPickupWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_pickup_widget(jp.co.calsazo.eventos.db.portal.entity.PortalPickupWidgetEntity).\n"
                  + " Expected:\n" + _infoPortalPickupWidget + "\n"
                  + " Found:\n" + _existingPortalPickupWidget);
        }
        // Nine columns plus the content_id index that sits beside the primary key.
        final HashMap<String, TableInfo.Column> _columnsWebPage = new HashMap<String, TableInfo.Column>(9);
        _columnsWebPage.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPage.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPage.put("output_html", new TableInfo.Column("output_html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPage.put("image_file", new TableInfo.Column("image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPage.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPage.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPage.put("image_mime", new TableInfo.Column("image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPage.put("image_size", new TableInfo.Column("image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebPage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebPage = new HashSet<TableInfo.Index>(1);
        // Expects index_web_page_content_id even though content_id is already the key; the live
        // file must carry both.
        _indicesWebPage.add(new TableInfo.Index("index_web_page_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoWebPage = new TableInfo("web_page", _columnsWebPage, _foreignKeysWebPage, _indicesWebPage);
        final TableInfo _existingWebPage = TableInfo.read(_db, "web_page");
        if (! _infoWebPage.equals(_existingWebPage)) {
          return new RoomOpenHelper.ValidationResult(false, "web_page(jp.co.calsazo.eventos.db.base.entity.WebPageEntity).\n"
                  + " Expected:\n" + _infoWebPage + "\n"
                  + " Found:\n" + _existingWebPage);
        }
        // Three columns, all notNull.
        final HashMap<String, TableInfo.Column> _columnsWebPageWidget = new HashMap<String, TableInfo.Column>(3);
        _columnsWebPageWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPageWidget.put("image_visible", new TableInfo.Column("image_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPageWidget.put("title_visible", new TableInfo.Column("title_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebPageWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebPageWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebPageWidget = new TableInfo("web_page_widget", _columnsWebPageWidget, _foreignKeysWebPageWidget, _indicesWebPageWidget);
        final TableInfo _existingWebPageWidget = TableInfo.read(_db, "web_page_widget");
        if (! _infoWebPageWidget.equals(_existingWebPageWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "web_page_widget(jp.co.calsazo.eventos.db.base.entity.WebPageWidgetEntity).\n"
                  + " Expected:\n" + _infoWebPageWidget + "\n"
                  + " Found:\n" + _existingWebPageWidget);
        }
        // pk_id is the key, content_id is notNull without an index, and app_id is nullable.
        final HashMap<String, TableInfo.Column> _columnsQuatarenPushCooperation = new HashMap<String, TableInfo.Column>(3);
        _columnsQuatarenPushCooperation.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuatarenPushCooperation.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuatarenPushCooperation.put("app_id", new TableInfo.Column("app_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuatarenPushCooperation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuatarenPushCooperation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuatarenPushCooperation = new TableInfo("quataren_push_cooperation", _columnsQuatarenPushCooperation, _foreignKeysQuatarenPushCooperation, _indicesQuatarenPushCooperation);
        final TableInfo _existingQuatarenPushCooperation = TableInfo.read(_db, "quataren_push_cooperation");
        if (! _infoQuatarenPushCooperation.equals(_existingQuatarenPushCooperation)) {
          return new RoomOpenHelper.ValidationResult(false, "quataren_push_cooperation(jp.co.calsazo.eventos.db.base.entity.QuatarenPushEntity).\n"
                  + " Expected:\n" + _infoQuatarenPushCooperation + "\n"
                  + " Found:\n" + _existingQuatarenPushCooperation);
        }
        // Three columns: the key plus two nullable titles.
        final HashMap<String, TableInfo.Column> _columnsContentsInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsContentsInfo.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentsInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentsInfo.put("widget_title", new TableInfo.Column("widget_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentsInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentsInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentsInfo = new TableInfo("contents_info", _columnsContentsInfo, _foreignKeysContentsInfo, _indicesContentsInfo);
        final TableInfo _existingContentsInfo = TableInfo.read(_db, "contents_info");
        if (! _infoContentsInfo.equals(_existingContentsInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "contents_info(jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity).\n"
                  + " Expected:\n" + _infoContentsInfo + "\n"
                  + " Found:\n" + _existingContentsInfo);
        }
        // Two columns: the content_id key and a nullable TEXT key column.
        final HashMap<String, TableInfo.Column> _columnsChatDataSource = new HashMap<String, TableInfo.Column>(2);
        _columnsChatDataSource.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatDataSource.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatDataSource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatDataSource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatDataSource = new TableInfo("chat_data_source", _columnsChatDataSource, _foreignKeysChatDataSource, _indicesChatDataSource);
        final TableInfo _existingChatDataSource = TableInfo.read(_db, "chat_data_source");
        if (! _infoChatDataSource.equals(_existingChatDataSource)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_data_source(jp.co.calsazo.eventos.db.base.entity.ChatDataSourceEntity).\n"
                  + " Expected:\n" + _infoChatDataSource + "\n"
                  + " Found:\n" + _existingChatDataSource);
        }
        // Seven columns; the four visibility columns are notNull.
        final HashMap<String, TableInfo.Column> _columnsPortalEventSearchList = new HashMap<String, TableInfo.Column>(7);
        _columnsPortalEventSearchList.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventSearchList.put("place_holder", new TableInfo.Column("place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventSearchList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventSearchList.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventSearchList.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventSearchList.put("explanation_visible", new TableInfo.Column("explanation_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventSearchList.put("holding_period_visible", new TableInfo.Column("holding_period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalEventSearchList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalEventSearchList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalEventSearchList = new TableInfo("portal_event_search_list", _columnsPortalEventSearchList, _foreignKeysPortalEventSearchList, _indicesPortalEventSearchList);
        final TableInfo _existingPortalEventSearchList = TableInfo.read(_db, "portal_event_search_list");
        if (! _infoPortalEventSearchList.equals(_existingPortalEventSearchList)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_event_search_list(jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchListEntity).\n"
                  + " Expected:\n" + _infoPortalEventSearchList + "\n"
                  + " Found:\n" + _existingPortalEventSearchList);
        }
        // Two columns: the content_id key and a nullable place_holder.
        final HashMap<String, TableInfo.Column> _columnsPortalEventSearchWidget = new HashMap<String, TableInfo.Column>(2);
        _columnsPortalEventSearchWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventSearchWidget.put("place_holder", new TableInfo.Column("place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalEventSearchWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalEventSearchWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalEventSearchWidget = new TableInfo("portal_event_search_widget", _columnsPortalEventSearchWidget, _foreignKeysPortalEventSearchWidget, _indicesPortalEventSearchWidget);
        final TableInfo _existingPortalEventSearchWidget = TableInfo.read(_db, "portal_event_search_widget");
        if (! _infoPortalEventSearchWidget.equals(_existingPortalEventSearchWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_event_search_widget(jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchWidgetEntity).\n"
                  + " Expected:\n" + _infoPortalEventSearchWidget + "\n"
                  + " Found:\n" + _existingPortalEventSearchWidget);
        }
        // Six columns; four notNull visibility columns plus the key.
        final HashMap<String, TableInfo.Column> _columnsPortalEventBrowsingHistoryList = new HashMap<String, TableInfo.Column>(6);
        _columnsPortalEventBrowsingHistoryList.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryList.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryList.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryList.put("explanation_visible", new TableInfo.Column("explanation_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryList.put("holding_period_visible", new TableInfo.Column("holding_period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalEventBrowsingHistoryList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalEventBrowsingHistoryList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalEventBrowsingHistoryList = new TableInfo("portal_event_browsing_history_list", _columnsPortalEventBrowsingHistoryList, _foreignKeysPortalEventBrowsingHistoryList, _indicesPortalEventBrowsingHistoryList);
        final TableInfo _existingPortalEventBrowsingHistoryList = TableInfo.read(_db, "portal_event_browsing_history_list");
        if (! _infoPortalEventBrowsingHistoryList.equals(_existingPortalEventBrowsingHistoryList)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_event_browsing_history_list(jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryListEntity).\n"
                  + " Expected:\n" + _infoPortalEventBrowsingHistoryList + "\n"
                  + " Found:\n" + _existingPortalEventBrowsingHistoryList);
        }
        // Twelve columns, mirroring the portal_pickup_widget check.
        final HashMap<String, TableInfo.Column> _columnsPortalEventBrowsingHistoryWidget = new HashMap<String, TableInfo.Column>(12);
        _columnsPortalEventBrowsingHistoryWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("description_visible", new TableInfo.Column("description_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("holding_period_visible", new TableInfo.Column("holding_period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("display_type", new TableInfo.Column("display_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("banner_image_file", new TableInfo.Column("banner_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("banner_image_width", new TableInfo.Column("banner_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("banner_image_height", new TableInfo.Column("banner_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("banner_image_mime", new TableInfo.Column("banner_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("banner_image_size", new TableInfo.Column("banner_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalEventBrowsingHistoryWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalEventBrowsingHistoryWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalEventBrowsingHistoryWidget = new TableInfo("portal_event_browsing_history_widget", _columnsPortalEventBrowsingHistoryWidget, _foreignKeysPortalEventBrowsingHistoryWidget, _indicesPortalEventBrowsingHistoryWidget);
        final TableInfo _existingPortalEventBrowsingHistoryWidget = TableInfo.read(_db, "portal_event_browsing_history_widget");
        if (! _infoPortalEventBrowsingHistoryWidget.equals(_existingPortalEventBrowsingHistoryWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_event_browsing_history_widget(jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryWidgetEntity).\n"
                  + " Expected:\n" + _infoPortalEventBrowsingHistoryWidget + "\n"
                  + " Found:\n" + _existingPortalEventBrowsingHistoryWidget);
        }
        // Forty-three columns, the largest map here. The seven notNull entries are
        // share_profile_id, content_id, is_enabled, priority, is_required, is_uneditable and
        // is_hidden; every setting_* column is nullable.
        final HashMap<String, TableInfo.Column> _columnsProfileShare = new HashMap<String, TableInfo.Column>(43);
        _columnsProfileShare.put("share_profile_id", new TableInfo.Column("share_profile_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("entry_form_key", new TableInfo.Column("entry_form_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("answer_method", new TableInfo.Column("answer_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("is_required", new TableInfo.Column("is_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("is_uneditable", new TableInfo.Column("is_uneditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("selector_items", new TableInfo.Column("selector_items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_use_kana", new TableInfo.Column("setting_use_kana", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_place_holder", new TableInfo.Column("setting_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_last_name_is_required", new TableInfo.Column("setting_last_name_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_last_name_place_holder", new TableInfo.Column("setting_last_name_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_last_name_is_used", new TableInfo.Column("setting_last_name_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_first_name_is_required", new TableInfo.Column("setting_first_name_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_first_name_place_holder", new TableInfo.Column("setting_first_name_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_first_name_is_used", new TableInfo.Column("setting_first_name_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_last_name_kana_is_required", new TableInfo.Column("setting_last_name_kana_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_last_name_kana_place_holder", new TableInfo.Column("setting_last_name_kana_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_last_name_kana_is_used", new TableInfo.Column("setting_last_name_kana_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_first_name_kana_is_required", new TableInfo.Column("setting_first_name_kana_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_first_name_kana_place_holder", new TableInfo.Column("setting_first_name_kana_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_first_name_kana_is_used", new TableInfo.Column("setting_first_name_kana_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_address1_is_required", new TableInfo.Column("setting_address1_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_address1_place_holder", new TableInfo.Column("setting_address1_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_address1_is_used", new TableInfo.Column("setting_address1_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_address2_is_required", new TableInfo.Column("setting_address2_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_address2_place_holder", new TableInfo.Column("setting_address2_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_address2_is_used", new TableInfo.Column("setting_address2_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_prefecture_is_required", new TableInfo.Column("setting_prefecture_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_prefecture_place_holder", new TableInfo.Column("setting_prefecture_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_prefecture_is_used", new TableInfo.Column("setting_prefecture_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_postal_code_is_required", new TableInfo.Column("setting_postal_code_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_postal_code_place_holder", new TableInfo.Column("setting_postal_code_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_postal_code_is_used", new TableInfo.Column("setting_postal_code_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_avatar_is_required", new TableInfo.Column("setting_avatar_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_avatar_place_holder", new TableInfo.Column("setting_avatar_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_avatar_is_used", new TableInfo.Column("setting_avatar_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_nickname_is_required", new TableInfo.Column("setting_nickname_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_nickname_place_holder", new TableInfo.Column("setting_nickname_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_nickname_is_used", new TableInfo.Column("setting_nickname_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileShare = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileShare = new HashSet<TableInfo.Index>(1);
        // Expects the non-unique content_id index on profile_share.
        _indicesProfileShare.add(new TableInfo.Index("index_profile_share_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoProfileShare = new TableInfo("profile_share", _columnsProfileShare, _foreignKeysProfileShare, _indicesProfileShare);
        final TableInfo _existingProfileShare = TableInfo.read(_db, "profile_share");
        if (! _infoProfileShare.equals(_existingProfileShare)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_share(jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity).\n"
                  + " Expected:\n" + _infoProfileShare + "\n"
                  + " Found:\n" + _existingProfileShare);
        }
        // Twenty-three columns; only content_id is notNull.
        final HashMap<String, TableInfo.Column> _columnsLogin = new HashMap<String, TableInfo.Column>(23);
        _columnsLogin.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("title_text", new TableInfo.Column("title_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("title_type", new TableInfo.Column("title_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("auth_method", new TableInfo.Column("auth_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("auth_division_code", new TableInfo.Column("auth_division_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("is_required_at_startup", new TableInfo.Column("is_required_at_startup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("is_required_registration", new TableInfo.Column("is_required_registration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("is_enabled_skip_at_startup", new TableInfo.Column("is_enabled_skip_at_startup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("bnid_description", new TableInfo.Column("bnid_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("lock", new TableInfo.Column("lock", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("share_open_id_setting", new TableInfo.Column("share_open_id_setting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("image_file", new TableInfo.Column("image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("image_mime", new TableInfo.Column("image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("image_size", new TableInfo.Column("image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("title_image_file", new TableInfo.Column("title_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("title_image_width", new TableInfo.Column("title_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("title_image_height", new TableInfo.Column("title_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("title_image_mime", new TableInfo.Column("title_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("title_image_size", new TableInfo.Column("title_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogin = new TableInfo("login", _columnsLogin, _foreignKeysLogin, _indicesLogin);
        final TableInfo _existingLogin = TableInfo.read(_db, "login");
        if (! _infoLogin.equals(_existingLogin)) {
          return new RoomOpenHelper.ValidationResult(false, "login(jp.co.calsazo.eventos.db.base.entity.LoginEntity).\n"
                  + " Expected:\n" + _infoLogin + "\n"
                  + " Found:\n" + _existingLogin);
        }
        // Nine columns; only content_id is notNull.
        final HashMap<String, TableInfo.Column> _columnsTerms = new HashMap<String, TableInfo.Column>(9);
        _columnsTerms.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("terms", new TableInfo.Column("terms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("privacy", new TableInfo.Column("privacy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("output_html_terms", new TableInfo.Column("output_html_terms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("switch_terms", new TableInfo.Column("switch_terms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("title_terms", new TableInfo.Column("title_terms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("output_html_privacy", new TableInfo.Column("output_html_privacy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("switch_privacy", new TableInfo.Column("switch_privacy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("title_privacy", new TableInfo.Column("title_privacy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTerms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTerms = new TableInfo("terms", _columnsTerms, _foreignKeysTerms, _indicesTerms);
        final TableInfo _existingTerms = TableInfo.read(_db, "terms");
        if (! _infoTerms.equals(_existingTerms)) {
          return new RoomOpenHelper.ValidationResult(false, "terms(jp.co.calsazo.eventos.db.base.entity.TermsEntity).\n"
                  + " Expected:\n" + _infoTerms + "\n"
                  + " Found:\n" + _existingTerms);
        }
        // Seven columns; the four visibility columns are notNull, while title and order_type are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsPortalConditionalEventList = new HashMap<String, TableInfo.Column>(7);
        _columnsPortalConditionalEventList.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventList.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventList.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventList.put("explanation_visible", new TableInfo.Column("explanation_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventList.put("holding_period_visible", new TableInfo.Column("holding_period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventList.put("order_type", new TableInfo.Column("order_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalConditionalEventList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalConditionalEventList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalConditionalEventList = new TableInfo("portal_conditional_event_list", _columnsPortalConditionalEventList, _foreignKeysPortalConditionalEventList, _indicesPortalConditionalEventList);
        final TableInfo _existingPortalConditionalEventList = TableInfo.read(_db, "portal_conditional_event_list");
        if (! _infoPortalConditionalEventList.equals(_existingPortalConditionalEventList)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_conditional_event_list(jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventListEntity).\n"
                  + " Expected:\n" + _infoPortalConditionalEventList + "\n"
                  + " Found:\n" + _existingPortalConditionalEventList);
        }
        // Thirteen columns: the widget layout with order_type added after display_type.
        final HashMap<String, TableInfo.Column> _columnsPortalConditionalEventWidget = new HashMap<String, TableInfo.Column>(13);
        _columnsPortalConditionalEventWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("description_visible", new TableInfo.Column("description_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("holding_period_visible", new TableInfo.Column("holding_period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("display_type", new TableInfo.Column("display_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("order_type", new TableInfo.Column("order_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("banner_image_file", new TableInfo.Column("banner_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("banner_image_width", new TableInfo.Column("banner_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("banner_image_height", new TableInfo.Column("banner_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("banner_image_mime", new TableInfo.Column("banner_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("banner_image_size", new TableInfo.Column("banner_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalConditionalEventWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalConditionalEventWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalConditionalEventWidget = new TableInfo("portal_conditional_event_widget", _columnsPortalConditionalEventWidget, _foreignKeysPortalConditionalEventWidget, _indicesPortalConditionalEventWidget);
        final TableInfo _existingPortalConditionalEventWidget = TableInfo.read(_db, "portal_conditional_event_widget");
        if (! _infoPortalConditionalEventWidget.equals(_existingPortalConditionalEventWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_conditional_event_widget(jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventWidgetEntity).\n"
                  + " Expected:\n" + _infoPortalConditionalEventWidget + "\n"
                  + " Found:\n" + _existingPortalConditionalEventWidget);
        }
        // Seven columns, checked the same way as portal_conditional_event_list.
        final HashMap<String, TableInfo.Column> _columnsPortalInvitingEventList = new HashMap<String, TableInfo.Column>(7);
        _columnsPortalInvitingEventList.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventList.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventList.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventList.put("explanation_visible", new TableInfo.Column("explanation_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventList.put("holding_period_visible", new TableInfo.Column("holding_period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventList.put("order_type", new TableInfo.Column("order_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalInvitingEventList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalInvitingEventList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalInvitingEventList = new TableInfo("portal_inviting_event_list", _columnsPortalInvitingEventList, _foreignKeysPortalInvitingEventList, _indicesPortalInvitingEventList);
        final TableInfo _existingPortalInvitingEventList = TableInfo.read(_db, "portal_inviting_event_list");
        if (! _infoPortalInvitingEventList.equals(_existingPortalInvitingEventList)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_inviting_event_list(jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventListEntity).\n"
                  + " Expected:\n" + _infoPortalInvitingEventList + "\n"
                  + " Found:\n" + _existingPortalInvitingEventList);
        }
        // Thirteen columns, checked the same way as portal_conditional_event_widget.
        final HashMap<String, TableInfo.Column> _columnsPortalInvitingEventWidget = new HashMap<String, TableInfo.Column>(13);
        _columnsPortalInvitingEventWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("description_visible", new TableInfo.Column("description_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("holding_period_visible", new TableInfo.Column("holding_period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("display_type", new TableInfo.Column("display_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("order_type", new TableInfo.Column("order_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("banner_image_file", new TableInfo.Column("banner_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("banner_image_width", new TableInfo.Column("banner_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("banner_image_height", new TableInfo.Column("banner_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("banner_image_mime", new TableInfo.Column("banner_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("banner_image_size", new TableInfo.Column("banner_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalInvitingEventWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalInvitingEventWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalInvitingEventWidget = new TableInfo("portal_inviting_event_widget", _columnsPortalInvitingEventWidget, _foreignKeysPortalInvitingEventWidget, _indicesPortalInvitingEventWidget);
        final TableInfo _existingPortalInvitingEventWidget = TableInfo.read(_db, "portal_inviting_event_widget");
        if (! _infoPortalInvitingEventWidget.equals(_existingPortalInvitingEventWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_inviting_event_widget(jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventWidgetEntity).\n"
                  + " Expected:\n" + _infoPortalInvitingEventWidget + "\n"
                  + " Found:\n" + _existingPortalInvitingEventWidget);
        }
        // Two notNull columns. This is the last table; reaching the end means all forty-one
        // matched.
        final HashMap<String, TableInfo.Column> _columnsPortalEventSearchSetting = new HashMap<String, TableInfo.Column>(2);
        _columnsPortalEventSearchSetting.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventSearchSetting.put("is_inviting_event_only", new TableInfo.Column("is_inviting_event_only", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalEventSearchSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalEventSearchSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalEventSearchSetting = new TableInfo("portal_event_search_setting", _columnsPortalEventSearchSetting, _foreignKeysPortalEventSearchSetting, _indicesPortalEventSearchSetting);
        final TableInfo _existingPortalEventSearchSetting = TableInfo.read(_db, "portal_event_search_setting");
        if (! _infoPortalEventSearchSetting.equals(_existingPortalEventSearchSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_event_search_setting(jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchSettingEntity).\n"
                  + " Expected:\n" + _infoPortalEventSearchSetting + "\n"
                  + " Found:\n" + _existingPortalEventSearchSetting);
        }
        // A true result with no message is returned only after every table block above has passed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e87798e64164c541a99f5760e773060a", "8f619a82956c54889817411e2f66d2e0");
    // configuration.name selects the file. A null name makes the framework SQLiteOpenHelper use an
    // in-memory database, which disappears when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the concrete helper, so a custom factory supplied
    // to the builder takes effect here. The callback above still drives creation, migration and
    // validation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose writes should notify observers, such as live queries. A table missing
  // from this list would be written without notifying anyone.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no FTS shadow tables and no views are mapped to underlying tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "content_updated_at","portal","portal_event","images","force_update","portal_digest","portal_menu_list","portal_menu_child_list","portal_tab","content_modules","theme_color","passcode","information","information_base","information_widget","web_link","web_link_base","web_link_widget","united_web_link","united_web_link_base","united_web_link_widget","portal_pickup","portal_pickup_base","portal_pickup_widget","web_page","web_page_widget","quataren_push_cooperation","contents_info","chat_data_source","portal_event_search_list","portal_event_search_widget","portal_event_browsing_history_list","portal_event_browsing_history_widget","profile_share","login","terms","portal_conditional_event_list","portal_conditional_event_widget","portal_inviting_event_list","portal_inviting_event_widget","portal_event_search_setting");
  }

  // Empties every table in one transaction, then compacts the file. The schema and
  // room_master_table are left intact.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless main-thread queries were allowed when building
    // the database, because the deletes, checkpoint and VACUUM below run synchronously.
    super.assertNotMainThread();
    // Obtaining the writable database can itself trigger creation or migration if the database has
    // not been opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so observers and readers see the tables either all
      // cleared or all untouched.
      super.beginTransaction();
      // No table declares a foreign key, so the order of these deletes does not affect whether
      // they succeed.
      _db.execSQL("DELETE FROM `content_updated_at`");
      _db.execSQL("DELETE FROM `portal`");
      _db.execSQL("DELETE FROM `portal_event`");
      _db.execSQL("DELETE FROM `images`");
      // DELETE does not reset SQLite's AUTOINCREMENT counters. If force_update's highest pk_id was
      // 7, the next insert after clearing gets 8, not 1. The same holds for passcode,
      // portal_pickup_base and quataren_push_cooperation.
      _db.execSQL("DELETE FROM `force_update`");
      _db.execSQL("DELETE FROM `portal_digest`");
      _db.execSQL("DELETE FROM `portal_menu_list`");
      _db.execSQL("DELETE FROM `portal_menu_child_list`");
      _db.execSQL("DELETE FROM `portal_tab`");
      _db.execSQL("DELETE FROM `content_modules`");
      _db.execSQL("DELETE FROM `theme_color`");
      _db.execSQL("DELETE FROM `passcode`");
      _db.execSQL("DELETE FROM `information`");
      _db.execSQL("DELETE FROM `information_base`");
      _db.execSQL("DELETE FROM `information_widget`");
      _db.execSQL("DELETE FROM `web_link`");
      _db.execSQL("DELETE FROM `web_link_base`");
      _db.execSQL("DELETE FROM `web_link_widget`");
      _db.execSQL("DELETE FROM `united_web_link`");
      _db.execSQL("DELETE FROM `united_web_link_base`");
      _db.execSQL("DELETE FROM `united_web_link_widget`");
      _db.execSQL("DELETE FROM `portal_pickup`");
      _db.execSQL("DELETE FROM `portal_pickup_base`");
      _db.execSQL("DELETE FROM `portal_pickup_widget`");
      _db.execSQL("DELETE FROM `web_page`");
      _db.execSQL("DELETE FROM `web_page_widget`");
      _db.execSQL("DELETE FROM `quataren_push_cooperation`");
      _db.execSQL("DELETE FROM `contents_info`");
      _db.execSQL("DELETE FROM `chat_data_source`");
      _db.execSQL("DELETE FROM `portal_event_search_list`");
      _db.execSQL("DELETE FROM `portal_event_search_widget`");
      _db.execSQL("DELETE FROM `portal_event_browsing_history_list`");
      _db.execSQL("DELETE FROM `portal_event_browsing_history_widget`");
      _db.execSQL("DELETE FROM `profile_share`");
      _db.execSQL("DELETE FROM `login`");
      _db.execSQL("DELETE FROM `terms`");
      _db.execSQL("DELETE FROM `portal_conditional_event_list`");
      _db.execSQL("DELETE FROM `portal_conditional_event_widget`");
      _db.execSQL("DELETE FROM `portal_inviting_event_list`");
      _db.execSQL("DELETE FROM `portal_inviting_event_widget`");
      _db.execSQL("DELETE FROM `portal_event_search_setting`");
      // Reached only when all forty-one deletes succeed. Any exception skips it, and
      // endTransaction in finally then rolls the work back.
      super.setTransactionSuccessful();
    } finally {
      // Always runs, committing or rolling back. It also ends the transaction if
      // setTransactionSuccessful was never called.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called while an outer
      // transaction was open, endTransaction only closed the inner level, and this check skips the
      // compaction.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports. The library uses
  // this to check that every required converter was supplied when the database was built. Each key
  // here names the same implementation class as the corresponding accessor.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Forty entries follow, one per DAO accessor.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PortalDao.class, PortalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentUpdatedAtDao.class, ContentUpdatedAtDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalEventDao.class, PortalEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageDao.class, ImageDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ForceUpdateDao.class, ForceUpdateDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalDigestDao.class, PortalDigestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalTabDao.class, PortalTabDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalMenuDao.class, PortalMenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentModulesDao.class, ContentModulesDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThemeColorDao.class, ThemeColorDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PasscodeDao.class, PasscodeDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(InformationDao.class, InformationDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(InformationBaseDao.class, InformationBaseDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(InformationWidgetDao.class, InformationWidgetDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebLinkDao.class, WebLinkDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebLinkBaseDao.class, WebLinkBaseDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebLinkWidgetDao.class, WebLinkWidgetDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnitedWebLinkDao.class, UnitedWebLinkDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnitedWebLinkBaseDao.class, UnitedWebLinkBaseDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnitedWebLinkWidgetDao.class, UnitedWebLinkWidgetDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalPickupDao.class, PortalPickupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalPickupBaseDao.class, PortalPickupBaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalPickupWidgetDao.class, PortalPickupWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebPageDao.class, WebPageDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebPageWidgetDao.class, WebPageWidgetDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuatarenPushDao.class, QuatarenPushDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentsInfoDao.class, ContentsInfoDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatDataSourceDao.class, ChatDataSourceDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalEventSearchWidgetDao.class, PortalEventSearchWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalEventSearchListDao.class, PortalEventSearchListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalEventBrowsingHistoryWidgetDao.class, PortalEventBrowsingHistoryWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalEventBrowsingHistoryListDao.class, PortalEventBrowsingHistoryListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileShareDao.class, ProfileShareDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoginDao.class, LoginDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(TermsDao.class, TermsDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalConditionalEventListDao.class, PortalConditionalEventListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalConditionalEventWidgetDao.class, PortalConditionalEventWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalInvitingEventListDao.class, PortalInvitingEventListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalInvitingEventWidgetDao.class, PortalInvitingEventWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalEventSearchSettingDao.class, PortalEventSearchSettingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: this database registers no auto-migration specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are supplied, so any schema upgrade relies on migrations or destructive
  // fallback configured elsewhere on the builder. The list from Arrays.asList() is fixed-size, so
  // adding to it throws UnsupportedOperationException.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Lazily creates the DAO with double-checked locking. The volatile read lets later calls return
  // without locking. The second null check inside synchronized(this) ensures concurrent first
  // callers build only one PortalDao_Impl. The implementation receives this database, so it shares
  // the same open helper and invalidation tracker.
  @Override
  public PortalDao PortalDao() {
    if (_portalDao != null) {
      return _portalDao;
    } else {
      // Locking on this database object means all forty accessors share one monitor. A first call
      // to one DAO briefly blocks first calls to the others.
      synchronized(this) {
        if(_portalDao == null) {
          _portalDao = new PortalDao_Impl(this);
        }
        return _portalDao;
      }
    }
  }

  // Same pattern. The base-package implementation ContentUpdatedAtDao_PortalDatabase_Impl is built
  // here, and the converter map names the same class.
  @Override
  public ContentUpdatedAtDao ContentUpdatedAtDao() {
    if (_contentUpdatedAtDao != null) {
      return _contentUpdatedAtDao;
    } else {
      synchronized(this) {
        if(_contentUpdatedAtDao == null) {
          _contentUpdatedAtDao = new ContentUpdatedAtDao_PortalDatabase_Impl(this);
        }
        return _contentUpdatedAtDao;
      }
    }
  }

  // Builds PortalEventDao_Impl on first call and returns the same instance afterwards.
  @Override
  public PortalEventDao PortalEventDao() {
    if (_portalEventDao != null) {
      return _portalEventDao;
    } else {
      synchronized(this) {
        if(_portalEventDao == null) {
          _portalEventDao = new PortalEventDao_Impl(this);
        }
        return _portalEventDao;
      }
    }
  }

  // Lazily builds ImageDao_PortalDatabase_Impl; after the first call, the volatile field
  // short-circuits the lock.
  @Override
  public ImageDao ImageDao() {
    if (_imageDao != null) {
      return _imageDao;
    } else {
      synchronized(this) {
        if(_imageDao == null) {
          _imageDao = new ImageDao_PortalDatabase_Impl(this);
        }
        return _imageDao;
      }
    }
  }

  // Builds ForceUpdateDao_PortalDatabase_Impl once. Later callers get that instance, even across
  // threads, because the field is volatile.
  @Override
  public ForceUpdateDao ForceUpdateDao() {
    if (_forceUpdateDao != null) {
      return _forceUpdateDao;
    } else {
      synchronized(this) {
        if(_forceUpdateDao == null) {
          _forceUpdateDao = new ForceUpdateDao_PortalDatabase_Impl(this);
        }
        return _forceUpdateDao;
      }
    }
  }

  // Portal-package DAO, so the implementation class is PortalDigestDao_Impl without the database
  // suffix.
  @Override
  public PortalDigestDao PortalDigestDao() {
    if (_portalDigestDao != null) {
      return _portalDigestDao;
    } else {
      synchronized(this) {
        if(_portalDigestDao == null) {
          _portalDigestDao = new PortalDigestDao_Impl(this);
        }
        return _portalDigestDao;
      }
    }
  }

  @Override
  public PortalTabDao PortalTabDao() {
    if (_portalTabDao != null) {
      return _portalTabDao;
    } else {
      synchronized(this) {
        if(_portalTabDao == null) {
          _portalTabDao = new PortalTabDao_Impl(this);
        }
        return _portalTabDao;
      }
    }
  }

  // PortalMenuDao_Impl is created once and reused for all later calls.
  @Override
  public PortalMenuDao PortalMenuDao() {
    if (_portalMenuDao != null) {
      return _portalMenuDao;
    } else {
      synchronized(this) {
        if(_portalMenuDao == null) {
          _portalMenuDao = new PortalMenuDao_Impl(this);
        }
        return _portalMenuDao;
      }
    }
  }

  // Base-package DAO; returns the cached ContentModulesDao_PortalDatabase_Impl once built.
  @Override
  public ContentModulesDao ContentModulesDao() {
    if (_contentModulesDao != null) {
      return _contentModulesDao;
    } else {
      synchronized(this) {
        if(_contentModulesDao == null) {
          _contentModulesDao = new ContentModulesDao_PortalDatabase_Impl(this);
        }
        return _contentModulesDao;
      }
    }
  }

  @Override
  public ThemeColorDao ThemeColorDao() {
    if (_themeColorDao != null) {
      return _themeColorDao;
    } else {
      synchronized(this) {
        if(_themeColorDao == null) {
          _themeColorDao = new ThemeColorDao_PortalDatabase_Impl(this);
        }
        return _themeColorDao;
      }
    }
  }

  // The PasscodeDao instance lives as long as this database object. A new database instance builds
  // its own.
  @Override
  public PasscodeDao PasscodeDao() {
    if (_passcodeDao != null) {
      return _passcodeDao;
    } else {
      synchronized(this) {
        if(_passcodeDao == null) {
          _passcodeDao = new PasscodeDao_PortalDatabase_Impl(this);
        }
        return _passcodeDao;
      }
    }
  }

  // Builds InformationDao_PortalDatabase_Impl on first use.
  @Override
  public InformationDao InformationDao() {
    if (_informationDao != null) {
      return _informationDao;
    } else {
      synchronized(this) {
        if(_informationDao == null) {
          _informationDao = new InformationDao_PortalDatabase_Impl(this);
        }
        return _informationDao;
      }
    }
  }

  @Override
  public InformationBaseDao InformationBaseDao() {
    if (_informationBaseDao != null) {
      return _informationBaseDao;
    } else {
      synchronized(this) {
        if(_informationBaseDao == null) {
          _informationBaseDao = new InformationBaseDao_PortalDatabase_Impl(this);
        }
        return _informationBaseDao;
      }
    }
  }

  @Override
  public InformationWidgetDao InformationWidgetDao() {
    if (_informationWidgetDao != null) {
      return _informationWidgetDao;
    } else {
      synchronized(this) {
        if(_informationWidgetDao == null) {
          _informationWidgetDao = new InformationWidgetDao_PortalDatabase_Impl(this);
        }
        return _informationWidgetDao;
      }
    }
  }

  // WebLinkDao follows the same lazy pattern with the base-package implementation.
  @Override
  public WebLinkDao WebLinkDao() {
    if (_webLinkDao != null) {
      return _webLinkDao;
    } else {
      synchronized(this) {
        if(_webLinkDao == null) {
          _webLinkDao = new WebLinkDao_PortalDatabase_Impl(this);
        }
        return _webLinkDao;
      }
    }
  }

  @Override
  public WebLinkBaseDao WebLinkBaseDao() {
    if (_webLinkBaseDao != null) {
      return _webLinkBaseDao;
    } else {
      synchronized(this) {
        if(_webLinkBaseDao == null) {
          _webLinkBaseDao = new WebLinkBaseDao_PortalDatabase_Impl(this);
        }
        return _webLinkBaseDao;
      }
    }
  }

  @Override
  public WebLinkWidgetDao WebLinkWidgetDao() {
    if (_webLinkWidgetDao != null) {
      return _webLinkWidgetDao;
    } else {
      synchronized(this) {
        if(_webLinkWidgetDao == null) {
          _webLinkWidgetDao = new WebLinkWidgetDao_PortalDatabase_Impl(this);
        }
        return _webLinkWidgetDao;
      }
    }
  }

  // UnitedWebLinkDao_PortalDatabase_Impl is created once, under the shared lock.
  @Override
  public UnitedWebLinkDao UnitedWebLinkDao() {
    if (_unitedWebLinkDao != null) {
      return _unitedWebLinkDao;
    } else {
      synchronized(this) {
        if(_unitedWebLinkDao == null) {
          _unitedWebLinkDao = new UnitedWebLinkDao_PortalDatabase_Impl(this);
        }
        return _unitedWebLinkDao;
      }
    }
  }

  @Override
  public UnitedWebLinkBaseDao UnitedWebLinkBaseDao() {
    if (_unitedWebLinkBaseDao != null) {
      return _unitedWebLinkBaseDao;
    } else {
      synchronized(this) {
        if(_unitedWebLinkBaseDao == null) {
          _unitedWebLinkBaseDao = new UnitedWebLinkBaseDao_PortalDatabase_Impl(this);
        }
        return _unitedWebLinkBaseDao;
      }
    }
  }

  @Override
  public UnitedWebLinkWidgetDao UnitedWebLinkWidgetDao() {
    if (_unitedWebLinkWidgetDao != null) {
      return _unitedWebLinkWidgetDao;
    } else {
      synchronized(this) {
        if(_unitedWebLinkWidgetDao == null) {
          _unitedWebLinkWidgetDao = new UnitedWebLinkWidgetDao_PortalDatabase_Impl(this);
        }
        return _unitedWebLinkWidgetDao;
      }
    }
  }

  // The portal-package PortalPickupDao_Impl is created on first call.
  @Override
  public PortalPickupDao PortalPickupDao() {
    if (_portalPickupDao != null) {
      return _portalPickupDao;
    } else {
      synchronized(this) {
        if(_portalPickupDao == null) {
          _portalPickupDao = new PortalPickupDao_Impl(this);
        }
        return _portalPickupDao;
      }
    }
  }

  @Override
  public PortalPickupBaseDao PortalPickupBaseDao() {
    if (_portalPickupBaseDao != null) {
      return _portalPickupBaseDao;
    } else {
      synchronized(this) {
        if(_portalPickupBaseDao == null) {
          _portalPickupBaseDao = new PortalPickupBaseDao_Impl(this);
        }
        return _portalPickupBaseDao;
      }
    }
  }

  @Override
  public PortalPickupWidgetDao PortalPickupWidgetDao() {
    if (_portalPickupWidgetDao != null) {
      return _portalPickupWidgetDao;
    } else {
      synchronized(this) {
        if(_portalPickupWidgetDao == null) {
          _portalPickupWidgetDao = new PortalPickupWidgetDao_Impl(this);
        }
        return _portalPickupWidgetDao;
      }
    }
  }

  // Builds WebPageDao_PortalDatabase_Impl once and returns it thereafter.
  @Override
  public WebPageDao WebPageDao() {
    if (_webPageDao != null) {
      return _webPageDao;
    } else {
      synchronized(this) {
        if(_webPageDao == null) {
          _webPageDao = new WebPageDao_PortalDatabase_Impl(this);
        }
        return _webPageDao;
      }
    }
  }

  @Override
  public WebPageWidgetDao WebPageWidgetDao() {
    if (_webPageWidgetDao != null) {
      return _webPageWidgetDao;
    } else {
      synchronized(this) {
        if(_webPageWidgetDao == null) {
          _webPageWidgetDao = new WebPageWidgetDao_PortalDatabase_Impl(this);
        }
        return _webPageWidgetDao;
      }
    }
  }

  // QuatarenPushDao is a base-package DAO; its implementation carries the _PortalDatabase_Impl
  // suffix.
  @Override
  public QuatarenPushDao QuatarenPushDao() {
    if (_quatarenPushDao != null) {
      return _quatarenPushDao;
    } else {
      synchronized(this) {
        if(_quatarenPushDao == null) {
          _quatarenPushDao = new QuatarenPushDao_PortalDatabase_Impl(this);
        }
        return _quatarenPushDao;
      }
    }
  }

  @Override
  public ContentsInfoDao ContentsInfoDao() {
    if (_contentsInfoDao != null) {
      return _contentsInfoDao;
    } else {
      synchronized(this) {
        if(_contentsInfoDao == null) {
          _contentsInfoDao = new ContentsInfoDao_PortalDatabase_Impl(this);
        }
        return _contentsInfoDao;
      }
    }
  }

  @Override
  public ChatDataSourceDao ChatDataSourceDao() {
    if (_chatDataSourceDao != null) {
      return _chatDataSourceDao;
    } else {
      synchronized(this) {
        if(_chatDataSourceDao == null) {
          _chatDataSourceDao = new ChatDataSourceDao_PortalDatabase_Impl(this);
        }
        return _chatDataSourceDao;
      }
    }
  }

  // PortalEventSearchWidgetDao_Impl is cached after the first call.
  @Override
  public PortalEventSearchWidgetDao PortalEventSearchWidgetDao() {
    if (_portalEventSearchWidgetDao != null) {
      return _portalEventSearchWidgetDao;
    } else {
      synchronized(this) {
        if(_portalEventSearchWidgetDao == null) {
          _portalEventSearchWidgetDao = new PortalEventSearchWidgetDao_Impl(this);
        }
        return _portalEventSearchWidgetDao;
      }
    }
  }

  @Override
  public PortalEventSearchListDao PortalEventSearchListDao() {
    if (_portalEventSearchListDao != null) {
      return _portalEventSearchListDao;
    } else {
      synchronized(this) {
        if(_portalEventSearchListDao == null) {
          _portalEventSearchListDao = new PortalEventSearchListDao_Impl(this);
        }
        return _portalEventSearchListDao;
      }
    }
  }

  @Override
  public PortalEventBrowsingHistoryWidgetDao PortalEventBrowsingHistoryWidgetDao() {
    if (_portalEventBrowsingHistoryWidgetDao != null) {
      return _portalEventBrowsingHistoryWidgetDao;
    } else {
      synchronized(this) {
        if(_portalEventBrowsingHistoryWidgetDao == null) {
          _portalEventBrowsingHistoryWidgetDao = new PortalEventBrowsingHistoryWidgetDao_Impl(this);
        }
        return _portalEventBrowsingHistoryWidgetDao;
      }
    }
  }

  @Override
  public PortalEventBrowsingHistoryListDao PortalEventBrowsingHistoryListDao() {
    if (_portalEventBrowsingHistoryListDao != null) {
      return _portalEventBrowsingHistoryListDao;
    } else {
      synchronized(this) {
        if(_portalEventBrowsingHistoryListDao == null) {
          _portalEventBrowsingHistoryListDao = new PortalEventBrowsingHistoryListDao_Impl(this);
        }
        return _portalEventBrowsingHistoryListDao;
      }
    }
  }

  // Builds ProfileShareDao_PortalDatabase_Impl on first use.
  @Override
  public ProfileShareDao ProfileShareDao() {
    if (_profileShareDao != null) {
      return _profileShareDao;
    } else {
      synchronized(this) {
        if(_profileShareDao == null) {
          _profileShareDao = new ProfileShareDao_PortalDatabase_Impl(this);
        }
        return _profileShareDao;
      }
    }
  }

  // LoginDao follows the same lazy, locked creation.
  @Override
  public LoginDao LoginDao() {
    if (_loginDao != null) {
      return _loginDao;
    } else {
      synchronized(this) {
        if(_loginDao == null) {
          _loginDao = new LoginDao_PortalDatabase_Impl(this);
        }
        return _loginDao;
      }
    }
  }

  @Override
  public TermsDao TermsDao() {
    if (_termsDao != null) {
      return _termsDao;
    } else {
      synchronized(this) {
        if(_termsDao == null) {
          _termsDao = new TermsDao_PortalDatabase_Impl(this);
        }
        return _termsDao;
      }
    }
  }

  // PortalConditionalEventListDao_Impl is created once per database instance.
  @Override
  public PortalConditionalEventListDao PortalConditionalEventListDao() {
    if (_portalConditionalEventListDao != null) {
      return _portalConditionalEventListDao;
    } else {
      synchronized(this) {
        if(_portalConditionalEventListDao == null) {
          _portalConditionalEventListDao = new PortalConditionalEventListDao_Impl(this);
        }
        return _portalConditionalEventListDao;
      }
    }
  }

  @Override
  public PortalConditionalEventWidgetDao PortalConditionalEventWidgetDao() {
    if (_portalConditionalEventWidgetDao != null) {
      return _portalConditionalEventWidgetDao;
    } else {
      synchronized(this) {
        if(_portalConditionalEventWidgetDao == null) {
          _portalConditionalEventWidgetDao = new PortalConditionalEventWidgetDao_Impl(this);
        }
        return _portalConditionalEventWidgetDao;
      }
    }
  }

  @Override
  public PortalInvitingEventListDao PortalInvitingEventListDao() {
    if (_portalInvitingEventListDao != null) {
      return _portalInvitingEventListDao;
    } else {
      synchronized(this) {
        if(_portalInvitingEventListDao == null) {
          _portalInvitingEventListDao = new PortalInvitingEventListDao_Impl(this);
        }
        return _portalInvitingEventListDao;
      }
    }
  }

  @Override
  public PortalInvitingEventWidgetDao PortalInvitingEventWidgetDao() {
    if (_portalInvitingEventWidgetDao != null) {
      return _portalInvitingEventWidgetDao;
    } else {
      synchronized(this) {
        if(_portalInvitingEventWidgetDao == null) {
          _portalInvitingEventWidgetDao = new PortalInvitingEventWidgetDao_Impl(this);
        }
        return _portalInvitingEventWidgetDao;
      }
    }
  }

  // Last accessor. PortalEventSearchSettingDao_Impl is built once and returned on every later
  // call.
  @Override
  public PortalEventSearchSettingDao PortalEventSearchSettingDao() {
    if (_portalEventSearchSettingDao != null) {
      return _portalEventSearchSettingDao;
    } else {
      synchronized(this) {
        if(_portalEventSearchSettingDao == null) {
          _portalEventSearchSettingDao = new PortalEventSearchSettingDao_Impl(this);
        }
        return _portalEventSearchSettingDao;
      }
    }
  }
}
