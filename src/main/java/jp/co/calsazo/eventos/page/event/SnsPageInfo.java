/*
 * Pairs a display title with the url, which is a field of the parent page description and not of
 * this class.
 */
package jp.co.calsazo.eventos.page.event;

/**
 * One SNS account of an SNS content (module 16): opening it shows the SNS screen with the tab of
 * this url selected.
 */
public class SnsPageInfo extends PageInfo {

    public String title;

    public SnsPageInfo(int contentId, String title, String url) {
        super(16, contentId);
        this.title = title;
        this.url = url;
    }
}
