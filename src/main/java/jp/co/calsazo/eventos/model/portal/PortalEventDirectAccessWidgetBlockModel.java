/*
 * Adds nothing to PortalWidgetBlockModel, so its type stays PortalWidget and only the class tells
 * it apart.
 */
package jp.co.calsazo.eventos.model.portal;

/**
 * Portal widget drawn by PortalWidgetBlockView, which picks its content by this class.
 */
public class PortalEventDirectAccessWidgetBlockModel extends PortalWidgetBlockModel {

    public PortalEventDirectAccessWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
    }
}
