// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry
// here serves: a plain local sign-in (anonymous or with a custom token) that keeps the current
// user in memory and lets it hand out an unsigned ID token (see FirebaseUser.getIdToken).
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in as a new anonymous user with a random uid. */
    public Task<AuthResult> signInAnonymously() {
        // Always a fresh uid, even when an anonymous user is already signed in; the real call
        // returns that existing user instead.
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), true);
        synchronized (this) {
            currentUser = user;
        }
        return Tasks.forResult(new AuthResult(user));
    }

    /**
     * Signs in as the user a custom token names: the token is a JWT whose payload holds "uid"
     * (the backend's custom_token answer); anything else fails the task.
     */
    public Task<AuthResult> signInWithCustomToken(String token) {
        // Only the payload is read and the signature is not checked, unlike Firebase, which
        // verifies custom tokens on its servers.
        String uid = uidOf(token);
        if (uid == null || uid.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("The custom token format is incorrect."));
        }
        FirebaseUser user = new FirebaseUser(uid, false);
        synchronized (this) {
            currentUser = user;
        }
        return Tasks.forResult(new AuthResult(user));
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private static String uidOf(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            String json = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8);
            return new JSONObject(json).optString("uid", null);
        } catch (Exception e) {
            return null;
        }
    }
}
