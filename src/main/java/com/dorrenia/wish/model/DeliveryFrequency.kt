/*
 * One selectable delivery-frequency option, written to and read from a Parcel field by field in
 * the same order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class DeliveryFrequency(
    val frequencyText: String,
    val extraInfo: String? = null,
    val isDefault: Boolean,
    val frequency: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(frequencyText)
            writeString(extraInfo)
            // The flag is stored as an int, 1 for true and 0 for false, and the reader treats any
            // non-zero int as true.
            writeInt(if (isDefault) 1 else 0)
            writeInt(frequency)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryFrequency> {
            override fun createFromParcel(parcel: Parcel): DeliveryFrequency {
                // frequencyText is read with !!, so a null in that slot throws
                // NullPointerException while reading; extraInfo may come back null.
                return DeliveryFrequency(
                    frequencyText = parcel.readString()!!,
                    extraInfo = parcel.readString(),
                    isDefault = parcel.readInt() != 0,
                    frequency = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<DeliveryFrequency?> {
                return Array(size) { null }
            }
        }
    }
}
