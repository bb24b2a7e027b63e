/*
 * Holds an optional localized amount and an optional currency code, and writes them to a Parcel.
 * The Double goes behind a 1/0 flag because Parcel has no nullable double, while the code uses
 * writeString, which carries null itself.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishLocalizedCurrencyDict(val localizedValue: Double?,
                                val currencyCode: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        val hasLocalizedValue = localizedValue != null
        dest.writeInt(if (hasLocalizedValue) 1 else 0)
        // Example: 12.5 writes 1 then 12.5, while null writes only 0.
        if (hasLocalizedValue) {
            dest.writeDouble(localizedValue!!)
        }

        dest.writeString(currencyCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishLocalizedCurrencyDict> = WishLocalizedCurrencyDictCreator()
    }

    class WishLocalizedCurrencyDictCreator : Parcelable.Creator<WishLocalizedCurrencyDict> {
        override fun createFromParcel(parcel: Parcel): WishLocalizedCurrencyDict {
            val hasLocalizedValue = parcel.readInt() != 0
            // With a flag of 0, no double is read, and the next read is the currency code.
            val localizedValue = if (hasLocalizedValue) {
                parcel.readDouble()
            } else {
                null
            }

            val currencyCode = parcel.readString()
            return WishLocalizedCurrencyDict(localizedValue, currencyCode)
        }

        override fun newArray(size: Int): Array<WishLocalizedCurrencyDict?> {
            return arrayOfNulls(size)
        }
    }
}
