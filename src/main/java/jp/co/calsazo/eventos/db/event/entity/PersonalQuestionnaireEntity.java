/*
 * Holds only a content_id for a personal questionnaire entry.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class PersonalQuestionnaireEntity {
    public int content_id;
}
