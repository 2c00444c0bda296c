/*
 * Pulls remaining ticket counts from the server into the local ticket table and announces the
 * change on the default EventBus. renew does nothing when offline; on success it updates each
 * ticket of each content, then posts one SubscribeTicketRemaining event. reset clears the stored
 * counts and posts the same event, so subscribers handle both paths alike.
 */
package jp.co.calsazo.eventos.common.renew;

import android.os.Handler;

import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.event.TicketsRemainingApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.eventbus.event.SubscribeTicketRemaining;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.model.event.DigestModel;
import jp.co.calsazo.eventos.model.event.TweetMarqueeBlockModel;

import org.greenrobot.eventbus.EventBus;

public class RenewTicket
{
    private static TweetMarqueeBlockModel blockModel;
    private static Handler mHandler;
    private static List<TweetMarqueeBlockModel.TweetMarqueeItem> tItems;
    // タグ
    private static String TAG = RenewTicket.class.getSimpleName();

    private static int retry_count = 0;
    private static DigestModel.Content digest_content;
    private static String hash_tag;
    private static String feed_url;

    public static void renew()
    {
        DebugLog.d(TAG, "renew");
        // ネットワークに繋がっていない場合は何もしない
        if(!NetUtils.isConnected(ApplicationController.getInstance()))
        {
            return;
        }

        new TicketsRemainingApi().setSuccessListener(new ApiV2Manager.SuccessListener()
        {
            @Override
            public void onSuccess(Object response)
            {
                TicketWorker worker = new TicketWorker();
                // The success response is cast to a list of ResponseData; any other type would
                // throw here.
                List<TicketsRemainingApi.ResponseData> resList = (List<TicketsRemainingApi.ResponseData>)response;
                // 保存
                for(TicketsRemainingApi.ResponseData res : resList)
                {
                    for(TicketsRemainingApi.TicketContents ticket : res.ticket_contents)
                    {
                        // Each update is keyed by content id and ticket id.
                        worker.updateRemaining(res.content_id, ticket.ticket_id, ticket.remaining);
                    }
                }

                // Posted once after the whole list is written, so subscribers read a complete set.
                EventBus.getDefault().post(new SubscribeTicketRemaining());
            }
        }).send();
    }

    public static void reset()
    {
        TicketWorker worker = new TicketWorker();
        // Runs without any network check.
        worker.resetRemaining();
        EventBus.getDefault().post(new SubscribeTicketRemaining());
    }
}
