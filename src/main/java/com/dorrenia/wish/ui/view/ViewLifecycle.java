/*
 * Implementers write only setRefreshing, onPrepare and onReset, since the default resume and pause
 * just forward to the last two.
 */
package com.dorrenia.wish.ui.view;

/**
 * Lifecycle of a page view that its pager hands on: refreshing state, preparing its content when
 * the screen resumes and resetting it when the screen pauses.
 */
public interface ViewLifecycle {
    void setRefreshing(boolean refreshing);

    void onPrepare();

    void onReset();

    default void resume() {
        onPrepare();
    }

    default void pause() {
        onReset();
    }
}
