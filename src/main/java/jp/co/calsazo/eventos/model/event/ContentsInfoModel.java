/*
 * Value holder that groups a content ID with its title and widget title, all stored as given.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * コンテンツ共通情報 (content id, title and widget title); the titles may be null.
 */
public class ContentsInfoModel {

    public int contentId;
    public String title;
    public String widgetTitle;

    public ContentsInfoModel(int contentId, String title, String widgetTitle) {
        this.contentId = contentId;
        this.title = title;
        this.widgetTitle = widgetTitle;
    }
}
