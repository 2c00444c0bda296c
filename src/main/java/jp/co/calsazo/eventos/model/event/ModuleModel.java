/*
 * Serializable base for event module models, holding the module number, an optional content id and
 * a title slot that other code fills.
 */
package jp.co.calsazo.eventos.model.event;

import java.io.Serializable;

/**
 * Base of the event module models: the module number (see Module.MODULE_ID_*) and, when given,
 * the content id.
 */
public class ModuleModel implements Serializable {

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
    public ModuleModel(int moduleId) {
        this.moduleId = moduleId;
    }

    public ModuleModel(int moduleId, int contentId) {
        this.moduleId = moduleId;
        this.contentId = contentId;
    }
}
