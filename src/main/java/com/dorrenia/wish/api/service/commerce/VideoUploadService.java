package com.dorrenia.wish.api.service.commerce;

import android.content.Intent;

import com.dorrenia.wish.api.service.BackgroundTaskService;
import com.dorrenia.wish.util.IntentFileUtils;
import com.dorrenia.wish.util2.IntentUtils;

/**
 * Processes video intents in the background and reports file size and upload errors back through
 * the handler.
 */
public class VideoUploadService extends BackgroundTaskService<Void, Void> {

    public interface VideoUrlCallback {
        void onError(String errorMessage);
    }

    public interface VideoSizeCallback {
        void onFinished(boolean success);
    }

    public void runIntentTask(final Intent intent, final Intent uploadedIntent, final IntentUtils.FileCallback fileCallback,
                              final VideoUrlCallback urlCallback, final VideoSizeCallback sizeCallback) {
        // Every outcome is posted to the handler so callbacks run on its thread, not the
        // background worker.
        final IntentUtils.IntentCallback intentCallback = new IntentUtils.IntentCallback() {
            @Override
            public void onSuccess() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Null checks run inside the posted Runnable, so a null callback still
                        // costs one post.
                        if (sizeCallback != null) {
                            sizeCallback.onFinished(true);
                        }
                    }
                });
            }

            @Override
            public void onFailure() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sizeCallback != null) {
                            sizeCallback.onFinished(false);
                        }
                    }
                });
            }

            @Override
            public void onError(final String errorMessage) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (urlCallback != null) {
                            urlCallback.onError(errorMessage);
                        }
                    }
                });
            }
        };
        executeTask(new BackgroundTaskService.BackgroundWork<Void, Void>() {
            @Override
            public Void runInBackground(Void... voids) {
                // All reporting goes through the intent callbacks; the task itself returns nothing
                // and onResult is empty.
                IntentFileUtils.processIntents(intent, uploadedIntent, fileCallback, intentCallback);
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
            }
        }, new Void[0]);
    }
}
