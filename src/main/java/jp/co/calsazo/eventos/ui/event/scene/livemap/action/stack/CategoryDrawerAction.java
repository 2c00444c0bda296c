/*
 * Second-level action that stores a category id and a list of drawer entities. restart() posts an
 * OnCategoryTap event with the stored id to the default EventBus. Its before level is TOP_LEVEL,
 * and finish() does nothing.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack;

import java.util.List;

import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;

public class CategoryDrawerAction implements Action {

  List<LiveMapDrawerContentViewEntity> entities;
  private int categoryId;

  /**
   * Both values are stored as given, and the list is held by reference.
   */
  public CategoryDrawerAction(List<LiveMapDrawerContentViewEntity> entities, int categoryId) {
    super();
    this.categoryId   = categoryId;
    this.entities     = entities;
  }

  @Override
  public void restart() {
    // カテゴリを再起動する
    EventBus.getDefault().post(new DrawerEvent.OnCategoryTap(this.categoryId));
  }

  @Override
  public void finish() {
  }

  @Override
  public int getLevel() {
    return SECOND_LEVEL;
  }

  @Override
  public int getBeforeLevel() {
    return TOP_LEVEL;
  }
}
