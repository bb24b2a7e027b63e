package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.activity.search.pills.PopularSearchesSpec
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.RowAdInfo
import com.dorrenia.wish.util.ApiResponseParser

/**
 * Loads the search page (search/get-search-page) for [query] (the server's last query when
 * unset): autocomplete suggestions, the matching products and product sets, related products,
 * an ad row and the popular-searches section.
 */
class SearchResultsService : SingleRequestService() {

    var query: String? = null

    interface SearchResultsCallback {
        fun onSuccess(
            autocompleteSuggestions: ArrayList<String>,
            products: ArrayList<Product>,
            setProducts: ArrayList<Product>,
            query: String?,
            relatedProducts: ArrayList<Product>,
            rowAdInfo: RowAdInfo?,
            popularSearchesSpec: PopularSearchesSpec?
        )
    }

    fun search(callback: SearchResultsCallback, errorListener: BaseApiService.ValueListener) {
        val request = ApiRequest("search/get-search-page")
        request.addParameter("query", query)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                val suggestions = data.optJSONArray("autocomplete_suggestions")
                    ?.let { arr -> ArrayList((0 until arr.length()).map { arr.optString(it) }) } ?: ArrayList()
                val products = SearchPillsService.products(data, "products")
                val setProducts = SearchPillsService.products(data, "set_products")
                val related = SearchPillsService.products(data, "related_products")
                val answeredQuery = if (data.isNull("query")) query else data.optString("query")
                val rowAd = data.optJSONObject("row_ad_info")?.let { SearchPillsService.rowAd(it) }
                val popular = data.optJSONObject("popular_searches_spec")?.let { ApiResponseParser.parsePopularSearchesSpec(it) }
                post { callback.onSuccess(suggestions, products, setProducts, answeredQuery, related, rowAd, popular) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                post { errorListener.onValue(errorMessage) }
            }
        })
    }
}
