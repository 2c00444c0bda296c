/*
 * Checked exception built only from a response body string; no constructor takes a cause.
 */
package jp.co.calsazo.eventos.common.exception;

/**
 * API の応答が期待した形式(JSON/XML)ではなかったことを表す例外
 * Carries the raw response body as its message, so the report shows what the server sent.
 */
public class ApiResponseIllegalFormatException extends Exception {

    public ApiResponseIllegalFormatException(String responseBody) {
        super(responseBody);
    }
}
