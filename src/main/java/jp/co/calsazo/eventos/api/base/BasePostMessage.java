/*
 * Plain holder whose single public field carries the reply's message text.
 */
package jp.co.calsazo.eventos.api.base;

/**
 * POST 系 API の応答データ
 * The data part of a v2 reply to a post that only reports back, e.g. {"message": "success"}.
 */
public class BasePostMessage {
    public String message;
}
