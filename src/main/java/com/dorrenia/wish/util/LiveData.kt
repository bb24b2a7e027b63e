/*
 * Helpers for observing LiveData. One hands the first non-null value to a lifecycle-bound observer
 * and then unregisters it. The other registers an observer at once and ties that registration to
 * the window attachment of a view.
 */
package com.dorrenia.wish.util

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

fun <T> LiveData<T?>.observeNonNullOnce(lifecycleOwner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(lifecycleOwner, object : Observer<T?> {
        override fun onChanged(it: T?) {
            if (it != null) {
                onChanged.invoke(it)
                // Removal happens only after a non-null value, so null emissions leave the
                // observer waiting.
                removeObserver(this)
            }
        }
    })
}

fun <T> LiveData<T>.observeWhileAttached(view: View, onChanged: (T) -> Unit) {
    val observer = Observer<T> { onChanged(it) }

    observeForever(observer)

    // The listener registers the observer again on each attach and removes it on each detach,
    // because observeForever is not stopped by any lifecycle.
    view.addOnAttachStateChangeListener(LiveDataAttachListener(this, observer))
}

class LiveDataAttachListener<T>(
    private val liveData: LiveData<T>,
    private val observer: Observer<in T>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        liveData.observeForever(observer)
    }

    override fun onViewDetachedFromWindow(view: View) {
        liveData.removeObserver(observer)
    }
}
