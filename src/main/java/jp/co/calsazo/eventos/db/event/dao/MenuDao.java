/*
 * Declares menu storage: top-level and child items are inserted and cleared separately, top-level
 * items fetched by id or all, children by content and parent id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.MenuChildListEntity;
import jp.co.calsazo.eventos.db.event.entity.MenuListEntity;

public interface MenuDao {

    void insertList(MenuListEntity... entities);

    void insertChildList(MenuChildListEntity... entities);

    void deleteAllMenu();

    void deleteAllChild();

    List<MenuListEntity> getMenuById(int id);

    List<MenuListEntity> getMenuList();

    List<MenuChildListEntity> getChildByParentId(int contentId, int parentId);
}
