/*
 * String counterpart of ThemeColor holding only the six Item groups, not its single colours. All
 * fields default to null, so callers must check both each group and each code before use.
 */
package jp.co.calsazo.eventos.common.module;

/**
 * テーマカラーのカラーコード
 * The same theme_color items as ThemeColor, with each color kept as its code string (e.g.
 * "#1E88E5") as it stands in the content; null where the content has no value.
 */
public class ThemeColorCode {

    /** 色のグループ */
    public static class Item {
        public String base;
        public String text;
        public String subColor;
    }

    public Item main;
    public Item sub;
    public Item background;
    public Item header;
    public Item tab;
    public Item window;
}
