/*
 * Adds a description, an image URL and an optional image size to the base widget block. It keeps
 * whatever block type the base constructor sets, unlike the booth and coupon blocks, which replace
 * it.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * Widget shared by modules that only show a description and an image (numbered ticket, staff
 * announcement, link). The image size is null when the settings do not give it.
 */
public class CommonWidgetBlockModel extends WidgetBlockModel {

    public String description;
    public String imageUrl;
    /**
     * Integer instead of int, so a missing size is null rather than 0. Unboxing these fields
     * without a null check throws NullPointerException.
     */
    public Integer widgetImageWidth;
    public Integer widgetImageHeight;

    public CommonWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl,
                                  String description, String imageUrl, Integer widgetImageWidth, Integer widgetImageHeight) {
        super(moduleId, contentId, title, iconUrl);
        this.description = description;
        this.imageUrl = imageUrl;
        this.widgetImageWidth = widgetImageWidth;
        this.widgetImageHeight = widgetImageHeight;
    }
}
