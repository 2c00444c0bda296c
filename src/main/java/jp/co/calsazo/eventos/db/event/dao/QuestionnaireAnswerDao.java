/*
 * Declares operations on QuestionnaireAnswerEntity rows: batch insert, deletes of one row, all
 * rows or rows for a content id, and lookups by content id or String key. getAll returns a single
 * entity, not a list.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerEntity;

public interface QuestionnaireAnswerDao {

    void insert(QuestionnaireAnswerEntity... questionnaireAnswer);

    void delete(QuestionnaireAnswerEntity questionnaireAnswer);

    void deleteAll();

    QuestionnaireAnswerEntity getAll();

    List<QuestionnaireAnswerEntity> findByContentId(int contentId);

    QuestionnaireAnswerEntity findByKey(String key);

    void deleteByContentId(int contentId);
}
