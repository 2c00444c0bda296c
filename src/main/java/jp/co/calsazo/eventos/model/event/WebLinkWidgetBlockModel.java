/*
 * Adds nothing to WidgetBlockModel, so its type stays Widget and only the class tells it apart.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * WebLink widget of the digest; drawn by WidgetBlockView from the stored WebLink data of contentId.
 */
public class WebLinkWidgetBlockModel extends WidgetBlockModel {

    public WebLinkWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
    }
}
