/*
 * Rebuilds the event contents database from one server JSON payload on a background thread.
 * doInBackground opens a transaction on the database named by the current-name preference. For
 * each top-level key that is present, it passes the value to a matching private handler, which
 * parses the entries with Gson or org.json and writes them through worker objects. While they run,
 * handlers add image URLs and content titles to two shared collectors. Those collectors are
 * flushed once after every handler and the module mapping have run, followed by the update
 * timestamp. On success the previous database is deleted; on any exception the new one is deleted
 * and the old name is restored.
 */
package jp.co.calsazo.eventos.db.event;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.renew.RenewTweetMarquee;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.common.util.PasscodeUtil;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.db.base.ImageEntitiesCreator;
import jp.co.calsazo.eventos.db.base.entity.QuatarenPushEntity;
import jp.co.calsazo.eventos.db.base.entity.ChatDataSourceEntity;
import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.base.entity.GeneralWebEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationWidgetEntity;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.entity.PasscodeEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.base.entity.ThemeColorEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;
import jp.co.calsazo.eventos.db.base.entity.WebPageWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.AdvertiseEntity;
import jp.co.calsazo.eventos.db.event.entity.GaldeliaEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothCategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothCategoryRefEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothDetailEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothSearchEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothWidgetCategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.CategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.CategoryRefEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryChannelContentEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryContentEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryProfileEntity;
import jp.co.calsazo.eventos.db.event.entity.CouponEntity;
import jp.co.calsazo.eventos.db.event.entity.CouponWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.DigestEntity;
import jp.co.calsazo.eventos.db.event.entity.DivisionEntity;
import jp.co.calsazo.eventos.db.event.entity.DivisionRefEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentWidgetsEntity;
import jp.co.calsazo.eventos.db.event.entity.FavoriteContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.LinkEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapDrawerLayoutEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapGuideEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapPurposeEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamDetailsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamListEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamVideoHtmlEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.MapLinkBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MapLinkContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerChantEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerProgressEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStatisticsEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingQualitiesEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.MenuChildListEntity;
import jp.co.calsazo.eventos.db.event.entity.MenuListEntity;
import jp.co.calsazo.eventos.db.event.entity.NGWordsEntity;
import jp.co.calsazo.eventos.db.event.entity.NumberedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PlaceEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.ReportRssEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleBoothRefEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleSearchEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetCategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.SnsEntity;
import jp.co.calsazo.eventos.db.event.entity.SnsWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.StaffAnnouncementEntity;
import jp.co.calsazo.eventos.db.event.entity.StampBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.StampContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.StampListEntity;
import jp.co.calsazo.eventos.db.event.entity.StampPrizeDetailEntity;
import jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.SummaryDetailEntity;
import jp.co.calsazo.eventos.db.event.entity.SummaryWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.TabEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketLimitedEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.AdvertiseWorker;
import jp.co.calsazo.eventos.db.event.worker.QuatarenPushWorker;
import jp.co.calsazo.eventos.db.event.worker.GaldeliaWorker;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.CategoryWorker;
import jp.co.calsazo.eventos.db.event.worker.ChatWorker;
import jp.co.calsazo.eventos.db.event.worker.CommentaryWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentUpdatedAtWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.db.event.worker.DigestWorker;
import jp.co.calsazo.eventos.db.event.worker.DivisionWorker;
import jp.co.calsazo.eventos.db.event.worker.DocumentWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteContentsWorker;
import jp.co.calsazo.eventos.db.event.worker.GeneralWebWorker;
import jp.co.calsazo.eventos.db.event.worker.ImageWorker;
import jp.co.calsazo.eventos.db.event.worker.InformationWorker;
import jp.co.calsazo.eventos.db.event.worker.LinkWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveStreamWorker;
import jp.co.calsazo.eventos.db.event.worker.LoginWorker;
import jp.co.calsazo.eventos.db.event.worker.MapLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.db.event.worker.MenuWorker;
import jp.co.calsazo.eventos.db.event.worker.NGWordWorker;
import jp.co.calsazo.eventos.db.event.worker.NumberedTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.PasscodeWorker;
import jp.co.calsazo.eventos.db.event.worker.PlaceWorker;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;
import jp.co.calsazo.eventos.db.event.worker.QuestionnaireWorker;
import jp.co.calsazo.eventos.db.event.worker.ReportRssWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.db.event.worker.SnsWorker;
import jp.co.calsazo.eventos.db.event.worker.StaffAnnouncementWorker;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.db.event.worker.SummaryWorker;
import jp.co.calsazo.eventos.db.event.worker.TabWorker;
import jp.co.calsazo.eventos.db.event.worker.TermsWorker;
import jp.co.calsazo.eventos.db.event.worker.ThemeColorWorker;
import jp.co.calsazo.eventos.db.event.worker.TicketLimitedWorker;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.db.event.worker.UnitedWebLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.WebLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.WebPageWorker;
import jp.co.calsazo.eventos.model.event.AdvertiseModel;
import jp.co.calsazo.eventos.model.event.BoothContentsItemModel;
import jp.co.calsazo.eventos.model.event.DigestModel;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;
import jp.co.calsazo.eventos.model.event.ScheduleContentsItemModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AsyncTask with no input or progress values whose Boolean result reports whether the whole import
 * reached setTransactionSuccessful. The event id and both database names are read once in the
 * constructor, so preference changes made after construction do not affect a running import.
 */
public class EventAsyncInitContentsDB extends AsyncTask<Void, Void, Boolean> {
	/**
	 * Log tag passed to every DebugLog call in this class, including the timing lines that mark
	 * the start and end of each handler.
	 */
	protected static String TAG = EventAsyncInitContentsDB .class.getSimpleName();
	/**
	 * Contents database handle obtained in the constructor for currentDBName; doInBackground
	 * begins its transaction before any handler runs and ends it in a finally block.
	 */
	protected ContentsDatabase db;
	/**
	 * Plain Gson with default settings, shared by handlers that need no custom adapters; handlers
	 * that need date or boolean conversion build their own instance instead.
	 */
	protected Gson gson = new Gson();
	private final String contentIdKey;
	/**
	 * Event id read at construction and passed to deleteContentsDatabase on both the success path
	 * and the failure path.
	 */
	private int eventId;
	private String currentTime;
	private JSONObject jsonObject;
	/**
	 * Name of the database this import replaces. An empty string means there is nothing to delete
	 * on success, and the failure path writes this value back as the current name.
	 */
	private String oldDBName;
	/**
	 * Name of the database being filled; it is opened in the constructor and deleted if the import
	 * throws.
	 */
	private String currentDBName;
	/**
	 * Optional listener notified in onPostExecute; stays null unless setOnCallBack was called.
	 */
	private CallBackTask callbacktask;

	/**
	 * Collects titles and widget titles keyed by content id from tab and menu entries. It is
	 * written through ContentsInfoWorker once, near the end of doInBackground.
	 */
	private ContentsInfoEntitiesCreator contentInfoEntityCreator;
	/**
	 * Collects image URLs from many handlers while they run. It is written through ImageWorker
	 * once, after all handlers and the module mapping have finished.
	 */
	private ImageEntitiesCreator imageEntityCreator;
	
	/**
	 * CurrentTime is kept unchanged and written through ContentUpdatedAtWorker only after a full,
	 * uncancelled import. The payload is kept by reference, not copied, and several handlers later
	 * put extra keys such as content_id into its nested objects.
	 */
	public EventAsyncInitContentsDB(String CurrentTime, JSONObject jsonObject) {
		contentIdKey = "content_id";
		DebugLog.d(TAG, "initDB Constructor");
		eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());
		// Both names come from EVPreference. currentDBName is the database that gets opened,
		// filled and, on failure, deleted. oldDBName is deleted only on success, and only when it
		// is non-empty and differs from currentDBName.
		oldDBName = EVPreference.getOldDatabaseName(ApplicationController.getInstance());
		currentDBName = EVPreference.getCurrentDatabaseName(ApplicationController.getInstance());
		DebugLog.d(TAG,"oldDBName:"+oldDBName);
		DebugLog.d(TAG,"currentDBName:"+currentDBName);
		currentTime = CurrentTime;
		this.jsonObject = jsonObject;
		// The handle is obtained here on the constructing thread, but every write happens later
		// from doInBackground on the background thread.
		db = EventosDatabase.getContentsDatabase(currentDBName);
	}
	
	/**
	 * Runs every handler inside one transaction and returns true only when all steps completed
	 * without an exception, including the cancellation check and the old-database deletion. The
	 * first exception from any handler skips all later handlers and goes to the catch block.
	 */
	@Override
	protected Boolean doInBackground(Void... params) {
		DebugLog.d(TAG,"DB UpdateStart:"+String.valueOf(System.currentTimeMillis()));

		// Both collectors are cleared when they already exist and created otherwise, so URLs or
		// titles left from an earlier run of this instance are not written again.
		if (contentInfoEntityCreator != null) {
			contentInfoEntityCreator.clear();
		}
		else {
			contentInfoEntityCreator = new ContentsInfoEntitiesCreator();
		}

		if (imageEntityCreator != null) {
			imageEntityCreator.clear();
		}
		else {
			imageEntityCreator = new ImageEntitiesCreator();
		}

		
		// Begun before any handler so that the finally block always has a matching begin to end.
		// setTransactionSuccessful is reached only when nothing threw.
		db.beginTransaction();
		boolean result=false;
		try {
			// Each key is optional, and a missing key skips its handler. The handlers run in this
			// fixed order, which matters where they share state: tab and menu fill the title
			// collector, and sns and staff_announcement write their own module rows before
			// ContentModulesJson adds the bulk mapping.
			if(jsonObject.has("tab")) {
				TabJson(jsonObject.getJSONArray("tab"));
			}
			if(jsonObject.has("menu")) {
				MenuJson(jsonObject.getJSONArray("menu"));
			}
			if(jsonObject.has("digest")) {
				DigestJson(jsonObject.getJSONArray("digest"));
			}
			if(jsonObject.has("booth")) {
				BoothJson(jsonObject.getJSONArray("booth"));
			}
			if(jsonObject.has("schedule")) {
				ScheduleJson(jsonObject.getJSONArray("schedule"));
			}
			if(jsonObject.has("questionnaire")) {
				QuestionnaireJson(jsonObject.getJSONArray("questionnaire"));
			}
			if(jsonObject.has("link")) {
				LinkJson(jsonObject.getJSONArray("link"));
			}
			if(jsonObject.has("sns")) {
				SnsJson(jsonObject.getJSONArray("sns"));
			}
			if(jsonObject.has("advertisement")) {
				AdsJson(jsonObject.getJSONArray("advertisement"));
			}
			if(jsonObject.has("general_web")) {
				GeneralWebJson(jsonObject.getJSONArray("general_web"));
			}
			if(jsonObject.has("division")) {
				DivisionJson(jsonObject.getJSONArray("division"));
			}
			if(jsonObject.has("category")) {
				CategoryJson(jsonObject.getJSONArray("category"));
			}
			if(jsonObject.has("place")) {
				PlaceJson(jsonObject.getJSONArray("place"));
			}
			if(jsonObject.has("theme_color")) {
				// theme_color and client are read as JSON objects, while the other section keys
				// are read as arrays. A value of the wrong shape makes getJSONArray or
				// getJSONObject throw, which aborts the whole import.
				ThemeColorJson(jsonObject.getJSONObject("theme_color"));
			}
			if(jsonObject.has("staff_announcement")) {
				StaffAnnouncementJson(jsonObject.getJSONArray("staff_announcement"));
			}
			if(jsonObject.has("coupon")) {
				CouponJson(jsonObject.getJSONArray("coupon"));
			}
			if(jsonObject.has("map_link")) {
				MapLinkJson(jsonObject.getJSONArray("map_link"));
			}
			if(jsonObject.has("favorite")) {
				FavoriteContentsJson(jsonObject.getJSONArray("favorite"));
			}
			if(jsonObject.has("numbered_ticket")) {
				NumberedTicketJson(jsonObject.getJSONArray("numbered_ticket"));
			}

			// Quataren push settings are stored only in non-portal apps. In portal apps the
			// quataren key is ignored even when present.
			if (ApplicationController.getInstance().isPortalApps() == false) {
				if(jsonObject.has("quataren")) {
					QuatarenPush(jsonObject.getJSONArray("quataren"));
				}
			}

			if(jsonObject.has("galdelia")) {
				Galdelia(jsonObject.getJSONArray("galdelia"));
			}

			if(jsonObject.has("report_rss")) {
				ReportRssJson(jsonObject.getJSONArray("report_rss"));
			}

			if(jsonObject.has("web_link")) {
				WebLinkJson(jsonObject.getJSONArray("web_link"));
			}
			if(jsonObject.has("united_web_link")) {
				UnitedWebLinkJson(jsonObject.getJSONArray("united_web_link"));
			}
			
			if(jsonObject.has("web_page")) {
				WebPageJson(jsonObject.getJSONArray("web_page"));
			}
			if(jsonObject.has("information")) {
				InformationJson(jsonObject.getJSONArray("information"));
			}
			if(jsonObject.has("chat")) {
				ChatJson(jsonObject.getJSONArray("chat"));
			}
			if(jsonObject.has("live_map")) {
				LiveMapJson(jsonObject.getJSONArray("live_map"));
			}

			// パスコード
			if (jsonObject.has("passcode_value") && jsonObject.has("use_passcode_lock")
					&& jsonObject.getBoolean("use_passcode_lock") == true) {
				// Reached only when passcode_value is present and use_passcode_lock is present and
				// true. A passcode array is still needed to write a row. getBoolean throws when
				// use_passcode_lock is neither a boolean nor a true or false string.
				String passcodeValue = jsonObject.getString("passcode_value");

				if(jsonObject.has("passcode")) {
					PassCodeJson(passcodeValue, jsonObject.getJSONArray("passcode"));
				}
			}

			if(jsonObject.has("stamp")) {
				StampJson(jsonObject.getJSONArray("stamp"));
			}

			if(jsonObject.has("profile")) {
				ProfileJson(jsonObject.getJSONArray("profile"));
			}
			if(jsonObject.has("login")) {
				LoginJson(jsonObject.getJSONArray("login"));
			}
			if(jsonObject.has("terms")) {
				TermsJson(jsonObject.getJSONArray("terms"));
			}
			if(jsonObject.has("ticket")) {
				TicketJson(jsonObject.getJSONArray("ticket"));
			}
			if(jsonObject.has("summary")) {
				SummaryJson(jsonObject.getJSONArray("summary"));
			}
			if(jsonObject.has("match_viewer")) {
				MatchViewerJson(jsonObject.getJSONArray("match_viewer"));
			}
			if(jsonObject.has("commentary")) {
				CommentaryJson(jsonObject.getJSONArray("commentary"));
			}
			if(jsonObject.has("ng_word")) {
				NGWordJson(jsonObject.getJSONArray("ng_word"));
			}
			if(jsonObject.has("document")) {
				DocumentJson(jsonObject.getJSONArray("document"));
			}
			if(jsonObject.has("live_stream")) {
				LiveStreamJson(jsonObject.getJSONArray("live_stream"));
			}
			if(jsonObject.has("client")) {
				ClientJson(jsonObject.getJSONObject("client"));
			}
			if(jsonObject.has("ticket_limited")) {
				TicketLimitedJson(jsonObject.getJSONArray("ticket_limited"));
			}
			// コンテンツモジュールテーブルのデータを作成
			TestData();
			// Runs after every section handler, so the module rows already written by SnsJson and
			// StaffAnnouncementJson exist before this bulk mapping is added.
			ContentModulesJson(jsonObject);

			// Both collectors are flushed only here, after every handler has added to them, so
			// each one is written in a single call.
			new ImageWorker().insert(imageEntityCreator.getEntities());
			new ContentsInfoWorker().insert(contentInfoEntityCreator.getEntities());

			// Cancellation is checked once, after all data has been written. Throwing here goes to
			// the catch block, which deletes the half-built database exactly as for a parse error,
			// and the update timestamp is never stored.
			if (isCancelled()) {
				throw new Exception("isCancelled");
			}else{
				new ContentUpdatedAtWorker().insert(currentTime);
			}
			// Next, the old database is deleted only when a name was stored and it differs from
			// the current one, so re-importing into the same name keeps it. This deletion comes
			// before setTransactionSuccessful, so an exception from it also takes the failure
			// path.
			DebugLog.d(TAG,"Old DB:"+oldDBName);
			DebugLog.d(TAG,"Current DB:"+currentDBName);

			// 古いデータベースを破棄
			if(!oldDBName.equals("") && !oldDBName.equals(currentDBName)) {
				DebugLog.d(TAG,"EventRoot Delete Old DB Without Update Every");
				EventosDatabase.deleteContentsDatabase(eventId,oldDBName);
			}
			// Only this path marks the transaction successful. On the failure path the transaction
			// is left unmarked when endTransaction runs in the finally block.
			db.setTransactionSuccessful();

			result = true;
		} catch (Exception e) {
			// 現在のデータベースを破棄
			DebugLog.d(TAG,"Delete Current DB with Catch Error");
			// On failure the new database is deleted and the current-name preference is reset to
			// the old name, so later reads go back to the previous data. When oldDBName is empty,
			// the empty name becomes current.
			EventosDatabase.deleteContentsDatabase(eventId, currentDBName);			
			EVPreference.putCurrentDatabaseName(ApplicationController.getInstance(), oldDBName);
			DebugLog.e(TAG, "Exception:" + e.getMessage());
			
		} finally {
			DebugLog.d(TAG,"endTransaction");
			// Runs on both paths, so the transaction opened before the handlers is always closed,
			// even when the catch block itself ran.
			db.endTransaction();
		}
		
		DebugLog.d(TAG,"DB UpdateEnd  :"+String.valueOf(System.currentTimeMillis()));

		// false unless the try block reached its last statement; an exception in any handler
		// leaves it false.
		return result;
	}
	
	/**
	 * AsyncTask calls this on the main thread with the value returned by doInBackground. Without a
	 * registered callback the result is only logged.
	 */
	@Override
	protected void onPostExecute(Boolean result) {
		DebugLog.d(TAG,"onPostExecute:"+ result);
		if (callbacktask != null)
			callbacktask.CallBack(result);
	}
	
	/**
	 * The field is read only in onPostExecute, so a callback set at any point before the task
	 * finishes still receives this run's result.
	 */
	public void setOnCallBack(CallBackTask _cbj) {
		callbacktask = _cbj;
	}
	
	/**
	 * Base listener whose CallBack does nothing. Callers subclass it and override CallBack, which
	 * receives true when the import reached setTransactionSuccessful and false otherwise.
	 */
	public static class CallBackTask{
		public void CallBack(boolean result){
		}
	}
	
	private void TestData(){
		DebugLog.d(TAG,"TestData");		
	}
	
	/*
	 * チャット登録
	 */
	private void ChatJson(JSONArray jsonArray) throws JSONException {
		// Only each chat entry's data_source object is stored, as a ChatDataSourceEntity tagged
		// with the entry's content_id. Entries whose data_source is missing or JSON null are
		// skipped, and no other chat fields are read here.
		DebugLog.d(TAG,"ChatJsonStart:"+String.valueOf(System.currentTimeMillis()));

		ChatWorker worker = new ChatWorker();

		for (int count = 0 ; count < jsonArray.length(); count++) {
			//JSONオブジェクトと認識させる
			JSONObject JcontentsRoot = new JSONObject(jsonArray.getJSONObject(count).toString());

			// getInt throws JSONException when content_id is missing or not numeric. Here, as in
			// the other handlers, that exception reaches doInBackground and discards the new
			// database.
			int contentId = JcontentsRoot.getInt("content_id");
			
			// チャット連携（データソース）
			if (JcontentsRoot.has("data_source") && !JcontentsRoot.isNull("data_source")) {
				JSONObject dataSource = JcontentsRoot.getJSONObject("data_source");
				String contentsCell = dataSource.toString();
				Type listType = new TypeToken<ChatDataSourceEntity>() {
				}.getType();
				ChatDataSourceEntity entity = gson.fromJson(contentsCell, listType);
				entity.content_id = contentId;

				worker.insertDataSource(entity);
			}
		}

		DebugLog.d(TAG,"ChatJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * WebLink
	 */
	private Gson WebLinkGson() {

		// Builds a Gson with default settings, configured the same as the shared gson field; it is
		// used only for the web_link_contents list.
		GsonBuilder webLinkBuilder = new GsonBuilder();

		return webLinkBuilder.create();
	}
	/**
	 * For each web_link entry, writes the optional base and widget objects and every element of
	 * web_link_contents, each tagged with the entry's content_id. A missing or null section is
	 * skipped on its own, so an entry can produce any mix of rows.
	 */
	private void WebLinkJson(JSONArray jsonArray) throws JSONException {
		DebugLog.d(TAG,"WebLinkJsonStart:"+String.valueOf(System.currentTimeMillis()));

		WebLinkWorker worker = new WebLinkWorker();
		Gson webLinkContentsGson = WebLinkGson();

		for (int count = 0 ; count < jsonArray.length(); count++) {
			//JSONオブジェクトと認識させる
			JSONObject JcontentsRoot = new JSONObject(jsonArray.getJSONObject(count).toString());

			int  content_id = JcontentsRoot.getInt("content_id");

			// ベース設定
			if (JcontentsRoot.has("base") && !JcontentsRoot.isNull("base")) {
				JSONObject base = JcontentsRoot.getJSONObject("base");
				String contentsCell = base.toString();
				Type listType = new TypeToken<WebLinkBaseEntity>() {
				}.getType();
				WebLinkBaseEntity entity = gson.fromJson(contentsCell, listType);
				entity.content_id = content_id;

				worker.insertBase(entity);
			}
			// タイルウィジェット設定
			if (JcontentsRoot.has("widget") && !JcontentsRoot.isNull("widget")) {
				JSONObject baseJson = JcontentsRoot.getJSONObject("widget");
				String contentsCell = baseJson.toString();
				Type listType = new TypeToken<WebLinkWidgetEntity>() {
				}.getType();
				WebLinkWidgetEntity entity = gson.fromJson(contentsCell, listType);
				entity.content_id = content_id;

				worker.insertWidget(entity);
			}

			if (JcontentsRoot.has("web_link_contents") && !JcontentsRoot.isNull("web_link_contents")) {
				Object aObj = JcontentsRoot.get("web_link_contents");
				String result = aObj.toString();

				Type wlistType = new TypeToken<List<WebLinkEntity>>() {
				}.getType();
				// The contents value is read through get and toString, so it can be any JSON value
				// that Gson can read as a list of WebLinkEntity.
				List<WebLinkEntity> entity = webLinkContentsGson.fromJson(result, wlistType);
				for( WebLinkEntity en : entity) {
					en.content_id = content_id;
					worker.insert(en);
					//ImageURLresister
					if(en.items.banner_image != null && en.items.banner_image.file != null) {
						imageEntityCreator.addImageUrl(en.items.banner_image.file);
					}
				}
			}
		}
		DebugLog.d(TAG,"WebLinkJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * UnitedWebLink
	 */
	private Gson UnitedWebLinkGson() {

		GsonBuilder unitedWebLinkBuilder = new GsonBuilder();

		return unitedWebLinkBuilder.create();
	}
	/**
	 * base and list are parsed separately and combined into one UnitedWebLinkBaseEntity, written
	 * when either is present; the absent half stays null. Example: an entry with only list yields
	 * a row whose base is null and whose list is set.
	 */
	private void UnitedWebLinkJson(JSONArray jsonArray) throws JSONException {
		DebugLog.d(TAG,"UnitedWebLinkJsonStart:"+String.valueOf(System.currentTimeMillis()));

		UnitedWebLinkWorker worker = new UnitedWebLinkWorker();
		Gson unitedWebLinkContentsGson = UnitedWebLinkGson();

		for (int count = 0 ; count < jsonArray.length(); count++) {
			//JSONオブジェクトと認識させる
			JSONObject JcontentsRoot = new JSONObject(jsonArray.getJSONObject(count).toString());

			int content_id = JcontentsRoot.getInt("content_id");

			// ベース設定
			UnitedWebLinkBaseEntity.Base base = null;
			if (JcontentsRoot.has("base") && !JcontentsRoot.isNull("base")) {
				JSONObject json = JcontentsRoot.getJSONObject("base");
				String contentsCell = json.toString();
				Type listType = new TypeToken<UnitedWebLinkBaseEntity.Base>() {
				}.getType();
				base = gson.fromJson(contentsCell, listType);
			}

			UnitedWebLinkBaseEntity.List list = null;
			if (JcontentsRoot.has("list") && !JcontentsRoot.isNull("list")) {
				JSONObject json = JcontentsRoot.getJSONObject("list");
				String contentsCell = json.toString();
				Type listType = new TypeToken<UnitedWebLinkBaseEntity.List>() {
				}.getType();
				list = gson.fromJson(contentsCell, listType);
			}

			if (base != null || list != null) {
				UnitedWebLinkBaseEntity entity = new UnitedWebLinkBaseEntity();
				entity.content_id = content_id;
				entity.base = base;
				entity.list = list;
				worker.insertBase(entity);
			}

			// タイルウィジェット設定
			if (JcontentsRoot.has("widget") && !JcontentsRoot.isNull("widget")) {
				JSONObject baseJson = JcontentsRoot.getJSONObject("widget");
				String contentsCell = baseJson.toString();
				Type listType = new TypeToken<UnitedWebLinkWidgetEntity>() {
				}.getType();
				UnitedWebLinkWidgetEntity entity = gson.fromJson(contentsCell, listType);
				entity.content_id = content_id;

				worker.insertWidget(entity);
			}

			if (JcontentsRoot.has("united_web_link_contents") && !JcontentsRoot.isNull("united_web_link_contents")) {
				Object aObj = JcontentsRoot.get("united_web_link_contents");
				String json = aObj.toString();
				JSONArray jsonArray2 = new JSONArray(json);

				Type listType = new TypeToken<List<UnitedWebLinkEntity>>() {
				}.getType();
				// Every parsed element gets the entry's content_id before insertion, and its
				// banner file URL is collected when present; items must be non-null for that
				// check.
				List<UnitedWebLinkEntity> entitys = unitedWebLinkContentsGson.fromJson(json, listType);
				for (UnitedWebLinkEntity entity : entitys) {
					entity.content_id = content_id;
					worker.insert(entity);

					//ImageURLresister
					if(entity.items.banner_image != null && entity.items.banner_image.file != null) {
						imageEntityCreator.addImageUrl(entity.items.banner_image.file);
					}
				}
			}
		}
		DebugLog.d(TAG,"UnitedWebLinkJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}
	/*
	 * 　WebPage
	 */
	private void WebPageJson(JSONArray jsonArray) throws JSONException {
		// The entry-level output_html is copied onto every WebPageEntity of that entry. When the
		// key is missing or JSON null, each row gets an empty string instead. The widget is
		// written before, and independently of, the contents.
		DebugLog.d(TAG,"WebPageJsonStart:"+String.valueOf(System.currentTimeMillis()));

		WebPageWorker worker = new WebPageWorker();

		for (int count = 0 ; count < jsonArray.length(); count++) {
			//JSONオブジェクトと認識させる
			JSONObject JcontentsRoot = new JSONObject(jsonArray.getJSONObject(count).toString());

			int contentId = JcontentsRoot.getInt("content_id");

			// タイルウィジェット設定
			if (JcontentsRoot.has("widget") && !JcontentsRoot.isNull("widget")) {
				JSONObject baseJson = JcontentsRoot.getJSONObject("widget");
				String contentsCell = baseJson.toString();
				Type listType = new TypeToken<WebPageWidgetEntity>() {
				}.getType();
				WebPageWidgetEntity entity = gson.fromJson(contentsCell, listType);
				entity.content_id = contentId;

				worker.insertWidget(entity);
			}

			String outputHtml = "";
			if (JcontentsRoot.has("output_html") && !JcontentsRoot.isNull("output_html")) {
				Object objectOutputHtml = JcontentsRoot.get("output_html");
				outputHtml = objectOutputHtml.toString();
			}

			if (JcontentsRoot.has("web_page_contents") && !JcontentsRoot.isNull("web_page_contents")) {
				Object aObj = JcontentsRoot.get("web_page_contents");
				String result = aObj.toString();
				JSONArray array = new JSONArray(result);

				Type wlistType = new TypeToken<List<WebPageEntity>>() {
				}.getType();
				// Each page's own image file URL, when both image and file are non-null, goes to
				// the image collector after the row is inserted.
				List<WebPageEntity> entitys = gson.fromJson(result, wlistType);
				for( WebPageEntity entity : entitys) {
					entity.content_id = contentId;
					entity.output_html = outputHtml;
					worker.insert(entity);

					//ImageURLresister
					if(entity.image != null && entity.image.file != null) {
						imageEntityCreator.addImageUrl(entity.image.file);
					}
				}
			}

		}
		DebugLog.d(TAG,"WebPageJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}
	/*
	 * 　Information
	 */
	private Gson InformationGson() {

		// Registers DateLongDeserializer for boxed Long fields and BooleanDeserializer for
		// primitive boolean fields. Only the information_contents list is parsed with it; list and
		// widget use the plain gson.
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(Long.class, new DateLongDeserializer());
		builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());

		return builder.create();
	}
	/**
	 * For each information entry, writes a base row from the list object, the optional widget, and
	 * every information_contents element. display_date is chosen per element before insertion, and
	 * each main image file URL is collected.
	 */
	private void InformationJson(JSONArray jsonArray) throws JSONException {
		DebugLog.d(TAG,"InformationJsonStart:"+String.valueOf(System.currentTimeMillis()));

		InformationWorker worker = new InformationWorker();
		Gson contentsGson = InformationGson();

		for (int count = 0 ; count < jsonArray.length(); count++) {
			//JSONオブジェクトと認識させる
			JSONObject JcontentsRoot = new JSONObject(jsonArray.getJSONObject(count).toString());

			int content_id = JcontentsRoot.getInt("content_id");

			// ベース設定
			// List
			InformationBaseEntity.List list = null;
			if (JcontentsRoot.has("list") && !JcontentsRoot.isNull("list")) {
				JSONObject jList = JcontentsRoot.getJSONObject("list");
				String listOrder = jList.toString();
				Type listType = new TypeToken<InformationBaseEntity.List>() {
				}.getType();
				list = gson.fromJson(listOrder, listType);
			}

			// A base row is written only when list was present and non-null; the base entity
			// carries no other settings.
			if (list != null) {
				InformationBaseEntity inEntry = new InformationBaseEntity();
				inEntry.content_id = content_id;
				inEntry.list = list;

				worker.insertBase(inEntry);
			}

			// タイルウィジェット設定
			if (JcontentsRoot.has("widget") && !JcontentsRoot.isNull("widget")) {
				JSONObject baseJson = JcontentsRoot.getJSONObject("widget");
				String contentsCell = baseJson.toString();
				Type listType = new TypeToken<InformationWidgetEntity>() {
				}.getType();
				InformationWidgetEntity entity = gson.fromJson(contentsCell, listType);
				entity.content_id = content_id;

				worker.insertWidget(entity);
			}

			if (JcontentsRoot.has("information_contents") && !JcontentsRoot.isNull("information_contents")) {
				Object aObj = JcontentsRoot.get("information_contents");
				String result = aObj.toString();
				JSONArray array = new JSONArray(result);

				Type wlistType = new TypeToken<List<InformationEntity>>() {
				}.getType();
				List<InformationEntity> entity = contentsGson.fromJson(result, wlistType);
				for( InformationEntity en : entity) {

					en.content_id = content_id;

					// display_date is public_start when public_period is true and public_start is
					// set, and created_at otherwise. Example: public_period true with a null
					// public_start falls back to created_at, and public_period false ignores
					// public_start entirely.
					if(en.public_period == true) {
						if (en.public_start != null) {
							en.display_date = en.public_start;
						} else {
							en.display_date = en.created_at;
						}
					} else {
						en.display_date = en.created_at;
					}

					worker.insert(en);

					//ImageURLresister
					if(en.main_image != null && en.main_image.file != null) {
						imageEntityCreator.addImageUrl(en.main_image.file);
					}
				}
			}

		}
		DebugLog.d(TAG,"InformationJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * パスコード
	 */
	private void PassCodeJson(String code, JSONArray jsonArray) throws JSONException {
		// Only the first element of the passcode array is read; an empty array writes nothing and
		// later elements are ignored. The top-level passcode_value replaces whatever the setting
		// object held, so the stored value is always the hash of the top-level code.
		DebugLog.d(TAG,"PassCodeJsonStart:"+String.valueOf(System.currentTimeMillis()));

		PasscodeWorker worker = new PasscodeWorker();

		if (jsonArray.length() > 0) {
			JSONObject JcontentsRoot = new JSONObject(jsonArray.getJSONObject(0).toString());
			
			// Passcode登録
			if (JcontentsRoot.has("setting")) {
				// The setting key is checked with has only, so a JSON null setting makes
				// getJSONObject throw and aborts the import.
				JSONObject passcodeJson = JcontentsRoot.getJSONObject("setting");
				String contentsCell = passcodeJson.toString();
				Type listType = new TypeToken<PasscodeEntity>() {
				}.getType();
				PasscodeEntity entity = gson.fromJson(contentsCell, listType);
				// パスコードはSHA-256ハッシュで保存
				entity.passcode_value = PasscodeUtil.getSha256(code);
				worker.insert(entity);

				// Main, background and banner image file URLs are each collected when both the
				// image object and its file are non-null.
				if(entity.main_image != null && entity.main_image.file != null) {
					imageEntityCreator.addImageUrl(entity.main_image.file);
				}
				if(entity.background_image != null && entity.background_image.file != null) {
					imageEntityCreator.addImageUrl(entity.background_image.file);
				}
				if(entity.banner_image != null && entity.banner_image.file != null) {
					imageEntityCreator.addImageUrl(entity.banner_image.file);
				}
			}
			return;
		}

		DebugLog.d(TAG,"PassCodeJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * スタンプラリー
	 */
	private void StampJson(JSONArray jsonArray) throws JSONException {
		// Writes widget, base, each stamp_contents cell, detail and list for every stamp entry. A
		// JSONException anywhere inside is caught and printed, so a malformed entry stops the
		// remaining stamp entries without aborting the import. Rows already written for earlier
		// entries stay in the transaction.
		StampWorker worker = new StampWorker();

		try {
			for (int count = 0; count < jsonArray.length(); count++) {
				//JSONオブジェクトと認識させる
				JSONObject JcontentsRoot = new JSONObject(jsonArray.getJSONObject(count).toString());

				int contentId = JcontentsRoot.getInt("content_id");

				if (JcontentsRoot.has("widget") && !JcontentsRoot.isNull("widget")) {
					JSONObject widgetJson = JcontentsRoot.getJSONObject("widget");
					String contentsCell = widgetJson.toString();
					Type listType = new TypeToken<StampWidgetEntity>() {
					}.getType();

					StampWidgetEntity entity = gson.fromJson(contentsCell, listType);
					entity.content_id = contentId;

					worker.insertWidget(entity);
				}

				// ベース設定
				if (JcontentsRoot.has("base") && !JcontentsRoot.isNull("base")) {
					JSONObject json = JcontentsRoot.getJSONObject("base");
					String contentsCell = json.toString();
					Type listType = new TypeToken<StampBaseEntity>() {
					}.getType();

					StampBaseEntity entity = gson.fromJson(contentsCell, listType);
					entity.content_id = contentId;

					// Before and after stamp image file URLs are collected only when both the
					// image object and its file are non-null; the base row is inserted after that.
					if (entity.stamp_get_before_image != null) {
						if (entity.stamp_get_before_image.file != null) {
							//画像をimage tableに登録
							imageEntityCreator.addImageUrl(entity.stamp_get_before_image.file);
						}
					}

					if (entity.stamp_get_after_image != null) {
						if (entity.stamp_get_after_image.file != null) {
							//画像をimage tableに登録
							imageEntityCreator.addImageUrl(entity.stamp_get_after_image.file);
						}
					}

					worker.insertBase(entity);
				}

				// スタンプカード用のマス一覧設定
				if (JcontentsRoot.has("stamp_contents") && !JcontentsRoot.isNull("stamp_contents")) {
					JSONArray array = JcontentsRoot.getJSONArray("stamp_contents");
					for (int i = 0; i < array.length(); i++) {
						JSONObject json = array.getJSONObject(i);
						String contentsCell = json.toString();
						// Each cell is parsed with a new default Gson, configured the same as the
						// shared field, and tagged with the entry's content_id.
						StampContentsEntity stampContentsEntity = new Gson().fromJson(contentsCell, StampContentsEntity.class);
						stampContentsEntity.content_id = contentId;

						if(stampContentsEntity.image != null) {
							if(stampContentsEntity.image.file != null) {
								//画像をimage tableに登録
								imageEntityCreator.addImageUrl(stampContentsEntity.image.file);
							}
						}
						worker.insertContents(stampContentsEntity);

					}
				}

				// 達成状態を登録
				if (JcontentsRoot.has("detail")) {
					// detail and list are checked with has but not isNull, so a JSON null value
					// makes getJSONObject throw; this method's own catch absorbs that exception.
					JSONObject json = JcontentsRoot.getJSONObject("detail");
					String contentsCell = json.toString();
					Type listType = new TypeToken<StampPrizeDetailEntity>() {
					}.getType();

					StampPrizeDetailEntity entity = gson.fromJson(contentsCell, listType);
					entity.content_id = contentId;

					worker.insertPrizeDetail(entity);
				}

				// 参加者のスタンプ獲得状態を登録
				if (JcontentsRoot.has("list")) {
					JSONObject json = JcontentsRoot.getJSONObject("list");
					String contentsCell = json.toString();
					Type listType = new TypeToken<StampListEntity>() {
					}.getType();

					StampListEntity entity = gson.fromJson(contentsCell, listType);
					entity.content_id = contentId;

					worker.insertList(entity);
				}

			}
			DebugLog.d(TAG,"StampJson Done  :" + String.valueOf(System.currentTimeMillis()));
		} catch (JSONException e) {
			// JSONArrayに渡す引数がJSON文字列ではない場合
			e.printStackTrace();
		}
	}
	/*
	 * サマリー
	 */
	private void SummaryJson(JSONArray jsonArray) throws JSONException {
		// Stores the widget and layout objects as raw JSON text in the entities' content fields
		// rather than as parsed columns. The entry is read directly from the array instead of
		// through a copy, and both keys are checked with has only.
		SummaryWorker worker = new SummaryWorker();

		for (int count = 0 ; count < jsonArray.length(); count++) {
			//JSONオブジェクトと認識させる
			JSONObject JcontentsRoot = jsonArray.getJSONObject(count);

			int contentId = JcontentsRoot.getInt("content_id");

			// ウィジット
			if (JcontentsRoot.has("widget")) {
				//　テーブル作成
				SummaryWidgetEntity widgetEntity = new SummaryWidgetEntity();

				widgetEntity.content_id = contentId;

				JSONObject jObject = JcontentsRoot.getJSONObject("widget");
				String widgetCell = jObject.toString();
				widgetEntity.content = widgetCell;

				worker.insertWidget(widgetEntity);
			}

			// アプリ詳細用HTML
			if (JcontentsRoot.has("layout")) {
				//　テーブル作成
				SummaryDetailEntity detailEntity = new SummaryDetailEntity();

				detailEntity.content_id = contentId;

				JSONObject jObject = JcontentsRoot.getJSONObject("layout");
				String layoutCell = jObject.toString();

				detailEntity.content= layoutCell;

				worker.insertContents(detailEntity);
			}
		}
	}
	/*
	 * 実況
	 */
	private void CommentaryJson(JSONArray jsonArray) throws JSONException {
		// base is parsed into CommentaryBaseEntity and then filled with values from
		// base.location_contents and from the entry's sibling commentator and supporters_chat
		// objects. Those sibling titles are read only when base itself is present and non-null.
		CommentaryWorker worker = new CommentaryWorker();

		for (int count = 0 ; count < jsonArray.length(); count++) {
			//JSONオブジェクトと認識させる
			JSONObject JcontentsRoot = jsonArray.getJSONObject(count);

			int contentId = JcontentsRoot.getInt("content_id");

			// ベース設定
			if (JcontentsRoot.has("base") && !JcontentsRoot.isNull("base")) {

				//　テーブル作成

				JSONObject baseJson = JcontentsRoot.getJSONObject("base");
				String contentsCell = baseJson.toString();
				CommentaryBaseEntity baseEntity = new Gson().fromJson(contentsCell, CommentaryBaseEntity.class);

				if (baseJson.has("location_contents") && !baseJson.isNull("location_contents")) {
					JSONObject location = baseJson.getJSONObject("location_contents");
					// location_contents must hold both commentary and supporters_chat, since
					// getString throws when either is missing.
					baseEntity.location_content_commentary = location.getString("commentary");
					baseEntity.location_content_supporters_chat = location.getString("supporters_chat");
				}

				if (JcontentsRoot.has("commentator")) {
					JSONObject commentator = JcontentsRoot.getJSONObject("commentator");
					// commentator and supporters_chat are checked with has only, and each must
					// contain a title; otherwise getJSONObject or getString throws.
					baseEntity.commentator_screen_title = commentator.getString("title");
				}
				if (JcontentsRoot.has("supporters_chat")) {
					JSONObject supportersChat = JcontentsRoot.getJSONObject("supporters_chat");
					baseEntity.supporters_chat_screen_title = supportersChat.getString("title");
				}

				baseEntity.content_id = contentId;

				worker.insertBase(baseEntity);
			}

			// 実況コンテンツ設定
			if (JcontentsRoot.has("commentary_contents") && !JcontentsRoot.isNull("commentary_contents")) {
				JSONArray array = JcontentsRoot.getJSONArray("commentary_contents");
				for(int i = 0 ; i < array.length(); i++) {
					//JSONオブジェクトと認識させる
					JSONObject cellContent = array.getJSONObject(i);

					String contentsCell = cellContent.toString();
					Type listType = new TypeToken<CommentaryContentEntity>() {
					}.getType();
					CommentaryContentEntity entity = new Gson().fromJson(contentsCell, listType);
					entity.content_id = contentId;

					// The content row is inserted before its profiles and channels, which copy
					// commentary_id from this parsed entity to link themselves to it.
					worker.insertContents(entity);

					// プロフィール
					if (cellContent.has("profiles") && !cellContent.isNull("profiles")) {
						JSONArray profiles = cellContent.getJSONArray("profiles");
						for(int j = 0 ; j < profiles.length(); j++) {
							//JSONオブジェクトと認識させる
							JSONObject cellProfile = profiles.getJSONObject(j);

							String profileCell = cellProfile.toString();
							Type profileListType = new TypeToken<CommentaryProfileEntity>() {
							}.getType();
							CommentaryProfileEntity profileEntity = new Gson().fromJson(profileCell, profileListType);
							// When a profile has setting, label, enable and priority are all
							// required inside it; getString, getBoolean and getInt throw when one
							// is missing.
							if(profiles.getJSONObject(j).has("setting")) {
								profileEntity.label = profiles.getJSONObject(j).getJSONObject("setting").getString("label");
								profileEntity.enable = profiles.getJSONObject(j).getJSONObject("setting").getBoolean("enable");
								profileEntity.priority = profiles.getJSONObject(j).getJSONObject("setting").getInt("priority");
							}
							profileEntity.commentary_id = entity.commentary_id;
							profileEntity.content_id = entity.content_id;

							worker.insertProfile(profileEntity);
						}
					}

					// チャンネルコンテンツ
					if (cellContent.has("channels") && !cellContent.isNull("channels")) {
						JSONArray channels = cellContent.getJSONArray("channels");
						for(int j = 0 ; j < channels.length(); j++) {
							//JSONオブジェクトと認識させる
							JSONObject cellChannel = channels.getJSONObject(j);

							String channelCell = cellChannel.toString();
							Type listChannelType = new TypeToken<CommentaryChannelContentEntity>() {
							}.getType();
							CommentaryChannelContentEntity channelEntity = new Gson().fromJson(channelCell, listChannelType);
							// Channels are linked only through commentary_id; this method assigns
							// them no content_id.
							channelEntity.commentary_id = entity.commentary_id;

							worker.insertChannel(channelEntity);
						}
					}

				}
			}

		}
	}
	/*
	 * NGワード
	 */
	private void NGWordJson(JSONArray jsonArray) throws JSONException {

		// Reads the whole ng_word array as a collection of strings. Each string becomes one
		// NGWordsEntity and is also written to the Android log at info level with the tag
		// NGWordJson.
		NGWordWorker worker = new NGWordWorker();

		Type listType = new TypeToken<Collection<String>>() {
		}.getType();

		Collection<String> ngWords = gson.fromJson(jsonArray.toString(), listType);

		for (String ngWord : ngWords) {
			worker.insertWord(new NGWordsEntity(ngWord));
			Log.i("NGWordJson", ngWord);
		}

	}
	/*
	 * ドキュメント
	 */
	private void DocumentJson(JSONArray jsonArray) {
		// Catches JSONException itself and declares none, so a malformed document entry ends
		// document processing without aborting the import. Widget and base are each written only
		// when present and non-null, and every document_contents cell gets the entry's content_id.
		DocumentWorker worker = new DocumentWorker();

		try {
			for (int count = 0; count < jsonArray.length(); count++) {
				//JSONオブジェクトと認識させる
				JSONObject JcontentsRoot = new JSONObject(jsonArray.getJSONObject(count).toString());

				int contentId = JcontentsRoot.getInt("content_id");

				if (JcontentsRoot.has("widget")&& !JcontentsRoot.isNull("widget")) {
					JSONObject jObject = JcontentsRoot.getJSONObject("widget");
					String contentsCell = jObject.toString();
					Type listType = new TypeToken<DocumentWidgetsEntity>() {
					}.getType();
					DocumentWidgetsEntity entity = gson.fromJson(contentsCell, listType);

					entity.content_id = contentId;

					worker.insertWidget(entity);
				}

				// ベース設定
				if (JcontentsRoot.has("base") && !JcontentsRoot.isNull("base")) {
					JSONObject baseJson = JcontentsRoot.getJSONObject("base");
					String contentsCell = baseJson.toString();
					Type listType = new TypeToken<DocumentBaseEntity>() {
					}.getType();

					DocumentBaseEntity entity = gson.fromJson(contentsCell, listType);
					entity.content_id = contentId;

					worker.insertBase(entity);
				}

				//ドキュメント詳細設定
				if (JcontentsRoot.has("document_contents")&& !JcontentsRoot.isNull("document_contents")) {
					JSONArray array = JcontentsRoot.getJSONArray("document_contents");
					for (int i = 0; i < array.length(); i++) {
						//JSONオブジェクトと認識させる
						JSONObject cellContent = array.getJSONObject(i);
						String contentsCell = cellContent.toString();
						// Each cell is parsed with a new default Gson, configured the same as the
						// shared field.
						DocumentContentsEntity entity = new Gson().fromJson(contentsCell, DocumentContentsEntity.class);
						entity.content_id = contentId;

						worker.insertContents(entity);
					}
				}
			}
			DebugLog.d(TAG,"DocumentJson Done  :" + String.valueOf(System.currentTimeMillis()));
		} catch (JSONException e) {
			// JSONArrayに渡す引数がJSON文字列ではない場合
			e.printStackTrace();
		}

	}
	/*
	 * タブの登録
	 */
	private void TabJson(JSONArray JcontentsRoot) throws JSONException {
		// Each tab entry's tab_contents array is stored whole as JSON text, with list_order set to
		// the entry's position; then each content is scanned for titles and icon URLs. Example:
		// the third tab entry gets list_order 2.
		DebugLog.d(TAG,"TabJsonStart:"+String.valueOf(System.currentTimeMillis()));
		for(int count = 0 ; count < JcontentsRoot.length(); count++) {
			JSONObject jTab = JcontentsRoot.getJSONObject(count);
			// tab_contents is required on every tab entry; getJSONArray throws without it.
			JSONArray jsonArray = jTab.getJSONArray("tab_contents");
			String contentsCell = jsonArray.toString();
			TabEntity entity = new TabEntity();
			entity.content_id = jTab.getInt("content_id");
			entity.content = contentsCell;
			entity.list_order = count;
			new TabWorker().insert(entity);

			//Tab information Insert
			for(int innercount = 0 ; innercount < jsonArray.length(); innercount++) {
				//JSONオブジェクトと認識させる
				JSONObject jTabContents = jsonArray.getJSONObject(innercount);
				// A tab content adds a title only when it has settings, content_id and a tab_name
				// key. A JSON null tab_name is stored as an empty title rather than skipped, and
				// digest_name is stored the same way as the widget title.
				if (jTabContents.has("settings")) {
					JSONObject jSetting = jTabContents.getJSONObject("settings");
					if (jTabContents.has("content_id")) {

						int content_id = jTabContents.getInt("content_id");

						if (jSetting.has("tab_name")) {
							String tabName = "";
							if (!jSetting.isNull("tab_name")) {
								tabName = jSetting.getString("tab_name");
							}
							contentInfoEntityCreator.addTitle(content_id, tabName);
						}

						// ウィジットコンテンツ
						if (jSetting.has("digest_name")) {

							String value = "";
							if (!jSetting.isNull("digest_name")) {
								value = jSetting.getString("digest_name");
							}
							contentInfoEntityCreator.addWidgetTitle(content_id, value);

						}
					}

					// タブアイコン画像
					if (jSetting.has("tab_icon_url")) {
						// The icon URL is collected whenever settings has tab_icon_url, even for
						// contents without a content_id.
						imageEntityCreator.addImageUrl(jSetting.getString("tab_icon_url"));
					}
				}

			}
		}

		DebugLog.d(TAG,"TabJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}
	/*
	 * メニューの登録
	 */
	private void MenuJson(JSONArray JcontentsRoot) throws JSONException {
		// Reads each menu entry's menu_contents twice. The list pass builds MenuListEntity rows
		// and the child_list pass builds MenuChildListEntity rows, each holding the item's raw
		// JSON and its index. Rows from all entries are written in at most two batch inserts after
		// the loop.
		DebugLog.d(TAG,"MenuJsonStart:"+String.valueOf(System.currentTimeMillis()));

		List<MenuListEntity> menuListEntityList = new ArrayList<>();
		List<MenuChildListEntity> menuChildListEntityList = new ArrayList<>();

		for(int count = 0 ; count < JcontentsRoot.length(); count++) {

			JSONObject jmenu = JcontentsRoot.getJSONObject(count);
			int contentId = jmenu.getInt("content_id");

			// List
			if (jmenu.has("menu_contents")) {
				JSONObject jMenuContents = jmenu.getJSONObject("menu_contents");

				if (jMenuContents.has("list")) {
					JSONArray jList = jMenuContents.getJSONArray("list");

					for(int countList = 0 ; countList < jList.length(); countList++) {
						JSONObject jsonObject = jList.getJSONObject(countList);

						MenuListEntity menuListEntity = new MenuListEntity();
						menuListEntity.content_id =  contentId;
						// list_order is the index inside this entry's list, so it restarts at 0
						// for each menu entry.
						menuListEntity.list_order = countList;
						menuListEntity.content = jsonObject.toString();
						menuListEntityList.add(menuListEntity);

						if (jsonObject.has("settings")) {
							JSONObject jSetting = jsonObject.getJSONObject("settings");
							if (jsonObject.has("content_id")) {

								int content_id = jsonObject.getInt("content_id");

								// As in TabJson, a JSON null title or digest_name is stored as an
								// empty string, and both are recorded only when the item also has
								// content_id.
								if (jSetting.has("title")) {
									String title = "";
									if (!jSetting.isNull("title")) {
										title = jSetting.getString("title");
									}

									contentInfoEntityCreator.addTitle(content_id, title);
								}

								// ウィジットコンテンツ
								if (jSetting.has("digest_name")) {

									String value = "";
									if (!jSetting.isNull("digest_name")) {
										value = jSetting.getString("digest_name");
									}
									contentInfoEntityCreator.addWidgetTitle(content_id, value);
								}
							}

							// メニューアイコン画像
							if (jSetting.has("menu_icon_url")) {
								imageEntityCreator.addImageUrl(jSetting.getString("menu_icon_url"));
							}

							//バナー画像URLアイテムのをDBに登録
							if (jsonObject.getString("code").equals("banner") && jSetting.has("items")) {
								// Banner items are read only when the item's code equals banner.
								// getString for code throws when an item with settings has no
								// code, which aborts the import. Each items element adds its
								// top_image_url when that key is present and not null.
								JSONArray bannerList = jSetting.getJSONArray("items");
								for(int j = 0 ; j < bannerList.length(); j++) {
									JSONObject jsonObject1 = bannerList.getJSONObject(j);
									if(jsonObject1.has("top_image_url") && !jsonObject1.isNull("top_image_url")) {
										imageEntityCreator.addImageUrl(jsonObject1.getString("top_image_url"));
									}
								}
							}
						}
					}
				}
			}

			// ChildList
			if (jmenu.has("menu_contents")) {
				JSONObject jMenuContents = jmenu.getJSONObject("menu_contents");

				if (jMenuContents.has("child_list")) {
					JSONArray jList = jMenuContents.getJSONArray("child_list");

					for(int countList = 0 ; countList < jList.length(); countList++) {
						JSONObject jsonObject = jList.getJSONObject(countList);

						MenuChildListEntity menuChildListEntity = new MenuChildListEntity();
						menuChildListEntity.content_id =  contentId;
						// parent_id is required on every child item; getInt throws without it.
						menuChildListEntity.parent_id = jsonObject.getInt("parent_id");
						menuChildListEntity.list_order = countList;
						menuChildListEntity.content = jsonObject.toString();
						menuChildListEntityList.add(menuChildListEntity);

						// Contents NAME ImageURLをresister
						if (jsonObject.has("settings")) {
							JSONObject setting = jsonObject.getJSONObject("settings");
							// Child items record only title. Unlike the list pass, they do not
							// record digest_name.
							if(setting.has("title") && jsonObject.has("content_id")) {
								String value = setting.getString("title");
								int content_id = jsonObject.getInt("content_id");
								contentInfoEntityCreator.addTitle(content_id, value);
							}
							// メニューアイコン画像
							if (setting.has("menu_icon_url")) {
								imageEntityCreator.addImageUrl(setting.getString("menu_icon_url"));
							}
							// バナー画像URL
							if (jsonObject.getString("code").equals("banner") && setting.has("items")) {
								JSONArray bannerList = setting.getJSONArray("items");
								for(int j = 0; j < bannerList.length(); j++) {
									JSONObject jsonObject1 = bannerList.getJSONObject(j);
									if(jsonObject1.has("top_image_url") && !jsonObject1.isNull("top_image_url")) {
										imageEntityCreator.addImageUrl(jsonObject1.getString("top_image_url"));
									}
								}
							}
						}
					}
				}
			}
		}
		MenuWorker menuWorker = new MenuWorker();
		// An empty collection skips its insert, so a menu section with no list or child_list items
		// writes no rows.
		if (menuListEntityList.size() > 0) {
			menuWorker.insertList(menuListEntityList.toArray(new MenuListEntity[0]));
		}
		if (menuChildListEntityList.size() > 0) {
			menuWorker.insertChildList(menuChildListEntityList.toArray(new MenuChildListEntity[0]));
		}
		DebugLog.d(TAG,"MenuJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * ダイジェストの登録
	 */
	private void DigestJson(JSONArray JcontentsRoot) throws JSONException {
		// Stores each entry's digest_contents array whole as JSON text. Entries without it are
		// skipped, and all rows go in one batch insert after the loop.
		DebugLog.d(TAG,"DigestJsonStart:"+String.valueOf(System.currentTimeMillis()));

		List<DigestEntity> list = new ArrayList<>();
		for(int count = 0 ; count < JcontentsRoot.length(); count++) {
			JSONObject jDigest = JcontentsRoot.getJSONObject(count);
			int contentId = jDigest.getInt("content_id");
			if (jDigest.has("digest_contents")) {
				JSONArray jsonArray = jDigest.getJSONArray("digest_contents");

				DigestEntity digestEntity = new DigestEntity();

				digestEntity.content_id = contentId;
				digestEntity.content = jsonArray.toString();

				list.add(digestEntity);
			}
		}
		if (list.size() > 0) {
			new DigestWorker().insert(list.toArray(new DigestEntity[0]));
		}
		DebugLog.d(TAG,"DigestJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}
	/*
	 * Boothの登録
	 */
	private void BoothJson(JSONArray JcontentsRoot) throws JSONException {
		// Per booth entry, base and search are stored as raw JSON text; widget, detail, option and
		// categories are parsed with Gson. Each booth_contents item becomes a BoothContentsEntity
		// plus link rows to categories, booth categories, divisions and schedules.
		DebugLog.d(TAG,"BoothJsonStart:"+String.valueOf(System.currentTimeMillis()));
		BoothWorker worker = new BoothWorker();
		for(int count = 0 ; count < JcontentsRoot.length(); count++) {

			// These five lists are rebuilt for every booth entry and flushed at the end of that
			// entry's iteration, so each entry causes at most five batch inserts.
			List<BoothContentsEntity> boothContentsEntityList = new ArrayList<>();
			List<CategoryRefEntity> categoryRefEntityList = new ArrayList<>();
			List<BoothCategoryRefEntity> boothCategoryRefEntityList = new ArrayList<>();
			List<DivisionRefEntity> divisionRefEntityList = new ArrayList<>();
			List<ScheduleBoothRefEntity> scheduleBoothRefEntityList = new ArrayList<>();

			//JSONオブジェクトと認識させる
			JSONObject JcontentsRoot2 = JcontentsRoot.getJSONObject(count);
			int contentId = JcontentsRoot2.getInt("content_id");

			// ベース設定
			if (JcontentsRoot2.has("base")) {
				JSONObject jBase = JcontentsRoot2.getJSONObject("base");
				BoothBaseEntity entity = new BoothBaseEntity();
				entity.content_id = contentId;
				entity.content = jBase.toString();
				worker.insertBase(entity);
			}

			// 検索ワード設定
			if (JcontentsRoot2.has("search")) {
				JSONObject jSearch = JcontentsRoot2.getJSONObject("search");
				BoothSearchEntity entity = new BoothSearchEntity();
				entity.content_id = contentId;
				entity.content = jSearch.toString();
				worker.insertSearch(entity);
			}

			// ウィジット設定
			if (JcontentsRoot2.has("widget")) {
				JSONObject jWidget = JcontentsRoot2.getJSONObject("widget");
				Type listType = new TypeToken<BoothWidgetEntity>() {
				}.getType();
				BoothWidgetEntity entity = gson.fromJson(jWidget.toString(), listType);
				entity.content_id = contentId;
				worker.insertWidget(entity);

				// カテゴリIDs
				if (jWidget.has("category_ids") && jWidget.get("category_ids") instanceof JSONArray) {
					// category_ids is used only when it is a JSON array; a null or scalar value
					// writes no widget-category rows. An empty array still calls
					// insertWidgetCategory with an empty array.
					JSONArray jCategoryIDs = jWidget.getJSONArray("category_ids");
					List<BoothWidgetCategoryEntity> list = new ArrayList<>();
					for (int i = 0; i < jCategoryIDs.length(); i++) {
						int categoryId = jCategoryIDs.getInt(i);
						BoothWidgetCategoryEntity widgetCategoryEntity = new BoothWidgetCategoryEntity();
						widgetCategoryEntity.content_id = contentId;
						widgetCategoryEntity.category_id = categoryId;
						list.add(widgetCategoryEntity);
					}
					worker.insertWidgetCategory(list.toArray(new BoothWidgetCategoryEntity[0]));
				}
			}

			// ブース詳細リンク設定
			if (JcontentsRoot2.has("detail")) {
				// Array
				JSONArray jDeteilsList = JcontentsRoot2.getJSONArray("detail");

				for(int countList = 0 ; countList < jDeteilsList.length(); countList++) {
					JSONObject cell = jDeteilsList.getJSONObject(countList);
					Type listType = new TypeToken<BoothDetailEntity>() {
					}.getType();
					BoothDetailEntity entity = gson.fromJson(cell.toString(), listType);
					entity.content_id = contentId;
					worker.insertDetail(entity);
				}
			}

			//ブースオプション設定
			if (JcontentsRoot2.has("option")) {
				JSONObject jOption = JcontentsRoot2.getJSONObject("option");
				Type listType = new TypeToken<BoothOptionEntity>() {
				}.getType();
				BoothOptionEntity entity = gson.fromJson(jOption.toString(), listType);
				entity.content_id = contentId;
				worker.insertOption(entity);
			}

			// カテゴリーマスタ登録
			if (JcontentsRoot2.has("categories")) {
				// Array
				JSONArray jcategoriesList = JcontentsRoot2.getJSONArray("categories");
				for(int countList = 0 ; countList < jcategoriesList.length(); countList++) {
					JSONObject cell = jcategoriesList.getJSONObject(countList);
					Type listType1 = new TypeToken<BoothCategoryEntity>() {
					}.getType();
					BoothCategoryEntity entity = gson.fromJson(cell.toString(), listType1);
					entity.content_id = contentId;
					worker.insertCategory(entity);
				}
			}

			// ブースコンテンツ登録
			if (JcontentsRoot2.has("booth_contents")) {
				// Array
				JSONArray jboothList = JcontentsRoot2.getJSONArray("booth_contents");
				for(int countList = 0 ; countList < jboothList.length(); countList++) {
					JSONObject boothContent = jboothList.getJSONObject(countList);

					// booth_id, output_html and items are required on every booth content; any
					// missing one throws. The items array is converted into one
					// BoothContentsItemModel whose fields fill the entity.
					int detailsId = boothContent.getInt("booth_id");
					String output_html = boothContent.getString("output_html");
					JSONArray items_Array = boothContent.getJSONArray("items");
					BoothContentsItemModel model = BoothContentsItemModel.fromJson(items_Array);

					BoothContentsEntity boothContentEntry = new BoothContentsEntity();
					boothContentEntry.content_id = contentId;
					boothContentEntry.booth_id = detailsId;
					boothContentEntry.title = model.title;
					boothContentEntry.title_kana = model.phonetic;
					boothContentEntry.keyword = model.keyword;
					boothContentEntry.output_html = output_html;
					boothContentEntry.visible_start_date = model.visibleStartDate;
					boothContentEntry.visible_end_date = model.visibleEndDate;
					boothContentEntry.image_url = model.imageUrl;
					boothContentEntry.pickup = model.pickup;
					boothContentEntry.pickup_priority = model.pickupPriority;
					boothContentEntry.visible_period = model.visiblePeriod;

					// updated_at is optional and converted with DateUtils.getTime; when absent,
					// the entity field keeps its default.
					if (boothContent.has("updated_at")) {
						String updatedAt = boothContent.getString("updated_at");
						boothContentEntry.updated_at = DateUtils.getTime(updatedAt);
					}

					boothContentsEntityList.add(boothContentEntry);

					if (model.categoryIds != null) {
						for (int categoryId : model.categoryIds) {
							CategoryRefEntity categoryRefEntity = new CategoryRefEntity();
							categoryRefEntity.content_id = contentId;
							// The booth id is stored in detail_id of CategoryRefEntity;
							// ScheduleJson stores schedule ids in the same field.
							categoryRefEntity.detail_id = detailsId;
							categoryRefEntity.category_id = categoryId;

							categoryRefEntityList.add(categoryRefEntity);
						}
					}

					if (model.boothCategoryIds != null) {
						for (int categoryId : model.boothCategoryIds) {
							BoothCategoryRefEntity boothCategoryRefEntity = new BoothCategoryRefEntity();
							boothCategoryRefEntity.content_id = contentId;
							boothCategoryRefEntity.booth_id = detailsId;
							boothCategoryRefEntity.booth_category_id = categoryId;

							boothCategoryRefEntityList.add(boothCategoryRefEntity);
						}
					}

					if (model.divisionIds != null) {
						for (int divisionId : model.divisionIds) {
							DivisionRefEntity divisionRefEntity = new DivisionRefEntity();
							divisionRefEntity.content_id = contentId;
							divisionRefEntity.detail_id = detailsId;
							divisionRefEntity.division_id = divisionId;

							divisionRefEntityList.add(divisionRefEntity);
						}
					}

					if (model.scheduleIds != null) {
						for (int scheduleId : model.scheduleIds) {
							ScheduleBoothRefEntity scheduleBoothRefEntity = new ScheduleBoothRefEntity();
							// Schedule links carry only booth_id and schedule_id, without a
							// content_id.
							scheduleBoothRefEntity.booth_id = detailsId;
							scheduleBoothRefEntity.schedule_id = scheduleId;

							scheduleBoothRefEntityList.add(scheduleBoothRefEntity);
						}
					}
				}
			}

			if (boothContentsEntityList.size() > 0) {
				worker.insertContents(boothContentsEntityList.toArray(new BoothContentsEntity[0]));
			}
			if (categoryRefEntityList.size() > 0) {
				new CategoryWorker().insertRef(categoryRefEntityList.toArray(new CategoryRefEntity[0]));
			}
			if (boothCategoryRefEntityList.size() > 0) {
				worker.insertCategoryRef(boothCategoryRefEntityList.toArray(new BoothCategoryRefEntity[0]));
			}
			if (divisionRefEntityList.size() > 0) {
				new DivisionWorker().insertRef(divisionRefEntityList.toArray(new DivisionRefEntity[0]));
			}
			if (scheduleBoothRefEntityList.size() > 0) {
				new ScheduleWorker().insertRef(scheduleBoothRefEntityList.toArray(new ScheduleBoothRefEntity[0]));
			}
		}

		DebugLog.d(TAG,"BoothJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}
	/*
	 * Scheduleの登録
	 */
	private void ScheduleJson(JSONArray JcontentsRoot) throws JSONException {
		// Follows the same structure as BoothJson. base and search are stored as raw JSON text,
		// the widget and its category ids are parsed, and each schedule_contents item becomes a
		// ScheduleContentsEntity plus category and division link rows, flushed per entry.
		DebugLog.d(TAG,"ScheduleJsonStart:"+String.valueOf(System.currentTimeMillis()));

		ScheduleWorker worker = new ScheduleWorker();

		for(int count = 0 ; count < JcontentsRoot.length(); count++) {

			List<ScheduleContentsEntity> contentsEntityList = new ArrayList<>();
			List<CategoryRefEntity> categoryRefEntityList = new ArrayList<>();
			List<DivisionRefEntity> divisionRefEntityList = new ArrayList<>();


			//JSONオブジェクトと認識させる
			JSONObject JcontentsRoot2 = JcontentsRoot.getJSONObject(count);
			int contentId = JcontentsRoot2.getInt("content_id");
			// ベース設定
			if (JcontentsRoot2.has("base")) {
				JSONObject jBase = JcontentsRoot2.getJSONObject("base");
				ScheduleBaseEntity entity = new ScheduleBaseEntity();
				entity.content_id = contentId;
				entity.content = jBase.toString();
				worker.insertBase(entity);
			}

			// 検索ワード設定
			if (JcontentsRoot2.has("search")) {
				JSONObject jSearch = JcontentsRoot2.getJSONObject("search");
				ScheduleSearchEntity entity = new ScheduleSearchEntity();
				entity.content_id = contentId;
				entity.content = jSearch.toString();
				worker.insertSearch(entity);
			}

			// ウィジット設定
			if (JcontentsRoot2.has("widget")) {
				JSONObject jWidget = JcontentsRoot2.getJSONObject("widget");
				Type listType = new TypeToken<ScheduleWidgetEntity>() {
				}.getType();
				ScheduleWidgetEntity entity = gson.fromJson(jWidget.toString(), listType);
				entity.content_id = contentId;

				worker.insertWidget(entity);

				// カテゴリIDs
				if (jWidget.has("category_ids") && jWidget.get("category_ids") instanceof JSONArray) {
					JSONArray jCategoryIDs = jWidget.getJSONArray("category_ids");
					List<ScheduleWidgetCategoryEntity> list = new ArrayList<>();
					for (int i = 0; i < jCategoryIDs.length(); i++) {
						int categoryId = jCategoryIDs.getInt(i);
						ScheduleWidgetCategoryEntity widgetCategoryEntity = new ScheduleWidgetCategoryEntity();
						widgetCategoryEntity.content_id = contentId;
						widgetCategoryEntity.category_id = categoryId;
						list.add(widgetCategoryEntity);
					}
					worker.insertWidgetCategory(list.toArray(new ScheduleWidgetCategoryEntity[0]));
				}
			}

			if (JcontentsRoot2.has("schedule_contents")) {
				//Array
				JSONArray jSquduleList = JcontentsRoot2.getJSONArray("schedule_contents");
				for(int countList = 0 ; countList < jSquduleList.length(); countList++) {
					JSONObject scheduleContent = jSquduleList.getJSONObject(countList);
					// schedule_id, output_html and items are required on each schedule content;
					// any missing one throws.
					int scheduleId = scheduleContent.getInt("schedule_id");
					String outputHtml = scheduleContent.getString("output_html");
					JSONArray itemArray = scheduleContent.getJSONArray("items");
					ScheduleContentsItemModel model = ScheduleContentsItemModel.fromJson(itemArray);

					ScheduleContentsEntity contentsEntity = new ScheduleContentsEntity();
					contentsEntity.content_id = contentId;
					contentsEntity.schedule_id = scheduleId;
					contentsEntity.title = model.title;
					contentsEntity.title_kana = model.phonetic;
					contentsEntity.keyword = model.keyword;
					contentsEntity.start_date = model.startDate;
					contentsEntity.end_date = model.endDate;
					contentsEntity.visible_start_date = model.visibleStartDate;
					contentsEntity.visible_end_date = model.visibleEndDate;
					contentsEntity.output_html = outputHtml;
					contentsEntity.image_url = model.imageUrl;
					contentsEntity.pickup = model.pickup;
					contentsEntity.pickup_priority = model.pickupPriority;

					if (scheduleContent.has("updated_at")) {
						String updatedAt = scheduleContent.getString("updated_at");
						contentsEntity.updated_at = DateUtils.getTime(updatedAt);
					}

					// Only the first place id is kept, and -1 marks a schedule with none. Example:
					// placeIds [12, 15] gives place_id 12, while a null or empty array gives -1.
					if (model.placeIds != null && 0 < model.placeIds.length) {
						contentsEntity.place_id = model.placeIds[0];
					}
					else {
						contentsEntity.place_id = -1;
					}

					contentsEntityList.add(contentsEntity);

					if (model.categoryIds != null) {
						for (int categoryId : model.categoryIds) {
							CategoryRefEntity categoryRefEntity = new CategoryRefEntity();
							categoryRefEntity.content_id = contentId;
							// The schedule id goes into detail_id of the category and division
							// links, the same field that BoothJson fills with booth ids.
							categoryRefEntity.detail_id = scheduleId;
							categoryRefEntity.category_id = categoryId;

							categoryRefEntityList.add(categoryRefEntity);
						}
					}

					if (model.divisionIds != null) {
						for (int divisionId : model.divisionIds) {
							DivisionRefEntity divisionRefEntity = new DivisionRefEntity();
							divisionRefEntity.content_id = contentId;
							divisionRefEntity.detail_id = scheduleId;
							divisionRefEntity.division_id = divisionId;

							divisionRefEntityList.add(divisionRefEntity);
						}
					}
				}
			}

			if (contentsEntityList.size() > 0) {
				worker.insertContents(contentsEntityList.toArray(new ScheduleContentsEntity[0]));
			}
			if (categoryRefEntityList.size() > 0) {
				new CategoryWorker().insertRef(categoryRefEntityList.toArray(new CategoryRefEntity[0]));
			}
			if (divisionRefEntityList.size() > 0) {
				new DivisionWorker().insertRef(divisionRefEntityList.toArray(new DivisionRefEntity[0]));
			}
		}

		DebugLog.d(TAG,"ScheduleJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * Linkの登録
	 */
	private void LinkJson(JSONArray JcontentsRoot) throws JSONException {
		// content_id is written into each link JSON object before Gson parses the array, so the
		// entities receive it through parsing. This changes the payload object itself, since the
		// array is not copied.
		DebugLog.d(TAG,"LinkJsonStart:"+String.valueOf(System.currentTimeMillis()));
		Type linkListType = new TypeToken<ArrayList<LinkEntity>>() {}.getType();
		for(int count = 0 ; count < JcontentsRoot.length(); count++) {
			JSONObject jLink = JcontentsRoot.getJSONObject(count);
			int contentId = jLink.getInt("content_id");
			// link_contents is required on every entry, and each of its elements must be an
			// object.
			JSONArray array = jLink.getJSONArray("link_contents");
			// 各リンクにcontent_idを付与
			for (int i = 0; i < array.length(); i++) {
				array.getJSONObject(i).put("content_id", contentId);
			}

			List<LinkEntity> linkEntities = gson.fromJson(array.toString(), linkListType);

			insertLink(linkEntities.toArray(new LinkEntity[0]));
		}

		DebugLog.d(TAG,"LinkJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}


	/*
	 * アンケートの登録
	 */
	private void QuestionnaireJson(JSONArray JcontentsRoot) throws JSONException {
		// Parses the whole questionnaire array into entities first, then walks it by index
		// alongside the JSON array to add content_id, the optional widget and the raw
		// questionnaire_contents text. The indexes line up because both views come from the same
		// array.
		DebugLog.d(TAG,"QuestionnaireJsonStart:"+String.valueOf(System.currentTimeMillis()));
		Type questionnaireListType = new TypeToken<ArrayList<QuestionnaireEntity>>() {
		}.getType();
		List<QuestionnaireEntity> list = gson.fromJson(JcontentsRoot.toString(), questionnaireListType);
		QuestionnaireWorker worker = new QuestionnaireWorker();

		for(int count = 0 ; count < list.size(); count ++) {
			QuestionnaireEntity entry = list.get(count);
			int contentId = JcontentsRoot.getJSONObject(count).getInt("content_id");

			if (JcontentsRoot.getJSONObject(count).has("widget")) {
				JSONObject jWidget = JcontentsRoot.getJSONObject(count).getJSONObject("widget");
				Type listType = new TypeToken<QuestionnaireWidgetEntity>(){}.getType();
				QuestionnaireWidgetEntity entity = gson.fromJson(jWidget.toString(), listType);
				entity.content_id = contentId;
				worker.insertWidget(entity);
			}

			// questionnaire_contents is required on every entry; getJSONArray throws without it.
			JSONArray array = JcontentsRoot.getJSONObject(count).getJSONArray("questionnaire_contents");
			entry.content_id = contentId;
			entry.contents = array.toString();
			// The stored contents text is parsed back into QuestionnaireModel.Contents here only
			// to find the top image file, end image and reward image file URLs.
			List<QuestionnaireModel.Contents> questionContentsList = new QuestionnaireWorker().deserializeContents(entry.contents);

			//ImageURLresister
			for(QuestionnaireModel.Contents questionnaireContents : questionContentsList) {
				// Each contents element needs a base object, because both the top_image and
				// end_image checks read through it.
				if(questionnaireContents.base.top_image != null) {
					if(questionnaireContents.base.top_image.file != null){
						//画像をimage tableに登録
						imageEntityCreator.addImageUrl(questionnaireContents.base.top_image.file);
					}
				}
				if(questionnaireContents.base.end_image != null){
					imageEntityCreator.addImageUrl(questionnaireContents.base.end_image);
				}
				if(questionnaireContents.reward != null){
					if(questionnaireContents.reward.image != null){
						if(questionnaireContents.reward.image.file != null){
							//画像をimage tableに登録
							imageEntityCreator.addImageUrl(questionnaireContents.reward.image.file);
						}
					}
				}
			}

			//Quest insert
			insertQuestionnaire(entry);
		}
		DebugLog.d(TAG,"QuestionnaireJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * 一般Webの登録
	 */
	private void GeneralWebJson(JSONArray JcontentsRoot) throws JSONException {
		// content_id is put into the first general_web_contents element before parsing. Any
		// further elements are ignored, an empty array yields no row, and all rows go in one batch
		// after the loop.
		DebugLog.d(TAG,"GeneralWebJsonStart:"+String.valueOf(System.currentTimeMillis()));
		Type generalWebType = new TypeToken<GeneralWebEntity>() {}.getType();

		List<GeneralWebEntity> list = new ArrayList<>();
		for(int count = 0 ; count < JcontentsRoot.length(); count++) {
			int contentId = JcontentsRoot.getJSONObject(count).getInt("content_id");
			JSONObject jGeneral = JcontentsRoot.getJSONObject(count);
			if (jGeneral != null && jGeneral.has("general_web_contents")) {
				JSONArray jsonArray = jGeneral.getJSONArray("general_web_contents");
				if (jsonArray.length() > 0) {
					// 一般Contentは1つのみ
					JSONObject jo = jsonArray.getJSONObject(0);
					jo.put("content_id", contentId);
					GeneralWebEntity entity = gson.fromJson(jo.toString(), generalWebType);
					list.add(entity);
				}
			}
		}
		if (list.size() > 0) {
			insertGeneralWeb(list.toArray(new GeneralWebEntity[0]));
		}
		DebugLog.d(TAG,"GeneralWebJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * 　DivisionJsonを登録
	 */
	private void DivisionJson(JSONArray JcontentsRoot) throws JSONException {
		// Each division_contents array is parsed and inserted as is, without any content_id
		// assigned by this method. Entries without the key are skipped.
		DebugLog.d(TAG,"DivisionJsonStart:"+String.valueOf(System.currentTimeMillis()));

		for(int count = 0 ; count < JcontentsRoot.length(); count++) {
			JSONObject jDivision= JcontentsRoot.getJSONObject(count);
			if (jDivision != null && jDivision.has("division_contents")) {
				JSONArray jsonArray = jDivision.getJSONArray("division_contents");
				Type divisionListType = new TypeToken<ArrayList<DivisionEntity>>() {
				}.getType();
				List<DivisionEntity> entity = gson.fromJson(jsonArray.toString(), divisionListType);
				insertDivision(entity.toArray(new DivisionEntity[0]));
			}
		}
		DebugLog.d(TAG,"DivisionJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}


	/*
	 * 　CategoryJsonを登録
	 */
	private void CategoryJson(JSONArray JcontentsRoot) throws JSONException {
		// Same pattern as DivisionJson: category_contents is inserted as parsed, one batch per
		// entry, with no content_id assigned here.
		DebugLog.d(TAG,"CategoryJsonStart:"+String.valueOf(System.currentTimeMillis()));
		for(int count = 0 ; count < JcontentsRoot.length(); count++) {
			JSONObject jCategory= JcontentsRoot.getJSONObject(count);
			if (jCategory != null && jCategory.has("category_contents")) {
				JSONArray jsonArray = jCategory.getJSONArray("category_contents");
				Type categoryListType = new TypeToken<ArrayList<CategoryEntity>>() {
				}.getType();
				List<CategoryEntity> list = gson.fromJson(jsonArray.toString(), categoryListType);
				CategoryWorker worker = new CategoryWorker();
				worker.insert(list.toArray(new CategoryEntity[0]));
			}
		}
		DebugLog.d(TAG,"CategoryJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * 　PlaceJsonを登録
	 */
	private void PlaceJson(JSONArray JcontentsRoot) throws JSONException {
		// Unlike divisions and categories, place rows get the entry's content_id after parsing and
		// before the batch insert.
		DebugLog.d(TAG,"PlaceJsonStart:"+String.valueOf(System.currentTimeMillis()));
		for(int count = 0 ; count < JcontentsRoot.length(); count++) {
			JSONObject jPlace= JcontentsRoot.getJSONObject(count);
			int contentId = JcontentsRoot.getJSONObject(count).getInt("content_id");

			if (jPlace != null && jPlace.has("place_contents")) {
				JSONArray jsonArray = jPlace.getJSONArray("place_contents");
				Type placeListType = new TypeToken<ArrayList<PlaceEntity>>() {
				}.getType();
				List<PlaceEntity> list = gson.fromJson(jsonArray.toString(), placeListType);
				for (PlaceEntity entity : list) {
					entity.content_id = contentId;
				}
				PlaceWorker worker = new PlaceWorker();
				worker.insert(list.toArray(new PlaceEntity[0]));
			}
		}
		DebugLog.d(TAG,"PlaceJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * SNSの登録
	 */
	private void SnsJson(JSONArray JcontentsRoot) throws JSONException {
		// Each entity gets the fixed title SNS, its content_id and its sns_contents array as raw
		// JSON text, then the optional widget. A content-module row with module id 16 follows,
		// which insertContentModules adds only when that content has no module row yet.
		DebugLog.d(TAG,"SnsJsonStart:"+String.valueOf(System.currentTimeMillis()));

		Type snsListType = new TypeToken<ArrayList<SnsEntity>>() {
		}.getType();

		List<SnsEntity> list = gson.fromJson(JcontentsRoot.toString(), snsListType);
		SnsWorker worker = new SnsWorker();

		for(int count = 0 ; count < list.size(); count ++) {
			SnsEntity entry = list.get(count);
			int contentId = JcontentsRoot.getJSONObject(count).getInt("content_id");
			// sns_contents is required on every entry; the index walk relies on the JSON array and
			// the parsed list having the same length.
			JSONArray array = JcontentsRoot.getJSONObject(count).getJSONArray("sns_contents");
			entry.title = "SNS";
			entry.content_id = contentId;
			entry.contents = array.toString();
			//Sns insert
			insertSns(entry);

			// タイルウィジェット
			if (JcontentsRoot.getJSONObject(count).has("widget")) {
				JSONObject jWidget = JcontentsRoot.getJSONObject(count).getJSONObject("widget");
				Type listType = new TypeToken<SnsWidgetEntity>(){}.getType();
				SnsWidgetEntity entity = gson.fromJson(jWidget.toString(), listType);
				entity.content_id = contentId;
				worker.insertWidget(entity);
			}
			insertContentModules(contentId, 16);
		}
		DebugLog.d(TAG,"SnsJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}
	/*
	 * AdsJson
	 */
	private void AdsJson(JSONArray JcontentsRoot) throws JSONException {
		// Each entity gets a fixed title literal and its advertisement_contents as raw JSON text.
		// content_id is not assigned here, so it is whatever Gson read from the element itself.
		DebugLog.d(TAG,"AdsJsonStart:"+String.valueOf(System.currentTimeMillis()));

		Type advertiseListType = new TypeToken<ArrayList<AdvertiseEntity>>() {}.getType();
		List<AdvertiseEntity> list = gson.fromJson(JcontentsRoot.toString(), advertiseListType);

		for(int count = 0 ; count < list.size(); count ++) {
			AdvertiseEntity entry = list.get(count);
			JSONArray array = JcontentsRoot.getJSONObject(count).getJSONArray("advertisement_contents");
			entry.title = "広告";
			entry.contents = array.toString();

			//広告ベース設定
			if (JcontentsRoot.getJSONObject(count).has("base")) {
				if (JcontentsRoot.getJSONObject(count).getJSONObject("base").has("enable")) {
					entry.enable =JcontentsRoot.getJSONObject(count).getJSONObject("base").getBoolean("enable");
				} else {
					entry.enable = true;
				}
				if (JcontentsRoot.getJSONObject(count).getJSONObject("base").has("display_seconds")){
					entry.display_seconds = JcontentsRoot.getJSONObject(count).getJSONObject("base").getInt("display_seconds");
				} else {
					entry.display_seconds = 10;
				}
			} else {
				entry.enable = true;
				entry.display_seconds = 10;
			}

			//画像をimage tableに登録
			List<AdvertiseModel.Contents> contentsList = new AdvertiseWorker().deserializeContents(entry.contents);

			// The contents text is parsed back only to collect each advertisement image; every
			// contents element must carry an items object.
			for(AdvertiseModel.Contents advertisement_contents : contentsList) {
				imageEntityCreator.addImageUrl(advertisement_contents.items.image);
			}
			//Advertise insert
			insertAdvertise(entry);
		}
		DebugLog.d(TAG,"AdsJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}
	/*
	 * ThemeColorJson
	 */
	private void ThemeColorJson(JSONObject JcontentsRoot) throws JSONException {
		// Stores the items object of theme_color as raw JSON text in one ThemeColorEntity; without
		// items nothing is written.
		DebugLog.d(TAG,"ThemeColorJsonStart:"+String.valueOf(System.currentTimeMillis()));

		if(JcontentsRoot.has("items")) {
			JSONObject items = JcontentsRoot.getJSONObject("items");
			// データ挿入
			ThemeColorEntity entity = new ThemeColorEntity();
			entity.items = items.toString();
			new ThemeColorWorker().insert(entity);
		}
		DebugLog.d(TAG,"ThemeColorJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * StaffAnnouncementJson
	 */
	private void StaffAnnouncementJson(JSONArray JcontentsRoot) throws JSONException {
		// content_id is put into each content JSON object before Gson parses the array, changing
		// the payload, and icon_url values are collected along the way. A module row with id 34 is
		// requested before the announcements are inserted.
		DebugLog.d(TAG,"StaffAnnouncementJsonStart:"+String.valueOf(System.currentTimeMillis()));
		Type staffAnnouncementListType = new TypeToken<ArrayList<StaffAnnouncementEntity>>() {}.getType();
		for(int count = 0 ; count < JcontentsRoot.length(); count++) {

			JSONObject jJCR = JcontentsRoot.getJSONObject(count);

			int contentsId = jJCR.getInt("content_id");
			JSONArray contentArray = jJCR.getJSONArray("staff_announcement_contents");

			for (int i = 0; i < contentArray.length(); i++) {
				JSONObject json = contentArray.getJSONObject(i);

				json.put("content_id", contentsId);

				// アイコン画像をimage tableに登録
				if (json.has("items")) {
					JSONObject items = json.getJSONObject("items");
					// icon_url is collected only when items is present and has the key; a JSON
					// null value is not filtered out here.
					if(items.has("icon_url")){
						String iconUrl = items.getString("icon_url");
						imageEntityCreator.addImageUrl(iconUrl);
					}
				}

			}
			List<StaffAnnouncementEntity> list = gson.fromJson(contentArray.toString(), staffAnnouncementListType);
			insertContentModules(contentsId, 34);
			insertStaffAnnouncement(list.toArray(new StaffAnnouncementEntity[0]));
		}
		DebugLog.d(TAG,"StaffAnnouncementJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * CouponJsonを登録
	 */
	private void CouponJson(JSONArray JcontentsRoot) throws JSONException {
		// For each coupon entry, writes the optional widget, fills in missing priority and
		// visible_period values directly in the JSON, then parses and inserts all coupons of that
		// entry in one batch. content_id is put into each coupon object, changing the payload.
		DebugLog.d(TAG,"CouponJsonStart:"+String.valueOf(System.currentTimeMillis()));
		Type couponListType = new TypeToken<ArrayList<CouponEntity>>() {
		}.getType();
		CouponWorker worker = new CouponWorker();
		for(int count = 0 ; count < JcontentsRoot.length(); count ++) {
			JSONObject jCoupon = JcontentsRoot.getJSONObject(count);
			int contentId = jCoupon.getInt("content_id");

			if (JcontentsRoot.getJSONObject(count).has("widget")) {
				JSONObject jWidget = JcontentsRoot.getJSONObject(count).getJSONObject("widget");
				Type listType = new TypeToken<CouponWidgetEntity>(){}.getType();
				CouponWidgetEntity entity = gson.fromJson(jWidget.toString(), listType);
				entity.content_id = contentId;
				worker.insertWidget(entity);
			}

			JSONArray jsonArray =jCoupon.getJSONArray("coupon_contents");

			// maxPriority starts at 0 and tracks the largest set priority. Example: priorities 3,
			// 7, an empty string and a missing one give 7, and both unset coupons then become 8.
			// If every set priority is negative or none is set, unset coupons receive 1.
			long maxPriority = 0;
			for (int i = 0; i < jsonArray.length() ; i++) {
				JSONObject json = jsonArray.getJSONObject(i);
				json.put("content_id", contentId);
				if(json.has("items")) {
					JSONObject items = json.getJSONObject("items");
					// after image
					if (items.has("after_use_image")) {
						// Before and after use image URLs are collected whenever the keys exist,
						// before the priority checks run.
						String imageUrl = items.getString("after_use_image");
						imageEntityCreator.addImageUrl(imageUrl);
					}
					// before image
					if (items.has("before_use_image")) {
						String imageUrl = items.getString("before_use_image");
						imageEntityCreator.addImageUrl(imageUrl);
					}

					if (!items.has("priority")) {
						continue;
					}
					if (items.isNull("priority")) {
						continue;
					}
					// getString returns a numeric priority as text, so this check only skips an
					// empty string. Text that is not a number makes getLong throw.
					if (items.getString("priority").isEmpty()) {
						continue;
					}
					long priority = items.getLong("priority");
					if (priority > maxPriority) {
						maxPriority = priority;
					}
				}
			}
			// 優先度未設定のクーポンは最大値+1を設定
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json = jsonArray.getJSONObject(i);
				if (json.has("items")) {
					JSONObject items = json.getJSONObject("items");
					// Unset priorities share the same value, so two unset coupons in one entry
					// both get maxPriority plus one.
					if (!items.has("priority") || items.isNull("priority") ||
							items.getString("priority").isEmpty()) {
						items.put("priority", maxPriority + 1);
					}

					// visible_period defaults to true when missing; an explicit false is kept.
					if (!items.has("visible_period")) {
						items.put("visible_period", true);
					}
				}
			}

			List<CouponEntity> couponEntities = gson.fromJson(jsonArray.toString(), couponListType);

			insertCoupon(couponEntities.toArray(new CouponEntity[0]));

		}
		DebugLog.d(TAG,"CouponJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}
	/*
	 * MapLinkJsonを登録
	 */
	private void MapLinkJson(JSONArray JcontentsRoot) throws JSONException {
		// content_id is put into each map_link_contents element, and map_link_id is copied into
		// map_link_contents_id, before Gson parsing. Both changes apply to the payload itself, and
		// map_link_id is required because getInt throws without it.
		DebugLog.d(TAG,"MapLinkJsonStart:"+String.valueOf(System.currentTimeMillis()));

		// ブース/スケジュールと会場選択のリレーション用のデータ
		List<DivisionRefEntity> divisionRefEntityList = new ArrayList<>();

		Type listType = new TypeToken<ArrayList<MapLinkContentsEntity>>() {}.getType();

		for (int count = 0; count < JcontentsRoot.length(); count++) {
			JSONObject jJCR = JcontentsRoot.getJSONObject(count);

			int contentId = jJCR.getInt("content_id");
			if (jJCR.has("base")) {
				// base is optional and stored as raw JSON text in a MapLinkBaseEntity.
				JSONObject base = jJCR.getJSONObject("base");
				MapLinkBaseEntity baseEntity = new MapLinkBaseEntity();
				baseEntity.content_id = contentId;
				baseEntity.content = base.toString();
				insertMapLinkBase(baseEntity);
			}

			// map_link_contents is required on every entry; getJSONArray throws without it.
			JSONArray contentArray = jJCR.getJSONArray("map_link_contents");
			for (int i = 0; i < contentArray.length(); i++) {
				JSONObject json = contentArray.getJSONObject(i);

				json.put("content_id", contentId);
				json.put("map_link_contents_id", json.getInt("map_link_id"));

				if (json.has("items")) {
					JSONObject items = json.getJSONObject("items");
					if (items.has("division_ids") && json.has("map_link_id")) {
						JSONArray array = items.getJSONArray("division_ids");
						for (int j = 0; j < array.length(); j++) {
							DivisionRefEntity divisionRefEntity = new DivisionRefEntity();
							divisionRefEntity.content_id = contentId;
							// The map link id is stored in detail_id, the same field that booth
							// and schedule division links use for their own ids.
							divisionRefEntity.detail_id = json.getInt("map_link_id");
							divisionRefEntity.division_id = array.getInt(j);

							divisionRefEntityList.add(divisionRefEntity);
						}
					}
				}
			}

			List<MapLinkContentsEntity> list = gson.fromJson(contentArray.toString(), listType);
			insertMapLinkContents(list.toArray(new MapLinkContentsEntity[0]));
		}

		if (divisionRefEntityList.size() > 0) {
			insertDivisionRef(divisionRefEntityList.toArray(new DivisionRefEntity[0]));
        }

		DebugLog.d(TAG,"MapLinkJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * FavoriteContentsJsonを登録
	 */
	private void FavoriteContentsJson(JSONArray JcontentsRoot) throws JSONException {
		// favorite_id is copied to favorite_contents_id and the outer content_id is put into each
		// element before Gson parses the array, changing the payload.
		DebugLog.d(TAG,"FavoriteContentsJsonStart:"+String.valueOf(System.currentTimeMillis()));
		Type listType = new TypeToken<ArrayList<FavoriteContentsEntity>>() {}.getType();
		for(int count = 0 ; count < JcontentsRoot.length(); count++) {
			JSONObject jJCR = JcontentsRoot.getJSONObject(count);
			int contentId = jJCR.getInt("content_id");
			JSONArray array = jJCR.getJSONArray("favorite_contents");
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				json.put("content_id", contentId);
				json.put("favorite_contents_id", json.getInt("favorite_id"));
				if(json.has("items")) {
					JSONObject items = json.getJSONObject("items");
					// 遷移先コンテントID
					items.put("target_content_id", items.get("content_id"));
					json.put("items", items);
				}
			}

			List<FavoriteContentsEntity> list = gson.fromJson(array.toString(), listType);
			insertFavoriteContents(list.toArray(new FavoriteContentsEntity[0]));
		}
		DebugLog.d(TAG,"FavoriteContentsJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * NumberedTicketJsonを登録
	 */
	private void NumberedTicketJson(JSONArray JcontentsRoot) throws JSONException {
		// Only the url inside numbered_ticket_contents is stored, one row per entry that has it;
		// entries without the object or the url write nothing.
		DebugLog.d(TAG,"NumberedTicketJsonStart:"+String.valueOf(System.currentTimeMillis()));
		for(int count = 0 ; count < JcontentsRoot.length(); count++) {
			JSONObject jJCR = JcontentsRoot.getJSONObject(count);

			int contentId = jJCR.getInt("content_id");

			if (jJCR.has("numbered_ticket_contents")) {
				JSONObject jNumberedTicket = jJCR.getJSONObject("numbered_ticket_contents");
				if (jNumberedTicket.has("url")) {
					String url = jNumberedTicket.getString("url");
					NumberedTicketEntity entity = new NumberedTicketEntity();
					NumberedTicketWorker ntWorker = new NumberedTicketWorker();
					entity.content_id = contentId;
					entity.url = url;
					ntWorker.insert(entity);
				}
			}
		}
		DebugLog.d(TAG,"NumberedTicketJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * QuatarenPushを登録
	 */
	private void QuatarenPush(JSONArray JcontentsRoot) throws JSONException {
		// base must be a JSON object; a null or a value of another type is skipped. A row is
		// written only when android_app_id is present and non-empty.
		DebugLog.d(TAG,"QuatarenPushStart:"+String.valueOf(System.currentTimeMillis()));
		for(int count = 0 ; count < JcontentsRoot.length(); count++) {
			JSONObject jJCR = JcontentsRoot.getJSONObject(count);

			int contentId = jJCR.getInt("content_id");
			if (jJCR.has("base") && ((jJCR.get("base") instanceof JSONObject))) {
				JSONObject jBase = jJCR.getJSONObject("base");
				if (jBase.has("android_app_id")) {
					String appId = jBase.getString("android_app_id");
					if (appId != null && appId.isEmpty() == false) {
						QuatarenPushEntity entity = new QuatarenPushEntity();
						QuatarenPushWorker worker = new QuatarenPushWorker();
						entity.content_id = contentId;
						entity.app_id = appId;
						worker.insert(entity);
					}
				}
			}
		}
		DebugLog.d(TAG,"QuatarenPushEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * Beacappを登録
	 */
	private void Galdelia(JSONArray JcontentsRoot) throws JSONException {
		// Both activation_key and secret_key must be present and non-empty for a row to be
		// written. optString with an empty default turns a JSON null into an empty string here, so
		// that case is skipped too.
		DebugLog.d(TAG,"GaldeliaStart:"+String.valueOf(System.currentTimeMillis()));
		for(int count = 0 ; count < JcontentsRoot.length(); count++) {
			JSONObject jJCR = JcontentsRoot.getJSONObject(count);

			int contentId = jJCR.getInt("content_id");
			if (jJCR.has("base") && ((jJCR.get("base") instanceof JSONObject))) {
				JSONObject jBase = jJCR.getJSONObject("base");
				// activation_key, secret_keyが存在すれば更新
				if (jBase.has("activation_key") && jBase.has("secret_key")) {
					String activation_key = jBase.optString("activation_key", "");
					String secret_key = jBase.optString("secret_key", "");
					if (activation_key.isEmpty() == false
							&& secret_key.isEmpty() == false) {
						GaldeliaEntity entity = new GaldeliaEntity();
						GaldeliaWorker worker = new GaldeliaWorker();
						entity.content_id = contentId;
						entity.activation_key = activation_key;
						entity.secret_key = secret_key;
						worker.insert(entity);
					}
				}
			}
		}
		DebugLog.d(TAG,"GaldeliaEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * レポートRSS
	 */
	private void ReportRssJson(JSONArray JcontentsRoot) throws JSONException {
		// Writes one ReportRssEntity per entry. The url is reassigned for every element that has
		// items, so the stored url comes from the last such element, and an empty string is stored
		// when that element's url is missing or null.
		DebugLog.d(TAG,"ReportRssJsonStart:"+String.valueOf(System.currentTimeMillis()));

		// The entities are built by hand and no Gson parsing is done in this method.
		Type listType = new TypeToken<ArrayList<ReportRssEntity>>() {}.getType();

		for (int count = 0; count < JcontentsRoot.length(); count++) {
			ReportRssEntity reportRssEntity = new ReportRssEntity();
			JSONObject jJCR = JcontentsRoot.getJSONObject(count);

			int contentId = jJCR.getInt("content_id");

			reportRssEntity.content_id = contentId;
			JSONArray contentArray = jJCR.getJSONArray("report_rss_contents");
			for (int i = 0; i < contentArray.length(); i++) {
				JSONObject json = contentArray.getJSONObject(i);

				if (json.has("items")) {
					JSONObject items = json.getJSONObject("items");
					if (items.has("url") && !items.isNull("url")) {
						String url = items.getString("url");
						reportRssEntity.url = url;
					}
					else {
						reportRssEntity.url = "";
					}
				}
			}
			insertReportRss(reportRssEntity);
		}
		DebugLog.d(TAG,"ReportRssJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/**
	 * Registers BooleanDeserializer for primitive boolean fields. LiveMapFloorGson below is
	 * configured identically; spots and floors use these, and the other live map sections use the
	 * plain gson.
	 */
	private Gson LiveMapSpotGson() {
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
		return builder.create();
	}
	private Gson LiveMapFloorGson() {
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
		return builder.create();
	}

	/*
	 * LiveMap
	 */
	private void LiveMapJson(JSONArray JcontentsRoot) throws JSONException {
		// For each live_map entry, writes the widget, base, drawer layout, venues, floors, spots,
		// purposes and guides. Each section is skipped when missing or JSON null, and each is
		// tagged with the entry's content_id.
		DebugLog.d(TAG,"LiveMapJson:"+String.valueOf(System.currentTimeMillis()));

		LiveMapWorker worker = new LiveMapWorker();
		Gson liveMapSpotGson = LiveMapSpotGson();
		Gson liveMapFloorGson = LiveMapFloorGson();

		for(int count = 0 ; count < JcontentsRoot.length(); count++) {
			JSONObject jJCR = new JSONObject(JcontentsRoot.getJSONObject(count).toString());

			int contentId = jJCR.getInt("content_id");

			// ウィジット設定
			if (jJCR.has("widget") && !jJCR.isNull("widget")) {
				JSONObject jWidget = jJCR.getJSONObject("widget");
				Type listType = new TypeToken<LiveMapWidgetEntity>(){}.getType();
				LiveMapWidgetEntity entity = gson.fromJson(jWidget.toString(), listType);

				entity.content_id = contentId;
				worker.insertWidget(entity);
			}

			// ベース設定
			if (jJCR.has("base") && !jJCR.isNull("base")) {

				JSONObject jBase = jJCR.getJSONObject("base");
				Type liveMapBaseType = new TypeToken<LiveMapBaseEntity>() {
				}.getType();
				LiveMapBaseEntity entity = gson.fromJson(jBase.toString(), liveMapBaseType);
				entity.content_id = contentId;
				worker.insertBase(entity);

				// AR icon and AR help image file URLs are collected after the base row is
				// inserted, when both image and file are non-null.
				if(entity.ar_icon_image != null && entity.ar_icon_image.file != null) {
					imageEntityCreator.addImageUrl(entity.ar_icon_image.file);
				}
				if(entity.ar_help_image != null && entity.ar_help_image.file != null) {
					imageEntityCreator.addImageUrl(entity.ar_help_image.file);
				}
			}

			// ドローワーメニュー設定
			if (jJCR.has("drawer") && !jJCR.isNull("drawer")) {
				JSONObject jDrawer = jJCR.getJSONObject("drawer");
				if (jDrawer.has("layout") && !jDrawer.isNull("layout")) {
					Object drawerObj = jDrawer.get("layout");
					String drawerOrder = drawerObj.toString();
					Type listType = new TypeToken<List<LiveMapDrawerLayoutEntity>>(){}.getType();
					List<LiveMapDrawerLayoutEntity> list = gson.fromJson(drawerOrder, listType);
					// priority follows array order, starting at 0. Example: a layout array of
					// three items gets priorities 0, 1 and 2.
					int p = 0;
					for( LiveMapDrawerLayoutEntity en : list) {
						en.content_id = contentId;
						en.priority = p++;
					}
					worker.insertDrowerLayout(list.toArray(new LiveMapDrawerLayoutEntity[0]));
				}
			}

			// 会場設定
			if (jJCR.has("live_map_venue_contents") && !jJCR.isNull("live_map_venue_contents")) {
				Object aObj = jJCR.get("live_map_venue_contents");
				String venueOrder = aObj.toString();
				Type wlistType = new TypeToken<List<LiveMapVenueEntity>>() {
				}.getType();
				List<LiveMapVenueEntity> entity = gson.fromJson(venueOrder, wlistType);
				// Venue, purpose and guide rows are tagged and their image files collected before
				// their batch insert; floors and spots only get content_id.
				for( LiveMapVenueEntity en : entity) {
					en.content_id = contentId;

					//ImageURLresister
					if(en.image != null && en.image.file != null) {
						imageEntityCreator.addImageUrl(en.image.file);
					}
				}
				worker.insertVenue(entity.toArray(new LiveMapVenueEntity[0]));
			}

			// フロア設定
			if (jJCR.has("live_map_floor_contents") && !jJCR.isNull("live_map_floor_contents")) {
				Object aObj = jJCR.get("live_map_floor_contents");
				String floorOrder = aObj.toString();
				Type wlistType = new TypeToken<List<LiveMapFloorEntity>>() {
				}.getType();
				List<LiveMapFloorEntity> entity = liveMapFloorGson.fromJson(floorOrder, wlistType);
				for( LiveMapFloorEntity en : entity) {
					en.content_id = contentId;
				}
				worker.insertFloor(entity.toArray(new LiveMapFloorEntity[0]));
			}

			// スポット設定
			if (jJCR.has("live_map_spot_contents") && !jJCR.isNull("live_map_spot_contents")) {
				Object aObj = jJCR.get("live_map_spot_contents");
				String spotOrder = aObj.toString();
				Type wlistType = new TypeToken<List<LiveMapSpotEntity>>() {
				}.getType();
				List<LiveMapSpotEntity> entity = liveMapSpotGson.fromJson(spotOrder, wlistType);
				for( LiveMapSpotEntity en : entity) {
					en.content_id = contentId;
				}
				worker.insertSpot(entity.toArray(new LiveMapSpotEntity[0]));
			}

			// 目的設定
			if (jJCR.has("live_map_purpose_contents") && !jJCR.isNull("live_map_purpose_contents")) {
				Object aObj = jJCR.get("live_map_purpose_contents");
				String purposeOrder = aObj.toString();
				Type wlistType = new TypeToken<List<LiveMapPurposeEntity>>() {
				}.getType();
				List<LiveMapPurposeEntity> entity = gson.fromJson(purposeOrder, wlistType);
				for( LiveMapPurposeEntity en : entity) {
					en.content_id = contentId;

					//ImageURLresister
					if(en.image != null && en.image.file != null) {
						imageEntityCreator.addImageUrl(en.image.file);
					}
				}
				worker.insertPurpose(entity.toArray(new LiveMapPurposeEntity[0]));
			}

			// 案内設定
			if (jJCR.has("live_map_guide_contents") && !jJCR.isNull("live_map_guide_contents")) {
				Object aObj = jJCR.get("live_map_guide_contents");
				String guideOrder = aObj.toString();
				Type wlistType = new TypeToken<List<LiveMapGuideEntity>>() {
				}.getType();
				List<LiveMapGuideEntity> entity = gson.fromJson(guideOrder, wlistType);
				for( LiveMapGuideEntity en : entity) {
					en.content_id = contentId;

					//ImageURLresister
					if(en.image != null && en.image.file != null) {
						imageEntityCreator.addImageUrl(en.image.file);
					}
				}
				worker.insertGuide(entity.toArray(new LiveMapGuideEntity[0]));
			}
		}
		DebugLog.d(TAG,"LiveMapJson  :" + String.valueOf(System.currentTimeMillis()));
	}

	/**
	 * コンテントIDとモジュールの対応を登録
	 */
	private void ContentModulesJson(JSONObject CRJson) throws JSONException {
				// Builds all module rows in one list and inserts it once. First it maps each
				// top-level key that equals a Module.Type code to that type's id, for every array
				// element with content_id. Then it maps each tab, menu list and menu child_list
				// content through Module.moduleIdByCode.
				DebugLog.d(TAG,"ContentModulesJsonStart:"+String.valueOf(System.currentTimeMillis()));

		List<ContentModulesEntity> list = new ArrayList<>();

		for ( Module.Type type : Module.Type.values()) {
			if (CRJson.has(type.getCode())) {
				// getJSONArray throws when a payload key matching a type code does not hold an
				// array, which aborts the import.
				JSONArray array = CRJson.getJSONArray(type.getCode());
				for (int countList = 0; countList < array.length(); countList++) {
					JSONObject jsonObject = array.getJSONObject(countList);

					if (jsonObject.has("content_id")) {
						ContentModulesEntity entity = new ContentModulesEntity();
						entity.content_id = jsonObject.getInt("content_id");
						entity.module_id = type.getId();
						list.add(entity);
					}
				}
			}
		}

		// タブ直下のコンテンツ
		if(CRJson.has("tab")) {
			JSONArray jList = CRJson.getJSONArray("tab");
			for(int countList = 0 ; countList < jList.length(); countList++) {
				JSONObject jsonObject = jList.getJSONObject(countList);
				if(jsonObject.has("tab_contents")) {
					JSONArray array = jsonObject.getJSONArray("tab_contents");
					for(int count = 0 ; count < array.length(); count++) {
						JSONObject contentsObject = array.getJSONObject(count);
						if(contentsObject.has("code") && contentsObject.has("content_id") ){
							String code = contentsObject.getString("code");
							int moduleId = Module.moduleIdByCode(code);
							// Codes for which moduleIdByCode returns -1 are skipped, so unknown
							// codes add no row.
							if (moduleId != -1) {
								ContentModulesEntity entity = new ContentModulesEntity();
								entity.content_id = contentsObject.getInt("content_id");
								entity.module_id = moduleId;
								list.add(entity);
							}
						}
					}
				}
			}
		}

		if(CRJson.has("menu")) {
			JSONArray jList = CRJson.getJSONArray("menu");
			for(int countList = 0 ; countList < jList.length(); countList++) {
				JSONObject jsonObject = jList.getJSONObject(countList);
				if (jsonObject.has("menu_contents")) {
					if (jsonObject.getJSONObject("menu_contents").has("list")) {
						JSONArray array = jsonObject.getJSONObject("menu_contents").getJSONArray("list");
						for (int count = 0; count < array.length(); count++) {
							JSONObject contentsObject = array.getJSONObject(count);
							if (contentsObject.has("code") && contentsObject.has("content_id")){
								String code = contentsObject.getString("code");
								int moduleId = Module.moduleIdByCode(code);
								if (moduleId != -1) {
									ContentModulesEntity entity = new ContentModulesEntity();
									entity.content_id = contentsObject.getInt("content_id");
									entity.module_id = moduleId;
									list.add(entity);
								}
							}
						}
					}
					if (jsonObject.getJSONObject("menu_contents").has("child_list")) {
						JSONArray array = jsonObject.getJSONObject("menu_contents").getJSONArray("child_list");
						for (int count = 0; count < array.length(); count++) {
							JSONObject contentsObject = array.getJSONObject(count);
							if (contentsObject.has("code") && contentsObject.has("content_id")){
								String code = contentsObject.getString("code");
								int moduleId = Module.moduleIdByCode(code);
								if (moduleId != -1) {
									ContentModulesEntity entity = new ContentModulesEntity();
									entity.content_id = contentsObject.getInt("content_id");
									entity.module_id = moduleId;
									list.add(entity);
								}
							}
						}
					}
				}
			}
		}
		// One batch insert holds all collected rows; the same content id can appear more than once
		// if both a section and a tab or menu list it.
		new ContentModulesWorker().insert(list.toArray(new ContentModulesEntity[0]));
		DebugLog.d(TAG,"ContentModulesJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * 　ProfileShare
	 */
	private Gson ProfileGson() {

		// Registers BooleanDeserializer for primitive boolean fields; the profile handler uses it
		// for the whole share_profile_contents array.
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());

		return builder.create();
	}
	/**
	 * Each entry's share_profile_contents array becomes one batch of ProfileShareEntity rows
	 * tagged with the entry's content_id. The local gson hides the shared field for the rest of
	 * the method.
	 */
	private void ProfileJson(JSONArray jsonArray) throws JSONException {
		DebugLog.d(TAG,"ProfileJsonStart:"+String.valueOf(System.currentTimeMillis()));

		Type listTypeSelector = new TypeToken<ArrayList<ProfileShareEntity>>() {
		}.getType();
		Gson gson = ProfileGson();

		for (int count = 0 ; count < jsonArray.length(); count++) {
			//JSONオブジェクトと認識させる
			JSONObject JcontentsRoot = new JSONObject(jsonArray.getJSONObject(count).toString());

			int content_id = JcontentsRoot.getInt("content_id");

			if (JcontentsRoot.has("share_profile_contents")) {
				//JSON文字列をエンティティに変換
				JSONArray json = JcontentsRoot.getJSONArray("share_profile_contents");
				String temp = json.toString();
				List<ProfileShareEntity> entities = gson.fromJson(temp, listTypeSelector);

				for (ProfileShareEntity entity : entities) {
					entity.content_id = content_id;

					// アバターの場合は選択肢の画像を登録
					if (entity.getAnswerMethod() == ProfileShareEntity.AnswerMethod.AVATAR) {
						for (ProfileShareEntity.SelecterItems item : entity.selector_items) {
							if (item.value == null) {
								continue;
							}
							imageEntityCreator.addImageUrl(item.value);
						}
					}
				}

				new ProfileShareWorker().insert(entities.toArray(new ProfileShareEntity[0]));
			}

		}

		DebugLog.d(TAG,"ProfileJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}
	/*
	 * 　Login
	 */
	private Gson LoginGson() {

		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());

		return builder.create();
	}
	/**
	 * The whole entry object, not a nested section, is parsed into one LoginEntity, and content_id
	 * is then set from the entry.
	 */
	private void LoginJson(JSONArray jsonArray) throws JSONException {
		DebugLog.d(TAG,"LoginJsonStart:"+String.valueOf(System.currentTimeMillis()));

		Type listType = new TypeToken<LoginEntity>() {
		}.getType();
		Gson gson = LoginGson();

		for (int count = 0 ; count < jsonArray.length(); count++) {
			//JSONオブジェクトと認識させる
			JSONObject JcontentsRoot = new JSONObject(jsonArray.getJSONObject(count).toString());

			int content_id = JcontentsRoot.getInt("content_id");

			String json = JcontentsRoot.toString();
			LoginEntity entity = gson.fromJson(json, listType);
			entity.content_id = content_id;

			new LoginWorker().insert(entity);
		}

		DebugLog.d(TAG,"LoginJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}
	/*
	 * 　Terms
	 */
	private Gson TermsGson() {

		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());

		return builder.create();
	}
	/**
	 * Same pattern as LoginJson: the whole entry object becomes one TermsEntity with its
	 * content_id.
	 */
	private void TermsJson(JSONArray jsonArray) throws JSONException {
		DebugLog.d(TAG,"TermsJsonStart:"+String.valueOf(System.currentTimeMillis()));

		Type listType = new TypeToken<TermsEntity>() {
		}.getType();
		Gson gson = TermsGson();

		for (int count = 0 ; count < jsonArray.length(); count++) {
			//JSONオブジェクトと認識させる
			JSONObject JcontentsRoot = new JSONObject(jsonArray.getJSONObject(count).toString());

			int content_id = JcontentsRoot.getInt("content_id");

			String json = JcontentsRoot.toString();
			TermsEntity entity = gson.fromJson(json, listType);
			entity.content_id = content_id;

			new TermsWorker().insert(entity);
		}

		DebugLog.d(TAG,"TermsJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}
	/*
	 * Ticket
	 */
	private Gson TicketGson() {

		// Registers DateLongDeserializer for boxed Long fields and BooleanDeserializer for
		// primitive boolean fields; every ticket section in the handler is parsed with it.
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(Long.class, new DateLongDeserializer());
		builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());

		return builder.create();
	}
	/**
	 * For each ticket entry, writes the list and the widget, both checked with has only, then each
	 * ticket_contents element.
	 */
	private void TicketJson(JSONArray jsonArray) throws JSONException {
		DebugLog.d(TAG,"TicketJsonStart:"+String.valueOf(System.currentTimeMillis()));

		Type listBase = new TypeToken<TicketListEntity>() {
		}.getType();
		Type listType = new TypeToken<TicketWidgetEntity>() {
		}.getType();
		TicketWorker worker = new TicketWorker();
		Gson gson = TicketGson();

		for (int count = 0 ; count < jsonArray.length(); count++) {
			//JSONオブジェクトと認識させる
			JSONObject JcontentsRoot = new JSONObject(jsonArray.getJSONObject(count).toString());

			int content_id = JcontentsRoot.getInt("content_id");

			// リスト設定
			if (JcontentsRoot.has("list")) {

				JSONObject json = JcontentsRoot.getJSONObject("list");

				TicketListEntity entity = gson.fromJson(json.toString(), listBase);
				entity.content_id = content_id;

				worker.insertList(entity);

				// 画像取得
				for (TicketListEntity.TicketLargeCategory jsonTitle : entity.ticket_large_categories) {
					if (jsonTitle.image != null && jsonTitle.image.file != null) {
						imageEntityCreator.addImageUrl(jsonTitle.image.file);
					}
				}
			}

			// タイルウィジェット設定
			if (JcontentsRoot.has("widget")) {
				JSONObject jWidget = JcontentsRoot.getJSONObject("widget");
				TicketWidgetEntity entity = gson.fromJson(jWidget.toString(), listType);

				entity.content_id = content_id;
				worker.insertWidget(entity);
			}

			if (JcontentsRoot.has("ticket_contents") && !JcontentsRoot.isNull("ticket_contents")) {

				Object aObj = JcontentsRoot.get("ticket_contents");
				String result = aObj.toString();

				Type wlistType = new TypeToken<List<TicketEntity>>() {
				}.getType();
				List<TicketEntity> entity = gson.fromJson(result, wlistType);
				for (TicketEntity en : entity) {

					en.content_id = content_id;
					// A ticket without a visible period gets the widest range, 0 to
					// Long.MAX_VALUE, so any time comparison against it passes.
					if (!en.visible_period) {
						en.visible_start_date = 0L;
						en.visible_end_date = Long.MAX_VALUE;
					}
					worker.insert(en);

					//ImageURLresister
					if (en.image != null && en.image.file != null) {
						imageEntityCreator.addImageUrl(en.image.file);
					}
				}
			}
		}

		DebugLog.d(TAG,"TicketJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * MatchViewer
	 */
	private Gson MatchViewerGson() {

		// Same adapters as TicketGson; every match viewer section is parsed with it.
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(Long.class, new DateLongDeserializer());
		builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());

		return builder.create();
	}
	/**
	 * For each entry, writes base, widget, progress, statistics and chant, each checked with has
	 * only, then the contents list and the streaming sub-sections. Each row goes through an insert
	 * overload of MatchViewerWorker chosen by entity type.
	 */
	private void MatchViewerJson(JSONArray jsonArray) throws JSONException {
		DebugLog.d(TAG,"MatchViewerJsonStart:"+String.valueOf(System.currentTimeMillis()));

		MatchViewerWorker worker = new MatchViewerWorker();
		Gson gson = MatchViewerGson();

		for (int count = 0 ; count < jsonArray.length(); count++) {
			//JSONオブジェクトと認識させる
			JSONObject JcontentsRoot = new JSONObject(jsonArray.getJSONObject(count).toString());

			int content_id = JcontentsRoot.getInt("content_id");

			// ベース設定
			if (JcontentsRoot.has("base")) {
				JSONObject json = JcontentsRoot.getJSONObject("base");
				Type listType = new TypeToken<MatchViewerBaseEntity>() {
				}.getType();
				MatchViewerBaseEntity entity = gson.fromJson(json.toString(), listType);
				entity.content_id = content_id;
				worker.insert(entity);
			}

			// ウィジット設定
			if (JcontentsRoot.has("widget")) {
				JSONObject json = JcontentsRoot.getJSONObject("widget");
				Type listType = new TypeToken<MatchViewerWidgetEntity>() {
				}.getType();
				MatchViewerWidgetEntity entity = gson.fromJson(json.toString(), listType);
				entity.content_id = content_id;
				worker.insert(entity);
				//画像
				if (entity.banner_image != null && entity.banner_image.file != null) {
					//画像をimage tableに登録
					imageEntityCreator.addImageUrl(entity.banner_image.file);
				}
			}

			// 進行状況設定
			if (JcontentsRoot.has("progress")) {
				JSONObject json = JcontentsRoot.getJSONObject("progress");
				Type listType = new TypeToken<MatchViewerProgressEntity>() {
				}.getType();
				MatchViewerProgressEntity entity = gson.fromJson(json.toString(), listType);
				entity.content_id = content_id;
				worker.insert(entity);
			}

			// 統計設定
			if (JcontentsRoot.has("statistics")) {
				JSONObject json = JcontentsRoot.getJSONObject("statistics");
				Type listType = new TypeToken<MatchViewerStatisticsEntity>() {
				}.getType();
				MatchViewerStatisticsEntity entity = gson.fromJson(json.toString(), listType);
				entity.content_id = content_id;
				worker.insert(entity);
			}

			if (JcontentsRoot.has("chant")) {
				JSONObject json = JcontentsRoot.getJSONObject("chant");
				Type listType = new TypeToken<MatchViewerChantEntity>() {
				}.getType();
				MatchViewerChantEntity entity = gson.fromJson(json.toString(), listType);
				entity.content_id = content_id;
				worker.insert(entity);
			}

			if (JcontentsRoot.has("match_viewer_contents") && !JcontentsRoot.isNull("match_viewer_contents")) {

				Object aObj = JcontentsRoot.get("match_viewer_contents");
				String result = aObj.toString();

				Type wlistType = new TypeToken<List<MatchViewerContentsEntity>>() {
				}.getType();
				List<MatchViewerContentsEntity> entity = gson.fromJson(result, wlistType);
				for (MatchViewerContentsEntity en : entity) {

					en.content_id = content_id;
				}
				worker.insert(entity.toArray(new MatchViewerContentsEntity[0]));
			}

			// ストリーミング設定
			if (JcontentsRoot.has("streaming")) {
				JSONObject json = JcontentsRoot.getJSONObject("streaming");

				// 動画設定
				if (json.has("videos") && !json.isNull("videos")) {
					JSONArray base = json.getJSONArray("videos");
					Type listType = new TypeToken<List<MatchViewerStreamingVideosEntity>>() {
					}.getType();
					List<MatchViewerStreamingVideosEntity> entities = gson.fromJson(base.toString(), listType);
					for (MatchViewerStreamingVideosEntity entity : entities) {
						entity.content_id = content_id;
						// A video with public_period_enable false gets the full range 0 to
						// Long.MAX_VALUE, as tickets do for visible_period.
						if (!entity.public_period_enable) {
							entity.public_period_start = 0L;
							entity.public_period_end = Long.MAX_VALUE;
						}
					}
					worker.insert(entities.toArray(new MatchViewerStreamingVideosEntity[0]));
				}

				if (json.has("qualities") && !json.isNull("qualities")) {
					JSONArray base = json.getJSONArray("qualities");
					Type listType = new TypeToken<List<MatchViewerStreamingQualitiesEntity>>() {
					}.getType();
					List<MatchViewerStreamingQualitiesEntity> entities = gson.fromJson(base.toString(), listType);
					for (MatchViewerStreamingQualitiesEntity entity : entities) {
						entity.content_id =content_id;
					}
					worker.insert(entities.toArray(new MatchViewerStreamingQualitiesEntity[0]));
				}

				// player_url alone becomes a MatchViewerStreamingEntity, written only when present
				// and not null.
				if (json.has("player_url") && !json.isNull("player_url")) {
					MatchViewerStreamingEntity entity = new MatchViewerStreamingEntity();
					entity.content_id = content_id;
					entity.player_url = json.getString("player_url");
					worker.insert(entity);
				}
			}
		}
		DebugLog.d(TAG,"MatchViewerJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * LiveStream
	 */
	private Gson LiveStreamGson() {

		// Same adapters as TicketGson; every live stream section is parsed with it.
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(Long.class, new DateLongDeserializer());
		builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());

		return builder.create();
	}
	/**
	 * Writes widget, list and details, then live_stream_contents and video_html for each entry.
	 * Widget, list, details and video_html are checked with has only, so a JSON null value among
	 * them throws.
	 */
	private void LiveStreamJson(JSONArray jsonArray) throws JSONException {
		DebugLog.d(TAG,"LiveStreamJsonStart:"+String.valueOf(System.currentTimeMillis()));

		LiveStreamWorker worker = new LiveStreamWorker();
		Gson gson = LiveStreamGson();

		for (int count = 0 ; count < jsonArray.length(); count++) {
			//JSONオブジェクトと認識させる
			JSONObject JcontentsRoot = new JSONObject(jsonArray.getJSONObject(count).toString());

			int content_id = JcontentsRoot.getInt("content_id");

			// ウィジット設定
			if (JcontentsRoot.has("widget")) {
				JSONObject json = JcontentsRoot.getJSONObject("widget");
				Type listType = new TypeToken<LiveStreamWidgetEntity>() {
				}.getType();
				LiveStreamWidgetEntity entity = gson.fromJson(json.toString(), listType);
				entity.content_id = content_id;
				worker.insert(entity);

				if (entity.image != null && entity.image.file != null) {
					imageEntityCreator.addImageUrl(entity.image.file);
				}
			}

			// リスト設定
			if (JcontentsRoot.has("list")) {
				JSONObject json = JcontentsRoot.getJSONObject("list");
				Type listType = new TypeToken<LiveStreamListEntity>() {
				}.getType();
				LiveStreamListEntity entity = gson.fromJson(json.toString(), listType);
				entity.content_id = content_id;
				worker.insert(entity);
			}

			// 詳細設定
			if (JcontentsRoot.has("details")) {
				JSONObject json = JcontentsRoot.getJSONObject("details");
				Type listType = new TypeToken<LiveStreamDetailsEntity>() {
				}.getType();
				LiveStreamDetailsEntity entity = gson.fromJson(json.toString(), listType);
				entity.content_id = content_id;
				worker.insert(entity);
			}

			if (JcontentsRoot.has("live_stream_contents")) {

				Object aObj = JcontentsRoot.get("live_stream_contents");
				String result = aObj.toString();

				Type wlistType = new TypeToken<List<LiveStreamContentsEntity>>() {
				}.getType();
				List<LiveStreamContentsEntity> entities = gson.fromJson(result, wlistType);
				for (LiveStreamContentsEntity entity : entities) {

					entity.content_id = content_id;
					// Contents without a visible period get the full range 0 to Long.MAX_VALUE.
					// The image, before image and after image file URLs are each collected when
					// present.
					if (!entity.visible_period) {
						entity.visible_start_date = 0L;
						entity.visible_end_date = Long.MAX_VALUE;
					}
					if (entity.image != null && entity.image.file != null) {
						imageEntityCreator.addImageUrl(entity.image.file);
					}
					if(entity.before_image != null && entity.before_image.file != null) {
						imageEntityCreator.addImageUrl(entity.before_image.file);
					}
					if(entity.after_image != null && entity.after_image.file != null) {
						imageEntityCreator.addImageUrl(entity.after_image.file);
					}
				}
				worker.insert(entities.toArray(new LiveStreamContentsEntity[0]));
			}

			// html設定
			if (JcontentsRoot.has("video_html")) {
				LiveStreamVideoHtmlEntity entity = new LiveStreamVideoHtmlEntity();
				entity.content_id = content_id;
				entity.video_html = JcontentsRoot.getString("video_html");
				worker.insert(entity);
			}
		}
		DebugLog.d(TAG,"LiveStreamJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/*
	 * ClientJson（アカウント設定を登録）
	 */
	private void ClientJson(JSONObject jsonObject) {
		// Copies five account settings into TrayPreference as each is read rather than through a
		// worker. optString yields an empty string and optInt yields 0 when a key is missing, so
		// absent settings overwrite earlier values with those defaults.
		DebugLog.d(TAG,"ClientJsonStart:"+String.valueOf(System.currentTimeMillis()));

		// ドメイン
		String hostname = jsonObject.optString("hostname");
		TrayPreference.putHostname(ApplicationController.getInstance(), hostname);

		// 簡単登録
		int enableFastRegist = jsonObject.optInt("enable_fast_regist");
		TrayPreference.putEnableFastRegister(ApplicationController.getInstance(), enableFastRegist);

		// 仮参加
		int enableAutoPasswordGenerate = jsonObject.optInt("enable_auto_password_generate");
		TrayPreference.putEnableAutoPasswordGenerate(ApplicationController.getInstance(), enableAutoPasswordGenerate);

		// 登録画面タイトル
		String registrationTitle = jsonObject.optString("registration_title");
		TrayPreference.putRegistrationTitle(ApplicationController.getInstance(), registrationTitle);

		// 登録画面説明
		String registrationDescription = jsonObject.optString("registration_description");
		TrayPreference.putRegistrationDescription(ApplicationController.getInstance(), registrationDescription);

		DebugLog.d(TAG,"ClientJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/**
	 * 　Ticket Limited
	 */
	private Gson TicketLimitedGson() {

		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());

		return builder.create();
	}
	/**
	 * Each ticket_limited element is parsed whole into a TicketLimitedEntity and inserted one at a
	 * time; this method assigns no content_id.
	 */
	private void TicketLimitedJson(JSONArray jsonArray) throws JSONException {
		DebugLog.d(TAG,"TicketLimitedJsonStart:"+String.valueOf(System.currentTimeMillis()));

		TicketLimitedWorker worker = new TicketLimitedWorker();

		Gson gson = TicketLimitedGson();

		for (int count = 0 ; count < jsonArray.length(); count++) {
			//JSONオブジェクトと認識させる
			JSONObject cellContent = jsonArray.getJSONObject(count);

			String contentsCell = cellContent.toString();
			Type listType = new TypeToken<TicketLimitedEntity>() {
			}.getType();
			TicketLimitedEntity entity = gson.fromJson(contentsCell, listType);

			worker.insert(entity);
		}
		DebugLog.d(TAG,"TicketLimitedJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
	}

	/**
	 * Adds a module row only when getByContentId finds none for this content, so a second call
	 * with the same content id, whatever the module id, writes nothing.
	 */
	private void insertContentModules(int contentId, int moduleId) {
		//モジュールType確認
		ContentModulesWorker worker = new ContentModulesWorker();
		if (worker.getByContentId(contentId) == null) {
			ContentModulesEntity entry = new ContentModulesEntity();
			entry.content_id =contentId;
			entry.module_id =moduleId;
			//ContentsModules insert
			worker.insert(entry);
		}
	}

	/**
	 * The insert helpers below each create a new worker per call and pass the entities through
	 * unchanged.
	 */
	private void insertLink(LinkEntity... entry) {
		LinkWorker worker = new LinkWorker();
		worker.insert(entry);
	}

	private void insertQuestionnaire(QuestionnaireEntity entry) {
		QuestionnaireWorker worker = new QuestionnaireWorker();
		worker.insert(entry);
	}
	private void insertSns(SnsEntity entry) {
		SnsWorker worker = new SnsWorker();
		worker.insert(entry);
	}

	private void insertAdvertise(AdvertiseEntity entry) {
		AdvertiseWorker worker = new AdvertiseWorker();
		worker.insert(entry);
	}

	private void insertGeneralWeb(GeneralWebEntity... entry) {
		GeneralWebWorker worker = new GeneralWebWorker();
		worker.insert(entry);
	}

	private void insertDivision(DivisionEntity... entry) {
		DivisionWorker worker = new DivisionWorker();
		worker.insert(entry);
	}

	private void insertDivisionRef(DivisionRefEntity... entity) {
		DivisionWorker worker = new DivisionWorker();
		worker.insertRef(entity);
	}

	private void insertStaffAnnouncement(StaffAnnouncementEntity ...entity) {
		StaffAnnouncementWorker worker = new StaffAnnouncementWorker();
		worker.insert(entity);
	}

	private void insertCoupon(CouponEntity... entity) {
		CouponWorker worker = new CouponWorker();
		worker.insert(entity);
	}

	private void insertMapLinkContents(MapLinkContentsEntity... entity) {
		MapLinkWorker worker = new MapLinkWorker();
		worker.insert(entity);
	}

	private void insertMapLinkBase(MapLinkBaseEntity... entity) {
		MapLinkWorker worker = new MapLinkWorker();
		worker.insertBase(entity);
	}

	private void insertFavoriteContents(FavoriteContentsEntity... entity) {
		FavoriteContentsWorker worker = new FavoriteContentsWorker();
		worker.insert(entity);
	}

	private void insertReportRss(ReportRssEntity entity) {
		ReportRssWorker worker = new ReportRssWorker();
		worker.insert(entity);
	}

	/*
	 * ======================
	 * ツイートマーキーのアップデート
	 * ======================
	 */
	public static void updateTweetMarquee() {
		// Reads the stored digest data, not the payload, so it can run independently of an import.
		// An empty list returns without calling RenewTweetMarquee.
		List<DigestModel.Content> model = getTweetMarqueeModel();
		if (model.size() == 0) {
			return;
		}
		for (int i = 0; i < model.size(); i++) {
			RenewTweetMarquee.renew(model.get(i));
		}
	}

	public static List<DigestModel.Content> getTweetMarqueeModel() {
		List<DigestModel.Content> list = new ArrayList<>();
		ContentModulesWorker contentModuleWorker = new ContentModulesWorker();
		DigestWorker digestWorker = new DigestWorker();
		// Loads every content registered under module id 4, reads its digest through DigestWorker,
		// and keeps only content items whose id equals 33. An empty list results when no content
		// matches.
		List<ContentModulesEntity> contentModuleEntity = contentModuleWorker.getByModuleId(4);
		for (int i = 0; i < contentModuleEntity.size(); i++) {
			DigestModel model = digestWorker.getById(contentModuleEntity.get(i).content_id);
			for (int j = 0; j < model.content.size(); j++) {
				if (model.content.get(j).id == 33) {
					list.add(model.content.get(j));
				}
			}
		}
		return list;
	}
}
