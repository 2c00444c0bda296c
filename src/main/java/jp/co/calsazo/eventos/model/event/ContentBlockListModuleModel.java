/*
 * Module model that adds a list of content blocks to the base module fields. Its two constructors
 * match the base ones, one with a content ID and one without.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * Module model whose screen is a list of content blocks (menu, digest); contentsList stays null
 * until a worker fills it.
 */
public class ContentBlockListModuleModel extends ModuleModel {

    /**
     * 表示するブロックのリスト
     */
    public List<ContentBlockModel> contentsList;

    /**
     * Takes no content ID; that field keeps whatever ModuleModel's one-argument constructor sets.
     */
    public ContentBlockListModuleModel(int moduleId) {
        super(moduleId);
    }

    public ContentBlockListModuleModel(int moduleId, int contentId) {
        super(moduleId, contentId);
    }
}
