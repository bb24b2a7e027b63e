/*
 * Requests one page of flash-sale products for a collection and returns either the parsed result
 * or an error message to the caller's lambdas. fetchFlashSaleProducts builds the request and sends
 * it through executeRequest, which it inherits from SingleRequestService. In each listener branch
 * it passes the outcome on through post instead of calling the lambdas directly. The nested spec
 * holds one page: products, title, end flag and next offset. It is Parcelable, so writeToParcel
 * and CREATOR must keep the same field order.
 */
package com.dorrenia.wish.activity.feed.newbranded.flashsale

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.util.ApiResponseParser

class FlashSaleProductsService : SingleRequestService() {
    /**
     * offset and count are sent unchanged as paging parameters, and collectionId may be null and
     * is handed to addParam as is.
     */
    fun fetchFlashSaleProducts(
        offset: Int,
        count: Int,
        collectionId: String?,
        onSuccess: (GetFlashSaleBannerServiceSpec) -> Unit,
        onFailure: (String?) -> Unit,
    ) {
        val request = ApiRequest("collection/get-flash-sale-products")
        request.addParam("collection_id", collectionId)
        request.addParam("offset", offset)
        request.addParam("count", count)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun getTag(): String? = null

            override fun onSuccess(response: ApiResponse) {
                // Parsing happens inside the listener callback, before post, so onSuccess only
                // ever receives the finished spec.
                val spec = ApiResponseParser.parseFlashSaleBannerSpec(response.data)
                post { onSuccess.invoke(spec) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // A null response counts as code 0, so it falls below the threshold: code 0 or 7
                // gives onFailure(null), while code 12 gives onFailure(errorMessage).
                val responseCode = response?.code ?: 0
                // The server's message is only passed on for codes of 10 and above
                val displayedError = if (responseCode >= 10) errorMessage else null
                post { onFailure.invoke(displayedError) }
            }
        })
    }

    data class GetFlashSaleBannerServiceSpec(
        val products: List<Product> = emptyList(),
        val title: String,
        val noMoreItems: Boolean = true,
        val nextOffset: Int,
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count is written first so createFromParcel knows how many products to read back,
            // and each product goes through writeParcelable, which also stores its class name.
            parcel.writeInt(products.size)
            products.forEach {
                parcel.writeParcelable(it, flags)
            }
            parcel.writeString(title)
            // The boolean is stored as 1 or 0 and read back as readInt() != 0.
            parcel.writeInt(if (noMoreItems) 1 else 0)
            parcel.writeInt(nextOffset)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GetFlashSaleBannerServiceSpec> = object : Parcelable.Creator<GetFlashSaleBannerServiceSpec> {
                override fun createFromParcel(source: Parcel): GetFlashSaleBannerServiceSpec {
                    // Reads must follow the write order exactly (count, products, title, flag,
                    // nextOffset), because reordering either side shifts every later value.
                    val size = source.readInt()
                    val products = ArrayList<Product?>(size)
                    for (idx in 0 until size) {
                        val product: Product? = source.readParcelable(GetFlashSaleBannerServiceSpec::class.java.classLoader)
                        products.add(product)
                    }
                    return GetFlashSaleBannerServiceSpec(
                        products as List<Product>,
                        source.readString()!!,
                        source.readInt() != 0,
                        source.readInt()
                    )
                }

                override fun newArray(size: Int): Array<GetFlashSaleBannerServiceSpec?> = arrayOfNulls(size)
            }
        }
    }
}
