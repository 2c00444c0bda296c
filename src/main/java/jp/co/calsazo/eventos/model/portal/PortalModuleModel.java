/*
 * Serializable base for portal module models, holding the portal module number, an optional
 * content id and a title slot that other code fills.
 */
package jp.co.calsazo.eventos.model.portal;

import java.io.Serializable;

/**
 * Base of the portal module models: the portal module number (see PortalModule.MODULE_ID_*) and,
 * when given, the content id.
 */
public class PortalModuleModel implements Serializable {

    /**
     * モジュールID
     */
    public int moduleId;

    /**
     * コンテンツID; -1 when the model was built without one
     */
    public int contentId = -1;

    /**
     * コンテンツのタイトル (filled by the workers)
     */
    public String contentTitle;

    /**
     * Leaves contentId at -1, so such a model carries no content id.
     */
    public PortalModuleModel(int moduleId) {
        this.moduleId = moduleId;
    }

    public PortalModuleModel(int moduleId, int contentId) {
        this.moduleId = moduleId;
        this.contentId = contentId;
    }
}
