/*
 * Holds four static executors, created when the class loads, and routes each task to one of them
 * by ThreadType. The gesture queue size is read from RemoteConfig once at load, so later config
 * changes don't resize it. With a bounded queue, a task submitted when the queue is full and no
 * more threads may start is rejected, and RejectedExecutionException is thrown to the caller.
 */
package app.logging;

import android.os.Build;

import app.session.RemoteConfig;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {
    /**
     * Fixed pool of 10 threads below API 19 and 20 otherwise, with up to 50 queued tasks.
     */
    private static final int poolSize = Build.VERSION.SDK_INT < 19 ? 10 : 20;
    private static final ThreadPoolExecutor generalExecutor = new ThreadPoolExecutor(poolSize, poolSize, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(50));
    private static final int gestureQueueCapacity = RemoteConfig.getInstance().getInteractionsQueueSize();
    private static final ThreadPoolExecutor gestureExecutor = new ThreadPoolExecutor(1, 1, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(gestureQueueCapacity));
    private static final ThreadPoolExecutor pongExecutor = new ThreadPoolExecutor(1, 1, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(2));
    private static final ThreadPoolExecutor initExecutor = new ThreadPoolExecutor(1, 1, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public static int getGestureQueueSize() {
        return gestureExecutor.getQueue().size();
    }

    /**
     * Only the maximum changes and core stays at 1, so extra threads start only once the bounded
     * queue is full. Sizes of 1 or less are ignored.
     */
    public static void setGesturePoolSize(int size) {
        try {
            if (size > 1) {
                gestureExecutor.setMaximumPoolSize(size);
            }
        } catch (Exception e) {
            Logger.logException(e, "failed to set gesture queue size");
        }
    }

    public static void executeGeneral(Runnable runnable) {
        execute(runnable, ThreadType.GENERAL);
    }

    public static void setAllowCoreThreadTimeOut(boolean allow) {
        generalExecutor.allowCoreThreadTimeOut(allow);
        gestureExecutor.allowCoreThreadTimeOut(allow);
        pongExecutor.allowCoreThreadTimeOut(allow);
        initExecutor.allowCoreThreadTimeOut(allow);
    }

    /**
     * GENERAL and any unlisted type fall through to the general pool; a null type throws from the
     * switch.
     */
    public static void execute(final Runnable runnable, ThreadType threadType) {
        switch (threadType) {
            case PONG:
                pongExecutor.execute(runnable);
                break;
            case GESTURES:
                gestureExecutor.execute(runnable);
                break;
            case INIT:
                initExecutor.execute(runnable);
                break;
            default:
                generalExecutor.execute(runnable);
                break;
        }
    }

    public enum ThreadType {INIT, GESTURES, PONG, GENERAL}
}
