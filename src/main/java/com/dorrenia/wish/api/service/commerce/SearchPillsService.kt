/*
 * Issues one parameterless search/get-search-pills request and unpacks several optional sections
 * of the answer, then posts them all to the listener in a single onPills call. The companion
 * helpers do the shared parsing: products turns a named array into Product objects, and rowAd
 * builds a RowAdInfo. Both helpers are JvmStatic and internal, so Java code in the same module can
 * call them. Missing list sections arrive as empty lists and missing objects as null.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.activity.search.pills.PopularSearchesSpec
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.RowAdInfo
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.util.ApiResponseParser
import org.json.JSONObject

/**
 * Loads what an empty search shows: the search pills (popular terms), top, new and trending
 * products, an ad row and the popular-searches section.
 */
class SearchPillsService : SingleRequestService() {

    interface SearchPillsListener {
        fun onPills(
            pills: ArrayList<String>,
            topProducts: ArrayList<Product>,
            newProducts: ArrayList<Product>,
            newProductsTitle: String?,
            trendingProducts: ArrayList<Product>,
            rowAdInfo: RowAdInfo?,
            popularSearchesSpec: PopularSearchesSpec?
        )
    }

    fun fetchSearchPills(listener: SearchPillsListener, errorListener: BaseApiService.ValueListener) {
        val request = ApiRequest("search/get-search-pills")
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                // Each pill is read with optString. An absent pills array gives an empty list.
                val pills = data.optJSONArray("pills")?.let { arr -> ArrayList((0 until arr.length()).map { arr.optString(it) }) } ?: ArrayList()
                val top = products(data, "top_products")
                val new = products(data, "new_products")
                val trending = products(data, "trending_products")
                // isNull covers both a missing key and JSON null, so neither reaches the listener
                // as text.
                val newTitle = if (data.isNull("new_products_title")) null else data.optString("new_products_title")
                // rowAd requires title_text_spec and button_text_spec. If either is missing,
                // getJSONObject throws JSONException before anything is posted.
                val rowAd = data.optJSONObject("row_ad_info")?.let { rowAd(it) }
                val popular = data.optJSONObject("popular_searches_spec")?.let { ApiResponseParser.parsePopularSearchesSpec(it) }
                post { listener.onPills(pills, top, new, newTitle, trending, rowAd, popular) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                post { errorListener.onValue(errorMessage) }
            }
        })
    }

    companion object {
        @JvmStatic
        internal fun products(data: JSONObject, key: String): ArrayList<Product> =
            data.optJSONArray(key)?.let { arr -> ArrayList((0 until arr.length()).map { Product(arr.getJSONObject(it)) }) } ?: ArrayList()

        @JvmStatic
        internal fun rowAd(json: JSONObject) = RowAdInfo(
            bannerImageUrl = json.optString("banner_image_url"),
            appIconImageUrl = json.optString("app_icon_image_url"),
            titleTextSpec = TextSpec(json.getJSONObject("title_text_spec")),
            subtitleTextSpec = json.optJSONObject("subtitle_text_spec")?.let { TextSpec(it) },
            buttonTextSpec = TextSpec(json.getJSONObject("button_text_spec")),
            rating = json.optDouble("rating", 0.0),
            appStoreUrl = json.optString("app_store_url"),
        )
    }
}
