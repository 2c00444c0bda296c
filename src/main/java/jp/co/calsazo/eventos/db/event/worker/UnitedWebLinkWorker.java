/*
 * Stores web-link entries, plus their base and widget settings, in contentsDb and reads them by
 * content id. isMoreWidgetNumberOfDisplay compares the stored link count with how many links the
 * widget shows. It returns true only when more links exist than the widget can display.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class UnitedWebLinkWorker extends BaseWorker {

    public void insert(UnitedWebLinkEntity... items) {
        contentsDb.UnitedWebLinkDao().insert(items);
    }

    public void insertBase(UnitedWebLinkBaseEntity... items) {
        contentsDb.UnitedWebLinkBaseDao().insert(items);
    }

    public void insertWidget(UnitedWebLinkWidgetEntity... items) {
        contentsDb.UnitedWebLinkWidgetDao().insert(items);
    }

    public int getCountByContentId(int contentId) {
        return contentsDb.UnitedWebLinkDao().getCountByContentId(contentId);
    }

    public List<UnitedWebLinkEntity> getByContentId(int contentId) {
        return contentsDb.UnitedWebLinkDao().getByContentId(contentId);
    }

    public List<UnitedWebLinkEntity> getByContentId(int contentId, int limitQuery) {
        // A limit of 0 means unlimited and uses the overload without a limit.
        if (limitQuery == 0) {
            return contentsDb.UnitedWebLinkDao().getByContentId(contentId);
        }
        return contentsDb.UnitedWebLinkDao().getByContentId(contentId, limitQuery);
    }

    public UnitedWebLinkEntity getById(int id) {
        return contentsDb.UnitedWebLinkDao().getById(id);
    }

    public UnitedWebLinkBaseEntity getBaseByContentId(int contentId) {
        return contentsDb.UnitedWebLinkBaseDao().getByContentId(contentId);
    }

    public UnitedWebLinkWidgetEntity getWidgetByContentId(int contentId) {
        return contentsDb.UnitedWebLinkWidgetDao().getByContentId(contentId);
    }

    public boolean isMoreWidgetNumberOfDisplay(int contentId) {
        int countList = getCountByContentId(contentId);
        UnitedWebLinkWidgetEntity widgetEntity=getWidgetByContentId(contentId);
        boolean bChkCountList = false;

        // Visible panel: the limit is number_of_display when positive; zero or less means no
        // limit, so the result stays false.
        if (widgetEntity.panel_visible) {
            int iNumberOfDisplay = widgetEntity.number_of_display;
            if (iNumberOfDisplay > 0) {
                if (iNumberOfDisplay < countList) {
                    bChkCountList = true;
                }
            }
        } else {
            // Hidden panel: a number_of_display from 1 to 4 is used, and any other value falls
            // back to 5. Example: number_of_display 8 with 6 links gives a limit of 5, and 5 < 6
            // makes the result true; number_of_display 3 with 3 links gives false.
            int iNumberOfDisplay = widgetEntity.number_of_display;
            if (iNumberOfDisplay > 0 && iNumberOfDisplay < 5) {
                if (iNumberOfDisplay < countList) {
                    bChkCountList = true;
                }
            } else {
                if (5 < countList) {
                    bChkCountList = true;
                }
            }
        }
        return bChkCountList;
    }
}
