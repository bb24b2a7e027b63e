/*
 * Requests one page of the post-purchase store upsell feed and returns its products, paging values
 * and header texts. fetch puts the four paging and scope values on the request and executeRequest
 * runs it. The anonymous listener then parses the response data into the products, a
 * StoreUpsellFeedExtraDataBundle, the next page and the has-more flag. It hands them to onSuccess
 * through post, or posts the raw error text to onFailure.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.StoreUpsellFeedExtraDataBundle

/**
 * A page of the store upsell feed after a purchase (store-upsell-product-feed/get), with the texts
 * of its header.
 */
class StoreUpsellService : SingleRequestService() {

    /**
     * transactionId is nullable and storeId is not, so a call without a transaction still names a
     * store. Each callback argument can arrive null or defaulted, as the parsing steps below show.
     */
    fun fetch(
        page: Int,
        pageSize: Int,
        transactionId: String?,
        storeId: String,
        onSuccess: (products: ArrayList<Product>?, nextPage: Int, hasMoreItems: Boolean, extraDataBundle: StoreUpsellFeedExtraDataBundle?) -> Unit,
        onFailure: (String?) -> Unit
    ) {
        val request = ApiRequest("store-upsell-product-feed/get")
        request.addParameter("page", page)
        request.addParameter("page_size", pageSize)
        request.addParameter("transaction_id", transactionId)
        request.addParameter("store_id", storeId)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                val array = data.optJSONArray("products")
                // products is null, not an empty list, when the response has no products array, so
                // onSuccess must accept null. org.json's getJSONObject throws JSONException for an
                // element that is not an object.
                val products = array?.let { ArrayList((0 until it.length()).map { i -> Product(it.getJSONObject(i)) }) }
                // extra is null when extra_data is absent. Inside it, missing text fields become
                // empty strings through optString. product_detail_title stays null when it is
                // absent or JSON null, discount falls back to 0.0, and entryPoint is always null
                // from this endpoint.
                val extra = data.optJSONObject("extra_data")?.let {
                    StoreUpsellFeedExtraDataBundle(
                        headerFeedTitle = it.optString("header_feed_title"),
                        headerFeedDetailTitle = it.optString("header_feed_detail_title"),
                        headerMessage = it.optString("header_message"),
                        productDetailTitle = if (it.isNull("product_detail_title")) null else it.optString("product_detail_title"),
                        discount = it.optDouble("discount", 0.0),
                        entryPoint = null
                    )
                }
                // When next_page is absent the next page is taken as page + 1; for example, a
                // request for page 3 yields 4.
                val nextPage = data.optInt("next_page", page + 1)
                // has_more_items defaults to false, so a response without it stops further paging.
                val hasMoreItems = data.optBoolean("has_more_items")
                post(Runnable { onSuccess(products, nextPage, hasMoreItems, extra) })
            }

            override fun onError(response: ApiResponse?, error: String?) {
                post(Runnable { onFailure(error) })
            }
        })
    }
}
