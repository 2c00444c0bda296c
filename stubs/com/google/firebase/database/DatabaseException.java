// Stand-in for Firebase Realtime Database (not served): thrown when a value cannot be mapped
// to or from the in-memory tree.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
