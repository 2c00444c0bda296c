/*
 * Portal menu block that groups several rows under one title; the constructor sets only the
 * PortalMenuGroup type and the title.
 */
package jp.co.calsazo.eventos.model.portal;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * A titled group of portal menu rows; rows are filled by PortalMenuWorker.
 */
public class PortalMenuGroupBlockModel extends ContentBlockModel {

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

    public PortalMenuGroupBlockModel(String title) {
        super(Type.PortalMenuGroup);
        this.title = title;
    }
}
