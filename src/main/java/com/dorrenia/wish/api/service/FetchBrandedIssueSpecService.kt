/*
 * Requests the product-issue form spec and tells the server only whether the product carries brand
 * info. fetchBrandedIssueSpec derives that flag and sends it. FetchSpecCallback then parses the
 * whole response data into a ProductIssuesModelSpec for the success listener, or posts an error
 * message to the value listener. Unlike the lambda-based services, this one takes BaseApiService
 * listener interfaces.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.ProductIssuesModelSpec
import com.dorrenia.wish.util.ApiResponseParser

class FetchBrandedIssueSpecService : SingleRequestService() {

    fun fetchBrandedIssueSpec(wishProduct: Product,
                              successCallback: BaseApiService.SuccessListener<ProductIssuesModelSpec>,
                              failureCallback: BaseApiService.ValueListener) {
        val apiRequest = ApiRequest("brand-user-product-issue/fetch-spec")
        // Either brand info is enough: a null primary with a set secondary still gives true, and
        // only both null gives false.
        val isProductBranded = wishProduct.primaryBrandInfo != null || wishProduct.secondaryBrandInfo != null
        apiRequest.addBooleanParameter("is_product_branded", isProductBranded)
        executeRequest(apiRequest,
                       FetchSpecCallback(failureCallback, successCallback))
    }

    private inner class FetchSpecCallback(private val failureCallback: BaseApiService.ValueListener,
                                          private val successCallback: BaseApiService.SuccessListener<ProductIssuesModelSpec>)
        : BaseApiService.ResponseListener {

        override fun onSuccess(response: ApiResponse) {
            val spec = ApiResponseParser.parseProductIssuesModelSpec(response.data)
            post { successCallback.onSuccess(spec) }
        }

        override fun onError(response: ApiResponse?, errorMessage: String?) {
            post { failureCallback.onValue(getErrorMessage(response, errorMessage)) }
        }
    }
}
