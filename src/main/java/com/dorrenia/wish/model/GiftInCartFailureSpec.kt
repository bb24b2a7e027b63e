/*
 * Holds the product, variation and image URL of a gift that failed to go into the cart, built
 * either from a Parcel or from an error answer's JSON, and written back as three nullable strings
 * in that order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class GiftInCartFailureSpec(
        val productId: String?,
        val variationId: String?,
        val imageUrl: String?
        ) : Parcelable {
    private constructor(parcel: Parcel) : this(
            productId = parcel.readString(),
            variationId = parcel.readString(),
            imageUrl = parcel.readString()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(variationId)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftInCartFailureSpec> {
        override fun createFromParcel(parcel: Parcel): GiftInCartFailureSpec {
            return GiftInCartFailureSpec(parcel)
        }

        override fun newArray(size: Int): Array<GiftInCartFailureSpec?> {
            return arrayOfNulls(size)
        }

        /**
         * The spec an error answer carries under "gift_in_cart_failure_spec" (the gift that could
         * not go in the cart), or null when it has none.
         */
        @JvmStatic
        fun fromErrorData(data: org.json.JSONObject?): GiftInCartFailureSpec? {
            // A null data object, or one without that nested object, returns null before any field
            // is read.
            val spec = data?.optJSONObject("gift_in_cart_failure_spec") ?: return null
            // A key that is missing or JSON null gives null, since optString alone would return
            // text for it; for example {"product_id": null} yields a null productId.
            fun field(key: String) = if (spec.isNull(key)) null else spec.optString(key)
            return GiftInCartFailureSpec(field("product_id"), field("variation_id"), field("image_url"))
        }
    }
}
