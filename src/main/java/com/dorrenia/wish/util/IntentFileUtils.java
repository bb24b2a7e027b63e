/*
 * Both methods first resolve the chosen file's Uri from the picker and result intents, and stop
 * early when none resolves. processIntents reads the duration metadata and answers through the
 * callback. copyToLocalFile streams the content into a new cache file and returns its path.
 */
package com.dorrenia.wish.util;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.util2.IntentUtils;
import com.dorrenia.wish.util2.MediaUtil;

/**
 * Checks a video a picker or camera returned: that it can be read and is not longer than the
 * callback allows. Runs on the caller's (background) thread.
 */
public class IntentFileUtils {

    /**
     * Outcomes: no Uri gives onError(null), and a read or parse error gives onError with its
     * message. A duration over a positive limit gives onFailure, and anything else gives
     * onSuccess.
     */
    public static void processIntents(Intent pickIntent, Intent resultIntent, MediaUtil.FileCallback fileCallback,
                                      IntentUtils.IntentCallback callback) {
        Uri uri = IntentUtils.resolveFileChooserUri(pickIntent, resultIntent, null);
        if (uri == null) {
            callback.onError(null);
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(WishApplication.getInstance(), uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration counts as 0, so it passes any limit; a non-numeric value throws
            // NumberFormatException, which is caught below.
            long durationMs = duration != null ? Long.parseLong(duration) : 0;
            // A null callback or a limit of 0 or less means no limit; with a limit of 30000, a
            // 45000 ms video fails and a 30000 ms one passes.
            if (fileCallback != null && fileCallback.maxDurationMs > 0 && durationMs > fileCallback.maxDurationMs) {
                callback.onFailure();
            } else {
                callback.onSuccess();
            }
        } catch (RuntimeException e) {
            callback.onError(e.getMessage());
        } finally {
            // The retriever is released on every path, and an error from release is swallowed so
            // it cannot replace the reported result.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    /**
     * Copies the file the picker returned into the app's cache (the upload reads a path), and
     * gives that path; null when it cannot be read.
     */
    public static String copyToLocalFile(Intent pickIntent, Intent resultIntent) {
        Uri uri = IntentUtils.resolveFileChooserUri(pickIntent, resultIntent, null);
        if (uri == null) {
            return null;
        }
        java.io.File file = new java.io.File(WishApplication.getInstance().getCacheDir(),
                "upload_" + System.currentTimeMillis());
        try (java.io.InputStream in = WishApplication.getInstance().getContentResolver().openInputStream(uri);
             java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            // The resolver can give a null stream, and that returns null just like a read failure.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Writes only the bytes read, since the last chunk is usually shorter than the buffer.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
