package tokyo.eventos.livemap.constant;

import java.util.HashMap;

import tokyo.eventos.livemap.view.EMPoiView;

/**
 * Shared settings of the livemap module. The host app fills them in before it opens the map.
 */
public class EMConstants {

    /** Host of the livemap API, e.g. "https://example.com/livemap". */
    public static String API_DOMAIN = "";

    /** Path under the host, with leading and trailing "/", e.g. "/event/". */
    public static String API_PATH = "/";

    /** Sent as "user-id" header with every request. */
    public static String USER_UUID = "";

    /** Language code of the venue data to fetch. */
    public static String LANGUAE_CODE = "ja";

    /** Division whose venues are fetched. */
    public static int DIVISION_ID = -1;

    /** Booth attributes by booth id (moduleId, contentId, id, html, favorite). */
    public static HashMap<String, HashMap<String, String>> BOOTHS = new HashMap<>();

    /** Told when the favorite button of a POI is tapped. */
    public static EMPoiView.FavoriteListener favoriteListener = null;
}
