/*
 * Keeps one ContentsInfoEntity per content id in a map, merging titles and widget titles set by
 * separate calls. It hands them out as an array in the order the ids were first seen, and clear
 * empties it for reuse.
 */
package jp.co.calsazo.eventos.db.event;

import java.util.LinkedHashMap;

import jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity;

/**
 * Collects the titles of the contents met while contents are imported (from tabs, menus and
 * widgets), one entry per content id, so they can be written to contents_info in one go.
 */
public class ContentsInfoEntitiesCreator {

    /**
     * Insertion order is kept, so getEntities lists the contents in the order they were first
     * added.
     */
    private final LinkedHashMap<Integer, ContentsInfoEntity> entities = new LinkedHashMap<>();

    /**
     * Creates and stores the entity on first use. So addTitle(5, "A") followed by
     * addWidgetTitle(5, "B") yields a single entity for 5 holding both values.
     */
    private ContentsInfoEntity get(int contentId) {
        ContentsInfoEntity entity = entities.get(contentId);
        if (entity == null) {
            entity = new ContentsInfoEntity();
            entity.content_id = contentId;
            entities.put(contentId, entity);
        }
        return entity;
    }

    /**
     * Sets the title of the content; a later call for the same content replaces it.
     */
    public void addTitle(int contentId, String title) {
        get(contentId).title = title;
    }

    /**
     * Sets the title shown when the content is a widget.
     */
    public void addWidgetTitle(int contentId, String widgetTitle) {
        get(contentId).widget_title = widgetTitle;
    }

    /**
     * Returns a new array that holds the same entity objects as the map. A later clear does not
     * empty an array already returned.
     */
    public ContentsInfoEntity[] getEntities() {
        return entities.values().toArray(new ContentsInfoEntity[0]);
    }

    public void clear() {
        entities.clear();
    }
}
