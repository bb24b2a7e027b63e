/*
 * Loads one page of a product's feed tab and hands it to a Listener through post. requestFeed
 * sends the product, page size, anchor and feed type. The response listener turns the items array
 * into Product objects and works out whether more pages follow and the total. It also builds a
 * FeedResponse carrying the reward toaster, which toaster parses when the answer has one.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.engagementreward.toaster.EngagementRewardToasterSpec
import com.dorrenia.wish.model.TextSpec
import org.json.JSONObject

/**
 * Loads a page of a product page's feed tab (product/get-feed): the products from anchor on, whether
 * more follow, their total and the reward toaster the page may bring.
 */
open class FeedService : SingleRequestService() {

    /**
     * Called once per loaded page. requestFeed fills items only with Product objects, even though
     * the list is typed ArrayList<Any>.
     */
    fun interface Listener<T> {
        fun onFeedLoaded(items: ArrayList<T>, hasMore: Boolean, totalCount: Int, response: FeedResponse)
    }

    /** What a feed page brings beside its items. */
    class FeedResponse(@JvmField val rewardToaster: EngagementRewardToasterSpec?)

    fun requestFeed(
        productId: String?,
        count: Int,
        anchor: Long,
        feedType: String?,
        listener: Listener<Any>,
        failureCallback: BaseApiService.ValueListener?
    ) {
        val request = ApiRequest("product/get-feed")
        request.addParameter("product_id", productId)
        request.addParameter("count", count)
        /**
         * The anchor is sent under the offset key.
         */
        request.addParameter("offset", anchor)
        request.addParameter("feed_type", feedType)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                val items = ArrayList<Any>()
                // A missing items array leaves the list empty. Each entry must be an object,
                // because getJSONObject throws otherwise.
                data.optJSONArray("items")?.let { arr -> (0 until arr.length()).forEach { items.add(Product(arr.getJSONObject(it))) } }
                val feedResponse = FeedResponse(data.optJSONObject("engagement_reward_toaster")?.let { toaster(it) })
                // hasMore is the inverse of feed_ended, so an answer without that key counts as
                // having more. totalCount falls back to the page's own size: with 12 items and no
                // total_count, the listener gets 12.
                post { listener.onFeedLoaded(items, !data.optBoolean("feed_ended"), data.optInt("total_count", items.size), feedResponse) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                failureCallback?.let { post { it.onValue(errorMessage) } }
            }
        })
    }

    /**
     * Builds the toaster spec. str and int map a missing or JSON-null key to null, while the optX
     * reads fall back to 0, an empty string or false. A missing title becomes a TextSpec of an
     * empty object, while a missing subtitle stays null.
     */
    private fun toaster(json: JSONObject): EngagementRewardToasterSpec {
        fun str(key: String): String? = if (json.isNull(key)) null else json.optString(key)
        fun int(key: String): Int? = if (json.isNull(key)) null else json.optInt(key)
        return EngagementRewardToasterSpec(
            triggerPosition = json.optInt("trigger_position"),
            title = TextSpec(json.optJSONObject("title") ?: JSONObject()),
            deeplink = json.optString("deeplink"),
            backgroundColor = json.optString("background_color"),
            imageUrl = str("image_url"),
            overlayImageUrl = str("overlay_image_url"),
            userName = str("user_name"),
            subtitle = json.optJSONObject("subtitle")?.let { TextSpec(it) },
            subtitleChevron = json.optBoolean("subtitle_chevron"),
            impressionEvent = int("impression_event"),
            actionClickEvent = int("action_click_event"),
            closeClickEvent = int("close_click_event"),
            duration = int("duration"),
            isPowerHour = json.optBoolean("is_power_hour"),
        )
    }
}
