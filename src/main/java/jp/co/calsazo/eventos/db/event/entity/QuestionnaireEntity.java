/*
 * Pairs a questionnaire content id with its contents kept as one string.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class QuestionnaireEntity {

	public int content_id;

	public String contents;
}
