/*
 * Portal menu module that adds no fields and only passes code 2, with or without a content id, to
 * its list-based parent.
 */
package jp.co.calsazo.eventos.model.portal;

public class PortalMenuModel extends ContentBlockListPortalModuleModel {

    private static final String TAG = PortalMenuModel.class.getSimpleName();

    public PortalMenuModel() {
        super(2);
    }

    public PortalMenuModel(int contentId) {
        super(2, contentId);
    }
}
