/*
 * Plain record of one link row; the link's inside_link value, text and uri sit in the nested Items
 * object.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class LinkEntity {
    public int pk_id;
    public int content_id;
    public int link_id;
    public Items items;
    public int priority;

    public static class Items {
        public int inside_link;
        public String text;
        public String uri;
    }
}
