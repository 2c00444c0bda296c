/*
 * Second-level action holding a title, a LiveMapDrawerLayoutEntity.Type and a list of drawer
 * entities. restart() posts OnTopDrawerTitleTap with all three stored values to the default
 * EventBus. Its before level is TOP_LEVEL, and finish() does nothing.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.LiveMapDrawerLayoutEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;

public class TypeDrawerAction implements Action {

  List<LiveMapDrawerContentViewEntity> entities;
  private String title;
  private LiveMapDrawerLayoutEntity.Type type;

  /**
   * Values are stored as given without null checks and are passed on unchanged in restart().
   */
  public TypeDrawerAction(String title, LiveMapDrawerLayoutEntity.Type type, List<LiveMapDrawerContentViewEntity> entities) {
    super();
    this.title    = title;
    this.type     = type;
    this.entities = entities;
  }

  @Override
  public void restart() {
    // トップドロワーのタイトル
    EventBus.getDefault().post(new DrawerEvent.OnTopDrawerTitleTap(this.title, this.type, this.entities));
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
