/*
 * Widget block that carries a QuestionnaireWidgetEntity next to the header data and marks itself
 * with the Questionnaire type.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireWidgetEntity;

public class QuestionnaireWidgetBlockModel extends WidgetBlockModel {

    /**
     * Stored exactly as passed; nothing here checks it for null.
     */
    public QuestionnaireWidgetEntity widgetEntity;

    /**
     * The Questionnaire type is set after super() so that it replaces the Widget type of the base.
     */
    public QuestionnaireWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, QuestionnaireWidgetEntity widgetEntity) {
        super(moduleId, contentId, title, iconUrl);
        type = ContentBlockModel.Type.Questionnaire;
        this.widgetEntity = widgetEntity;
    }
}
