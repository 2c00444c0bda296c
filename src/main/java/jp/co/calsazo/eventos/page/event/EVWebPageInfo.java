/*
 * Navigation target for a web request inside any module, keeping module id, content id, URL and
 * title; its url field hides PageInfo.url.
 */
package jp.co.calsazo.eventos.page.event;

public class EVWebPageInfo extends PageInfo {
    public String url; // Request 時のURL
    public String title; // Request 時のタイトル

    public EVWebPageInfo(int moduleId, int contentId, String url, String title) {
        super(moduleId, contentId);
        this.url = url;
        this.title = title;
    }
}
