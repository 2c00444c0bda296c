/*
 * Adds no fields and no type of its own, so the block keeps the Widget type; only the class tells
 * it apart.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * UnitedWebLink widget of the digest; drawn by WidgetBlockView from the stored UnitedWebLink data of contentId.
 */
public class UnitedWebLinkWidgetBlockModel extends WidgetBlockModel {

    public UnitedWebLinkWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
    }
}
