/*
 * Holds the story feed's loading state for the viewer and fetches pages through a
 * GetShowroomFeedService taken from its own ServiceRegistry. Pages that load are published through
 * state, and failures through failure as one-shot messages. Clearing cancels everything the
 * registry has pending.
 */
package com.dorrenia.wish.activity.mediaviewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.GetShowroomFeedService
import com.dorrenia.wish.model.MediaViewerSpec
import com.dorrenia.wish.util.ConsumableValue

class StorySetViewModel: ViewModel() {
    private val serviceProvider = ServiceRegistry()
    private val mutableState = MutableLiveData<MediaViewerSpec>()

    val state: LiveData<MediaViewerSpec>
        get() = mutableState

    /** A failed fetch's error message, handed out once. */
    private val mutableFailure = MutableLiveData<ConsumableValue<String>>()

    val failure: LiveData<ConsumableValue<String>>
        get() = mutableFailure

    fun loadStories(offset: Int = 0) {
        serviceProvider.getService(GetShowroomFeedService::class.java)
            .fetch({ spec -> mutableState.value = spec }, { message -> mutableFailure.value = ConsumableValue(message.orEmpty()) }, offset)
    }

    fun isFeedExhausted(): Boolean {
        return serviceProvider.getService(GetShowroomFeedService::class.java).isExhausted
    }

    fun clear() {
        // Lets the fragment cancel fetches on back press without waiting for the owner to clear
        // the ViewModel.
        onCleared()
    }

    override fun onCleared() {
        super.onCleared()
        serviceProvider.cancelAll()
    }
}
