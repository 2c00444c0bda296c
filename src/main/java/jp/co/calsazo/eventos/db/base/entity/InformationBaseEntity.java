/*
 * Holds a content's information list settings; the nested List type is not java.util.List and
 * starts non-null.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class InformationBaseEntity {

    public int content_id;
    public List list = new List();

    public static class List {
        public String title;
        public boolean thumbnail_visible;
        public boolean date_visible;
    }
}
