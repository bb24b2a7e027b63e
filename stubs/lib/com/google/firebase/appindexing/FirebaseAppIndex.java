/*
 * Stand-in for firebase-appindexing (not served): the on-device index is kept in memory; there is
 * no system search to publish it to.
 */
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FirebaseAppIndex {
    private static final FirebaseAppIndex INSTANCE = new FirebaseAppIndex();

    private final List<Indexable> indexables = new ArrayList<>();

    public static synchronized FirebaseAppIndex getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> update(Indexable... indexables) {
        // Appends and keeps duplicates; the library's update replaces an item with the same URL.
        this.indexables.addAll(Arrays.asList(indexables));
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> removeAll() {
        indexables.clear();
        return Tasks.forResult(null);
    }
}
