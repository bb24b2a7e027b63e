/*
 * A LiveData that hands each set value to its observers at most once, so a value is not replayed
 * when an observer resubscribes or becomes active again.
 */
package com.dorrenia.wish.util

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set by setValue and cleared by the first observer wrapper that consumes it, so one flag is
     * shared by all observers.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }


        // Only the wrapper whose compareAndSet flips pending from true to false forwards the
        // value. Other observers, and any redelivery after a lifecycle restart, find it false and
        // drop the value.
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })

    }

    override fun setValue(value: T?) {
        // The flag is set first so the dispatch inside super.setValue finds the value pending.
        pending.set(true)
        super.setValue(value)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
