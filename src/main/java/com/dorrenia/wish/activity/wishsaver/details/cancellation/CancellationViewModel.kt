/*
 * Drives the cancellation bottom sheet by turning three server calls into one observable view
 * state. Each of cancelSubscription, updateBilling and confirmCancellation builds a loading copy
 * of the current state and calls one service from the registry. On reply, it replaces the state
 * with that copy plus either the result or an error flag. Observers read the state through
 * getState. The registry created here is shared by all three calls and is handed cancelAll when
 * the view model is cleared.
 */
package com.dorrenia.wish.activity.wishsaver.details.cancellation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.SkipSubscriptionService
import com.dorrenia.wish.api.service.SubscriptionCancelRequest
import com.dorrenia.wish.api.service.WishSaverCancelService

class CancellationViewModel : ViewModel() {
    private val serviceManager = ServiceRegistry()
    private val state = MutableLiveData<WishSaverCancellationBottomSheetViewState>()
    fun getState(): LiveData<WishSaverCancellationBottomSheetViewState> = state
    fun cancelSubscription(
        subscriptionId: String,
        reason: String? = null,
        fromConfirmation: Boolean = false,
    ) {
        // A loading state is published right away only when no state exists yet; otherwise this
        // copy is just the base that the callbacks copy from. Because the callbacks start from
        // this snapshot, any state set between the request and its reply, such as a spec filled in
        // by updateBilling, is replaced by the snapshot's values.
        val loadingState = state.value?.copy(isLoading = true)
            ?: WishSaverCancellationBottomSheetViewState(isLoading = true).also { state.value = it }
        // A null dialog in the reply marks the state finished. A dialog of, say, 3 keeps
        // isFinished false and hands 3 on as nextDialog.
        serviceManager.getService(SubscriptionCancelRequest::class.java).send(
            subscriptionId,
            fromConfirmation,
            reason,
            { nextDialog ->
                state.value = loadingState.copy(
                    nextDialog = nextDialog,
                    isErrored = false,
                    isFinished = nextDialog == null,
                    isLoading = false,
                )
            },
            {
                // Errors keep the earlier spec and dialog but set isErrored; a later successful
                // cancel clears the flag.
                state.value = loadingState.copy(
                    isErrored = true,
                    isLoading = false,
                )
            },
        )
    }

    /**
     * On success this fills in spec only; nextDialog and isFinished keep the snapshot's values, so
     * this call does not change whether the flow is finished.
     */
    fun updateBilling(subscriptionId: String, billingType: Int?) {
        val loadingState = state.value?.copy(isLoading = true)
            ?: WishSaverCancellationBottomSheetViewState(isLoading = true).also { state.value = it }
        serviceManager.getService(WishSaverCancelService::class.java)
            .cancelWishSaverSubscription(
                subscriptionId,
                billingType,
                { spec ->
                    state.value = loadingState.copy(
                        spec = spec,
                        isErrored = false,
                        isLoading = false,
                    )
                },
                {
                    state.value = loadingState.copy(
                        isErrored = true,
                        isLoading = false,
                    )
                },
            )
    }

    /**
     * Same success and error handling as cancelSubscription, but the request goes through
     * SkipSubscriptionService and carries only the id.
     */
    fun confirmCancellation(subscriptionId: String) {
        val loadingState = state.value?.copy(isLoading = true)
            ?: WishSaverCancellationBottomSheetViewState(isLoading = true).also { state.value = it }
        serviceManager.getService(SkipSubscriptionService::class.java).skipSubscription(
            subscriptionId,
            { nextDialog ->
                state.value = loadingState.copy(
                    nextDialog = nextDialog,
                    isErrored = false,
                    isFinished = nextDialog == null,
                    isLoading = false,
                )
            },
            {
                state.value = loadingState.copy(
                    isErrored = true,
                    isLoading = false,
                )
            },
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Runs once the view model is cleared, after which the three calls are no longer made.
        serviceManager.cancelAll()
    }
}
