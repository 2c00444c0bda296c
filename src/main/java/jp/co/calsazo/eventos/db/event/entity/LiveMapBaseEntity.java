/*
 * Holds the settings of one live map content as public fields. Several of them start with non-zero
 * values.
 */
package jp.co.calsazo.eventos.db.event.entity;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class LiveMapBaseEntity {
    public int content_id;
    public int number_of_spot;
    public String place_name;
    public String booth_name;
    public boolean map_screenshot = true;
    public int initial_display_mode = 1;
    public boolean google_map_flag;
    public boolean ar_mode_visible = false;
    public String input_message;
    public boolean initial_message_show = false;
    public int max_zoom;
    public boolean spot_name_visible;
    public float ar_help_image_pos_x;
    public float ar_help_image_pos_y;
    public float ar_help_image_scale;
    /**
     * Both AR scale bounds start at -1, not 0, so a new instance is never the same as one with a
     * bound set to 0.
     */
    public int ar_scale_top = -1;
    public int ar_scale_bottom = -1;
    public boolean ar_icon_help_show;
    /**
     * Both image objects are created with the instance, so a new entity never has them null.
     */
    public ImageObject ar_icon_image = new ImageObject();
    public ImageObject ar_help_image = new ImageObject();
}
