/*
 * Runs one piece of caller-supplied work at a time on a background thread and delivers its result.
 * executeTask first cancels whatever is pending, then starts a new AsyncTask stored in
 * currentTask. Both phases of that task check that they are still current, so only the latest call
 * reaches onResult.
 */
package com.dorrenia.wish.api.service;

import android.os.AsyncTask;
import android.os.Handler;

import okhttp3.Call;

public abstract class BackgroundTaskService<S, T> extends BaseApiService {
    private AsyncTask<S, Void, T> currentTask;

    public interface BackgroundWork<S, T> {
        T runInBackground(S... params);
        void onResult(T result);
    }

    @Override
    public void cancelAll() {
        if (currentTask != null) {
            // Passing true may interrupt a running task. Clearing the field makes the old task's
            // currentTask checks fail, so it neither works nor reports.
            currentTask.cancel(true);
            currentTask = null;
        }

        Handler handler = this.handler;
        if (handler != null) {
            // A null token removes every queued callback and message, including results already
            // posted by earlier work.
            handler.removeCallbacksAndMessages(null);
        }
    }

    protected Call executeTask(final BackgroundWork<S, T> work, S... params) {
        cancelAll();

        currentTask = new AsyncTask<S, Void, T>() {
            @Override
            protected T doInBackground(S... params) {
                // A newer task has replaced this one; skip the work
                if (currentTask != this) {
                    return null;
                }

                return work.runInBackground(params);
            }

            @Override
            protected void onPostExecute(T result) {
                // A task that was superseded after its background work had finished still arrives
                // here, and this check drops its result.
                if (currentTask != this) {
                    return;
                }

                work.onResult(result);
            }
        };

        // The shared thread pool lets a cancelled task keep running alongside the new one.
        currentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        // No OkHttp call backs this work, so callers get null and stop it through cancelAll.
        return null;
    }
}
