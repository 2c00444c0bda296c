package jp.co.calsazo.eventos.common.push;

import android.util.Log;

import biz.quataren.push.android.sdk.QuataRenPushFirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

//!
//! firebase message service
//!
public class AppFirebaseMessagingService extends QuataRenPushFirebaseMessagingService
{

    // ----------------------------------
    //
    //                                                                      << Override >>
    //
    // ----------------------------------
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        // The SDK handles the message first; the code below only decides whether to log it as
        // well.
        super.onMessageReceived(remoteMessage);

        Map map = remoteMessage.getData();
        // Messages whose data carries "quataren_push" equal to "1" are the SDK's own and are not
        // logged; a missing key falls through to the log.
        if ( null != map.get("quataren_push") && ((String)map.get("quataren_push")).equals("1") )
        {
            return;
        }

        Log.d( "RemoteMessage", remoteMessage.toString() );
    }
}
