// Stand-in for Firebase Authentication's GetTokenResult (com.google.firebase:firebase-auth): the
// ID token handed out by FirebaseUser.getIdToken of the local stand-in.
package com.google.firebase.auth;

public class GetTokenResult {

    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
