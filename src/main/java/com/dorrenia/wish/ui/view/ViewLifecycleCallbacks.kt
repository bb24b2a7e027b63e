package com.dorrenia.wish.ui.view

/**
 * Lifecycle events a screen or list hands on to the views it holds; each is optional.
 */
interface ViewLifecycleCallbacks {
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onRecycled() {}
}
