/*
 * An immutable text-and-number option that Android can pass between components as a Parcelable,
 * with fields read back in the order they were written.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class AgeRangeOption(val text: String,
                     val id: Int) : Parcelable {

    /**
     * Reads text and then id, matching writeToParcel; a null text string read here fails the
     * non-null assertion with an exception.
     */
    private constructor(parcel: Parcel) : this(
            text = parcel.readString()!!,
            id = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgeRangeOption> {
        override fun createFromParcel(parcel: Parcel): AgeRangeOption {
            return AgeRangeOption(parcel)
        }

        override fun newArray(size: Int): Array<AgeRangeOption?> {
            return arrayOfNulls(size)
        }
    }
}
