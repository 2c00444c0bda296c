/*
 * Stores the portal Information module's entry, base and widget tables in portalDb and serves
 * entries filtered by their publication window. getByContentId applies isPublicDate against the
 * current JST time, and getCountByContentId counts that filtered list. isMoreWidgetNumberOfDisplay
 * compares this count with the widget's number_of_display.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationWidgetEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

/**
 * ポータルメニュー Information用 Worker
 */
public class PortalInformationWorker extends BaseWorker {
	
	/**
	 * 登録
	 * @param target
	 */
	public void insert(InformationEntity... target){
		portalDb.InformationDao().insert(target);
	}

	/**
	 * 登録
	 * @param target
	 */
	public void insertBase(InformationBaseEntity... target){
		portalDb.InformationBaseDao().insert(target);
	}

	/**
	 * 登録
	 * @param target
	 */
	public void insertWidget(InformationWidgetEntity... target){
		portalDb.InformationWidgetDao().insert(target);
	}

	/**
	 * 取得
	 * @param portalContentId
	 * @return
	 */
	public List<InformationEntity> getByContentId(int portalContentId){

		List<InformationEntity> list = portalDb.InformationDao().getByContentId(portalContentId);
        List<InformationEntity> result = new ArrayList<>();
        // The time is read once, so every entry in the batch is judged against the same instant.
        long now = DateUtils.getCurrentJst();
        for (InformationEntity entity : list) {
            if (isPublicDate(entity, now)) {
                result.add(entity);
            }
        }
        return result;
	}

    /**
     * 公開期間内の件数取得
     * @param portalContentId
     * @return
     */
    public int getCountByContentId(int portalContentId){
        return getByContentId(portalContentId).size();
    }

	/**
	 * 取得
	 * @param id テーブルのid
	 * @return
	 */
	public InformationEntity getById(int id){
		return portalDb.InformationDao().getById(id);
	}

	/**
	 * 取得
	 * @param portalContentId
	 * @return
	 */
	public InformationBaseEntity getBaseByContentId(int portalContentId){
		return portalDb.InformationBaseDao().getByContentId(portalContentId);
	}

	/**
	 * 取得
	 * @param portalContentId
	 * @return
	 */
	public InformationWidgetEntity getWidgetByContentId(int portalContentId){
		return portalDb.InformationWidgetDao().getByContentId(portalContentId);
	}

	public boolean isPublicDate(InformationEntity entity, long now) {
        // Without public_period an entry is always shown. With it, a null bound is open and both
        // bounds are inclusive: start 100 and end 200 show at now 200 and hide at now 201.
        if (entity.public_period) {
            if (entity.public_start != null && entity.public_start > now) {
                return false;
            }
            if (entity.public_end != null && entity.public_end < now) {
                return false;
            }
        }

        return true;
    }

    public boolean isMoreWidgetNumberOfDisplay(int portalContentId) {
        int count = getCountByContentId(portalContentId);
        InformationWidgetEntity widget = getWidgetByContentId(portalContentId);
        // True only when the widget sets a positive number_of_display smaller than the visible
        // count: 3 with 5 visible entries gives true, and 0 gives false.
        return (widget.number_of_display > 0 && widget.number_of_display < count);
    }

}
