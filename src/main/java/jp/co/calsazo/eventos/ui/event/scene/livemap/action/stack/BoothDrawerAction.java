/*
 * Third-level action holding a content id and a booth id, with SECOND_LEVEL as its before level;
 * restart() and finish() do nothing.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack;

public class BoothDrawerAction implements Action {

  private int contentId = 0;
  private int boothId   = 0;

  public BoothDrawerAction(int contentId, int boothId) {
    super();
    this.contentId = contentId;
    this.boothId    = boothId;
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
