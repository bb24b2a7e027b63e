/*
 * Holds a title, tooltip text, an optional tooltip occurrence limit and whether wish cash is
 * applied, and copies them across a Parcel in that order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishCashOptionSpec(
    val title: String,
    val tooltipText: String,
    val tooltipMaxOccurrence: Int?,
    val wishCashApplied: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(tooltipText)
        // A null limit writes only 0, while a limit of 3 writes 1 then 3; the reader reads the
        // second int only after a non-zero flag.
        tooltipMaxOccurrence?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // The Boolean is stored as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (wishCashApplied) 1 else 0)
    }

    class Creator : Parcelable.Creator<WishCashOptionSpec> {
        override fun createFromParcel(parcel: Parcel) = WishCashOptionSpec(
            title = parcel.readString()!!,
            tooltipText = parcel.readString()!!,
            tooltipMaxOccurrence = if (parcel.readInt() != 0) parcel.readInt() else null,
            wishCashApplied = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<WishCashOptionSpec?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
