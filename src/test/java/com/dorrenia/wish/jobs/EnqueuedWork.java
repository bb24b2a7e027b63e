/*
 * Test helper that runs, inside Robolectric, the background work the app scheduled, and reports
 * the outcome. run looks up WorkManager requests by the worker's tag, builds each worker with the
 * configured factory and the request's input, waits on its future through the app driver, then
 * marks it SUCCEEDED so it is not run again. runJob finds the app's pending JobScheduler job for a
 * service, checks that the service is guarded by BIND_JOB_SERVICE, binds it and starts the job.
 * SystemSide plays the system's callback: it hands out one work item and counts completions until
 * the queue is empty.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.dorrenia.wish.AppDriver;
import com.google.common.util.concurrent.ListenableFuture;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work that the app enqueued with WorkManager as WorkManager runs it once its delay and
 * constraints are met: the worker class of the request, made by the configured worker factory with
 * the request's input data. (WorkManager's test driver, work-testing, is not served here.) Jobs
 * that the app enqueued with JobScheduler run as the system runs them.
 */
final class EnqueuedWork {
    private EnqueuedWork() {
    }

    /** Runs the enqueued requests of the worker class, in order; their results. */
    static List<ListenableWorker.Result> run(AppDriver app, Class<? extends ListenableWorker> worker) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        // Work-database queries run on a separate single thread, because Room rejects main-thread
        // queries by default; the executor is shut down in finally.
        ExecutorService database = Executors.newSingleThreadExecutor();
        try {
            // WorkManager tags every request with its worker's class name, so this finds all
            // requests of that class, whatever their state.
            List<WorkInfo> infos = workManager.getWorkInfosByTag(worker.getName()).get();
            List<ListenableWorker.Result> results = new java.util.ArrayList<>();
            for (WorkInfo info : infos) {
                // Finished or cancelled requests are skipped; only waiting ones run.
                if (info.getState() != WorkInfo.State.ENQUEUED) {
                    continue;
                }
                WorkSpec spec = database.submit(() -> workManager.getWorkDatabase().workSpecDao()
                        .getWorkSpec(info.getId().toString())).get();
                // Built from the stored spec's input data, plus the request's tags and attempt
                // count and the configuration's executors.
                WorkerParameters parameters = new WorkerParameters(info.getId(), spec.input, info.getTags(),
                        new WorkerParameters.RuntimeExtras(), info.getRunAttemptCount(),
                        workManager.getConfiguration().getExecutor(), workManager.getWorkTaskExecutor(),
                        workManager.getConfiguration().getWorkerFactory(), null, null);
                // createWorkerWithDefaultFallback uses the configured factory and falls back to
                // reflective construction when the factory returns no worker.
                ListenableWorker instance = workManager.getConfiguration().getWorkerFactory()
                        .createWorkerWithDefaultFallback(context, spec.workerClassName, parameters);
                ListenableFuture<ListenableWorker.Result> result = instance.startWork();
                // waitFor keeps the app's loopers running until the future completes, so workers
                // that post work to the main thread can finish.
                app.waitFor(worker.getSimpleName() + "'s result", result::isDone);
                // get does not block once isDone holds; a future that completed exceptionally
                // throws here.
                results.add(result.get());
                // The run is over: WorkManager marks it done.
                database.submit(() -> workManager.getWorkDatabase().workSpecDao()
                        .setState(WorkInfo.State.SUCCEEDED, info.getId().toString())).get();
            }
            // A call that finds nothing to run fails, rather than returning an empty list.
            assertTrue("no enqueued " + worker.getSimpleName(), !results.isEmpty());
            return results;
        } finally {
            database.shutdown();
        }
    }

    /** Whether a request of the worker class waits to run. */
    static boolean isEnqueued(Class<? extends ListenableWorker> worker) throws Exception {
        // Returns true at the first waiting request of the class; false when there are none.
        for (WorkInfo info : WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag(worker.getName()).get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the job that the app enqueued with JobScheduler for the service, as the system does:
     * binds the job's service (which only the system may bind, BIND_JOB_SERVICE) and starts the
     * job, handing it its work item, until the service has no more work to take. Robolectric's
     * JobScheduler keeps the job but not its work item: the item is the empty intent that the
     * app's enqueue gives. The number of work items the service completed.
     */
    static int runJob(AppDriver app, Class<? extends Service> service) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JobInfo job = null;
        // If several pending jobs name the service, the last one listed is used.
        for (JobInfo pending : context.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            if (pending.getService().getClassName().equals(service.getName())) {
                job = pending;
            }
        }
        assertTrue("no enqueued job of " + service.getSimpleName(), job != null);
        // The service's manifest declaration must require BIND_JOB_SERVICE, as the system requires
        // of job services.
        assertEquals(Manifest.permission.BIND_JOB_SERVICE,
                context.getPackageManager().getServiceInfo(job.getService(), 0).permission);
        // setupService creates the service, so onBind has a live instance to bind.
        Service running = Robolectric.setupService(service);
        // A single work item holding an empty intent, per the class comment.
        SystemSide system = new SystemSide(new JobWorkItem(new Intent()));
        // The JobParameters carry SystemSide's binder as the callback, together with the pending
        // job's id and extras; the other arguments are fixed.
        IJobService.Stub.asInterface(running.onBind(new Intent())).startJob(new JobParameters(system.asBinder(),
                null, job.getId(), job.getExtras(), job.getTransientExtras(), null, 0, true, false, false,
                null, null, null));
        // done turns true once dequeueWork has found the queue empty, meaning the service asked
        // for more work than was left.
        app.waitFor(service.getSimpleName() + "'s work", system::done);
        // The number of completeWork calls, which can differ from the number of items handed out.
        return system.completed;
    }

    /** The system's side of a running job: it hands out the job's work and hears each item done. */
    private static final class SystemSide extends IJobCallback.Default {
        /**
         * attachInterface makes queryLocalInterface return this object, so the service calls it
         * in-process without any marshalling.
         */
        private final Binder binder = new Binder();
        private final ArrayDeque<JobWorkItem> work = new ArrayDeque<>();
        private int completed;
        private boolean finished;

        SystemSide(JobWorkItem... items) {
            work.addAll(List.of(items));
            binder.attachInterface(this, IJobCallback.Stub.DESCRIPTOR);
        }

        @Override
        public synchronized JobWorkItem dequeueWork(int jobId) {
            JobWorkItem next = work.poll();
            // finished becomes true on the first poll of an empty queue; work is never added
            // again, so it stays true after that.
            finished = next == null;
            return next;
        }

        @Override
        public synchronized boolean completeWork(int jobId, int workId) {
            // Counts calls, not distinct work ids; a repeated id is counted again.
            completed++;
            return true;
        }

        synchronized boolean done() {
            return finished;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }
}
