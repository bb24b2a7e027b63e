/*
 * Loads bitmaps through OkHttpClientManager. load checks an in-memory LRU cache keyed by URL,
 * target size and transformation; on a miss it downloads, decodes, scales down, transforms and
 * caches. Every result, success or failure and even a cache hit, is posted to the main thread and
 * dropped if the request was cancelled first. ImageRequest carries the per-request state,
 * including the Call that cancel aborts.
 */
package com.dorrenia.wish.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads images by URL through the shared HTTP client, keeps the recent ones in memory, and hands
 * them to a listener on the main thread.
 */
public class ImageLoader {

    public enum ImageSource {
        MEMORY,
        NETWORK
    }

    /**
     * Changes a loaded bitmap (rounded corners and the like); the key tells results apart in the
     * cache.
     */
    public interface Transformation2 {
        Bitmap transform(Bitmap bitmap);

        /**
         * Part of the cache key, so two transformations need different keys to be cached apart.
         */
        String key();
    }

    /**
     * onImageLoaded and onImageFailed forward to onLoaded and onFailed, so a subclass may override
     * either pair.
     */
    public abstract static class ImageListener {
        public void onImageLoaded(Bitmap bitmap, ImageSource source) {
            onLoaded(bitmap, source);
        }

        public void onImageFailed() {
            onFailed();
        }

        public void onLoaded(Bitmap bitmap, ImageSource source) {
        }

        public void onFailed() {
        }
    }

    public static class ImageRequest {
        final String url;
        ImageListener listener;
        Transformation2 transformation;
        int targetWidth;
        int targetHeight;
        /**
         * Set by load so that cancel can abort the download.
         */
        Call call;
        /**
         * Volatile because these are written and read on different threads: the main-thread
         * delivery reads cancelled and sets complete.
         */
        volatile boolean cancelled;
        volatile boolean complete;

        public ImageRequest(String url) {
            this.url = url;
        }

        /**
         * A null Uri gives a null url, which load reports as a failure.
         */
        public ImageRequest(android.net.Uri uri) {
            this(uri == null ? null : uri.toString());
        }

        public String getUrl() {
            return url;
        }

        public void setListener(ImageListener listener) {
            this.listener = listener;
        }

        public void setTransformation(Transformation2 transformation) {
            this.transformation = transformation;
        }

        /**
         * The loaded bitmap is scaled down to fit this size (never up).
         */
        public void setTargetSize(int width, int height) {
            targetWidth = width;
            targetHeight = height;
        }

        public void resize(int width, int height) {
            setTargetSize(width, height);
        }

        public void load() {
            getInstance().load(this);
        }

        /**
         * The flag is set before the call is cancelled, so a result already posted to the main
         * thread is dropped as well.
         */
        public void cancel() {
            cancelled = true;
            if (call != null) {
                OkHttpClientManager.getInstance().cancelCall(call);
            }
        }

        public boolean isCancelled() {
            return cancelled;
        }

        /**
         * Whether the image or its failure has reached the listener.
         */
        public boolean isComplete() {
            return complete;
        }

        /**
         * Example: url "u", target 100x50 and transformation key "round" give "u|100x50|round";
         * without a transformation, "u|100x50". The same URL at another size is cached separately.
         */
        String cacheKey() {
            return url + "|" + targetWidth + "x" + targetHeight + (transformation != null ? "|" + transformation.key() : "");
        }
    }

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    /**
     * Capacity is 16 MiB counted in bitmap bytes, so large bitmaps evict more entries.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadImage(ImageRequest request) {
        load(request);
    }

    public void load(final ImageRequest request) {
        // Resetting both flags lets a cancelled or finished request be loaded again.
        request.cancelled = false;
        request.complete = false;
        if (request.url == null) {
            // Even this failure goes through the main-thread post, so listeners are never called
            // from within load.
            deliverFailure(request);
            return;
        }
        // A cache hit is also posted rather than delivered during load.
        Bitmap cached = cache.get(request.cacheKey());
        if (cached != null) {
            deliver(request, cached, ImageSource.MEMORY);
            return;
        }
        Request httpRequest;
        try {
            httpRequest = new Request.Builder().url(request.url).build();
        } catch (IllegalArgumentException e) {
            deliverFailure(request);
            return;
        }
        request.call = OkHttpClientManager.getInstance().enqueueWithTimeout(httpRequest, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(request);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Bitmap bitmap = null;
                try {
                    // A non-2xx status, a missing body or undecodable bytes leave bitmap null and
                    // end in failure; a cancelled call lands in onFailure, whose delivery the
                    // cancelled flag drops.
                    if (response.isSuccessful() && response.body() != null) {
                        bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    }
                } finally {
                    // Closing in finally frees the connection even when decoding throws.
                    response.close();
                }
                if (bitmap == null) {
                    deliverFailure(request);
                    return;
                }
                // Scaling and the transformation run on OkHttp's callback thread, and the final
                // bitmap is what gets cached, matching a key that includes size and
                // transformation.
                bitmap = scaleDown(bitmap, request.targetWidth, request.targetHeight);
                if (request.transformation != null) {
                    bitmap = request.transformation.transform(bitmap);
                }
                cache.put(request.cacheKey(), bitmap);
                deliver(request, bitmap, ImageSource.NETWORK);
            }
        }, 0);
    }

    private static Bitmap scaleDown(Bitmap bitmap, int width, int height) {
        // A zero or negative target turns scaling off, and an image already inside the box is kept
        // as it is.
        if (width <= 0 || height <= 0 || (bitmap.getWidth() <= width && bitmap.getHeight() <= height)) {
            return bitmap;
        }
        // Example: 400x200 into 100x100 gives scale min(0.25, 0.5) = 0.25 and a 100x50 bitmap,
        // keeping the aspect ratio.
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        // The max with 1 keeps a very thin image from rounding to a zero dimension, which
        // createScaledBitmap rejects.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private void deliver(final ImageRequest request, final Bitmap bitmap, final ImageSource source) {
        handler.post(() -> {
            // The cancel check runs on the main thread at delivery time, so cancelling after the
            // post but before it runs still suppresses the listener, and complete stays false.
            if (!request.cancelled) {
                request.complete = true;
                if (request.listener != null) {
                    request.listener.onImageLoaded(bitmap, source);
                }
            }
        });
    }

    private void deliverFailure(final ImageRequest request) {
        handler.post(() -> {
            if (!request.cancelled) {
                request.complete = true;
                if (request.listener != null) {
                    request.listener.onImageFailed();
                }
            }
        });
    }
}
