/*
 * Single portal menu row block that fixes the type to PortalMenu and keeps its header title and
 * icon in the fields inherited from ContentBlockModel.
 */
package jp.co.calsazo.eventos.model.portal;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * One row of the portal menu: tapping it opens moduleId / contentId.
 */
public class PortalMenuBlockModel extends ContentBlockModel {

    public PortalMenuBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(Type.PortalMenu, moduleId, contentId);
        this.title = title;
        this.iconUrl = iconUrl;
    }
}
