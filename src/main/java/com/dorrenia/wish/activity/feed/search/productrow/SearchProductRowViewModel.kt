/*
 * Fetches the products for a search row and publishes the outcome as a single LiveData state.
 * loadProducts sends one search request, and its success or failure callback writes a copy of the
 * state taken at call time. Clearing the view model emits null and cancels outstanding requests.
 */
package com.dorrenia.wish.activity.feed.search.productrow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.ProductSearchService

class SearchProductRowViewModel : ViewModel() {
    private val api = ServiceRegistry()

    /**
     * Starts with no value, so observers get nothing until the first load finishes.
     */
    private val _productRowState = MutableLiveData<SearchProductRowHeaderViewState?>()
    val stateLiveData: LiveData<SearchProductRowHeaderViewState?>
        get() {
            return _productRowState
        }

    fun loadProducts(query: String, rowType: Int, productCount: Int) {
        // A snapshot is taken when the request starts; success replaces the products and clears
        // the error flag, while failure keeps the snapshot's products and title but sets
        // isErrored.
        val productRowLoadedState = (_productRowState.value ?: SearchProductRowHeaderViewState())
        val request = ProductSearchService.Request()
        request.rowType = rowType
        // Requests productCount results starting at offset 0, so each call fetches the first page
        // only.
        api.getService(ProductSearchService::class.java).search(
            query,
            0,
            productCount,
            request,
            { items, _, _ ->
                _productRowState.value = productRowLoadedState.copy(
                    products = items,
                    isErrored = false
                )
            },
            { _ ->
                _productRowState.value =
                    productRowLoadedState.copy(isErrored = true)
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Emits null so that observers still attached drop the state; cancelAll then stops pending
        // callbacks from the service.
        _productRowState.value = null
        api.cancelAll()
    }
}
