/*
 * Second-level action that holds a list of drawer entities. restart() posts a
 * SearchDidSubmitSearch event carrying that same list to the default EventBus. Because the list is
 * held by reference, later changes to it appear in that event. Its before level is TOP_LEVEL.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack;

import java.util.List;

import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.event.SearchDidSubmitSearch;

import org.greenrobot.eventbus.EventBus;

public class ListDrawerAction implements Action {

  List<LiveMapDrawerContentViewEntity> entities;

  public ListDrawerAction(List<LiveMapDrawerContentViewEntity> entities) {
    super();
    this.entities     = entities;
  }

  @Override
  public void restart() {
    // リストを再起動する
    EventBus.getDefault().post(new SearchDidSubmitSearch(entities));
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
