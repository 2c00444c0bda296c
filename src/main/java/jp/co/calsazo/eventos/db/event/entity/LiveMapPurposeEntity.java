/*
 * Plain data holder whose public fields are filled and read directly, with the icon kept as an
 * ImageObject.
 */
package jp.co.calsazo.eventos.db.event.entity;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

/**
 * A purpose (a way of finding spots, such as toilets or exits) of the live map, with its color
 * and icon image.
 */
public class LiveMapPurposeEntity {
    public int live_map_purpose_id;
    public int content_id;
    public String name;
    public String color;
    public ImageObject image;
}
