/*
 * Fetches personal portal data for the given LoginAccount with a GET request, and declares
 * ResponseData as the type the ApiV2Manager base produces. ResponseData groups profiles, inviting
 * events and conditional events into lists, each entry keyed by portal_content_id. Alongside them
 * is an info block with the mail delivery flag.
 */
package jp.co.calsazo.eventos.api.portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalConditionalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalInvitingEventEntity;

/**
 * PortalPersonalApi
 */
public class PortalPersonalApi extends ApiV2Manager<PortalPersonalApi.ResponseData> {
	protected final String TAG = PortalPersonalApi.class.getSimpleName();

	// ********************************************************************************
	// Member variables
	// ********************************************************************************

	private String requestUrl;

	public PortalPersonalApi(LoginAccount loginAccount) {
		super();
		// The account is handed to the base class here, before any request can be sent.
		setLoginAccount(loginAccount);
		header.put("Language", getPortalLanguageCode ());
		requestUrl = String.format(URLBuilder.API_PORTAL_PERSONAL_URL, "243");
		DebugLog.d(TAG, "requestUrl:" + requestUrl);
	}


	@Override
	protected Gson createGson() {
		// This is a plain Gson with no custom adapters, so unlike the event lookups, Long fields
		// get no DateLongDeserializer.
		return new GsonBuilder().create();
	}

	public void send() {
		sendGetRequest(requestUrl);
	}



	/**
	 * Field names match the response JSON keys, because the plain Gson from createGson maps
	 * them by name.
	 */
	public static class ResponseData {
		public List<Profile> portal_profile;
		public List<InvitingEvent> portal_inviting_event;
		public List<ConditionalEvent> portal_conditional_event;
		public Info info;


		/**
		 * One entry per portal content, pairing its share_profile list with its own portal_profile
		 * list.
		 */
		public static class Profile {
			public int portal_content_id;
			/**
			 * Field initialisers run during Gson's no-argument construction, so an entry whose
			 * JSON lacks these keys gets empty lists.
			 */
			public List<PersonalProfileEntity> share_profile = new ArrayList<PersonalProfileEntity>();
			public List<PersonalProfileEntity> portal_profile = new ArrayList<PersonalProfileEntity>();
		}

		public static class InvitingEvent {
			public int portal_content_id;
			public List<PortalPersonalInvitingEventEntity> portal_inviting_event_contents = new ArrayList<PortalPersonalInvitingEventEntity>();
		}

		public static class ConditionalEvent {
			public int portal_content_id;
			public List<PortalPersonalConditionalEventEntity> portal_conditional_event_contents = new ArrayList<PortalPersonalConditionalEventEntity>();
		}

		public class Info {
			public boolean is_mail_deliver_enable;
		}

		/**
		 * Gson uses this constructor, so a top-level key missing from the response leaves an empty
		 * list rather than null. A key that is present with the value null still sets the field to
		 * null.
		 */
		public ResponseData() {
			portal_profile = new ArrayList<Profile>();
			portal_inviting_event = new ArrayList<InvitingEvent>();
			portal_conditional_event = new ArrayList<ConditionalEvent>();
		}

	}
}
