/*
 * Fetches one page of a brand's authorized products and carries the parsed result as a Parcelable.
 * fetchAuthorizedProducts builds an ApiRequest from the paging and filter arguments and runs it
 * through the inherited executeRequest. On success it parses the payload with ApiResponseParser;
 * on either outcome it hands the callback to postRunnable.
 * GetAuthorizedBrandProductsServiceResponse writes its own parcel form, and its nested creator
 * reads the fields back in exactly the order writeToParcel writes them, so the two methods must
 * always change together.
 */
package com.dorrenia.wish.activity.feed.newbranded

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.activity.feed.collections.claimcoupon.ClaimCouponBannerSpec
import com.dorrenia.wish.activity.feed.collections.savedcollections.CollectionActionBarSpec
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.BrandedHeaderSpec
import com.dorrenia.wish.model.ExtraSearchQueryModel
import com.dorrenia.wish.model.FeedBanner
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.util.ApiResponseParser
import com.dorrenia.wish.util.stringMapToJson
import kotlinx.parcelize.parcelableCreator

class AuthorizedBrandProductsService : SingleRequestService() {
    /**
     * Result of one products request; instances are built by
     * ApiResponseParser.parseAuthorizedBrandProductsResponse or by
     * AuthorizedBrandProductsResponseCreator when restored from a Parcel.
     */
    data class GetAuthorizedBrandProductsServiceResponse(
        val products: List<Product>,
        val nextOffset: Int,
        val feedEnded: Boolean,
        val collectionActionBarSpec: CollectionActionBarSpec?,
        val headerSpec: BrandedHeaderSpec?,
        val promoDealSpec: FeedBanner?,
        val rotatingPromoFeedBanners: List<FeedBanner>?,
        val showFlashSaleBannerCollectionId: String?,
        val claimCouponBannerSpec: ClaimCouponBannerSpec?,
        val extraSearchQueries: List<ExtraSearchQueryModel?>?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Lists are written as a size followed by their elements. Nullable specs get a presence
         * int, 1 for present and 0 for null, and only present specs then call their own
         * writeToParcel with flags 0. promoDealSpec and showFlashSaleBannerCollectionId use
         * writeParcelable and writeString, which record null themselves, so they get no presence
         * int.
         */
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(products.size)
            products.forEach { product ->
                dest.writeParcelable(product, flags)
            }
            dest.writeInt(nextOffset)
            // Stored as 1 or 0 because the reader decodes it with != 0.
            dest.writeInt(if (feedEnded) 1 else 0)
            if (collectionActionBarSpec != null) {
                dest.writeInt(1)
                collectionActionBarSpec.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            if (headerSpec != null) {
                dest.writeInt(1)
                headerSpec.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeParcelable(promoDealSpec, flags)
            // Nullable list: presence int, then size, then elements, so a null list and an empty
            // list stay distinct (0 versus 1, 0).
            if (rotatingPromoFeedBanners != null) {
                dest.writeInt(1)
                dest.writeInt(rotatingPromoFeedBanners.size)
                rotatingPromoFeedBanners.forEach { feedBanner ->
                    dest.writeParcelable(feedBanner, flags)
                }
            } else {
                dest.writeInt(0)
            }
            dest.writeString(showFlashSaleBannerCollectionId)
            if (claimCouponBannerSpec != null) {
                dest.writeInt(1)
                claimCouponBannerSpec.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            // Each element also gets its own presence int, e.g. [q, null] writes 1, 2, 1, q's
            // fields, 0.
            if (extraSearchQueries != null) {
                dest.writeInt(1)
                dest.writeInt(extraSearchQueries.size)
                extraSearchQueries.forEach { item ->
                    if (item != null) {
                        dest.writeInt(1)
                        item.writeToParcel(dest, 0)
                    } else {
                        dest.writeInt(0)
                    }
                }
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = AuthorizedBrandProductsResponseCreator()
        }

        class AuthorizedBrandProductsResponseCreator : Parcelable.Creator<GetAuthorizedBrandProductsServiceResponse> {
            /**
             * Reads must mirror writeToParcel step for step; reading one field out of order shifts
             * every later read and corrupts the rest of the object.
             */
            override fun createFromParcel(source: Parcel): GetAuthorizedBrandProductsServiceResponse {
                val products =
                    List(source.readInt()) {
                        source.readParcelable<Product>(GetAuthorizedBrandProductsServiceResponse::class.java.classLoader)
                    }.filterNotNull()
                val nextOffset = source.readInt()
                val feedEnded = source.readInt() != 0
                val actionBarSpec =
                    if (source.readInt() != 0) {
                        parcelableCreator<CollectionActionBarSpec>().createFromParcel(source)
                    } else {
                        null
                    }
                val headerSpec =
                    if (source.readInt() != 0) {
                        BrandedHeaderSpec.CREATOR.createFromParcel(source)
                    } else {
                        null
                    }
                val promoDealSpec =
                    source.readParcelable<FeedBanner>(GetAuthorizedBrandProductsServiceResponse::class.java.classLoader)
                val rotatingPromoFeedBanners =
                    if (source.readInt() != 0) {
                        List(source.readInt()) {
                            source.readParcelable<FeedBanner>(
                                GetAuthorizedBrandProductsServiceResponse::class.java.classLoader,
                            )
                        }.filterNotNull()
                    } else {
                        null
                    }
                val showFlashSaleBannerCollectionId = source.readString()
                val claimCouponBannerSpec =
                    if (source.readInt() != 0) {
                        parcelableCreator<ClaimCouponBannerSpec>().createFromParcel(source)
                    } else {
                        null
                    }
                // Unlike products and rotating banners, null entries are kept, matching the
                // element type List<ExtraSearchQueryModel?> and the per-item 0 markers written.
                val extraSearchQueries =
                    if (source.readInt() != 0) {
                        List(source.readInt()) {
                            if (source.readInt() != 0) {
                                ExtraSearchQueryModel.CREATOR.createFromParcel(source)
                            } else {
                                null
                            }
                        }
                    } else {
                        null
                    }
                return GetAuthorizedBrandProductsServiceResponse(
                    products = products,
                    nextOffset = nextOffset,
                    feedEnded = feedEnded,
                    collectionActionBarSpec = actionBarSpec,
                    headerSpec = headerSpec,
                    promoDealSpec = promoDealSpec,
                    rotatingPromoFeedBanners = rotatingPromoFeedBanners,
                    showFlashSaleBannerCollectionId = showFlashSaleBannerCollectionId,
                    claimCouponBannerSpec = claimCouponBannerSpec,
                    extraSearchQueries = extraSearchQueries,
                )
            }

            /**
             * Required by Parcelable.Creator; returns an array of nulls of the requested length.
             */
            override fun newArray(size: Int): Array<GetAuthorizedBrandProductsServiceResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * Requests count products starting at offset for brandName. Exactly one of onSuccess or
     * onFailure is invoked per request, always through postRunnable rather than directly.
     */
    fun fetchAuthorizedProducts(
        brandName: String,
        collectionId: String?,
        source: Int,
        offset: Int,
        count: Int,
        selectedExtraQueries: Map<String, List<String>>?,
        onSuccess: (GetAuthorizedBrandProductsServiceResponse) -> Unit,
        onFailure: (String?) -> Unit,
    ) {
        val request =
            ApiRequest("brand/get-authorized-products").apply {
                addParameter("brand_name", brandName)
                addParameter("offset", offset)
                addParameter("count", count)
                addParameter("source", source)
                // A null or empty collectionId leaves the parameter out entirely instead of
                // sending an empty value.
                if (!collectionId.isNullOrEmpty()) {
                    addParameter("collection_id", collectionId)
                }
                // Each value list is flattened to one comma-separated string before
                // stringMapToJson, e.g. {"color": ["red", "blue"]} becomes {"color": "red, blue"}.
                // A null or empty map sends no parameter.
                if (!selectedExtraQueries.isNullOrEmpty()) {
                    addParameter(
                        "selected_extra_queries",
                        stringMapToJson(
                            selectedExtraQueries.mapValues { it.value.joinToString(", ") },
                        ),
                    )
                }
            }
        executeRequest(
                request,
                object : BaseApiService.ResponseListener {
                    override fun onSuccess(apiResponse: ApiResponse) {
                        // Parsing happens in the listener callback before posting, so only the
                        // finished response crosses into the posted Runnable.
                        val response = ApiResponseParser.parseAuthorizedBrandProductsResponse(apiResponse.data)
                        postRunnable(
                            Runnable {
                                onSuccess(response)
                            },
                        )
                    }

                    override fun onError(
                        apiResponse: ApiResponse?,
                        errorMessage: String?,
                    ) {
                        // A missing response or a code below 10 yields a null message. Only codes
                        // of 10 and above pass errorMessage through to onFailure.
                        val formattedMessage =
                            if ((apiResponse?.code ?: 0) < 10) {
                                null
                            } else {
                                errorMessage
                            }
                        postRunnable(
                            Runnable {
                                onFailure(formattedMessage)
                            },
                        )
                    }

                    // The tag comes from RequestTags.tagOf applied to this listener object.
                    override fun getTag(): String = RequestTags.tagOf(this)
                },
        )
    }
}
