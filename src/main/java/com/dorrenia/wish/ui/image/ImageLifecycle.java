package com.dorrenia.wish.ui.image;

/**
 * Implemented by views and containers whose image loading can be suspended and restarted.
 */
public interface ImageLifecycle {
    void pauseLoading();
    void resumeLoading();
}
