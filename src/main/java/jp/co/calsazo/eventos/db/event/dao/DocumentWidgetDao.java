/*
 * Declares insert, delete, clear and a lookup by content id for document widget settings.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.DocumentWidgetsEntity;

public interface DocumentWidgetDao {

    void delete(DocumentWidgetsEntity entity);

    void deleteAll();

    DocumentWidgetsEntity getWidgetId(int contentId);

    void insert(DocumentWidgetsEntity... entities);

}
