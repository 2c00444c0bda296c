/*
 * Plain mutable holder of resolved colour ints. Every field starts from a built-in default in its
 * initializer, so an instance is usable before or without any content. The Item groups share one
 * shape of three ints, and the flat int fields hold colours used on their own. Fields are public
 * and are read or overwritten directly.
 */
package jp.co.calsazo.eventos.common.module;

import android.graphics.Color;

/**
 * テーマカラー
 * The theme_color items of the content, one group a part of the screen (main, sub, background,
 * header, tab, window), each with a base, text and sub color, plus single colors for some
 * screens (bg_color, top_bg_color, accent_color, divider, body_text, gray_text). The workers read it with Gson
 * (snake_case keys, ColorDeserializer for the int fields), so a key missing from the content
 * keeps the default given here; new ThemeColor() is the theme used when no content is stored.
 */
public class ThemeColor {

    /** 色のグループ */
    public static class Item {
        /** 基本色 */
        public int base;
        /** 文字色 */
        public int text;
        /** 補助色 */
        public int subColor;

        /**
         * Public no-argument constructor that leaves all three colours at 0, fully transparent
         * black, so an Item built this way keeps 0 for any key it is never given, unlike the
         * defaults in the outer class.
         */
        public Item() {
        }

        /**
         * Package-private constructor that the defaults below use.
         */
        Item(int base, int text, int subColor) {
            this.base = base;
            this.text = text;
            this.subColor = subColor;
        }
    }

    /** メインカラー */
    public Item main = new Item(Color.parseColor("#1E88E5"), Color.WHITE, Color.parseColor("#BBDEFB"));
    /** サブカラー */
    public Item sub = new Item(Color.parseColor("#E3F2FD"), Color.parseColor("#212121"), Color.parseColor("#90CAF9"));
    /** 背景 */
    public Item background = new Item(Color.WHITE, Color.parseColor("#333333"), Color.parseColor("#888888"));
    /** ヘッダー */
    public Item header = new Item(Color.WHITE, Color.parseColor("#333333"), Color.parseColor("#888888"));
    /** タブ */
    public Item tab = new Item(Color.WHITE, Color.parseColor("#888888"), Color.parseColor("#1E88E5"));
    /** ウィンドウ */
    public Item window = new Item(Color.parseColor("#F5F5F5"), Color.parseColor("#333333"), Color.parseColor("#888888"));

    /** 画面背景色 */
    public int bgColor = Color.WHITE;
    /** トップ背景色 */
    public int topBgColor = Color.WHITE;
    /** アクセントカラー */
    public int accentColor = Color.parseColor("#1E88E5");
    /** 区切り線 */
    public int divider = Color.parseColor("#DDDDDD");
    /** 本文の文字色 */
    public int bodyText = Color.parseColor("#333333");
    /** 補足（グレー）の文字色 */
    public int grayText = Color.parseColor("#888888");
}
