/*
 * Carries the four strings of the free-gift add-to-cart prompt and parcels them as strings in
 * declaration order.
 */
package com.dorrenia.wish.brandfreegift

import android.os.Parcel
import android.os.Parcelable

data class BrandFreeGiftAddToCartSpec(
    val title: String,
    val freeGiftTitle: String,
    val freeGiftSubtitle: String,
    val actionText: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BrandFreeGiftAddToCartSpec> {
        /**
         * Reads the fields in the same order writeToParcel writes them; each non-null assertion
         * throws if a null string was read at that position.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            BrandFreeGiftAddToCartSpec(
                title = readString()!!,
                freeGiftTitle = readString()!!,
                freeGiftSubtitle = readString()!!,
                actionText = readString()!!,
            )
        }

        override fun newArray(size: Int): Array<BrandFreeGiftAddToCartSpec?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(freeGiftTitle)
        writeString(freeGiftSubtitle)
        writeString(actionText)
    }
}
