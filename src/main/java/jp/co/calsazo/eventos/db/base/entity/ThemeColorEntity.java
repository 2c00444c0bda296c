/*
 * Holds a content's theme color items as one unparsed string.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class ThemeColorEntity {
    public String items;
}
