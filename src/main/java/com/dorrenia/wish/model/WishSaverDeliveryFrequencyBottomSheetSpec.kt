/*
 * Holds a title, a subtitle and a list of DeliveryFrequency entries for a bottom sheet, and moves
 * them through a Parcel. The list goes out as its size followed by each entry written directly
 * with flags 0. createFromParcel reads the size first and then calls the DeliveryFrequency creator
 * that many times.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishSaverDeliveryFrequencyBottomSheetSpec(
    val title: String,

    val subtitle: String,

    val frequencies: List<DeliveryFrequency>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(title)
        output.writeString(subtitle)
        output.writeInt(frequencies.size)
        // Entries are written without a class name, so reading them back depends on calling
        // DeliveryFrequency.CREATOR for each one.
        frequencies.forEach { it.writeToParcel(output, 0) }
    }

    companion object CREATOR : Parcelable.Creator<WishSaverDeliveryFrequencyBottomSheetSpec> {
        override fun createFromParcel(input: Parcel): WishSaverDeliveryFrequencyBottomSheetSpec {
            val title = input.readString()!!
            val subtitle = input.readString()!!
            val frequenciesSize = input.readInt()
            val frequencies = ArrayList<DeliveryFrequency>(frequenciesSize)
            // A size of 2 reads two entries, and a size of 0 gives an empty range and an empty
            // list.
            for (ix in 1 .. frequenciesSize) {
                frequencies.add(DeliveryFrequency.CREATOR.createFromParcel(input))
            }
            return WishSaverDeliveryFrequencyBottomSheetSpec(
                title,
                subtitle,
                frequencies
            )
        }

        override fun newArray(size: Int): Array<WishSaverDeliveryFrequencyBottomSheetSpec?> {
            return arrayOfNulls(size)
        }
    }
}
