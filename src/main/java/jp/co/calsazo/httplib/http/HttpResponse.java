/*
 * Wraps the status, headers and body read by HttpRequestExecutor. The constructor copies the
 * headers into an unmodifiable, case-insensitive map and replaces a null body with an empty array.
 * getHeader and getContentType read from that map, and parseTextBody decodes the body with the
 * charset that charset() takes from Content-Type.
 */
package jp.co.calsazo.httplib.http;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The answer to an HttpRequest: status, headers and the body as received.
 */
public class HttpResponse {
    private final int httpStatus;
    private final Map<String, List<String>> headers;
    private final byte[] body;

    public HttpResponse(int httpStatus, Map<String, List<String>> headers, byte[] body) {
        this.httpStatus = httpStatus;
        // Header names are compared without case, as HTTP does.
        Map<String, List<String>> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (headers != null) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                // HttpURLConnection gives the status line under a null key.
                if (entry.getKey() != null) {
                    // In a case-insensitive TreeMap, names that differ only in case share one
                    // entry, and the later one replaces the earlier. The value lists are stored as
                    // given.
                    map.put(entry.getKey(), entry.getValue());
                }
            }
        }
        this.headers = Collections.unmodifiableMap(map);
        this.body = body != null ? body : new byte[0];
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    /** The first value of a header, or null when the response has none. */
    public String getHeader(String name) {
        // For example, getHeader("content-type") finds "Content-Type". A header that is present
        // but has an empty value list also gives null.
        List<String> values = headers.get(name);
        return values != null && !values.isEmpty() ? values.get(0) : null;
    }

    /** The Content-Type header as sent (e.g. "application/json; charset=utf-8"), or null. */
    public String getContentType() {
        return getHeader("Content-Type");
    }

    public byte[] getBody() {
        return body;
    }

    /** The body as text, in the charset the content type names (UTF-8 when it names none). */
    public String parseTextBody() {
        return new String(body, charset());
    }

    private Charset charset() {
        String contentType = getContentType();
        if (contentType != null) {
            // Walks the ";"-separated parameters. For "text/html; charset=\"ISO-8859-1\"", the
            // part charset="ISO-8859-1" matches, the quotes are dropped, and ISO-8859-1 is looked
            // up.
            for (String part : contentType.split(";")) {
                String p = part.trim();
                // With ignoreCase set to true, "Charset=" and "CHARSET=" match as well.
                if (p.regionMatches(true, 0, "charset=", 0, 8)) {
                    try {
                        return Charset.forName(p.substring(8).replace("\"", "").trim());
                    } catch (Exception e) {
                        // An unknown or malformed charset name ends the search and falls back to
                        // UTF-8 instead of throwing.
                        break;
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }
}
