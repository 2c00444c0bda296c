/*
 * Contract for live map UI states kept on an action stack: restart() redisplays a state, and each
 * state reports its own level and a before level.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack;

public interface Action {

  @interface ActionLevel {};
  public static final int NO_LEVEL      = 0;
  public static final int SEARCH_LEVEL  = -1;
  public static final int TOP_LEVEL     = 1;
  public static final int SECOND_LEVEL  = 2;
  public static final int THIRD_LEVEL   = 3;

  public void restart();
  public void finish();

  public int getLevel();
  public int getBeforeLevel();

}
