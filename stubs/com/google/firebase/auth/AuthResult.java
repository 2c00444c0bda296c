// Stand-in for Firebase Authentication's AuthResult (com.google.firebase:firebase-auth): the
// outcome of a sign-in of the local FirebaseAuth stand-in.
package com.google.firebase.auth;

public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
