// Stand-in for Firebase Realtime Database (not served): a location in the in-memory tree of
// one FirebaseDatabase; writes notify the listeners whose locations overlap.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(Repo repo, List<String> path) {
        super(repo, path);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(splitPath(pathString));
        return new DatabaseReference(repo, childPath);
    }

    /** A child with a new unique key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        return child(repo.nextPushId());
    }

    /** Stores the value (a bean, Map, String, number, Boolean or null to delete) at once. */
    public Task<Void> setValue(Object value) {
        // The returned task is already complete. The real client completes it only after the
        // server has confirmed the write.
        repo.setValue(path, ClassMapper.serialize(value));
        return Tasks.forResult(null);
    }

    /** Runs the handler on the calling thread; onComplete follows on the main thread. */
    public void runTransaction(Transaction.Handler handler) {
        repo.runTransaction(this, handler);
    }
}
