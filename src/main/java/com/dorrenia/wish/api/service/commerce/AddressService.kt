/*
 * Saves an address with the add-or-update request, adding whether it is new and whether the server
 * should check it. After a previous check it also echoes back the verification ids. The answer is
 * read into up to three nullable parts: the saved address, the updated cart, and the verification
 * result that verificationInfo builds from address_verification_info. save and verifyAddress pass
 * everything to saveAddress unchanged, so all three send the same request. Failures carry the
 * response's code, or -1 without a response.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.data.model.ShippingAddress
import com.dorrenia.wish.dialog.address.AddressVerificationInfoRequest
import com.dorrenia.wish.dialog.address.AddressVerificationInfoResponse
import com.dorrenia.wish.dialog.address.AddressVerificationInfoResponse.AddressCorrectionType
import com.dorrenia.wish.dialog.address.AddressVerificationInfoResponse.AddressReviewField
import com.dorrenia.wish.dialog.address.AddressVerificationInfoResponse.AddressVerificationStringBuilderElement
import com.dorrenia.wish.model.Cart
import com.dorrenia.wish.util2.EnumUtils
import org.json.JSONObject

/**
 * Saves the user's shipping address (shipping-address/add-or-update). The answer is the saved
 * address, the cart updated for it, and, when the server checked the address, what it suggests
 * or needs the user to review.
 */
class AddressService : SingleRequestService() {

    /**
     * Every argument may be null, since each comes from an optional key of the answer.
     */
    fun interface SaveCallback {
        fun onSuccess(savedAddress: ShippingAddress?, optionalUpdatedCart: Cart?, addressVerificationInfoResponse: AddressVerificationInfoResponse?)
    }

    /**
     * errorCode is the response's code, or -1 when no response came back; AddressErrorCode.fromId
     * maps it to a form field.
     */
    fun interface FailureCallback {
        fun onFailure(message: String?, errorCode: Int)
    }

    /** The error codes of a rejected address, each naming the form field at fault. */
    enum class AddressErrorCode(override val value: Int) : EnumUtils.IntValued {
        /**
         * Codes run from 1 to 15, and fromId's result is nullable, so callers must handle codes
         * outside that range, such as -1 from a failure without a response.
         */
        INVALID_COUNTRY(1), INVALID_STATE(2), LONG_STATE(3), LONG_CITY(4), INVALID_ZIP(5), LONG_ZIP(6),
        LONG_ADDRESS(7), INVALID_FIELD_DATA(8), INVALID_PHONE_NUMBER(9), LONG_PHONE_NUMBER(10),
        NAME_MISSING(11), INVALID_NAME(12), LONG_FULL_NAME(13), INVALID_LAST_NAME(14), INVALID_EMAIL(15);

        companion object {
            @JvmStatic
            fun fromId(id: Int): AddressErrorCode? = EnumUtils.fromValue(AddressErrorCode::class.java, id)
        }
    }

    fun saveAddress(
        address: ShippingAddress,
        verificationRequest: AddressVerificationInfoRequest?,
        isCreateNew: Boolean,
        shouldVerify: Boolean,
        successCallback: SaveCallback,
        failureCallback: FailureCallback?
    ) {
        val request = ApiRequest("shipping-address/add-or-update")
        // Uses AddressSaveService's field names, so both services send an address the same way.
        AddressSaveService.addAddress(request, address)
        request.addParameter("is_create_new", isCreateNew)
        request.addParameter("should_verify", shouldVerify)
        // Without a verification request none of the three verification parameters is sent; with
        // one, all three are sent together.
        verificationRequest?.let {
            request.addParameter("address_verification_request_number", it.addressVerificationRequestNumber)
            request.addParameter("address_verification_event", it.addressVerificationEvent)
            request.addParameter("address_verification_id", it.addressVerificationId)
        }
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                // Each part is null when its key is missing or does not hold an object.
                val data = response.data
                val saved = data.optJSONObject("shipping_info")?.let { ShippingAddress(it) }
                val cart = data.optJSONObject("cart_info")?.let { Cart(it) }
                val verification = data.optJSONObject("address_verification_info")?.let { verificationInfo(it) }
                post { successCallback.onSuccess(saved, cart, verification) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // Uses -1 when there is no response to take a code from.
                val code = response?.code ?: -1
                // A null failure callback drops the error.
                failureCallback?.let { post { it.onFailure(errorMessage, code) } }
            }
        })
    }

    fun save(
        address: ShippingAddress,
        verificationRequest: AddressVerificationInfoRequest?,
        isCreateNew: Boolean,
        shouldVerify: Boolean,
        successCallback: SaveCallback,
        failureCallback: FailureCallback?
    ) = saveAddress(address, verificationRequest, isCreateNew, shouldVerify, successCallback, failureCallback)

    fun verifyAddress(
        address: ShippingAddress,
        verificationRequest: AddressVerificationInfoRequest?,
        isCreateNew: Boolean,
        shouldVerify: Boolean,
        successCallback: SaveCallback,
        failureCallback: FailureCallback?
    ) = saveAddress(address, verificationRequest, isCreateNew, shouldVerify, successCallback, failureCallback)

    private fun verificationInfo(json: JSONObject): AddressVerificationInfoResponse {
        // Reads one array of string pieces, each a value and whether to highlight it; a missing
        // array gives an empty list, and getJSONObject throws if an item is not an object.
        val components = { key: String ->
            json.optJSONArray(key)?.let { arr ->
                (0 until arr.length()).map { i ->
                    val item = arr.getJSONObject(i)
                    AddressVerificationStringBuilderElement(item.optString("value"), item.optBoolean("is_highlighted"))
                }
            } ?: emptyList()
        }
        return AddressVerificationInfoResponse(
            addressVerificationId = json.optString("address_verification_id"),
            correctionType = EnumUtils.fromValue(AddressCorrectionType::class.java, json.optInt("correction_type"), AddressCorrectionType.NONE)!!,
            requireReviewFields = json.optJSONArray("require_review_fields")?.let { arr ->
                (0 until arr.length()).mapNotNull { i -> EnumUtils.fromValue(AddressReviewField::class.java, arr.optInt(i)) }
            } ?: emptyList(),
            headerTitle = json.optString("header_title"),
            headerBody = json.optString("header_body"),
            originalAddressStringComponents = components("original_address_string_components"),
            suggestedAddressStringComponents = components("suggested_address_string_components"),
            originalAddress = json.optJSONObject("original_address")?.let { ShippingAddress(it) },
            suggestedAddress = json.optJSONObject("suggested_address")?.let { ShippingAddress(it) },
        )
    }
}
