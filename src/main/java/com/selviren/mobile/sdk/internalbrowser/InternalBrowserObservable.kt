/*
 * A process-wide hub, created lazily by getOrCreate, that passes action and cause strings to
 * registered observers synchronously and in registration order.
 */
package com.selviren.mobile.sdk.internalbrowser

internal class InternalBrowserObservable {

    companion object {

        internal var instance: InternalBrowserObservable? = null

        internal fun getOrCreate(): InternalBrowserObservable {
            return instance ?: InternalBrowserObservable().also {
                instance = it
            }
        }
    }

    private val observers = ArrayList<InternalBrowserObserver>()

    private var action: String? = null
    private var cause: String? = null

    fun clearObservers() {
        observers.clear()
    }

    fun addObserver(observer: InternalBrowserObserver) {
        // Equality decides duplicates, so registering the same controller again has no effect;
        // observers stay until clearObservers.
        if (observers.contains(observer).not()) {
            observers.add(observer)
        }
    }

    fun update(action: String, cause: String? = null) {
        // Only the latest pair is stored, and it is not replayed to observers added later.
        this.action = action
        this.cause = cause

        notifyObservers()
    }

    private fun notifyObservers() {
        observers.forEach { observer ->
            action?.let {
                observer.onEvent(it, cause)
            }
        }
    }
}
