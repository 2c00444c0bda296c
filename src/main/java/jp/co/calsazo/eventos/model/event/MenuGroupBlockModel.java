/*
 * Menu block that groups several rows under one title; the constructor sets only the MenuGroup
 * type and the title.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * A titled group of menu rows (menu module 3); rows are filled by MenuWorker.
 */
public class MenuGroupBlockModel extends ContentBlockModel {

    /**
     * Null until assigned; the constructor does not create the list.
     */
    public List<ChildRow> rows;

    public static class ChildRow {
        public int module_id;
        public int content_id;
        public String title;
        public String iconUrl;
    }

    public MenuGroupBlockModel(String title) {
        super(Type.MenuGroup);
        this.title = title;
    }
}
