/*
 * Holds one HTTP request and turns it into what a connection needs. getRequestUrl gives the
 * address to open, getRequestBody gives the bytes to write, and isFormBody says whether those
 * bytes are form-encoded parameters. Parameters and a text body exclude each other: each
 * constructor sets one and leaves the other null. The header and parameter maps are copied when
 * the request is built, so later changes to the caller's maps do not reach it.
 */
package jp.co.calsazo.httplib.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP request: URL, method (1 = GET, 2 = POST), headers and a body.
 * The body is either given as text (JSON...) or built from parameters: for GET the parameters
 * go into the query string, for POST they are sent form-encoded.
 */
public class HttpRequest {
    /**
     * getMethodName, getRequestUrl and getRequestBody treat any method value other than
     * METHOD_POST as GET.
     */
    public static final int METHOD_GET = 1;
    public static final int METHOD_POST = 2;

    private final String url;
    private final int method;
    private final Map<String, String> header;
    private final String body;
    private final Map<String, String> params;

    public HttpRequest(String url, int method) {
        // The cast picks the String-body constructor, because a bare null would fit both
        // four-argument constructors.
        this(url, method, null, (String) null);
    }

    public HttpRequest(String url, int method, Map<String, String> header, String body) {
        this.url = url;
        this.method = method;
        // A copy, so later changes to the caller's map do not alter a request already sent.
        this.header = header != null ? new HashMap<>(header) : new HashMap<String, String>();
        this.body = body;
        this.params = null;
    }

    public HttpRequest(String url, int method, Map<String, String> header, Map<String, String> params) {
        this.url = url;
        this.method = method;
        this.header = header != null ? new HashMap<>(header) : new HashMap<String, String>();
        this.body = null;
        // A null params map stays null. That is how getRequestUrl, getRequestBody and isFormBody
        // tell a parameter request from a text-body one. An empty map still counts as a form body
        // for POST.
        this.params = params != null ? new HashMap<>(params) : null;
    }

    public String getUrl() {
        return url;
    }

    public int getMethod() {
        return method;
    }

    public String getMethodName() {
        return method == METHOD_POST ? "POST" : "GET";
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public String getBody() {
        return body;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /** The URL to connect to: for GET with parameters, the URL with the query appended. */
    public String getRequestUrl() {
        if (method != METHOD_POST && params != null && !params.isEmpty()) {
            return url + (url.contains("?") ? "&" : "?") + encodeParams();
        }
        return url;
    }

    /** The bytes to send, or null when nothing is sent (GET). */
    public byte[] getRequestBody() {
        if (method != METHOD_POST) {
            return null;
        }
        try {
            if (params != null) {
                return encodeParams().getBytes("UTF-8");
            }
            // A POST with neither parameters nor a body returns zero bytes, not null, so the
            // executor still writes a body of length 0.
            return (body != null ? body : "").getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /** Whether the body is made from parameters (form-encoded). */
    public boolean isFormBody() {
        return method == METHOD_POST && params != null;
    }

    private String encodeParams() {
        StringBuilder builder = new StringBuilder();
        try {
            // The pairs come out in HashMap iteration order, not in the order the caller added
            // them.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                builder.append('=');
                // A null value is encoded as an empty value, so {k: null} gives "k=".
                builder.append(URLEncoder.encode(entry.getValue() != null ? entry.getValue() : "", "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return getMethodName() + " " + url;
    }
}
