/*
 * Sends a product and variation to product/apply-option and posts the product read from the
 * answer. It also posts a status saying whether the option was applied, left unchanged or
 * unavailable. Errors go to the optional code listener with the response's code, or -1 without a
 * response.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.util2.EnumUtils

/**
 * Applies the option of a product the image viewer shows (product/apply-option) and answers the
 * product as it now is, with the option's status.
 */
class ApplyOptionService : SingleRequestService() {

    /**
     * Numbers 1 to 3 match the answer's status field.
     */
    enum class Status(override val value: Int) : EnumUtils.IntValued {
        APPLIED(1), UNCHANGED(2), UNAVAILABLE(3)
    }

    fun interface SuccessCallback {
        fun onSuccess(product: Product, status: Status)
    }

    fun requestService(productId: String?, variationId: String?, successCallback: SuccessCallback, failureCallback: BaseApiService.CodeErrorListener?) {
        val request = ApiRequest("product/apply-option")
        request.addParameter("product_id", productId)
        request.addParameter("variation_id", variationId)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                // When the answer has no product object, the whole data object is read as the
                // product.
                val product = Product(data.optJSONObject("product") ?: data)
                // optInt gives 0 for a missing status, which no constant has, so the callback then
                // gets APPLIED, passed as the default.
                val status = EnumUtils.fromValue(Status::class.java, data.optInt("status"), Status.APPLIED)!!
                post { successCallback.onSuccess(product, status) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // A null failure callback drops the error; otherwise it gets the message and the
                // code, or -1 when there is no response.
                failureCallback?.let { post { it.onCodeError(errorMessage, response?.code ?: -1) } }
            }
        })
    }
}
