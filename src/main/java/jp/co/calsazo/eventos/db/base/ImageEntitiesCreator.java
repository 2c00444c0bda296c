/*
 * Builds ImageEntity rows from URLs fed in one at a time through addImageUrl and returns them as
 * an array. The collection keeps growing until clear is called.
 */
package jp.co.calsazo.eventos.db.base;

import java.util.LinkedHashMap;

import jp.co.calsazo.eventos.db.base.entity.ImageEntity;

/**
 * Collects the image URLs met while contents are imported, so they can be written to the images
 * table in one go. Each URL is kept once; its file name is the last path segment of the URL, the
 * name under which FileLoader keeps the downloaded file.
 */
public class ImageEntitiesCreator {

    /**
     * Keyed by URL so repeats are dropped, and linked so getEntities keeps insertion order.
     */
    private final LinkedHashMap<String, ImageEntity> entities = new LinkedHashMap<>();

    /**
     * Adds an image URL; null, empty and already added URLs are skipped.
     */
    public void addImageUrl(String url) {
        if (url == null || url.isEmpty() || entities.containsKey(url)) {
            return;
        }
        ImageEntity entity = new ImageEntity();
        entity.image_uri = url;
        // A URL with no slash keeps the whole URL as its file name; "a/b/c.png" gives "c.png".
        String[] split = url.split("/");
        entity.filename = split[split.length - 1];
        entities.put(url, entity);
    }

    /**
     * Returns the collected images in the order they were added.
     */
    public ImageEntity[] getEntities() {
        return entities.values().toArray(new ImageEntity[0]);
    }

    /**
     * Empties the collection so the same instance can gather a fresh set.
     */
    public void clear() {
        entities.clear();
    }
}
