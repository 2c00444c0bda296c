/*
 * Declares adding words, clearing all of them, and listing stored rows.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.NGWordsEntity;

public interface NGWordsDao {

    void insertWord(NGWordsEntity... entity);

    void deleteAll();

    List<NGWordsEntity> getListWord();
}
