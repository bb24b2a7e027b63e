/*
 * Starts the two spec requests for the wheel screen and turns their callbacks into LiveData.
 * loadSpec and claimSpec each create a new MutableLiveData, give it to a success listener and an
 * error listener for one service call, and return it at once. The value arrives later as
 * ApiResult.success holding the spec, or as ApiResult.error holding the service's message string.
 * Both calls share one registry, which is cancelled when the view model is cleared.
 */
package com.dorrenia.wish.activity.browse.blitzbuy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.BlitzBuyStartService
import com.dorrenia.wish.api.service.commerce.SpinBlitzBuyService
import com.dorrenia.wish.data.ApiResult
import com.dorrenia.wish.model.RedesignedBlitzBuySpec

class BlitzBuyViewModel : ViewModel() {

    /**
     * One registry per view model; onCleared asks it to cancel every request it started.
     */
    private val apiClient: ServiceRegistry = ServiceRegistry()

    fun loadSpec() : LiveData<ApiResult<RedesignedBlitzBuySpec?>> {
        val data = MutableLiveData<ApiResult<RedesignedBlitzBuySpec?>>()

        // No result exists yet when this returns; callers observe the LiveData that is returned.
        apiClient.getService(SpinBlitzBuyService::class.java).run {
            spinBlitzBuy(
                SpecFetchSuccessListener(data),
                SpecFetchErrorListener(data)
            )
        }

        return data
    }

    fun claimSpec() : LiveData<ApiResult<RedesignedBlitzBuySpec?>> {
        val data = MutableLiveData<ApiResult<RedesignedBlitzBuySpec?>>()

        apiClient.getService(BlitzBuyStartService::class.java).run {
            startBlitzBuy(
                SpecClaimSuccessListener(data),
                SpecClaimErrorListener(data)
            )
        }

        return data
    }

    override fun onCleared() {
        super.onCleared()
        apiClient.cancelAll()
    }

    private class SpecFetchSuccessListener(
        private val data: MutableLiveData<ApiResult<RedesignedBlitzBuySpec?>>
    ) : BaseApiService.SuccessListener<RedesignedBlitzBuySpec> {

        override fun onSuccess(spec: RedesignedBlitzBuySpec) {
            // setValue is used, and LiveData requires it to be called on the main thread, so these
            // callbacks must arrive there.
            data.value = ApiResult.success(spec)
        }

    }

    private class SpecFetchErrorListener(
        private val data: MutableLiveData<ApiResult<RedesignedBlitzBuySpec?>>
    ) : BaseApiService.ValueListener {
        override fun onValue(value: String) {
            // The error string from the service is passed through unchanged, and the view shows it
            // as the error message.
            data.value = ApiResult.error(value)
        }
    }

    private class SpecClaimSuccessListener(
        private val data: MutableLiveData<ApiResult<RedesignedBlitzBuySpec?>>
    ) : BaseApiService.SuccessListener<RedesignedBlitzBuySpec> {

        override fun onSuccess(spec: RedesignedBlitzBuySpec) {
            // Same shape as the fetch listener, but the view that observes this result shows a
            // fixed error text on failure.
            data.value = ApiResult.success(spec)
        }
    }

    private class SpecClaimErrorListener(
        private val data: MutableLiveData<ApiResult<RedesignedBlitzBuySpec?>>
    ) : BaseApiService.ValueListener {
        override fun onValue(value: String) {
            data.value = ApiResult.error(value)
        }
    }
}
