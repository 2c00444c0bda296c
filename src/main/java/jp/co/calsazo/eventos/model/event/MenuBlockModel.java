/*
 * Single menu row block that fixes the type to Menu and keeps its header title and icon in the
 * fields inherited from ContentBlockModel.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * One row of the event menu: tapping it opens moduleId / contentId.
 */
public class MenuBlockModel extends ContentBlockModel {

    public MenuBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(Type.Menu, moduleId, contentId);
        this.title = title;
        this.iconUrl = iconUrl;
    }
}
