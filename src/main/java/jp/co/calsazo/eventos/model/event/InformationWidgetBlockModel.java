/*
 * Adds no fields and no type of its own, so the block keeps the Widget type set by
 * WidgetBlockModel; only the class tells it apart.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * Information widget of the digest; drawn by WidgetBlockView from the stored Information data of contentId.
 */
public class InformationWidgetBlockModel extends WidgetBlockModel {

    public InformationWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
    }
}
