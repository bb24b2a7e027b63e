/*
 * Relays the owner's pause, resume and destroy events to the wrapped prefetcher. Every call goes
 * to the constructor argument, never to this object's own inherited ImagePrefetcher state.
 */
package com.dorrenia.wish.http

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

@Suppress("unused")
class ImagePrefetcherLifecycleObserver(
    private val prefetcher: ImagePrefetcher
) : ImagePrefetcher(), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        prefetcher.release()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        prefetcher.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        prefetcher.resume()
    }
}
