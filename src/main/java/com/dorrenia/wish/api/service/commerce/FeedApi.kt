package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.activity.browse.TypedBrowseItem
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.BlitzBuyInfo
import com.dorrenia.wish.model.FeedFilter
import com.dorrenia.wish.model.FeedPromo
import org.json.JSONObject

/**
 * One page of a product feed (feed/get): the products from an offset on, where the next page
 * starts, and the feed's tabs and banners.
 */
class FeedApi : SingleRequestService() {

    /**
     * Which feed: its id (a tab), the selected filters, extra parameters and the product to show
     * related items for.
     */
    open class Request {
        @JvmField
        var feedId: String? = null
        @JvmField
        var filters: List<FeedFilter>? = null
        @JvmField
        var params: HashMap<String, String>? = null
        @JvmField
        var injectRelatedId: String? = null
        @JvmField
        var isInjected: Boolean = false
    }

    class FeedRequest : Request()

    /**
     * What comes with a page beside its products. Adding two keeps the later page's values where
     * it has them.
     */
    data class FeedExtraInfo(
        val feedTabs: List<FeedFilter> = emptyList(),
        val defaultTabId: String? = null,
        val flatRateShippingSpec: FeedPromo? = null,
        val blitzBuyInfo: BlitzBuyInfo? = null,
    ) {
        operator fun plus(other: FeedExtraInfo?): FeedExtraInfo {
            if (other == null) return this
            return FeedExtraInfo(
                feedTabs = other.feedTabs.ifEmpty { feedTabs },
                defaultTabId = other.defaultTabId ?: defaultTabId,
                flatRateShippingSpec = other.flatRateShippingSpec ?: flatRateShippingSpec,
                blitzBuyInfo = other.blitzBuyInfo ?: blitzBuyInfo,
            )
        }

        companion object {
            fun parse(data: JSONObject): FeedExtraInfo {
                val tabs = data.optJSONArray("feed_tabs")
                return FeedExtraInfo(
                    feedTabs = if (tabs == null) emptyList() else (0 until tabs.length()).map { FeedFilter(tabs.getJSONObject(it)) },
                    defaultTabId = data.optString("default_tab_id").takeIf { it.isNotEmpty() },
                    flatRateShippingSpec = data.optJSONObject("flat_rate_shipping_spec")?.let { FeedPromo(it) },
                    blitzBuyInfo = data.optJSONObject("blitz_buy_info")?.let { BlitzBuyInfo(it) },
                )
            }
        }
    }

    fun interface SuccessListener {
        fun onSuccess(
            products: List<Product>,
            nextOffset: Int,
            noMoreItems: Boolean,
            rows: List<TypedBrowseItem>?,
            extraInfo: FeedExtraInfo,
        )
    }

    /**
     * True while a page is being fetched.
     */
    val isRefreshing: Boolean
        get() = hasPendingRequest()

    fun fetch(
        offset: Int,
        count: Int,
        request: Request,
        successListener: SuccessListener,
        failureCallback: BaseApiService.FailureCallback?,
    ) {
        val apiRequest = ApiRequest("feed/get")
        apiRequest.addParameter("offset", offset)
        apiRequest.addParameter("count", count)
        apiRequest.addParameter("feed_id", request.feedId)
        apiRequest.addParameter("filter_ids[]", request.filters?.map { it.filterId })
        apiRequest.addParameter("related_id", request.injectRelatedId)
        apiRequest.addParams(request.params)
        executeRequest(apiRequest, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                val items = data.optJSONArray("products")
                val products = if (items == null) emptyList() else (0 until items.length()).map { Product(items.getJSONObject(it)) }
                val nextOffset = data.optInt("next_offset", offset + products.size)
                val noMoreItems = data.optBoolean("no_more_items")
                val extraInfo = FeedExtraInfo.parse(data)
                post { successListener.onSuccess(products, nextOffset, noMoreItems, null, extraInfo) }
            }

            override fun onError(response: ApiResponse?, error: String?) {
                post { failureCallback?.onFailure(error) }
            }
        })
    }

    /**
     * The same call with the callbacks as functions.
     */
    fun requestFeed(
        offset: Int,
        count: Int,
        request: Request,
        onSuccess: (List<Product>, Int, Boolean, List<TypedBrowseItem>?, FeedExtraInfo) -> Unit,
        onFailure: (String?) -> Unit,
    ) {
        fetch(offset, count, request, SuccessListener { products, nextOffset, noMoreItems, rows, extraInfo ->
            onSuccess(products, nextOffset, noMoreItems, rows, extraInfo)
        }, BaseApiService.FailureCallback { onFailure(it) })
    }
}
