/*
 * Adds nothing to WidgetBlockModel, so its type stays Widget; only the class tells it apart.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * WebPage widget of the digest; drawn by WidgetBlockView from the stored web page of contentId.
 */
public class WebPageBlockModel extends WidgetBlockModel {

    public WebPageBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
    }
}
