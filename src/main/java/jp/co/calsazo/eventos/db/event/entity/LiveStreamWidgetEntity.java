/*
 * Holds a live stream widget's settings. display_type is kept as raw text and turned into the
 * DisplayType enum on each getDisplayType call.
 */
package jp.co.calsazo.eventos.db.event.entity;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class LiveStreamWidgetEntity {
    public int content_id;
    public String display_type;
    public int number_of_display;
    public boolean image_visible;
    public boolean title_visible;
    public ImageObject image = new ImageObject();

    public enum DisplayType {
        Card,
        List,
        Banner,
        Unknown;

        /**
         * The match is exact and case-sensitive: "Card" maps, but "card", an unlisted word or null
         * give Unknown, because valueOf throws and the catch returns Unknown.
         */
        public static DisplayType fromString(String value) {
            try {
                return DisplayType.valueOf(value);
            } catch (Exception e) {
                return Unknown;
            }
        }
    }

    public DisplayType getDisplayType() {
        return DisplayType.fromString(display_type);
    }
}
