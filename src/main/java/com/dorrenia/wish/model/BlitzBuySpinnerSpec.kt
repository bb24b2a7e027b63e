/*
 * Holds four timing and offset values and carries them through an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel must agree on field order: three longs, then one int.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class BlitzBuySpinnerSpec(
        val displayDurationMs: Long,
        val rotationDurationMs: Long,
        val translationDurationMs: Long,
        val tileOffset: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel,
                               flags: Int) {
        // The write order here is the read order in createFromParcel. All three durations are
        // longs, so swapping any two of them would silently swap the durations on the reading
        // side.
        with(parcel) {
            writeLong(displayDurationMs)
            writeLong(rotationDurationMs)
            writeLong(translationDurationMs)
            writeInt(tileOffset)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BlitzBuySpinnerSpec> {
            override fun createFromParcel(parcel: Parcel): BlitzBuySpinnerSpec {
                return BlitzBuySpinnerSpec(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<BlitzBuySpinnerSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
