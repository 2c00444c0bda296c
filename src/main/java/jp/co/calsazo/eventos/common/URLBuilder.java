/*
 * Builds the fixed endpoint strings the app uses to reach its backend, which spans a portal host,
 * a sign-in host and a file host. Each host passes through backendUrl, which replaces scheme, host
 * and port with the eventos.backend system property, so the API, image, web and auth URLs all
 * follow one override. The constants pick it up once, when the class is initialized, while
 * getDocumentShare reads it again on each call. Most endpoint paths are two-element arrays from
 * which API_INDEX selects element 0, and the resulting strings keep %s placeholders for the caller
 * to fill.
 */
package jp.co.calsazo.eventos.common;

/**
 * 接続先の URL を生成するクラス
 *
 */
public class URLBuilder {

    /**
     * Holds the simple class name, "URLBuilder".
     */
    private static final String TAG = URLBuilder.class.getSimpleName();

    // Server url.
    private static final String SERVICE_URL = backendUrl("https://portal.app.example");
    /**
     * Every base below is built from SERVICE_URL, so a backend override applies to all of them; it
     * must stay declared after SERVICE_URL, because Java rejects a forward simple-name reference
     * in a static initializer.
     */
    private static final String API_BASE_URL_PRODUCTION = SERVICE_URL + "/api";
    /**
     * The image base is the bare service host, so image paths must bring their own leading slash.
     */
    private static final String IMAGE_BASE_URL_PRODUCTION = SERVICE_URL;
    private static final String API_BASE_URL_S3 = SERVICE_URL + "/apptest.storage";
    /**
     * Same value as the S3 API base.
     */
    private static final String IMAGE_BASE_URL_S3 = SERVICE_URL + "/apptest.storage";
    /**
     * Base for browser pages; WEB_BASE_URL below reads it, so the web ticket and credit-card URLs
     * share its host override.
     */
    private static final String API_BASE_URL_WEB = SERVICE_URL + "/web";

    /**
     * The sign-in host goes through the same override as the portal host; it has no path, so the
     * auth query strings below attach directly after the host.
     */
    private static final String AUTH_WEB_URL = backendUrl("https://signin.app.example");

    /**
     * System property that points the backend hosts at another server (a development or test
     * stand-in), e.g. "https://localhost:8443". Unset, every URL stays as given. The URL constants
     * here read it when this class is loaded.
     */
    public static final String BACKEND_PROPERTY = "eventos.backend";

    /**
     * Returns url with its scheme and host (and port) replaced by the value of BACKEND_PROPERTY
     * when that is set; otherwise url unchanged.
     */
    public static String backendUrl(String url) {
        // BACKEND_PROPERTY is a constant variable, so it already holds its value when
        // SERVICE_URL's initializer calls this method during class initialization, even though it
        // is declared later in the class.
        String backend = System.getProperty(BACKEND_PROPERTY);
        // An empty property counts as unset, and a null url comes back as null rather than
        // throwing.
        if (backend == null || backend.isEmpty() || url == null) {
            return url;
        }
        int hostStart = url.indexOf("://");
        // Strings with no "://", such as relative paths, have no host to replace and are returned
        // as they are.
        if (hostStart < 0) {
            return url;
        }
        // Looks for the first slash after the host, which marks the start of the path; -1 means
        // the url is only scheme and host.
        int pathStart = url.indexOf('/', hostStart + 3);
        // Removes one trailing slash from the override so that joining it to a path that starts
        // with "/" does not double the slash.
        if (backend.endsWith("/")) {
            backend = backend.substring(0, backend.length() - 1);
        }
        return pathStart < 0 ? backend : backend + url.substring(pathStart);
    }

    // Index number.
    private static final int PRODUCTION_INDEX = 0;
    /**
     * Index 1 addresses the second entry of each path pair below.
     */
    private static final int S3_INDEX = 1;

    // api url.
    public static final String API_BASE_URL = API_BASE_URL_PRODUCTION;
    public static final String API_V2_BASE_URL = API_BASE_URL + "/v2";
    /**
     * Every URL constant below indexes its path pair with this value, so all of them take element
     * 0. Switching it to 1 would use the second entries, and where those are empty strings the URL
     * would collapse to the bare base.
     */
    private static final int API_INDEX = PRODUCTION_INDEX;

    // api path.
    private static final String[] API_PORTAL_EVENTS_PATH = {"/portal/%s/events", "/json/portal_events.json"};
    /**
     * In each pair, element 0 is a server path whose %s markers are filled in order; if filled
     * with String.format, passing fewer arguments than markers throws
     * MissingFormatArgumentException.
     */
    private static final String[] API_PORTAL_USERDATA_PATH = {"/userdata/%s", "/json/latest_portal_edition.json"};
    /**
     * Takes two placeholders, against one for the portal-level userdata path above.
     */
    private static final String[] API_EVENT_USERDATA_PATH = {"/userdata/%s/%s", "/develop/1.8.1/json/userdata_document.json"};
    private static final String[] API_PORTAL_CONTENTS_UPDATED_PATH = {"/contents_updated/%s", "/json/updated_at.json"};
    /**
     * The event-level variants add a second %s after the portal-level one, and both share the same
     * second entry.
     */
    private static final String[] API_EVENT_CONTENTS_UPDATED_PATH = {"/contents_updated/%s/%s", "/json/updated_at.json"};
    /**
     * Four placeholders; the URL built from it is served under /api, while the view variant below
     * is served under /api/v2.
     */
    private static final String[] API_USER_COUPON_HISTORY_PATH = {"/user_coupon_history/%s/%s/%s/%s", ""};
    private static final String[] API_USER_VIEW_COUPON_HISTORY_PATH = {"/user_view_coupon_history/%s/%s/%s/%s", ""};
    /**
     * The list variant takes two placeholders, not the four of the single-record coupon path.
     */
    private static final String[] API_USER_COUPON_HISTORY_SYNC_PATH = {"/user_coupon_history/%s/%s/list", ""};
    /**
     * Append and delete differ only in the last segment; each takes three placeholders.
     */
    private static final String[] API_FAVORITE_APPEND_PATH = {"/favorite/%s/%s/%s/log/append", ""};
    private static final String[] API_FAVORITE_DELETE_PATH = {"/favorite/%s/%s/%s/log/delete", ""};
    private static final String[] API_PORTAL_LANGUAGE_PATH = {"/language/%s", "/json/language_portal.json"};
    private static final String[] API_EVENT_LANGUAGE_PATH = {"/language/%s/%s", "/json/language.json"};
    /**
     * Display and click paths each take four placeholders and share the same second entry.
     */
    private static final String[] API_USER_ADVERTISEMENT_DISPLAY_PATH = {"/user_advertisement_display/%s/%s/%s/%s", "/json/message.json"};
    private static final String[] API_USER_ADVERTISEMENT_CLICK_PATH = {"/user_advertisement_click/%s/%s/%s/%s", "/json/message.json"};
    private static final String[] API_QUESTIONNAIRE_ANSWER_PATH = {"/questionnaire/%s/%s/%s/answer", ""};
    /**
     * The key and QR-code access paths each take two placeholders.
     */
    private static final String[] API_DIRECT_ACCESS_KEY_PATH = {"/portal/access/key/%s/%s", ""};
    private static final String[] API_DIRECT_ACCESS_QRCODE_PATH = {"/portal/access/qr_code/%s/%s", ""};
    private static final String[] API_CUSTOM_TOKEN_PATH = {"/firebaseuser/custom_token/%s", ""};
    /**
     * Adds an event segment to the custom-token path, so it takes two placeholders rather than
     * one.
     */
    private static final String[] API_CUSTOM_TOKEN_EVENT_PATH = {"/firebaseuser/custom_token/%s/event/%s", ""};
    private static final String[] API_EVENT_GPS_LOG_PATH = {"/store_gps_log/%s/%s", "/json/v2message.json"};
    /**
     * Scan and exchange paths each take three placeholders, followed by a fixed action segment.
     */
    private static final String[] API_STAMP_SCAN_PATH = {"/stamp/%s/%s/%s/scan-qrcode", ""};
    private static final String[] API_STAMP_EXCHANGE_PATH = {"/stamp/%s/%s/%s/exchange-gift", ""};
    /**
     * The account paths from here on come in portal/event pairs, and the event form always carries
     * one more %s than the portal form.
     */
    private static final String[] API_PORTAL_ACCOUNT_AUTHENTICATION_PATH = {"/account_authentication/%s", ""};
    private static final String[] API_EVENT_ACCOUNT_AUTHENTICATION_PATH = {"/account_authentication/%s/%s", ""};
    private static final String[] API_PORTAL_CREATE_ACCOUNT_PATH = {"/create_account/%s", ""};
    private static final String[] API_EVENT_CREATE_ACCOUNT_PATH = {"/create_account/%s/%s", ""};
    private static final String[] API_EVENT_CREATE_ACCOUNT_FAST_PATH = {"/create_account_fast/%s/%s", ""};
    private static final String[] API_PORTAL_CREATE_ACCOUNT_FAST_PATH = {"/create_account_fast/%s", ""};
    private static final String[] API_PORTAL_ACCOUNT_APPROVAL_PATH = {"/account_approval/%s", ""};
    private static final String[] API_EVENT_ACCOUNT_APPROVAL_PATH = {"/account_approval/%s/%s", ""};
    private static final String[] API_PORTAL_ACCOUNT_REFRESHMENT_PATH = {"/account_refreshment/%s", ""};
    private static final String[] API_EVENT_ACCOUNT_REFRESHMENT_PATH = {"/account_refreshment/%s/%s", ""};
    private static final String[] API_PORTAL_PASSWORD_RESET_PASSCODE_PATH = {"/password_reset_passcode/%s", ""};
    private static final String[] API_EVENT_PASSWORD_RESET_PASSCODE_PATH = {"/password_reset_passcode/%s/%s", ""};
    private static final String[] API_PORTAL_PASSWORD_RESET_PATH = {"/password_reset/%s", ""};
    private static final String[] API_EVENT_PASSWORD_RESET_PATH = {"/password_reset/%s/%s", ""};
    private static final String[] API_PORTAL_CHANGE_PASSWORD_PATH = {"/change_password/%s", ""};
    private static final String[] API_EVENT_CHANGE_PASSWORD_PATH = {"/change_password/%s/%s", ""};
    private static final String[] API_PORTAL_CHANGE_ACCOUNT_PASSCODE_PATH = {"/change_account_passcode/%s", ""};
    private static final String[] API_EVENT_CHANGE_ACCOUNT_PASSCODE_PATH = {"/change_account_passcode/%s/%s", ""};
    /**
     * The constant names say passcode, but the path segment is "/change_account".
     */
    private static final String[] API_PORTAL_ACCOUNT_PASSCODE_PATH = {"/change_account/%s", ""};
    private static final String[] API_EVENT_ACCOUNT_PASSCODE_PATH = {"/change_account/%s/%s", ""};
    private static final String[] API_PORTAL_ACCOUNT_UNSUBSCRIBE_PATH = {"/unsubscribe_account/%s", ""};
    private static final String[] API_EVENT_ACCOUNT_UNSUBSCRIBE_PATH = {"/unsubscribe_account/%s/%s", ""};
    private static final String[] API_PORTAL_ACCOUNT_CONNECTION_PATH = {"/account_connection/%s", ""};
    private static final String[] API_EVENT_ACCOUNT_CONNECTION_PATH = {"/account_connection/%s/%s", ""};
    private static final String[] API_PORTAL_PERSONAL_PATH = {"/personal/%s", ""};
    private static final String[] API_EVENT_PERSONAL_PATH = {"/personal/%s/%s", ""};
    /**
     * Profile paths take one more placeholder than the other portal/event pairs: two for the
     * portal form and three for the event form.
     */
    private static final String[] API_PORTAL_PROFILE_PATH = {"/profile/%s/%s", ""};
    private static final String[] API_EVENT_PROFILE_PATH = {"/profile/%s/%s/%s", ""};
    /**
     * Ticket paths put the action before the placeholders, and complete_purchase takes three.
     */
    private static final String[] API_EVENT_TICKET_REMAINING_PATH = {"/ticket/remaining/%s/%s", ""};
    private static final String[] API_EVENT_TICKET_COMPLETE_PURCHASE_PATH = {"/ticket/complete_purchase/%s/%s/%s", ""};
    private static final String[] API_EVENT_TICKET_CHECKIN_PATH = {"/ticket/checkin/%s/%s", ""};
    private static final String[] API_EVENT_TICKET_CANCEL_PATH = {"/ticket/cancel/%s/%s", ""};
    private static final String[] API_EVENT_TICKET_CHARGE_CANCEL_PATH = {"/ticket/charge_cancel/%s/%s", ""};
    /**
     * The match-viewer, commentary and live-stream paths each take three placeholders.
     */
    private static final String[] API_EVENT_MATCH_VIEWER_DATA_PATH ={"/match_viewer/data/%s/%s/%s", ""};
    private static final String[] API_COMMENTARY_CHANNEL_PATH = {"/commentary/channel/%s/%s/%s", ""};
    private static final String[] API_LIVE_STREAM_PLAYBACK_REQUEST_PATH = {"/live_stream/playback_request/%s/%s/%s", ""};
    /**
     * Booth interest and contact each take four placeholders before the action segment.
     */
    private static final String[] API_BOOTH_INTEREST_PATH = {"/booth/%s/%s/%s/%s/interest", ""};
    private static final String[] API_BOOTH_CONTACT_PATH = {"/booth/%s/%s/%s/%s/contact", ""};
    /**
     * Four placeholders follow a fixed "/document/download/log" prefix.
     */
    private static final String[] API_DOCUMENT_LOG_PATH = {"/document/download/log/%s/%s/%s/%s", ""};
    /**
     * Shares its three-placeholder shape with the questionnaire answer path and differs only in
     * the last segment.
     */
    private static final String[] API_QUESTIONNAIRE_REWARD_PATH = {"/questionnaire/%s/%s/%s/reward", ""};

    // アプリを開くURL
    public static final String OPEN_IN_LOGIN_URL = SERVICE_URL + "/auth/entrance/%s";
    /**
     * Like the login entrance above it, this is built on the service host rather than the /api
     * base, with one placeholder.
     */
    public static final String OPEN_IN_LOGOUT_URL = SERVICE_URL + "/auth/logout/entrance/%s";

    // api url.
    public static final String API_PORTAL_EVENTS_URL = API_BASE_URL + API_PORTAL_EVENTS_PATH[API_INDEX];
    public static final String API_PORTAL_USERDATA_URL = API_BASE_URL + API_PORTAL_USERDATA_PATH[API_INDEX];
    public static final String API_EVENT_USERDATA_URL = API_BASE_URL + API_EVENT_USERDATA_PATH[API_INDEX];
    public static final String API_PORTAL_CONTENTS_UPDATED_URL = API_BASE_URL + API_PORTAL_CONTENTS_UPDATED_PATH[API_INDEX];
    public static final String API_EVENT_CONTENTS_UPDATED_URL = API_BASE_URL + API_EVENT_CONTENTS_UPDATED_PATH[API_INDEX];
    public static final String API_USER_COUPON_HISTORY_URL = API_BASE_URL + API_USER_COUPON_HISTORY_PATH[API_INDEX];
    public static final String API_USER_COUPON_HISTORY_SYNC_URL = API_BASE_URL + API_USER_COUPON_HISTORY_SYNC_PATH[API_INDEX];
    public static final String API_FAVORITE_APPEND_URL = API_BASE_URL + API_FAVORITE_APPEND_PATH[API_INDEX];
    public static final String API_FAVORITE_DELETE_URL = API_BASE_URL + API_FAVORITE_DELETE_PATH[API_INDEX];
    public static final String API_PORTAL_LANGUAGE_URL = API_BASE_URL + API_PORTAL_LANGUAGE_PATH[API_INDEX];
    public static final String API_EVENT_LANGUAGE_URL = API_BASE_URL + API_EVENT_LANGUAGE_PATH[API_INDEX];
    public static final String API_USER_ADVERTISEMENT_DISPLAY_URL = API_BASE_URL + API_USER_ADVERTISEMENT_DISPLAY_PATH[API_INDEX];
    public static final String API_USER_ADVERTISEMENT_CLICK_URL = API_BASE_URL + API_USER_ADVERTISEMENT_CLICK_PATH[API_INDEX];
    public static final String API_QUESTIONNAIRE_ANSWER_URL = API_V2_BASE_URL + API_QUESTIONNAIRE_ANSWER_PATH[API_INDEX];
    public static final String API_DIRECT_ACCESS_KEY_URL = API_V2_BASE_URL + API_DIRECT_ACCESS_KEY_PATH[API_INDEX];
    public static final String API_DIRECT_ACCESS_QRCODE_URL = API_V2_BASE_URL + API_DIRECT_ACCESS_QRCODE_PATH[API_INDEX];
    /**
     * Although declared next to the v1 coupon history path, this URL goes to /api/v2.
     */
    public static final String API_USER_VIEW_COUPON_HISTORY_URL = API_V2_BASE_URL + API_USER_VIEW_COUPON_HISTORY_PATH[API_INDEX];
    public static final String API_CUSTOM_TOKEN_URL = API_V2_BASE_URL + API_CUSTOM_TOKEN_PATH[API_INDEX];
    public static final String API_CUSTOM_TOKEN_EVENT_URL = API_V2_BASE_URL + API_CUSTOM_TOKEN_EVENT_PATH[API_INDEX];
    public static final String API_EVENT_GPS_LOG_URL = API_V2_BASE_URL + API_EVENT_GPS_LOG_PATH[API_INDEX];
    public static final String API_STAMP_SCAN_QR_URL = API_V2_BASE_URL + API_STAMP_SCAN_PATH[API_INDEX];
    public static final String API_STAMP_EXCHANGE_URL = API_V2_BASE_URL + API_STAMP_EXCHANGE_PATH[API_INDEX];
    public static final String API_PORTAL_ACCOUNT_AUTHENTICATION_URL = API_V2_BASE_URL + API_PORTAL_ACCOUNT_AUTHENTICATION_PATH[API_INDEX];
    public static final String API_EVENT_ACCOUNT_AUTHENTICATION_URL = API_V2_BASE_URL + API_EVENT_ACCOUNT_AUTHENTICATION_PATH[API_INDEX];
    public static final String API_PORTAL_CREATE_ACCOUNT_URL = API_V2_BASE_URL + API_PORTAL_CREATE_ACCOUNT_PATH[API_INDEX];
    public static final String API_EVENT_CREATE_ACCOUNT_URL = API_V2_BASE_URL + API_EVENT_CREATE_ACCOUNT_PATH[API_INDEX];
    public static final String API_PORTAL_CREATE_ACCOUNT_FAST_URL = API_V2_BASE_URL + API_PORTAL_CREATE_ACCOUNT_FAST_PATH[API_INDEX];
    public static final String API_EVENT_CREATE_ACCOUNT_FAST_URL = API_V2_BASE_URL + API_EVENT_CREATE_ACCOUNT_FAST_PATH[API_INDEX];
    public static final String API_PORTAL_ACCOUNT_APPROVAL_URL = API_V2_BASE_URL + API_PORTAL_ACCOUNT_APPROVAL_PATH[API_INDEX];
    public static final String API_EVENT_ACCOUNT_APPROVAL_URL = API_V2_BASE_URL + API_EVENT_ACCOUNT_APPROVAL_PATH[API_INDEX];
    public static final String API_PORTAL_ACCOUNT_REFRESHMENT_URL = API_V2_BASE_URL + API_PORTAL_ACCOUNT_REFRESHMENT_PATH[API_INDEX];
    public static final String API_EVENT_ACCOUNT_REFRESHMENT_URL = API_V2_BASE_URL + API_EVENT_ACCOUNT_REFRESHMENT_PATH[API_INDEX];
    public static final String API_PORTAL_PASSWORD_RESET_PASSCODE_URL = API_V2_BASE_URL + API_PORTAL_PASSWORD_RESET_PASSCODE_PATH[API_INDEX];
    public static final String API_EVENT_PASSWORD_RESET_PASSCODE_URL = API_V2_BASE_URL + API_EVENT_PASSWORD_RESET_PASSCODE_PATH[API_INDEX];
    public static final String API_PORTAL_PASSWORD_RESET_URL = API_V2_BASE_URL + API_PORTAL_PASSWORD_RESET_PATH[API_INDEX];
    public static final String API_EVENT_PASSWORD_RESET_URL = API_V2_BASE_URL + API_EVENT_PASSWORD_RESET_PATH[API_INDEX];
    public static final String API_PORTAL_CHANGE_PASSWORD_URL = API_V2_BASE_URL + API_PORTAL_CHANGE_PASSWORD_PATH[API_INDEX];
    public static final String API_EVENT_CHANGE_PASSWORD_URL = API_V2_BASE_URL + API_EVENT_CHANGE_PASSWORD_PATH[API_INDEX];
    public static final String API_PORTAL_CHANGE_ACCOUNT_PASSCODE_URL = API_V2_BASE_URL + API_PORTAL_CHANGE_ACCOUNT_PASSCODE_PATH[API_INDEX];
    public static final String API_EVENT_CHANGE_ACCOUNT_PASSCODE_URL = API_V2_BASE_URL + API_EVENT_CHANGE_ACCOUNT_PASSCODE_PATH[API_INDEX];
    public static final String API_PORTAL_ACCOUNT_PASSCODE_URL = API_V2_BASE_URL + API_PORTAL_ACCOUNT_PASSCODE_PATH[API_INDEX];
    public static final String API_EVENT_ACCOUNT_PASSCODE_URL = API_V2_BASE_URL + API_EVENT_ACCOUNT_PASSCODE_PATH[API_INDEX];
    public static final String API_PORTAL_ACCOUNT_UNSUBSCRIBE_URL = API_V2_BASE_URL + API_PORTAL_ACCOUNT_UNSUBSCRIBE_PATH[API_INDEX];
    public static final String API_EVENT_ACCOUNT_UNSUBSCRIBE_URL = API_V2_BASE_URL + API_EVENT_ACCOUNT_UNSUBSCRIBE_PATH[API_INDEX];
    public static final String API_PORTAL_ACCOUNT_CONNECTION_URL = API_V2_BASE_URL + API_PORTAL_ACCOUNT_CONNECTION_PATH[API_INDEX];
    public static final String API_EVENT_ACCOUNT_CONNECTION_URL = API_V2_BASE_URL + API_EVENT_ACCOUNT_CONNECTION_PATH[API_INDEX];
    public static final String API_PORTAL_PERSONAL_URL = API_V2_BASE_URL + API_PORTAL_PERSONAL_PATH[API_INDEX];
    public static final String API_EVENT_PERSONAL_URL = API_V2_BASE_URL + API_EVENT_PERSONAL_PATH[API_INDEX];
    public static final String API_PORTAL_PROFILE_URL = API_V2_BASE_URL + API_PORTAL_PROFILE_PATH[API_INDEX];
    public static final String API_EVENT_PROFILE_URL = API_V2_BASE_URL + API_EVENT_PROFILE_PATH[API_INDEX];
    public static final String API_EVENT_TICKET_REMAINING_URL = API_V2_BASE_URL + API_EVENT_TICKET_REMAINING_PATH[API_INDEX];
    public static final String API_EVENT_TICKET_COMPLETE_PURCHASE_URL = API_V2_BASE_URL + API_EVENT_TICKET_COMPLETE_PURCHASE_PATH[API_INDEX];
    public static final String API_EVENT_TICKET_CHECKIN_URL = API_V2_BASE_URL + API_EVENT_TICKET_CHECKIN_PATH[API_INDEX];
    public static final String API_EVENT_TICKET_CANCEL_URL = API_V2_BASE_URL + API_EVENT_TICKET_CANCEL_PATH[API_INDEX];
    public static final String API_EVENT_TICKET_CHARGE_CANCEL_URL = API_V2_BASE_URL + API_EVENT_TICKET_CHARGE_CANCEL_PATH[API_INDEX];
    public static final String API_EVENT_MATCH_VIEWER_DATA_URL = API_V2_BASE_URL + API_EVENT_MATCH_VIEWER_DATA_PATH[API_INDEX];
    public static final String API_COMMENTARY_CHANNEL_URL = API_V2_BASE_URL + API_COMMENTARY_CHANNEL_PATH[API_INDEX];
    public static final String API_LIVE_STREAM_PLAYBACK_REQUEST_URL = API_V2_BASE_URL + API_LIVE_STREAM_PLAYBACK_REQUEST_PATH[API_INDEX];
    public static final String API_BOOTH_INTEREST_URL = API_V2_BASE_URL + API_BOOTH_INTEREST_PATH[API_INDEX];
    public static final String API_BOOTH_CONTACT_URL = API_V2_BASE_URL + API_BOOTH_CONTACT_PATH[API_INDEX];
    public static final String API_DOCUMENT_LOG_URL = API_V2_BASE_URL + API_DOCUMENT_LOG_PATH[API_INDEX];
    public static final String API_QUESTIONNAIRE_REWARD_URL = API_V2_BASE_URL + API_QUESTIONNAIRE_REWARD_PATH[API_INDEX];

    // auth web url
    private static final String AUTH_WEB_LOGIN_PORTAL_PARAM = "?hostname=%s&portalId=%s&isApplication=true&language=%s&state=%s&appType=%s";
    public static final String AUTH_WEB_LOGIN_PORTAL_URL = AUTH_WEB_URL + AUTH_WEB_LOGIN_PORTAL_PARAM;
    /**
     * The event variant inserts eventId after portalId, which gives six placeholders.
     */
    private static final String AUTH_WEB_LOGIN_EVENT_PARAM = "?hostname=%s&portalId=%s&eventId=%s&isApplication=true&language=%s&state=%s&appType=%s";
    /**
     * The placeholder order must match AUTH_WEB_LOGIN_EVENT_PARAM exactly, because %s markers are
     * positional.
     */
    public static final String AUTH_WEB_LOGIN_EVENT_URL = AUTH_WEB_URL + AUTH_WEB_LOGIN_EVENT_PARAM;
    private static final String AUTH_WEB_LOGIN_PATH = "/";

    // generally url.
    public static final String IMAGE_BASE_URL = IMAGE_BASE_URL_PRODUCTION;
    /**
     * Points at the "/web" base, so every web page URL below lives under SERVICE_URL + "/web".
     */
    private static final String WEB_BASE_URL = API_BASE_URL_WEB;

    // web url param
    private static final String WEB_EVENT_TICKET_PARAM = "?isApplication=true&language=%s";
    /**
     * The payment query adds chargeCode ahead of language.
     */
    private static final String WEB_EVENT_TICKET_PAYMENT_PARAM = "?chargeCode=%s&isApplication=true&language=%s";
    private static final String WEB_EVENT_USERS_MYPAGE_CREDIT_CARD_PARAM = "?isApplication=true&language=%s";

    // web url path.
    private static final String[] WEB_EVENT_TICKET_PATH = {"/portal/%s/event/%s/module/ticket/%s/", ""};
    /**
     * Each web path ends with "/", so the query string that follows starts right after it.
     */
    private static final String[] WEB_EVENT_TICKET_PAYMENT_PATH = {"/portal/%s/event/%s/users/my-ticket/%s/payment/", ""};
    /**
     * Only two placeholders precede the query, so the full credit-card URL takes three: portal,
     * event and language.
     */
    private static final String[] WEB_EVENT_USERS_MYPAGE_CREDIT_CARD_PATH = {"/portal/%s/event/%s/users/mypage/credit-card/", ""};

    // web url
    public static final String WEB_EVENT_TICKET_URL = WEB_BASE_URL + WEB_EVENT_TICKET_PATH[API_INDEX] + WEB_EVENT_TICKET_PARAM;
    /**
     * The full URL has five placeholders in order: portal, event, ticket id, chargeCode and
     * language.
     */
    public static final String WEB_EVENT_TICKET_PAYMENT_URL = WEB_BASE_URL + WEB_EVENT_TICKET_PAYMENT_PATH[API_INDEX] + WEB_EVENT_TICKET_PAYMENT_PARAM;
    /**
     * Combines the web base, the path selected by API_INDEX and the query template in one string.
     */
    public static final String WEB_EVENT_USERS_MYPAGE_CREDIT_CARD_URL = WEB_BASE_URL + WEB_EVENT_USERS_MYPAGE_CREDIT_CARD_PATH[API_INDEX] + WEB_EVENT_USERS_MYPAGE_CREDIT_CARD_PARAM;

    /**
     * 相対パスの場合はサービスURLを付与した画像URLを取得する
     *
     * @return 画像URL
     */
    public static String getServiceImageUrl(String urlString) {
        // Both prefixes are tested because "https:" does not start with "http:". The match is
        // case-sensitive, and a null argument throws NullPointerException.
        if (urlString.startsWith("http:") || urlString.startsWith("https:")) {
            return urlString;
        } else {
            return SERVICE_URL.concat(urlString);
        }
    }

    /**
     * 相対パスの場合はサービスURLを付与したURLを取得する
     *
     * @return サービスURL
     */
    public static String getServiceUrl(String urlString) {
        // Uses the same absolute-URL test as getServiceImageUrl and the same case-sensitive
        // prefixes.
        if (urlString.startsWith("http:") || urlString.startsWith("https:")) {
            return urlString;
        } else {
            // Prefixes the same SERVICE_URL host that getServiceImageUrl uses.
            return SERVICE_URL.concat(urlString);
        }
    }

    /**
     * Resolves a document path against the file host; absolute http: or https: paths pass through
     * unchanged.
     */
    public static String getDocumentShare(String path) {
        // A null path throws NullPointerException here, just as in the other two helpers.
        if (path.startsWith("http:") || path.startsWith("https:")) {
            return path;
        } else {
            return backendUrl("https://files.app.example").concat(path);
        }
    }
}
