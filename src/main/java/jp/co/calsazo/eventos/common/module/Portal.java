/*
 * Supplies fixed portal identifiers as strings from static getters, and getDescription joins them
 * into one labelled, comma-separated line.
 */
package jp.co.calsazo.eventos.common.module;

/**
 * ポータルモジュール
 */
public class Portal {

    /**
     * 説明文取得
     *
     * @return 説明文
     */
    public static String getDescription() {
        // Each value comes from a static getter below, so changing a getter also changes this
        // text; the labels follow the order of the arguments.
        return String.format(
                "ClientCode: %s, PortalId: %s, EventIds: %s, ContentVersion: %s, Domain: %s, AgentType: %s",
                getClientCode(),
                getId(),
                getEventIds(),
                getContentVersion(),
                getDomain(),
                getAgentType());
    }

    /**
     * コンテンツバージョン取得
     *
     * @return コンテンツバージョン
     */
    public static String getContentVersion() {
        return "211";
    }

    /**
     * ID取得
     *
     * @return ID
     */
    public static String getId() {
        return "243";
    }

    /**
     * クライアントコード取得
     *
     * @return クライアントコード
     */
    public static String getClientCode() {
        return "navi";
    }

    /**
     * イベントID取得
     *
     * @return イベントID
     */
    public static String getEventIds() {
        // Returns an empty string, which getDescription prints after its label unchanged.
        return "";
    }

    /**
     * ドメイン取得
     *
     * @return ドメイン
     */
    public static String getDomain() {
        return "app.example";
    }

    /**
     * エージェントタイプ取得
     *
     * @return エージェントタイプ
     */
    public static String getAgentType() {
        return "";
    }
}
