package com.dorrenia.wish.ui.viewpager;

import com.dorrenia.wish.ui.view.ViewLifecycle;

/**
 * Lifecycle hooks a pager page adds to ViewLifecycle.
 */
public interface PagerPage extends ViewLifecycle {
    void refresh();
    void cleanup();
    void onPause();

    /**
     * The page is asked to load again after its load failed.
     */
    default void onRetry() {
    }
}
