// Stand-in for Firebase Realtime Database (not served): error handed to listeners and
// transaction handlers of the in-memory database.
package com.google.firebase.database;

public class DatabaseError {

    /** A transaction handler threw. */
    static final int USER_CODE_EXCEPTION = -11;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message + " (" + code + ")";
    }
}
