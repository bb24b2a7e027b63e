/*
 * A process-wide singleton that buffers feed events in memory. Every overload funnels into the
 * synchronized six-argument logFeedEvent, which drops repeated impressions and appends everything
 * else. refresh empties the buffer and the set of seen impressions together, so both start over.
 */
package com.dorrenia.wish.feed2

/**
 * Records feed tile impressions and clicks for the session. An impression of a tile is recorded
 * once per feed and position until [refresh] starts a new session (on login).
 */
class ProductEventTracker private constructor() {

    enum class FeedAction { IMPRESSION, CLICKED }

    enum class FeedType {
        UNSPECIFIED, FILTERED_FEED, PRODUCT_ROW, SEARCH_HEADER_PRODUCT_ROW, MERCHANT, TAG, STORE_FEED,
        STORE_UPSELL, WISH_SAVER, FREE_BRAND_GIFT, FREE_GIFT_STORE_UA, SIGNUP_FREE_GIFT, CART_ITEM,
        CART_UPSELL_FEED, EMPTY_CART_PRODUCT_FEED, EMPTY_CART_RECENTLY_VIEWED_STRIP,
        EMPTY_CART_RECENT_WISHLIST_STRIP, HOME_PAGE_HORIZONTAL_SCROLL_VIEW,
        ORDER_CONFIRMATION_PRODUCT_SUMMARY_ROW, ORDER_CONFIRMATION_RELATED_PRODUCTS,
        ORDER_CONFIRMATION_WISHLIST_RELATED_PRODUCTS, PRODUCT_DETAIL_RELATED_EXPRESS_STRIP,
        PRODUCT_DETAIL_RELATED_TAB, PRODUCT_DETAIL_SELF_1P_STRIP
    }

    /**
     * One recorded event; loggingFields is never null here because missing fields become an empty
     * map.
     */
    data class Event(
        val loggingFields: Map<String, String>,
        val action: FeedAction,
        val position: Int,
        val videoStatus: Int,
        val feedType: String?,
        val feedSubType: String?,
    )

    private val events = mutableListOf<Event>()
    /**
     * Keys of impressions already recorded since the last refresh.
     */
    private val seenImpressions = HashSet<String>()

    /**
     * Synchronized with refresh, so the dedupe check and the append happen as one step even when
     * tiles log from several threads.
     */
    @Synchronized
    fun logFeedEvent(
        loggingFields: Map<String, String>?,
        action: FeedAction,
        position: Int,
        videoStatus: Int,
        feedType: String?,
        feedSubType: String?,
    ) {
        val fields = loggingFields ?: emptyMap()
        /**
         * The key joins feed type, subtype, position and product id. Example: FILTERED_FEED, no
         * subtype, position 3, product p1 gives "FILTERED_FEED|null|3|p1"; a second impression
         * with that key returns early, while a click with the same values is still recorded.
         * Without a product_id field the key ends in "null", so such impressions dedupe by feed
         * and position alone.
         */
        if (action == FeedAction.IMPRESSION &&
            !seenImpressions.add("$feedType|$feedSubType|$position|${fields["product_id"]}")
        ) return
        events.add(Event(fields, action, position, videoStatus, feedType, feedSubType))
    }

    /**
     * The shorter overloads fill in NO_VIDEO and a null subtype, and the last one a null feed type
     * as well.
     */
    fun logFeedEvent(loggingFields: Map<String, String>?, action: FeedAction, position: Int, feedType: String?) =
        logFeedEvent(loggingFields, action, position, NO_VIDEO, feedType, null)

    fun logFeedEvent(productId: String?, action: FeedAction, position: Int, videoStatus: Int, feedType: String?) =
        logFeedEvent(productIdFields(productId), action, position, videoStatus, feedType, null)

    fun logFeedEvent(productId: String?, action: FeedAction, position: Int) =
        logFeedEvent(productIdFields(productId), action, position, NO_VIDEO, null, null)

    /** Starts a new session: earlier impressions are logged again when seen. */
    @Synchronized
    fun refresh() {
        events.clear()
        seenImpressions.clear()
    }

    /**
     * A null product id gives no fields at all rather than a product_id entry.
     */
    private fun productIdFields(productId: String?): Map<String, String> =
        if (productId == null) emptyMap() else mapOf("product_id" to productId)

    companion object {
        private const val NO_VIDEO = 0
        private val instance = ProductEventTracker()

        @JvmStatic
        fun getInstance(): ProductEventTracker = instance
    }
}
