/*
 * Keeps a subclass's state as JSON in an app-private file or in a preference entry, loads it on
 * demand and writes it back in the background. A save is coalesced: scheduleSave sets a pending
 * flag and posts to the main thread, where toJson takes the snapshot, and a single low-priority
 * thread does the write. Refreshing runs refreshData on the main thread when the app-state
 * dispatcher reports foreground, and in PERIODIC mode repeats every 30 seconds until the app goes
 * to background. Loading reads the file when fileName is non-null, otherwise the preference key,
 * and can fall back to a legacy location through the optional hooks.
 */
package com.dorrenia.wish.persistence;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dorrenia.wish.application.AppStateDispatcher;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.http.JsonResponseParser;
import com.dorrenia.wish.util2.JsonUtils;
import com.dorrenia.wish.util2.PreferenceStore;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONObject;

public abstract class PeriodicJsonCache {
    /**
     * PERIODIC refreshes on foreground and then every 30 seconds; ON_FOREGROUND refreshes only on
     * foreground; MANUAL gets no automatic refresh from this class.
     */
    protected enum RefreshMode {
        PERIODIC,
        ON_FOREGROUND,
        MANUAL
    }

    private Handler mainHandler;

    /**
     * Lets several queued saveRunnables collapse into one write: three scheduleSave calls before
     * the main thread runs post three runnables, the first writes and clears the flag, and the
     * other two return early.
     */
    private boolean savePending;
    /**
     * Guards against a nested run of refreshRunnable while refreshData is still executing on the
     * main thread.
     */
    private boolean refreshing;
    private Runnable saveRunnable;
    private Runnable refreshRunnable;
    private ExecutorService ioExecutor;

    protected PeriodicJsonCache() {
        mainHandler = new Handler(Looper.getMainLooper());
        savePending = false;
        refreshing = false;
        saveRunnable = new Runnable() {
            @Override
            public void run() {
                persistPending();
                savePending = false;
            }
        };
        // After refreshData it calls schedulePeriodicRefresh, which reposts this same runnable, so
        // each run chains the next one.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                if (refreshing) {
                    return;
                }

                refreshing = true;
                refreshData();
                refreshing = false;

                schedulePeriodicRefresh();
            }
        };
        // One thread keeps background writes in submission order, so the latest snapshot is the
        // last one written.
        ioExecutor = Executors.newFixedThreadPool(1, new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r);
                t.setPriority(Thread.MIN_PRIORITY);
                return t;
            }
        });

        // Each instance registers its own listener when constructed.
        AppStateDispatcher.getInstance().addListener(new AppStateDispatcher.AppStateListener() {
            @Override
            public void onAppForeground() {
                // PERIODIC also starts its 30-second chain from this refresh.
                if (getRefreshMode() == RefreshMode.PERIODIC
                        || getRefreshMode() == RefreshMode.ON_FOREGROUND) {
                    forceRefresh();
                }
            }

            @Override
            public void onAppBackground() {
                // Removes only the queued refresh; the chain also stops because
                // schedulePeriodicRefresh checks isInForeground.
                cancelRefresh();
            }

            @Override
            public void onAppResume() {
            }

        });
    }

    public abstract void refreshData();

    /**
     * Resets in-memory state first; when clearStorage is true it also deletes the current and
     * legacy persisted copies.
     */
    public void reset(boolean clearStorage) {
        clearState();
        onBeforeLoad();
        if (clearStorage) {
            clearStorage();
        }
    }

    protected abstract boolean isReady();

    protected abstract RefreshMode getRefreshMode();

    /**
     * Posted, so the refresh always runs on the main thread. Removing the queued refreshRunnable
     * first keeps a single chain and restarts the 30-second timer from now.
     */
    protected void forceRefresh() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                mainHandler.removeCallbacks(refreshRunnable);
                refreshRunnable.run();
            }
        });
    }

    /**
     * Posted rather than run directly, so it keeps its order relative to posts from forceRefresh.
     */
    protected void cancelRefresh() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                mainHandler.removeCallbacks(refreshRunnable);
            }
        });
    }

    // Refresh again after 30 seconds while the app stays in the foreground.
    private void schedulePeriodicRefresh() {
        // Only PERIODIC reschedules: a refresh that ends at time t queues the next one for t + 30
        // s.
        if (getRefreshMode() == RefreshMode.PERIODIC
                && AppStateDispatcher.getInstance().isInForeground()) {
            mainHandler.postDelayed(refreshRunnable, 30000);
        }
    }

    protected abstract void onBeforeLoad();

    protected abstract void clearState();

    private void clearStorage() {
        // Drops queued saves on the main thread so they don't rewrite what is being deleted;
        // errors from deleteFile are swallowed. The file takes precedence over the preference key.
        mainHandler.removeCallbacks(saveRunnable);
        if (hasFileStorage()) {
            try {
                WishApplication.getInstance().deleteFile(fileName());
            } catch (Throwable t) {
            }
        } else if (hasPrefStorage()) {
            PreferenceStore.putJson(prefKey(), null);
        }

        clearLegacyStorage();
    }

    /**
     * Uses the same precedence as the current storage: the legacy file first, then the legacy
     * preference key.
     */
    private void clearLegacyStorage() {
        if (hasLegacyFile()) {
            try {
                WishApplication.getInstance().deleteFile(legacyFileName());
            } catch (Throwable t) {
            }
        } else if (hasLegacyPrefs()) {
            PreferenceStore.putJson(legacyPrefKey(), null);
        }
    }

    /**
     * Loads into a throwaway Bundle for callers that don't need the extras.
     */
    public boolean load() {
        return loadInto(new Bundle());
    }

    /**
     * Returns false without touching state when isReady is false. Once past that check, every path
     * ends in onLoaded, and onBeforeLoad runs before each attempt, so a failed read still leaves
     * the subclass reset.
     */
    public boolean loadInto(Bundle bundle) {
        if (!isReady()) {
            return false;
        }

        boolean success = false;
        if (hasFileStorage()) {
            onBeforeLoad();
            FileInputStream inputFile = null;
            InputStreamReader inputStreamReader = null;
            JsonReader reader = null;
            try {
                // A missing file throws here; the catch leaves success false, so the legacy
                // fallback can run.
                inputFile = WishApplication.getInstance().openFileInput(fileName());
                inputStreamReader = new InputStreamReader(inputFile, "UTF-8");
                reader = new JsonReader(inputStreamReader);
                JsonResponseParser parser = new JsonResponseParser();
                JSONObject json = parser.parse(reader);
                if (json != null) {
                    success = applyJson(json, bundle);
                }
            } catch (Throwable t) {
            } finally {
                // Each layer is closed in its own try, so a failure while closing one doesn't stop
                // the others from closing.
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (Throwable t) {
                }
                try {
                    if (inputStreamReader != null) {
                        inputStreamReader.close();
                    }
                } catch (Throwable t) {
                }
                try {
                    if (inputFile != null) {
                        inputFile.close();
                    }
                } catch (Throwable t) {
                }
            }
        } else if (hasPrefStorage()) {
            onBeforeLoad();
            JSONObject json = PreferenceStore.getJson(prefKey());
            if (json != null) {
                success = applyJson(json, bundle);
            }
        }


        // Fall back to the legacy storage location when the current one gave nothing.
        if (!success && allowLegacyLoad()) {
            // Legacy data goes through applyLegacyJson, which returns false unless overridden, so
            // a subclass enabling allowLegacyLoad must override it as well.
            if (hasLegacyFile()) {
                onBeforeLoad();
                FileInputStream inputFile = null;
                InputStreamReader inputStreamReader = null;
                JsonReader reader = null;
                try {
                    inputFile = WishApplication.getInstance().openFileInput(legacyFileName());
                    inputStreamReader = new InputStreamReader(inputFile, "UTF-8");
                    reader = new JsonReader(inputStreamReader);
                    JsonResponseParser parser = new JsonResponseParser();
                    JSONObject json = parser.parse(reader);
                    if (json != null) {
                        success = applyLegacyJson(json, bundle);
                    }
                } catch (Throwable t) {
                } finally {
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (Throwable t) {
                    }
                    try {
                        if (inputStreamReader != null) {
                            inputStreamReader.close();
                        }
                    } catch (Throwable t) {
                    }
                    try {
                        if (inputFile != null) {
                            inputFile.close();
                        }
                    } catch (Throwable t) {
                    }
                }
            } else if  (hasLegacyPrefs()) {
                onBeforeLoad();
                JSONObject json = PreferenceStore.getJson(legacyPrefKey());
                if (json != null) {
                    success = applyLegacyJson(json, bundle);
                }
            }
        }

        // Runs whether or not any source produced data.
        onLoaded();
        return success;
    }

    protected abstract boolean applyJson(JSONObject json, Bundle bundle);

    protected void onLoaded() {
    }

    /**
     * Does nothing when neither a file name nor a preference key is set. Every call posts a
     * runnable; savePending makes the extra ones no-ops.
     */
    public void scheduleSave() {
        if (hasPrefStorage() || hasFileStorage()) {
            savePending = true;
            mainHandler.post(saveRunnable);
        }
    }

    /**
     * Runs on the main thread, so toJson reads state there; only the write moves to ioExecutor,
     * using the name captured beforehand.
     */
    private void persistPending() {
        if (!savePending) {
            return;
        }

        final JSONObject json = toJson();

        // Cleared before the write is queued, so a scheduleSave made during the background write
        // queues a fresh snapshot.
        savePending = false;
        if (hasFileStorage()) {
            final String name = fileName();
            // A null snapshot skips the file write and leaves the existing file in place, while
            // the preference path passes null through to putJson.
            if (json != null) {
                ioExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        FileOutputStream outputFile = null;
                        OutputStreamWriter outputStreamWriter = null;
                        JsonWriter writer = null;
                        try {
                            // MODE_PRIVATE replaces any existing content of the file.
                            outputFile = WishApplication.getInstance().openFileOutput(name, Context.MODE_PRIVATE);
                            outputStreamWriter = new OutputStreamWriter(outputFile, "UTF-8");
                            writer = new JsonWriter(outputStreamWriter);
                            JsonUtils.writeJson(json, writer);
                            // Closing inside the try flushes the JSON; the closes in finally
                            // repeat it for the error path.
                            writer.close();
                        } catch (Throwable t) {
                        } finally {
                            try {
                                if (writer != null) {
                                    writer.close();
                                }
                            } catch (Throwable t) {
                            }
                            try {
                                if (outputStreamWriter != null) {
                                    outputStreamWriter.close();
                                }
                            } catch (Throwable t) {
                            }
                            try {
                                if (outputFile != null) {
                                    outputFile.close();
                                }
                            } catch (Throwable t) {
                            }
                        }
                    }
                });
            }
        } else if (hasPrefStorage()) {
            final String name = prefKey();
            ioExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    PreferenceStore.putJson(
                            name,
                            json);
                }
            });
        }
    }

    protected abstract JSONObject toJson();

    protected abstract String fileName();

    protected abstract String prefKey();

    /**
     * Evaluated on every call, so the storage choice follows whatever fileName and prefKey return
     * at that moment.
     */
    private boolean hasFileStorage() {
        return fileName() != null;
    }

    private boolean hasPrefStorage() {
        return prefKey() != null;
    }

    /**
     * Legacy loading is off by default; a subclass enables it together with legacyFileName or
     * legacyPrefKey.
     */
    protected boolean allowLegacyLoad() {
        return false;
    }

    protected String legacyFileName() {
        return null;
    }

    protected String legacyPrefKey() {
        return null;
    }

    private boolean hasLegacyFile() {
        return legacyFileName() != null;
    }

    private boolean hasLegacyPrefs() {
        return legacyPrefKey() != null;
    }

    /**
     * The default reports no data, so the legacy fallback never succeeds unless this is
     * overridden.
     */
    protected boolean applyLegacyJson(JSONObject json, Bundle bundle) {
        return false;
    }
}
