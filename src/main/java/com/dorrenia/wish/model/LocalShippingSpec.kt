/*
 * Holds a country code and name plus a shipping origin header and message, and copies them to and
 * from a Parcel as four strings in declaration order, any of which may be null.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class LocalShippingSpec(
    val countryCode: String?,
    val countryName: String?,
    val shippingOriginHeader: String?,
    val shippingOriginMessage: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(countryName)
        parcel.writeString(shippingOriginHeader)
        parcel.writeString(shippingOriginMessage)
    }

    class Creator : Parcelable.Creator<LocalShippingSpec> {
        /**
         * The reads follow the same order as writeToParcel, and swapping two writes would silently
         * swap the fields.
         */
        override fun createFromParcel(parcel: Parcel) = LocalShippingSpec(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<LocalShippingSpec?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
