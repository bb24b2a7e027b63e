/*
 * Gives a list one hook, destroy, to free what a view it drops still holds.
 */
package com.dorrenia.wish.ui.view

/**
 * A view that holds resources (listeners, timers, players) to free when a list drops it.
 */
interface DestroyableView {
    fun destroy()
}
