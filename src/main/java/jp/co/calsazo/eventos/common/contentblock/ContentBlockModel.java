/*
 * Base data for one block in a content list. The type field selects which view
 * ContentBlockView.createView builds. The navigation fields let a default click open either a URL
 * or a moduleId and contentId pair. The class is abstract, so every block is an instance of a
 * subclass.
 */
package jp.co.calsazo.eventos.common.contentblock;

public abstract class ContentBlockModel {

    /**
     * リスト表示するコンテンツの種類
     * ホーム画面では一部表示されないものも含む
     */
    public enum Type{
        Menu,
        MenuGroup,
        Marquee,
        Banner,
        TweetMarquee,
        Widget,
        DigestMargin,
        WebLink,

        Information,
        Booth,
        Schedule,
        Coupon,
        Sns,
        Questionnaire,
        LiveMap,
        Stamp,
        Summary,
        Ticket,
        MatchViewer,
        Document,
        LiveStream,
        
        // ポータルのとき利用する項目
        PortalWidget,
        PortalMenu,
        PortalMenuGroup,
        PortalInformation,
        PortalBanner,
        PortalMarquee,
        PortalDigestMargin,
        PortalEventSearch,
        PortalEventBrowsingHistory,
        PortalPickUpEvent,
        PortalConditionalEvent,
        PortalInvitingEvent
    }

    public int moduleId;
    public int contentId;
    public Type type;
    public boolean isInner;
    public String title;
    public String iconUrl;
    public boolean isShare;

    public String date;
    public boolean isUrl = false;
    /**
     * Defaults to an empty string. Default navigation uses url only when isUrl is true and url is
     * non-empty.
     */
    public String url = "";

    // ブロックの間にマージンビューを挟むかのフィールド
    // モデル生成時に指定
    public boolean isAddDigestMarginView = false;

    /*
        コンストラクタ
        引数はmoduleId, contentIdの２つの場合と、typeのみの場合で生成時に使い分けられるように
        type enum = リスト項目の種類
     */
    public ContentBlockModel(Type type) {
        // With this constructor, moduleId and contentId keep the Java int default of 0.
        this.type = type;
    }

    public ContentBlockModel(Type type, int moduleId, int contentId) {
        this.type = type;
        this.moduleId = moduleId;
        this.contentId = contentId;
    }


}
