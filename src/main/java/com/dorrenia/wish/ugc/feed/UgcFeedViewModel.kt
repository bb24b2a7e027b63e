/*
 * Holds the UGC feed response in LiveData for the page view and fetches pages through
 * GetUgcFeedService from its own ServiceRegistry. The state starts as an empty response; a success
 * replaces it, and a failure sets it to null.
 */
package com.dorrenia.wish.ugc.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.GetUgcFeedService
import com.dorrenia.wish.model.UGCFeedResponseModel

class UgcFeedViewModel : ViewModel() {
    private val serviceProvider: ServiceRegistry = ServiceRegistry()

    private val _state = MutableLiveData<UGCFeedResponseModel>()
    val state: LiveData<UGCFeedResponseModel>
        get() = _state

    init {
        _state.value = UGCFeedResponseModel()
    }

    override fun onCleared() {
        super.onCleared()
        serviceProvider.cancelAll()
    }

    val isFeedLoading: Boolean
        get() = serviceProvider.getService(GetUgcFeedService::class.java).isRequestInProgress()

    /**
     * Each call reuses the registry's service, and isFeedLoading reads that same service's
     * in-progress flag.
     */
    fun fetchPage(pageNumber: Int) {
        serviceProvider.getService(GetUgcFeedService::class.java).requestService(pageNumber, object : BaseApiService.SuccessListener<UGCFeedResponseModel> {
            override fun onSuccess(spec: UGCFeedResponseModel) {
                _state.value = spec
            }
        }, object : BaseApiService.ValueListener {
            override fun onValue(s: String?) {
                _state.value = null
            }
        })
    }

    /**
     * Calls onCleared directly to cancel every request, even while the ViewModel is still held by
     * its store.
     */
    fun clear() = onCleared()
}
