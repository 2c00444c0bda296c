/*
 * Keeps one cached tweet feed row per content in the local table. renew first makes sure a row
 * exists, then, when online, fetches the feed and replaces the row with the response's status and
 * data. After a failure it calls itself again with the last content it was given, up to a retry
 * limit shared by all calls.
 */
package jp.co.calsazo.eventos.common.renew;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.api.event.TweetMarqueeApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.event.entity.TweetMarqueeEntity;
import jp.co.calsazo.eventos.db.event.worker.TweetMarqueeWorker;
import jp.co.calsazo.eventos.model.event.DigestModel;
import jp.co.calsazo.eventos.model.event.TweetMarqueeBlockModel;

import org.json.JSONException;
import org.json.JSONObject;

public class RenewTweetMarquee
{
    private static TweetMarqueeBlockModel blockModel;
    private static Handler mHandler;
    private static List<TweetMarqueeBlockModel.TweetMarqueeItem> tItems;
    // タグ
    private static String TAG = RenewTweetMarquee.class.getSimpleName();

    private static int retry_count = 0;
    // 再試行用のコンテント
    private static DigestModel.Content digest_content;
    private static String hash_tag;
    private static String feed_url;

    /**
     * Inserts a row without status or data only when none exists for this content, so a row
     * fetched earlier is kept while offline.
     */
    private static void createWithout(final int content_id, final String hash_tag, final String feed_url, final int quantity)
    {
        TweetMarqueeWorker worker = new TweetMarqueeWorker();
        TweetMarqueeEntity entity = worker.getEntityById(content_id);
        if(entity == null)
        {
            entity = new TweetMarqueeEntity();
            entity.content_id = content_id;
            entity.hash_tag = hash_tag;
            entity.feed_url = feed_url;
            entity.quantity = quantity;
            worker.insert(entity);
        }
    }

    public static void renew(DigestModel.Content digest_content)
    {
        DebugLog.d(TAG, "renew");

        // Stored so that a failed request can retry with the same content.
        RenewTweetMarquee.digest_content = digest_content;

        // 初期化
        mHandler = new Handler();

        final int content_id = digest_content.content_id;
        final String hash_tag = digest_content.settings.hash_tag;
        // The quantity is appended as a limit, e.g. quantity 20 adds "&limit=20" to the feed URL;
        // this longer URL is both requested and stored.
        final String feed_url = digest_content.settings.feed_url + "&limit=" + digest_content.settings.quantity;
        final int quantity = digest_content.settings.quantity;

        // Runs before the network check, so the row exists even offline.
        RenewTweetMarquee.createWithout(content_id, hash_tag, feed_url, quantity);

        // ネットワークに繋がっていない場合は何もしない
        if(!NetUtils.isConnected(ApplicationController.getInstance()))
        {
            return;
        }

        // APIを通じて取得
        new TweetMarqueeApi(feed_url, new TweetMarqueeApi.TweetMarqueeApiListener()
        {
            @Override
            public void onSuccess(JSONObject json) {
                try
                {
                    blockModel = new TweetMarqueeBlockModel();
                    tItems = new ArrayList<>();

                    TweetMarqueeWorker worker = new TweetMarqueeWorker();
                    TweetMarqueeEntity entity = worker.getEntityById(content_id);
                    if(entity != null)
                    {
                        // The old row is deleted and a new one inserted, rather than updated in
                        // place.
                        worker.delete(entity);
                    }

                    DebugLog.d(TAG, "onSuccess");
                    entity = new TweetMarqueeEntity();
                    entity.feed_url = feed_url;
                    entity.hash_tag = hash_tag;
                    entity.content_id = content_id;
                    entity.quantity = quantity;
                    // Missing status or data keys are stored as empty strings; present ones are
                    // stored as their JSON text.
                    entity.status = json.has("status") ? json.get("status").toString() : "";
                    entity.data = json.has("data") ? json.get("data").toString() : "";
                    worker.insert(entity);
                }
                catch (JSONException e)
                {
                    // JSON errors are only logged; they do not trigger a retry.
                    DebugLog.d(TAG, "JSON ERROR:" + e.getMessage());
                }
            }

            @Override
            public void onFailed() {
                // The counter is static and shared by every content and call, and a retry happens
                // only while it is below 10, so at most nine retries happen in the process.
                retry_count++;
                if(retry_count < 10)
                {
                    // Retries with the content stored by the most recent renew call.
                    RenewTweetMarquee.renew(RenewTweetMarquee.digest_content);
                }
            }
        }).send();
    }
}
