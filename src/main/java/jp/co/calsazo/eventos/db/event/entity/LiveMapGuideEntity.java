/*
 * Holds one live map guide: its name, image, position, scale and AR color text, with the image
 * created up front.
 */
package jp.co.calsazo.eventos.db.event.entity;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class LiveMapGuideEntity {
    public int content_id;
    public int live_map_guide_id;
    public String name;
    public ImageObject image = new ImageObject();
    public float pos_x;
    public float pos_y;
    public float scale;
    public String ar_color_guide;
}
