/*
 * Module model carrying an HTML body and its module ID, built with the fixed module code 25 either
 * with or without a content ID.
 */
package jp.co.calsazo.eventos.model;

import java.io.Serializable;

import jp.co.calsazo.eventos.model.event.ModuleModel;

public class GeneralWebModel extends ModuleModel implements Serializable {
    private static final String TAG = GeneralWebModel.class.getSimpleName();

    public GeneralWebModel(int contentId) {
        super(25, contentId);
    }

    public GeneralWebModel() {
        super(25);
    }

    /**
     * 汎用ウェブモジュールID
     */
    public int generalWebId;

    /**
     * HTML
     */
    public String htmlBody;
}
