/*
 * Stores SNS settings and their widget settings in the contents database, and turns a stored SNS
 * row into a model by parsing its contents column as JSON with Gson. getWidgetContents builds on
 * getByContentId. It walks the parsed entries in list order and emits one page entry for each
 * network that is marked visible and has a non-empty URL. Within each entry the order is always
 * Twitter, then Facebook, then Instagram.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.SnsEntity;
import jp.co.calsazo.eventos.db.event.entity.SnsWidgetEntity;
import jp.co.calsazo.eventos.model.event.SnsModel;
import jp.co.calsazo.eventos.page.event.SnsPageInfo;
import jp.co.calsazo.eventos.ui.event.fragment.SnsFragment;

/**
 * SNS用Worker : SNSコンテンツ（sns_contentsはJSON文字列で保存）とウィジェット設定を扱う
 */
public class SnsWorker extends BaseWorker {

    private static final String TAG = SnsWorker.class.getSimpleName();

    public void insert(SnsEntity... entities) {
        contentsDb.SnsDao().insert(entities);
    }

    public void insertWidget(SnsWidgetEntity... entities) {
        contentsDb.SnsWidgetDao().insert(entities);
    }

    /**
     * コンテンツIDからSNS情報を取得
     * @return 登録が無い場合はnull
     */
    public SnsModel getByContentId(int contentId) {
        SnsEntity entity = contentsDb.SnsDao().getByContentId(contentId);
        if (entity == null) {
            return null;
        }
        SnsModel model = new SnsModel();
        model.contentId = entity.content_id;
        model.title = entity.title;
        // The anonymous TypeToken subclass keeps the generic List<SnsModel.Contents> type at
        // runtime, so Gson builds Contents objects instead of generic maps.
        Type type = new TypeToken<List<SnsModel.Contents>>() {
        }.getType();
        // A null contents column makes Gson return null here, which is why getWidgetContents
        // checks model.contents before looping.
        model.contents = gson.fromJson(entity.contents, type);
        return model;
    }

    public SnsWidgetEntity getWidgetByContentId(int contentId) {
        return contentsDb.SnsWidgetDao().getByContentId(contentId);
    }

    /**
     * ウィジェットに並べるSNS（表示設定のあるものをSNS画面のタブと同じ順で）
     */
    public List<SnsPageInfo> getWidgetContents(int contentId) {
        List<SnsPageInfo> result = new ArrayList<>();
        SnsModel model = getByContentId(contentId);
        // A missing row or an unparsed list yields an empty list, never null, so callers can loop
        // over the result directly.
        if (model == null || model.contents == null) {
            return result;
        }
        for (SnsModel.Contents content : model.contents) {
            // An entry without items adds nothing and does not stop the loop.
            SnsModel.Item item = content.items;
            if (item == null) {
                continue;
            }
            // Example: an entry has Twitter visible with a URL, Facebook visible with URL "" and
            // Instagram hidden, so it adds only the Twitter page. Two such entries add two Twitter
            // pages, because duplicates are not removed.
            if (item.twitter_is_visibled && item.twitter_url != null && !item.twitter_url.isEmpty()) {
                result.add(new SnsPageInfo(contentId, SnsFragment.TAB_TITLE_TWITTER, item.twitter_url));
            }
            if (item.facebook_is_visibled && item.facebook_url != null && !item.facebook_url.isEmpty()) {
                result.add(new SnsPageInfo(contentId, SnsFragment.TAB_TITLE_FACEBOOK, item.facebook_url));
            }
            if (item.instagram_is_visibled && item.instagram_url != null && !item.instagram_url.isEmpty()) {
                result.add(new SnsPageInfo(contentId, SnsFragment.TAB_TITLE_INSTAGRAM, item.instagram_url));
            }
        }
        return result;
    }
}
