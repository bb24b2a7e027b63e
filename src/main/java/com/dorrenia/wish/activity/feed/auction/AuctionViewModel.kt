/*
 * Wraps the auction-related API services in LiveData for the auction screens. Each load method
 * starts one request and returns its own new LiveData, which receives a success or error result
 * from the callbacks. refreshAuctions instead posts into one shared LiveData, read through
 * auctionsInfo, so its observers see every refresh. All requests go through one ServiceRegistry,
 * whose cancelAll runs from clear and when the ViewModel is cleared.
 */
package com.dorrenia.wish.activity.feed.auction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.AuctionTutorialApi
import com.dorrenia.wish.api.service.commerce.AuctionsFetchApi
import com.dorrenia.wish.api.service.commerce.GetProductService
import com.dorrenia.wish.api.service.commerce.SubmitAuctionBid
import com.dorrenia.wish.data.ApiResult
import com.dorrenia.wish.model.AuctionDetailsInfo
import com.dorrenia.wish.model.AuctionFeedInfo
import com.dorrenia.wish.model.AuctionPrice
import com.dorrenia.wish.data.model.Product

class AuctionViewModel : ViewModel() {
    private val apiService = ServiceRegistry()

    fun loadProductForAuction(
        productId: String?,
        extraInfo: Map<String, String>
    ): LiveData<ApiResult<Product>> {
        val liveData = MutableLiveData<ApiResult<Product>>()
        // A null or blank id fails at once with a null message and sends no request; the value is
        // set before the LiveData is returned.
        if ((productId == null) || productId.isBlank()) {
            liveData.value = ApiResult.error(null)
            return liveData
        }
        apiService.getService(GetProductService::class.java).requestService(productId,
            extraInfo,
            object : GetProductService.SuccessCallback {
                override fun onProduct(
                    product: Product,
                    productRatings: GetProductService.ExtraInfo?
                ) {
                    // The ratings extra info is dropped, and only the product is delivered.
                    liveData.value = ApiResult.success(product)
                }
            },
            object : BaseApiService.CodeErrorListener {
                override fun onCodeError(
                    errorMessage: String?,
                    errorCode: Int
                ) {
                    liveData.value = ApiResult.error(errorMessage)
                }
            }
        )
        return liveData
    }

    /**
     * It is shared across calls, unlike the per-call LiveData of the other loaders, so a later
     * refresh replaces the earlier result.
     */
    private val auctionsInfoLiveData = MutableLiveData<ApiResult<AuctionFeedInfo>>()

    fun refreshAuctions(auctionIds: List<String>, forceQueueUpdate: Boolean, showLoader: Boolean) {
        // Returns nothing; the result, success or error, arrives only through auctionsInfo.
        apiService.getService(AuctionsFetchApi::class.java).fetchAuctions(auctionIds,
            forceQueueUpdate,
            showLoader,
            object : AuctionsFetchApi.Callback2 {
                override fun onResult(info: AuctionFeedInfo) {
                    auctionsInfoLiveData.value = ApiResult.success(info)
                }
            },
            object : BaseApiService.ValueListener {
                override fun onValue(errorMessage: String?) {
                    auctionsInfoLiveData.value = ApiResult.error(errorMessage)
                }
            }
        )
    }


    fun loadAuctionsForBid(
        clickedAuctionId: String,
        nextBidVal: AuctionPrice,
        variationChoice: String
    ): LiveData<ApiResult<AuctionFeedInfo>> {
        // A bid answers with a full AuctionFeedInfo, the same type that refreshAuctions posts.
        val liveData = MutableLiveData<ApiResult<AuctionFeedInfo>>()
        apiService.getService(SubmitAuctionBid::class.java).submitBid(
            clickedAuctionId,
            nextBidVal,
            variationChoice,
            object : SubmitAuctionBid.SubmitAuctionBidCallback {
                override fun onSuccess(info: AuctionFeedInfo) {
                    liveData.value = ApiResult.success(info)
                }
            },
            object : BaseApiService.ValueListener {
                override fun onValue(errorMessage: String?) {
                    liveData.value = ApiResult.error(errorMessage)
                }
            }
        )
        return liveData
    }

    fun loadAuctionTutorial(): LiveData<ApiResult<AuctionDetailsInfo>>{
        val liveData = MutableLiveData<ApiResult<AuctionDetailsInfo>>()

        apiService.getService(AuctionTutorialApi::class.java).fetchTutorial(
            object : AuctionTutorialApi.Callback2 {
                override fun onResult(auctionTutorial: AuctionDetailsInfo) {
                    liveData.value = ApiResult.success(auctionTutorial)
                }
            },
            object : BaseApiService.ValueListener {
                override fun onValue(errorMessage: String?) {
                    liveData.value = ApiResult.error(errorMessage)
                }
            }
        )
        return liveData
    }

    /**
     * Read-only view of the shared refresh results.
     */
    val auctionsInfo: LiveData<ApiResult<AuctionFeedInfo>>
        get() = auctionsInfoLiveData

    override fun onCleared() {
        super.onCleared()
        clear()
    }

    /**
     * Can also be called directly to cancel in-flight requests while the ViewModel lives; the
     * LiveData of a cancelled load may then get no value.
     */
    fun clear() {
        apiService.cancelAll()
    }
}
