/*
 * Declares the storage operations for portal menu items and their child entries: bulk inserts,
 * clearing each table, and lookups by content id and by parent id.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalMenuChildListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalMenuListEntity;

public interface PortalMenuDao {

    void insertList(PortalMenuListEntity... entities);
    
    void insertChildList(PortalMenuChildListEntity... entities);
    
    void deleteAllMenu();
    
    void deleteAllChild();
    
    List<PortalMenuListEntity> getMenuById(int contentId);
    
    List<PortalMenuListEntity> getMenu();
    
    List<PortalMenuChildListEntity> getChildByParentId(int contentId, int parentId);

}
