/*
 * Stand-in for firebase-appindexing (not served): user actions are tracked in memory, started and
 * ended by the screens that show them.
 */
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public class FirebaseUserActions {
    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();

    private final Set<Action> activeActions = new HashSet<>();

    public static synchronized FirebaseUserActions getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> start(Action action) {
        activeActions.add(action);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> end(Action action) {
        activeActions.remove(action);
        return Tasks.forResult(null);
    }
}
