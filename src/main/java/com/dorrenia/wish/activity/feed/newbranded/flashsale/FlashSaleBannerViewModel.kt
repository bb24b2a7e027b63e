/*
 * Holds the paging state for one collection and fetches pages of 30 products through
 * FlashSaleProductsService, publishing each result as a new immutable state. Every load copies the
 * state it started from, moving the current products into prevProducts and storing the next
 * offset. A failure republishes that starting state with isErrored set.
 */
package com.dorrenia.wish.activity.feed.newbranded.flashsale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.api.service.ServiceRegistry

class FlashSaleBannerViewModel : ViewModel() {
    private val serviceProvider = ServiceRegistry()
    private val mutableState = MutableLiveData<FlashSaleBannerViewState?>()
    val state: LiveData<FlashSaleBannerViewState?>
        get() = mutableState

    fun clear() {
        mutableState.value = null
        serviceProvider.cancelAll()
    }

    /**
     * True while the service has a request pending; the view checks this to avoid requesting the
     * same page twice.
     */
    val isLoading: Boolean
        get() {
            return serviceProvider
                .getService(FlashSaleProductsService::class.java)
                .hasPendingRequest()
        }


    fun loadProducts(collectionId: String) {
        // With no state yet, a default state supplies offset 0 and empty lists.
        val prevState = mutableState.value ?: FlashSaleBannerViewState()
        // The state is captured when the call is made, so the copy built on success is based on
        // the state as it was when loading began.
        serviceProvider.getService(FlashSaleProductsService::class.java).fetchFlashSaleProducts(
            prevState.nextOffset,
            30,
            collectionId,
            { spec: FlashSaleProductsService.GetFlashSaleBannerServiceSpec ->
                mutableState.value = prevState.copy(
                    currentProducts = spec.products,
                    prevProducts = prevState.prevProducts + prevState.currentProducts,
                    nextOffset = spec.nextOffset,
                    noMoreItems = spec.noMoreItems,
                    isErrored = false,
                    title = spec.title
                )
            }
        ) { _ ->
            mutableState.value = prevState.copy(
                isErrored = true
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        serviceProvider.cancelAll()
    }
}
