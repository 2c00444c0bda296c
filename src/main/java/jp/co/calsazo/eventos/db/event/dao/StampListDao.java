/*
 * Declares stamp list data access: a varargs insert, a parameterless delete, a StampListEntity
 * lookup by content id, and a delete taking a StampWidgetEntity.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.StampListEntity;
import jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity;

public interface StampListDao {
    void insertStampList(StampListEntity... stamp_list);

    public void deleteStampList();

    public StampListEntity getStampList(int content_id);

    public void delete(StampWidgetEntity stamp_widget);
}
