// Stand-in for Firebase Authentication's FirebaseUser (com.google.firebase:firebase-auth): a
// signed-in user of the local FirebaseAuth stand-in. Its ID token is an unsigned JWT
// ({"alg":"none"}) with the usual claims (sub/user_id = uid, iat, exp one hour later), built with
// Base64 URL encoding, so the app can read its expiry and the backend stand-in its uid.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class FirebaseUser {

    private static final long TOKEN_SECONDS = 3600;

    private final String uid;
    private final boolean anonymous;
    private String idToken;
    private long idTokenExpiresAt;

    FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    /** A new token when forceRefresh is set or the current one is (nearly) expired. */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000;
        if (forceRefresh || idToken == null || idTokenExpiresAt - 300 < now) {
            idTokenExpiresAt = now + TOKEN_SECONDS;
            String payload = "{\"iss\":\"firebase-auth-stand-in\",\"sub\":\"" + uid + "\",\"user_id\":\"" + uid
                    + "\",\"iat\":" + now + ",\"exp\":" + idTokenExpiresAt
                    + ",\"firebase\":{\"sign_in_provider\":\"" + (anonymous ? "anonymous" : "custom") + "\"}}";
            idToken = base64Url("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64Url(payload) + ".";
        }
        return Tasks.forResult(new GetTokenResult(idToken));
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
