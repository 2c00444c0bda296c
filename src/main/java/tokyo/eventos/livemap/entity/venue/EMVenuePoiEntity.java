/*
 * Holds one POI as Gson parses it and fills gaps from the shared EMConstants.BOOTHS map, keyed by
 * the POI id as a string. getHtml and isFavorite prefer the POI's own value and fall back to that
 * map. Area, selection and a favorite override live only in memory as transient fields.
 * EMVenueFloorEntity sets the area; EMClusterManager reads location, selection, favorite and tags
 * when it builds markers.
 */
package tokyo.eventos.livemap.entity.venue;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

import tokyo.eventos.livemap.constant.EMConstants;
import tokyo.eventos.livemap.entity.EMLocationEntity;

/**
 * A point of interest (booth) on a floor. Its id is the booth id, so the booth attributes
 * in EMConstants.BOOTHS (html, favorite) fill in what the POI itself does not carry.
 */
public class EMVenuePoiEntity {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("booth")
    private String booth;

    @SerializedName("tags")
    private ArrayList<EMVenueTagEntity> tags = new ArrayList<>();

    @SerializedName("location")
    private EMLocationEntity location;

    @SerializedName("image")
    private String image;

    @SerializedName("content_text")
    private String contentText;

    @SerializedName("content_url")
    private String contentUrl;

    @SerializedName("html")
    private String html;

    /**
     * Boxed, so a POI without area_id stays null and the floor skips it when linking.
     */
    @SerializedName("area_id")
    private Integer areaId;

    /** The floor's area object with areaId, set by the floor. */
    private transient EMVenueAreaEntity area;

    /**
     * Transient UI state; every newly parsed POI starts unselected.
     */
    private transient boolean selected = false;

    /** null until set: then the booth dictionary's "favorite" value is used. */
    private transient Boolean favorite;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBooth() {
        return booth;
    }

    public void setBooth(String booth) {
        this.booth = booth;
    }

    public ArrayList<EMVenueTagEntity> getTags() {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        return tags;
    }

    public void setTags(ArrayList<EMVenueTagEntity> tags) {
        this.tags = tags;
    }

    public EMLocationEntity getLocation() {
        return location;
    }

    public void setLocation(EMLocationEntity location) {
        this.location = location;
    }

    public String getImage() {
        return image;
    }

    public String getContentText() {
        return contentText;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public boolean hasUrl() {
        return contentUrl != null && !contentUrl.isEmpty();
    }

    /**
     * The POI's own html, or else the html of the booth with this id.
     */
    public String getHtml() {
        // An empty html of its own counts as absent, so the booth's html is used instead.
        if (html != null && !html.isEmpty()) {
            return html;
        }
        HashMap<String, String> attr = boothAttributes();
        // Null when BOOTHS is null, has no entry for this id, or the entry has no html key.
        return attr != null ? attr.get("html") : null;
    }

    public boolean hasHtml() {
        String h = getHtml();
        return h != null && !h.isEmpty();
    }

    public Integer getAreaId() {
        return areaId;
    }

    public EMVenueAreaEntity getArea() {
        return area;
    }

    public void setArea(EMVenueAreaEntity area) {
        this.area = area;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isFavorite() {
        // A value set through setFavorite wins even when it is false, overriding a true value from
        // the booth map.
        if (favorite != null) {
            return favorite;
        }
        HashMap<String, String> attr = boothAttributes();
        // Boolean.parseBoolean returns true only for "true" in any letter case, so a missing or
        // different value means not a favorite.
        return attr != null && Boolean.parseBoolean(attr.get("favorite"));
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * True when one of the POI's tags has the id of one of the given tags.
     */
    public boolean hasAnyTag(java.util.List<EMVenueTagEntity> tagEntities) {
        // Tags are compared by id rather than by object, so separately parsed tag objects still
        // match. An empty list on either side gives false.
        for (EMVenueTagEntity mine : getTags()) {
            for (EMVenueTagEntity other : tagEntities) {
                if (mine.getId() == other.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    private HashMap<String, String> boothAttributes() {
        if (EMConstants.BOOTHS == null) {
            return null;
        }
        // String.valueOf turns id 42 into the key "42"; the result is null when the booth map has
        // no such key.
        return EMConstants.BOOTHS.get(String.valueOf(id));
    }
}
