/*
 * Runs the picker's result through a background task. The URI is resolved from the picker and
 * result intents, the image is decoded downsampled, and the outcome comes back in onResult. A
 * non-null bitmap goes to the listener. A missing URI or a failed decode arrives as null and goes
 * to the error listener with a null message. loadImage makes the same call under another name.
 */
package com.dorrenia.wish.api.service.commerce;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.dorrenia.wish.api.service.BackgroundTaskService;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.util2.IntentUtils;

import java.io.InputStream;

/**
 * Reads the photo a picker returned (the picked file, or what a camera wrote to the picker's
 * output) into a bitmap no wider or taller than MAX_SIZE, off the main thread.
 */
public class PhotoUploadService extends BackgroundTaskService<Void, Bitmap> {
    /**
     * The largest longer side, in pixels, that the sample-size loop allows.
     */
    private static final int MAX_SIZE = 1280;

    /**
     * Told the loaded photo; listeners implement either method.
     */
    public interface PhotoUploadListener {
        /**
         * By default onPhotoLoaded forwards to onBitmapLoaded, which does nothing, so a listener
         * that overrides neither ignores the photo.
         */
        default void onPhotoLoaded(Bitmap bitmap) {
            onBitmapLoaded(bitmap);
        }

        default void onBitmapLoaded(Bitmap bitmap) {
        }
    }

    public void loadSelectedImage(final Intent pickerIntent, final Intent result, final PhotoUploadListener listener,
                                  final BaseApiService.ValueListener errorListener) {
        executeTask(new BackgroundWork<Void, Bitmap>() {
            @Override
            public Bitmap runInBackground(Void... params) {
                Uri uri = IntentUtils.resolveFileChooserUri(pickerIntent, result, null);
                return uri != null ? decode(uri) : null;
            }

            @Override
            public void onResult(Bitmap bitmap) {
                if (bitmap != null) {
                    listener.onPhotoLoaded(bitmap);
                } else if (errorListener != null) {
                    // No message exists for a failed load, so null is passed.
                    errorListener.onValue(null);
                }
            }
        });
    }

    public void loadImage(Intent pickerIntent, Intent result, PhotoUploadListener listener,
                          BaseApiService.ValueListener errorListener) {
        loadSelectedImage(pickerIntent, result, listener, errorListener);
    }

    private static Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass reads only the image size into bounds. That stream is used up, so a
            // second stream is opened for the real decode.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = WishApplication.getInstance().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits: for 4000x3000 the side goes
            // 4000, 2000, then 1000, so inSampleSize ends at 4 and the bitmap is about 1000x750.
            // If the bounds pass failed, the sizes stay -1 and the loop never runs.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIZE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = WishApplication.getInstance().getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // Any failure, including a missing file, yields null, which onResult reports as an
            // error.
            return null;
        }
    }
}
