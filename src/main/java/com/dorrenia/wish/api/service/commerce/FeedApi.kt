/*
 * Fetches one page of a feed and unpacks it. Callers either fill a Request and call fetch, or
 * describe a screen with FeedParams and call fetchFeedWithCallback, which flattens those params
 * into a Request; requestFeed wraps fetch for lambdas. fetch sends the offset, count, feed id,
 * filter ids, related id and extra params. It reads the products, next offset and end flag, builds
 * FeedExtraInfo with FeedExtraInfo.parse, and posts everything to the success listener.
 * isRefreshing and isLoading both report whether this service has a request pending.
 */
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
import com.dorrenia.wish.activity.feed.collections.claimcoupon.ClaimCouponBannerSpec
import com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec
import com.dorrenia.wish.engagementreward.toaster.EngagementRewardToasterSpec
import com.dorrenia.wish.model.BrandedHeaderSpec
import com.dorrenia.wish.model.CashReminderBannerSpec
import com.dorrenia.wish.model.ExtraSearchQueryModel
import com.dorrenia.wish.model.FeedBanner
import com.dorrenia.wish.model.RedesignedBlitzBuySpec
import com.dorrenia.wish.model.SweepstakesMainSpec
import com.dorrenia.wish.model.WishFreeGiftFeedTabInfo
import com.dorrenia.wish.powerhour.feed.banner.PowerHourFeedHeaderSpec
import com.dorrenia.wish.util.ApiResponseParser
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

    /**
     * Adds nothing to Request; it gives callers a distinct type to pass to fetch.
     */
    class FeedRequest : Request()

    /**
     * What a feed screen asks for: its data mode, the tag (tab) or target (brand, merchant) it
     * shows, the campaign that opened it, its search query parameters and selected filters.
     */
    class FeedParams {
        /**
         * fetchFeedWithCallback turns feedTag into the feed id. It turns the mode, target id,
         * request id and click source, plus the two query maps, into request parameters.
         */
        @JvmField var dataMode: com.dorrenia.wish.feed.FeedFilter.DataMode? = null
        @JvmField var feedTag: String? = null
        @JvmField var feedTarget: com.dorrenia.wish.data.model.FeedTarget? = null
        @JvmField var feedTargetId: String? = null
        @JvmField var requestId: String? = null
        @JvmField var queryParams: HashMap<String, String>? = null
        @JvmField var clickSource: com.dorrenia.wish.feed.FeedFilter.ClickSource? = null
        /**
         * Each filter key maps to several values, sent as one comma-joined parameter; for example,
         * size mapped to [S, M] becomes filter_queries[size]=S,M.
         */
        @JvmField var filterQueries: Map<String, List<String>>? = null
        @JvmField var headerSpec: com.dorrenia.wish.model.PickupV3HeaderSpec? = null
    }

    /**
     * The Java-facing listener: products come as an ArrayList, startIndex is the next page's
     * offset, and more is true while pages remain.
     */
    fun interface FeedListener {
        fun onFeed(
            products: ArrayList<Product>,
            startIndex: Int,
            more: Boolean,
            topCategories: List<@JvmSuppressWildcards TypedBrowseItem>?,
            extraInfo: FeedExtraInfo,
        )
    }

    /**
     * What comes with a page beside its products. Adding two keeps the later page's values where
     * it has them.
     */
    /**
     * What a feed page carries beside its products: the tabs, filters and the specs of the banners,
     * timers and dialogs shown over the feed. Pages are merged field by field (FeedUtilsKt's plus).
     */
    class FeedExtraInfo {
        /**
         * feedTabs defaults to an empty list, unlike the nullable fields below, so readers never
         * need a null check for tabs.
         */
        @JvmField var feedTabs: List<FeedFilter> = emptyList()
        @JvmField var defaultTabId: String? = null
        @JvmField var flatRateShippingSpec: FeedPromo? = null
        @JvmField var blitzBuyInfo: BlitzBuyInfo? = null
        @JvmField var redesignedBlitzBuySpec: RedesignedBlitzBuySpec? = null
        @JvmField var powerHourSpec: PowerHourFeedHeaderSpec? = null
        @JvmField var subscriptionSpec: SubscriptionActionLockDialogSpec? = null
        @JvmField var freeGiftTabInfo: WishFreeGiftFeedTabInfo? = null
        @JvmField var toasterSpec: EngagementRewardToasterSpec? = null
        @JvmField var secondToasterSpec: EngagementRewardToasterSpec? = null
        @JvmField var filters: ArrayList<FeedFilter>? = null
        @JvmField var singleFilter: FeedFilter? = null
        @JvmField var filter: FeedFilter? = null
        @JvmField var feedTag: String? = null
        @JvmField var feedPromo: FeedPromo? = null
        @JvmField var sweepstakesSpec: SweepstakesMainSpec? = null
        @JvmField var brandedHeaderSpec: BrandedHeaderSpec? = null
        @JvmField var headerSpec: BrandedHeaderSpec? = null
        @JvmField var moduleSpec: ModuleSpec? = null
        @JvmField var sectionInfo: JSONObject? = null
        @JvmField var banners: List<FeedBanner>? = null
        @JvmField var promoDealId: String? = null
        @JvmField var rotatingPromoBanners: List<FeedBanner>? = null
        @JvmField var flashSaleCollectionId: String? = null
        @JvmField var claimCouponBannerSpec: ClaimCouponBannerSpec? = null
        @JvmField var extraSearchQueries: List<ExtraSearchQueryModel?>? = null
        @JvmField var cashReminderBannerSpec: CashReminderBannerSpec? = null
        @JvmField var headerInfo: HeaderInfo? = null

        /** The feed's filters (tabs), empty when the page has none. */
        fun getFilters(): List<FeedFilter> = filters ?: emptyList()

        /**
         * The header a branded feed page carries.
         */
        class HeaderInfo(val headerSpec: com.dorrenia.wish.activity.feed.newbranded.header.NewBrandedFeedHeaderViewSpec?)

        /**
         * The feed module's state: the filter the server selected.
         */
        class ModuleSpec(@JvmField val selectedFilterId: String?)

        companion object {
            // Fills only the fields whose keys it reads; the others keep their null defaults. Each
            // opt call tolerates a missing key and gives null for an object or array and an empty
            // string for text.
            fun parse(data: JSONObject): FeedExtraInfo = FeedExtraInfo().also { info ->
                val tabs = data.optJSONArray("feed_tabs")
                // getJSONObject throws when an entry is not an object, so a malformed tab ends the
                // whole parse instead of being skipped as the opt reads around it would.
                info.feedTabs = if (tabs == null) emptyList() else (0 until tabs.length()).map { FeedFilter(tabs.getJSONObject(it)) }
                // An empty or missing default_tab_id becomes null, so callers only need to test
                // for null.
                info.defaultTabId = data.optString("default_tab_id").takeIf { it.isNotEmpty() }
                info.flatRateShippingSpec = data.optJSONObject("flat_rate_shipping_spec")?.let { FeedPromo(it) }
                info.blitzBuyInfo = data.optJSONObject("blitz_buy_info")?.let { BlitzBuyInfo(it) }
                info.redesignedBlitzBuySpec = data.optJSONObject("redesigned_blitz_buy_spec")
                    ?.let { ApiResponseParser.parseRedesignedBlitzBuySpec(it) }
                // filters is collected into an ArrayList to match the field's type, while banners
                // below use a plain List.
                info.filters = data.optJSONArray("filters")
                    ?.let { arr -> (0 until arr.length()).mapTo(ArrayList()) { FeedFilter(arr.getJSONObject(it)) } }
                info.singleFilter = data.optJSONObject("single_filter")?.let { FeedFilter(it) }
                info.feedTag = data.optString("feed_tag").takeIf { it.isNotEmpty() }
                info.feedPromo = data.optJSONObject("feed_promo")?.let { FeedPromo(it) }
                info.banners = data.optJSONArray("banners")
                    ?.let { arr -> (0 until arr.length()).map { FeedBanner(arr.getJSONObject(it)) } }
                // A module_spec without selected_filter_id still gives a ModuleSpec, holding null.
                info.moduleSpec = data.optJSONObject("module_spec")
                    ?.let { ModuleSpec(it.optString("selected_filter_id").takeIf { id -> id.isNotEmpty() }) }
                info.sectionInfo = data.optJSONObject("section_info")
                info.cashReminderBannerSpec = data.optJSONObject("cash_reminder_banner_spec")
                    ?.let { ApiResponseParser.parseCashReminderBannerSpec(it) }
                // A header_info without header_spec gives a HeaderInfo whose headerSpec is null,
                // not a null headerInfo.
                info.headerInfo = data.optJSONObject("header_info")?.let { header ->
                    HeaderInfo(header.optJSONObject("header_spec")?.let { com.dorrenia.wish.model.ProductSpecParser.newBrandedFeedHeader(it) })
                }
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

    /**
     * Uses the same pending-request check as isRefreshing, so the two always give the same answer.
     */
    val isLoading: Boolean
        get() = hasPendingRequest()

    /**
     * A page of the feed the params name, from startIndex; the listener gets the next page's
     * start index and whether there are more.
     */
    fun fetchFeedWithCallback(
        startIndex: Int,
        count: Int,
        params: FeedParams,
        listener: FeedListener,
        errorListener: BaseApiService.ValueListener?,
    ) {
        // A fresh Request is made per call. Its filters and injectRelatedId stay null, so only the
        // feed id and params carry the screen's choices.
        val request = Request()
        request.feedId = params.feedTag
        request.params = HashMap<String, String>().apply {
            // Query params go in first, so a key set below, such as data_mode, overwrites a query
            // param of the same name.
            params.queryParams?.let { putAll(it) }
            params.dataMode?.let { put("data_mode", it.name) }
            params.feedTargetId?.let { put("target_id", it) }
            params.requestId?.let { put("request_id", it) }
            // The click source is sent by its value, not its enum name, while the data mode is
            // sent by name.
            params.clickSource?.let { put("click_source", it.value.toString()) }
            params.filterQueries?.forEach { (key, values) -> put("filter_queries[$key]", values.joinToString(",")) }
        }
        // The adapter copies products into an ArrayList and inverts noMoreItems into more. A null
        // errorListener turns the failure into a no-op.
        fetch(startIndex, count, request, SuccessListener { products, nextOffset, noMoreItems, rows, extraInfo ->
            listener.onFeed(ArrayList(products), nextOffset, !noMoreItems, rows, extraInfo)
        }, BaseApiService.FailureCallback { errorListener?.onValue(it) })
    }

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
        // Only the filter ids are sent, under an array key; with no filters the list is null.
        apiRequest.addParameter("filter_ids[]", request.filters?.map { it.filterId })
        apiRequest.addParameter("related_id", request.injectRelatedId)
        apiRequest.addParams(request.params)
        executeRequest(apiRequest, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                val items = data.optJSONArray("products")
                // A missing products array gives an empty page rather than an error.
                val products = if (items == null) emptyList() else (0 until items.length()).map { Product(items.getJSONObject(it)) }
                // Without next_offset the next page starts right after this one; for example,
                // offset 20 with 10 products gives 30.
                val nextOffset = data.optInt("next_offset", offset + products.size)
                // A missing no_more_items reads as false, so more pages are assumed.
                val noMoreItems = data.optBoolean("no_more_items")
                val extraInfo = FeedExtraInfo.parse(data)
                // rows is always null from this call. Parsing happens before post, so listeners
                // get finished objects.
                post { successListener.onSuccess(products, nextOffset, noMoreItems, null, extraInfo) }
            }

            override fun onError(response: ApiResponse?, error: String?) {
                // failureCallback is checked inside the posted block, so a null one still posts
                // but does nothing.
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
        // Wraps the two lambdas in a SuccessListener and a FailureCallback and passes everything
        // to fetch unchanged.
        fetch(offset, count, request, SuccessListener { products, nextOffset, noMoreItems, rows, extraInfo ->
            onSuccess(products, nextOffset, noMoreItems, rows, extraInfo)
        }, BaseApiService.FailureCallback { onFailure(it) })
    }
}
