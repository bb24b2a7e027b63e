/*
 * Refreshes the Firebase on-device app index from a product list fetched in the background.
 * enqueue schedules the job, onHandleWork requests the products, and updateIndex turns each item
 * into an Indexable and pushes them all in a single update call. Fetch errors are dropped, and
 * index update failures go to the crash reporter.
 */
package com.dorrenia.wish.api.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.api.service.commerce.AppIndexingProductsService;
import com.dorrenia.wish.data.model.AppIndexingItem;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;

import java.util.List;

public class AppIndexingUpdateService extends JobIntentService {

    /**
     * The job id is the hash of the class name, so every enqueue call uses the same id for this
     * service.
     */
    private static final int JOB_ID = AppIndexingUpdateService.class.getName().hashCode();

    public static void enqueue(Context context) {
        enqueueWork(context, AppIndexingUpdateService.class, JOB_ID, new Intent());
    }

    private void updateIndex(List<AppIndexingItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }

        Indexable[] indexables = new Indexable[items.size()];
        for (int i = 0; i < items.size(); i++) {
            indexables[i] = items.get(i).toIndexable();
        }

        FirebaseAppIndex.getInstance().update(indexables)
                .addOnFailureListener(CrashReporter.instance::reportException);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        new AppIndexingProductsService().getAppIndexingProducts(this::updateIndex, error -> {});
    }
}
