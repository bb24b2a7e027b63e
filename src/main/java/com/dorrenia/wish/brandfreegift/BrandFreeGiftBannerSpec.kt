/*
 * Holds the free-gift banner's title, subtitle and collapsed title, parceled as three strings in
 * declaration order.
 */
package com.dorrenia.wish.brandfreegift

import android.os.Parcel
import android.os.Parcelable

data class BrandFreeGiftBannerSpec(
    val title: String,
    val subtitle: String,
    val collapsedTitle: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BrandFreeGiftBannerSpec> {
        /**
         * The read order must match writeToParcel: title, subtitle, collapsedTitle. A null string
         * in the parcel makes the non-null assertion throw.
         */
        override fun createFromParcel(parcel: Parcel): BrandFreeGiftBannerSpec {
            return with(parcel) {
                BrandFreeGiftBannerSpec(
                    title = readString()!!,
                    subtitle = readString()!!,
                    collapsedTitle = readString()!!,
                )
            }
        }

        override fun newArray(size: Int): Array<BrandFreeGiftBannerSpec?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(subtitle)
        writeString(collapsedTitle)
    }
}
