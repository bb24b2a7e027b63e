/*
 * Loads the wish saver product row and publishes its products, title and divider text through
 * LiveData. Failures go to WishSaverRowErrorCallback, which drops them, so on error the state
 * keeps its previous value and nothing new is published.
 */
package com.dorrenia.wish.activity.wishsaver.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.WishSaverProductRowService

class WishSaverRowViewModel: ViewModel() {

    private val serviceManager = ServiceRegistry()

    private val viewState = MutableLiveData<WishSaverRowViewState>()

    fun getViewState(): LiveData<WishSaverRowViewState> = viewState

    fun loadWishSaverRow() {
        // The snapshot is taken before the request. There is no loading flag, so observers see no
        // change until the row arrives.
        val currentState = viewState.value ?: WishSaverRowViewState()

        serviceManager.getService(WishSaverProductRowService::class.java)
            .getWishSaverProductRow(
                { feedSpec ->
                    viewState.value = currentState.copy(
                        products = feedSpec.products,
                        title = feedSpec.title,
                        dividerText = feedSpec.dividerText
                    )
                },
                WishSaverRowErrorCallback
            )
    }

    override fun onCleared() {
        super.onCleared()
        // Asks the registry to cancel its requests when the ViewModel is discarded.
        serviceManager.cancelAll()
    }
}
