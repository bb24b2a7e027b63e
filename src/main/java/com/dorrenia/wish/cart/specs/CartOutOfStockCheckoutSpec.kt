/*
 * Carries the content for an out-of-stock prompt at checkout through a Parcel: texts, optional
 * button labels, the product and variation id lists and up to two image URLs. Values are written
 * as strings or string lists and read back by CREATOR in the identical order, so both methods must
 * change together.
 */
package com.dorrenia.wish.cart.specs

import android.os.Parcel
import android.os.Parcelable

data class CartOutOfStockCheckoutSpec(
    val title: String,
    val description: String,
    val yesButtonText: String?,
    val noButtonText: String?,
    val productIds: List<String>,
    val variationIds: List<String>,
    val imageUrlFirst: String,
    val imageUrlSecond: String?,
    val itemMoreText: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        // writeString accepts null, so the optional labels need no separate presence marker;
        // readString returns them as null again.
        dest.writeString(yesButtonText)
        dest.writeString(noButtonText)
        dest.writeStringList(productIds)
        dest.writeStringList(variationIds)
        dest.writeString(imageUrlFirst)
        dest.writeString(imageUrlSecond)
        dest.writeString(itemMoreText)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CartOutOfStockCheckoutSpec> =
            object : Parcelable.Creator<CartOutOfStockCheckoutSpec> {
                override fun createFromParcel(`in`: Parcel): CartOutOfStockCheckoutSpec = CartOutOfStockCheckoutSpec(
                    title = `in`.readString()!!,
                    description = `in`.readString()!!,
                    yesButtonText = `in`.readString(),
                    noButtonText = `in`.readString(),
                    productIds = `in`.createStringArrayList()!!,
                    variationIds = `in`.createStringArrayList()!!,
                    imageUrlFirst = `in`.readString()!!,
                    imageUrlSecond = `in`.readString(),
                    itemMoreText = `in`.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<CartOutOfStockCheckoutSpec>(size)
            }
    }
}
