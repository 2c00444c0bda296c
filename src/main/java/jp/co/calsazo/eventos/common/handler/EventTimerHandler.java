/*
 * Runs a repeating content refresh on a static Handler. refresh() clears any earlier loop, resets
 * RenewTicket and posts a runnable that updates the tweet marquee, renews tickets and reposts
 * itself after the event_content_renew interval. cancel() removes every pending callback, which
 * stops the loop.
 */
package jp.co.calsazo.eventos.common.handler;

import android.os.Handler;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.renew.RenewTicket;
import jp.co.calsazo.eventos.db.event.EventAsyncInitContentsDB;

public class EventTimerHandler {

    public static String TAG = EventTimerHandler.class.getSimpleName();

    /**
     * new Handler() binds to the Looper of the thread that first loads this class, so that thread
     * must have a Looper, and every run happens there.
     */
    private static Handler handler = new Handler();

    // Handlerを一定間隔で繰り返す更新
    public static void refresh(){

        // Clearing first keeps refresh() from starting a second loop beside one already scheduled.
        cancel();

        // チケットリセット
        RenewTicket.reset();

        Runnable formConfigRunnerable = new Runnable() {
            public void run() {
                try{
                    DebugLog.d(TAG, "run updateTweetMarquee");
                    EventAsyncInitContentsDB.updateTweetMarquee();
                    RenewTicket.renew();

                    // If either update above throws, this repost is skipped, so the loop stops
                    // until refresh() is called again.
                    handler.postDelayed(this,
                            ApplicationController.getInstance().getIntegerResource(R.integer.event_content_renew));

                }catch (Exception e){
                    DebugLog.d(TAG, e.getMessage());
                }
            }
        };

        // The first run is posted right away; later runs follow the resource interval.
        handler.post(formConfigRunnerable);
    }

    public static void cancel(){
        handler.removeCallbacksAndMessages(null);
    }
}
