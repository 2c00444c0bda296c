/*
 * Declares the Room access methods for the questionnaire table, whose rows are looked up and
 * deleted by content_id; QuestionnaireDao_Impl supplies the method bodies.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.QuestionnaireEntity;

/**
 * getAll returns a single entity rather than a list, so callers see only the first row, or null
 * when the table is empty.
 */
@Dao
public interface QuestionnaireDao {
    /**
     * アンケート登録
     * @param maps アンケートエンティティ
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(QuestionnaireEntity... maps);
    /**
     * アンケート削除
     * @param map アンケートエンティティ
     */
    @Delete
    void delete(QuestionnaireEntity map);
    /**
     * アンケート全削除
     */
    @Query("DELETE FROM questionnaire")
    void deleteAll();
    /**
     * アンケート取得
     * @return アンケートエンティティ
     */
    @Query("SELECT * FROM questionnaire")
    QuestionnaireEntity getAll();

    /**
     * コンテントIDでアンケート取得
     * @return アンケートエンティティ
     */
    @Query("SELECT * FROM questionnaire WHERE content_id = :contentId")
    QuestionnaireEntity findByContentId(int contentId);
}
