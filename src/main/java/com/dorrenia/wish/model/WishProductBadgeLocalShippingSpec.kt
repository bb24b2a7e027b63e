/*
 * Wraps a single nullable country code for a local-shipping product badge and parcels it as one
 * string.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishProductBadgeLocalShippingSpec(
    val countryCode: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // writeString and readString both carry null, so a missing code survives the round
            // trip with no !! check on read.
            writeString(countryCode)
        }
    }

    companion object CREATOR : Parcelable.Creator<WishProductBadgeLocalShippingSpec> {
        override fun createFromParcel(parcel: Parcel): WishProductBadgeLocalShippingSpec {
            // note that the order of the reads have to match the writeToParcel()
            return WishProductBadgeLocalShippingSpec(parcel.readString())
        }

        override fun newArray(size: Int): Array<out WishProductBadgeLocalShippingSpec?> {
            return arrayOfNulls(size)
        }
    }
}
