// Stand-in for Fast Android Networking (not served): a failed request. errorCode is the HTTP
// status, or 0 when no response arrived (errorDetail "connectionError").
package com.androidnetworking.error;

/**
 * The library's ANError also carries the error body and the response, while this stub keeps only
 * the code and the detail.
 */
public class ANError extends Exception {

    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";

    private final int errorCode;
    private final String errorDetail;

    public ANError(int errorCode, String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
