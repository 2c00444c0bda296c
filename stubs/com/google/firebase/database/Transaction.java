// Stand-in for Firebase Realtime Database (not served): transaction handler and result for
// DatabaseReference.runTransaction on the in-memory tree.
package com.google.firebase.database;

public class Transaction {

    public interface Handler {

        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {
        private final boolean success;
        private final MutableData data;

        Result(boolean success, MutableData data) {
            this.success = success;
            this.data = data;
        }

        boolean isSuccess() {
            return success;
        }

        MutableData getData() {
            return data;
        }
    }

    /**
     * This stub offers only success; Firebase's Transaction also has abort(), which ends the
     * transaction without writing.
     */
    public static Result success(MutableData resultData) {
        return new Result(true, resultData);
    }
}
