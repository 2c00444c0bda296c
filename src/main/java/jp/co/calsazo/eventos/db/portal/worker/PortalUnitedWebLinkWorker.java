/*
 * Stores and queries united web link data through three portalDb DAOs: link items, one base row
 * and one widget row, each tied to a content id. Besides plain pass-through reads, it picks the
 * link query by display limit and decides whether the widget holds more links than it shows.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalUnitedWebLinkWorker extends BaseWorker {
    public void insert(UnitedWebLinkEntity... unitedWebLinkEntitys) {
        portalDb.UnitedWebLinkDao().insert(unitedWebLinkEntitys);
    }

    public void insertBase(UnitedWebLinkBaseEntity... unitedWebLinkBaseEntitys) {
        portalDb.UnitedWebLinkBaseDao().insert(unitedWebLinkBaseEntitys);
    }

    public void insertWidget(UnitedWebLinkWidgetEntity... unitedWebLinkWidgetEntitys) {
        portalDb.UnitedWebLinkWidgetDao().insert(unitedWebLinkWidgetEntitys);
    }

    public int getCountByContentId(int contentId) {
        return portalDb.UnitedWebLinkDao().getCountByContentId(contentId);
    }

    public List<UnitedWebLinkEntity> getByContentId(int contentId) {
        return portalDb.UnitedWebLinkDao().getByContentId(contentId);
    }

    /**
     * A numberOfDisplay of 0 means no limit, so every link for the content is returned; any other
     * value goes to the limited query.
     */
    public List<UnitedWebLinkEntity> getByContentId(int contentId, int numberOfDisplay) {
        if (numberOfDisplay == 0) {
            return portalDb.UnitedWebLinkDao().getByContentId(contentId);
        } else {
            return portalDb.UnitedWebLinkDao().getByContentId(contentId, numberOfDisplay);
        }
    }

    public UnitedWebLinkEntity getById(int unitedWebLinkId) {
        return portalDb.UnitedWebLinkDao().getById(unitedWebLinkId);
    }

    public UnitedWebLinkBaseEntity getBaseByContentId(int contentId) {
        return portalDb.UnitedWebLinkBaseDao().getByContentId(contentId);
    }

    public UnitedWebLinkWidgetEntity getWidgetByContentId(int contentId) {
        return portalDb.UnitedWebLinkWidgetDao().getByContentId(contentId);
    }

    /**
     * Compares the content's link count with a display limit. With the panel visible, the limit is
     * number_of_display when it is positive, and there is none otherwise. With the panel hidden,
     * the limit is number_of_display when it is 1 to 4, and 5 otherwise. Example: hidden panel,
     * number_of_display 8, count 6 gives limit 5 and true.
     */
    public boolean isMoreWidgetNumberOfDisplay(int contentId) {
        int count = getCountByContentId(contentId);
        // Precondition: a widget row must exist for contentId, since its fields are read without a
        // null check.
        UnitedWebLinkWidgetEntity widgetEntity = getWidgetByContentId(contentId);

        if (widgetEntity.panel_visible) {
            // With the panel visible, a zero or negative limit gives false whatever the count.
            if (widgetEntity.number_of_display > 0 && widgetEntity.number_of_display < count) {
                return true;
            }
        } else {
            if (widgetEntity.number_of_display > 0 && widgetEntity.number_of_display < 5) {
                if (widgetEntity.number_of_display < count) {
                    return true;
                }
            } else {
                int numberOfDisplay = 5;
                if (numberOfDisplay < count) {
                    return true;
                }
            }
        }
        return false;
    }
}
