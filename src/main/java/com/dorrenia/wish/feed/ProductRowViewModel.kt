/*
 * Keeps a product row's fetched state across view rebinds and exposes it as read-only LiveData.
 * fetchProducts asks ProductRowFeedService for the row's products and posts a copied
 * ProductRowViewState on success or failure. onCleared passes cancellation to the service
 * registry.
 */
package com.dorrenia.wish.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.data.model.Product

class ProductRowViewModel : ViewModel() {
    private val productService = ServiceRegistry()
    private val _productRowState = MutableLiveData<ProductRowViewState>()
    val state: LiveData<ProductRowViewState>
        get() = _productRowState

    /**
     * The state is read when the request starts, so both callbacks copy that snapshot rather than
     * the state at reply time.
     */
    fun fetchProducts(extraParams: Map<String, String>) {
        val currentState = _productRowState.value ?: ProductRowViewState()
        val service = productService.getService(ProductRowFeedService::class.java)
        service.fetchProductRowFeed(
            extraParams,
            object : BaseApiService.SuccessListener<List<Product>?> {
                override fun onSuccess(feedProducts: List<Product>?) {
                    // Success replaces the products, even with null, and clears any earlier error.
                    _productRowState.value = currentState.copy(products = feedProducts, isErrored = false)
                }
            }, object : BaseApiService.ValueListener {
                override fun onValue(value: String?) {
                    // Failure keeps the snapshot's products and only sets the error flag; the
                    // error string is ignored.
                    _productRowState.value = currentState.copy(isErrored = true)
                }
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Runs when the ViewModel's scope ends and calls cancelAll on the registry that supplied
        // the service.
        productService.cancelAll()
    }
}
