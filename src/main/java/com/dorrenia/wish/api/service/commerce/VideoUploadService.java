package com.dorrenia.wish.api.service.commerce;

import android.content.Intent;

import com.dorrenia.wish.api.service.BackgroundTaskService;
import com.dorrenia.wish.util.IntentFileUtils;
import com.dorrenia.wish.util2.IntentUtils;
import com.dorrenia.wish.util2.MediaUtil;

/**
 * Reads the video a picker or camera returned, off the main thread: checks that it can be read
 * and is not longer than the file callback allows, and copies it to a local file ready for
 * upload. The outcome is posted back to the main thread.
 */
public class VideoUploadService extends BackgroundTaskService<Void, Void> {

    /**
     * Told the local path of a usable video.
     */
    public interface VideoUrlCallback {
        void onVideoReady(String videoPath);
    }

    /**
     * Told a video that cannot be used: too long, or not readable.
     */
    public interface VideoSizeCallback {
        void onVideoFailed(boolean tooLong);
    }

    public void loadVideo(final Intent intent, final Intent resultIntent, final MediaUtil.FileCallback fileCallback,
                          final VideoUrlCallback urlCallback, final VideoSizeCallback sizeCallback) {
        executeTask(new BackgroundTaskService.BackgroundWork<Void, Void>() {
            @Override
            public Void runInBackground(Void... voids) {
                IntentFileUtils.processIntents(intent, resultIntent, fileCallback, new IntentUtils.IntentCallback() {
                    @Override
                    public void onSuccess() {
                        final String path = IntentFileUtils.copyToLocalFile(intent, resultIntent);
                        if (path != null) {
                            handler.post(() -> urlCallback.onVideoReady(path));
                        } else {
                            onError(null);
                        }
                    }

                    @Override
                    public void onFailure() {
                        handler.post(() -> sizeCallback.onVideoFailed(true));
                    }

                    @Override
                    public void onError(String errorMessage) {
                        handler.post(() -> sizeCallback.onVideoFailed(false));
                    }
                });
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
            }
        }, new Void[0]);
    }
}
