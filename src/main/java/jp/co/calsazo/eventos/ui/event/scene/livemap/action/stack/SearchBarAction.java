/*
 * Search-bar action at SEARCH_LEVEL (-1) with TOP_LEVEL as its before level; restart() and
 * finish() do nothing.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack;

public class SearchBarAction implements Action {

  @Override
  public void restart() {
    // 何もしない
  }

  @Override
  public void finish() {
    // 何もしない
  }

  @Override
  public int getLevel() {
    return SEARCH_LEVEL;
  }

  @Override
  public int getBeforeLevel() {
    return TOP_LEVEL;
  }
}
