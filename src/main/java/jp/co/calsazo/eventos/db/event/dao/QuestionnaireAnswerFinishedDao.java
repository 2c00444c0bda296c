package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerFinishedEntity;

/**
 * アンケート回答済みDAO
 */
@Dao
public interface QuestionnaireAnswerFinishedDao {
    /**
     * アンケート回答済み登録
     * @param maps アンケート回答済みエンティティ
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(QuestionnaireAnswerFinishedEntity...maps);

    /**
     * コンテントIDを元にアンケート回答済み削除
     * @param contentId コンテントID
     */
    @Query("DELETE FROM questionnaire_answer_finished WHERE contentId = :contentId")
    void deleteByContentId(int contentId);

    /**
     * アンケート回答済み全削除
     */
    @Query("DELETE FROM questionnaire_answer_finished")
    void deleteAll();

    /**
     * アンケート回答済み検索
     * @param contentId コンテントID
     * @return アンケート回答済みエンティティ
     */
    @Query("SELECT * FROM questionnaire_answer_finished WHERE contentId = :contentId")
    QuestionnaireAnswerFinishedEntity findByContentId(int contentId);
}
