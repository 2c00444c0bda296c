/*
 * Maps numeric error codes to a Type that carries the message shown to the user. getType searches
 * the three constants in order and falls back to UNKNOWN, so any code it does not match gets the
 * generic message.
 */
package jp.co.calsazo.eventos.common.error;

/**
 * 通信エラーの種類
 * The error codes that the API classes hand to DialogTimerIntentService ("error_code"), with the
 * message ErrorDialogFragment shows for each.
 */
public class Error {

    public enum Type {
        /** 応答の形式が不正（JSONでない、必要なキーがない） */
        BAD_RESPONSE(400, "サーバーから正しい応答を受け取れませんでした。時間をおいて再度お試しください。"),
        /** 通信できない */
        CONNECTION(404, "サーバーに接続できませんでした。通信環境を確認して再度お試しください。"),
        /** その他 */
        UNKNOWN(-1, "エラーが発生しました。アプリを再起動します。");

        /**
         * Codes must stay unique, because getType returns the first constant whose code matches.
         */
        private final int code;
        private final String message;

        Type(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        /**
         * コードに当たる種類。知らないコードは UNKNOWN。
         */
        public static Type getType(int code) {
            for (Type type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
