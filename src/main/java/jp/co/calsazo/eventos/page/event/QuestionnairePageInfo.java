/*
 * Describes a questionnaire page; its page type picks one of the three questionnaire screens.
 */
package jp.co.calsazo.eventos.page.event;

/**
 * Questionnaire module page state; the caller sets contentId.
 */
public class QuestionnairePageInfo extends PageInfo {

    /**
     * The Top default is always overwritten by the constructor's argument, even when that argument
     * is null.
     */
    public QuestionnairePageType questionnairePageType = QuestionnairePageType.Top;

    public QuestionnairePageInfo(QuestionnairePageType pageType) {
        super(12);
        this.questionnairePageType = pageType;
    }

    public enum QuestionnairePageType {
        Top, Question, Complete
    }
}
