/*
 * Portal module model that adds one list of content blocks to PortalModuleModel; both constructors
 * only forward to the parent.
 */
package jp.co.calsazo.eventos.model.portal;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * Portal module model whose screen is a list of content blocks (menu, digest); contentsList stays
 * null until a worker fills it.
 */
public class ContentBlockListPortalModuleModel extends PortalModuleModel {

    /**
     * 表示するブロックのリスト
     */
    public List<ContentBlockModel> contentsList;

    /**
     * contentId stays -1 here, as PortalModuleModel leaves it.
     */
    public ContentBlockListPortalModuleModel(int moduleId) {
        super(moduleId);
    }

    public ContentBlockListPortalModuleModel(int moduleId, int contentId) {
        super(moduleId, contentId);
    }
}
