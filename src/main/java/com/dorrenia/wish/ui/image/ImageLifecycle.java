package com.dorrenia.wish.ui.image;

/**
 * Implemented by views and containers whose images can be released and restored (when the screen
 * stops and starts) and whose loading can be paused and resumed (while scrolling); each call is
 * optional.
 */
public interface ImageLifecycle {
    default void releaseImages() {
    }

    default void restoreImages() {
    }

    /**
     * Frees the images for good, before the view is dropped.
     */
    default void recycle() {
        releaseImages();
    }

    default void pauseLoading() {
        pause();
    }

    default void resumeLoading() {
        resume();
    }

    /**
     * What pauseLoading does for a view that names it so.
     */
    default void pause() {
    }

    default void resume() {
    }
}
