package com.dorrenia.wish.api.service.lifecycle;

/**
 * A service that runs its callbacks through its own queue.
 */
public interface ServiceLifecycle {
    void post(Runnable runnable);
}
