/*
 * Third-level action holding a content id and a place id, with SECOND_LEVEL as its before level;
 * restart() and finish() do nothing.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack;

public class PlaceDrawerAction implements Action {

  private int contentId = 0;
  private int placeId   = 0;

  public PlaceDrawerAction(int contentId, int placeId) {
    super();
    this.contentId = contentId;
    this.placeId    = placeId;
  }

  @Override
  public void restart() {
    // なにもしない
  }

  @Override
  public void finish() {
  }

  @Override
  public int getLevel() {
    return THIRD_LEVEL;
  }

  @Override
  public int getBeforeLevel() {
    return SECOND_LEVEL;
  }

}
