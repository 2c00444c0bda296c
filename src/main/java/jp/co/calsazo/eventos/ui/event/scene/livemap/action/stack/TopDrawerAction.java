/*
 * Top-level action with NO_LEVEL as its before level; restart() posts OnDefaultDrawerRedisplay to
 * the default EventBus, and finish() does nothing.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack;

import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;

public class TopDrawerAction implements Action {

  @Override
  public void restart() {
    // デフォルトに戻す
    EventBus.getDefault().post(new DrawerEvent.OnDefaultDrawerRedisplay());
  }

  @Override
  public void finish() {
  }

  @Override
  public int getLevel() {
    return TOP_LEVEL;
  }

  @Override
  public int getBeforeLevel() {
    return NO_LEVEL;
  }
}
