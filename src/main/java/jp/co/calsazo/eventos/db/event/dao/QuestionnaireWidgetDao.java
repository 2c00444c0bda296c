/*
 * Declares the Room access methods for the questionnaire_widget table; each method's annotation
 * gives the SQL it runs, and insert replaces any row that conflicts on a key.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.QuestionnaireWidgetEntity;

/**
 * Unlike getByContentId, which yields a single entity or null, getAll returns every row as a list.
 */
@Dao
public interface QuestionnaireWidgetDao {

    /**
     * アンケートウィジェット登録
     * @param maps アンケートウィジェットエンティティ
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(QuestionnaireWidgetEntity... maps);

    /**
     * アンケートウィジェット削除
     * @param map アンケートウィジェットエンティティ
     */
    @Delete
    void delete(QuestionnaireWidgetEntity map);

    /**
     * アンケートウィジェット全削除
     */
    @Query("DELETE FROM questionnaire_widget")
    void deleteAll();

    /**
     * アンケートウィジェット全取得
     * @return アンケートウィジェットエンティティ
     */
    @Query("SELECT * FROM questionnaire_widget")
    List<QuestionnaireWidgetEntity> getAll();

    /**
     * コンテントIDを元にアンケートウィジェット取得
     * @param contentId コンテントID
     * @return アンケートウィジェットエンティティ
     */
    @Query("SELECT * FROM questionnaire_widget WHERE content_id = :contentId")
    QuestionnaireWidgetEntity getByContentId(int contentId);
}
