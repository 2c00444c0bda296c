/*
 * Keeps a Firebase Auth session and its ID token in EVPreference. signIn reuses the current user,
 * signs in anonymously when no Firebase id is stored, or otherwise gets a custom token from
 * CustomTokenApi. Each successful path ends in tokenRefresh, which saves the uid and a fresh ID
 * token. deviceCode then fetches and saves the instance token before the SignInListener receives
 * the ID token. Failures at these steps go to onFail. signOut clears the stored id, the token and
 * the auth session.
 */
package jp.co.calsazo.eventos.common.module;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import jp.co.calsazo.eventos.api.base.CustomTokenApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.preference.EVPreference;

public class Firebase {
    private static final String TAG = Firebase.class.getSimpleName();
    private String fbToken;

    /**
     * Returns the cached value from the last successful tokenRefresh without a network call. It is
     * empty after signOut.
     */
    public static String getToken(Context context) {
        return EVPreference.getFirebaseToken(context);
    }

    public static void signOut() {
        // Cleared before the user check, so the stored values reset even when no one is signed in.
        // The empty id makes the next signIn without a session choose anonymous sign-in.
        EVPreference.putFirebaseId(ApplicationController.getInstance(), "");
        EVPreference.putFirebaseToken(ApplicationController.getInstance(), "");
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        if (mAuth.getCurrentUser() == null) return;
        mAuth.signOut();
    }

    /**
     * Branch order: an existing session wins. Otherwise the stored Firebase id decides between
     * anonymous sign-in (none stored) and custom-token sign-in (one stored).
     */
    public static void signIn(SignInListener listener) {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        if (mAuth.getCurrentUser() != null) {
            tokenRefresh(mAuth.getCurrentUser(), listener);
        } else {
            String fbId = EVPreference.getFirebaseId(ApplicationController.getInstance());
            if (fbId == null || fbId.isEmpty()) {
                mAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // A successful task with no current user is still treated as failure.
                            FirebaseUser user = mAuth.getCurrentUser();
                            if (user != null) {
                                Firebase.tokenRefresh(user, listener);
                            } else {
                                DebugLog.d(TAG, "FirebaseToken:失敗B\n");
                                listener.onFail();
                            }
                        } else {
                            DebugLog.d(TAG, "FirebaseToken:失敗C\n");
                            listener.onFail();

                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        DebugLog.d(TAG, "FirebaseToken:失敗D\n" + e.getMessage());
                        listener.onFail();
                    }
                });
            } else {
                customTokenSignIn(listener);
            }
        }
    }

    /**
     * Requests a token through CustomTokenApi, signs in with it, and continues in tokenRefresh.
     */
    public static void customTokenSignIn(SignInListener signinListener) {
        final FirebaseAuth mAuth = FirebaseAuth.getInstance();
        CustomTokenApi api = new CustomTokenApi();
        api.setSuccessListener(response -> {
            String customToken = ((CustomTokenApi.ResponseModel) response).custom_token;
            mAuth.signInWithCustomToken(customToken).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                        FirebaseUser user = mAuth.getCurrentUser();
                        if (user != null) {
                            Firebase.tokenRefresh(user, signinListener);
                        } else {
                            DebugLog.d(TAG, "FirebaseCustomToken:失敗B\n");
                            signinListener.onFail();
                        }
                    } else {
                        DebugLog.d(TAG, "FirebaseCustomToken:失敗C\n");
                        signinListener.onFail();

                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    DebugLog.d(TAG, "FirebaseCustomToken:失敗D\n" + e.getMessage());
                    signinListener.onFail();
                }
            });
        }).setFailureListener(error -> {
            // A failed token request clears the stored id and reruns signIn. With no session and
            // no id, signIn now takes the anonymous branch instead of coming back here.
            EVPreference.putFirebaseId(ApplicationController.getInstance(), "");
            signIn(signinListener);
        }).send();
    }

    /**
     * Saves the uid first, which steers later signIn calls without a session to the custom-token
     * path. getIdToken(true) forces a refresh rather than reusing a cached token.
     */
    public static void tokenRefresh(FirebaseUser user, SignInListener listener) {
        EVPreference.putFirebaseId(ApplicationController.getInstance(), user.getUid());
        user.getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            @Override
            public void onComplete(Task<GetTokenResult> task) {
                if (task.isSuccessful()) {
                    String fbToken = task.getResult().getToken();
                    // A null or empty token counts as failure, and nothing is stored.
                    if (fbToken != null && fbToken.length() > 0) {
                        EVPreference.putFirebaseToken(ApplicationController.getInstance(), fbToken);
                        DebugLog.d(TAG, "FirebaseToken:\n" + "(received)");
                        // Success is reported only after the device token is also obtained. The
                        // value passed on is the ID token, not the device token.
                        Firebase.deviceCode(new DeviceTokenListener() {
                            @Override
                            public void onSuccess(String token) {
                                listener.onSuccess(fbToken);
                            }

                            @Override
                            public void onFail() {
                                listener.onFail();
                            }
                        });
                    } else {
                        DebugLog.d(TAG, "FirebaseToken:失敗A\n");
                        listener.onFail();

                    }
                } else {
                    task.getException();
                    listener.onFail();
                }
            }
        });
    }

    /**
     * Fetches the instance id token, saves it as the device token, and passes it to the listener.
     */
    public static void deviceCode(DeviceTokenListener listener) {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (task.isSuccessful()) {
                            EVPreference.putFirebaseDeviceToken(ApplicationController.getInstance(), task.getResult().getToken());
                            listener.onSuccess(task.getResult().getToken());
                        } else {
                            DebugLog.d(TAG, "FirebaseDeviceToken:失敗C\n");
                            listener.onFail();
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                DebugLog.d(TAG, "FirebaseDeviceToken:失敗D\n" + e.getMessage());
                listener.onFail();
            }
        });
    }

    /**
     * Signs in with a locally held token instead of one from CustomTokenApi, then follows the same
     * completion path as customTokenSignIn.
     */
    public static void testCustomToken(SignInListener listener) {

        String token = "";

        final FirebaseAuth mAuth = FirebaseAuth.getInstance();

        mAuth.signInWithCustomToken(token).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    FirebaseUser user = mAuth.getCurrentUser();
                    if (user != null) {
                        Firebase.tokenRefresh(user, listener);
                    } else {
                        DebugLog.d(TAG, "FirebaseCustomToken:失敗B\n");
                        listener.onFail();
                    }
                } else {
                    DebugLog.d(TAG, "FirebaseCustomToken:失敗C\n");
                    listener.onFail();

                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                DebugLog.d(TAG, "FirebaseCustomToken:失敗D\n" + e.getMessage());
                listener.onFail();
            }
        });

    }

    /**
     * Callback for signIn and its helpers. onSuccess receives the Firebase ID token.
     */
    public interface SignInListener {
        void onSuccess(String token);

        void onFail();
    }

    /**
     * Callback for deviceCode. onSuccess receives the instance id token.
     */
    public interface DeviceTokenListener {
        void onSuccess(String token);

        void onFail();
    }
}
