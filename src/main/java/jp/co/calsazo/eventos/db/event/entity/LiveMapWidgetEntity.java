/*
 * Holds a live map widget's header_visible flag and its image, which starts non-null.
 */
package jp.co.calsazo.eventos.db.event.entity;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class LiveMapWidgetEntity {
    public int content_id;
    public boolean header_visible;
    public ImageObject image = new ImageObject();
}
