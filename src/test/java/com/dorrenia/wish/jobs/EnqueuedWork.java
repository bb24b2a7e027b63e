package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.dorrenia.wish.AppDriver;
import com.google.common.util.concurrent.ListenableFuture;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work that the app enqueued with WorkManager as WorkManager runs it once its delay and
 * constraints are met: the worker class of the request, made by the configured worker factory with
 * the request's input data. (WorkManager's test driver, work-testing, is not served here.)
 */
final class EnqueuedWork {
    private EnqueuedWork() {
    }

    /** Runs the enqueued requests of the worker class, in order; their results. */
    static List<ListenableWorker.Result> run(AppDriver app, Class<? extends ListenableWorker> worker) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        ExecutorService database = Executors.newSingleThreadExecutor();
        try {
            List<WorkInfo> infos = workManager.getWorkInfosByTag(worker.getName()).get();
            List<ListenableWorker.Result> results = new java.util.ArrayList<>();
            for (WorkInfo info : infos) {
                if (info.getState() != WorkInfo.State.ENQUEUED) {
                    continue;
                }
                WorkSpec spec = database.submit(() -> workManager.getWorkDatabase().workSpecDao()
                        .getWorkSpec(info.getId().toString())).get();
                WorkerParameters parameters = new WorkerParameters(info.getId(), spec.input, info.getTags(),
                        new WorkerParameters.RuntimeExtras(), info.getRunAttemptCount(),
                        workManager.getConfiguration().getExecutor(), workManager.getWorkTaskExecutor(),
                        workManager.getConfiguration().getWorkerFactory(), null, null);
                ListenableWorker instance = workManager.getConfiguration().getWorkerFactory()
                        .createWorkerWithDefaultFallback(context, spec.workerClassName, parameters);
                ListenableFuture<ListenableWorker.Result> result = instance.startWork();
                app.waitFor(worker.getSimpleName() + "'s result", result::isDone);
                results.add(result.get());
                // The run is over: WorkManager marks it done.
                database.submit(() -> workManager.getWorkDatabase().workSpecDao()
                        .setState(WorkInfo.State.SUCCEEDED, info.getId().toString())).get();
            }
            assertTrue("no enqueued " + worker.getSimpleName(), !results.isEmpty());
            return results;
        } finally {
            database.shutdown();
        }
    }

    /** Whether a request of the worker class waits to run. */
    static boolean isEnqueued(Class<? extends ListenableWorker> worker) throws Exception {
        for (WorkInfo info : WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag(worker.getName()).get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) {
                return true;
            }
        }
        return false;
    }
}
