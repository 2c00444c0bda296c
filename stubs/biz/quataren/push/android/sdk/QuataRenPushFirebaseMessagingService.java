// Stand-in for the QuataRen Push SDK (not served): the SDK's Firebase messaging service. Data
// messages with "quataren_push" = "1" are shown as notifications through RichPushIntentService
// while push receiving is enabled; the token is kept locally (no push server).
package biz.quataren.push.android.sdk;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class QuataRenPushFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "QuataRenPushFMS";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        if (!"1".equals(data.get("quataren_push"))) {
            return;
        }
        if (!QuataRenPush.settings(this).getBoolean(QuataRenPush.KEY_RECEIVE, true)) {
            Log.d(TAG, "push receiving is off; message dropped");
            return;
        }
        RichPush richPush = new RichPush(data);
        try {
            startService(new Intent(this, RichPushIntentService.class).putExtra("richPush", richPush));
        } catch (IllegalStateException e) {
            // Background service starts are not allowed now: show it from here.
            new RichPushProcess(getApplicationContext(), richPush, this).mainProcess();
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        QuataRenPush.settings(this).edit().putString(QuataRenPush.KEY_TOKEN, token).apply();
    }
}
