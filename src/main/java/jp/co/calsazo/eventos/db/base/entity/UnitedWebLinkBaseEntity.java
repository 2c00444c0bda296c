/*
 * Groups a united web link content's share switch and list options into nested Base and List
 * objects, which the constructor creates so neither starts null.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class UnitedWebLinkBaseEntity {
    public int content_id;
    public Base base;
    public List list;

    public UnitedWebLinkBaseEntity() {
        this.base = new Base();
        this.list = new List();
    }

    public static class Base {
        public boolean share_enable;
    }

    public static class List {
        public String list_title;
        public boolean list_banner_visible;
        public boolean list_description_visible;
    }
}
