/*
 * Runs the showroom's two network actions, adding a product to the cart and fetching its share
 * data, and reports each result through LiveData wrapped in a ConsumableValue. Views call
 * addToCart or fetchProduct and observe addToCartResult or productResult. The mutable holders stay
 * private, so only the service callbacks here set their values. Pending requests are cancelled
 * through the registry when the ViewModel is cleared.
 */
package com.dorrenia.wish.activity.mediaviewer.showroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.AddToCartService
import com.dorrenia.wish.api.service.commerce.GetShareSpecService
import com.dorrenia.wish.data.model.AddToCartResponse
import com.dorrenia.wish.model.ProductShareSpec
import com.dorrenia.wish.util.ConsumableValue

class ShowroomViewModel : ViewModel() {
    /**
     * Owns the services this ViewModel uses, so onCleared can cancel their pending requests.
     */
    private val apiService = ServiceRegistry()

    private val productResultData = MutableLiveData<ConsumableValue<ProductShareSpec>>()
    val productResult: LiveData<ConsumableValue<ProductShareSpec>>
        get() = productResultData

    private val addToCartResultData = MutableLiveData<ConsumableValue<Boolean>>()
    val addToCartResult: LiveData<ConsumableValue<Boolean>>
        get() = addToCartResultData

    fun addToCart(productId: String, wishlistId: String?) {
        val addToCartService = apiService.getService(AddToCartService::class.java)
        addToCartService.requestService(productId, null, false, wishlistId, object : AddToCartService.SuccessCallback {
            override fun onSuccess(addToCartResponseSpec: AddToCartResponse) {
                addToCartResultData.value = ConsumableValue(true)
            }
        }, object :
            BaseApiService.ValueListener {
            override fun onValue(message: String?) {
                // Every error reports false, and the error message is discarded.
                addToCartResultData.value = ConsumableValue(false)
            }
        })
    }

    fun fetchProduct(productId: String) {
        val fetchProductService: GetShareSpecService = apiService.getService(GetShareSpecService::class.java)
        fetchProductService.requestService(productId, null, object : GetShareSpecService.SuccessCallback {
            override fun onSuccess(shareSpec: ProductShareSpec) {
                productResultData.value = ConsumableValue(shareSpec)
            }
        }, NoOpErrorListener)
    }

    override fun onCleared() {
        super.onCleared()
        apiService.cancelAll()
    }

    /**
     * Implements the error callback with an empty body, so fetch errors produce no result and no
     * state change.
     */
    private object NoOpErrorListener : BaseApiService.CodeErrorListener {
        override fun onCodeError(message: String?, code: Int) {}
    }
}
