/*
 * Describes one quantity option as two display strings and an integer value, made Parcelable by
 * writing them in declared order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class QuantitySelectorSpec(val count: String, val message: String, val value: Int) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        parcel.writeString(message)
        parcel.writeInt(value)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<QuantitySelectorSpec> =
            object : Parcelable.Creator<QuantitySelectorSpec> {
                override fun createFromParcel(parcel: Parcel): QuantitySelectorSpec {
                    // Reads must follow the write order of count, message, then the int value,
                    // because a Parcel keeps no field names.
                    return QuantitySelectorSpec(parcel.readString(), parcel.readString(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<QuantitySelectorSpec?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
