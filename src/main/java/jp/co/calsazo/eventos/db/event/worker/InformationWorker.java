/*
 * Stores information entries and their base and widget settings in contentsDb, and serves the
 * entries of a content filtered by their publication window. getByContentId applies isPublicDate
 * against the getCurrentJst time, getCountByContentId counts that filtered list, and
 * isMoreWidgetNumberOfDisplay compares this count with the widget's display limit.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationWidgetEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class InformationWorker extends BaseWorker {

	public void insert(InformationEntity... entity) {
		contentsDb.InformationDao().insert(entity);
	}

	public void insertBase(InformationBaseEntity... entity) {
		contentsDb.InformationBaseDao().insert(entity);
	}

	public void insertWidget(InformationWidgetEntity... entity) {
		contentsDb.InformationWidgetDao().insert(entity);
	}

	/**
	 * Filtering happens in memory after the DAO query and keeps the DAO order; every entry is
	 * checked against a single now value.
	 */
	public List<InformationEntity> getByContentId(int content_id) {
		List<InformationEntity> entities = contentsDb.InformationDao().getByContentId(content_id);
		List<InformationEntity> filteredEntities = new ArrayList<>();
		long now = DateUtils.getCurrentJst();

		for (InformationEntity entity : entities) {
			if (isPublicDate(entity, now)) {
				filteredEntities.add(entity);
			}
		}

		return filteredEntities;
	}

	public int getCountByContentId(int contentId) {
		return getByContentId(contentId).size();
	}

	public InformationEntity getById(int content_id) {
		return contentsDb.InformationDao().getById(content_id);
	}

	public InformationBaseEntity getBaseByContentId(int contentId) {
		return contentsDb.InformationBaseDao().getByContentId(contentId);
	}

	public InformationWidgetEntity getWidgetByContentId(int contentId) {
		return contentsDb.InformationWidgetDao().getByContentId(contentId);
	}

	/**
	 * A window applies only when public_period is set; a null start or end leaves that side open,
	 * and bounds equal to now still count as public. Example: start 100 and end 200 give true for
	 * now 150 and false for now 250 or 50.
	 */
	public boolean isPublicDate(InformationEntity entity, long now) {
		if (entity.public_period) {
			if(entity.public_start != null && entity.public_start > now) {
				return false;
			}
			if(entity.public_end != null && entity.public_end < now) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True when the widget sets a positive display limit below the number of public entries: a
	 * limit of 3 with 5 entries gives true, while a limit of 0 or of 5 gives false.
	 */
	public boolean isMoreWidgetNumberOfDisplay(int contentId) {
		int count = getCountByContentId(contentId);
		InformationWidgetEntity widget = getWidgetByContentId(contentId);
		return widget.number_of_display > 0 && widget.number_of_display < count;
	}
}
