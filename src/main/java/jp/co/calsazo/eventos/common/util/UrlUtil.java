/*
 * Classifies link strings by scheme or host so callers can route them, and strips the custom
 * usemedia: prefix from links that carry it.
 */
package jp.co.calsazo.eventos.common.util;

import android.net.Uri;

public class UrlUtil {
    public static final String USE_MEDIA = "usemedia:";

    /**
     * Prefix checks here are case-sensitive, and url must be non-null.
     */
    public static boolean isMailAddress(final String url) {
        return url.startsWith("mailto:");
    }

    public static boolean isPhoneNumber(final String url) {
        return url.startsWith("tel:");
    }

    public static boolean isGoogleMap(final String url) {
        if (url == null) {
            return false;
        }

        // Matches the host text anywhere in the string, including a path or query.
        return (url.indexOf("www.google.com/maps") >= 0) || (url.indexOf("maps.google.com") >= 0);
    }

    public static boolean isUrlScheme(final String url) {
        if (url == null) {
            return false;
        }

        String tmpUrl = url;
        if (isUseMediaUrl(url)) {
            tmpUrl = useMediaUrl(url);
        }
        final Uri uri = Uri.parse(tmpUrl);
        final String scheme = uri.getScheme();

        return (scheme != null) && !scheme.isEmpty() && !scheme.equals("http") && !scheme.equals("https");
    }

    public static boolean isUseMediaUrl(String url)
    {
        String prefix = USE_MEDIA;

        if (url == null) {
            return false;
        }

        return url.toLowerCase().startsWith(prefix);
    }

    public static String useMediaUrl(String url)
    {
        String prefix = USE_MEDIA;

        if ( isUseMediaUrl(url) ) {
            // Prefix matching ignores case, so USEMEDIA:tel:1 becomes tel:1.
            return url.substring(prefix.length());
        }
        return url;
    }
}
