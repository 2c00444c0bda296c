/*
 * Portal widget block that stores a description, an image URL and an optional image size next to
 * the header data kept by PortalWidgetBlockModel.
 */
package jp.co.calsazo.eventos.model.portal;

/**
 * Portal widget that only shows a description and an image. The image size is null when the
 * settings do not give it.
 */
public class PortalCommonWidgetBlockModel extends PortalWidgetBlockModel {

    public String description;
    public String imageUrl;
    /**
     * Boxed Integer, so a missing size can be null rather than 0; callers must check for null
     * before unboxing.
     */
    public Integer widgetImageWidth;
    public Integer widgetImageHeight;

    public PortalCommonWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl,
                                        String description, String imageUrl, Integer widgetImageWidth, Integer widgetImageHeight) {
        super(moduleId, contentId, title, iconUrl);
        this.description = description;
        this.imageUrl = imageUrl;
        this.widgetImageWidth = widgetImageWidth;
        this.widgetImageHeight = widgetImageHeight;
    }
}
