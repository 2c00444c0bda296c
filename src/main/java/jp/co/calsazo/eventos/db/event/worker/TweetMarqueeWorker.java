/*
 * Keeps the hashtag marquee rows in contentsDb and rebuilds them as TweetMarqueeModel objects. A
 * row holds the hashtag plus status and data as JSON strings. getById decodes those strings with
 * the inherited gson instance, and getFeedUrlByContentId turns the hashtag into a search URL
 * through StringUtil.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.TweetMarqueeEntity;
import jp.co.calsazo.eventos.model.event.TweetMarqueeModel;

public class TweetMarqueeWorker extends BaseWorker {

    private static final String TAG = TweetMarqueeWorker.class.getSimpleName();

    public void insert(TweetMarqueeEntity item) {
        contentsDb.TweetMarqueeDao().insert(item);
    }

    public TweetMarqueeEntity getEntityById(int content_id) {
        return contentsDb.TweetMarqueeDao().getById(content_id);
    }

    public TweetMarqueeModel getById(int content_id) {
        TweetMarqueeModel model = new TweetMarqueeModel();
        TweetMarqueeEntity entity = getEntityById(content_id);
        // Null is returned when no row exists, even though a model has already been created.
        if(entity == null){
            return null;
        }
        model.contentId = content_id;
        model.hash_tag = entity.hash_tag;
        // Status and Data are decoded into separate nested types, and a null column yields a null
        // field.
        Type type = new TypeToken<TweetMarqueeModel.Status>() {}.getType();
        Type type1 = new TypeToken<TweetMarqueeModel.Data>() {}.getType();
        model.status = gson.fromJson(entity.status, type);
        model.data = gson.fromJson(entity.data, type1);
        return model;
    }

    public void deleteAll(){
        contentsDb.TweetMarqueeDao().deleteAll();
    }

    public void delete(TweetMarqueeEntity... items) {
        contentsDb.TweetMarqueeDao().delete(items);
    }

    /**
     * 指定したコンテンツのフィードURL
     */
    public String getFeedUrlByContentId(int contentId) {
        // The empty string, not null, signals that no row exists for the content.
        String ret = "";
        TweetMarqueeEntity entity = getEntityById(contentId);
        if (entity != null) {
            ret = StringUtil.tweetMarqueeSearchUrl(entity.hash_tag);
        }
        return ret;
    }
}
