/*
 * Holds the bulk-change screen's state as one immutable view state in LiveData. Each method
 * replaces that state with a copy of the current value that changes only some fields.
 * loadPickupLocations fetches the cart items and the store for an option. changeShippingOption
 * submits the change and marks the state complete on success. Both requests go through services
 * from a ServiceRegistry, which is cancelled when the view model is cleared.
 */
package com.dorrenia.wish.activity.cart.shipping.bulkshipping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.api.service.BulkChangeShippingOptionService
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.UpdateShippingOptionService
import com.dorrenia.wish.model.WishBluePickupLocation

class BulkChangeShippingOptionViewModel : ViewModel() {
    private val repository = ServiceRegistry()
    /**
     * Exposed as read-only LiveData. Writers inside the class cast it back to MutableLiveData.
     */
    val state: LiveData<BulkChangeShippingOptionViewState> = MutableLiveData()

    /**
     * Starts in loading, so the spinner shows until the first load reports back. It also gives
     * state.value a non-null start for the copies below.
     */
    init {
        (state as MutableLiveData).value = BulkChangeShippingOptionViewState(isLoading = true)
    }

    fun changeShippingOption(productIds: List<String>, variationIds: List<String>, shippingOptionId: String, pickupLocationId: String?, shouldUpdateCart: Boolean?) {
        val currentState = state.value
        (state as MutableLiveData).value = currentState?.copy(isLoading = true, isErrored = false)
        repository.getService(UpdateShippingOptionService::class.java).updateShippingOptions(productIds, variationIds, shippingOptionId, pickupLocationId, shouldUpdateCart, { _ ->
            val currentState = state.value
            (state as MutableLiveData).value = currentState?.copy(isComplete = true)
        }, { errorMessage ->
            val currentState = state.value
            (state as MutableLiveData).value = currentState?.copy(
                errorMessage = errorMessage,
                isErrored = true,
                isLoading = false
            )
        })
    }

    fun loadPickupLocations(shippingOptionId: String) {
        val currentState = state.value
        (state as MutableLiveData).value = currentState?.copy(
            shippingOptionId = shippingOptionId
        )
        repository.getService(BulkChangeShippingOptionService::class.java).changeShippingOptions(
            shippingOptionId,
            { cartItems, store ->
                val currentState = state.value
                (state as MutableLiveData).value = currentState?.copy(
                    cartItems = cartItems,
                    store = store,
                    isLoading = false
                )
            },
            { errorMessage ->
                val currentState = state.value
                (state as MutableLiveData).value = currentState?.copy(
                    errorMessage = errorMessage,
                    isErrored = true,
                    isLoading = false
                )
            }
        )
    }

    fun selectStore(store: WishBluePickupLocation) {
        val currentState = state.value
        (state as MutableLiveData).value = currentState?.copy(
            store = store
        )
    }

    fun setShippingOptionName(shippingOptionName: String) {
        val currentState = state.value
        (state as MutableLiveData).value = currentState?.copy(
            shippingOptionName = shippingOptionName
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels requests started through this registry when the view model is discarded.
        repository.cancelAll()
    }
}
