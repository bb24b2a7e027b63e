/*
 * Declares the reset, refresh, teardown and item checks plus the observable state that a feed page
 * view model adds to FeedController.
 */
package com.dorrenia.wish.m.h.feedmodel

import androidx.lifecycle.LiveData
import com.dorrenia.wish.activity.browse.FeedController
import com.dorrenia.wish.feed.universal.feedstate.FeedState

interface FeedViewModelContract<T : FeedState<*>> : FeedController {

    fun reset()
    fun refreshIfStale()
    fun destroy()

    val state: LiveData<T>

    fun hasItems(): Boolean
}
