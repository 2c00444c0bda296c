/*
 * Navigation target for the commentary module, created with module id 52; the constructor sets
 * only the screen type and content id, leaving channel_id at 0 and commentary_key null.
 */
package jp.co.calsazo.eventos.page.event;

/**
 * 実況モジュールのページ情報
 */
public class CommentaryPageInfo extends PageInfo {

    public CommentaryPageType pageType;
    public int channel_id;
    public String commentary_key;

    public enum CommentaryPageType {
        Chat, // 実況、投稿
        Commentator // チャンネルの変更、実況者の設定
    }

    public CommentaryPageInfo(CommentaryPageType pageType, int contentId) {
        super(52);
        this.pageType = pageType;
        this.contentId = contentId;
    }
}
