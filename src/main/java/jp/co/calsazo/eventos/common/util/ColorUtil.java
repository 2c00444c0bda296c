/*
 * Swaps a color's alpha for a 0–1 fraction times 255, truncated, so 0.5 gives 127.
 */
package jp.co.calsazo.eventos.common.util;

import android.graphics.Color;

public class ColorUtil {

  public static int addAlpha(int color, float alpha) {
    return Color.argb((int) (alpha * 255f), Color.red(color), Color.green(color), Color.blue(color));
  }
}
