/*
 * Queues image URLs as load requests and starts them in batches. add only queues; prefetch calls
 * load on every queued request, moves it into loading and empties the queue. pause holds the queue
 * until resume flushes it. release cancels started requests and drops queued ones without
 * cancelling them.
 */
package com.dorrenia.wish.http;

import com.dorrenia.wish.model.ImageSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads images ahead of showing them, so that they are in memory when their views bind. Images
 * are added, then fetched; while paused they wait, and released they are dropped.
 */
public class ImagePrefetcher {

    private final List<ImageLoader.ImageRequest> waiting = new ArrayList<>();
    private final List<ImageLoader.ImageRequest> loading = new ArrayList<>();
    private boolean paused;

    public void add(ImageSource image) {
        // Null images and images whose getUrl returns null are skipped without error.
        if (image != null && image.getUrl() != null) {
            waiting.add(new ImageLoader.ImageRequest(image.getUrl()));
        }
    }

    public void prefetch(ImageSource image) {
        add(image);
        prefetch();
    }

    public void prefetch(String url) {
        if (url != null) {
            waiting.add(new ImageLoader.ImageRequest(url));
            prefetch();
        }
    }

    public void prefetch() {
        // While paused nothing leaves the queue, so requests added during a pause all start
        // together on the next resume or unpaused prefetch.
        if (paused) {
            return;
        }
        for (ImageLoader.ImageRequest request : waiting) {
            request.load();
            loading.add(request);
        }
        waiting.clear();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        prefetch();
    }

    /**
     * Stops every pending and running prefetch (same as release).
     */
    public void cancel() {
        release();
    }

    public void release() {
        // Only requests that prefetch started get cancel; queued ones never had load called and
        // are just cleared.
        for (ImageLoader.ImageRequest request : loading) {
            request.cancel();
        }
        loading.clear();
        waiting.clear();
    }
}
