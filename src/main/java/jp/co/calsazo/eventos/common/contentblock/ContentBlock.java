/*
 * Turns server-sent JSON settings for menu and digest entries into ContentBlockModel instances for
 * event and portal screens. Menu entries arrive as entities whose content string is parsed with
 * Gson by getMenuListJsonModel, while digest entries arrive already parsed as DigestJsonModel.
 * Each converter first drops hidden entries and ids that the Module or PortalModule type lookup
 * does not recognise. It then switches on the numeric module id to build the matching block model.
 * Many cases query a database worker by content id and return null when the backing data is
 * missing or empty, so callers must treat null as nothing to show.
 */
package jp.co.calsazo.eventos.common.contentblock;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.BoothWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.CouponEntity;
import jp.co.calsazo.eventos.db.event.entity.CouponWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentWidgetsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.MenuListEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.ReportRssEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.SnsWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.db.event.worker.DocumentWorker;
import jp.co.calsazo.eventos.db.event.worker.InformationWorker;
import jp.co.calsazo.eventos.db.event.worker.LinkWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveStreamWorker;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.db.event.worker.MenuWorker;
import jp.co.calsazo.eventos.db.event.worker.NumberedTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.QuestionnaireWorker;
import jp.co.calsazo.eventos.db.event.worker.ReportRssWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.db.event.worker.SnsWorker;
import jp.co.calsazo.eventos.db.event.worker.StaffAnnouncementWorker;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.db.event.worker.SummaryWorker;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.db.event.worker.TweetMarqueeWorker;
import jp.co.calsazo.eventos.db.event.worker.UnitedWebLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.WebLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.WebPageWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalMenuListEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalInformationWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalUnitedWebLinkWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebLinkWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebPageWorker;
import jp.co.calsazo.eventos.model.BannerBlockModel;
import jp.co.calsazo.eventos.model.LinkModel;
import jp.co.calsazo.eventos.model.event.BoothWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.CommonWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.CouponWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.DocumentWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.InformationWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.LiveMapWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.LiveStreamWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.MarqueeBlockModel;
import jp.co.calsazo.eventos.model.event.MatchViewerWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.MenuBlockModel;
import jp.co.calsazo.eventos.model.event.QuestionnaireWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ReportRssWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ScheduleWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.SnsWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.StaffAnnouncementModel;
import jp.co.calsazo.eventos.model.event.StampWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.SummaryWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.TicketWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.TweetMarqueeBlockModel;
import jp.co.calsazo.eventos.model.event.TweetMarqueeModel;
import jp.co.calsazo.eventos.model.event.UnitedWebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.WebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.WebPageBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalConditionalEventBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalEventBrowsingHistoryBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalEventDirectAccessWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalEventSearchWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalInformationWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalInvitingEventBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalMenuBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalPickUpEventBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalUnitedWebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalWebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalWebPageBlockModel;
import jp.co.calsazo.eventos.page.event.SnsPageInfo;

/**
 * Static conversion helpers plus the two JSON shapes they read; each call builds a new model from
 * its input and the workers' current data.
 */
public class ContentBlock {

	private static final String TAG = ContentBlock.class.getSimpleName();

	private static Handler mHandler;

	/**
	 * Builds a portal menu block from a stored menu row. It returns null for a null entity,
	 * unparsable content, a hidden entry or an id unknown to PortalModule.Type; otherwise it
	 * returns a PortalMenuBlockModel.
	 */
	public static ContentBlockModel getPortalModelMenu(PortalMenuListEntity entity) { // ポータルメニューからイベントリストモデルを取得する
		if (entity == null)
			return null;

		// The content column holds the JSON text; a parse failure comes back as null here rather
		// than as an exception.
		MenuListJsonModel json_model = getMenuListJsonModel(entity.content);
		if(json_model == null)
			return null;

		// Hidden entries are dropped before any model is built, so a hidden menu never reaches the
		// screen even if its id is valid.
		if(json_model.settings.is_visible == false){
			return null;
		}

		// The resolved type serves as a validity gate: an id with no matching PortalModule.Type
		// yields null.
		PortalModule.Type module_id = PortalModule.Type.getById(json_model.id);
		if(module_id == null)
			return null;

		ContentBlockModel model = null;
		// Every recognised portal id currently falls to default and becomes a PortalMenuBlockModel
		// built from portal_content_id, title and icon.
		switch (module_id) {
			default:
				model = new PortalMenuBlockModel(
						json_model.id,
						json_model.portal_content_id,
						json_model.settings.title,
						json_model.settings.menu_icon_url
				);
		}

		return model;
	}

	/**
	 * Parses one menu entry's JSON into MenuListJsonModel. Any exception, including malformed
	 * JSON, is printed and swallowed, and null is returned, so every caller checks for null. A
	 * null or empty input string also gives null through Gson.
	 */
	public static ContentBlock.MenuListJsonModel getMenuListJsonModel(String json_string) {
		MenuListJsonModel json_model = null;
		try {
			// TypeToken supplies the runtime Type for the nested MenuListJsonModel class that Gson
			// needs.
			Type menu_list_json_model_type = new TypeToken<MenuListJsonModel>() {
			}.getType();

			GsonBuilder gsonBuilder = new GsonBuilder();
			// Primitive boolean fields such as is_visible and inside_link are read through
			// BooleanDeserializer instead of Gson's default handling.
			gsonBuilder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
			Gson gson = gsonBuilder.create();

			json_model = gson.fromJson(json_string, menu_list_json_model_type);
		}
		catch (Exception e){
			e.printStackTrace();
		}
		
		return json_model;
	}

	/**
	 * Builds an event menu block from a stored menu row. It follows the same gates as the portal
	 * version, then switches on the raw id: 33 tweet marquee, 5 banner, 6 text marquee, 3 menu
	 * group, and any other recognised id a plain MenuBlockModel.
	 */
	public static ContentBlockModel getModelMenu(MenuListEntity entity) { // メニューリストからイベントリストモデルを取得する
		if (entity == null)
			return null;

		MenuListJsonModel json_model = getMenuListJsonModel(entity.content);
		if(json_model == null)
			return null;

		if(json_model.settings.is_visible == false){
			return null;
		}

		// Only the null check uses the resolved type; the switch below compares the raw integer
		// id.
		Module.Type module_id = Module.Type.getById(json_model.id);
		if(module_id == null)
			return null;

		ContentBlockModel model = null;
		switch (json_model.id) {
			case 33:
				// ツイートマーキーの変換
				int content_id = json_model.content_id;
				TweetMarqueeBlockModel tweetMarqueeModel = new TweetMarqueeBlockModel();
				tweetMarqueeModel.contentId  = content_id;
				tweetMarqueeModel.iconUrl   = json_model.settings.menu_icon_url;
				List<TweetMarqueeBlockModel.TweetMarqueeItem> tweetMarqueeItems = new ArrayList<>();

				TweetMarqueeWorker tweetMarqueeWorker = new TweetMarqueeWorker();
				// With no stored timeline for this content id, the block is dropped.
				TweetMarqueeModel timelineModel = tweetMarqueeWorker.getById(content_id);
				if(timelineModel == null){
					return null;
				}
				// The search URL is built from the hash tag before the tag is checked. Every
				// marquee item below shares this one URL.
				String query = StringUtil.tweetMarqueeSearchUrl(timelineModel.hash_tag);

				// A null or empty hash tag drops the block even when the timeline has items.
				if(timelineModel.hash_tag == null || timelineModel.hash_tag.isEmpty()){
					return null;
				}

				if (timelineModel != null) {
					// A timeline without data still yields a model with an empty item list. With
					// three stored items, three TweetMarqueeItems are made, one per description,
					// each with the same query.
					if(timelineModel.data != null) {
						for (int i = 0; i < timelineModel.data.items.size(); i++) {
							String description = timelineModel.data.items.get(i).description;
							tweetMarqueeItems.add(new TweetMarqueeBlockModel.TweetMarqueeItem(description, query,true));
						}
					}
					tweetMarqueeModel.items = tweetMarqueeItems;
					model = tweetMarqueeModel;
				}
				break;
			case 5:
				// バナー
				BannerBlockModel bannerModel = new BannerBlockModel();
				List<BannerBlockModel.BannerItem> BannerItems = new ArrayList<>();
				// Every banner item is kept, with no visibility check. Width and height arrive as
				// strings and must be decimal integers: "640" becomes 640. A non-numeric value
				// makes parseInt throw NumberFormatException out of this method, because only the
				// JSON parse is guarded.
				for(int i = 0; i < json_model.settings.items.size(); i++){
					BannerItems.add(new BannerBlockModel.BannerItem(
									json_model.settings.items.get(i).top_image_url,
									Integer.parseInt(json_model.settings.items.get(i).top_image_width),
									Integer.parseInt(json_model.settings.items.get(i).top_image_height),
									json_model.settings.items.get(i).uri,
									true,
									false)
					);
				}
				bannerModel.items = BannerItems;
				model = bannerModel;
				break;
			case 6:
				// 文字流しに変換
				MarqueeBlockModel marqueeModel = new MarqueeBlockModel();
				List<MarqueeBlockModel.MarqueeItem> marqueeItems = new ArrayList<>();
				for(int i = 0; i < json_model.settings.items.size(); i++){
					// An item survives only if it is visible and has non-empty text. For example,
					// items (visible, "Open"), (visible, "") and (hidden, "Exit") leave one
					// MarqueeItem. An empty result is still returned as a model in the menu path,
					// unlike the digest path.
					if(json_model.settings.items.get(i).is_visible && json_model.settings.items.get(i).text != null && json_model.settings.items.get(i).text.length() != 0){
						marqueeItems.add(new MarqueeBlockModel.MarqueeItem(
								json_model.settings.items.get(i).text,
								json_model.settings.items.get(i).uri,
								json_model.settings.items.get(i).inside_link,
								json_model.settings.items.get(i).is_visible)
						);
					}
				}
				marqueeModel.contentId = json_model.content_id;
				marqueeModel.items = marqueeItems;
				// is_digest is false for the menu variant and true for the digest variant of the
				// same marquee.
				marqueeModel.is_digest = false;
				model = marqueeModel;
				break;
			case 3:
				// メニューを取得する
				MenuWorker menuWorker = new MenuWorker();
				// MenuWorker assembles the group from both the row's own content_id and the JSON's
				// content_id, with the JSON title as the heading.
				model = menuWorker.getMenuGroupBlock(entity.content_id, json_model.content_id, json_model.settings.title);
				break;
			default:
				// Generic menu entry: carries only id, content id, title and icon, and the screen
				// decides what it opens.
				model = new MenuBlockModel(
						json_model.id,
						json_model.content_id,
						json_model.settings.title,
						json_model.settings.menu_icon_url
				);
				break;
		}
		
		return model;
	}

	/**
	 * Builds a portal digest block. It returns null for null input, a hidden digest or an unknown
	 * PortalModule id. Ids 11, 23, 19, 17, 18 and 24 always produce a model. Ids 4, 8, 12, 9 and
	 * 10 first require data, and any other recognised id yields null.
	 */
	public static ContentBlockModel getPortalModelDigest(DigestJsonModel json_model) { // ポータルダイジェストからモデルを取得する
		if (json_model == null)
			return null;

		// Digests use their own is_digest_visible flag and digest_name/digest_icon_url rather than
		// the menu's is_visible/title/menu_icon_url.
		if(json_model.settings.is_digest_visible == false)
			return null;

		PortalModule.Type module_id = PortalModule.Type.getById(json_model.id);
		if(module_id == null)
			return null;

		// Kept local so that a case that returns early or falls through to default never hands
		// back the model built by another call.
		ContentBlockModel model = null;
		switch (json_model.id){
			// The event-list style blocks (11, 23, 19, 17, 18, 24) need no backing data check;
			// they are built from the JSON alone.
			case 11:
				// ピックアップイベント
				model = new PortalPickUpEventBlockModel(
					json_model.id,
					json_model.portal_content_id,
					json_model.settings.digest_name,
					json_model.settings.digest_icon_url
				);
				break;
			case 23:
				// 条件付きイベント
				model = new PortalConditionalEventBlockModel(
					json_model.id,
					json_model.portal_content_id,
					json_model.settings.digest_name,
					json_model.settings.digest_icon_url
				);
				break;
			case 19:
				// イベントダイレクトアクセス
				model = new PortalEventDirectAccessWidgetBlockModel(
						json_model.id,
						json_model.portal_content_id,
						json_model.settings.digest_name,
						json_model.settings.digest_icon_url
				);
				break;
			case 17:
				// イベント検索
				model = new PortalEventSearchWidgetBlockModel(
						json_model.id,
						json_model.portal_content_id,
						json_model.settings.digest_name,
						json_model.settings.digest_icon_url
				);
				break;
			case 18:
				// 閲覧履歴
				model = new PortalEventBrowsingHistoryBlockModel(
						json_model.id,
						json_model.portal_content_id,
						json_model.settings.digest_name,
						json_model.settings.digest_icon_url
				);
				break;
			case 24:
				// 招待イベント
				model = new PortalInvitingEventBlockModel(
						json_model.id,
						json_model.portal_content_id,
						json_model.settings.digest_name,
						json_model.settings.digest_icon_url
				);
				break;
			case 4:
				// バナーのダイジェストはリストを返す
				BannerBlockModel bannerModel = new BannerBlockModel();
				List<BannerBlockModel.BannerItem> bannerItems = new ArrayList<>();
				// Same string-to-int parsing rules as the menu banner; a non-numeric width or
				// height throws.
				for (int i = 0; i < json_model.settings.items.size(); i++) {
					bannerItems.add(new BannerBlockModel.BannerItem(
									json_model.settings.items.get(i).top_image_url,
									Integer.parseInt(json_model.settings.items.get(i).top_image_width),
									Integer.parseInt(json_model.settings.items.get(i).top_image_height),
									json_model.settings.items.get(i).uri,
									true,
									true)
					);
				}
				// A banner digest with no items is dropped instead of showing an empty carousel.
				if(bannerItems.size() == 0){
					return null;
				}
				bannerModel.items = bannerItems;
				model = bannerModel;
				// Digest banners ask the list to add the digest spacing view.
				model.isAddDigestMarginView = true;
				break;
			case 8:
				// お知らせ
				if(new PortalInformationWorker().getByContentId(json_model.portal_content_id).size() == 0){
					return null;
				}
				model = new PortalInformationWidgetBlockModel(
						json_model.id,
						json_model.portal_content_id,
						json_model.settings.digest_name,
						json_model.settings.digest_icon_url
				);
				break;
			case 12:
				// Webページ
				if(new PortalWebPageWorker().getByContentId(json_model.portal_content_id) == null){
					return null;
				}
				model = new PortalWebPageBlockModel(
						json_model.id,
						json_model.portal_content_id,
						json_model.settings.digest_name,
						json_model.settings.digest_icon_url
				);
				break;
			case 9:
				// 統合Webリンク
				if(new PortalUnitedWebLinkWorker().getByContentId(json_model.portal_content_id, 1).size() == 0){
					return null;
				}
				model = new PortalUnitedWebLinkWidgetBlockModel(
						json_model.id,
						json_model.portal_content_id,
						json_model.settings.digest_name,
						json_model.settings.digest_icon_url
				);
				break;
			case 10:
				// Webリンク
				if(new PortalWebLinkWorker().getByContentId(json_model.portal_content_id).size() == 0){
					return null;
				}
				model = new PortalWebLinkWidgetBlockModel(
						json_model.id,
						json_model.portal_content_id,
						json_model.settings.digest_name,
						json_model.settings.digest_icon_url
				);
				break;
			default:
				// Recognised portal ids without a digest form produce no block.
				model = null;
				break;
		}
		return model;
	}
	
	/**
	 * Builds an event digest block. It applies the same visibility and Module id gates, then for
	 * most ids checks through the matching worker that content exists for content_id, returning
	 * null when it does not. Ids not listed in the switch yield null.
	 */
	public static ContentBlockModel getModelDigest(DigestJsonModel json_model) { // イベントダイジェストからイベントリストモデルを取得する
		if (json_model == null)
			return null;

		if(json_model.settings.is_digest_visible == false)
			return null;

		Module.Type module_id = Module.Type.getById(json_model.id);
		if(module_id == null)
			return null;

		// Kept local for the same reason as the portal digest.
		ContentBlockModel model = null;
		switch (json_model.id) {
			case 38:
				// お知らせ
				InformationWorker informationWorker = new InformationWorker();
				// Zero stored information rows for this content id hides the digest.
				if (informationWorker.getByContentId(json_model.content_id).size() == 0) {
					return null;
				}
				InformationWidgetBlockModel inforamtionModel = new InformationWidgetBlockModel(
						json_model.id,
						json_model.content_id,
						json_model.settings.digest_name,
						json_model.settings.digest_icon_url);
				model = inforamtionModel;
				break;
			case 6:
				// 文字流しに変換(ダイジェストリストに表示)
				MarqueeBlockModel marqueeModel = new MarqueeBlockModel();
				List<MarqueeBlockModel.MarqueeItem> marqueeItems = new ArrayList<>();
				// Same filter as the menu marquee: only visible items with non-empty text are
				// kept.
				for(int i = 0; i < json_model.settings.items.size(); i++){
					if(json_model.settings.items.get(i).is_visible && json_model.settings.items.get(i).text != null && json_model.settings.items.get(i).text.length() != 0){
						marqueeItems.add(new MarqueeBlockModel.MarqueeItem(
								json_model.settings.items.get(i).text,
								json_model.settings.items.get(i).uri,
								json_model.settings.items.get(i).inside_link,
								json_model.settings.items.get(i).is_visible)
						);
					}
				}
				// Unlike the menu variant, an empty marquee digest is dropped.
				if(marqueeItems.size() == 0){
					return null;
				}
				marqueeModel.contentId = json_model.content_id;
				marqueeModel.items = marqueeItems;
				marqueeModel.is_digest = true;
				model = marqueeModel;
				model.isAddDigestMarginView = true;
				break;
			case 5:
				// バナーのダイジェストはリストを返す
				BannerBlockModel bannerModel = new BannerBlockModel();
				List<BannerBlockModel.BannerItem> bannerItems = new ArrayList<>();
				// Each item is kept and parsed as in the menu banner; the block is dropped when
				// the JSON has no items.
				for (int i = 0; i < json_model.settings.items.size(); i++) {
					bannerItems.add(new BannerBlockModel.BannerItem(
							json_model.settings.items.get(i).top_image_url,
							Integer.parseInt(json_model.settings.items.get(i).top_image_width),
							Integer.parseInt(json_model.settings.items.get(i).top_image_height),
							json_model.settings.items.get(i).uri,
							true,
							false)
					);
				}
				if(bannerItems.size() == 0){
					return null;
				}
				bannerModel.items = bannerItems;
				model = bannerModel;
				model.isAddDigestMarginView = true;
				break;
			case 33:
				// ツイートマーキーの変換
				int content_id = json_model.content_id;
				TweetMarqueeBlockModel tweetMarqueeModel = new TweetMarqueeBlockModel();
				tweetMarqueeModel.contentId  = content_id;
				// The digest variant takes its icon from digest_icon_url instead of menu_icon_url;
				// the timeline and hash tag checks match the menu variant.
				tweetMarqueeModel.iconUrl   = json_model.settings.digest_icon_url;
				List<TweetMarqueeBlockModel.TweetMarqueeItem> tweetMarqueeItems = new ArrayList<>();
				TweetMarqueeWorker tweetMarqueeWorker = new TweetMarqueeWorker();
				TweetMarqueeModel timelineModel = tweetMarqueeWorker.getById(content_id);
				if(timelineModel == null){
					return null;
				}
				String query = StringUtil.tweetMarqueeSearchUrl(timelineModel.hash_tag);

				if(timelineModel.hash_tag == null || timelineModel.hash_tag.isEmpty()){
					return null;
				}

				if (timelineModel != null) {
					if(timelineModel.data != null) {
						for (int i = 0; i < timelineModel.data.items.size(); i++) {
							String description = timelineModel.data.items.get(i).description;
							tweetMarqueeItems.add(new TweetMarqueeBlockModel.TweetMarqueeItem(description,query,true));
						}
					}
					tweetMarqueeModel.items = tweetMarqueeItems;
					model = tweetMarqueeModel;
				}
				// Reached only after both null returns above have been passed, so the tweet
				// marquee model has been assigned.
				model.isAddDigestMarginView = true;
				break;
			case 39:
				// 統合Webリンク
				UnitedWebLinkWorker fixedLinkTextWorker = new UnitedWebLinkWorker();
				// The second argument 1 matches the portal united web link lookup; an empty result
				// hides the block.
				if(fixedLinkTextWorker.getByContentId(json_model.content_id, 1).size() == 0){
					return null;
				}
				model = new UnitedWebLinkWidgetBlockModel(
						json_model.id,
						json_model.content_id,
						json_model.settings.digest_name,
						json_model.settings.digest_icon_url
				);
				break;
			case 40:
				// Webリンク
				WebLinkWorker webLinkWorker = new WebLinkWorker();
				// Zero stored web links for this content id hides the block.
				if(webLinkWorker.getByContentId(json_model.content_id).size() == 0){
					return null;
				}
				model = new WebLinkWidgetBlockModel(
						json_model.id,
						json_model.content_id,
						json_model.settings.digest_name,
						json_model.settings.digest_icon_url
				);
				break;
			case 41:
				// Webページ
				WebPageWorker webPageWorker = new WebPageWorker();
				// A null page lookup hides the web page digest.
				if(webPageWorker.getByContentId(json_model.content_id) == null){
					return null;
				}
				model = new WebPageBlockModel(
						json_model.id,
						json_model.content_id,
						json_model.settings.digest_name,
						json_model.settings.digest_icon_url
				);
				break;
			case 35:
				// 整理券
				NumberedTicketWorker numberedTicketWorker = new NumberedTicketWorker();
				// The numbered ticket record must exist; its contents are not inspected here.
				if(numberedTicketWorker.getByContentId(json_model.content_id) == null){
					return null;
				}
				// Cases 35, 34 and 14 share CommonWidgetBlockModel, which adds the JSON's widget
				// description and image (URL and boxed width/height, possibly null) to the digest
				// name and icon.
				model = new CommonWidgetBlockModel(
						json_model.id,
						json_model.content_id,
						json_model.settings.digest_name,
						json_model.settings.digest_icon_url,
						json_model.settings.widget_description,
						json_model.settings.widget_image_url,
						json_model.settings.widget_image_width,
						json_model.settings.widget_image_height
				);
				break;
			case 34:
				// スタッフからのお知らせ
				StaffAnnouncementWorker staffAnnouncementWorker = new StaffAnnouncementWorker();
				StaffAnnouncementModel staffAnnouncementModel = staffAnnouncementWorker.getByContentId(json_model.content_id);
				// A staff announcement needs a record with a non-null, non-empty contents list.
				if(staffAnnouncementModel == null || staffAnnouncementModel.contents == null || staffAnnouncementModel.contents.size() == 0){
					return null;
				}
				model = new CommonWidgetBlockModel(
						json_model.id,
						json_model.content_id,
						json_model.settings.digest_name,
						json_model.settings.digest_icon_url,
						json_model.settings.widget_description,
						json_model.settings.widget_image_url,
						json_model.settings.widget_image_width,
						json_model.settings.widget_image_height
				);
				break;
			case 14:
				// リンク
				LinkWorker linkWorker = new LinkWorker();
				LinkModel linkModel = linkWorker.getLinkById(json_model.content_id);
				// A link block needs a record with at least one entry in contents.
				if(linkModel == null || linkModel.contents == null || linkModel.contents.size() == 0){
					return null;
				}
				model = new CommonWidgetBlockModel(
						json_model.id,
						json_model.content_id,
						json_model.settings.digest_name,
						json_model.settings.digest_icon_url,
						json_model.settings.widget_description,
						json_model.settings.widget_image_url,
						json_model.settings.widget_image_width,
						json_model.settings.widget_image_height
				);
				break;
			case 9:
				// スケジュール
				ScheduleWorker scheduleWorker = new ScheduleWorker();
				ScheduleWidgetEntity scheduleWidgetEntity = scheduleWorker.getWidgetByContentId(json_model.content_id);
				if(scheduleWidgetEntity == null){
					return null;
				}
				// A schedule widget whose display type resolves to Unknown is hidden, as are the
				// questionnaire, booth and coupon widgets below. The entity itself is handed to
				// the block model.
				if(scheduleWidgetEntity.getDisplayType() == ScheduleWidgetEntity.displayType.Unknown){
					return null;
				}
				model = new ScheduleWidgetBlockModel(json_model.id, json_model.content_id, json_model.settings.digest_name, json_model.settings.digest_icon_url, scheduleWidgetEntity);
				break;
			case 12:
				// アンケート
				QuestionnaireWorker questionnaireWorker = new QuestionnaireWorker();
				// Two lookups: questionnaire contents must exist, then the widget settings must
				// exist with a known display type.
				if(questionnaireWorker.getWidgetContents(json_model.content_id) == null){
					return null;
				}
				QuestionnaireWidgetEntity questionnaireWidgetEntity = questionnaireWorker.getWidgetByContentId(json_model.content_id);
				if(questionnaireWidgetEntity == null || questionnaireWidgetEntity.getDisplayType() == QuestionnaireWidgetEntity.displayType.Unknown){
					return null;
				}
				model = new QuestionnaireWidgetBlockModel(json_model.id, json_model.content_id, json_model.settings.digest_name, json_model.settings.digest_icon_url, questionnaireWidgetEntity);
				break;
			case 18:
				// レポートRSS
				ReportRssWorker reportRssWorker = new ReportRssWorker();
				ReportRssEntity reportRssEntity = reportRssWorker.getEntityById(json_model.content_id);
				// A report RSS block needs a stored entity with a non-empty url.
				if(reportRssEntity == null || reportRssEntity.url == null || reportRssEntity.url.isEmpty()){
					return null;
				}
				model = new ReportRssWidgetBlockModel(json_model.id, json_model.content_id, json_model.settings.digest_name, json_model.settings.digest_icon_url);
				break;
			case 8:
				// ブース
				BoothWorker boothWorker = new BoothWorker();
				BoothWidgetEntity boothWidgetEntity = boothWorker.getWidgetByContentId(json_model.content_id);
				// A missing booth widget or one with an Unknown display type hides the block.
				if(boothWidgetEntity == null || boothWidgetEntity.getDisplayType() == BoothWidgetEntity.displayType.Unknown){
					return null;
				}
				model = new BoothWidgetBlockModel(json_model.id, json_model.content_id, json_model.settings.digest_name, json_model.settings.digest_icon_url, boothWidgetEntity);
				break;
			case 17:
				// クーポン
				CouponWorker couponWorker = new CouponWorker();
				List<CouponEntity> couponEntityList = couponWorker.getWidgetContents(json_model.content_id);
				// Coupons need at least one coupon entity and a widget with a known display type,
				// checked in that order.
				if(couponEntityList == null || couponEntityList.size() == 0){
					return null;
				}
				CouponWidgetEntity couponWidgetEntity = couponWorker.getWidgetByContentId(json_model.content_id);
				if(couponWidgetEntity == null || couponWidgetEntity.getDisplayType() == CouponWidgetEntity.displayType.Unknown){
					return null;
				}
				model = new CouponWidgetBlockModel(json_model.id, json_model.content_id, json_model.settings.digest_name, json_model.settings.digest_icon_url, couponWidgetEntity);
				break;
			case 16:
				// SNS
				SnsWorker snsWorker = new SnsWorker();
				// SNS needs at least one page entry and stored widget settings; no display type
				// check is made.
				List<SnsPageInfo> snsPageInfoList = snsWorker.getWidgetContents(json_model.content_id);
				if(snsPageInfoList == null || snsPageInfoList.size() == 0){
					return null;
				}
				SnsWidgetEntity snsWidgetEntity = snsWorker.getWidgetByContentId(json_model.content_id);
				if(snsWidgetEntity == null){
					return null;
				}
				model = new SnsWidgetBlockModel(json_model.id, json_model.content_id, json_model.settings.digest_name, json_model.settings.digest_icon_url, snsWidgetEntity);
				break;
			case 47:
				// チケット
				TicketWorker ticketWorker = new TicketWorker();
				TicketWidgetEntity ticketWidgetEntity = ticketWorker.getWidgetByContentId(json_model.content_id);
				if(ticketWidgetEntity == null){
					return null;
				}
				// The ticket block hides only when both sources are empty. For example, 0 ticket
				// contents with 2 personal tickets still shows the widget, and so does 1 ticket
				// content with 0 personal tickets.
				if(ticketWorker.getWidgetContents(json_model.content_id).size() == 0 && new PersonalTicketWorker().getByContentId(json_model.content_id).size() == 0){
					return null;
				}
				model = new TicketWidgetBlockModel(json_model.id, json_model.content_id, json_model.settings.digest_name, json_model.settings.digest_icon_url, ticketWidgetEntity);
				break;
			case 50:
				// スタンプ
				StampWorker stampWorker = new StampWorker();
				// The stamp widget loaded here is both the existence check and the data handed to
				// the block model.
				StampWidgetEntity stampWidgetEntity = stampWorker.getWidgetContent(json_model.content_id);
				if(stampWidgetEntity == null){
					return null;
				}
				model = new StampWidgetBlockModel(json_model.id, json_model.content_id, json_model.settings.digest_name, json_model.settings.digest_icon_url, stampWidgetEntity);
				break;
			case 55:
				// ライブ配信
				LiveStreamWorker livestreamWorker = new LiveStreamWorker();
				// Live stream, document, match viewer and live map each need only their widget
				// entity to exist, and pass it into the block model.
				LiveStreamWidgetEntity livestreamWidgetEntity = livestreamWorker.getWidgetByContentId(json_model.content_id);
				if(livestreamWidgetEntity == null){
					return null;
				}
				model = new LiveStreamWidgetBlockModel(json_model.id, json_model.content_id, json_model.settings.digest_name, json_model.settings.digest_icon_url, livestreamWidgetEntity);
				break;
			case 54:
				// ドキュメント
				DocumentWorker documentWorker = new DocumentWorker();
				DocumentWidgetsEntity documentWidgetEntity = documentWorker.getDocumentWidget(json_model.content_id);
				if(documentWidgetEntity == null){
					return null;
				}
				model = new DocumentWidgetBlockModel(json_model.id, json_model.content_id, json_model.settings.digest_name, json_model.settings.digest_icon_url, documentWidgetEntity);
				break;
			case 51:
				// マッチビューア
				MatchViewerWorker matchViewerWorker = new MatchViewerWorker();
				MatchViewerWidgetEntity matchViewerWidgetEntity = matchViewerWorker.getWidgetByContentId((json_model.content_id));
				if(matchViewerWidgetEntity == null){
					return null;
				}
				model = new MatchViewerWidgetBlockModel(json_model.id, json_model.content_id, json_model.settings.digest_name, json_model.settings.digest_icon_url, matchViewerWidgetEntity);
				break;
			case 46:
				// ライブマップ
				LiveMapWorker livemapWorker = new LiveMapWorker();
				LiveMapWidgetEntity livemapWidgetEntity = livemapWorker.getWidgetByContentId(json_model.content_id);
				if(livemapWidgetEntity == null){
					return null;
				}
				model = new LiveMapWidgetBlockModel(json_model.id, json_model.content_id, json_model.settings.digest_name, json_model.settings.digest_icon_url, livemapWidgetEntity);
				break;
			case 53:
				// サマリー
				SummaryWorker summaryWorker = new SummaryWorker();
				// Summary needs a stored widget content, but the block model receives only ids,
				// name and icon.
				if(summaryWorker.getWidgetContent(json_model.content_id) == null){
					return null;
				}
				model = new SummaryWidgetBlockModel(json_model.id, json_model.content_id, json_model.settings.digest_name, json_model.settings.digest_icon_url);
				break;
			default:
				// Recognised event ids without a digest form produce no block.
				model = null;
				break;
		}
		return model;
	}

	/**
	 * Gson target for one menu entry's JSON. Field names follow the JSON keys, and keys missing
	 * from the JSON leave Java defaults: 0 for ids and false for is_visible.
	 */
	@SuppressWarnings("serial")
	public class MenuListJsonModel{
		public int id;
		public int content_id;
		public Settings settings;

		@SuppressWarnings("unused")
		public class Settings{
			public String title;
			public boolean is_visible;
			/**
			 * Read only by the banner and text marquee cases. Those loops call size() on it, so
			 * the JSON must supply an items array for ids 5 and 6.
			 */
			public List<Item> items;
			public String menu_icon_url;

			@SuppressWarnings("unused")
			public class Item{
				public String image_uri;
				/**
				 * Sizes are strings in the JSON and are converted with Integer.parseInt by the
				 * banner cases.
				 */
				public String top_image_width;
				public String top_image_height;
				public String top_image_url;
				public String text;
				public String uri;
				public boolean is_visible;
				public boolean inside_link;
			}
		}
		/**
		 * Portal entries identify their content here, while event entries use content_id.
		 */
		public int portal_content_id;
	}

	/**
	 * Gson target for one digest entry. Portal converters read id and portal_content_id, event
	 * converters read id and content_id, and both read the Settings block.
	 */
	@SuppressWarnings("serial")
	public class DigestJsonModel{
		public int id;
		public int content_id;
		public Settings settings;

		@SuppressWarnings("unused")
		public class Settings{
			/**
			 * An absent key leaves this false, which the converters treat as hidden.
			 */
			public boolean is_digest_visible;
			public String title;
			public String digest_name;
			public String digest_icon_url;
			public List<Item> items;
			/**
			 * Boxed so an absent width or height stays null; these values pass unchanged into
			 * CommonWidgetBlockModel.
			 */
			public Integer widget_image_width;
			public Integer widget_image_height;
			public String widget_image_url;
			public String widget_description;
			public String hash_tag;
			public String feed_url;

			@SuppressWarnings("unused")
			public class Item{
				public String image_uri;
				/**
				 * Same string-typed sizes as the menu item, parsed with Integer.parseInt by the
				 * digest banner cases.
				 */
				public String top_image_width;
				public String top_image_height;
				public String top_image_url;
				public String text;
				public String uri;
				public boolean is_visible;
				public boolean inside_link;
			}
		}
		/**
		 * Filled for portal digests; getPortalModelDigest passes it to workers and block models in
		 * place of content_id.
		 */
		public int portal_content_id;
	}
}
