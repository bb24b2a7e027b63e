/*
 * Loads the user's subscriptions through a service taken from this model's own ServiceRegistry and
 * publishes each step as an immutable SubscriptionViewState through viewState. Each load first
 * emits a loading state, then replaces it with a success or an error state. Pending calls are
 * cancelled on request or when the model is cleared.
 */
package com.dorrenia.wish.activity.wishsaver.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.WishSaverSubscriptionsService
import com.dorrenia.wish.model.WishSaverSubscription
import com.dorrenia.wish.model.WishSaverSubscriptionEmptyState

class SubscriptionViewModel : ViewModel() {
    private val api = ServiceRegistry()
    private val stateLiveData = MutableLiveData<SubscriptionViewState>()
    val viewState: LiveData<SubscriptionViewState>
        get() = stateLiveData

    fun cancelRequests() {
        api.cancelAll()
    }

    fun loadSubscriptions() {
        // The snapshot is taken before the loading flag is set, and both callbacks build on it. On
        // error the previous subscriptions and empty state stay in place; only the two flags
        // change.
        val previousState: SubscriptionViewState =
            stateLiveData.value ?: SubscriptionViewState()

        stateLiveData.value = previousState.copy(isLoading = true, isErrored = false)

        api.getService(WishSaverSubscriptionsService::class.java).getWishSaverSubscriptions(
            { subscriptions: List<WishSaverSubscription>, emptyState: WishSaverSubscriptionEmptyState? ->
                stateLiveData.value = previousState.copy(
                    subscriptions = subscriptions,
                    emptyState = emptyState,
                    isLoading = false,
                    isErrored = false
                )
            }
        ) { _: String? ->
            stateLiveData.value = previousState.copy(
                isLoading = false,
                isErrored = true
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        api.cancelAll()
    }
}
