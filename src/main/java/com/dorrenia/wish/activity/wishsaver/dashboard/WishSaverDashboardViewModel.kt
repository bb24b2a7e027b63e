/*
 * Drives the wish saver dashboard screen by holding one immutable WishSaverDashboardViewState in
 * LiveData and replacing it with a modified copy on each action. Synchronous actions copy the
 * latest state and change a single field. Network actions first publish the state with isLoading
 * set, then call a service. Its success or failure callback publishes a copy of that pre-request
 * snapshot with the result added and isLoading cleared. Fields set by other calls while the
 * request runs are therefore not carried into the callback's state.
 */
package com.dorrenia.wish.activity.wishsaver.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.BillingUpdateRequest
import com.dorrenia.wish.api.service.ResubscribeService
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.WishSaverDashboardService
import com.dorrenia.wish.api.service.commerce.BottomSheetApi
import com.dorrenia.wish.model.WishSaverDashboardSpec
import com.dorrenia.wish.model.SubscriptionBottomSheetData

class WishSaverDashboardViewModel: ViewModel() {

    /**
     * Registry from which every load method obtains its service; onCleared calls cancelAll on it.
     */
    private val serviceManager = ServiceRegistry()

    /**
     * Holds no value until the first publish; currentState falls back to a default-constructed
     * state in that case.
     */
    private val viewState = MutableLiveData<WishSaverDashboardViewState>()

    fun getViewState(): LiveData<WishSaverDashboardViewState> = viewState

    // Returns the current state; when shouldReload is set, the state is marked as loading and published first.
    private fun currentState(shouldReload: Boolean): WishSaverDashboardViewState {
        val currentState = viewState.value ?: WishSaverDashboardViewState()
        var newCurrentState = currentState
        if (shouldReload) {
            newCurrentState = currentState.copy(isLoading = true)
            viewState.value = newCurrentState
        }
        return newCurrentState
    }

    /**
     * On success sets dashboardSpec and on failure sets errorMessage; both clear isLoading. Both
     * assign viewState.value directly, which LiveData permits only on the main thread.
     */
    fun loadDashboardSpec() {
        val currentState = currentState(true)
        serviceManager.getService(WishSaverDashboardService::class.java).getWishSaverDashboard(
            { dashboardSpec ->
                viewState.value = currentState.copy(
                    dashboardSpec = dashboardSpec,
                    isLoading = false
                )
            },
            { message ->
                viewState.value = currentState.copy(
                    errorMessage = message,
                    isLoading = false
                )
            }
        )
    }

    fun selectTab(dashboardTab: WishSaverDashboardSpec.DashboardTab) {
        viewState.value = currentState(false)
            .copy(selectTab = dashboardTab)
    }

    /**
     * Success carries no payload here. It only raises shouldReloadSubscriptions so the observer
     * can reload the list, and the flag stays true until hideLoading resets it.
     */
    fun loadSubscriptionDetails(subscriptionId: String) {
        val currentState = currentState(true)
        serviceManager.getService(BillingUpdateRequest::class.java).send(subscriptionId,{
            viewState.value = currentState.copy(
                shouldReloadSubscriptions = true,
                isLoading = false
            )
        }, { message ->
            viewState.value = currentState.copy(
                errorMessage = message,
                isLoading = false
            )
        })
    }

    /**
     * Clears only bottomSheetSpec; isLoading is left unchanged.
     */
    fun showLoading() {
        viewState.value = currentState(false)
            .copy(bottomSheetSpec = null)
    }

    /**
     * Resets shouldReloadSubscriptions to false and leaves isLoading unchanged.
     */
    fun hideLoading() {
        viewState.value = currentState(false)
            .copy(shouldReloadSubscriptions = false)
    }

    fun showError(message: String?) {
        viewState.value = currentState(false)
            .copy(errorMessage = message)
    }

    fun reloadSubscriptions() {
        viewState.value = currentState(false)
            .copy(shouldReloadSubscriptions = true)
    }

    /**
     * Sets selectTab back to null; the other fields are kept.
     */
    fun showProducts() {
        viewState.value = currentState(false)
            .copy(selectTab = null)
    }

    fun clearSpecs() {
        viewState.value = currentState(false)
            .copy(dashboardSpec = null)
    }

    /**
     * Clears errorMessage; selectTab is left as it is.
     */
    fun clearSelectedTab() {
        viewState.value = currentState(false)
            .copy(errorMessage = null)
    }

    fun loadBottomSheet() {
        val currentState = currentState(true)
        // Requests the sheet for the key wish_saver with a null second argument, using listener
        // objects rather than lambdas; the result lands in bottomSheetSpec.
        serviceManager.getService(BottomSheetApi::class.java).fetchBottomSheet(
            "wish_saver", null,
            object : BaseApiService.SuccessListener<SubscriptionBottomSheetData> {
                override fun onSuccess(bottomSheetSpec: SubscriptionBottomSheetData) {
                    viewState.value = currentState.copy(
                        bottomSheetSpec = bottomSheetSpec,
                        isLoading = false
                    )
                }
            },
            object : BaseApiService.ValueListener {
                override fun onValue(message: String?) {
                    viewState.value = currentState.copy(
                        errorMessage = message,
                        isLoading = false
                    )
                }
            })
    }

    /**
     * Calls resubscribe for the given id. As in loadSubscriptionDetails, success is signalled only
     * through shouldReloadSubscriptions.
     */
    fun loadSubscriptionSpec(subscriptionId: String) {
        val currentState = currentState(true)
        serviceManager.getService(ResubscribeService::class.java).resubscribe(
            subscriptionId,
            {
                viewState.value = currentState.copy(
                    shouldReloadSubscriptions = true,
                    isLoading = false
                )
            },
        ) { message ->
            viewState.value = currentState.copy(
                errorMessage = message,
                isLoading = false
            )
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Asks the registry to cancel its requests once the ViewModel is discarded.
        serviceManager.cancelAll()
    }
}
