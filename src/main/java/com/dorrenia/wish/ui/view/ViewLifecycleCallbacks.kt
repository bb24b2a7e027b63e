/*
 * Every callback has an empty default, so a view overrides only the events it needs.
 */
package com.dorrenia.wish.ui.view

/**
 * Lifecycle events a screen or list hands on to the views it holds; each is optional.
 */
interface ViewLifecycleCallbacks {
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onRecycled() {}
    /**
     * Forwards to onRecycled, so overriding onRecycled covers both names unless onRecycle itself
     * is overridden.
     */
    fun onRecycle() = onRecycled()
    /** The list shows the view (again). */
    fun onViewAttached() {}
    /** The list took the view off screen; it may come back without a new bind. */
    fun onViewDetached() {}
    /** The list recycles the view for another item. */
    fun onViewRecycled() {}
}
