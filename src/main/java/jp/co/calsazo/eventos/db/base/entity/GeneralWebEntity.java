/*
 * Plain record of a general web entry for a content, whose body string sits in the nested Items
 * object.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class GeneralWebEntity {
    public int pk_id;
    public int general_web_id;
    public int content_id;
    public Items items;
    public static class Items {
        public String body;
    }
}
