/*
 * Stores and lists NG word entities in contentsDb, forwarding both calls directly to NGWordsDao
 * without filtering or caching.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.NGWordsEntity;

public class NGWordWorker extends BaseWorker {
    private static final String TAG = NGWordWorker.class.getSimpleName();

    public void insertWord(NGWordsEntity... entities) {
        contentsDb.NGWordsDao().insertWord(entities);
    }

    public List<NGWordsEntity> getListWord() {
        return contentsDb.NGWordsDao().getListWord();
    }

}
