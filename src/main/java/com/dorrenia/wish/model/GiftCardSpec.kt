/*
 * Carries a gift card's amount, currency code, label and product code, and flattens them into a
 * Parcel as one double followed by three strings.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class GiftCardSpec(val amount: Double,
                        val currencyCode: String,
                        val label: String,
                        val productCode: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeDouble(amount)
            writeString(currencyCode)
            writeString(label)
            writeString(productCode)
        }
    }

    companion object CREATOR: Parcelable.Creator<GiftCardSpec> {
        /**
         * Reads in the same order writeToParcel wrote; each string is asserted non-null with !!,
         * so a null string in the Parcel throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = GiftCardSpec(
                amount = parcel.readDouble(),
                currencyCode = parcel.readString()!!,
                label = parcel.readString()!!,
                productCode = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<GiftCardSpec?> {
            return arrayOfNulls(size)
        }
    }
}
