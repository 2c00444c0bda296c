/*
 * Holds only a questionnaire content id, with no other state.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class QuestionnaireAnswerFinishedEntity {
	public int contentId;
}
