// Stand-in for Firebase Realtime Database (not served): the in-memory tree of one database
// and its listener registrations. Every write recomputes the views of the overlapping
// registrations and posts the resulting callbacks, in order, to the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

final class Repo {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static Handler mainHandler;

    private final Object lock = new Object();
    private final List<Registration> registrations = new ArrayList<>();
    private final Random random = new Random();
    private final int[] lastPushRandom = new int[12];
    private long lastPushTime = -1;
    private Object root;

    private static final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        volatile boolean active = true;
        Object lastValue;
        Map<String, Object> lastChildren;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }

    void addValueListener(Query query, ValueEventListener listener, boolean once) {
        synchronized (lock) {
            final Registration reg = new Registration(query, listener, null);
            reg.lastValue = query.valueView(Values.get(root, query.path));
            if (!once) registrations.add(reg);
            final DataSnapshot snapshot = new DataSnapshot(query.key(), reg.lastValue);
            post(() -> {
                if (reg.active) listener.onDataChange(snapshot);
            });
        }
    }

    void addChildListener(Query query, ChildEventListener listener) {
        synchronized (lock) {
            final Registration reg = new Registration(query, null, listener);
            reg.lastChildren = query.childView(Values.get(root, query.path));
            registrations.add(reg);
            String prev = null;
            for (Map.Entry<String, Object> e : reg.lastChildren.entrySet()) {
                final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                final String previous = prev;
                post(() -> {
                    if (reg.active) listener.onChildAdded(snapshot, previous);
                });
                prev = e.getKey();
            }
        }
    }

    void removeListener(Query query, Object listener) {
        synchronized (lock) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                Registration reg = registrations.get(i);
                Object registered = reg.valueListener != null ? reg.valueListener : reg.childListener;
                if (registered == listener && reg.query.sameSpec(query)) {
                    reg.active = false;
                    registrations.remove(i);
                }
            }
        }
    }

    void setValue(List<String> path, Object plainValue) {
        synchronized (lock) {
            root = Values.put(root, path, 0, plainValue);
            dispatch(path);
        }
    }

    /**
     * The handler runs exactly once, while the lock is held. The real client may call
     * doTransaction several times, retrying when other writes conflict.
     */
    void runTransaction(Query ref, final Transaction.Handler handler) {
        synchronized (lock) {
            MutableData data = new MutableData(Values.copySorted(Values.get(root, ref.path)));
            DatabaseError error = null;
            boolean committed = false;
            try {
                Transaction.Result result = handler.doTransaction(data);
                if (result != null && result.isSuccess()) {
                    Object value = result.getData() == null ? null : result.getData().rawValue();
                    root = Values.put(root, ref.path, 0, Values.copySorted(value));
                    dispatch(ref.path);
                    committed = true;
                }
            } catch (RuntimeException e) {
                error = new DatabaseError(DatabaseError.USER_CODE_EXCEPTION,
                        "User code called from the Firebase Database runloop threw an exception:\n" + e);
            }
            final DatabaseError finalError = error;
            final boolean finalCommitted = committed;
            final DataSnapshot snapshot = new DataSnapshot(ref.key(), Values.copySorted(Values.get(root, ref.path)));
            post(() -> handler.onComplete(finalError, finalCommitted, snapshot));
        }
    }

    /** 20 characters: 8 of time, then 12 that count up within the same millisecond. */
    String nextPushId() {
        synchronized (lock) {
            long now = System.currentTimeMillis();
            if (now != lastPushTime) {
                for (int i = 0; i < lastPushRandom.length; i++) {
                    lastPushRandom[i] = random.nextInt(64);
                }
            } else {
                int i = lastPushRandom.length - 1;
                while (i >= 0 && lastPushRandom[i] == 63) {
                    lastPushRandom[i] = 0;
                    i--;
                }
                if (i >= 0) lastPushRandom[i]++;
            }
            lastPushTime = now;
            char[] id = new char[20];
            long time = now;
            for (int i = 7; i >= 0; i--) {
                id[i] = PUSH_CHARS.charAt((int) (time % 64));
                time /= 64;
            }
            for (int i = 0; i < 12; i++) {
                id[8 + i] = PUSH_CHARS.charAt(lastPushRandom[i]);
            }
            return new String(id);
        }
    }

    // ---- event raising (called with lock held) ----

    private void dispatch(List<String> changedPath) {
        for (Registration reg : new ArrayList<>(registrations)) {
            if (!overlaps(reg.query.path, changedPath)) continue;
            Object node = Values.get(root, reg.query.path);
            if (reg.valueListener != null) {
                Object value = reg.query.valueView(node);
                if (!Objects.equals(value, reg.lastValue)) {
                    reg.lastValue = value;
                    final DataSnapshot snapshot = new DataSnapshot(reg.query.key(), value);
                    final ValueEventListener listener = reg.valueListener;
                    post(() -> {
                        if (reg.active) listener.onDataChange(snapshot);
                    });
                }
            } else {
                Map<String, Object> now = reg.query.childView(node);
                raiseChildEvents(reg, reg.lastChildren, now);
                reg.lastChildren = now;
            }
        }
    }

    /**
     * Events are posted in this order: all removals first, then for each child in its new order
     * either added, or changed followed by moved. The real client raises every moved event before
     * any changed event.
     */
    private void raiseChildEvents(final Registration reg, Map<String, Object> before, Map<String, Object> now) {
        final ChildEventListener listener = reg.childListener;
        List<String> beforeCommon = new ArrayList<>();
        for (Map.Entry<String, Object> e : before.entrySet()) {
            if (now.containsKey(e.getKey())) {
                beforeCommon.add(e.getKey());
            } else {
                final DataSnapshot removed = new DataSnapshot(e.getKey(), e.getValue());
                post(() -> {
                    if (reg.active) listener.onChildRemoved(removed);
                });
            }
        }
        List<String> nowCommon = new ArrayList<>();
        for (String key : now.keySet()) {
            if (before.containsKey(key)) nowCommon.add(key);
        }
        String prev = null;
        for (Map.Entry<String, Object> e : now.entrySet()) {
            final String key = e.getKey();
            final String previous = prev;
            final DataSnapshot snapshot = new DataSnapshot(key, e.getValue());
            if (!before.containsKey(key)) {
                post(() -> {
                    if (reg.active) listener.onChildAdded(snapshot, previous);
                });
            } else if (!Objects.equals(before.get(key), e.getValue())) {
                post(() -> {
                    if (reg.active) listener.onChildChanged(snapshot, previous);
                });
                if (beforeCommon.indexOf(key) != nowCommon.indexOf(key)) {
                    post(() -> {
                        if (reg.active) listener.onChildMoved(snapshot, previous);
                    });
                }
            }
            prev = key;
        }
    }

    private static boolean overlaps(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    private static void post(Runnable runnable) {
        synchronized (Repo.class) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
